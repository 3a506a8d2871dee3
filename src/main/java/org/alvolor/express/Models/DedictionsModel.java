/*
 * Holds the results that Gson reads from the "detections" key of a language detection response.
 */
package org.alvolor.express.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DedictionsModel implements Serializable {

    /**
     * This is a two-level list, so the JSON value must be an array of arrays of
     * PramsDetectLanguage objects. A flat array of objects fails to parse.
     */
    @SerializedName("detections")
    public List<List<PramsDetectLanguage>>pramsDetectLanguage;

    public DedictionsModel(List<List<PramsDetectLanguage>>pramsDetectLanguage) {
    this.pramsDetectLanguage=pramsDetectLanguage;
    }

    public List<List<PramsDetectLanguage>> getPramsDetectLanguage() {
        return pramsDetectLanguage;
    }

    public void setPramsDetectLanguage(List<List<PramsDetectLanguage>> pramsDetectLanguage) {
        this.pramsDetectLanguage = pramsDetectLanguage;
    }
}
