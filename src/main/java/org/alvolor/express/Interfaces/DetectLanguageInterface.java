/*
 * Retrofit service that POSTs a JSON array of string maps to the /detect endpoint with api-version
 * as a query parameter and fixed content-type and subscription-key headers, parsing the reply into
 * a list of AlternativesModelLAnguage.
 */
package org.alvolor.express.Interfaces;

import java.util.List;
import java.util.Map;

import org.alvolor.express.MicrosoftModel.AlternativesModelLAnguage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DetectLanguageInterface {
    @Headers({"Content-Type: application/json",
            "Ocp-Apim-Subscription-Key: YOUR_SUBSCRIPTION_KEY",
            "X-ClientTraceID: A14C9DB9-0DED-48D7-8BBE-C517A1A8DBB0",
            "Host: dev.microsofttranslator.com"})
    @POST("/detect")
    Call<List<AlternativesModelLAnguage>> getLanguage(@Query("api-version") String tag_api_version, @Body List<Map<String, String>> jsonField);
}
