/*
 * Loads and shows one recipe pack and, when a BLE appliance is selected, prepares the pack binary
 * so the view can send it to that appliance. start runs a facet search filtered by domain and
 * picks the pack facet entries whose key contains the pack key. It shows their image and name,
 * then searches recipes filtered by the full entry key and hands the titles to the view. Each
 * recipe load also fetches the pack's binaries, downloads the one for the current appliance group
 * and enables transfer; transferPackToAppliance later reads the same mRecipesBinaries list. View
 * updates are guarded by isActive, so callbacks arriving after the view is gone do nothing.
 */
package com.zensavo.modrecipes.ui.pack.detail;

import android.app.Activity;
import android.text.TextUtils;

import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.PacksHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesModuleConfig;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.beans.get.RecipesPackBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter used to display the contents of a pack.
 * First we call the search API with a filter on the domain and we get a list of the pack images and names, then we find the one that matches our packKey and display its picture/name, then we call the search API with a filter on said packKey, and we get a list of the recipes in the pack.
 * It is also possible to transfer the pack (via a BLE call) in some cases
 */
public class PackDetailPresenter implements PackDetailContract.Presenter {

    private final PackDetailContract.View mRecipeView;
    private RecipesApi mRecipesApi;
    private AddonManager mAddonManager;
    private RecipesDataSource mRecipesRepo;
    private RecipesSearchApi mRecipesSearchApi;
    private RecipesModuleConfig mRecipesModuleConfig;

    /**
     * Binary descriptors of the pack, set by getBinaries on a successful response and reset to
     * null on failure. Both downloadBinary and transferPackToAppliance read it, so a transfer
     * finds nothing until a fetch has succeeded.
     */
    private List<RecipesPackBinary> mRecipesBinaries;
    /**
     * Downloaded bytes for the current appliance group. They stay null until
     * processDownloadedBinary runs and are cleared again when a download fails.
     */
    private byte[] mPackBinaryData;

    private String mPackKey;
    private String mPackName;
    private String mDomain;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Pack keys containing this marker are treated as complete keys and skip the domain facet
     * lookup in loadPackDetail.
     */
    private static final String DCP_PUBLISHED_MARKETING_KEY = "PUBLISHED¤¤MARKETING";

    /**
     * Constructor for the presenter
     * @param recipeView PackDetailContract.View displaying the pack
     * @param packKey the packKey used in the search API to retrieve data regarding the pack
     */
    public PackDetailPresenter(PackDetailContract.View recipeView, RecipesApi recipesApi, AddonManager addonManager, RecipesSearchApi recipesSearchApi, String domain, String packName, String packKey) {
        mRecipeView = Preconditions.checkNotNull(recipeView, "View cannot be null!");
        mRecipesApi = Preconditions.checkNotNull(recipesApi, "RecipesApi cannot be null!");
        mAddonManager = Preconditions.checkNotNull(addonManager, "AddonManager cannot be null!");
        mRecipesSearchApi = Preconditions.checkNotNull(recipesSearchApi, "recipesSearchApi cannot be null!");
        // The data source and module configuration are read once here and reused by every later
        // search and download.
        mRecipesRepo = recipesApi.getRecipesDataSource();
        mRecipesModuleConfig = mRecipesApi.getModuleConfiguration();
        mDomain = domain;
        mPackKey = packKey;
        mPackName = packName;
        mRecipesBinaries = null;
        // The view receives this presenter before start is called. Domain, packName and packKey
        // are not checked here; start handles a missing domain or key.
        mRecipeView.setPresenter(this);
    }

    /**
     * Starts loading the pack details, or shows an error if the domain or pack key is missing
     */
    @Override
    public void start() {
        // Both values are needed for the domain search. If either is null no request is sent, and
        // only an active view gets the error.
        if (mDomain != null && mPackKey != null) {
            loadPackDetail(mPackKey, mDomain);
        } else if (mRecipeView.isActive()) {
            mRecipeView.showLoadPackDetailError();
        }
    }

    /**
     * Clears the pending subscriptions
     */
    @Override
    public void stop() {
        disposables.clear();
    }

