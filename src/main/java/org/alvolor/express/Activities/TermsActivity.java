/*
 * Shows the app's bundled terms page from its assets folder in a full-screen WebView and closes
 * when the user goes back.
 */
package org.alvolor.express.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import org.alvolor.express.R;

public class TermsActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        webView = findViewById(R.id.web_view_terms);
        webView.loadUrl("file:///android_asset/terms.html");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
