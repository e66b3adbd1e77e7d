package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter;

import android.content.Context;

import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants;
import com.zensavo.modrecipes.ui.widget.cookingwheel.optigrill.OptiGrillCookingSections;

/**
 * One row of the cooking preferences list: the preference and the colour of its anchor on the
 * wheel.
 */
public class CookingPreferencesListItem {

    /**
     * Zero marks "no colour given", so a colour of 0 passed to the first constructor is handled as
     * if none was given.
     */
    private static final int NO_COLOR = 0;

    private final String mTitle;
    private final UserCookingPreference mCookingPreference;
    private final int mColor;

    /**
     * A preference just placed on the wheel, with the colour of its anchor.
     */
    public CookingPreferencesListItem(String title, CookingPreferencesConstants.BakingTimesType type,
                                      int percentInPreferencesWheel, int color) {
        mTitle = title;
        // The int percent is widened to the float the preference stores.
        mCookingPreference = new UserCookingPreference(title, type, percentInPreferencesWheel);
        mColor = color;
    }

    /**
     * A stored preference: its colour follows its place on the wheel.
     */
    public CookingPreferencesListItem(String title, CookingPreferencesConstants.BakingTimesType type,
                                      float percentInPreferencesWheel) {
        mTitle = title;
        mCookingPreference = new UserCookingPreference(title, type, percentInPreferencesWheel);
        mColor = NO_COLOR;
    }

    public String getTitle() {
        return mTitle;
    }

    public UserCookingPreference getCookingPreference() {
        return mCookingPreference;
    }

    public int getIconColor(Context context) {
        // A colour given at creation wins. Otherwise the colour is worked out from the wheel
        // position on every call.
        if (mColor != NO_COLOR) {
            return mColor;
        }
        return OptiGrillCookingSections.getColorWithPercentPickPref(context,
                mCookingPreference.getPercentInPreferencesWheel());
    }
}
