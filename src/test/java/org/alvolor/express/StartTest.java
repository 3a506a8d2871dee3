/*
 * Two Robolectric tests walk the app's launch path on a 360x640dp xhdpi screen. The first builds
 * the intro video screen and checks that it stores the first-time flag. It then fires the video's
 * completion listener and builds the setup screen from the intent that results. It checks the step
 * buttons, prints the visible texts and renders the window to a PNG. The second enables Facebook
 * app-event logging, builds the setup screen, logs one event and searches the captured log for
 * three expected lines. Both tests call Host.start() before building any activity, and the helpers
 * read Robolectric's ShadowLog and walk the view tree.
 */
package org.alvolor.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.alvolor.express.Activities.SettingsActivity;
import org.alvolor.express.Activities.VideoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would: the launcher plays the intro, then the setup screen shows.
 * Prints the texts the setup screen shows and writes target/setup-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherPlaysIntroThenShowsSetupStepOne() throws Exception {
        Host.start();
        Activity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // The flag is read with a default of false, so this passes only if VideoActivity's setup
        // stored true under "firsttime" in the "IONTES" preferences.
        assertTrue(video.getSharedPreferences("IONTES", Context.MODE_PRIVATE).getBoolean("firsttime", false));
        // Calling the completion listener directly acts as the video reaching its end; the
        // listener receives null where the player would be.
        shadowOf((VideoView) video.findViewById(R.id.video_View)).getOnCompletionListener().onCompletion(null);
        // Robolectric records the intent rather than launching it, so the test builds the next
        // screen itself below.
        Intent next = shadowOf(video).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(video.isFinishing());

        // Passing the recorded intent gives SettingsActivity the same intent the video screen
        // sent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.button_step1).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.button_step2).getVisibility());
        printTexts(settings.getWindow().getDecorView());

        View decor = settings.getWindow().getDecorView();
        // setup() has laid out the decor view, so its size follows the configured qualifiers, and
        // NATIVE graphics mode makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target/ does not exist,
        // FileOutputStream throws FileNotFoundException and the test fails.
        try (FileOutputStream out = new FileOutputStream(new File("target/setup-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void setupScreenStartsCrashReportingLogsKeyHashAndLogsEvents() throws Exception {
        Host.start();
        // Debug mode together with the APP_EVENTS behaviour makes the SDK write event logs, which
        // ShadowLog captures under the "FacebookSDK.AppEvents" tag.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.logSentFriendRequestEvent();
        // Base64.DEFAULT ends the encoded hash with a line break, so the logged message must
        // contain that break as well for the substring check to match.
        String keyHash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(Host.SIGNATURE.toByteArray()), Base64.DEFAULT);
        assertTrue(logged("Fabric", "Crashlytics"));
        assertTrue(logged("MY KEY HASH:", keyHash));
        assertTrue(logged("FacebookSDK.AppEvents", "sentFriendRequest"));
    }

    /**
     * Returns true if any message logged under the tag contains the text as a substring; with no
     * logs under the tag the loop is empty and the result is false.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /**
     * Depth-first, parent before children; an INVISIBLE or GONE view hides its whole subtree, and
     * buttons print because they are TextViews.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
