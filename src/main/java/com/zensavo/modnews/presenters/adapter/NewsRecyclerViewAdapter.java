/*
 * Shows up to a fixed number of news as grid tiles, each with title, image, and a YouTube play
 * icon or upgrade logo when the news calls for them. setNewsList copies the first maxSize items,
 * so later additions or removals in the caller's list do not reach the adapter. A tap goes to the
 * registered listener with the news and the tile's current position.
 */
package com.zensavo.modnews.presenters.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zensavo.modnews.NewsUtils;
import com.zensavo.modnews.R;
import com.zensavo.modnews.beans.NewsObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * News grid: at most maxSize tiles; with biggerOddLast, an odd last tile takes the whole row.
 */
public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsRecyclerViewAdapter.NewsViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(NewsObjects object, int position);
    }

    private final int mMaxSize;
    private final boolean mBiggerOddLast;
    private List<NewsObjects> mNews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public NewsRecyclerViewAdapter(List<NewsObjects> news, int maxSize, boolean biggerOddLast) {
        mMaxSize = maxSize;
        mBiggerOddLast = biggerOddLast;
        setNewsList(news);
    }

    public void setNewsList(List<NewsObjects> news) {
        // Math.min keeps subList in range: with 3 news and maxSize 6 all 3 are kept, with 10 news
        // only the first 6; a maxSize of 0 gives an empty grid.
        mNews = new ArrayList<>(news.subList(0, Math.min(news.size(), mMaxSize)));
    }

    public void setOnMenuItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        final NewsObjects news = mNews.get(position);

        holder.title.setText(news.getTitle());
        holder.youtubeIcon.setVisibility(news.isYoutubeVideo() ? View.VISIBLE : View.GONE);
        holder.shouldUpgradeLogo.setVisibility(news.getType() == NewsObjects.NEWS_TYPE.SHOULD_UPGRADE ? View.VISIBLE : View.GONE);
        NewsUtils.displayImageFromMedias(holder.itemView.getContext(), holder.image, news);

        final ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Full span only applies under a StaggeredGridLayoutManager: with 5 tiles and
        // biggerOddLast, position 4 fills the whole row, with 4 tiles none does. The flag is set
        // on every bind, true or false, because holders are recycled between positions.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(
                    mBiggerOddLast && mNews.size() % 2 == 1 && position == mNews.size() - 1);
        }

        // The listener is read at tap time, so one set after binding still applies;
        // getAdapterPosition gives the position at tap time, which can differ from the bound one
        // once items move.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(news, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView youtubeIcon;
        final ImageView shouldUpgradeLogo;
        final TextView title;

        NewsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_news);
            youtubeIcon = itemView.findViewById(R.id.iv_item_news_youtube_play_icon);
            shouldUpgradeLogo = itemView.findViewById(R.id.iv_item_news_should_upgrade_logo);
            title = itemView.findViewById(R.id.tv_item_news_title);
        }
    }
}
