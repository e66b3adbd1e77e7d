/*
 * Shows a list of news cards. setItems copies the beans into the adapter's own list and refreshes
 * it, and onCreateViewHolder inflates and sizes each card. onBindViewHolder passes the bean and
 * the current click listener to NewsBlockItemsViewHolder. Cards that are already bound keep the
 * listener they got when they were last bound.
 */
package com.zensavo.cookeat.inspiration.block.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.utils.ViewUtils;
import com.zensavo.modcore.component.CompatibilityUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsBlockItemsAdapter extends RecyclerView.Adapter<NewsBlockItemsViewHolder> {

    private static final float VIEW_PROPORTION_RATIO_PHONE = 0.7f;
    private static final float VIEW_PROPORTION_RATIO_TABLET = 0.32f;
    private static final int VIEW_MAX_WIDTH = 0;

    private List<NewsBlockItemsBean> mItems;
    private OnItemClickListener mOnItemClickListener;

    public NewsBlockItemsAdapter() {
        mItems = new ArrayList<>();
    }

    @Override public NewsBlockItemsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_list_news_block, parent, false);

        // Tablets get a ratio of 0.32 and phones 0.7; the ratio goes to ViewUtils with
        // VIEW_MAX_WIDTH before the holder is built.
        float proportionRatio = CompatibilityUtil.isTablet(parent.getContext())
            ? VIEW_PROPORTION_RATIO_TABLET
            : VIEW_PROPORTION_RATIO_PHONE;
        ViewUtils.setItemViewWidthProportional(itemView, parent, proportionRatio, VIEW_MAX_WIDTH);
        return new NewsBlockItemsViewHolder(itemView);
    }

    @Override public void onBindViewHolder(NewsBlockItemsViewHolder holder, int position) {
        NewsBlockItemsBean bean = mItems.get(position);
        // A null entry still counts in getItemCount but is not bound.
        if (bean != null) {
            holder.bind(bean, mOnItemClickListener);
        }
    }

    @Override public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override public int getItemCount() {
        return mItems.size();
    }

    @Override public void onViewRecycled(NewsBlockItemsViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any image still loading into this holder before the holder is reused for another
        // item.
        holder.recycle();
    }

    public void setItems(List<NewsBlockItemsBean> items) {
        // Copies the elements instead of keeping the caller's list, so later changes to that list
        // do not reach the adapter; a null argument throws from addAll after the old items are
        // already cleared.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * Called when a card is clicked, with the card view's context and the bean that was bound
         * to it.
         */
        void onItemClickListener(final Context context, final NewsBlockItemsBean bean);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
