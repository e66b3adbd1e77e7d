/*
 * Bare view holder for the feedback card; all wiring happens in
 * AppFeedbackAdapterModel.initViewHolder.
 */
package com.zensavo.cookeat.appfeedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderAppFeedback extends RecyclerView.ViewHolder {
    public ViewHolderAppFeedback(View pView) {
        super(pView);
    }
}
