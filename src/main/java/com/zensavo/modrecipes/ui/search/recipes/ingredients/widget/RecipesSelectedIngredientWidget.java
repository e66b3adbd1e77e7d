/*
 * A horizontal strip of the currently selected weighing ingredients, with a scale button, that
 * acts as the view half of the weighing contract. The adapter starts from the selected ingredients
 * of the current search body. Item taps, delete taps and the scale button are forwarded to the
 * presenter, which answers through addWeighingIngredient, removedWeighingIngredient and refresh.
 * After each add or remove the list scrolls to its end, and the whole widget hides itself while
 * the list is empty. The scale button is shown only when the weighing configuration reports it
 * available.
 */
package com.zensavo.modrecipes.ui.search.recipes.ingredients.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;
import com.zensavo.modrecipes.api.utils.WidgetUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.recipes.ingredients.weighing.RecipesWeighingIngredientsAdapter;
import com.zensavo.modrecipes.ui.search.recipes.ingredients.weighing.RecipesWeighingIngredientsContract;

import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * Widget handling the display of the weighing ingredients items.
 */
public class RecipesSelectedIngredientWidget extends LinearLayoutCompat implements RecipesWeighingIngredientsContract.View {

    private RecyclerView mRvSelectedIngredients;
    private ImageButton mBtnWeighing;
    private RecipesWeighingIngredientsAdapter mRecipesWeighingIngredientsAdapter;
    private RecipesWeighingIngredientsContract.Presenter mPresenter;

    /**
     * Resolved from Koin in the field initializer, which runs before the constructor body, so it
     * is already set when initView reads it.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    public RecipesSelectedIngredientWidget(Context pContext) {
        super(pContext);
        initView();
    }

    public RecipesSelectedIngredientWidget(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        initView();
    }

    public RecipesSelectedIngredientWidget(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        initView();
    }

    /**
     * Inflation must come before the findViewById calls. The adapter must be attached before
     * manageLayoutDisplayState, because that method reads the adapter's item count.
     */
    private void initView() {
        setOrientation(LinearLayoutCompat.VERTICAL);
        inflate(getContext(), R.layout.header_selected_ingredient, this);

        mRvSelectedIngredients = findViewById(R.id.rv_recipes_selected_ingredients);
        // Turns off nested scrolling for this list, so its scrolls are not passed on to an
        // enclosing scrolling parent.
        mRvSelectedIngredients.setNestedScrollingEnabled(false);
        mRvSelectedIngredients.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Seeds the adapter with the ingredients already selected in the current search, so a
        // newly built widget shows them at once.
        mRecipesWeighingIngredientsAdapter = new RecipesWeighingIngredientsAdapter(RecipesSearchApi.getInstance().getCurrentSearchBodyUsed().getIngredientsSelected());

        mRvSelectedIngredients.setAdapter(mRecipesWeighingIngredientsAdapter);

        // Every click listener dereferences mPresenter, so setPresenter must be called before the
        // user can tap an item or the scale button.
        mRecipesWeighingIngredientsAdapter.setOnItemClickListener(new RecipesWeighingIngredientsAdapter.OnItemClickListener() {
            @Override
            public void onIngredientItemDescOrWeighingClicked(RecipesWeighingIngredient ingredient) {
                // An item tap sends that ingredient's id, while the scale button sends null
                // instead of an id.
                mPresenter.onWeighingActionTriggered(ingredient.getIngredientId());
            }

            @Override
            public void onIngredientItemDeleteClicked(RecipesWeighingIngredient ingredient) {
                // A delete tap does not touch the adapter. The list only changes when
                // removedWeighingIngredient on this view is called.
                mPresenter.removedWeighingIngredient(ingredient);
            }
        });

        mBtnWeighing = findViewById(R.id.btn_weighing);
        mBtnWeighing.setOnClickListener(v -> mPresenter.onWeighingActionTriggered(null));

        manageLayoutDisplayState();
        manageScaleDisplayState();
    }

    @Override
    public void addWeighingIngredient(RecipesWeighingIngredient pRecipesWeighingIngredient) {
        mRecipesWeighingIngredientsAdapter.addWeighingIngredient(pRecipesWeighingIngredient);
        // Scrolls to the last position. For example, with 4 items it scrolls to position 3.
        displayLastIngredient();
        manageLayoutDisplayState();
    }

    @Override
    public void removedWeighingIngredient(RecipesWeighingIngredient pRecipesWeighingIngredient) {
        mRecipesWeighingIngredientsAdapter.deleteWeighingIngredient(pRecipesWeighingIngredient);
        displayLastIngredient();
        manageLayoutDisplayState();
    }

    @Override
    public void manageLayoutDisplayState() {
        // The widget hides itself entirely with GONE rather than showing an empty strip, so an
        // empty selection takes no space in the parent layout.
        if (mRecipesWeighingIngredientsAdapter.getItemCount() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void manageScaleDisplayState() {
        // Reads the configuration on every call, so calling this again updates the button after
        // the availability changes.
        if (mRecipesApi.getWeighingConfiguration().isAvailable()) {
            mBtnWeighing.setVisibility(VISIBLE);
        } else {
            mBtnWeighing.setVisibility(GONE);
        }
    }

    @Override
    public void setPresenter(RecipesWeighingIngredientsContract.Presenter pPresenter) {
        this.mPresenter = pPresenter;
    }

    @Override
    public boolean isActive() {
        // Always reports the view as active, whatever its attachment or visibility.
        return true;
    }

    @Override
    public void showIngredientAlreadySelectedWarningMessage() {
        Snackbar snackbar = WidgetUtils.createSnackbar(this, R.string.recipes_search_ingredients_already_selected_message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public List<RecipesWeighingIngredient> getWeighingIngredients() {
        return mRecipesWeighingIngredientsAdapter.getWeighingIngredients();
    }

    @Override
    public void refresh() {
        // Rebinds every row without item-level change notifications.
        mRecipesWeighingIngredientsAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls to the last ingredient of the list
     */
    private void displayLastIngredient() {
        int count = mRecipesWeighingIngredientsAdapter.getItemCount();
        // With an empty list, count - 1 would be -1, which is not a valid scroll target.
        if (count < 1) {
            return;
        }
        mRvSelectedIngredients.smoothScrollToPosition(count - 1);
    }
}
