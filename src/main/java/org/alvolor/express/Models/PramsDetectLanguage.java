/*
 * One detection result that Gson reads from the "confidence", "isReliable" and "language" keys. It
 * is the element type of the inner lists in DedictionsModel.
 */
package org.alvolor.express.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PramsDetectLanguage implements Serializable {

    @SerializedName("confidence")
    public Double confidence;

    /**
     * This is a boxed Boolean, so getReliable returns null rather than false when the key is
     * absent. Unboxing that null in a condition throws a NullPointerException.
     */
    @SerializedName("isReliable")
    public Boolean isReliable;

    @SerializedName("language")
    public String language ;

    public PramsDetectLanguage(Double confidence, Boolean isReliable, String language) {
        this.confidence = confidence;
        this.isReliable = isReliable;
        this.language = language;
    }

    public Boolean getReliable() {
        return isReliable;
    }

    public Double getConfidence() {
        return confidence;
    }

    public String getLanguage() {
        return language;
    }

    public void setConfidence(Double confidence) {
        this.confidence = confidence;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setReliable(Boolean reliable) {
        isReliable = reliable;
    }
}
