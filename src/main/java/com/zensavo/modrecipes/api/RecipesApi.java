/*
 * Entry point of the recipes module, built on the shared core API base class. It supplies the
 * Realm module, file name and schema version, plus the Retrofit interface that the base class
 * uses. It also holds module-wide state: selected appliances, kitchenware, weighing configuration,
 * navigation tags and callbacks. Callers construct it with a Context, then call initialize before
 * touching weighing settings. Data access goes through getRecipesDataSource, which returns a fake
 * source in debug mode or a lazily built repository over local and remote sources.
 * resetAndReconfigure deletes stored data and drops the repository, so the next access rebuilds it
 * under the new config.
 */
package com.zensavo.modrecipes.api;

import android.app.Activity;
import android.content.Context;

import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.Kitchenware;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.body.RecipesUnitBody;
import com.zensavo.modrecipes.api.data.recipes.FakeRecipesRepository;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;
import com.zensavo.modrecipes.api.data.recipes.RecipesLocalDataSource;
import com.zensavo.modrecipes.api.data.recipes.RecipesRemoteDataSource;
import com.zensavo.modrecipes.api.data.recipes.RecipesRepository;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingConfiguration;
import com.zensavo.modrecipes.api.utils.RecipesPrefHelper;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

public class RecipesApi extends AbsGSCoreApi<RecipesFilter, RecipesRecipe> {

    public static final String TAG = "RecipesApi";
    private static final String REALM_NAME = "recipes.realm";
    /**
     * Returned by getRealmSchemaVersion. Realm compares it with the version of the stored file, so
     * it has to be raised whenever the persisted models change.
     */
    private static final int REALM_SCHEMA_VERSION = 5;
    private Context mContext;
    private RecipesModuleConfig mModuleConfig;
    private RecipesRepository mRecipesRepository;
    /**
     * Called by notifyRecipeAppliancesChangeListeners in registration order. It is an ArrayList,
     * so a listener added twice is called twice, and remove drops only one occurrence.
     */
    private List<OnRecipeAppliancesChangeListener> mOnRecipeAppliancesChangeListeners = new ArrayList<>();
    private RecipesTimerManager mRecipesTimerManager;
    private OnWeighingIngredientChanged mOnWeighingIngredientChanged;
    private RecipesWeighingConfiguration mRecipesWeighingConfiguration;
    /**
     * Replaced as a whole by setSelectedAppliances. It is a HashSet, so equal appliances collapse
     * into one entry according to Appliance's equals and hashCode.
     */
    private Set<Appliance> mSelectedAppliances = new HashSet<>();
    private Set<Kitchenware> mKitchenware = new HashSet<>();
    private OnScaleDeclarationCallback mOnScaleDeclarationCallback;
    /**
     * When true, getRecipesDataSource returns a FakeRecipesRepository instead of the real
     * repository.
     */
    private boolean mIsDebugModeEnabled = false;
    private String mNavigationTagForDashboardShowMeRedirection;
    private String mNavigationTagForRemoteControlRedirection;
    private String mNavigationTagForStartIotPairingRedirection;

    public RecipesApi(Context context) {
        mContext = context;
    }

    /**
     * Initialize configuration and preparing weighing configuration.
     *
     * @param config The modrecipes api configuration.
     */
    public void initialize(RecipesModuleConfig config) {
        // Stored before init() so that any getModuleConfiguration call made during init() already
        // returns this config.
        mModuleConfig = config;

        init();

        // Must have run before setWeighingAvailable or setWeighingRange, because both use the
        // configuration without a null check.
        initWeighingConfiguration();
    }

    @Override
    public Object getRealmModule() {
        return new RecipesRealmModule();
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return RetrofitRecipesInterface.class;
    }

