package org.alvolor.express.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.alvolor.express.R;

/**
 * Shows the app's name and leads to the tutorial and the terms. Back returns to the setup screen,
 * which its callers closed when they opened this one.
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.button_tutorial).setOnClickListener(this);
        findViewById(R.id.button_terms).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_tutorial:
                startActivity(new Intent(this, TutorialActivity.class));
                break;
            case R.id.button_terms:
                startActivity(new Intent(this, TermsActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SettingsActivity.class));
        finish();
    }
}