    private void loadPackDetail(String packKey, String domain) {
        // Keys with the marketing marker go straight to the recipe search with the key as given,
        // so no image or name is shown for them.
        if (packKey.contains(DCP_PUBLISHED_MARKETING_KEY)) {
            loadRecipeForPack(packKey);
            return;
        }
        // The body uses the module's language, market and UGC setting plus the selected
        // appliances, sorted alphabetically. It is narrowed to the pack's domain, so the response
        // carries that domain's facets.
        RecipesSearchBody body = SearchBodyBuilder.searchRecipesPublishedWithoutExcludedFoodCooking(
                mRecipesModuleConfig.getLang(),
                mRecipesModuleConfig.getMarket(),
                RecipesSearchSortType.ALPHABETICALLY,
                mRecipesModuleConfig.isUgcEnabled(),
                mRecipesApi.getSelectedAppliances())
                .addFilterValue(FilterType.DOMAIN, domain)
                .build();

        mRecipesRepo.getFacets(body, new RecipesApi.RecipeListCallback<List<RecipesFacets>>() {

            @Override
            public void onResponse(List<RecipesFacets> result, RecipesPage page,
                boolean successCode, int errorCode) {
                if (successCode) {
                    List<RecipesEntry> entries = new ArrayList<>();
                    // First we retrieve the entries of the packs
                    for (RecipesFacets recipesFacets : result) {
                        // Only facets named like the PACKS filter key, compared ignoring case,
                        // contribute entries; all other facets in the response are dropped.
                        if (recipesFacets.getFacet().equalsIgnoreCase(FilterType.PACKS.getKey())) {
                            entries.addAll(recipesFacets.getEntries());
                        }
                    }
                    // Then we display the name/image of every entry whose key contains packKey
                    if (entries.isEmpty()) {
                        if (!mRecipeView.isActive()) {
                            return;
                        }
                        mRecipeView.showLoadPackDetailError();
                    } else {
                        boolean matched = false;
                        for (RecipesEntry entry : entries) {
                            // Matching is by substring, so every entry containing packKey counts.
                            // With packKey "p1", both "x/p1" and "x/p12" match. Each one shows its
                            // image and name in turn, so the last stays visible, and each starts
                            // its own recipe search and binary fetch.
                            if (entry.getKey().contains(packKey)) {
                                matched = true;
                                if (mRecipeView.isActive()) {
                                    mRecipeView.showImage(entry.getMediaUrl());
                                    mRecipeView.showName(entry.getValue());
                                }
                                // And we load the list of recipes inside this pack
                                loadRecipeForPack(entry.getKey());
                            }
                        }
                        // An error is shown only when the pack facet had entries but none of them
                        // contained packKey.
                        if (!matched && mRecipeView.isActive()) {
                            mRecipeView.showLoadPackDetailError();
                        }
                    }
                } else {
                    if (!mRecipeView.isActive()) {
                        return;
                    }
                    mRecipeView.showLoadPackDetailError();
                }
            }

            @Override
            public void onFailure(Throwable exception) {
                if (!mRecipeView.isActive()) {
                    return;
                }
                mRecipeView.showLoadPackDetailError();
            }

        });
    }

    private void loadRecipeForPack(String packCompleteKey) {
        // The binary fetch starts alongside the recipe search and uses mPackKey, not
        // packCompleteKey. The two requests can therefore use different keys when the facet entry
        // key is longer than the pack key.
        getBinaries();
        RecipesSearchBody body = SearchBodyBuilder.searchRecipesPublishedWithoutExcludedFoodCooking(
                mRecipesModuleConfig.getLang(),
                mRecipesModuleConfig.getMarket(),
                RecipesSearchSortType.ALPHABETICALLY,
                mRecipesModuleConfig.isUgcEnabled(),
                mRecipesApi.getSelectedAppliances())
                .addFilterValue(FilterType.PACKS, packCompleteKey)
                .build();

        // The body is stored in the shared search API before the search runs, so whatever reads
        // the RECIPES body from mRecipesSearchApi gets this pack filter.
        mRecipesSearchApi.setSearchBody(RecipesSearchApi.SearchBodyType.RECIPES, body);

        mRecipesRepo.searchRecipes(0, 100, "", false, body, false, this, new RecipesApi.RecipeListCallback<List<RecipesRecipe>>() {

            @Override
            public void onResponse(List<RecipesRecipe> result, RecipesPage page,
                    boolean successCode, int errorCode) {
                if (!mRecipeView.isActive()) {
                    return;
                }
                // Only a null list counts as an error here; successCode is not checked. An empty
                // list shows an empty recipe list.
                if (result != null) {
                    List<String> recipesTitles = new ArrayList<>();
                    for (RecipesRecipe recipe : result) {
                        recipesTitles.add(recipe.getTitle());
                    }
                    mRecipeView.showRecipesInPack(recipesTitles);
                } else {
                    if (!mRecipeView.isActive()) {
                        return;
                    }
                    mRecipeView.showLoadPackDetailError();
                }
            }

            @Override
            public void onFailure(Throwable exception) {
                if (!mRecipeView.isActive()) {
                    return;
                }
                mRecipeView.showLoadPackDetailError();
            }
        });
    }

    // BINARY
    private void getBinaries() {
        // If none of the selected appliances is BLE, no binary is fetched, so enableTransferPack
        // is never reached.
        if (!hasAtLeastOneBleAppliance()) {
            return;
        }

        mRecipesRepo.getPackBinaries(mPackKey, new RecipesApi.RecipeCallback<List<RecipesPackBinary>>() {
            @Override
            public void onResponse(List<RecipesPackBinary> result, boolean successCode, int errorCode) {
                // A successful non-null list replaces mRecipesBinaries and starts the download
                // right away. An unsuccessful response leaves the previous list unchanged.
                if (successCode && result != null) {
                    mRecipesBinaries = result;
                    downloadBinary();
                }
            }

            @Override
            public void onFailure(Throwable exception) {
                mRecipesBinaries = null;
            }
        });
    }

