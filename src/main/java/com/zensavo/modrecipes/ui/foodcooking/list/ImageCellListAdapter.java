/*
 * Shows a list of image-and-title cells and forwards taps to the listener given at construction.
 * Each bind resets the image to a placeholder and starts a load through GSImageLoaderManager.
 * onViewRecycled cancels that load so a finished request cannot land in a view now showing another
 * item. setItems replaces the whole list.
 */
package com.zensavo.modrecipes.ui.foodcooking.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ImageCellListAdapter extends RecyclerView.Adapter<ImageCellListAdapter.ViewHolderItem> {

    public interface OnItemClickListener {
        void onItemClickListener(ImageCellItem item);
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Owned by the adapter; setItems copies elements into it rather than keeping the caller's
     * list.
     */
    private List<ImageCellItem> mItems;

    public ImageCellListAdapter(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        mItems = new ArrayList<>();
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pack_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        ImageCellItem item = mItems.get(position);
        // A null entry is skipped, so that position keeps whatever the holder showed before.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public void onViewRecycled(ViewHolderItem holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<ImageCellItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same layout.
        return 0;
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvTitle;

        ViewHolderItem(View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.iv_pack_image);
            tvTitle = itemView.findViewById(R.id.tv_pack_name);
        }

        void bind(final ImageCellItem item) {
            String title = item.getTitle();

            // A null title is written as "" so a recycled cell does not keep the previous item's
            // title.
            if (title != null) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("");
            }
            itemView.setOnClickListener(v -> {
                // The listener is checked at click time, so a null listener makes taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(item);
                }
            });

            // The placeholder is set before loading so a reused cell never shows the previous
            // image, and it stays when the URL is null.
            ivImage.setImageResource(R.drawable.illu_filters_smartphone);
            String url = item.getImageUrl();
            if (url != null) {
                // Every "/original/" segment becomes the "/{size}/" template, e.g.
                // ".../original/a.jpg" turns into ".../{size}/a.jpg", loaded at HALF resolution.
                url = url.replace("/original/", "/{size}/");
                GSImageLoaderManager.getInstance().loadImage(itemView.getContext(),
                        ivImage,
                        url,
                        Resolution.ResolutionType.HALF);
            }
        }

        /**
         * Called from onViewRecycled to stop a pending load for this cell's image view.
         */
        void recycle() {
            GSImageLoaderManager.getInstance().cancelLoad(ivImage);
        }
    }
}
