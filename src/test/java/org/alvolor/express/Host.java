package org.alvolor.express;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What Android does for the app before its first screen: it creates the manifest's providers and
 * has the package signed.
 */
class Host {
    static final Signature SIGNATURE = new Signature("308201a2300d06092a864886f70d0101");

    static void start() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "org.alvolor.express.FacebookInitProvider");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("org.alvolor.express").signatures = new Signature[]{SIGNATURE};
    }
}
