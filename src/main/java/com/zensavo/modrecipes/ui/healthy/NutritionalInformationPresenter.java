/*
 * Loads a recipe variant, decides whether its nutrition can be shown, and turns its hierarchical
 * PNNS portions into grid items for the view. loadNutritionalInformation fetches the recipe, sends
 * a page-load event and branches on the detected nutrition's semantic state. When nutrition is
 * present, it asks the content service for extra data about the fullest PNNS group; parseItems
 * then builds and orders one item per portion and addPortions interleaves sub items. View updates
 * from the callbacks are guarded by isViewActive, since responses may arrive after the fragment is
 * detached.
 */
package com.zensavo.modrecipes.ui.healthy;

import android.graphics.Color;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion;
import com.zensavo.modrecipes.api.beans.get.RecipesNutrition;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesSemanticState;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationListAdapter;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationListItem;
import com.zensavo.modrecipes.ui.healthy.utils.NutritionalInformationUtils;
import com.zensavo.modrecipes.ui.service.RecipeContentNutritionalInformationCallback;
import com.zensavo.modrecipes.ui.service.RecipeContentService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class NutritionalInformationPresenter implements NutritionalInformationContract.Presenter {

    public static final String TAG = NutritionalInformationPresenter.class.getSimpleName();

    /**
     * Maps a PNNS group key to the colour of its grid item; any key without a match, null
     * included, gets the UNKNOWN colour.
     */
    private enum PnnsColor {

        UNKNOWN("UNKNOWN", "#FFFFFF"),
        MEAT_FISH_EGGS("MEAT_FISH_EGGS", "#D63225"),
        DAIRY("DAIRY", "#1D6BC5"),
        STARCHY("STARCHY", "#D8A926"),
        FRUITS_VEGETABLES("FRUITS_VEGETABLES", "#23855A"),
        PULSE_FOOD("PULSE_FOOD", "#9E5D24");

        private String mPnnsKey;
        private String mColorHex;

        PnnsColor(String pnnsKey, String colorHex) {
            mPnnsKey = pnnsKey;
            mColorHex = colorHex;
        }

        /**
         * Linear scan over all constants: "DAIRY" yields the parsed value of "#1D6BC5", while an
         * unlisted key stays on "#FFFFFF". Color.parseColor turns the hex string into an ARGB int.
         */
        static int getColorFromKey(String key) {
            String strColor = UNKNOWN.mColorHex;
            for (PnnsColor color : PnnsColor.values()) {
                if (color.mPnnsKey.equals(key)) {
                    strColor = color.mColorHex;
                    break;
                }
            }
            return Color.parseColor(strColor);
        }
    }

    private NutritionalInformationContract.View mView;
    private RecipesDataSource mRecipesDataSource;
    /**
     * Asked for the knowing-more text and portal details and for the fullest PNNS value.
     */
    private RecipeContentService mRecipeContentRouter;
    /**
     * The variant and appliance group ids may be null and are passed to the data source as given.
     */
    private String mRecipeVariantId;
    private String mApplianceGroupId;

    /**
     * Divisor that tells even list positions from odd ones in addPortions.
     */
    private static final int MOD_2 = 2;

    /**
     * Construct an NutritionalInformationPresenter object
     * @param view              The nutritional information view
     * @param recipesDataSource The recipe data source
     * @param recipeContentService The recipe content service
     * @param recipeVariantId   The recipe variant id
     * @param applianceGroupId  The appliance group id
     */
    public NutritionalInformationPresenter(@NonNull NutritionalInformationContract.View view, @NonNull RecipesDataSource recipesDataSource,
                                    @NonNull RecipeContentService recipeContentService, String recipeVariantId, String applianceGroupId) {
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mRecipesDataSource = Preconditions.checkNotNull(recipesDataSource, "RecipesDataSource cannot be null!");
        mRecipeContentRouter = Preconditions.checkNotNull(recipeContentService, "RecipeContentService cannot be null!");
        mRecipeVariantId = recipeVariantId;
        mApplianceGroupId = applianceGroupId;
        // Registers with the view so that the fragment can call start from onViewCreated and
        // reload from its retry button.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadNutritionalInformation();
    }

    @Override
    public void loadNutritionalInformation() {
        // The loading indicator is shown only while the view is attached, but the request is sent
        // either way.
        if (isViewActive()) {
            mView.showLoadingContentInProgress();
        }

        mRecipesDataSource.getRecipeFromVariant(mRecipeVariantId, mApplianceGroupId, new RecipesApi.RecipeCallback<RecipesRecipe>() {
            @Override
            public void onResponse(RecipesRecipe recipe, boolean success, int code) {
                if (success && recipe != null) {
                    // The page-load event is sent for every recipe received, whatever its
                    // nutrition state.
                    sendPageLoadEvent(recipe);

                    RecipesSemanticState recipesSemanticState = recipe.getDetectedNutrition().getSemanticState();
                    // A missing semantic state counts as UNAVAILABLE.
                    RecipesSemanticState.STATE semanticState =
                            recipesSemanticState == null ? RecipesSemanticState.STATE.UNAVAILABLE : recipesSemanticState.getState();

                    switch (semanticState) {
                        case UNAVAILABLE:
                            showUnavailableContentError();
                            break;
                        case PROCESSING:
                        case PENDING:
                            showUnavailableContent(R.drawable.illu_wip, R.string.recipes_nutrition_processing_description);
                            break;
                        // Any other state is treated as ready, but the list still needs a
                        // nutrition object to be built from.
                        default:
                            RecipesNutrition nutrition = recipe.getNutrition();
                            if (nutrition != null) {
                                // The fullest PNNS key picks the one group that gets the
                                // full-width item and the extra value from the content service.
                                String fullestPnnsKey = NutritionalInformationUtils.getFullestPnnsKey(nutrition.getHierarchicalPnnsPortions());
                                syncNutritionalInformationContent(nutrition, fullestPnnsKey);
                            } else {
                                showUnavailableContentError();
                            }
                            break;
                    }
                } else {
                    // Covers both an unsuccessful response and a successful one without a recipe;
                    // the error state lets the user retry.
                    Timber.e("Can not get recipe from variant - HTTP code: %s", code);
                    showLoadingContentError();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.e(t, "Can not get recipe from variant");
                showLoadingContentError();
            }
        });
    }

    private void syncNutritionalInformationContent(RecipesNutrition recipesNutrition, String fullestPnnsKey) {
        mRecipeContentRouter.getContentNutritionalInformation(fullestPnnsKey, new RecipeContentNutritionalInformationCallback() {

            @Override
            public void onSuccess(String knowingMoreTitle, String portalId, String portalLocaleCode, String portalLandingKey, String fullestPnnsValue) {
                if (!isViewActive()) {
                    return;
                }

                List<NutritionalInformationListItem> nutritionalInformationListItems
                        = addPortions(parseItems(recipesNutrition, fullestPnnsKey, fullestPnnsValue));
                // The knowing-more block depends only on portalId, so it can be shown even when
                // the list below is not.
                if (portalId != null) {
                    mView.showKnowingMore(knowingMoreTitle, portalId, portalLocaleCode);
                }

                if (!nutritionalInformationListItems.isEmpty()) {
                    mView.showNutritionalInformation(nutritionalInformationListItems);
                }
            }

            @Override
            public void onFailure() {
                if (!isViewActive()) {
                    return;
                }

                // Without content service data, the list is still built, just with no fullest
                // value on the main item; an empty list then becomes a loading error.
                List<NutritionalInformationListItem> nutritionalInformationListItems = addPortions(parseItems(recipesNutrition, fullestPnnsKey, null));
                if (!nutritionalInformationListItems.isEmpty()) {
                    mView.showNutritionalInformation(nutritionalInformationListItems);
                } else {
                    showLoadingContentError();
                }

            }
        });
    }

    /**
     * Builds one item per top-level portion. The portion whose key equals fullestPnnsKey becomes
     * MAIN_FULL and carries fullestPnnsValue; the others are MAIN_HALF with no value, and a null
     * key makes every item MAIN_HALF. Each item keeps its child portions for addPortions.
     */
    private static List<NutritionalInformationListItem> parseItems(RecipesNutrition recipesNutrition, String fullestPnnsKey, String fullestPnnsValue) {
        List<NutritionalInformationListItem> nutritionalInformationListItems = new ArrayList<>();
        List<RecipesHierarchicalPnnsPortion> opdPortions = recipesNutrition.getHierarchicalPnnsPortions();
        for (RecipesHierarchicalPnnsPortion portion : opdPortions) {
            String key = NutritionalInformationUtils.getKey(portion);
            // The quantity goes through RecipesUtils.round with a precision argument of 1, and the
            // colour comes from PnnsColor by key.
            NutritionalInformationListItem item =
                    new NutritionalInformationListItem(
                            NutritionalInformationUtils.getTitle(portion),
                            RecipesUtils.round(portion.getQuantity(), 1),
                            NutritionalInformationUtils.getRecommendedPortion(portion),
                            NutritionalInformationUtils.getFrequencyName(portion),
                            (fullestPnnsKey != null && fullestPnnsKey.equals(key)) ? fullestPnnsValue : null,
                            PnnsColor.getColorFromKey(key),
                            NutritionalInformationUtils.getImageUrl(portion),
                            (fullestPnnsKey != null && fullestPnnsKey.equals(key)) ? NutritionalInformationListAdapter.TYPE.MAIN_FULL :
                                NutritionalInformationListAdapter.TYPE.MAIN_HALF,
                            portion.getHierarchicalPnnsPortions(),
                            false);
            nutritionalInformationListItems.add(item);
        }

        // Collections.sort is stable, so the second sort (by ratio, descending) decides the order.
        // Items with equal ratio keep the span-descending order from the first sort.
        Collections.sort(nutritionalInformationListItems,
                (item1, item2) -> Integer.compare(item2.getType().getSpanValue(), item1.getType().getSpanValue()));
        Collections.sort(nutritionalInformationListItems, (item1, item2) -> Double.compare(item2.getRatio(), item1.getRatio()));

        return nutritionalInformationListItems;
    }

    /**
     * Inserts, after each item's row, a sub item carrying that item's child portions; items
     * without portions pass through unchanged. An item at an even index is followed directly by
     * its start-aligned sub item, which is SUB_MAIN at index 0. An item at an odd index first
     * pulls in the next item as its neighbour. Its own sub item follows, not start-aligned, and
     * then the neighbour's start-aligned sub item if the neighbour has portions. Example: A, B and
     * C, all with portions, give A, subA, B, C, subB, subC.
     */
    private static List<NutritionalInformationListItem> addPortions(List<NutritionalInformationListItem> list) {
        List<NutritionalInformationListItem> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NutritionalInformationListItem item = list.get(i);
            if (item.getPortions().isEmpty()) {
                resultList.add(item);
                continue;
            }
            if ((i % MOD_2) == 0) {
                resultList.add(item);
                resultList.add(createSubItem(item, (i == 0) ? NutritionalInformationListAdapter.TYPE.SUB_MAIN :
                        NutritionalInformationListAdapter.TYPE.SUB_SECONDARY, true));
            } else {
                resultList.add(item);

                // The neighbour item comes before the sub item, when there is one
                i++;
                NutritionalInformationListItem neighbour = null;
                // The odd item may be the last one, leaving no neighbour, so its sub item is then
                // added alone; because i was advanced, the next pass of the loop skips the
                // neighbour.
                if (i < list.size()) {
                    neighbour = list.get(i);
                    resultList.add(neighbour);
                }

                resultList.add(createSubItem(item,NutritionalInformationListAdapter.TYPE.SUB_SECONDARY, false));
                if (neighbour != null && !neighbour.getPortions().isEmpty()) {
                    resultList.add(createSubItem(neighbour, NutritionalInformationListAdapter.TYPE.SUB_SECONDARY, true));
                }
            }
        }
        return resultList;
    }

    private static NutritionalInformationListItem createSubItem(NutritionalInformationListItem item, NutritionalInformationListAdapter.TYPE type,
                                                                       boolean alignToStart) {
        // Sub items carry no text, values, colour or image; only their type, the parent's child
        // portions and the alignment matter.
        return new NutritionalInformationListItem("", 0.0, 0.0, "", "", 0, "", type, item.getPortions(), alignToStart);
    }

    /**
     * Error and unavailable states reach the view only while it is attached.
     */
    private void showLoadingContentError() {
        if (isViewActive()) {
            mView.showLoadingContentError();
        }
    }

    private void showUnavailableContent(@DrawableRes int imageResId, @StringRes int messageResId) {
        if (isViewActive()) {
            mView.showUnavailableContent(imageResId, messageResId);
        }
    }

    private void showUnavailableContentError() {
        showUnavailableContent(R.drawable.illu_error, R.string.recipes_nutrition_not_available_description);
    }

    /**
     * @return true if the view is attached to an activity
     */
    private boolean isViewActive() {
        // Delegates to the view, which the fragment answers with isAdded.
        return mView.isActive();
    }

    private void sendPageLoadEvent(RecipesRecipe recipesRecipe) {
        GSEventCollector eventCollector = mView.getEventCollector();
        if (eventCollector != null && recipesRecipe != null) {
            // Page type and name are fixed; the recipe's functional id and title identify which
            // recipe was viewed.
            eventCollector.collectPageLoad(new GSPageLoadEvent("RECIPE", "Recipe_Nutritional_Info", recipesRecipe.getFunctionalId(), recipesRecipe.getTitle()));
        }
    }

}
