/*
 * A compound view that inflates an icon and a text label into itself and shows an ingredient
 * weighing state. UNSET hides the whole box and clears its contents. SET hides the icon, shows the
 * given value in the primary color, tints the set-state background with that color, and makes the
 * box visible. Callers switch states only through setIngredientWeighingState.
 */
package com.zensavo.modrecipes.ui.search.recipes.ingredients.weighing;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

public class RecipesIngredientWeighingStateBox extends RelativeLayout {

    private ImageView mIvState;
    private TextView mTvState;

    public RecipesIngredientWeighingStateBox(Context context) {
        super(context);
        init(context);
    }

    public RecipesIngredientWeighingStateBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecipesIngredientWeighingStateBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Passes no value, so SET through this overload shows the box with its text hidden.
     */
    public void setIngredientWeighingState(WEIGHING_STATE state) {
        setIngredientWeighingState(state, null);
    }

    public void setIngredientWeighingState(WEIGHING_STATE state, CharSequence value) {
        switch (state) {
            case UNSET:
                // A drawable id of 0 tells setImage to hide the icon.
                setImage(0, 0);
                setText(null, 0);
                setVisibility(GONE);
            break;

            case SET:
                setImage(0, 0);
                setText(value, R.attr.gs_primary_color_main);
                Drawable backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_recipe_weighing_state_box_set);
                // If the drawable can't be loaded, the old background stays but the box is still
                // made visible.
                if (backgroundDrawable != null) {
                    // SRC_IN keeps the drawable's shape and alpha but replaces its color with the
                    // primary color.
                    backgroundDrawable.setColorFilter(CharteUtils.getColor(getContext(), R.attr.gs_primary_color_main), PorterDuff.Mode.SRC_IN);
                    setBackground(backgroundDrawable);
                }
                setVisibility(VISIBLE);
            break;
        }
    }

    private void init(Context context) {
        // With attachToRoot set to true, the layout's children become children of this
        // RelativeLayout, so the findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.view_recipe_weighing_state_box, this, true);
        mIvState = (ImageView) findViewById(R.id.iv_state);
        mTvState = (TextView) findViewById(R.id.tv_state);
    }

    private void setText(CharSequence text, int colorAttr) {
        if(text != null) {
            mTvState.setVisibility(VISIBLE);
            mTvState.setText(text);
            mTvState.setTextColor(CharteUtils.getColor(getContext(), colorAttr));
        } else {
            mTvState.setVisibility(GONE);
            // Clearing the text keeps a hidden label from holding stale content.
            mTvState.setText("");
        }
    }

    private void setImage(int drawableResId, int colorAttrId) {
        if(drawableResId != 0) {
            mIvState.setVisibility(VISIBLE);
            mIvState.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), drawableResId, colorAttrId));
        } else {
            mIvState.setVisibility(GONE);
        }
    }

    /**
     * Only these two states exist, so the switch above has no default branch.
     */
    public enum WEIGHING_STATE {
        UNSET, SET
    }
}
