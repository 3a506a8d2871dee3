/*
 * Tests the screens reached from setup, each built with Robolectric's activity controller. next()
 * reads the most recently started intent from a screen's shadow, and tapLanguage creates a fresh
 * InputLanguageSelection and clicks one row. Preferences persist across the activities within one
 * test, which lets repeated taps build up "selected_languages".
 */
package org.alvolor.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Scanner;

import org.alvolor.express.Activities.AboutActivity;
import org.alvolor.express.Activities.CameraActivity;
import org.alvolor.express.Activities.SettingsActivity;
import org.alvolor.express.Activities.TermsActivity;
import org.alvolor.express.Activities.TutorialActivity;
import org.alvolor.express.Models.ModelObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens the setup screen leads to: language selection, About, the tutorial, the terms and
 * the picked image.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    Context context = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity takes the intent off the queue, so consecutive calls return
     * successive starts.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    InputLanguageSelection tapLanguage(int position) {
        InputLanguageSelection activity = Robolectric.buildActivity(InputLanguageSelection.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_languages);
        // This works only for rows the list has already bound, which setup() is relied on to have
        // done.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return activity;
    }

    @Test
    public void pickedLanguageIsSelectedOnceThenSetupOpens() {
        // Index 2 is Russian and index 5 is German. The repeated tap must not add "ru" again,
        // which leaves "ru,de".
        tapLanguage(2);
        tapLanguage(2);
        InputLanguageSelection activity = tapLanguage(5);
        assertEquals("ru,de", PreferenceManager.getDefaultSharedPreferences(context).getString("selected_languages", ""));
        assertEquals(SettingsActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutOpensTutorialAndTermsAndBackReturnsToSetup() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Each click is checked right away, because next() takes the intents in the order they
        // were started.
        about.findViewById(R.id.button_tutorial).performClick();
        assertEquals(TutorialActivity.class.getName(), next(about));
        about.findViewById(R.id.button_terms).performClick();
        assertEquals(TermsActivity.class.getName(), next(about));
        // Back must reopen setup and finish About.
        about.onBackPressed();
        assertEquals(SettingsActivity.class.getName(), next(about));
        assertTrue(about.isFinishing());
    }

    @Test
    public void tutorialHasATitledPagePerStepAndATapOpensAbout() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.viewpager);
        // There is one page per ModelObject constant, and page 1 carries STEP_TWO's title.
        assertEquals(ModelObject.values().length, pager.getAdapter().getCount());
        assertEquals(context.getString(R.string.title_step2), pager.getAdapter().getPageTitle(1));
        // The pager's last child view is tapped; it is expected to open About and finish the
        // tutorial.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(AboutActivity.class.getName(), next(tutorial));
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void termsLoadsTheBundledPage() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        WebView webView = terms.findViewById(R.id.web_view_terms);
        // Checks the loaded asset URL and, separately, that the bundled file holds the phrase; the
        // \A delimiter reads the whole stream as one token.
        assertEquals("file:///android_asset/terms.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = context.getAssets().open("terms.html")) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("Terms of use"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraScreenShowsTheImageItIsHanded() throws Exception {
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The URI string goes under EXTRA_MESSAGE, which is where CameraActivity reads it.
        Intent intent = new Intent(context, CameraActivity.class).putExtra(SettingsActivity.EXTRA_MESSAGE, Uri.fromFile(file).toString());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ImageView image = camera.findViewById(R.id.image_view_picture);
        assertEquals(30, image.getDrawable().getIntrinsicWidth());
    }
}
