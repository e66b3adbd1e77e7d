/*
 * Shows a recipe's kitchenware as a horizontal list inside a frame. Every constructor runs
 * initView, which inflates the layout, sets up a horizontal RecyclerView with nested scrolling
 * turned off and binds a KitchenwareAdapter that reports taps back to this view.
 * setKitchenwareList replaces the adapter's items. A tap on an unselected item hands the adapter's
 * current items and the tapped id to KitchenwareDeclarationUtils, using the hosting context as an
 * Activity.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.kitchenware;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipe.detail.adapter.KitchenwareAdapter;
import com.zensavo.modrecipes.ui.recipe.detail.adapter.KitchenwareAdapterItem;
import com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration.KitchenwareDeclarationUtils;

import java.util.List;

public class FLKitchenware extends FrameLayout implements
        KitchenwareAdapter.OnUnselectedKitchenwareClickListener {

    private KitchenwareAdapter mAdapter;

    public FLKitchenware(Context context) {
        super(context);
        initView();
    }

    public FLKitchenware(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public FLKitchenware(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        // Inflated with no parent, so the root's own layout attributes are not applied; addView at
        // the end attaches it with the frame's default params.
        View rootView = inflate(getContext(), R.layout.view_recipe_detail_kitchenware, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.tv_kitchenware_list);
        // Keeps the list from taking part in nested scrolling with an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Created in the constructor path, so setKitchenwareList and the click callback always
        // find a non-null adapter.
        mAdapter = new KitchenwareAdapter(this);
        recyclerView.setAdapter(mAdapter);

        addView(rootView);
    }

    public void setKitchenwareList(List<KitchenwareAdapterItem> kitchenwareList) {
        mAdapter.setKitchenwareItems(kitchenwareList);
    }

    @Override
    public void onUnselectedKitchenwareClicked(String tappedId) {
        // Requires the view's context to be an Activity; any other context makes this cast throw
        // ClassCastException.
        KitchenwareDeclarationUtils.goToKitchenwareDeclarationActivity((Activity) getContext(),
                mAdapter.getKitchenwareItems(),
                tappedId);
    }
}
