/*
 * Holds one language guess read from JSON by Gson: a score, a language code, and two flags saying
 * whether translation and transliteration are supported. Each @SerializedName key must match the
 * JSON key exactly. The fields are public and boxed, so a key missing from the JSON leaves its
 * field null rather than zero or false.
 */
package org.alvolor.express.MicrosoftModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlternativesModel implements Serializable {

    @SerializedName("score")
    public Double score;

    @SerializedName("language")
    public String language;

    @SerializedName("isTranslationSupported")
    public Boolean isTranslationSupported;

    @SerializedName("isTransliterationSupported")
    public Boolean isTransliterationSupported;

    public AlternativesModel(String language , Double score , Boolean isTranslationSupported, Boolean isTransliterationSupported) {
    this.language=language;
    this.score=score;
    this.isTranslationSupported=isTranslationSupported;
    this.isTransliterationSupported=isTransliterationSupported;
    }

    /**
     * The accessor names drop the field's "is", so isTranslationSupported is read through
     * getTranslationSupported.
     */
    public Boolean getTranslationSupported() {
        return isTranslationSupported;
    }

    public Boolean getTransliterationSupported() {
        return isTransliterationSupported;
    }

    public Double getScore() {
        return score;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setTranslationSupported(Boolean translationSupported) {
        isTranslationSupported = translationSupported;
    }

    public void setTransliterationSupported(Boolean transliterationSupported) {
        isTransliterationSupported = transliterationSupported;
    }
}
