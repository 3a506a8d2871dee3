package org.alvolor.express.MicrosoftModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the translator's "translations" array: the translated text and its language.
 */
public class StringsModel implements Serializable {

    @SerializedName("text")
    public String text;

    @SerializedName("to")
    public String to;

    public String getText() {
        return text;
    }
}
