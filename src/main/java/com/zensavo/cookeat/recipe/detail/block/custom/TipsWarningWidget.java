/*
 * Small banner that inflates its layout once at construction and shows one recipe warning as a
 * text plus an icon chosen from the warning type.
 */
package com.zensavo.cookeat.recipe.detail.block.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavo.cookeat.R;

public class TipsWarningWidget extends FrameLayout {

    private TextView mTvWarningDescription;
    private ImageView mIvWarningDescription;

    public TipsWarningWidget(Context context) {
        super(context);
        initView();
    }

    public TipsWarningWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TipsWarningWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added as the only child, so the layout's root sits
        // inside this frame.
        @SuppressLint("InflateParams")
        View view = inflate(getContext(), R.layout.view_recipe_detail_warning, null);

        mTvWarningDescription = view.findViewById(R.id.tv_recipe_detail_warning_description);
        mIvWarningDescription = view.findViewById(R.id.iv_recipe_detail_warning_description);

        addView(view);
    }

    /**
     * Every listed type uses the information icon except the capacity warning, which uses the
     * alert icon. The default branch sets no text and an icon id of -1, and a null type throws
     * when switched on.
     */
    public void setWarningDescription(WarningType warningType) {
        String description = null;
        int iconId = R.drawable.ic_infos;
        switch (warningType) {
            case SPECIFIC_KITCHEN_WARES:
                description = getContext().getString(R.string.recipes_detail_warning_specific_kitchen_wares_description);
                break;
            case UGC_WITHOUT_BINARY:
                description = getContext().getString(R.string.common_detail_warning_specific_cookeo_ugc_no_binary_label);
                break;
            case SMART_RECIPE:
                description = getContext().getString(R.string.recipes_detail_warning_smart_recipe_description);
                break;
            case CAPACITY_LOWER_THAN_MIN_LIMIT:
                description = getContext().getString(R.string.recipes_detail_warning_capacity_lower_than_6L_description);
                iconId = R.drawable.ic_alerte;
                break;
            default:
                iconId = -1;
                break;
        }

        mTvWarningDescription.setText(description);
        mIvWarningDescription.setImageResource(iconId);
    }

    /**
     * The order here carries no priority; TipsWidget.configureWarning decides which single warning
     * is shown.
     */
    public enum WarningType {
        SPECIFIC_KITCHEN_WARES, UGC_WITHOUT_BINARY, SMART_RECIPE, CAPACITY_LOWER_THAN_MIN_LIMIT
    }
}
