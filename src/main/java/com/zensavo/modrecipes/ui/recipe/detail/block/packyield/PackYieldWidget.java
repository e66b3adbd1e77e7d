/*
 * Frame view holding two rows from one inflated layout: a yield row with a label, a quantity text
 * and an arrow, and a pack row with a name. setYieldValueDescription builds the label from an
 * optional prefix and a localized string, capitalises it and sets the row's accessibility
 * description. setIsYieldEnabled switches the quantity colour and arrow to show whether the yield
 * can be tapped. setPack shows or hides the pack row, and getYieldView exposes the quantity text
 * so the caller can attach click handling.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.packyield;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

public class PackYieldWidget extends FrameLayout {
    private LinearLayout mLlYield;
    private TextView mTvYield;
    private TextView mTvYieldQuantity;
    private ImageView mIvYieldArrow;
    private LinearLayout mLlPack;
    private TextView mTvPackName;

    public PackYieldWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public PackYieldWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PackYieldWidget(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and attached with addView, like the kitchenware view, so the
        // root's own layout attributes are not applied.
        View rootView = inflate(getContext(), R.layout.view_recipe_detail_pack_yield, null);

        mLlYield = rootView.findViewById(R.id.ll_recipe_detail_yield);
        mTvYield = rootView.findViewById(R.id.tv_recipe_detail_yield);
        mTvYieldQuantity = rootView.findViewById(R.id.tv_recipe_detail_yield_quantity);
        mIvYieldArrow = rootView.findViewById(R.id.iv_recipe_detail_yield_arrow);

        mLlPack = rootView.findViewById(R.id.ll_recipe_detail_pack);
        mTvPackName = rootView.findViewById(R.id.tv_recipe_detail_pack_name);

        addView(rootView);
    }

    public void setYieldValueDescription(String yieldDescription, String recipeSeviceCount) {
        // Example: prefix "dinner" gives "dinner " plus the localized string; a null or empty
        // prefix gives the localized string alone.
        String description = TextUtils.isEmpty(yieldDescription)
                ? getContext().getString(R.string.recipes_detail_yield_quantity_for)
                : yieldDescription + " " + getContext().getString(R.string.recipes_detail_yield_quantity_for);

        // Only the first character is upper-cased, using the default locale; a one-character
        // description is left unchanged.
        if (description.length() >= 2) {
            description = description.substring(0, 1).toUpperCase()
                    + description.substring(1);
        }

        mTvYield.setText(description);
        mTvYieldQuantity.setText(recipeSeviceCount);
        // Screen readers announce label and quantity together as one description on the row.
        mLlYield.setContentDescription(description + " " + recipeSeviceCount);
    }

    public void setIsYieldEnabled(boolean enabled) {
        if (enabled) {
            mTvYieldQuantity.setTextColor(CharteUtils.getAccentColor(getContext()));
            mIvYieldArrow.setVisibility(View.VISIBLE);
        } else {
            mTvYieldQuantity.setTextColor(CharteUtils.getColor(getContext(), R.attr.gs_content_color_light));
            // INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift when
            // the selector toggles.
            mIvYieldArrow.setVisibility(View.INVISIBLE);
        }
    }

    public TextView getYieldView() {
        return mTvYieldQuantity;
    }

    public void setPack(String packName, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(packName)) {
            mLlPack.setVisibility(View.VISIBLE);
            mTvPackName.setText(packName);

            // A null listener leaves any listener set earlier on the row in place.
            if (listener != null) {
                mLlPack.setOnClickListener(listener);
            }
        } else {
            // A null or empty name hides the whole pack row.
            mLlPack.setVisibility(View.GONE);
        }
    }

    public enum CREATOR {UGC, BRAND}
}