    private boolean hasAtLeastOneBleAppliance() {
        for (Appliance appliance : mRecipesApi.getSelectedAppliances()) {
            if (appliance.getConnectionType() == ConnectionType.BLE) {
                return true;
            }
        }
        return false;
    }

    private void downloadBinary() {
        if (mRecipesBinaries == null) {
            return;
        }

        // The group is read once and captured, so the download callback attaches the bytes to the
        // same group the URL was chosen for.
        final String currentApplianceGroup = getApplianceGroup();
        final String binaryUrl = PacksHelper.getBinaryUrl(mRecipesBinaries, currentApplianceGroup);
        // A null or empty URL for this group means there is nothing to download, and transfer
        // stays disabled.
        if (TextUtils.isEmpty(binaryUrl)) {
            return;
        }

        mRecipesRepo.downloadBinary(binaryUrl, new RecipesApi.RecipeCallback<byte[]>() {

            @Override
            public void onResponse(byte[] result, boolean successCode, int errorCode) {
                // A response that is unsuccessful or has no data is ignored.
                if (result == null || !successCode) {
                    return;
                }
                processDownloadedBinary(result, currentApplianceGroup);
            }

            @Override
            public void onFailure(Throwable exception) {
                // A failed download clears any previously stored bytes, so getPackBinary returns
                // null afterwards.
                mPackBinaryData = null;

            }
        });
    }

    private String getApplianceGroup() {
        // This is the appliance group of the startup addon for this presenter's domain. It is used
        // both to pick the download URL and to find the binary to transfer.
        return mAddonManager.getStartupAddonForDomain(mDomain).getApplianceGroupId();
    }

    private void processDownloadedBinary(byte[] result, String currentApplianceGroup) {
        mPackBinaryData = null;
        // An empty descriptor list leaves mPackBinaryData null, and transfer is never enabled.
        if (mRecipesBinaries.isEmpty()) {
            return;
        }
        mPackBinaryData = result;
        for (RecipesPackBinary binary : mRecipesBinaries) {
            // The bytes go to the first descriptor whose group equals the current one exactly,
            // using TextUtils.equals, which is null-safe and case-sensitive.
            if (TextUtils.equals(binary.getApplianceGroup(), currentApplianceGroup)) {
                binary.setData(mPackBinaryData);
                break;
            }
        }
        if (mRecipeView.isActive()) {
            mRecipeView.enableTransferPack();
        }
    }

    /**
     * @return the value of mPackBinaryData
     */
    @Override
    public byte[] getPackBinary() {
        return mPackBinaryData;
    }

    /**
     * @return the pack ID
     */
    @Override
    public String getPackId() {
        return mPackKey;
    }

    /**
     * @return the pack name
     */
    @Override
    public String getPackName() {
        return mPackName;
    }

    /**
     * Go to the main recipes list of the application
     *
     * @param activityParam the activity
     */
    @Override
    public void goToRecipesList(Activity activityParam) {
        NavigationManager.getInstance().goTo(activityParam, RecipeNavigationDictionary.RecipesPath.TAG);
    }

    /**
     * Transmit a pack to an appliance (via BLE)
     */
    @Override
    public void transferPackToAppliance() {
        // The descriptor index comes from a case-insensitive group match. A result of -1 (no
        // group, no list or no match) means nothing is sent and the view is left as it is.
        int index = getRecipeBinaryIndexForApplianceGroup(getApplianceGroup());
        if (index == -1) {
            return;
        }

        // The chosen descriptor is converted by PacksHelper and sent through the domain addon's
        // connection holder, together with the pack key, language and pack name.
        mAddonManager.getStartupAddonForDomain(mDomain)
                .getConnectionHolder()
                .transferPackBinary(
                        PacksHelper
                                .getRecipesBinaryFromRecipesPackBinaries(mRecipesBinaries.get(index)), mPackKey, mRecipesModuleConfig.getLang(), mPackName, null);

        if (mRecipeView.isActive()) {
            // The view is told to go back once the transfer call has returned.
            mRecipeView.backForBinaryTransfer();
        }
    }

    private int getRecipeBinaryIndexForApplianceGroup(String currentApplianceGroup) {
        // For example, with descriptor groups ["A", "b"] and currentApplianceGroup "B", the loop
        // returns index 1.
        if (currentApplianceGroup != null && mRecipesBinaries != null && !mRecipesBinaries.isEmpty()) {
            for (int i = 0; i < mRecipesBinaries.size(); i++) {
                if (currentApplianceGroup.equalsIgnoreCase(mRecipesBinaries.get(i).getApplianceGroup())) {
                    return i;
                }
            }
        }
        return -1;
    }

}
