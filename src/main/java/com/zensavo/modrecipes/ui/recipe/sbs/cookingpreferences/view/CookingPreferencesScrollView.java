/*
 * A ScrollView that stops scrolling while the linked cooking wheel is being touched, so drags on
 * the wheel are not taken over as scroll gestures. Both onInterceptTouchEvent and onTouchEvent
 * check the wheel through isScrollable. setCookingWheelView must be called before any touch
 * arrives, otherwise isScrollable dereferences a null field.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView;

public class CookingPreferencesScrollView extends ScrollView {

    private CookingWheelView mCookingWheelView;

    public CookingPreferencesScrollView(Context context) {
        super(context);
    }

    public CookingPreferencesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CookingPreferencesScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCookingWheelView(CookingWheelView cookingWheelView) {
        this.mCookingWheelView = cookingWheelView;
    }

    private boolean isScrollable() {
        return !mCookingWheelView.isWidgetBeingTouched();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial down event is refused. Later events of a gesture that has already begun
        // go to the ScrollView.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isScrollable()) {
                return super.onTouchEvent(event);
            }

            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the wheel is touched, the ScrollView never intercepts, so children get the whole
        // gesture.
        if (isScrollable()) {
            return super.onInterceptTouchEvent(ev);
        }

        return false;
    }
}
