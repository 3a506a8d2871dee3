/*
 * Tests for the voice and camera flows of the setup screen. Each test stores a flow name under
 * "translate" in the "TRANSLATE" preferences and then builds SettingsActivity, which acts on that
 * name during setup. For voice, a language dialog leads to a speech-recognition intent, and the
 * first recognized result is copied to the clipboard. If no recognizer can be started, a toast
 * appears instead. For camera, storage permission is requested, a chooser wraps an image pick, and
 * the picked URI is forwarded to CameraActivity as a string extra.
 */
package org.alvolor.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.Arrays;

import org.alvolor.express.Activities.CameraActivity;
import org.alvolor.express.Activities.SettingsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The voice and camera flows that the keyboard's keys ask the setup screen for.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCameraTest {

    /**
     * The application context is the one the activities use, so preferences and clipboard contents
     * they write are visible through it.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.start();
    }

    SettingsActivity request(String flow) {
        // commit() writes synchronously, so the value is in place before the activity's setup
        // reads it.
        context.getSharedPreferences("TRANSLATE", Context.MODE_PRIVATE).edit().putString("translate", flow).commit();
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    SettingsActivity pickSpokenLanguage(int item) {
        SettingsActivity activity = request("voice");
        // The voice flow has to show its list dialog during setup; otherwise there is no dialog
        // here to click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The index selects an entry of the dialog's list; in these tests item 2 yields the
        // language "ru".
        shadowOf(dialog).clickOnItem(item);
        return activity;
    }

    @Test
    public void voiceCopiesTheFirstResultInThePickedLanguage() {
        SettingsActivity activity = pickSpokenLanguage(2);
        // Once a language is picked, the stored request is reset to the empty string, not removed.
        assertEquals("", context.getSharedPreferences("TRANSLATE", Context.MODE_PRIVATE).getString("translate", null));
        Intent speech = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals("ru", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // Two results are delivered so the check can show that only the first reaches the
        // clipboard.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("privet", "privat")));
        // receiveResult matches the result to the recorded speech intent and delivers it to the
        // activity's result handling.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("privet", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voiceWithoutRecognizerSaysSo() {
        // With activity checking on, starting an intent that no activity resolves throws; no
        // recognizer is registered, so the voice flow ends in its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pickSpokenLanguage(0);
        assertEquals("speach not suported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAsksStorageThenShowsThePickedImage() {
        SettingsActivity activity = request("camera");
        // The permission request is recorded by the shadow; the test only checks that storage
        // writing is among the requested permissions.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The chooser is already started without the test granting the permission.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A content URI string is returned as the picked image, and the activity is expected to
        // pass it on unchanged.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7")));
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("content://media/external/images/7", show.getStringExtra(SettingsActivity.EXTRA_MESSAGE));
    }
}
