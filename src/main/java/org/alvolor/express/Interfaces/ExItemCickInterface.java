package org.alvolor.express.Interfaces;

import org.alvolor.express.Models.LanguagesToTranslate;

/**
 * Callback that receives the language item tapped in LanguagesAdapter.
 */
public interface ExItemCickInterface {
    public void onItemClick(LanguagesToTranslate languagesToTranslate);


}
