/*
 * Holds one detected language with the same four keys as AlternativesModel, plus an "alternatives"
 * array whose elements Gson reads into AlternativesModel objects. The entry and its alternatives
 * share one shape, but only this class nests further, because an alternative carries no list of
 * its own.
 */
package org.alvolor.express.MicrosoftModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlternativesModelLAnguage {

    @SerializedName("score")
    public Double score;

    @SerializedName("language")
    public String language;

    @SerializedName("isTranslationSupported")
    public Boolean isTranslationSupported;

    @SerializedName("isTransliterationSupported")
    public Boolean isTransliterationSupported;

    /**
     * This is null when the JSON has no "alternatives" key, while an empty JSON array gives an
     * empty list, so callers must tell the two cases apart.
     */
    @SerializedName("alternatives")
    public List<AlternativesModel> alternatives;

    public AlternativesModelLAnguage(String language , Double score , Boolean isTranslationSupported, Boolean isTransliterationSupported, List<AlternativesModel> alternativesModels) {
    this.language=language;
    this.score=score;
    this.isTranslationSupported=isTranslationSupported;
    this.isTransliterationSupported=isTransliterationSupported;
    this.alternatives=alternativesModels;
    }

    public List<AlternativesModel> getAlternatives() {
        return alternatives;
    }

    /**
     * The list passed in is stored as given and is not copied.
     */
    public void setAlternatives(List<AlternativesModel> alternatives) {
        this.alternatives = alternatives;
    }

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
