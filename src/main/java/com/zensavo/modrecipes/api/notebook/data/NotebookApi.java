package com.zensavo.modrecipes.api.notebook.data;

import android.content.Context;

import com.zensavo.modcache.CacheProvider;
import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookFakeRepository;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookLocalDataSource;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookRemoteDataSource;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookRepository;

import io.realm.Sort;

import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;

import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.java.KoinJavaComponent;

/**
 * Entry point for the Notebook module.
 */
public class NotebookApi extends AbsGSCoreApi<AbsGSFilter, Notebook> {
    /**
     * Singleton API for notebooks; initialize(...) must run before getInstance().
     */
    public static final String TAG = NotebookApi.class.getSimpleName();

    private static final int REALM_SCHEMA_VERSION = 1;
    private static final String REALM_NAME = "notebook.realm";

    /**
     * volatile lets the double-checked creation below publish a fully built instance.
     */
    private static volatile NotebookApi sNotebookApi = null;

    private static Context sContext;
    private static GSModuleConfig sGSModuleConfig;
    private boolean mIsDebugModeEnabled = false;
    private NotebookRepository mNotebookRepository;
    private Lazy<RecipesApi> mRecipesApi;

    /**
     * The constructor calls init(), which is expected to set mService; getInstance checks this
     * right after construction.
     */
    private NotebookApi() {
        mRecipesApi = KoinJavaComponent.inject(RecipesApi.class);
        init();
    }

    /**
     * Set the context and configuration.
     *
     * @param context         the context to set.
     * @param gsModuleConfig The configuration file
     */
    public static void initialize(Context context, GSModuleConfig gsModuleConfig) {
        // Stored statically so the singleton can be created lazily later. This does not reset an
        // already created instance.
        sContext = context;
        sGSModuleConfig = gsModuleConfig;
    }

    /**
     * Get a synchronized singleton instance.
     *
     * @return a synchronized singleton instance.
     */
    public static NotebookApi getInstance() {
        // Because the whole method holds the class lock, the inner synchronized block and second
        // null check only repeat that guard.
        synchronized (NotebookApi.class) {
            // Called before initialize(...): it fails instead of building an unconfigured
            // instance.
            if (sContext == null || sGSModuleConfig == null) {
                throw new IllegalArgumentException("Impossible to get the sNotebookApi. This class must be initialized before");
            }

            if (sNotebookApi == null) {
                synchronized (NotebookApi.class) {
                    if (sNotebookApi == null) {
                        // Constructor is never visible outside this class, and everything is initialized
                        sNotebookApi = new NotebookApi();
                        // Guards subclasses of AbsGSCoreApi that fail to set up the Retrofit
                        // service.
                        if (sNotebookApi.mService == null) {
                            throw new IllegalArgumentException("Impossible to get the sNotebookApi. This class must call AbsGSCoreApi.init(GSModuleConfig) in its constructor !");
                        }
                    }
                }
            }

            return sNotebookApi;
        }
    }

    @Override
    public Object getRealmModule() {
        return new NotebookRealmModule();
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return RetrofitNotebookInterface.class;
    }

    @Override
    protected int getRealmSchemaVersion() {
        return REALM_SCHEMA_VERSION;
    }

    @Override
    public String getRealmName() {
        return REALM_NAME;
    }

