/*
 * Footer row under the steps, holding share buttons and a report link. The constructor finds the
 * views and, in initViews, gives each share button an accessibility label, a click handler that
 * passes its share type to the footer listener, and one shared tint list. The handlers read the
 * listener field at click time, so they reach whichever listener bindData stored last. bindData
 * also decides whether the report and share rows show.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

/**
 * {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} for the footer in Step By Step mode.
 */

public class StepFooterViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout mLlReportRecipe;
    private LinearLayout mLlShareRecipe;

    private ImageView mBtShareRecipeFacebook;
    private ImageView mBtShareRecipeMail;
    private ImageView mBtShareRecipeOthers;

    /**
     * Null until bindData runs, and reassigned on each bind.
     */
    private StepsAdapter.StepsFooterOnClickListener mStepsFooterOnClickListener;

    /**
     * Create a new {@link StepFooterViewHolder}.
     *
     * @param itemView The item card.
     */
    public StepFooterViewHolder(View itemView) {
        super(itemView);
        mBtShareRecipeFacebook = itemView.findViewById(R.id.bt_sbs_footer_share_facebook);
        mBtShareRecipeMail = itemView.findViewById(R.id.bt_sbs_footer_share_mail);
        mBtShareRecipeOthers = itemView.findViewById(R.id.bt_sbs_footer_share_others);
        mLlReportRecipe = itemView.findViewById(R.id.ll_sbs_footer_report);
        mLlShareRecipe = itemView.findViewById(R.id.ll_sbs_footer_share);

        initViews(itemView);
    }

    /**
     * Initialize the views content.
     *
     * @param itemView The item card view.
     */
    private void initViews(View itemView) {
        mBtShareRecipeFacebook.setContentDescription(itemView.getContext().getString(R.string.recipes_detail_sbs_footer_share_facebook_accessibility));
        // Each lambda forwards a fixed share type: FACEBOOK here, MAIL and OTHERS for the next two
        // buttons.
        mBtShareRecipeFacebook.setOnClickListener(v -> mStepsFooterOnClickListener.onShareRecipeClicked(StepsAdapter.StepsFooterOnClickListener.ShareRecipeTypes.FACEBOOK));

        mBtShareRecipeMail.setContentDescription(itemView.getContext().getString(R.string.recipes_detail_sbs_footer_share_email_accessibility));
        mBtShareRecipeMail.setOnClickListener(v -> mStepsFooterOnClickListener.onShareRecipeClicked(StepsAdapter.StepsFooterOnClickListener.ShareRecipeTypes.MAIL));

        mBtShareRecipeOthers.setContentDescription(itemView.getContext().getString(R.string.recipes_detail_sbs_footer_share_other_accessibility));
        mBtShareRecipeOthers.setOnClickListener(v -> mStepsFooterOnClickListener.onShareRecipeClicked(StepsAdapter.StepsFooterOnClickListener.ShareRecipeTypes.OTHERS));

        // The report link forwards to the same listener as the share buttons, with no argument.
        mLlReportRecipe.setOnClickListener(v -> mStepsFooterOnClickListener.onReportRecipeClicked());

        //Colorize the share buttons
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},  // pressed
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{}                               // enabled
        };

        // Colors pair with the state specs above by position. ColorStateList picks the first spec
        // that matches, and the empty spec matches every state, so it must stay last. A pressed
        // button gets the medium accent, a disabled one the light accent, and any other the main
        // accent.
        int[] colors = new int[]{
                CharteUtils.getColor(mBtShareRecipeFacebook.getContext(), R.attr.gs_accent_color_medium),
                CharteUtils.getColor(mBtShareRecipeFacebook.getContext(), R.attr.gs_accent_color_light),
                CharteUtils.getColor(mBtShareRecipeFacebook.getContext(), R.attr.gs_accent_color_main)
        };
        // One list serves all three share buttons, since they use the same colors.
        final ColorStateList stateList = new ColorStateList(states, colors);

        ImageViewCompat.setImageTintList(mBtShareRecipeFacebook, stateList);
        ImageViewCompat.setImageTintList(mBtShareRecipeMail, stateList);
        ImageViewCompat.setImageTintList(mBtShareRecipeOthers, stateList);

    }

    /**
     * Bind data to the view holder.
     *
     * @param listener    The listener.
     * @param displayReport True if report should be displayed.
     * @param displayShare  True if sharing should be displayed.
     */
    void bindData(StepsAdapter.StepsFooterOnClickListener listener,
                  boolean displayReport,
                  boolean displayShare) {

        mStepsFooterOnClickListener = listener;

        // Only switches the report row to visible; with false, its current visibility is left as
        // it is.
        if (displayReport) {
            mLlReportRecipe.setVisibility(View.VISIBLE);
        }

        // Only hides the share row; passing true does not make a hidden row visible again.
        if (!displayShare) {
            mLlShareRecipe.setVisibility(View.GONE);
        }
    }
}
