/*
 * Top level of a detection response: Gson reads the object under the JSON key "data" into a
 * DedictionsModel, which holds the actual results. A missing "data" key leaves the field null.
 */
package org.alvolor.express.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataDetectLanguage implements Serializable {

    @SerializedName("data")
    public DedictionsModel dedictionsModel;

    public DataDetectLanguage(DedictionsModel dedictionsModel) {
        this.dedictionsModel = dedictionsModel;
    }


    public DedictionsModel getDedictionsModel() {
        return dedictionsModel;
    }

    public void setDedictionsModel(DedictionsModel dedictionsModel) {
        this.dedictionsModel = dedictionsModel;
    }

}
