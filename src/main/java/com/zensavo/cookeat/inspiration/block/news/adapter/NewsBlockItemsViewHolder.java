/*
 * Binds one news bean to its card views. It toggles the play and upgrade icons, picks where the
 * image comes from, sets the title and attaches a click handler that forwards to the adapter's
 * listener. recycle cancels the image load.
 */
package com.zensavo.cookeat.inspiration.block.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;

public class NewsBlockItemsViewHolder extends RecyclerView.ViewHolder {

    private ImageView mIvNewsImage;
    private TextView mTvNewsTitle;
    private ImageView mIvNewsPlay;
    private ImageView mIvNewsShouldUpgrade;

    NewsBlockItemsViewHolder(View itemView) {
        super(itemView);
        mIvNewsImage = ((ImageView) itemView.findViewById(R.id.iv_block_news_item_main));
        mTvNewsTitle = ((TextView) itemView.findViewById(R.id.tv_block_news_item_title));
        mIvNewsPlay = ((ImageView) itemView.findViewById(R.id.iv_block_news_item_play));
        mIvNewsShouldUpgrade = ((ImageView) itemView.findViewById(R.id.iv_block_news_item_should_upgrade));
    }

    void bind(final NewsBlockItemsBean bean, final NewsBlockItemsAdapter.OnItemClickListener onItemClickListener) {
        final Context context = itemView.getContext();

        // Visibility is set both ways on every bind because a recycled holder keeps the state of
        // its previous item.
        mIvNewsPlay.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);

        mIvNewsShouldUpgrade.setVisibility(bean.isShouldUpgrade() ? View.VISIBLE : View.GONE);

        if (bean.isShouldUpgrade()) {
            // Upgrade cards always show the bundled drawable and ignore any image URL.
            GSImageLoaderManager.getInstance().loadResource(context, mIvNewsImage, R.drawable.img_news_should_upgrade);
        } else {
            // With a null URL no load starts, so the image view keeps whatever it already shows.
            if (null != bean.getImageUrl()) {
                GSImageLoaderManager.getInstance().loadImage(context, mIvNewsImage, bean.getImageUrl(), Resolution.ResolutionType.QUARTER);
            }
        }

        mTvNewsTitle.setText(bean.getTitle());
        // Each bind replaces the previous click handler, and the listener is checked for null only
        // when a click happens.
        itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClickListener(context, bean);
            }
        });
    }

    void recycle() {
        GSImageLoaderManager.getInstance().cancelLoad(mIvNewsImage);
    }
}
