/*
 * Retrofit service that POSTs a JSON array of string maps to the /translate endpoint, passing
 * api-version, source language and target language as query parameters with fixed content-type and
 * subscription-key headers, and parses the reply into a list of MicrosoftTranslateModel.
 */
package org.alvolor.express.Interfaces;

import java.util.List;
import java.util.Map;

import org.alvolor.express.MicrosoftModel.MicrosoftTranslateModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RequestGoogleTranslate {

    @Headers({"Content-Type: application/json",
            "Ocp-Apim-Subscription-Key: YOUR_SUBSCRIPTION_KEY",
            "X-ClientTraceID: A14C9DB9-0DED-48D7-8BBE-C517A1A8DBB0",
            "Host: dev.microsofttranslator.com"})
    @POST("/translate")

    Call<List<MicrosoftTranslateModel>> getText(@Query("api-version") String tag_api_version, @Query("from") String lang_from, @Query("to") String lang_to, @Body List<Map<String, String>> jsonField);
}