    @Override
    protected HttpLoggingInterceptor.Level getInterceptorLogLevel() {
        // BODY logs full request and response payloads.
        return HttpLoggingInterceptor.Level.BODY;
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
     * Clears stored data first, then drops the cached repository so the next call builds one
     * against the new configuration.
     */
    public void resetAndReconfigure(GSModuleConfig gsModuleConfig) {
        deleteData();
        // Reset and reconfigure repository
        mNotebookRepository = null;
        sGSModuleConfig = gsModuleConfig;
        initService();
    }

    public void setIsDebugModeEnabled(boolean isDebugModeEnabled) {
        mIsDebugModeEnabled = isDebugModeEnabled;
    }

    public boolean isDebugModeEnabled() {
        return mIsDebugModeEnabled;
    }

    /**
     * Get the used data source, depending on the debug mode
     *
     * @return The used data source
     */
    private NotebookDataSource getNotebookDataSource() {
        // Debug mode returns a new fake repository on every call, so fake state is not kept
        // between calls; the real repository is cached.
        if (mIsDebugModeEnabled) {
            return new NotebookFakeRepository();
        } else {
            if (mNotebookRepository == null) {
                NotebookLocalDataSource localDataSource = new NotebookLocalDataSource();
                NotebookRemoteDataSource remoteDataSource = new NotebookRemoteDataSource();
                // The local and remote sources are shared between the repository and its
                // CacheProvider.
                mNotebookRepository = new NotebookRepository(localDataSource, remoteDataSource,
                        new CacheProvider<>(localDataSource, remoteDataSource));
            }
            return mNotebookRepository;
        }
    }

    public RetrofitNotebookInterface getService() {
        return (RetrofitNotebookInterface) mService;
    }

    @Override
    public void query(AbsGSFilter filter, String keywords, Sort sort, GSQueryCallback<Notebook> listener) {
        // Not used by this module
    }

    /**
     * Retrieve the notebook list
     *
     * @param recipeId the id of the recipe to select
     * @param callback the callback to return the notebooks
     */
    public void getNotebooks(String recipeId, NotebookDataSource.NotebooksCallback callback) {
        // The notebook list is always filtered by the appliance groups currently selected in
        // RecipesApi.
        getNotebookDataSource().getNotebooks(getSelectedApplianceGroupKeys(), recipeId, callback);
    }

    /**
     * Retrieve the notebook list
     *
     * @param callback the callback to return the notebooks
     */
    public void getNotebooks(NotebookDataSource.NotebooksCallback callback) {
        // A null recipeId sends no topRecipeId selection.
        getNotebooks(null, callback);
    }

    /**
     * Create a notebook
     *
     * @param notebookName the name of the notebook to create
     * @param recipeId     the id of the recipe to add in the notebook
     * @param callback     the callback to return the value
     */
    public void createNotebook(String notebookName, String recipeId, NotebookDataSource.NotebookDefaultCallback callback) {
        getNotebookDataSource().createNotebook(notebookName, recipeId, callback);
    }

    /**
     * Retrieve the notebook's recipe
     *
     * @param notebookId the id of the notebook to retrieve
     * @param callback   the callback to return the notebook
     */
    public void getRecipesFromNotebookId(String notebookId, NotebookDataSource.NotebookPaginatedCallback<RecipesSearchRecipe> callback) {
        getNotebookDataSource().getRecipesFromNotebookId(notebookId, callback);
    }

    /**
     * Add a recipe to a notebook
     *
     * @param notebookId the id of the notebook to update
     * @param recipeId   the id of the recipe to add in the notebook
     * @param callback   the callback to return the value
     */
    public void addRecipeToNotebook(String notebookId, String recipeId, NotebookDataSource.NotebookDefaultCallback callback) {
        getNotebookDataSource().addRecipeToNotebook(notebookId, recipeId, callback);
    }

    /**
     * Delete a recipe from a notebook
     *
     * @param notebookId the id of the notebook to update
     * @param recipeIds  the list of ids of recipes to remove from the notebook
     * @param callback   the callback to return the value
     */
    public void deleteRecipesFromNotebook(String notebookId, Set<String> recipeIds, NotebookDataSource.NotebookDefaultCallback callback) {
        getNotebookDataSource().deleteRecipesFromNotebook(notebookId, recipeIds, callback);
    }

    /**
     * Check if a recipe is in a notebook
     *
     * @param recipeId the id of the recipe to check
     * @param callback the callback to return the value
     */
    public void isRecipeInNotebook(String recipeId, NotebookDataSource.OnIsRecipeInNotebookCallback callback) {
        getNotebookDataSource().isRecipeInNotebook(recipeId, callback);
    }

    /**
     * Delete a notebook
     *
     * @param notebookId the id of the notebook to delete
     * @param callback   the callback to return the value
     */
    public void deleteNotebook(String notebookId, NotebookDataSource.NotebookDefaultCallback callback) {
        getNotebookDataSource().deleteNotebook(notebookId, callback);
    }

    /**
     * Rename a notebook
     *
     * @param notebookId   the id of the notebook to rename
     * @param notebookName the new notebook name
     * @param callback     the callback to return the value
     */
    public void renameNotebook(String notebookId, String notebookName, NotebookDataSource.NotebookDefaultCallback callback) {
        getNotebookDataSource().renameNotebook(notebookId, notebookName, callback);
    }

    /**
     * Group ids are collected in a set, so appliances that share a group produce one key.
     */
    private Set<String> getSelectedApplianceGroupKeys() {
        Set<String> applianceGroupKeys = new HashSet<>();
        for (Appliance appliance : mRecipesApi.getValue().getSelectedAppliances()) {
            applianceGroupKeys.add(appliance.getGroupId());
        }

        return applianceGroupKeys;
    }
}
