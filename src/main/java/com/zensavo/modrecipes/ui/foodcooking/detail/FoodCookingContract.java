package com.zensavo.modrecipes.ui.foodcooking.detail;

import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.foodcooking.detail.FoodCookingFacetType;
import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.foodcooking.detail.adapter.FoodCookingResult;

import java.util.List;

/**
 * Contract between Food Cooking View and Presenter.
 */
public interface FoodCookingContract {

    /**
     * View of the Food Cooking Fragment.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Show the facets results.
         *
         * @param isFirstLoading               defines if it is the first facets call
         * @param freshnessFacetList           List of Freshness facet.
         * @param cuttingFacetList             List of Cutting facet.
         * @param yieldFacetList               List of Yield facet.
         * @param cookingSignatureFacetList    List of Cooking Signature facet.
         */
        void showFacetsResults(boolean isFirstLoading, List<RecipesEntry> freshnessFacetList, List<RecipesEntry>
            cuttingFacetList, List<RecipesEntry> yieldFacetList, List<RecipesEntry> cookingSignatureFacetList);

        /**
         * Show the selected facet value to the user.
         *
         * @param type          Type of facet.
         * @param value         Name of the facet value.
         * @param weighedValue  Weighted value of the facet
         */
        void showSelectedFacet(FoodCookingFacetType type, String value, String weighedValue);

        /**
         * Show the cooking modes results.
         *
         * @param hasNoCookingModeMessage   defines if a message should be displayed instead of list.
         * @param results                   List of display.
         */
        void showCookingModeResults(boolean hasNoCookingModeMessage, List<FoodCookingResult> results);

        /**
         * Shows a generic error.
         */
        void showError();

    }

    /**
     * Presenter of the Food Cooking Fragment.
     */
    interface Presenter extends BasePresenter {

        /**
         * Load the different facets of the view.
         *
         * @param refresh      true if a refresh is needed, false otherwise
         * @param isLoader     true if a loader need to be displayed, false otherwise
         */
        void loadFacets(boolean refresh, boolean isLoader);

        /**
         * Add value to the current facet used by Food Cooking.
         *
         * @param facet               type of facet
         * @param selectedFacetValue  value to add.
         */
        void addFacetValue(FoodCookingFacetType facet, String selectedFacetValue);

        /**
         * Get values for a specific type of facet.
         *
         * @param facet type of facet
         * @return list of values
         */
        List<RecipesEntry> getValuesForFacet(FoodCookingFacetType facet);

        /**
         * Remove the specific facet.
         *
         * @param type type of facet
         */
        void removeFacet(FoodCookingFacetType type);

        /**
         * Get the value selected for a specific type of facet.
         *
         * @param type type of facet.
         * @return value selected
         */
        String getSelectedFacetKey(FoodCookingFacetType type);

        /**
         * Get the domain used for the Food cooking feature.
         *
         * @return domain
         */
        String getFoodCookingDomain();

    }
}
