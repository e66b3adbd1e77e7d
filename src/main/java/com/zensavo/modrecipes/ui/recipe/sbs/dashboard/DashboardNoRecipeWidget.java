/*
 * Inflates a layout holding a button into this FrameLayout at construction and lets the owner
 * attach that button's click handler; the widget sets no behaviour of its own.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.zensavo.modrecipes.ui.R;

public class DashboardNoRecipeWidget extends FrameLayout {
    private Button mBtShowMe;

    public DashboardNoRecipeWidget(@NonNull Context pContext) {
        super(pContext);
        initView();
    }

    public DashboardNoRecipeWidget(@NonNull Context pContext, @Nullable AttributeSet pAttrs) {
        super(pContext, pAttrs);
        initView();
    }

    public DashboardNoRecipeWidget(@NonNull Context pContext, @Nullable AttributeSet pAttrs, @AttrRes int pDefStyleAttr) {
        super(pContext, pAttrs, pDefStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DashboardNoRecipeWidget(@NonNull Context pContext, @Nullable AttributeSet pAttrs, @AttrRes int pDefStyleAttr, @StyleRes int pDefStyleRes) {
        super(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);
        initView();
    }

    /**
     * All four constructors end here, so mBtShowMe is set before the listener setter can be
     * called. With a null root, the inflated view's own layout attributes are not applied, and
     * addView gives it FrameLayout's default parameters.
     */
    private void initView() {
        // init Views
        View viewNoRecipe = inflate(getContext(), R.layout.view_dashboard_no_recipe_widget, null);
        mBtShowMe = viewNoRecipe.findViewById(R.id.bt_dashboard_no_recipe_widget_show_me);
        addView(viewNoRecipe);
    }

    /**
     * This replaces any listener set before, and passing null removes it.
     */
    public void setOnShowMeButtonClickListener(View.OnClickListener pOnClickListener) {
        mBtShowMe.setOnClickListener(pOnClickListener);
    }
}
