/*
 * Compound view for the tips block that holds the recipe's formatted tip, a warning banner, and
 * the user's note with its add or edit label. After the setters change text, manageDisplay hides
 * empty sections and picks the button label from whether a note is present. configureWarning shows
 * at most one warning, checking conditions in a fixed order and stopping at the first match.
 */
package com.zensavo.cookeat.recipe.detail.block.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zensavo.cookeat.R;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.RecipesApplianceCapacity;
import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;

import java.util.List;

/**
 * Custom block with the Recipe Tips.
 * Recipe tips are formatted from a string resource and displayed next to a tilde separator.
 */
public class TipsWidget extends FrameLayout {

    /**
     * Capacity quantity below which the low-capacity warning is shown: a selected capacity of 4
     * warns, 6 does not.
     */
    private static final int SELECTED_CAPACITY_MIN_LIMIT = 6;
    private LinearLayout mLinearLayoutTips;
    private TextView mTextViewAnnotationsContent;
    private TextView mTextViewAddAnnotation;
    private TipsWarningWidget mWarningWidget;
    private TextView mTipsContent;


    public TipsWidget(Context context) {
        super(context);
        initView();
    }

    public TipsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TipsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams")
        View view = inflate(getContext(), R.layout.view_recipe_detail_tips, null);

        ((TextView) view.findViewById(R.id.tv_recipe_detail_tips_title)).setText(getContext().getText(R.string.common_annotations_title_android));

        // Container of the formatted tip text; manageDisplay hides it whenever that text is empty.
        mLinearLayoutTips = (LinearLayout) view.findViewById(R.id.ll_recipe_detail_tips_tips_content);
        mTipsContent = (TextView) view.findViewById(R.id.tv_recipe_detail_tips_tips);
        mTextViewAnnotationsContent = (TextView) view.findViewById(R.id.tv_recipe_detail_annotations_content);
        mTextViewAddAnnotation = (TextView) view.findViewById(R.id.tv_add_user_annotation);
        TextView tvSeparator = (TextView) view.findViewById(R.id.tv_recipe_detail_tips_separator);
        mWarningWidget = (TipsWarningWidget) view.findViewById(R.id.fl_recipe_detail_warning_widget);

        addView(view);

        // Tilde separator, set from its HTML entity
        tvSeparator.setText(Html.fromHtml("&#126;"));
    }

    public String getUserAnnotationContent() {
        return mTextViewAnnotationsContent.getText().toString();
    }

    public void setUserAnnotationContent(String userAnnotationContent) {
        mTextViewAnnotationsContent.setText(userAnnotationContent);
        manageDisplay();
    }

    public void setTipsContent(@Nullable String tips) {
        // A null tip leaves the text empty, so the tips container is hidden; otherwise the tip is
        // inserted into a format string.
        String content = tips == null ? null : getContext().getString(R.string.common_annotations_tips_format_android, tips);
        mTipsContent.setText(content);

        if (content != null) {
            // Double quotes are stripped only from the copy used as the accessibility description;
            // the visible text keeps them.
            mTipsContent.setContentDescription(content.replace("\"", ""));
        }

        manageDisplay();
    }

    public void configureWarning(List<RecipesKitchenware> recipeKitchenwareList, List<RecipesStep> steps, @Nullable Appliance appliance, boolean isUgc) {
        // Priority order: first a recipe kitchenware whose key matches one of the configured ids,
        // ignoring case. Next, for user-generated recipes, any step with no type; then a smart
        // recipe for the appliance's group; then a selected capacity below the limit. Steps must
        // be non-null when isUgc is true, since that loop iterates them.
        final String[] applianceIds = mWarningWidget.getContext().getResources().getStringArray(R.array.specific_kitchen_wares_ids);

        if (applianceIds.length > 0 && recipeKitchenwareList != null && !recipeKitchenwareList.isEmpty()) {

            // Check whether the recipe uses at least one specific kitchenware
            for (String applianceId : applianceIds) {
                for (RecipesKitchenware recipeKitchenware : recipeKitchenwareList) {
                    if (recipeKitchenware != null) {
                        if (recipeKitchenware.getKey() != null && recipeKitchenware.getKey().equalsIgnoreCase(applianceId)) {
                            mWarningWidget.setWarningDescription(TipsWarningWidget.WarningType.SPECIFIC_KITCHEN_WARES);
                            mWarningWidget.setVisibility(VISIBLE);
                            return;
                        }
                    }
                }
            }
        }

        if (isUgc) {
            for (RecipesStep calculationStep : steps) {
                if (calculationStep.getType() == null) {
                    mWarningWidget.setWarningDescription(TipsWarningWidget.WarningType.UGC_WITHOUT_BINARY);
                    mWarningWidget.setVisibility(VISIBLE);
                    return;
                }
            }
        }

        // A null appliance passes a null group id to the smart recipe check.
        if (RecipesHelper.isSmartRecipe(steps, appliance == null ? null : appliance.getGroupId())) {
            mWarningWidget.setWarningDescription(TipsWarningWidget.WarningType.SMART_RECIPE);
            mWarningWidget.setVisibility(VISIBLE);
            return;
        }

        if (appliance != null) {
            RecipesApplianceCapacity selectedCapacity = appliance.getSelectedCapacity();
            if (selectedCapacity != null && selectedCapacity.getQuantity() < SELECTED_CAPACITY_MIN_LIMIT) {
                mWarningWidget.setWarningDescription(TipsWarningWidget.WarningType.CAPACITY_LOWER_THAN_MIN_LIMIT);
                mWarningWidget.setVisibility(VISIBLE);
                return;
            }
        }

        // Only the no-warning path reaches manageDisplay; every early return leaves the other
        // sections' visibility as it was.
        mWarningWidget.setVisibility(GONE);
        manageDisplay();
    }

    private void manageDisplay() {
        // Text is read back from the views, so a null set earlier counts as empty.
        if (TextUtils.isEmpty(mTipsContent.getText().toString())) {
            mLinearLayoutTips.setVisibility(View.GONE);
        } else {
            mLinearLayoutTips.setVisibility(View.VISIBLE);
        }

        // An empty note hides its text view and offers adding a note; any text shows it and offers
        // editing.
        if (TextUtils.isEmpty(mTextViewAnnotationsContent.getText().toString())) {
            mTextViewAnnotationsContent.setVisibility(View.GONE);
            mTextViewAddAnnotation.setText(R.string.common_annotations_add_personal_note_button_android);
        } else {
            mTextViewAnnotationsContent.setVisibility(View.VISIBLE);
            mTextViewAddAnnotation.setText(R.string.common_annotations_edit_personal_note_button_android);
        }
    }
}
