/*
 * Relabels a view's click action for accessibility services. Installed as a view's delegate, it
 * rebuilds the node info each time and re-declares the click action with the given text as its
 * label.
 */
package com.zensavo.modrecipes.api.utils.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * This class extends {@link AccessibilityDelegateCompat} to modify the content description
 * of an existing action.
 */

public class DoubleClickActionDelegate extends AccessibilityDelegateCompat {

    private String mNewActionContent;

    public DoubleClickActionDelegate(String newActionContent) {
        mNewActionContent = newActionContent;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default node info is filled first, then the click action is declared again with the
        // same action id and the custom label.
        super.onInitializeAccessibilityNodeInfo(host, info);

        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, mNewActionContent));
    }
}
