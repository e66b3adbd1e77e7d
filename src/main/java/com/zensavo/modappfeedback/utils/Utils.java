package com.zensavo.modappfeedback.utils;

import android.content.Context;

import com.zensavo.modappfeedback.R;

public class Utils {
    /**
     * The flag comes from resources, so it follows whichever resource qualifiers the device
     * matches.
     */
    public static boolean isTablet(Context context){
        // true if tablet,  false if not
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
