/*
 * Tests the keyboard service under Robolectric against a local HTTP translator. setUp starts
 * TranslatorService on a free port and points the "translator_url" preference at it. It then
 * creates the service and its input view and binds them to an EditText's input connection, so
 * onKey edits that field directly. Translation answers arrive on the main looper, which
 * awaitTranslation drives until the text or a toast shows; tearDown stops the server after each
 * test.
 */
package org.alvolor.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.alvolor.express.Activities.SettingsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import translator.TranslatorService;

/**
 * The keyboard bound to an editor, typing, its own keys, and translating against the translator
 * stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    TranslateExpress keyboard;
    View inputView;
    EditText editText;
    HttpServer translator;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, read back below through getAddress.
        translator = TranslatorService.start(0);
        // Committed before the service is built, so translate() takes it as its base URL.
        preferences.edit().putString("translator_url", "http://127.0.0.1:" + translator.getAddress().getPort() + "/").commit();
        keyboard = Robolectric.buildService(TranslateExpress.class).create().get();
        inputView = keyboard.onCreateInputView();
        editText = new EditText(context);
        // Calling startInput through the InputMethod interface makes getCurrentInputConnection
        // return the EditText's connection.
        EditorInfo editorInfo = new EditorInfo();
        ((InputMethod) keyboard.onCreateInputMethodInterface()).startInput(editText.onCreateInputConnection(editorInfo), editorInfo);
    }

    @After
    public void tearDown() {
        translator.stop(0);
    }

    void type(String text) {
        // Each char is passed as its own key code, matching onKey's default branch.
        for (char c : text.toCharArray()) keyboard.onKey(c, null);
    }

    /** Runs the main looper until the editor shows the text or a toast appears, for at most 10 s. */
    void awaitTranslation(String expected) throws InterruptedException {
        // The deadline is 10 s. The loop ends early on the expected text or on any toast, so a
        // failure toast stops the wait at once.
        long end = System.currentTimeMillis() + 10000;
        while (!editText.getText().toString().equals(expected) && ShadowToast.shownToastCount() == 0
                && System.currentTimeMillis() < end) {
            // The HTTP calls finish on other threads, so the loop sleeps briefly and then idles
            // the paused main looper to run the posted callbacks.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typesLettersSpaceDeleteAndEnter() {
        // Typing h, i, x and then delete removes the x. Space and newline are plain character
        // codes, which gives "hi yo\n".
        type("hix");
        keyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        type(" yo\n");
        assertEquals("hi yo\n", editText.getText().toString());
    }

    @Test
    public void voiceAndCameraKeysAskTheSetupScreen() {
        // Both keys share one path: each must start SettingsActivity and leave its own request
        // word in the TRANSLATE file.
        for (int key : new int[]{TranslateExpress.KEYCODE_VOICE, TranslateExpress.KEYCODE_CAMERA}) {
            keyboard.onKey(key, null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(key == TranslateExpress.KEYCODE_VOICE ? "voice" : "camera",
                    context.getSharedPreferences("TRANSLATE", Context.MODE_PRIVATE).getString("translate", ""));
        }
    }

    @Test
    public void languageKeyListsSelectedLanguagesAndStoresThePick() {
        // Stored in pick order: Spanish first, then German.
        preferences.edit().putString("selected_languages", "es,de").commit();
        keyboard.onKey(TranslateExpress.KEYCODE_LANGUAGE, null);
        RecyclerView list = inputView.findViewById(R.id.recycler_view_target_languages);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The RecyclerView creates its child views only after measure and layout, so both are
        // needed before the child count and the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 800);
        assertEquals(2, list.getChildCount());
        // Index 1 is Spanish because the list follows catalogue order, in which German comes
        // first.
        View spanish = list.getChildAt(1);
        assertEquals("Spanish", ((TextView) spanish.findViewById(R.id.text_country)).getText().toString());
        spanish.performClick();
        assertEquals("es", preferences.getString("language", null));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void translateKeyReplacesTheTypedTextByItsTranslation() throws Exception {
        // The expected output depends on the answers TranslatorService gives for this phrase with
        // target de.
        preferences.edit().putString("language", "de").commit();
        type("hola mi amigo");
        keyboard.onKey(TranslateExpress.KEYCODE_TRANSLATE, null);
        awaitTranslation("hallo mi freund");
        assertEquals("hallo mi freund", editText.getText().toString());
    }

    @Test
    public void translateWithoutTargetLanguageSaysSoAndKeepsTheText() {
        type("hello");
        keyboard.onKey(TranslateExpress.KEYCODE_TRANSLATE, null);
        // The toast is shown synchronously, so no looper idling is needed.
        assertEquals(context.getString(R.string.no_target_language), ShadowToast.getTextOfLatestToast());
        assertEquals("hello", editText.getText().toString());
    }

    @Test
    public void translateWhenTheServiceFailsSaysSoAndKeepsTheText() throws Exception {
        // An unlisted target code, for which the test expects the failure toast. Awaiting "never"
        // just loops until that toast or the deadline.
        preferences.edit().putString("language", "xx").commit();
        type("hello");
        keyboard.onKey(TranslateExpress.KEYCODE_TRANSLATE, null);
        awaitTranslation("never");
        assertEquals(context.getString(R.string.translator_unreachable), ShadowToast.getTextOfLatestToast());
        assertEquals("hello", editText.getText().toString());
    }
}
