/*
 * Keeps up to six anchor values for the debug wheel in a fixed array, where a slot holding 1 or
 * less counts as free. validateAnchor writes into the first free slot and drops the value when
 * none is free; removeAnchor zeroes a slot so it can be reused, and isMaxReached is true only when
 * no slot is free. Example: slots {18, 0, 35, 0, 0, 0} plus 50 give {18, 50, 35, 0, 0, 0}.
 */
package com.zensavo.cookeat.debug.page.cookingwheel;

import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.ui.widget.cookingwheel.CookingWheelContract;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

public class DebugCookingWheelPresenter implements CookingWheelContract.Presenter {
    private static final int MAX_ANCHORS = 6;

    private CookingWheelContract.View mView;

    private int[] mAnchors = new int[MAX_ANCHORS];

    DebugCookingWheelPresenter(CookingWheelContract.View view) {
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadCookingPreferences() {
        // NOTHING - Not used in Debug
    }

    @Override
    public void validateAnchor(int anchorValue, int color, Section currentSection) {
        // For debug version only
        for (int i = 0; i < MAX_ANCHORS; i++) {
            if (mAnchors[i] <= 1) {
                mAnchors[i] = anchorValue;
                break;
            }
        }
    }

    @Override
    public void removeAnchor(int index, float value) {
        // For debug version only
        mAnchors[index] = 0;
    }

    @Override
    public float getAnchorValue(int index) {
        // For debug version only
        return mAnchors[index];
    }

    @Override
    public int getAnchorsLength() {
        // For debug version only
        return mAnchors.length;
    }

    @Override
    public boolean isMaxReached() {
        for (int i = 0; i < MAX_ANCHORS; i++) {
            if (mAnchors[i] <= 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void start() {
        // NOTHING, nothing to do
    }
}
