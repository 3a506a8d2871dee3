package org.alvolor.express.Interfaces;

import org.alvolor.express.Models.LanguagesToTranslate;

/**
 * Callback receiving the tapped language item from LanguagesToTranslatAdapter rows.
 */
public interface ExItemClickOnListView {
    public void onItemClickOnListView(LanguagesToTranslate languagesToTranslate);


}
