/*
 * A card that shows a recipe's rating and comment count, each with its own accessibility
 * description. Every constructor inflates the content layout and adds it as the card's child.
 * setRate and setCommentsCount then fill the two text views.
 */
package com.zensavo.modrecipes.ui.recipe.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.ui.R;

public class CVRateComments extends CardView {

    /**
     * Upper bound of the rating scale, passed to the accessibility text so a rate is described
     * against it.
     */
    public static final int MAX_RATING = 5;

    private TextView mTvRate;
    private TextView mTvCommentsCount;

    public CVRateComments(Context context) {
        super(context);
        initView();
    }


    public CVRateComments(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CVRateComments(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflated with no parent and then added, so the card's default child layout params apply
        // instead of any declared on the layout root.
        View child = View.inflate(getContext(), R.layout.content_rate_comments_button, null);
        mTvRate = (TextView) child.findViewById(R.id.tv_recipe_detail_rate);
        mTvCommentsCount = (TextView) child.findViewById(R.id.tv_recipe_detail_comments);
        addView(child);
    }

    public void setRate(final float floatRate) {
        // The visible label and the spoken description are built separately from the same float
        // rate.
        mTvRate.setText(RecipesHelper.getRatingLabel(getContext(), floatRate));
        mTvRate.setContentDescription(RecipesHelper.getRatingForAccessibility(getContext(), floatRate, MAX_RATING));
    }

    public void setCommentsCount(int commentsCount) {
        // Counts above 99 show a fixed over-limit string: 100 shows that string, while 99 shows
        // "99" and is described with the count-formatted accessibility text.
        if (commentsCount > 99) {
            mTvCommentsCount.setText(getContext().getString(R.string.recipes_detail_comments_count_over_limit));
            mTvCommentsCount.setContentDescription(getContext().getString(R.string.recipes_detail_comments_count_over_limit_accessibility));
        } else {
            mTvCommentsCount.setText(String.valueOf(commentsCount));
            mTvCommentsCount.setContentDescription(getContext().getString(R.string.recipes_detail_comments_count_accessibility, commentsCount));
        }
    }
}
