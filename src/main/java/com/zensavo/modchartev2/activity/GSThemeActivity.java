/*
 * Base activity that locks orientation to sensor landscape on tablets and sensor portrait on
 * phones. Every orientation request, including those from subclasses, passes through a check that
 * falls back to unspecified when locking is not allowed.
 */
package com.zensavo.modchartev2.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.modchartev2.OrientationIssueWorkaround;
import com.zensavo.modchartev2.Utils;

public abstract class GSThemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isTablet(this)) {
            // The sensor variants still allow the 180-degree flip within the chosen orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    // Falls back to an unspecified orientation when locking it is not allowed.
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (OrientationIssueWorkaround.requestingOrientationIsAllowed()) {
            super.setRequestedOrientation(requestedOrientation);
        } else {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
