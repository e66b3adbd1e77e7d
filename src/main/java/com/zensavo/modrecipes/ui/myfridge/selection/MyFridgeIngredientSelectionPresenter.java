package com.zensavo.modrecipes.ui.myfridge.selection;

import android.text.TextUtils;

import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientDataSource;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;
import com.zensavo.modrecipes.ui.myfridge.selection.adapter.MyFridgeIngredientSelectionItem;
import com.zensavo.modrecipes.ui.myfridge.selection.object.MyFridgeIngredientSelectionItemAndHeaderPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyFridgeIngredientSelectionPresenter implements MyFridgeIngredientSelectionContract.Presenter {

    /**
     * Tracks how many of the two initial loads (ingredient list and stored selection) have
     * succeeded; start stops loading once both have.
     */
    enum PROCESS_STATE {
        NOTHING_DONE,
        ONE_STEP_DONE,
        ALL_STEPS_DONE
    }

    public static final String TAG = MyFridgeIngredientSelectionPresenter.class.getSimpleName();
    private MyFridgeIngredientSelectionContract.View mView;
    private MyFridgeIngredientApi mMyFridgeIngredientApi;
    private String mTextSearchFilter;
    private List<MyFridgeIngredientSelectionItem> mSelectedIngredientsStateList = new ArrayList<>();
    private PROCESS_STATE mCurrentProcessState = PROCESS_STATE.NOTHING_DONE;
    private boolean mIngredientsStepDone = false;
    private boolean mSelectionStepDone = false;

    public MyFridgeIngredientSelectionPresenter(MyFridgeIngredientSelectionContract.View view, MyFridgeIngredientApi myFridgeIngredientApi) {
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mMyFridgeIngredientApi = Preconditions.checkNotNull(myFridgeIngredientApi, "MyFridgeIngredientDataSource cannot be null");
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Load the ingredients only if the process is not finished, so we take into account the case of the activity onPause, onStop or onResume.
        if (mCurrentProcessState != PROCESS_STATE.ALL_STEPS_DONE) {
            if (isViewActive()) {
                mView.showLoadingDialog();
            }
            loadIngredients();
            // Both requests run at once and may finish in any order; each success advances the
            // process state once.
            loadAndManageSelectedIngredients();
        }
    }

    @Override
    public void loadIngredients() {
        mMyFridgeIngredientApi.getIngredients(mTextSearchFilter, null, null, new MyFridgeIngredientDataSource
                .IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> marketingFoodList) {
                // Returning here also skips updateProcessState, so a result arriving while
                // detached does not count as a finished step.
                if (!isViewActive()) {
                    return;
                }

                if (!marketingFoodList.isEmpty()) {
                    List<MyFridgeIngredientSelectionItem> ingredientsWithHeaders = buildIngredientsWithHeaders
                            (marketingFoodList);
                    Map<String, MyFridgeIngredientSelectionItemAndHeaderPosition> ingredientsPositions =
                            buildIngredientsPositions(ingredientsWithHeaders);
                    mView.displayIngredients(ingredientsWithHeaders, ingredientsPositions);
                } else {
                    mView.displayNoResult();
                }

                // Filter reloads also pass through here, so the ingredient step is counted only
                // once.
                if (!mIngredientsStepDone) {
                    mIngredientsStepDone = true;
                    updateProcessState();
                }
            }

            @Override
            public void onError() {
                if (isViewActive()) {
                    mView.displayFetchIssue();
                }
            }
        });
    }

    private boolean isViewActive() {
        return mView.isActive();
    }

    @Override
    public void filter(String textSearchFilter) {
        // This is done in order to consider the filter when loading ingredients.
        mTextSearchFilter = textSearchFilter;
        loadIngredients();
    }

    @Override
    public void saveSelectedIngredientState(MyFridgeIngredientSelectionItem ingredientSelectionItem) {
        // The item is toggled in place, so the adapter row and any equal entry in the state list
        // share the new value.
        ingredientSelectionItem.setSelected(!ingredientSelectionItem.isSelected());

        // Update the Selected Ingredients List
        int position = getIngredientSelectedPosition(mSelectedIngredientsStateList, ingredientSelectionItem);
        // Entries are matched by id ignoring case; an already known ingredient is updated instead
        // of being added a second time.
        if (position >= 0) {
            mSelectedIngredientsStateList.get(position).setSelected(ingredientSelectionItem.isSelected());
        } else {
            mSelectedIngredientsStateList.add(ingredientSelectionItem);
        }
        // Update the view if it is active
        if (isViewActive()) {
            mView.updateSelectedIngredient(ingredientSelectionItem);
            mView.updateSelectedIngredientsCount(getIngredientSelectedCount());
        }

        // Give information about the state of the ingredient
        updateIngredientSelectedCountEnableState();
    }

    @Override
    public void storeSelectedIngredients() {
        // Every entry is sent, including unselected ones, so removals from the stored selection
        // are saved too.
        List<MarketingFood> marketingFoodListToStore = getMarketingFoodListFromIngredientSelectionItem((mSelectedIngredientsStateList));
        mMyFridgeIngredientApi.saveSelectedIngredientsStates(marketingFoodListToStore, new MyFridgeIngredientDataSource
                .IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> marketingFoodList) {
                if (isViewActive()) {
                    mView.finishActivity();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    void loadAndManageSelectedIngredients() {
        mMyFridgeIngredientApi.getIngredients(null, true, true, new MyFridgeIngredientDataSource.IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> marketingFoodList) {
                // The list is cleared instead of replaced so that its reference stays the same.
                mSelectedIngredientsStateList.clear();
                for (MarketingFood food : marketingFoodList) {
                    mSelectedIngredientsStateList.add(new MyFridgeIngredientSelectionItem(
                            food.getId(), food.getName(), false, food.isSelected(), food.getTimestamp()));
                }
                if (isViewActive()) {
                    // Update the counter.
                    mView.updateSelectedIngredientsCount(marketingFoodList.size());
                    // No change has been made yet.
                    mView.updateSelectedIngredientCountState(false);
                    // Only counted as a finished step when the view is active, so a result
                    // received while detached makes start reload both lists. A reload after a
                    // retry or resume is counted only once.
                    if (!mSelectionStepDone) {
                        mSelectionStepDone = true;
                        updateProcessState();
                    }
                }
            }

            @Override
            public void onError() {
                if (isViewActive()) {
                    // On failure the counter falls back to zero and the button stays disabled
                    // until the user changes a selection.
                    mView.updateSelectedIngredientsCount(0);
                    mView.updateSelectedIngredientCountState(false);
                }
            }
        });
    }

    private void updateProcessState() {
        if (mCurrentProcessState == PROCESS_STATE.NOTHING_DONE) {
            // One of the two loads is done
            mCurrentProcessState = PROCESS_STATE.ONE_STEP_DONE;
        } else if (mCurrentProcessState == PROCESS_STATE.ONE_STEP_DONE) {
            // Both loads are done, the process is finished.
            mCurrentProcessState = PROCESS_STATE.ALL_STEPS_DONE;
        }
    }

    private void updateIngredientSelectedCountEnableState() {
        List<MarketingFood> marketingFoodListToCheck = getMarketingFoodListFromIngredientSelectionItem(mSelectedIngredientsStateList);
        mMyFridgeIngredientApi.isSelectedIngredientsStatesChanged(marketingFoodListToCheck, new MyFridgeIngredientDataSource
                .SelectedIngredientsStatesChangedCallback() {
            @Override
            public void onSuccess(boolean hasChanged) {
                if (isViewActive()) {
                    mView.updateSelectedIngredientCountState(hasChanged);
                }
            }

            @Override
            public void onError() {
                // Even if an error occured we allow the user to store the selected ingredient.
                if (isViewActive()) {
                    mView.updateSelectedIngredientCountState(true);
                }
            }
        });
    }

    /**
     * Build the list of ingredients to proceed as needed by the recyclerview.
     * The list consists of the headers and items
     *
     * @param marketingFoodList, the list of ingredients to proceed
     * @return, the list of ingredients as expected by the adapter.
     */
    private List<MyFridgeIngredientSelectionItem> buildIngredientsWithHeaders(List<MarketingFood> marketingFoodList) {
        List<MyFridgeIngredientSelectionItem> ingredientSelectionItemList = new ArrayList<>();
        String headerName = null;
        for (int i = 0; i < marketingFoodList.size(); i++) {
            MyFridgeIngredientSelectionItem ingredientSelectionItem = null;
            MarketingFood marketingFood = marketingFoodList.get(i);
            String ingredientName = marketingFood.getName();
            // we take the first letter of the normalized name of the ingredient in order to put it in the header
            String initialName = marketingFood.getNormalizedName()
                    .substring(0, 1)
                    .toUpperCase(Locale.getDefault());
            String ingredientId = marketingFood.getId();
            if (!TextUtils.equals(headerName, initialName)) {
                headerName = initialName;
                // Header rows reuse the id of the first ingredient under them, so ids are not
                // unique across the list.
                ingredientSelectionItem = new MyFridgeIngredientSelectionItem(ingredientId, headerName, true);
                ingredientSelectionItemList.add(ingredientSelectionItem);
            }
            ingredientSelectionItem = new MyFridgeIngredientSelectionItem(ingredientId, ingredientName, false, marketingFood
                    .isSelected(), marketingFood.getTimestamp());
            ingredientSelectionItemList.add(ingredientSelectionItem);
        }
        return ingredientSelectionItemList;
    }


    /**
     * Build the list of ingredients Position to proceed as needed by the Fast Scroll recyclerview.
     *
     * @param ingredientsWithHeaders, the list of ingredients to proceed with their header
     * @return, the list of ingredients Position as expected by the FastScroll RecyclerView.
     */
    private Map<String, MyFridgeIngredientSelectionItemAndHeaderPosition> buildIngredientsPositions
    (List<MyFridgeIngredientSelectionItem> ingredientsWithHeaders) {
        Map<String, MyFridgeIngredientSelectionItemAndHeaderPosition> ingredientsPositions = new HashMap<>();
        // We initialize the position to -1 because 0 is a valid index for a list.
        int currentHeaderPosition = -1;
        String currentHeaderName = null;
        for (int i = 0; i < ingredientsWithHeaders.size(); i++) {
            MyFridgeIngredientSelectionItem ingredientSelectionItem = ingredientsWithHeaders.get(i);
            String itemHeaderName = ingredientSelectionItem.getHeaderName();
            if (ingredientSelectionItem.isIsHeader()) {
                if (currentHeaderName == null) {
                    currentHeaderName = itemHeaderName;
                    currentHeaderPosition = i;
                } else {
                    if (!TextUtils.equals(currentHeaderName, itemHeaderName)) {
                        // Closes the previous section at the row before the new header, keyed by
                        // that row's header name.
                        ingredientsPositions.put(ingredientsWithHeaders.get(i - 1).getHeaderName(), new
                                MyFridgeIngredientSelectionItemAndHeaderPosition(currentHeaderPosition, i - 1));
                        currentHeaderName = itemHeaderName;
                        currentHeaderPosition = i;
                    }
                }
            }
            // We put the last item position
            if (i == (ingredientsWithHeaders.size() - 1)) {
                ingredientsPositions.put(itemHeaderName, new MyFridgeIngredientSelectionItemAndHeaderPosition
                        (currentHeaderPosition, i));
            }
        }
        return ingredientsPositions;
    }

    private int getIngredientSelectedPosition(List<MyFridgeIngredientSelectionItem> selectedIngredientsStateList,
                                              MyFridgeIngredientSelectionItem ingredientSelectionItem) {
        for (int i = 0; i < selectedIngredientsStateList.size(); i++) {
            // Returns the first id match ignoring case, or -1 when the ingredient is not in the
            // list.
            if (selectedIngredientsStateList.get(i).getId().equalsIgnoreCase(ingredientSelectionItem.getId())) {
                return i;
            }
        }
        return -1;
    }

    private int getIngredientSelectedCount() {
        int selectedCount = 0;
        for (MyFridgeIngredientSelectionItem ingredientSelectionItem : mSelectedIngredientsStateList) {
            if (ingredientSelectionItem.isSelected()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    private List<MarketingFood> getMarketingFoodListFromIngredientSelectionItem(List<MyFridgeIngredientSelectionItem>
                                                                                        ingredientSelectionItemList) {
        // Builds new MarketingFood objects carrying only id, name, selection and timestamp.
        List<MarketingFood> marketingFoodList = new ArrayList<>();
        for (MyFridgeIngredientSelectionItem item : ingredientSelectionItemList) {
            marketingFoodList.add(new MarketingFood(item.getId(), item.getName(), item.isSelected(), item
                    .getTimestamp()));
        }
        return marketingFoodList;
    }
}
