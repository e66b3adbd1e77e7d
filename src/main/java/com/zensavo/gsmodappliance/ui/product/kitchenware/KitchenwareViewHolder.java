/*
 * Binds one kitchenware card: its translated name, a background taken from the theme by selection
 * state, and an image from the first media entry sized to that media's aspect ratio. Tapping the
 * card flips the item's selection and then calls the listener, which is the adapter's rebind
 * callback.
 */
package com.zensavo.gsmodappliance.ui.product.kitchenware;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias;
import com.zensavo.gsmodappliance.ui.base.OnKitchenwareSelectionListener;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;

import io.realm.RealmList;

public class KitchenwareViewHolder extends RecyclerView.ViewHolder {
    private final TextView mKitchenwareName;
    private final ImageView mKitchenwareImage;
    private final View mMainView;

    KitchenwareViewHolder(View itemView) {
        super(itemView);
        mKitchenwareName = itemView.findViewById(R.id.tv_kitchenware_name);
        mKitchenwareImage = itemView.findViewById(R.id.iv_kitchenware_image);
        mMainView = itemView.findViewById(R.id.cv_kitchenware);
    }

    public void bind(KitchenwareAdapterItem item, OnKitchenwareSelectionListener onKitchenwareSelectionListener) {
        final Kitchenware kitchenware = item.getKitchenware();

        mKitchenwareName.setText(kitchenware.getTranslatedName());

        // Choose the card background corresponding to selection
        TypedArray ta;
        // Both attributes resolve through the context's theme, so the drawable comes from
        // whichever theme is applied.
        if (item.isSelected()) {
            ta = itemView.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_selected});
        } else {
            ta = itemView.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_normal});
        }
        int faIndex = 0;
        // Index 0 is the only attribute requested; an unresolved attribute yields resource id 0.
        int cardResId = ta.getResourceId(faIndex, 0);
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), cardResId);
        mMainView.setBackground(drawable);
        // The TypedArray has to be recycled after use, and it is fully read before this point.
        ta.recycle();

        RealmList<KitchenwareMedias> media = kitchenware.getMedias();
        if (media != null && !media.isEmpty()) {
            KitchenwareMedia kitchenwareMedia = media.first().getMedia();
            // Every "/original/" segment in the URL is replaced by the "{size}" token before the
            // URL goes to the image loader.
            String imageUrl = kitchenwareMedia.getOriginal().replace("/original/", "/{size}/");

            // Height over width of the source image; for example metadata 300 high by 600 wide
            // gives 0.5, so a width of 100 yields a requested height of 50 before dpToPx.
            float ratio = ((float) kitchenwareMedia.getMetadata().getHeight()) / ((float) kitchenwareMedia.getMetadata().getWidth());
            float width = mKitchenwareImage.getResources().getDimension(R.dimen.kitchenware_imageview_size);
            float height = width * ratio;

            GSImageLoaderManager.getInstance().loadImageWithSize(itemView.getContext(), mKitchenwareImage, imageUrl, ImageLoaderUtils.dpToPx(width), ImageLoaderUtils.dpToPx(height));
        }

        // The click listener is replaced on each bind, so a recycled holder always toggles the
        // item it last bound.
        mMainView.setOnClickListener(v -> {
            if (onKitchenwareSelectionListener != null) {
                // The item is flipped before the listener runs, so the adapter sees the new state
                // when it rebinds and checks for changes.
                item.setSelected(!item.isSelected());
                onKitchenwareSelectionListener.onKitchenwareSelected();
            }
        });
    }

    /**
     * Called from the adapter's onViewRecycled to cancel image loading into this view before the
     * holder is reused.
     */
    public void recycle() {
        GSImageLoaderManager.getInstance().cancelLoad(mKitchenwareImage);
    }
}
