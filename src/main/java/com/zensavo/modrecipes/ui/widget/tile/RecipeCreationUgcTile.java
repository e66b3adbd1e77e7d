/*
 * A card tile that inflates view_recipe_ugc_tile into itself and styles itself from dimension
 * resources: corner radius, elevation on Lollipop and later, compat padding, and top and bottom
 * margins reapplied on every layout. Its accessibility delegate relabels the click action, so
 * assistive services announce the go-to-detail hint instead of a generic click.
 */
package com.zensavo.modrecipes.ui.widget.tile;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.zensavo.modrecipes.ui.R;

public class RecipeCreationUgcTile extends CardView {

    public RecipeCreationUgcTile(Context context) {
        super(context);
        initView();
    }

    public RecipeCreationUgcTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecipeCreationUgcTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The cast needs the parent to supply MarginLayoutParams; any other params type throws
        // here. Left and right margins are left as they were.
        int margin = getDimension(R.dimen.recipes_list_card_margin);
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) this.getLayoutParams();
        layoutParams.bottomMargin = margin;
        layoutParams.topMargin = margin;
        this.setLayoutParams(layoutParams);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_recipe_ugc_tile, this);

        setTileCornerRadius();
        setTileElevation();
        // Compat padding reserves room for the shadow inside the card's bounds, so the tile takes
        // the same size with or without native elevation.
        setUseCompatPadding(true);
        setAccessibility();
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
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                CharSequence text = getResources().getText(R.string.recipes_search_go_to_detail_accessibility_hint);
                // Reusing the ACTION_CLICK id with a custom label changes how the existing click
                // is described instead of adding a separate action.
                AccessibilityNodeInfoCompat.AccessibilityActionCompat action =
                        new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(), text);
                info.addAction(action);
            }
        });
    }
}
