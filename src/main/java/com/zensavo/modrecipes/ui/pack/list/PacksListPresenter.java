/*
 * Loads the pack facet entries for one appliance domain and passes them to the list view. loadList
 * builds a published-recipes search filtered by the domain and asks the data source only for
 * facets. It keeps the entries of every facet whose name matches the packs filter key, sorts them
 * by display value and maps each one to an ImageCellItem. While the view is active, each load ends
 * in showResults, showNoResult or showResultError. Each callback first checks isActive, so a late
 * response never reaches a closed screen.
 */
package com.zensavo.modrecipes.ui.pack.list;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesModuleConfig;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.ui.foodcooking.list.ImageCellItem;
import com.zensavo.modrecipes.ui.foodcooking.list.ImageCellListContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PacksListPresenter implements ImageCellListContract.Presenter {

  /**
   * Checked non-null at construction; every outcome of a load is reported here.
   */
  private final ImageCellListContract.View mView;

  /**
   * May be null, which loadList treats as nothing to show.
   */
  private String mSelectedDomain;

  private RecipesApi mRecipesApi;

  private RecipesDataSource mRecipesRepo;

  public PacksListPresenter(ImageCellListContract.View view, String selectedDomain, RecipesApi recipesApi) {
    mView = Preconditions.checkNotNull(view, "View cannot be null!");
    mRecipesApi = Preconditions.checkNotNull(recipesApi, "RecipesApi cannot be null!" );
    mSelectedDomain = selectedDomain;

    // The data source is taken once here and reused by every later load.
    mRecipesRepo = mRecipesApi.getRecipesDataSource();
  }

  @Override
  public void start() {
    loadList();
  }

  @Override
  public void loadList() {
    // Without a selected domain there is no pack facet to show
    if (mSelectedDomain == null) {
      if (mView.isActive()) {
        mView.showNoResult();
      }

      return;
    }

    // Module configuration is read on each load, so language, market and the UGC flag reflect
    // their current values.
    RecipesModuleConfig remoteParamsModule = mRecipesApi.getModuleConfiguration();

    // The search uses language and market from the config, alphabetical sort, the UGC flag and the
    // selected appliances, plus a DOMAIN filter for the selected domain.
    RecipesSearchBody body = SearchBodyBuilder.searchRecipesPublishedWithoutExcludedFoodCooking(remoteParamsModule.getLang(),
        remoteParamsModule.getMarket(), RecipesSearchSortType.ALPHABETICALLY, remoteParamsModule.isUgcEnabled(),
        mRecipesApi.getSelectedAppliances()).addFilterValue(FilterType.DOMAIN, mSelectedDomain).build();

    mRecipesRepo.getFacets(body, new RecipesApi.RecipeListCallback<List<RecipesFacets>>() {
      @Override
      public void onResponse(List<RecipesFacets> result, RecipesPage metaData, boolean success, int errorCode) {
        // The response may come after the screen is gone, and it is dropped then so an inactive
        // view is never touched.
        if (!mView.isActive()) {
          return;
        }

        if (success) {
          List<RecipesEntry> facetPacks = new ArrayList<>();
          // Facet names are compared with the packs key ignoring case; when several facets match,
          // their entries are merged into one list.
          for (RecipesFacets recipesFacets : result) {
            if (recipesFacets.getFacet().equalsIgnoreCase(FilterType.PACKS.getKey())) {
              facetPacks.addAll(recipesFacets.getEntries());
            }
          }
          if (facetPacks.isEmpty()) {
            mView.showNoResult();
          } else {
            // The sort uses case-sensitive String.compareTo on the display value, so "Zucchini"
            // comes before "apple".
            Collections.sort(facetPacks, (o1, o2) -> o1.getValue().compareTo(o2.getValue()));
            mView.showResults(transformFacetPacksToAdapterBean(facetPacks));
          }

        } else {
          mView.showResultError();
        }
      }

      @Override
      public void onFailure(Throwable t) {
        if (mView.isActive()) {
          mView.showResultError();
        }
      }
    });
  }

  /**
   * Maps each entry, in order, to an ImageCellItem built from its media URL, value and key; the
   * activity later sends that key as "id".
   */
  private List<ImageCellItem> transformFacetPacksToAdapterBean(List<RecipesEntry> facetEntries) {
    List<ImageCellItem> imageCellItems = new ArrayList<>();

    for (RecipesEntry recipesEntry : facetEntries) {
      String entryMediaUrl = recipesEntry.getMediaUrl();

      String entryName = recipesEntry.getValue();

      imageCellItems.add(new ImageCellItem(entryMediaUrl, entryName, recipesEntry.getKey()));
    }

    return imageCellItems;
  }
}
