package org.alvolor.express.Purchase;

/**
 * Receiver for billing-state broadcasts that SettingsActivity holds a field for. Nothing in the
 * app starts a purchase or registers it, so it offers no operations.
 */
public class IabBroadcastReceiver {
}
