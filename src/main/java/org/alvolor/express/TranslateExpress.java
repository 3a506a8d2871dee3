/*
 * Implements the input method: onCreateInputView inflates a keyboard from R.xml.qwerty plus a
 * hidden language list, and onKey routes each key code. Ordinary codes are committed as
 * characters. The language key fills the list with the languages chosen in InputLanguageSelection,
 * and a tap there stores the target under "language". The translate key sends the text before the
 * cursor through two chained HTTP calls, detection then translation, and swaps in the result on
 * the main thread. The voice and camera keys write a request into the "TRANSLATE" preferences and
 * start SettingsActivity.
 */
package org.alvolor.express;

import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.alvolor.express.Activities.SettingsActivity;
import org.alvolor.express.Adapters.LanguagesToTranslatAdapter;
import org.alvolor.express.Interfaces.DetectLanguageInterface;
import org.alvolor.express.Interfaces.ExItemClickOnListView;
import org.alvolor.express.Interfaces.RequestGoogleTranslate;
import org.alvolor.express.MicrosoftModel.AlternativesModelLAnguage;
import org.alvolor.express.MicrosoftModel.MicrosoftTranslateModel;
import org.alvolor.express.Models.LanguagesToTranslate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The keyboard. Besides letters, space, delete and enter it has four keys of its own: language
 * picks the target among the selected languages, translate replaces the text before the cursor by
 * its translation, and voice and camera ask SettingsActivity for those flows.
 */
public class TranslateExpress extends InputMethodService implements KeyboardView.OnKeyboardActionListener, ExItemClickOnListView {

    /**
     * Negative codes are matched in onKey before its default branch, which would otherwise commit
     * them as characters.
     */
    static final int KEYCODE_LANGUAGE = -101;
    static final int KEYCODE_TRANSLATE = -102;
    static final int KEYCODE_VOICE = -103;
    static final int KEYCODE_CAMERA = -104;
    /**
     * Passed as the first argument of both the detection and the translation request.
     */
    static final String API_VERSION = "3.0";

    KeyboardView keyboardView;
    RecyclerView recyclerViewLanguages;

