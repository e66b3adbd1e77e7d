/*
 * Contents list screen that, after the base activity's setup, locks the orientation by device
 * type. Tablets follow the sensor within landscape and phones within portrait, so the screen can
 * still flip between the two sides of that orientation.
 */
package com.zensavo.cookeat.content;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.zensavo.mod.content.ui.contents.ContentsActivity;
import com.zensavo.modcore.component.CompatibilityUtil;

public class CktContentsActivity extends ContentsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (CompatibilityUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
}
