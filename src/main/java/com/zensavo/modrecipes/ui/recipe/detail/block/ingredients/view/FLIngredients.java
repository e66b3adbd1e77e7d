/*
 * Custom frame that holds the recipe ingredients block: a vertical list backed by
 * RecipeIngredientAdapter, plus a bottom action area. That area shows either a single
 * add-to-shopping-list element or a bar of several buttons. Callers pass data through
 * setIngredients and updateIngredient, which forward to the adapter, and toggle the weighing and
 * nutritional buttons. Two flags remember those toggles so the bar is chosen from both at once.
 * Every constructor runs initView, so all views and the adapter exist before any public method is
 * called.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

import java.util.List;

public class FLIngredients extends FrameLayout {

    private RecipeIngredientAdapter mIngredientAdapter;

    // one Element(s)
    private View mLayoutOneElement;

    // multiple Element(s)
    private View mLayoutMultipleElements;
    private View mLayoutMultipleElementsWeighing;
    private View mLayoutMultipleElementsShoppingList;
    private View mLayoutMultipleElementsNutritionalInfo;

    /**
     * Stored apart from the view visibility because showMultipleElementsLayout needs both flags
     * together.
     */
    private boolean mIsNutritionalInformationVisible;
    private boolean mIsWeighingVisible;

    public FLIngredients(@NonNull Context context) {
        super(context);
        initView();
    }

    public FLIngredients(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FLIngredients(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and added at the end with addView, so the layout's root
        // becomes this frame's only child from initView.
        View view = inflate(getContext(), R.layout.view_recipe_detail_ingredients, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv_ingredients);
        // Nested scrolling is off so the list does not take part in nested scrolling with an
        // enclosing scroll view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mIngredientAdapter = new RecipeIngredientAdapter();
        recyclerView.setAdapter(mIngredientAdapter);

        // one Element(s)
        mLayoutOneElement = view.findViewById(R.id.ll_bottom_one_element);
        // Starts with the single-element bar shown; the multi-element bar keeps its layout
        // visibility until a button toggle calls showMultipleElementsLayout.
        mLayoutOneElement.setVisibility(VISIBLE);

        // multiple elements
        mLayoutMultipleElements = view.findViewById(R.id.cl_bottom_multiple_elements);
        mLayoutMultipleElementsWeighing = view.findViewById(R.id.cl_weighing);
        mLayoutMultipleElementsShoppingList = view.findViewById(R.id.cl_shopping_list);
        mLayoutMultipleElementsNutritionalInfo = view.findViewById(R.id.cl_nutritional_info);

        addView(view);
    }

    /**
     * Sorting right after setting is what rebuilds the section header positions, since the
     * adapter's setIngredients clears them.
     */
    public void setIngredients(List<RecipeIngredientItem> ingredients) {
        mIngredientAdapter.setIngredients(ingredients);
        mIngredientAdapter.sortBySection();
    }

    public void updateIngredient(RecipeIngredientItem recipeIngredientItem) {
        mIngredientAdapter.updateIngredient(recipeIngredientItem);
    }

    private void showMultipleElementsLayout() {
        // At least one enabled button switches to the multi-element bar; e.g. weighing on and
        // nutrition off shows the multi bar, and turning both off brings back the single element.
        boolean showMultipleElements = mIsNutritionalInformationVisible || mIsWeighingVisible;
        mLayoutOneElement.setVisibility(showMultipleElements ? GONE : VISIBLE);
        mLayoutMultipleElements.setVisibility(showMultipleElements ? VISIBLE : GONE);
    }

    public void showWeighingButton(boolean isVisible) {
        mIsWeighingVisible = isVisible;
        mLayoutMultipleElementsWeighing.setVisibility(isVisible ? VISIBLE : GONE);
        showMultipleElementsLayout();
    }

    public void showNutritionalInformationButton(boolean isVisible) {
        mIsNutritionalInformationVisible = isVisible;
        mLayoutMultipleElementsNutritionalInfo.setVisibility(isVisible ? VISIBLE : GONE);
        showMultipleElementsLayout();
    }

    /**
     * One listener serves both the single element and the shopping list button in the multi bar,
     * so the action works whichever bar is showing.
     */
    public void setOnAddToShoppingListClickListener(OnClickListener listener) {
        mLayoutMultipleElementsShoppingList.setOnClickListener(listener);
        mLayoutOneElement.setOnClickListener(listener);
    }

    public void setOnWeighingClickListener(OnClickListener listener) {
        mLayoutMultipleElementsWeighing.setOnClickListener(listener);
    }

    public void setOnNutritionalInformationClickListener(OnClickListener listener) {
        mLayoutMultipleElementsNutritionalInfo.setOnClickListener(listener);
    }

    /**
     * A null listener clears the adapter's listener, which makes every row unclickable and hides
     * its indicator, checkbox and weighing text.
     */
    public void setOnIngredientClickListener(OnIngredientClickListener listener) {
        if (listener == null) {
            mIngredientAdapter.setOnItemClickListener(null);
            return;
        }
        // The method reference adapts this public listener to the adapter's package-private one,
        // passing the item's weightible flag as showStepsRelatedToIngredient.
        mIngredientAdapter.setOnItemClickListener(listener::onIngredientClick);
    }

    @FunctionalInterface
    public interface OnIngredientClickListener {
        /**
         * Called when the user tap on an ingredient item.
         * @param ingredientId ID of the ingredient that has been tap
         * @param showStepsRelatedToIngredient whether the tapped ingredient is weightible
         */
        void onIngredientClick(String ingredientId, boolean showStepsRelatedToIngredient);
    }
}