    @Override
    public View onCreateInputView() {
        // Inflated with no parent; the returned view becomes the input view the service shows.
        View view = getLayoutInflater().inflate(R.layout.keyboard, null);
        keyboardView = view.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.qwerty));
        keyboardView.setOnKeyboardActionListener(this);
        recyclerViewLanguages = view.findViewById(R.id.recycler_view_target_languages);
        recyclerViewLanguages.setLayoutManager(new LinearLayoutManager(this));
        return view;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection inputConnection = getCurrentInputConnection();
        // With no editor bound, key presses are ignored.
        if (inputConnection == null) return;
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Deletes one character before the cursor and none after it.
                inputConnection.deleteSurroundingText(1, 0);
                break;
            case KEYCODE_LANGUAGE:
                showLanguages();
                break;
            case KEYCODE_TRANSLATE:
                translate(inputConnection);
                break;
            case KEYCODE_VOICE:
                openSettings("voice");
                break;
            case KEYCODE_CAMERA:
                openSettings("camera");
                break;
            default:
                // Every other code is taken as a UTF-16 character, so space (32) and enter (10)
                // also arrive here; for example, code 104 commits "h".
                inputConnection.commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    /**
     * Shows the languages picked in setup; a tap on one makes it the translation target.
     */
    void showLanguages() {
        // The full catalogue is filtered by the selected codes, so the list keeps catalogue order,
        // not pick order. With "es,de" stored, German (index 5) comes before Spanish (index 10).
        List<String> selected = InputLanguageSelection.selectedLanguages(this);
        ArrayList<LanguagesToTranslate> languages = new ArrayList<>();
        for (LanguagesToTranslate language : InputLanguageSelection.languages()) {
            if (selected.contains(language.getCodeCountry())) languages.add(language);
        }
        // A fresh adapter is made on each press. This service is its click listener, so taps reach
        // onItemClickOnListView.
        recyclerViewLanguages.setAdapter(new LanguagesToTranslatAdapter(this, languages, this));
        recyclerViewLanguages.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClickOnListView(LanguagesToTranslate languagesToTranslate) {
        // apply updates the in-memory preferences at once, so a later translate() already reads
        // the new target.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("language", languagesToTranslate.getCodeCountry()).apply();
        recyclerViewLanguages.setVisibility(View.GONE);
    }

    /**
     * Detects the language of the text before the cursor, then replaces that text by its
     * translation into the stored target language.
     */
    void translate(InputConnection inputConnection) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String language = preferences.getString("language", null);
        // At most 1000 characters before the cursor are taken, and later exactly text.length()
        // characters are deleted, so any older text beyond that stays untouched.
        final CharSequence text = inputConnection.getTextBeforeCursor(1000, 0);
        // Without a stored target, nothing is sent and the text stays as it is.
        if (language == null) {
            Toast.makeText(this, R.string.no_target_language, Toast.LENGTH_SHORT).show();
            return;
        }
        if (text == null || text.length() == 0) return;
        // The base URL can be overridden by the "translator_url" preference, which the tests point
        // at a local server. Callbacks are posted to the main looper, so the toasts and the editor
        // are touched on the UI thread.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(preferences.getString("translator_url", getString(R.string.translator_base_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        // One JSON body, a list holding a single object whose "Text" is the captured text, serves
        // both requests.
        final List<Map<String, String>> body = Collections.singletonList(Collections.singletonMap("Text", text.toString()));
        retrofit.create(DetectLanguageInterface.class).getLanguage(API_VERSION, body).enqueue(new Callback<List<AlternativesModelLAnguage>>() {
            @Override
            public void onResponse(Call<List<AlternativesModelLAnguage>> call, Response<List<AlternativesModelLAnguage>> response) {
                // An error status or an empty list is handled like a network failure, by calling
                // this callback's own onFailure with a null throwable.
                if (!response.isSuccessful() || response.body().isEmpty()) {
                    onFailure(call, null);
                    return;
                }
                // The first detection result's language becomes the source of the translation
                // call. That call is chained inside this callback, so it runs only after detection
                // succeeds.
                String from = response.body().get(0).getLanguage();
                retrofit.create(RequestGoogleTranslate.class).getText(API_VERSION, from, language, body).enqueue(new Callback<List<MicrosoftTranslateModel>>() {
                    @Override
                    public void onResponse(Call<List<MicrosoftTranslateModel>> call, Response<List<MicrosoftTranslateModel>> response) {
                        // The connection is fetched again because the bound editor may have
                        // changed while the requests ran; with none bound, the result is dropped
                        // and the failure toast shows.
                        InputConnection current = getCurrentInputConnection();
                        if (!response.isSuccessful() || response.body().isEmpty() || current == null) {
                            onFailure(call, null);
                            return;
                        }
                        // Removes the same count that was captured, then commits the first
                        // translation of the first entry. For example, "hola mi amigo" (13
                        // characters) is deleted and "hallo mi freund" is committed in its place.
                        current.deleteSurroundingText(text.length(), 0);
                        current.commitText(response.body().get(0).getTranslations().get(0).getText(), 1);
                    }

                    @Override
                    public void onFailure(Call<List<MicrosoftTranslateModel>> call, Throwable t) {
                        Toast.makeText(TranslateExpress.this, R.string.translator_unreachable, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(Call<List<AlternativesModelLAnguage>> call, Throwable t) {
                Toast.makeText(TranslateExpress.this, R.string.translator_unreachable, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks SettingsActivity, through the "translate" request, to run the voice or camera flow.
     */
    void openSettings(String request) {
        // The request travels through the private "TRANSLATE" preferences file, not the intent;
        // SetupTest shows SettingsActivity reading it and clearing it.
        getSharedPreferences("TRANSLATE", MODE_PRIVATE).edit().putString("translate", request).apply();
        // NEW_TASK is required to start an activity from a service, which has no task of its own.
        startActivity(new Intent(this, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The press, release and swipe callbacks have no effect on this keyboard.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        // Commits text that KeyboardView sends for keys carrying text output instead of a single
        // code.
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
