/*
 * A recipe card that inflates view_recipe_tile, caches its child views once, then exposes setters
 * that fill them: name, rating, badge, creator, lock, new label, appliance icon, and the recipe
 * image loaded through GSImageLoaderManager. Styling matches the other list tiles: background
 * colour from a theme attribute, radius and elevation from dimensions, compat padding, and top and
 * bottom margins reapplied on every layout. Some setters build on text left by others, so
 * setRating and setDomainIcon should run before setLocked. Each setter changes only the views it
 * touches.
 */
package com.zensavo.modrecipes.ui.widget.tile;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.utils.accessibility.DoubleClickActionDelegate;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;

public class RecipeTile extends CardView {

    /**
     * In setBadge, NONE and a null value both lead to the star badge; only GOURMET shows the
     * gourmet image and marker line.
     */
    public enum BADGE_TYPE { NONE, GOURMET }

    private TextView mTvRecipeName;
    private ImageView mIvRecipe;
    private ImageView mIvCreator;
    private TextView mTvCreator;
    private TextView mTvNew;
    private View mViewLock;
    private TextView mTvRating;
    private AppCompatImageView mIvBadge;
    private View mGourmetMarker;
    private AppCompatImageView mIvRecipeDomain;
    private RelativeLayout mRlItemRecipesDomainBlock;

    public RecipeTile(Context context) {
        super(context);
        initView();
    }

    public RecipeTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecipeTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setRecipeName(String recipeName) {
        // A minimum of 0 lines and a maximum of Integer.MAX_VALUE leave the name's height
        // unconstrained.
        setRecipeName(recipeName, 0, Integer.MAX_VALUE);
    }

    public void setRecipeName(String recipeName, int minLines, int maxLines) {
        mTvRecipeName.setText(recipeName);
        mTvRecipeName.setMinLines(minLines);
        mTvRecipeName.setMaxLines(maxLines);
    }

    /**
     * The content description is replaced on every call, but the image only when getApplianceImage
     * returns a non-zero resource; on a zero result the icon from an earlier binding stays.
     */
    public void setDomainIcon(String applianceName) {
        mRlItemRecipesDomainBlock.setContentDescription(
                mRlItemRecipesDomainBlock.getContext().getString(R.string.recipes_appliance_label_accessibility,
                        mRlItemRecipesDomainBlock.getContext().getString(new RecipeApplianceUtils().getApplianceContentDescription(applianceName))));

        final int applianceImage = new RecipeApplianceUtils().getApplianceImage(applianceName);
        if (applianceImage != 0) {
            mIvRecipeDomain.setImageDrawable(ContextCompat.getDrawable(mIvRecipeDomain.getContext(), applianceImage));
        }
    }

    public void showApplianceInfo() {
        mRlItemRecipesDomainBlock.setVisibility(View.VISIBLE);
    }

    public void hideApplianceInfo() {
        mRlItemRecipesDomainBlock.setVisibility(View.GONE);
    }

    public void setRating(float rating) {
        mTvRating.setText(RecipesHelper.getRateLabel(rating));

        // The spoken text comes from getRatingForAccessibility with 5 as its last argument. It
        // replaces the short visible label for screen readers.
        String formattedRating = RecipesHelper.getRatingForAccessibility(mTvRating.getContext(), rating, 5);
        mTvRating.setContentDescription(formattedRating);
    }

    public void resetImagePlaceholder() {
        mIvRecipe.setImageResource(R.drawable.placeholder);
    }

    public void loadImage(String imageUrl) {
        GSImageLoaderManager.getInstance().loadImage(getContext(), mIvRecipe, imageUrl, Resolution.ResolutionType.QUARTER);
    }

    public void cancelImageLoading() {
        GSImageLoaderManager.getInstance().cancelLoad(mIvRecipe);
    }

    /**
     * When isTinted is true, the drawable is coloured with the theme's gs_accent_color_main;
     * otherwise the resource is shown with its own colours.
     */
    public void setCreatorImage(@DrawableRes int creatorImageResId, boolean isTinted) {
        if (isTinted) {
            mIvCreator.setImageDrawable(
                    CharteUtils.getTintedDrawable(
                            mIvCreator.getContext(),
                            creatorImageResId,
                            R.attr.gs_accent_color_main));
        } else {
            mIvCreator.setImageResource(creatorImageResId);
        }
    }

    public void setCreatorImage(String imageUrl) {
        GSImageLoaderManager.getInstance().loadImage(mIvCreator.getContext(), mIvCreator, imageUrl, Resolution.ResolutionType.QUARTER);
    }

