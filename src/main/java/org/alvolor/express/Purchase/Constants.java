/*
 * Holds the product identifier strings for three subscription periods and a public key string, as
 * compile-time constants for the purchase code.
 */
package org.alvolor.express.Purchase;

public class Constants {
	public static final String SKU_DELAROY_WEEKLY = "org.alvolor.express.weekly";
	public static final String SKU_DELAROY_THREEMONTH = "org.alvolor.express.3month.final";
	public static final String SKU_DELAROY_MONTHLY = "org.alvolor.express.mothly.final";

	public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
}
