/*
 * Turns an integer difficulty into a localized label such as a lowercased easy, medium or hard
 * word inside a format string. Each constructor calls initView, which inflates the inner layout,
 * keeps its text view and adds it as the only child. setDifficultyDescription then sorts the value
 * into a band, or hides the inner root when no band applies.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.difficulty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensavo.modrecipes.ui.R;

public class DifficultyWidget extends FrameLayout {
    private TextView mTvDifficulty;
    private View mRootView;

    public DifficultyWidget(Context context) {
        super(context);
        initView();
    }

    public DifficultyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DifficultyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent and attached by addView below, so mRootView is the view that the
        // hide branches act on.
        mRootView = inflate(getContext(), R.layout.view_recipe_detail_difficulty, null);
        mTvDifficulty = (TextView) mRootView.findViewById(R.id.tv_recipe_detail_difficulty);
        addView(mRootView);
    }

    public void setDifficultyDescription(int difficulty) {

        if (difficulty == -1) {
            mRootView.setVisibility(View.GONE);
        } else {
            String strDifficulty;

            // Bands are 1 to 25 easy, 26 to 50 medium and above 50 hard. For example, 30 selects
            // the medium title, lowercases it and inserts it into the block label format.
            if (difficulty > 0 && difficulty <= 25) {
                strDifficulty = getContext().getString(R.string.recipes_filters_difficulty_easy_title).toLowerCase();
            } else if (difficulty > 25 && difficulty <= 50) {
                strDifficulty = getContext().getString(R.string.recipes_filters_difficulty_medium_title).toLowerCase();
            } else if (difficulty > 50) {
                strDifficulty = getContext().getString(R.string.recipes_filters_difficulty_hard_title).toLowerCase();
            } else {
                // Zero and negatives other than -1 end here and are hidden in the same way as -1.
                mRootView.setVisibility(View.GONE);
                return;
            }
            mTvDifficulty.setText(getContext().getString(R.string.recipes_detail_difficulty_block_label, strDifficulty));
        }
    }
}
