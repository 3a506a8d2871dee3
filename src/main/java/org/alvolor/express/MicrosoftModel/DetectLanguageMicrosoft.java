/*
 * Wraps a list of AlternativesModelLAnguage entries so they travel as one Serializable object. The
 * constructor and the setter both store the given list reference without copying it.
 */
package org.alvolor.express.MicrosoftModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DetectLanguageMicrosoft implements Serializable {

    @SerializedName("")
    public List<AlternativesModelLAnguage> alternatives;

    public DetectLanguageMicrosoft(List<AlternativesModelLAnguage> mlist) {
        this.alternatives=mlist;
    }

    public List<AlternativesModelLAnguage> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<AlternativesModelLAnguage> alternatives) {
        this.alternatives = alternatives;
    }
}
