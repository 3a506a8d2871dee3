/*
 * Offers a fixed list of translation targets and keeps the user's picks. languages() builds one
 * LanguagesToTranslate per index of three parallel arrays, and onCreate shows that list through
 * LanguagesAdapter, which reports taps back to onItemClick. A tap appends the language's code to
 * the comma-separated "selected_languages" preference unless it is already there, then reopens
 * SettingsActivity and finishes this screen. selectedLanguages() is the one reader of that
 * preference, also used by the keyboard to filter its own list.
 */
package org.alvolor.express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvolor.express.Activities.SettingsActivity;
import org.alvolor.express.Adapters.LanguagesAdapter;
import org.alvolor.express.Interfaces.ExItemCickInterface;
import org.alvolor.express.Models.LanguagesToTranslate;

/**
 * Lists the languages the keyboard translates to. A tap adds that language's code to the
 * "selected_languages" preference, then the setup screen opens again.
 */
public class InputLanguageSelection extends AppCompatActivity implements ExItemCickInterface {

    /**
     * NAMES, CODES and FLAGS are parallel arrays: index i of each describes one language, so all
     * three must keep the same length and order, since languages() indexes NAMES and FLAGS up to
     * CODES.length.
     */
    static final String[] NAMES = {"English", "Arabic", "Russian", "Chinese", "Romanian", "German", "Italian",
            "Polish", "Portuguese", "Serbian", "Spanish", "Turkish", "Ukrainian", "Vietnamese"};
    static final String[] CODES = {"en", "ar", "ru", "zh-CN", "ro", "de", "it", "pl", "pt", "sr", "es", "tr", "uk", "vi"};
    static final int[] FLAGS = {R.drawable.flag_en, R.drawable.flag_ar, R.drawable.flag_ru, R.drawable.flag_zh_cn,
            R.drawable.flag_ro, R.drawable.flag_de, R.drawable.flag_it, R.drawable.flag_pl, R.drawable.flag_pt,
            R.drawable.flag_sr, R.drawable.flag_es, R.drawable.flag_tr, R.drawable.flag_uk, R.drawable.flag_vi};

    public static ArrayList<LanguagesToTranslate> languages() {
        ArrayList<LanguagesToTranslate> languages = new ArrayList<>();
        for (int i = 0; i < CODES.length; i++) {
            LanguagesToTranslate language = new LanguagesToTranslate();
            language.setLanguae(NAMES[i]);
            language.setCodeCountry(CODES[i]);
            language.setImagges(FLAGS[i]);
            languages.add(language);
        }
        return languages;
    }

    /**
     * The codes stored in "selected_languages", comma separated, in the order they were picked.
     */
    public static List<String> selectedLanguages(Context context) {
        String selected = PreferenceManager.getDefaultSharedPreferences(context).getString("selected_languages", "");
        // An empty preference gives an empty list rather than the single empty entry that
        // "".split(",") would produce. The Arrays.asList view is copied into an ArrayList so
        // callers such as onItemClick can add to it; for example "ru,de" becomes [ru, de].
        return selected.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(selected.split(",")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_language);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_languages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LanguagesAdapter(this, languages(), this));
    }

    @Override
    public void onItemClick(LanguagesToTranslate languagesToTranslate) {
        List<String> selected = selectedLanguages(this);
        // Duplicates are skipped, so tapping Russian, Russian, then German stores "ru,de". commit
        // writes synchronously, so the setup screen started next reads the new value.
        if (!selected.contains(languagesToTranslate.getCodeCountry())) {
            selected.add(languagesToTranslate.getCodeCountry());
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("selected_languages", TextUtils.join(",", selected)).commit();
        }
        // Setup reopens whether or not anything changed, and finish removes this screen from the
        // back stack.
        startActivity(new Intent(this, SettingsActivity.class));
        finish();
    }
}
