package org.alvolor.express.Models;

import org.alvolor.express.R;

/**
 * The tutorial's pages in order, one per setup step, each with its title and page layout.
 */
public enum ModelObject {

    STEP_ONE(R.string.title_step1, R.layout.tutorial_step1),
    STEP_TWO(R.string.title_step2, R.layout.tutorial_step2),
    STEP_THREE(R.string.title_step3, R.layout.tutorial_step3);

    private int mTitleResId;
    private int mLayoutResId;

    ModelObject(int titleResId, int layoutResId) {
        mTitleResId = titleResId;
        mLayoutResId = layoutResId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }
}
