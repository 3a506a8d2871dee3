/*
 * Tests SettingsActivity's setup steps and buttons under Robolectric, with the system's side of
 * keyboard setup played by hand. PickerShadow replaces InputMethodManager's picker so that a call
 * is only recorded. enableKeyboard and setDefaultKeyboard act for the user's choices in system
 * settings, and Host.start runs before each test. start() builds a fresh activity, so a test must
 * set the keyboard state before calling it unless it then broadcasts the change.
 */
package org.alvolor.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;

import java.util.Collections;

import org.alvolor.express.Activities.AboutActivity;
import org.alvolor.express.Activities.SettingsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * The setup screen's steps, with the system's part of the keyboard setup done by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetupTest.PickerShadow.class)
public class SetupTest {

    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    /**
     * The component id in the short package/.Class form, as stored in DEFAULT_INPUT_METHOD.
     */
    static final String OUR_KEYBOARD = "org.alvolor.express/.TranslateExpress";
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void setUp() {
        Host.start();
    }

    /** The user ticks TranslateExpress in the system's keyboard settings; another keyboard stays the default. */
    void enableKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Lists only this app's keyboard as enabled. The InputMethodInfo constructor takes the
        // package, the service class, the label and a settings activity.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo("org.alvolor.express", "org.alvolor.express.TranslateExpress", "Translate Express", null)));
        // Another keyboard's id is the default, so step two shows while step three stays hidden.
        setDefaultKeyboard("com.example.latin/.LatinIME");
    }

    void setDefaultKeyboard(String id) {
        // Writes the secure setting that names the current input method.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    Intent click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void stepOneOpensInputMethodSettings() {
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, click(start(), R.id.button_step1).getAction());
    }

    @Test
    public void stepTwoShowsOnceEnabledAndOpensPicker() {
        enableKeyboard();
        SettingsActivity activity = start();
        // Enabled but not the default: step two is VISIBLE and step three is INVISIBLE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_step2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_step3).getVisibility());
        // Cleared first, because the static flag may still hold a value from an earlier test.
        PickerShadow.pickerShown = false;
        activity.findViewById(R.id.button_step2).performClick();
        assertTrue(PickerShadow.pickerShown);
    }

    @Test
    public void switchingToTheKeyboardShowsStepThree() {
        enableKeyboard();
        SettingsActivity activity = start();
        // The default changes after the activity has started, so only the broadcast below tells
        // it.
        setDefaultKeyboard(OUR_KEYBOARD);
        context.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        // Idling the paused main looper delivers the queued broadcast to the activity's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_step3).getVisibility());
        // The activity is expected to record the change under "stepTwoIsOk" as "changed".
        assertEquals("changed", preferences.getString("stepTwoIsOk", ""));
    }

    @Test
    public void stepThreeAndAddLanguageOpenLanguageSelection() {
        enableKeyboard();
        // Set before start(), so step three shows on creation without any broadcast.
        setDefaultKeyboard(OUR_KEYBOARD);
        SettingsActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_step3).getVisibility());
        assertEquals(InputLanguageSelection.class.getName(), click(activity, R.id.button_step3).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With "stepTwoIsOk" set and a language picked, a new screen must show share, rate and
        // add-language, and hide step one.
        preferences.edit().putString("stepTwoIsOk", "changed").putString("selected_languages", "es").commit();
        activity = start();
        for (int id : new int[]{R.id.button_share, R.id.button_rate_us, R.id.text_view_add_language}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_step1).getVisibility());
        assertEquals(InputLanguageSelection.class.getName(), click(activity, R.id.image_view_add_language).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = click(start(), R.id.button_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser and read back from EXTRA_INTENT; its text must
        // hold the store link with the package id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=org.alvolor.express"));
    }

    @Test
    public void rateUsOpensStoreAtFourStarsAndMailBelow() {
        SettingsActivity activity = start();
        // No mail app is registered yet, so 2 stars yields a generic text/html ACTION_SEND.
        Intent anyMail = rate(activity, 2);
        assertEquals(Intent.ACTION_SEND, anyMail.getAction());
        assertEquals("text/html", anyMail.getType());

        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        // Registers a mail app for text/html sends; after this, a low rating is expected to target
        // that app's compose component explicitly.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/html"), gmail);

        // A rating of 4 stars opens the store with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, rate(activity, 4).getAction());
        Intent mail = rate(activity, 3);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
    }

    /**
     * Opens the rating dialog, sets the stars on its RatingBar and presses its button. The dialog
     * must close before the started intent is read.
     */
    Intent rate(SettingsActivity activity, int stars) {
        activity.findViewById(R.id.button_rate_us).performClick();
        // Takes the dialog that the rate button has just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialog_ratingbar)).setRating(stars);
        dialog.findViewById(R.id.rank_dialog_button).performClick();
        assertTrue(!dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensAbout() {
        SettingsActivity activity = start();
        // The menu button starts About and finishes setup.
        assertEquals(AboutActivity.class.getName(), click(activity, R.id.menu_btn).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeRequestFinishesOnResume() {
        // A pending request value, here "alina", must make the freshly started screen finish and
        // leave the request stored as an empty string.
        context.getSharedPreferences("TRANSLATE", Context.MODE_PRIVATE).edit().putString("translate", "alina").commit();
        assertTrue(start().isFinishing());
        assertEquals("", context.getSharedPreferences("TRANSLATE", Context.MODE_PRIVATE).getString("translate", null));
    }
}
