/*
 * Holds the "translations" array of a translation result, with each element read by Gson into a
 * StringsModel. The list is stored as given, and a missing key leaves the field null.
 */
package org.alvolor.express.MicrosoftModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MicrosoftTranslateModel implements Serializable {

    @SerializedName("translations")
    public List<StringsModel> translations;

    public MicrosoftTranslateModel(List<StringsModel> stringsModelList) {
        this.translations=stringsModelList;
    }


    public List<StringsModel> getTranslations() {
        return translations;
    }

    public void setTranslations(List<StringsModel> translations) {
        this.translations = translations;
    }
}
