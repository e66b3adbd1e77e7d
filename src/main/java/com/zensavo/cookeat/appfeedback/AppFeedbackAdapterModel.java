/*
 * Recycler list item model for an app feedback card, tagged with the APP_FEEDBACK type through the
 * inherited mType. initViewHolder tints the card's close icon with the theme's main content
 * colour. It wires that icon to dismiss the rating thumb and announce the dismissal through the
 * FeedbackManager singleton, then wraps the view in ViewHolderAppFeedback. Binding and recycling
 * need no per-item work.
 */
package com.zensavo.cookeat.appfeedback;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.modappfeedback.service.FeedbackManager;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick;

public class AppFeedbackAdapterModel extends AbsAdapterModel {
    public static final String APP_FEEDBACK = "APP_FEEDBACK";
    /**
     * Kept only to resolve the tinted close drawable against the current theme.
     */
    private Context mContext;

    public AppFeedbackAdapterModel(int pViewHolderLayout, OnAdapterItemClick pListener, Context pContext) {
        super(pViewHolderLayout, pListener);
        mType = APP_FEEDBACK;
        mContext = pContext;
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(View pView) {
        // The item layout must contain iv_thumbclose; otherwise findViewById returns null and the
        // next call fails.
        AppCompatImageView closeIv = pView.findViewById(R.id.iv_thumbclose);
        closeIv.setImageDrawable(CharteUtils.getTintedDrawable(mContext, R.drawable.btn_close, R.attr.gs_content_color_main));
        closeIv.setOnClickListener(v -> {
            // The thumb is dismissed first, and listeners are notified afterwards.
            FeedbackManager.getInstance().dismissRatingThumb();
            FeedbackManager.getInstance().notifyFeedBackDismissed();
        });
        return new ViewHolderAppFeedback(pView);
    }

    @Override
    public void configureViewHolder(RecyclerView.ViewHolder pViewHolder) {
        // Nothing to do here
    }

    @Override
    public void onViewHolderRecycled(RecyclerView.ViewHolder holder) {
        // Nothing to do here
    }
}
