/*
 * One kitchenware row: bind sets the name, picks the card background from a theme attribute
 * according to the item's selected state, starts an image load through the shared image loader and
 * forwards row clicks to the given listener. recycle cancels that image load when the adapter
 * reuses the row.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modrecipes.ui.R;

public class KitchenwareSelectionFilterViewHolder extends RecyclerView.ViewHolder {
    private final View mMainView;
    private final TextView mKitchenwareName;
    private final ImageView mKitchenwareImage;

    KitchenwareSelectionFilterViewHolder(View itemView) {
        super(itemView);
        mKitchenwareName = (TextView) itemView.findViewById(R.id.tv_kitchenware_name);
        mKitchenwareImage = (ImageView) itemView.findViewById(R.id.iv_kitchenware_image);
        mMainView = itemView.findViewById(R.id.cv_kitchenware);
    }

    /**
     * Called on every bind, so the background and click listener are reset each time and never
     * carry over from a previous item.
     */
    public void bind(KitchenwareSelectionFilterAdapterItem item, View.OnClickListener onClickListener) {
        mKitchenwareName.setText(item.getTranslatedName());
        TypedArray cardItemThemeStyle;

        if (item.isSelected()) {
            cardItemThemeStyle = itemView.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_selected});
        } else {
            cardItemThemeStyle = itemView.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_normal});
        }

        int cardItemStyleId = cardItemThemeStyle.getResourceId(0, 0);
        Drawable cardItemDrawable = ContextCompat.getDrawable(itemView.getContext(), cardItemStyleId);
        mMainView.setBackground(cardItemDrawable);
        // Released once the resource id has been read.
        cardItemThemeStyle.recycle();

        String imageUrl = item.getImageUrl();
        // Without a URL no load is started.
        if (imageUrl != null) {
            // The requested size is the view's current width and height passed through dpToPx.
            GSImageLoaderManager.getInstance().loadImageWithSize(itemView.getContext(), mKitchenwareImage,
                    imageUrl, ImageLoaderUtils.dpToPx(mKitchenwareImage.getWidth()),
                    ImageLoaderUtils.dpToPx(mKitchenwareImage.getHeight()));
        }
        // The wrapper tolerates a null listener and always reports the card view as the clicked
        // view.
        mMainView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(mMainView);
            }
        });
    }

    public void recycle() {
        GSImageLoaderManager.getInstance().cancelLoad(mKitchenwareImage);
    }
}