    public void setCreatorName(String creatorName) {
        mTvCreator.setText(creatorName);
    }

    public void hideCreatorImageAndName() {
        mIvCreator.setVisibility(View.GONE);
        mTvCreator.setVisibility(View.GONE);
    }

    public void showNewLabel(boolean showNewLabel) {
        mTvNew.setVisibility(showNewLabel ? View.VISIBLE : View.GONE);
    }

    public void setLocked(boolean isLocked) {
        mViewLock.setVisibility(isLocked ? View.VISIBLE : View.GONE);

        if (isLocked) {
            // The lock label is prefixed to whatever descriptions the rating and domain block hold
            // at this moment, giving lock label, rating phrase and appliance label in that order.
            // Passing false leaves the current description as it is.
            String formattedLabel = mTvRating.getContext().getString(R.string.recipes_list_lock_label_accessibility)
                    + " " + mTvRating.getContentDescription() + " " + mRlItemRecipesDomainBlock.getContentDescription();
            mTvRating.setContentDescription(formattedLabel);
        }
    }

    public void setBadge(BADGE_TYPE badgeType) {
        // Comparing from the constant side keeps a null badgeType on the else branch instead of
        // throwing.
        if (BADGE_TYPE.GOURMET.equals(badgeType)) {
            mIvBadge.setImageDrawable(ContextCompat.getDrawable(mIvBadge.getContext(), R.drawable.ic_gourmet));
            mGourmetMarker.setVisibility(View.VISIBLE);
        } else {
            mIvBadge.setImageDrawable(ContextCompat.getDrawable(mIvBadge.getContext(), R.drawable.ic_star));
            mGourmetMarker.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int margin = getDimension(R.dimen.recipes_list_card_margin);
        // The cast needs the parent to supply MarginLayoutParams. Only the top and bottom margins
        // are overwritten on each pass.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) this.getLayoutParams();
        layoutParams.bottomMargin = margin;
        layoutParams.topMargin = margin;
        this.setLayoutParams(layoutParams);
    }

    private void initView() {
        // The children must be inflated before initViews looks them up. initViews must run before
        // any public setter, because every setter dereferences the cached views.
        inflate(getContext(), R.layout.view_recipe_tile, this);

        initViews();
        // The colour is resolved from a theme attribute, so it follows the theme of the context
        // the tile was created with.
        setCardBackgroundColor(CharteUtils.getColor(getContext(), R.attr.gs_background_color_main));
        setTileCornerRadius();
        setTileElevation();
        // Compat padding keeps the shadow inside the card's bounds, so the tile takes the same
        // size with or without native elevation.
        setUseCompatPadding(true);
        setAccessibility();
    }

    private void initViews() {
        mTvRecipeName = (TextView) findViewById(R.id.tv_item_recipes_recipe_name);
        mIvRecipe = (ImageView) findViewById(R.id.iv_item_recipes_recipe_image);
        mTvRating = (TextView) findViewById(R.id.tv_item_home_recipe_rate);
        mIvCreator = (ImageView) findViewById(R.id.iv_item_recipes_creator);
        mTvCreator = (TextView) findViewById(R.id.tv_item_recipes_creator);
        mTvNew = (TextView) findViewById(R.id.tv_item_recipes_new);
        mViewLock = findViewById(R.id.iv_item_recipes_lock);
        mIvBadge = (AppCompatImageView) findViewById(R.id.iv_item_home_recipe_rate_icon);
        mGourmetMarker = findViewById(R.id.v_line_gourmet);
        mIvRecipeDomain = (AppCompatImageView) findViewById(R.id.iv_item_recipes_domain);
        mRlItemRecipesDomainBlock = (RelativeLayout) findViewById(R.id.rl_item_recipes_domain_block);
    }

    private void setTileCornerRadius() {
        setRadius(getDimension(R.dimen.recipes_list_card_corner_radius));
    }

    private void setTileElevation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setCardElevation(getDimension(R.dimen.recipes_list_card_elevation));
        }
    }

    /**
     * getDimensionPixelOffset truncates to whole pixels, so a dimension of 8.7px becomes 8.
     */
    private int getDimension(int dimenResId) {
        return getResources().getDimensionPixelOffset(dimenResId);
    }

    private void setAccessibility() {
        // The delegate receives the go-to-detail hint text; how that text is presented is decided
        // in DoubleClickActionDelegate.
        ViewCompat.setAccessibilityDelegate(
                this,
                new DoubleClickActionDelegate(
                        getResources().getString(R.string.recipes_search_go_to_detail_accessibility_hint)));
    }
}
