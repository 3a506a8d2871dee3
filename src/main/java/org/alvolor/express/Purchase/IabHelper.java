package org.alvolor.express.Purchase;

/**
 * In-app billing helper that SettingsActivity holds a field for. Nothing in the app starts a
 * purchase, so it offers no operations.
 */
public class IabHelper {
}
