/*
 * Plays a video bundled as a raw resource with standard media controls, then opens
 * SettingsActivity when playback ends and closes itself. Before playback, onCreate writes two
 * values into the private "IONTES" preferences, so they are reset each time this screen is
 * created.
 */
package org.alvolor.express.Activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import org.alvolor.express.R;

public class VideoActivity extends AppCompatActivity {
    private MediaController mediaControls;
    VideoView videoView;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.video_View);
        // Each line opens its own editor, and commit writes synchronously, so both values are
        // stored before playback starts.
        getApplicationContext().getSharedPreferences("IONTES", MODE_PRIVATE).edit().putBoolean("firsttime", true).commit();
        getApplicationContext().getSharedPreferences("IONTES", MODE_PRIVATE).edit().putInt("curentnumberofchar", 0).commit();
        videoView.setOnClickListener(null);
        if (mediaControls == null) {
            mediaControls = new MediaController(VideoActivity.this);
            mediaControls.setAnchorView(videoView);
            videoView.setMediaController(mediaControls);
            try {
                // The android.resource URI addresses the raw video by package name and resource
                // id; an exception here is only logged, and focus and start still run afterwards.
                videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vedio));
            } catch (Exception e) {
                e.printStackTrace();
            }

            videoView.requestFocus();
            videoView.start();
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Finishing right after starting settings takes this screen off the back
                    // stack, so Back does not return to the video.
                    Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
