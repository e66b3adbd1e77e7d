/*
 * Feeds a RecyclerView with recipe-search cards that all share one layout and one holder type.
 * setRecipeFilterItems copies the given items and tells the RecyclerView to rebind all rows.
 * onBindViewHolder hands each item and the listener to bind. bind resets the card to its layout
 * defaults, fills title, icon and pack image from the card type, then applies a colour background
 * if the item asks for one. Clicks report the bound item to the listener from the constructor,
 * which bind checks for null. getItemSpan exposes each item's stored span through
 * SpannableAdapter.
 */
package com.zensavo.modrecipes.ui.search.home.adapter.recipes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modrecipes.api.utils.StringUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;
import com.zensavo.modrecipes.ui.search.home.adapter.SpannableAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecipesSearchAdapter extends RecyclerView.Adapter<RecipesSearchAdapter.RecipesSearchViewHolder>
        implements SpannableAdapter {

    private final List<RecipeFilterItem> mRecipeFilterItems = new ArrayList<>();

    /**
     * May be null; the click handler set in bind checks it before each call.
     */
    private final RecipeFilterItemListener mRecipeFilterItemListener;

    /**
     * Recipe filter item could be clicked.
     */
    public interface RecipeFilterItemListener {
        /**
         * Callback for filter/recipe search.
         *
         * @param selectedDevice device selected to fulfill the search
         */
        void onRecipeFilterItemClick(RecipeFilterItem selectedDevice);
    }

    public RecipesSearchAdapter(RecipeFilterItemListener recipeFilterItemListener) {
        mRecipeFilterItemListener = recipeFilterItemListener;
    }

    /**
     * The items are copied, so later edits to the caller's list have no effect until this is
     * called again.
     */
    public void setRecipeFilterItems(List<RecipeFilterItem> recipeFilterItems) {
        mRecipeFilterItems.clear();
        mRecipeFilterItems.addAll(recipeFilterItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemSpan(int position) {
        // Returns whatever was last set on the item with setSpan, or 0 if it was never set.
        return mRecipeFilterItems.get(position).getSpan();
    }

    @Override
    public RecipesSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        View recipeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_home_recipe, parent, false);
        return new RecipesSearchViewHolder(recipeView);
    }

    @Override
    public void onBindViewHolder(RecipesSearchViewHolder holder, int position) {
        holder.bind(mRecipeFilterItems.get(position), mRecipeFilterItemListener);
    }

    @Override
    public int getItemCount() {
        return mRecipeFilterItems.size();
    }

    class RecipesSearchViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivBackground;
        private ImageView ivBackgroundIcon;
        private TextView tvTitle;
        /**
         * The drawable and background as inflated from the layout are captured once here, so bind
         * can restore them each time the holder is reused.
         */
        private final Drawable defaultImage;
        private final Drawable defaultBackground;

        RecipesSearchViewHolder(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(R.id.iv_item_background);
            ivBackgroundIcon = itemView.findViewById(R.id.iv_item_background_icon);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            defaultImage = ivBackground.getDrawable();
            defaultBackground = ivBackground.getBackground();
        }

        void bind(final RecipeFilterItem item, final RecipeFilterItemListener listener) {
            String itemTitle = "";
            int itemIcon = 0;
            Context context = itemView.getContext();
            // Restoring the defaults first removes a pack image or a colour background left by an
            // earlier item bound to this holder.
            ivBackground.setImageDrawable(defaultImage);
            ivBackground.setBackground(defaultBackground);
            switch (item.getCardType()) {
                case APPLIANCE:
                    String applianceTag = item.getTag();
                    // APPLIANCE shows an icon chosen by tag and a title formatted around the
                    // appliance name; if the tag has no content-description resource (id 0), an
                    // empty name goes into the formatted title.
                    itemIcon = new RecipeApplianceUtils().getApplianceImage(applianceTag);
                    RecipeApplianceUtils applianceUtils = new RecipeApplianceUtils();
                    int applianceContentDescription = applianceUtils.getApplianceContentDescription(applianceTag);
                    String applianceName = (applianceContentDescription != 0) ? itemView.getContext().getString(applianceContentDescription) : "";
                    itemTitle = itemView.getContext().getString(R.string.recipes_search_home_recipe_filter_item, applianceName);
                    break;
                case PACK:
                    String packTag = item.getTag();
                    applianceUtils = new RecipeApplianceUtils();
                    // PACK uses the same name lookup but sets no icon, so itemIcon stays 0 and the
                    // icon view is hidden further down.
                    int packContentDescription = applianceUtils.getApplianceContentDescription(packTag);
                    applianceName = (packContentDescription != 0) ? context.getString(packContentDescription) : "";
                    itemTitle = context.getString(R.string.recipes_search_home_pack, applianceName);
                    // Only PACK cards load a background image into ivBackground; the other card
                    // types keep the default set at the start of bind.
                    int packBackgroundId = getPackBackgroundResId(packTag);
                    GSImageLoaderManager.getInstance().loadResource(context, ivBackground, packBackgroundId);
                    break;
                case COMMUNITY:
                    // COMMUNITY and FILTERS use fixed icons and titles and ignore the item's tag.
                    itemIcon = R.drawable.ic_communaute;
                    itemTitle = context.getString(R.string.recipes_search_home_ugc);
                    break;
                case FILTERS:
                    itemIcon = R.drawable.ic_filter;
                    itemTitle = context.getString(R.string.recipes_search_home_filters);
                    break;
                default:
                    itemTitle = item.getDescription();
                    break;
            }

            tvTitle.setText(StringUtils.boldSecondLine(itemTitle));
            // An icon id of 0 means no icon was chosen; setting GONE keeps an icon from a previous
            // bind from showing and frees its space.
            if (itemIcon != 0) {
                ivBackgroundIcon.setVisibility(View.VISIBLE);
                GSImageLoaderManager.getInstance().loadResource(context, ivBackgroundIcon, itemIcon);
            } else {
                ivBackgroundIcon.setVisibility(View.GONE);
            }
            // For colour backgrounds the image and tint are cleared first, so an image from an
            // earlier bind does not cover the colour. DRAWABLE items keep what was set above.
            if (item.getBackgroundType() != RecipeFilterItem.BACKGROUND_TYPE.DRAWABLE) {
                ivBackground.clearColorFilter();
                ivBackground.setImageDrawable(null);
                ivBackground.setBackgroundColor(CharteUtils.getColor(context, item.getBackgroundType().getResourceId()));
            }

            // The listener is replaced on every bind, so a reused view reports the item it now
            // shows.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRecipeFilterItemClick(item);
                }
            });
        }

        /**
         * The image representation of a pack differs according to the device.
         *
         * @param packTag pack tag
         * @return Illustration representing the pack
         */
        private int getPackBackgroundResId(String packTag) {
            // A String switch throws on a null tag; PRO_COP and PRO_CAK share one image, and any
            // tag not listed falls back to the generic filters illustration.
            switch (packTag) {
                case "PRO_COM":
                    return R.drawable.img_companion;
                case "PRO_COO":
                    return R.drawable.img_cookeo;
                case "PRO_AUT":
                    return R.drawable.img_autocuiseur;
                case "PRO_OPG":
                    return R.drawable.img_optigrill;
                case "PRO_COP":
                case "PRO_CAK":
                    return R.drawable.img_cookingconnect_cakefactory;
                case "PRO_ACT":
                    return R.drawable.img_actifry;
                case "PRO_STE":
                    return R.drawable.img_steamup;
                default:
                    return R.drawable.illu_filters_smartphone;
            }
        }
    }

}
