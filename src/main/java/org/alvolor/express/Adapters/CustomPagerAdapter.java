/*
 * Feeds a pager with one page per ModelObject constant, each page inflated from that constant's
 * layout and titled from its string resource. A page position indexes ModelObject.values(), so
 * page order and count follow the enum's declaration order. Tapping anywhere on a page opens
 * AboutActivity and finishes the hosting activity.
 */
package org.alvolor.express.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.alvolor.express.Activities.AboutActivity;
import org.alvolor.express.Models.ModelObject;

public class CustomPagerAdapter extends PagerAdapter {
    SharedPreferences sharedPreferences;
    private Context mContext;

    public CustomPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        ModelObject modelObject = ModelObject.values()[position];
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with attachToRoot false and then added by hand, so the returned layout is the
        // exact view in the container; isViewFromObject relies on that identity and destroyItem
        // removes that same view.
        ViewGroup layout = (ViewGroup) inflater.inflate(modelObject.getLayoutResId(), collection, false);
        collection.addView(layout);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts AboutActivity and then finishes the context, which must be an Activity or
                // the cast below throws ClassCastException on the tap.
                Intent intent = new Intent(mContext, AboutActivity.class);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();

            }
        });

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return ModelObject.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ModelObject modelObject = ModelObject.values()[position];
        return mContext.getString(modelObject.getTitleResId());
    }

}
