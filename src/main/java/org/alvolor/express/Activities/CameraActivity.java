/*
 * Displays one image: onCreate takes the URI string SettingsActivity put under EXTRA_MESSAGE in
 * the starting intent, parses it and hands it to the layout's ImageView.
 */
package org.alvolor.express.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import org.alvolor.express.R;

/**
 * Shows the picture whose URI SettingsActivity passes under EXTRA_MESSAGE.
 */
public class CameraActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the inflated layout.
     */
    ImageView imageViewPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        imageViewPicture = findViewById(R.id.image_view_picture);
        imageViewPicture.setImageURI(Uri.parse(getIntent().getStringExtra(SettingsActivity.EXTRA_MESSAGE)));
    }
}
