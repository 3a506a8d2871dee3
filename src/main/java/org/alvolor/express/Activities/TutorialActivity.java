/*
 * Shows the tutorial as swipeable pages in a ViewPager whose page views come from
 * CustomPagerAdapter, built with this activity as its context.
 */
package org.alvolor.express.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import org.alvolor.express.Adapters.CustomPagerAdapter;
import org.alvolor.express.R;

public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new CustomPagerAdapter(this));
    }
}