    @Override
    protected Retrofit.Builder createRetrofitBuilder(OkHttpClient okHttpClient) {
        // Keeps the base builder setup and adds the RxJava 2 call adapter, so the Retrofit
        // interface can declare RxJava return types.
        return super.createRetrofitBuilder(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @Override
    public void query(
            RecipesFilter filter,
            String idPattern,
            Sort sortOrder,
            GSQueryCallback<RecipesRecipe> queryCallback) {

        try {
            // Builds a Realm query on the base class's Realm and applies the filter, then hands
            // the results for idPattern, in sortOrder, to the success callback.
            queryCallback.onQuerySuccess(((RecipesQuery) new RecipesQuery(getRealm()).withFilter(filter)).getResult(idPattern, sortOrder));
        } catch (GSQueryException e) {
            // On a GSQueryException the error is logged and forwarded to onQueryFail, and
            // onQuerySuccess is not called.
            Timber.e(e);
            queryCallback.onQueryFail(e);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public RecipesModuleConfig getModuleConfiguration() {
        return mModuleConfig;
    }

    private void initWeighingConfiguration() {
        mRecipesWeighingConfiguration = new RecipesWeighingConfiguration();
    }

    /**
     * Resets data and configuration with new ones.
     *
     * @param moduleConfig The new module configuration.
     */
    public void resetAndReconfigure(RecipesModuleConfig moduleConfig) {
        // The order matters. Stored data is deleted first, then the repository is nulled so
        // getRecipesDataSource rebuilds it against the new config, and only then is the service
        // re-created.
        deleteData();
        mRecipesRepository = null;
        mModuleConfig = moduleConfig;
        initService();
    }

    public void setIsDebugModeEnabled(boolean isDebugModeEnabled) {
        mIsDebugModeEnabled = isDebugModeEnabled;
    }

    public boolean isDebugModeEnabled() {
        return mIsDebugModeEnabled;
    }

    public boolean isMarketingModeEnabled() {
        // Needs mRecipesRepository to exist, which only happens after getRecipesDataSource has run
        // in non-debug mode. It reads the real repository even while debug mode is on.
        return mRecipesRepository.isMarketingModeEnabled();
    }

    public void setMarketingModeEnabled(boolean isEnable) {
        mRecipesRepository.setMarketingModeEnabled(isEnable);
    }

    public RecipesDataSource getRecipesDataSource() {

        if (mIsDebugModeEnabled) {
            // Debug mode returns a new fake instance on every call, and nothing is cached.
            return new FakeRecipesRepository();
        } else {
            if (mRecipesRepository == null) {
                // Created once and reused until resetAndReconfigure sets it back to null.
                mRecipesRepository = new RecipesRepository(new RecipesLocalDataSource(this), new RecipesRemoteDataSource(this));
            }
            return mRecipesRepository;
        }
    }

    public RetrofitRecipesInterface getService() {
        // mService comes from the base class and is cast to the interface named by
        // getRetrofitInterfaceClass.
        return (RetrofitRecipesInterface) mService;
    }

    public String getNavigationTagForDashboardShowMeRedirection() {
        return mNavigationTagForDashboardShowMeRedirection;
    }

    public void setNavigationTagForDashboardShowMeRedirection(String navigationTagForDashboardShowMeRedirection) {
        mNavigationTagForDashboardShowMeRedirection = navigationTagForDashboardShowMeRedirection;
    }

    public String getNavigationTagForRemoteControlRedirection() {
        return mNavigationTagForRemoteControlRedirection;
    }

    public void setNavigationTagForRemoteControlRedirection(String navigationTagForRemoteControlRedirection) {
        mNavigationTagForRemoteControlRedirection = navigationTagForRemoteControlRedirection;
    }

    public String getNavigationTagForStartIotPairingRedirection() {
        return mNavigationTagForStartIotPairingRedirection;
    }

    public void setNavigationTagForStartIotPairingRedirection(String navigationTagForStartIotPairingRedirection) {
        mNavigationTagForStartIotPairingRedirection = navigationTagForStartIotPairingRedirection;
    }

    public OnWeighingIngredientChanged getOnWeighingIngredientChanged() {
        return mOnWeighingIngredientChanged;
    }

    public void setOnWeighingIngredientChanged(OnWeighingIngredientChanged onWeighingIngredientChanged) {
        mOnWeighingIngredientChanged = onWeighingIngredientChanged;
    }

    public void setOnScaleDeclarationCallback(OnScaleDeclarationCallback onScaleDeclarationCallback) {
        mOnScaleDeclarationCallback = onScaleDeclarationCallback;
    }

    public void requestShowScaleDeclaration(final Activity activity) {
        // Each scale-declaration method does nothing when no callback is registered, and in that
        // case shouldShowScaleDeclarationIncitement returns false.
        if (mOnScaleDeclarationCallback != null) {
            mOnScaleDeclarationCallback.onScaleDeclarationRequested(activity);
        }
    }

    public void cancelScaleDeclaration() {
        if (mOnScaleDeclarationCallback != null) {
            mOnScaleDeclarationCallback.onScaleDeclarationCanceled();
        }
    }

    public boolean shouldShowScaleDeclarationIncitement() {
        return mOnScaleDeclarationCallback != null && mOnScaleDeclarationCallback.shouldShowScaleDeclarationIncitement();
    }

    public RecipesTimerManager getRecipesTimerManager() {
        // Created lazily with the stored Context on first access, then reused.
        if (mRecipesTimerManager == null) mRecipesTimerManager = new RecipesTimerManager(mContext);
        return mRecipesTimerManager;
    }

    public Set<Appliance> getSelectedAppliances() {
        // Returns the live set, not a copy. Changing it directly notifies no listener.
        return mSelectedAppliances;
    }

    public void setSelectedAppliances(List<Appliance> appliances) {
        // The set is always cleared, but listeners are notified only for a non-null list. For
        // example, passing null empties the selection without any onAppliancesChanged call.
        mSelectedAppliances.clear();
        if (appliances != null) {
            mSelectedAppliances.addAll(appliances);
            notifyRecipeAppliancesChangeListeners();
        }
    }

    public Set<Kitchenware> getKitchenware() {
        return mKitchenware;
    }

    public void setKitchenware(List<Kitchenware> kitchenwares) {
        // Same replace-all behaviour as setSelectedAppliances, but it never notifies listeners.
        mKitchenware.clear();
        if (kitchenwares != null) {
            mKitchenware.addAll(kitchenwares);
        }
    }

    public Map<String, Integer> getDomainKeyNameResId() {
        // Reads through to the module config, so initialize or resetAndReconfigure must already
        // have supplied one.
        return mModuleConfig.getDomainKeyNameResId();
    }

    public RecipesWeighingConfiguration getWeighingConfiguration() {
        return mRecipesWeighingConfiguration;
    }

    public void setWeighingAvailable(boolean isAvailable) {
        mRecipesWeighingConfiguration.setAvailable(isAvailable);
    }

    public void setWeighingRange(float range) {
        mRecipesWeighingConfiguration.setRange(range);
    }

    /**
     * Callback shape used with the data sources. onResponse carries the parsed body, a success
     * flag and a status code, and onFailure carries the thrown error.
     */
    public interface RecipeCallback<T> {
        void onResponse(T responseData, boolean success, int statusCode);

        void onFailure(Throwable t);
    }

    public interface RecipeListCallback<T> {
        /**
         * Same as RecipeCallback, plus the RecipesPage paging data that comes with a list result.
         */
        void onResponse(T responseData, RecipesPage recipesPage, boolean success, int statusCode);

        void onFailure(Throwable t);
    }

    public interface RecipeListResultCount {
        void onResponse(int resultCount, boolean success, int statusCode);

        void onFailure(Throwable t);
    }

    public interface IngredientAutoCompleteCallback<T> {
        void onResponse(T responseData, boolean success, int statusCode);

        void onFailure(Throwable t);
    }

    public interface RecipesUnitCallBack<T> {
        void onResponse(T responseData, boolean success, int statusCode);

        void onFailure(Throwable t);
    }

    public void syncUnits(final SyncRecipesUnits callback) {
        // A stored flag short-circuits the request, so once units have synced, later calls report
        // success immediately.
        if (RecipesPrefHelper.isRecipesUnitsAlreadySync()) {
            callback.onSuccess();
        } else {
            getRecipesDataSource().syncUnits(new RecipesUnitCallBack<RecipesUnitBody>() {
                @Override
                public void onResponse(RecipesUnitBody body, boolean success, int statusCode) {
                    // Success needs both a true flag and a non-empty unit list. The flag is saved
                    // only after the caller's callback returns.
                    if (success && !body.getRecipesUnits().isEmpty()) {
                        callback.onSuccess();
                        RecipesPrefHelper.setRecipesUnitsAlreadySync(true);
                    } else {
                        callback.onFailure(new Throwable("Unable to sync units"));
                        RecipesPrefHelper.setRecipesUnitsAlreadySync(false);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed request resets the flag so that the next call tries again.
                    callback.onFailure(new Throwable("Unable to sync units"));
                    RecipesPrefHelper.setRecipesUnitsAlreadySync(false);
                }
            });
        }
    }

    public interface SyncRecipesUnits {
        void onSuccess();

        void onFailure(Throwable t);
    }

    public interface OnRecipeAppliancesChangeListener {
        void onAppliancesChanged();
    }

    public void addRecipeAppliancesChangeListener(OnRecipeAppliancesChangeListener onRecipeAppliancesChangeListener) {
        mOnRecipeAppliancesChangeListeners.add(onRecipeAppliancesChangeListener);
    }

    public void removeRecipeAppliancesChangeListener(OnRecipeAppliancesChangeListener onRecipeAppliancesChangeListener) {
        mOnRecipeAppliancesChangeListeners.remove(onRecipeAppliancesChangeListener);
    }

    /**
     * Iterates the list directly, so a listener must not add or remove listeners from inside
     * onAppliancesChanged; otherwise the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    public void notifyRecipeAppliancesChangeListeners() {
        for (OnRecipeAppliancesChangeListener onRecipeAppliancesChangeListener : mOnRecipeAppliancesChangeListeners) {
            onRecipeAppliancesChangeListener.onAppliancesChanged();
        }
    }

    public interface OnWeighingIngredientChanged {
        void onWeighingIngredientChanged();
    }

    public interface OnScaleDeclarationCallback {
        void onScaleDeclarationRequested(Activity activity);

        void onScaleDeclarationCanceled();

        boolean shouldShowScaleDeclarationIncitement();
    }

    @Override
    public String getRealmName() {
        // Name of the Realm file the base class opens for this module.
        return REALM_NAME;
    }

    @Override
    protected int getRealmSchemaVersion() {
        return REALM_SCHEMA_VERSION;
    }
}
