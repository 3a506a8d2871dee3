/*
 * Plain holder for three values, a language string, a country code and an Integer, all public and
 * also reachable through accessors. It has no Gson keys and, unlike the other models, is not
 * Serializable.
 */
package org.alvolor.express.Models;

public class LanguagesToTranslate {

    public String languae;
    public String codeCountry;
    public Integer imagges;

    public Integer getImagges() {
        return imagges;
    }

    public String getCodeCountry() {
        return codeCountry;
    }

    public String getLanguae() {
        return languae;
    }

    public void setCodeCountry(String codeCountry) {
        this.codeCountry = codeCountry;
    }

    public void setImagges(Integer imagges) {
        this.imagges = imagges;
    }

    public void setLanguae(String languae) {
        this.languae = languae;
    }
}
