package com.zensavo.modrecipes.api.myfridge.data;

import android.content.Context;

import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;

import io.realm.Sort;

import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

import org.koin.java.KoinJavaComponent;

/**
 * This class is used to get the sMyFridgeIngredientApi instance
 * You must configure the API before using it
 */
public class MyFridgeIngredientApi extends AbsGSCoreApi<AbsGSFilter, MarketingFood> {

    /**
     * Log tag taken from the class name.
     */
    public static final String TAG = MyFridgeIngredientApi.class.getSimpleName();

    private static Context sContext;

    private static GSModuleConfig sGSModuleConfig;

    private static volatile MyFridgeIngredientApi sMyFridgeIngredientApi;

    private static final int REALM_SCHEMA_VERSION = 1;
    private static final String REALM_NAME = "myFridgeIngredient.realm";

    private boolean mIsDebugModeEnabled;

    private MyFridgeIngredientDataSource mMyFridgeIngredientDataSource;

    /**
     * Only reachable through getInstance, after initialize has set sContext, which JodaTime and
     * Realm setup need.
     */
    private MyFridgeIngredientApi() {
        JodaTimeAndroid.init(sContext);
        initRealm();
    }

    /**
     * Setup the sMyFridgeIngredientApi instance
     *
     * @param context
     * @param moduleConfig
     */
    public synchronized static void initialize(Context context, GSModuleConfig moduleConfig) {
        sContext = context;
        sGSModuleConfig = moduleConfig;
    }

    /**
     * Return sMyFridgeIngredientApi instance
     *
     * @return instance of MyFridgeIngredientApi
     */
    public static MyFridgeIngredientApi getInstance() {
        synchronized (MyFridgeIngredientApi.class) {
            // Fails fast when initialize has not been called; no instance is created in that case.
            if (sContext == null || sGSModuleConfig == null) {
                throw new IllegalArgumentException("Impossible to get the sMyFridgeIngredientApi. This class must be initialized before");
            }

            // This inner check runs inside the outer class lock, so instance creation is already
            // serialized.
            if (sMyFridgeIngredientApi == null) {
                synchronized (MyFridgeIngredientApi.class) {
                    if (sMyFridgeIngredientApi == null) {
                        sMyFridgeIngredientApi = new MyFridgeIngredientApi();
                        // A missing Realm leaves the half-built instance stored; later calls
                        // return it without this check.
                        if (sMyFridgeIngredientApi.getRealm() == null)
                            throw new IllegalArgumentException("Impossible to get the instance. This class must initialize the realm property !");
                    }
                }
            }
            return sMyFridgeIngredientApi;
        }
    }

    /**
     * There is no Retrofit interface of its own; the remote calls go through the RecipesApi
     * service.
     */
    @Override
    public Class getRetrofitInterfaceClass() {
        return null;
    }

    @Override
    public Object getRealmModule() {
        return new MyFridgeIngredientRealmModule();
    }

    /**
     * Always throws; use the data source methods instead.
     */
    @Override
    public void query(AbsGSFilter filter, String pLanguageKey, Sort sort, GSQueryCallback<MarketingFood>
            pListener) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Context getContext() {
        return sContext;
    }

    @Override
    public GSModuleConfig getModuleConfiguration() {
        return sGSModuleConfig;
    }

    /**
     * Reset configuration
     */
    public void resetAndReconfigure(GSModuleConfig moduleConfig) {
        deleteData();
        mMyFridgeIngredientDataSource = null;
        sGSModuleConfig = moduleConfig;
    }

    /**
     * Check if the debug mode is enabled
     */
    public boolean isDebugModeEnabled() {
        return mIsDebugModeEnabled;
    }

    /**
     * Enable/disable the debug mode
     */
    public void setDebugModeEnabled(boolean enabled) {
        mIsDebugModeEnabled = enabled;
    }

    /**
     * Get an instance of the data source (faked or not) according to the relative boolean.
     */
    private MyFridgeIngredientDataSource getMyFridgeIngredientDataSource() {
        if (isDebugModeEnabled()) {
            return new FakeMyFridgeIngredientRepository();
        } else {
            if (mMyFridgeIngredientDataSource == null) {
                // Resolved through Koin, so RecipesApi must be registered before the first
                // non-debug call.
                RecipesApi recipesApi = KoinJavaComponent.get(RecipesApi.class);
                mMyFridgeIngredientDataSource = new MyFridgeIngredientRepository(
                        new MyFridgeIngredientLocalDataSource(),
                        new MyFridgeIngredientRemoteDataSource(recipesApi.getService(),
                                recipesApi.getModuleConfiguration().getLang(),
                                recipesApi.getModuleConfiguration().getMarket()));
            }
            return mMyFridgeIngredientDataSource;
        }
    }

    /**
     * Get ingredients based on marketing food
     *
     * @param search       search matching
     * @param filter       use filter json info
     * @param autocomplete filter on myFridge ingredients
     * @param callback
     */
    public void getIngredients(String search, Boolean filter, Boolean autocomplete, MyFridgeIngredientDataSource.IngredientListCallback callback) {
        getMyFridgeIngredientDataSource().getIngredients(search, filter, autocomplete, callback);
    }

    /**
     * Save the ingredients states list into local database
     *
     * @param marketingFoods
     * @param callback
     */
    public void saveSelectedIngredientsStates(List<MarketingFood> marketingFoods, MyFridgeIngredientDataSource.IngredientListCallback callback) {
        getMyFridgeIngredientDataSource().saveSelectedIngredientsStates(marketingFoods, callback);
    }

    /**
     * Check if the ingredients states list has changed
     *
     * @param persistedIngredientList
     * @param callback
     */
    public void isSelectedIngredientsStatesChanged(List<MarketingFood> persistedIngredientList, MyFridgeIngredientDataSource.SelectedIngredientsStatesChangedCallback callback) {
        getMyFridgeIngredientDataSource().isSelectedIngredientsStatesChanged(persistedIngredientList, callback);
    }

    /**
     * Get the realm name to dump it
     */
    @Override
    public String getRealmName() {
        return REALM_NAME;
    }

    @Override
    protected int getRealmSchemaVersion() {
        return REALM_SCHEMA_VERSION;
    }

}
