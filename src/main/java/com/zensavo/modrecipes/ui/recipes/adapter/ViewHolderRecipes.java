/*
 * Binds a recipe model to a grid card. Views are looked up once in the constructor and reused on
 * every bind. hold() fills the overlay, title, appliance icon, rating, creator, new and lock
 * markers, cover image, badge and spoken description in one pass. recycle() cancels a pending
 * cover load. A recipes API instance, taken from Koin per holder, decides two things on each bind:
 * whether the appliance block shows, by the count of selected appliances, and whether creator info
 * shows, by the UGC switch in the module configuration.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.beans.get.RecipesBrand;
import com.zensavo.modrecipes.api.beans.get.RecipesCommunity;
import com.zensavo.modrecipes.api.beans.get.RecipesCreator;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipeType;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.core.MediaInformations;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class ViewHolderRecipes extends RecyclerView.ViewHolder {
    private View mRootView;
    private TextView mTvRecipeName;
    private ImageView mIvRecipe;
    private TextView mTvRating;
    private ImageView mIvCreator;
    private TextView mTvCreator;
    private TextView mTvNew;
    private View mViewLock;
    private View mGourmetMarker;
    private View mOverlayView;
    private ImageView mIvOverlay;
    private AppCompatImageView mIvBadge;
    private AppCompatImageView mIvRecipeDomain;
    private RelativeLayout mRlItemRecipesDomainBlock;

    /**
     * Resolved once when the holder is created. hold() reads the selected appliances and the
     * module configuration from it on every bind.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.<RecipesApi>get(RecipesApi.class);

    /**
     * Every id must exist in the item layout, otherwise the matching field is null and the first
     * setter that uses it throws.
     */
    public ViewHolderRecipes(View itemView) {
        super(itemView);
        mRootView = itemView;
        mTvRecipeName = mRootView.findViewById(R.id.tv_item_recipes_recipe_name);
        mIvRecipe = mRootView.findViewById(R.id.iv_item_recipes_recipe_image);
        mTvRating = mRootView.findViewById(R.id.tv_item_home_recipe_rate);
        mIvCreator = mRootView.findViewById(R.id.iv_item_recipes_creator);
        mTvCreator = mRootView.findViewById(R.id.tv_item_recipes_creator);
        mTvNew = mRootView.findViewById(R.id.tv_item_recipes_new);
        mViewLock = mRootView.findViewById(R.id.iv_item_recipes_lock);
        mGourmetMarker = mRootView.findViewById(R.id.v_line_gourmet);
        mOverlayView = mRootView.findViewById(R.id.cl_item_recipes_overlay);
        mIvOverlay = mRootView.findViewById(R.id.iv_item_recipes_overlay);
        mIvBadge = mRootView.findViewById(R.id.iv_item_home_recipe_rate_icon);
        mIvRecipeDomain = mRootView.findViewById(R.id.iv_item_recipes_domain);
        mRlItemRecipesDomainBlock = mRootView.findViewById(R.id.rl_item_recipes_domain_block);
    }

    /**
     * Runs for each bind of a position. The overlay gets the opacity_60p background only when it
     * is both shown and selected. For example, shouldShowOverlay false with isOverlaySelected true
     * gives a transparent background and a hidden overlay icon, though the icon still carries the
     * selected state.
     */
    void hold(final Context context, final RecipesRecipe viewModel, final boolean isNewLabelVisible, boolean isLocked, boolean shouldShowOverlay, boolean isOverlaySelected) {
        mOverlayView.setBackgroundColor(ContextCompat.getColor(context, isOverlaySelected && shouldShowOverlay ? R.color.opacity_60p : R.color.transparent));
        mIvOverlay.setVisibility(shouldShowOverlay ? View.VISIBLE : View.GONE);
        mIvOverlay.setSelected(isOverlaySelected);

        String title = viewModel.getTitle();
        setRecipeName(title);

        // getDomain() must not return null or this throws. The appliance block is shown or hidden
        // on every bind, so a recycled view never keeps it from a previous bind.
        String domainKey = viewModel.getDomain().getKey();
        // Two or more selected appliances plus a non-null key show the block and icon. One
        // appliance, or a null key, hides it.
        if (mRecipesApi.getSelectedAppliances().size() > 1 && domainKey != null) {
            showApplianceBlock();
            setDomainIcon(domainKey);
        } else {
            mRlItemRecipesDomainBlock.setVisibility(View.GONE);
        }

        RecipesCommunity communityTopRecipe = viewModel.getCommunityTopRecipe();
        // A recipe without community data counts as rated 0, and that same value is used for the
        // spoken rating.
        float rating = communityTopRecipe == null ? 0f : communityTopRecipe.getRating();
        setRating(rating);

        String creator = null;
        // creator stays null when UGC is disabled or the recipe has no type, and is then left out
        // of the content description.
        if (!mRecipesApi.getModuleConfiguration().isUgcEnabled()) {
            hideCreatorImageAndName();
        } else {
            RecipesRecipeType recipeType = viewModel.getRecipeType();
            if (recipeType != null) {
                RecipesBrand brand = viewModel.getBrand();
                // The key is matched ignoring case, so "ugc" also counts. Such recipes always get
                // the tinted default avatar, plus the nickname when a creator exists.
                if ("UGC".equalsIgnoreCase(recipeType.getKey())) {
                    RecipesCreator recipesCreator = viewModel.getCreator();
                    if (recipesCreator != null) {
                        creator = recipesCreator.getNickname();
                    }
                    setCreatorImage(R.drawable.ic_avatar);
                } else {
                    if (brand != null) {
                        creator = brand.getName();
                        List<RecipesResourceMedia> resources = brand.getResourceMedias();
                        if (resources != null && !resources.isEmpty()) {
                            // The first brand resource media is preferred over the thumbnail URL.
                            // If neither exists, no creator image is set in this bind.
                            setCreatorImage(resources.get(0).getMedia().getOriginal());
                        } else {
                            String thumbnailUrl = brand.getThumbnailUrl();
                            if (thumbnailUrl != null) {
                                setCreatorImage(thumbnailUrl);
                            }
                        }
                    }
                }

                // Called in both branches, so a null creator sets the name text to null.
                setCreatorName(creator);
            }
        }

        setNewLabelVisible(isNewLabelVisible);
        setLocked(isLocked);

        // The placeholder goes in before any load starts. It remains when the cover media is not
        // valid.
        mIvRecipe.setImageResource(R.drawable.placeholder);
        MediaInformations mediaInformations = MediaInformations.getCoverMediaInformations(viewModel.getResourceMedias());
        if (mediaInformations.isValid()) {
            String url = mediaInformations.getMediaThumbnailUri();
            // Every "thumb" in the thumbnail URL is replaced by the {size} token before loading at
            // quarter resolution. The media key is then stored as the image view's tag.
            GSImageLoaderManager.getInstance().loadImage(context, mIvRecipe, url.replace("thumb", "{size}"), Resolution.ResolutionType.QUARTER);
            mIvRecipe.setTag(mediaInformations.getMediaKey());
        }

        // A gourmet classification shows the marker line and swaps the rating badge icon from the
        // star to the gourmet icon.
        setBadge(ClassificationsHelper.isGourmetRecipe(viewModel) ? ViewHolderRecipes.BADGE_TYPE.GOURMET : ViewHolderRecipes.BADGE_TYPE.NONE);
        setAccessibility(title, rating, creator, domainKey, isLocked);
    }

    /**
     * A new delegate is installed on every bind, so the click action is announced with the
     * go-to-detail hint. The content description is rebuilt from this bind's title, rating, lock
     * state, appliance and creator.
     */
    private void setAccessibility(String title, float rating, String creator, String applianceKey, boolean isLocked) {
        Context context = mRootView.getContext();
        ViewCompat.setAccessibilityDelegate(mRootView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                CharSequence hint = context.getResources().getText(R.string.recipes_search_go_to_detail_accessibility_hint_android);
                AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(), hint);
                info.addAction(action);
            }
        });

        // The helper phrases the rating out of a maximum of 5.
        String accessibility = RecipesHelper.getRatingForAccessibility(context, rating, 5);

        // Only locked recipes add the lock label before the rating and the appliance label after
        // it. The appliance text is looked up from the same key that drives the domain icon.
        if (isLocked) {
            String applianceAccessibility = context.getString(
                    R.string.recipes_appliance_label_accessibility,
                    context.getString(new RecipeApplianceUtils().getApplianceContentDescription(applianceKey))
            );
            accessibility = context.getString(R.string.recipes_list_lock_label_accessibility)
                    + " " + accessibility + " " + applianceAccessibility;
        }

        // The string always ends with a space, and a creator adds another one. For example, title
        // "Soup", rating text "4 stars" and creator "Chef" give "Soup 4 stars  Chef".
        String contentDescription = title + " " + accessibility + " ";

        if (creator != null) {
            contentDescription += " " + creator;
        }

        mRootView.setContentDescription(contentDescription);
    }

    /**
     * Cancels only the cover image load, so a late result does not land in a rebound view. The
     * creator image load is not cancelled here.
     */
    void recycle() {
        GSImageLoaderManager.getInstance().cancelLoad(mIvRecipe);
    }

    private void setRecipeName(String recipeName) {
        mTvRecipeName.setText(recipeName);
    }

    /**
     * A key with no image gives resource id 0, which leaves the previous drawable in place.
     */
    private void setDomainIcon(@NonNull String applianceKey) {
        RecipeApplianceUtils applianceUtils = new RecipeApplianceUtils();
        int applianceIconId = applianceUtils.getApplianceImage(applianceKey);
        if (applianceIconId != 0) {
            mIvRecipeDomain.setImageDrawable(ContextCompat.getDrawable(mIvRecipeDomain.getContext(), applianceIconId));
        }
    }

    private void showApplianceBlock() {
        mRlItemRecipesDomainBlock.setVisibility(View.VISIBLE);
    }

    public void setRating(float rating) {
        String ratingLabel = RecipesHelper.getRateLabel(rating);
        mTvRating.setText(ratingLabel);
    }

    /**
     * Local drawables are tinted with the theme's gs_accent_color_main attribute.
     */
    private void setCreatorImage(@DrawableRes int rId) {
        mIvCreator.setImageDrawable(CharteUtils.getTintedDrawable(mIvCreator.getContext(),
                rId, R.attr.gs_accent_color_main));
    }


    /**
     * Remote creator images are loaded at the same quarter resolution as the cover.
     */
    private void setCreatorImage(String url) {
        GSImageLoaderManager.getInstance().loadImage(mIvCreator.getContext(), mIvCreator, url,
                Resolution.ResolutionType.QUARTER);
    }

    private void setCreatorName(String creatorName) {
        mTvCreator.setText(creatorName);
    }

    /**
     * Nothing in this class makes these views visible again, so once hidden they stay hidden for
     * the holder's lifetime.
     */
    private void hideCreatorImageAndName() {
        mIvCreator.setVisibility(View.GONE);
        mTvCreator.setVisibility(View.GONE);
    }

    private void setNewLabelVisible(boolean isNewLabelVisible) {
        mTvNew.setVisibility(isNewLabelVisible ? View.VISIBLE : View.GONE);
    }

    public void setLocked(boolean isLocked) {
        mViewLock.setVisibility(isLocked ? View.VISIBLE : View.GONE);
    }

    /**
     * Only GOURMET changes the row's look. NONE hides the marker and keeps the star icon.
     */
    public enum BADGE_TYPE {
        NONE, GOURMET
    }

    private void setBadge(BADGE_TYPE badgeType) {
        mGourmetMarker.setVisibility(BADGE_TYPE.GOURMET == badgeType ? View.VISIBLE : View.GONE);

        @DrawableRes int rId = BADGE_TYPE.GOURMET == badgeType ? R.drawable.ic_gourmet : R.drawable.ic_star;
        mIvBadge.setImageDrawable(ContextCompat.getDrawable(mIvBadge.getContext(), rId));
    }
}
