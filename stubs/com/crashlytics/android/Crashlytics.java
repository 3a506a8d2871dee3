/*
 * Stand-in for the Crashlytics crash-reporting kit, which no package registry serves. It is the kit
 * that Fabric.with starts; it reports no crashes anywhere.
 */
package com.crashlytics.android;

public class Crashlytics {
}
