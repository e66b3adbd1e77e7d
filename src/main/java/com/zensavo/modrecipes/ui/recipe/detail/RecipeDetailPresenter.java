/*
 * Drives a recipe detail screen. It loads one recipe variant from the data source, rejects it
 * unless it matches the selected appliance group ids, and hands it to the add-on manager, which
 * holds cooking state such as started or finished, step index, timers and alarms. The view is
 * updated only while it reports itself active. The constructor resolves the appliance group ids,
 * may switch to a variant that is already being cooked, registers block classes and only then
 * attaches itself to the view. Most cooking methods read mRecipe, so they rely on a successful
 * load first. A step index passed in from a notification is applied once: right after the load, or
 * after the binary download when one is started.
 */
package com.zensavo.modrecipes.ui.recipe.detail;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesProgram;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;
import com.zensavo.modrecipes.ui.analytics.AnalyticsUtils;
import com.zensavo.modrecipes.ui.recipe.detail.block.creator.CreatorBlock;
import com.zensavo.modrecipes.ui.recipe.detail.block.difficulty.DifficultyBlock;
import com.zensavo.modrecipes.ui.recipe.detail.block.durations.DurationsBlock;
import com.zensavo.modrecipes.ui.recipe.detail.block.foodcooking.FoodCookingFacetsBlock;
import com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.IngredientsBlock;
import com.zensavo.modrecipes.ui.recipe.detail.block.kitchenware.KitchenwareBlock;
import com.zensavo.modrecipes.ui.recipe.detail.block.packyield.PackYieldBlock;
import com.zensavo.modrecipes.ui.recipe.detail.block.title.TitleBlock;
import com.zensavo.modrecipes.ui.recipe.detail.datatracker.RecipeDetailDataTracker;
import com.zensavo.modrecipes.ui.recipe.sbs.RecipeStateCallback;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager;
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class RecipeDetailPresenter implements RecipeDetailContract.Presenter {

    private static final String DEFAULT_REPORT_RECIPE_MAIL = "recipes-support@mail.example";
    /**
     * Sentinel for "no step requested"; startRecipeFromNotification runs only for values above
     * zero, so both this value and index 0 skip it.
     */
    private static final int STEP_INDEX_DEFAULT_VALUE = -1;

    private RecipesDataSource mRecipesRepo;
    private AddonManager mAddonManager;
    private NotebookApi mNotebookApi;
    private RecipesUserInformationService mRecipesUserInformationService;
    /**
     * Read from the module configuration without a null check; getReportRecipeMail falls back to
     * the default address when it is null.
     */
    private final String mUgcEmailReport;
    private RecipeDetailDataTracker mDataTracker;

    private final RecipeDetailContract.View mRecipeView;

    /**
     * Null until the first successful response and replaced on every later one, even when that
     * response is then rejected for its appliance group.
     */
    private RecipesRecipe mRecipe;
    private String mTopRecipeId;
    /**
     * Can be replaced in the constructor by the variant already started for mTopRecipeId, and by
     * each loadRecipeVariant call.
     */
    private String mRecipeVariantId;
    /**
     * Holds the last downloaded binary bytes, or null after a failed download.
     */
    private byte[] mBinary;
    /**
     * Filled once in the constructor; exactly one entry makes it the device family id sent with
     * the recipe request, otherwise null is sent.
     */
    private List<String> mApplianceGroupIds = new ArrayList<>();
    /**
     * Set when the user asks for the notebook sheet while signed out, so that start() reopens it
     * once the user is authenticated.
     */
    private boolean mBottomSheetMustBeDisplayed = false;
    /**
     * Lets checkLockedRecipe show the locked dialog on the first check and exit the recipe on the
     * next one while the user stays signed out.
     */
    private boolean mLockedRecipeDialogAlreadyShown;
    private int mStepIndexFromNotification = STEP_INDEX_DEFAULT_VALUE;
    /**
     * False while a load is in flight; true after an error; after a successful load it is true
     * unless the recipe is locked.
     */
    private boolean mIsViewReadyForInteraction = true;

    private List<Class<? extends RecipeDetailBlock>> mCustomBlocks;
    /**
     * Keyed by the ordinal of each block's TYPE, so registering a second class with the same type
     * overwrites the first.
     */
    private SparseArray<Class<? extends RecipeDetailBlock>> mRecipeDetailBlockClasses
            = new SparseArray<>();

    /**
     * One instance, built first in the constructor, so every registration with the add-on manager
     * passes the same object.
     */
    private RecipeStateCallback mRecipeStateCallback;

    RecipeDetailPresenter(
            RecipeDetailContract.View view,
            RecipesApi recipeApi,
            AddonManager addonManager,
            NotebookApi notebookApi,
            String topRecipeId,
            String recipeVariantId,
            RecipesUserInformationService userInformationService,
            String applianceDomain,
            RecipeDetailDataTracker dataTracker,
            List<Class<? extends RecipeDetailBlock>> customBlocks) {

        mRecipeStateCallback = createRecipeStateCallback();
        mRecipeView = Preconditions.checkNotNull(view, "View cannot be null!");

        Preconditions.checkNotNull(recipeApi, "RecipesApi cannot be null!");
        mRecipesRepo = Preconditions.checkNotNull(recipeApi.getRecipesDataSource(), "RecipesRepository cannot be null!");

        mAddonManager = Preconditions.checkNotNull(addonManager, "AddonManager cannot be null!");
        mNotebookApi = Preconditions.checkNotNull(notebookApi, "NotebookApi cannot be null!");
        mTopRecipeId = Preconditions.checkNotNull(topRecipeId, "topRecipeId cannot be null!");
        mRecipeVariantId = Preconditions.checkNotNull(recipeVariantId, "RecipeVariantId cannot be null!");
        mRecipesUserInformationService = Preconditions.checkNotNull(userInformationService, "OnUserFavoriteListener cannot be null!");
        // May be null; no check is made here.
        mUgcEmailReport = recipeApi.getModuleConfiguration().getUgcReportRecipeEmail();
        mDataTracker = Preconditions.checkNotNull(dataTracker);
        mCustomBlocks = customBlocks;

        // A null or empty domain collects the group id of every selected appliance; two selected
        // appliances give two ids and therefore no device family id in the request. Otherwise a
        // single id is derived from the domain.
        if (applianceDomain == null || applianceDomain.isEmpty()) {
            final Set<Appliance> appliances = recipeApi.getSelectedAppliances();
            for (Appliance appliance : appliances) {
                mApplianceGroupIds.add(appliance.getGroupId());
            }
        } else {
            RecipeApplianceUtils utils = new RecipeApplianceUtils();
            mApplianceGroupIds.add(utils.getSelectedRecipeApplianceGroupIdFromDomain(applianceDomain));
        }

        // Must come after mTopRecipeId and mRecipeVariantId are assigned, because it reads the
        // first and may overwrite the second.
        checkForStartedRecipe();

        // Runs after mCustomBlocks is assigned so that custom blocks are registered too.
        initBlocks();

        // Done last so the view only receives a presenter whose fields are all set.
        mRecipeView.setPresenter(this);
    }

    private void checkForStartedRecipe() {
        // When the add-on manager reports this top recipe as started and returns a non-empty
        // variant id, the screen opens on that variant instead of the one passed in.
        if (mAddonManager.isTopRecipeStarted(mTopRecipeId)) {
            String startedRecipeVariantId = mAddonManager.getStartedRecipeId(mTopRecipeId);
            if (!TextUtils.isEmpty(startedRecipeVariantId)) {
                mRecipeVariantId = startedRecipeVariantId;
            }
        }
    }

    /**
     * Any value above zero makes the recipe start and jump to that step after the next load; the
     * field is reset to the sentinel once used.
     */
    void setStepIndexFromNotification(int stepIndexFromNotification) {
        mStepIndexFromNotification = stepIndexFromNotification;
    }

    @Override
    public void start() {
        // On a restart with a recipe already loaded, the lock is checked again first, since the
        // user may have signed out while away. The recipe is then reloaded unless it is locked.
        if (mRecipe != null) {
            mIsViewReadyForInteraction = !checkLockedRecipe();
            if (!mIsViewReadyForInteraction) {
                return;
            }
        }
        loadRecipeVariant(mRecipeVariantId);

        // The pending notebook sheet is reopened here, right after the load is requested and
        // before its response arrives.
        if (mRecipesUserInformationService.isUserAuthenticated()) {
            if (mBottomSheetMustBeDisplayed) {
                showBottomSheet();
            }
        }
    }

    private RecipeStateCallback createRecipeStateCallback() {
        // Each recipe-specific event is matched to mRecipe by functional id, ignoring case, so
        // events for other recipes are ignored. onCookingStateChanged has no such filter. The view
        // is touched only while it is active.
        return new RecipeStateCallback() {
            @Override
            public void onRecipeStarted(RecipesRecipe recipe) {
                if (recipe.getFunctionalId().equalsIgnoreCase(mRecipe.getFunctionalId())) {
                    if (mRecipeView.isActive()) {
                        mRecipeView.showRecipeStarted();
                    }
                }
            }

            @Override
            public void onRecipeFinished(RecipesRecipe recipe) {
                if (recipe.getFunctionalId().equalsIgnoreCase(mRecipe.getFunctionalId())) {
                    if (mRecipeView.isActive()) {
                        mRecipeView.showRecipeFinished();
                    }
                }
            }

            @Override
            public void onCookingStateChanged() {
                if (mRecipeView.isActive()) {
                    mRecipeView.updateRecipeButtonStatus();
                }
            }

            @Override
            public void onStepChanged(RecipesRecipe recipe, int stepIndex) {
                if (recipe.getFunctionalId().equalsIgnoreCase(mRecipe.getFunctionalId())) {
                    if (mRecipeView.isActive()) {
                        mRecipeView.showStepChanged(stepIndex);
                    }
                }
            }
        };
    }

    @Override
    public void loadRecipeVariant(String recipeVariantId) {
        // Blocks interaction until one of the callback paths below sets the flag again.
        mIsViewReadyForInteraction = false;

        if (mRecipeView.isActive()) {
            mRecipeView.showLoadingDialog();
        }

        mRecipeVariantId = recipeVariantId;
        // Let's get the only device family id if there is, otherwise null
        final String deviceFamilyId = getFirstApplianceGroupIdIfAlone();

        mRecipesRepo.getRecipeFromVariant(mRecipeVariantId, deviceFamilyId, new RecipesApi.RecipeCallback<RecipesRecipe>() {
            @Override
            public void onResponse(RecipesRecipe response, boolean isSuccess, int code) {
                // A failed or empty response shows the loading error, unless the view is gone, in
                // which case it returns at once.
                if (!isSuccess || response == null) {
                    Timber.e("response is not success or Recipe is null :/ %s", code);
                    if (!mRecipeView.isActive()) {
                        return;
                    }
                    mRecipeView.dismissLoadingDialog();
                    mRecipeView.showLoadingRecipeVariantError();
                    mIsViewReadyForInteraction = true;
                    return;
                }
                mRecipe = response;
                // The download starts before the view check, so it runs even when the view is no
                // longer active; its result decides where the notification step is handled.
                boolean binaryDownloading = downloadRecipeBinary();

                if (!mRecipeView.isActive()) {
                    return;
                }

                // The recipe must list at least one of the resolved appliance group ids; otherwise
                // this takes the same error path as a failed response.
                if (!mRecipe.doesContainApplianceGroupKey(mApplianceGroupIds)) {
                    Timber.e("The current appliance group key is not compatible with the current recipe");
                    mRecipeView.dismissLoadingDialog();
                    mRecipeView.showLoadingRecipeVariantError();
                    mIsViewReadyForInteraction = true;
                    return;
                }

                // The recipe is created in the add-on manager before its started state is read and
                // before the state callback is registered for it.
                mAddonManager.createRecipe(mRecipe);

                boolean isRecipeStarted = mAddonManager.isRecipeStarted(mRecipe);
                registerRecipeStateCallback(mRecipeStateCallback);

                mRecipeView.showRecipeVariant(mRecipe, isRecipeStarted);

                AbsAddon addon = mAddonManager.getAddonForRecipe(mRecipe);
                if (addon != null) {
                    showRecipeSteps();

                    if (addon.getAppliance() != null) {
                        // Control from the app is allowed for every connection type except IOT.
                        mRecipeView.allowUserControlFromApp(addon.getAppliance().getConnectionType() != ConnectionType.IOT);
                    }
                }

                mRecipeView.dismissLoadingDialog();

                // When a download is under way, the notification step waits for its callback. For
                // example, with no binary URL and a step index of 3 from the notification, the
                // recipe starts, goes to step 3 and the index resets to -1.
                if (!binaryDownloading && mStepIndexFromNotification > 0) {
                    startRecipeFromNotification();
                }

                // Done last, so a locked recipe is already shown when the locked dialog appears or
                // the screen exits.
                mIsViewReadyForInteraction = !checkLockedRecipe();
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.e(t, "call error");

                if (!mRecipeView.isActive()) {
                    return;
                }

                mRecipeView.dismissLoadingDialog();
                mRecipeView.showLoadingRecipeVariantError();
                // Clearing the flag makes the next lock check show the dialog again rather than
                // exit.
                mLockedRecipeDialogAlreadyShown = false;
                mIsViewReadyForInteraction = true;
            }
        });
    }

    @Override
    public void saveFilterYield(float yield) {
        // Stores the yield as a filter in the shared search API instance.
        RecipesSearchApi.getInstance().addFilterYield(yield);
    }

    @Override
    public RecipesRecipe getRecipeVariant() {
        return mRecipe;
    }

    @Override
    public int getStepIndex() {
        // Falls back to step 0 when no add-on exists for the recipe.
        int stepIndex = 0;
        AbsAddon addon = mAddonManager.getAddonForRecipe(mRecipe);
        if (addon != null) {
            stepIndex = addon.getStepIndex();
        }
        return stepIndex;
    }

    @Override
    public void registerRecipeStateCallback(RecipeStateCallback recipeStateCallback) {
        // Registration is tied to mRecipe, so a recipe must be loaded first.
        mAddonManager.registerRecipeStateCallback(mRecipe, recipeStateCallback);
    }

    @Override
    public String getReportRecipeMail() {
        // Uses the configured report address when present, else the default constant.
        return mUgcEmailReport == null ? DEFAULT_REPORT_RECIPE_MAIL : mUgcEmailReport;
    }

    @Override
    public void getRecipeInNotebookState(String topRecipeId) {
        // The lookup uses the grouping id of the loaded recipe. Signed-out users and failed
        // lookups both see the recipe as not bookmarked.
        if (mRecipesUserInformationService.isUserAuthenticated()) {
            mNotebookApi.isRecipeInNotebook(mRecipe.getGroupingId().getFunctionalId(), new NotebookDataSource.OnIsRecipeInNotebookCallback() {
                @Override
                public void onSuccess(boolean isInNoteBook) {
                    if (mRecipeView.isActive()) {
                        mRecipeView.showBookmarkState(isInNoteBook);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (mRecipeView.isActive()) {
                        mRecipeView.showBookmarkState(false);
                    }
                }
            });

        } else {
            if (mRecipeView.isActive()) {
                mRecipeView.showBookmarkState(false);
            }
        }
    }

    @Override
    public void showBottomSheet() {
        if (!mRecipeView.isActive()) {
            return;
        }

        // Signed out: the sign-in dialog is shown and the sheet is flagged for start(); signed in:
        // the sheet is shown and the flag cleared. The click is tracked in both cases, but not
        // when the view is inactive.
        if (!mRecipesUserInformationService.isUserAuthenticated()) {
            mRecipeView.showMustBeAuthenticatedDialog();
            mBottomSheetMustBeDisplayed = true;
        } else {
            mRecipeView.showBottomSheet();
            mBottomSheetMustBeDisplayed = false;
        }
        mDataTracker.sendNoteBookButtonClicked();
    }

    @Override
    public void cookingPreferencesClicked() {
        // The current step is the add-on's step index, or step 0 when there is no add-on.
        RecipesStep currentRecipeStep = mRecipe.getSteps().get(getStepIndex());

        if (currentRecipeStep == null) {
            // Something really bad happened here
            return;
        }
        if (mRecipeView.isActive()) {
            List cookingPreferencesList = new ArrayList<>();
            String domain = mRecipe.getDomain().getKey();
            RecipeApplianceUtils utils = new RecipeApplianceUtils();
            // The group id comes from the recipe's own domain key, not from mApplianceGroupIds.
            String id = utils.getSelectedRecipeApplianceGroupIdFromDomain(domain);
            List<RecipesOperation> operationList = RecipesUtils.getOperationsForApplianceGroup(currentRecipeStep, id);

            // Only the first matching operation's program supplies preferences; with no operation
            // the view gets an empty list.
            if (!operationList.isEmpty()) {
                cookingPreferencesList = operationList.get(0).getProgram().getCookingPreferences();
            }
            mRecipeView.showCookingPreferences(cookingPreferencesList, currentRecipeStep.getFid().getFunctionalId());
        }
    }

    private void unregisterRecipeStateCallback() {
        mAddonManager.unregisterRecipeStateCallback(mRecipe);
    }

    @Override
    public boolean isCurrentRecipeStarted() {
        return mAddonManager.isRecipeStarted(mRecipe);
    }

    @Override
    public boolean isAnotherRecipeStarted() {
        return mAddonManager.isAnotherRecipeStarted(mRecipe);
    }

    @Override
    public boolean isReadyForInteraction() {
        return mIsViewReadyForInteraction;
    }

    @Override
    public boolean isManualBakingRunning() {
        return mAddonManager.isManualBakingRunning(mRecipe);
    }

    @Override
    public void startRecipe() {
        // While an appliance is transferring, the busy error goes to that appliance's add-on and
        // nothing is started.
        if (mAddonManager.isApplianceTransferring()) {

            AbsAddon addon = mAddonManager.getAddonForApplianceTransferring();

            if (addon != null) {
                addon.getDashboardContainer().setApplianceBusyError();
            }

            return;
        }

        // A non-null add-on for the recipe's domain makes the view show the other recipe, with a
        // null id and title when its holder has no recipe. Only a null result starts this recipe.
        AbsAddon addon = mAddonManager.getFirstStartedForDomainOrDefault(mRecipe.getDomain().getKey());

        if (addon != null) {
            if (!mRecipeView.isActive()) {
                return;
            }

            RecipesRecipe recipe = addon.getRecipeHolder().getRecipe();
            String functionalId = (recipe == null) ? null : recipe.getFunctionalId();

            String title = (recipe == null) ? null : recipe.getTitle();
            mRecipeView.showAnotherRecipeStarted(functionalId, title, mRecipe.getDomain().getKey());
        } else {
            // Registered before starting so that onRecipeStarted reaches this presenter.
            registerRecipeStateCallback(mRecipeStateCallback);
            mAddonManager.startRecipe(mRecipe);
        }
    }

    @Override
    public void finishRecipe() {
        mAddonManager.finishRecipe(mRecipe);
    }

    @Override
    public void nextStep() {
        // Timer and alarms of the current step stop before the index moves forward by one, for
        // example from 2 to 3; previousStep does not stop them.
        stopStepTimer();
        stopStepAlarms();
        mAddonManager.setStepIndexForRecipe(mRecipe, getStepIndex() + 1);
    }

    @Override
    public void previousStep() {
        mAddonManager.setStepIndexForRecipe(mRecipe, getStepIndex() - 1);
    }

    @Override
    public void goToStep(int step) {
        mAddonManager.setStepIndexForRecipe(mRecipe, step);
    }

    @Override
    public void redoStep(int step) {
        // Same call as goToStep.
        mAddonManager.setStepIndexForRecipe(mRecipe, step);
    }

    @Override
    public void startStepTimer() {
        mAddonManager.startTimer(mRecipe);
    }

    @Override
    public void stopStepTimer() {
        mAddonManager.stopTimer(mRecipe);
    }

    @Override
    public void startStepAlarms() {
        mAddonManager.startAlarms(mRecipe);
    }

    @Override
    public void stopStepAlarms() {
        mAddonManager.stopAlarms(mRecipe);
    }

    @Override
    public void weighIngredients(int stepIndex) {
        if (!mRecipeView.isActive()) {
            return;
        }

        // The index is supplied by the caller, not taken from getStepIndex.
        final RecipesStep currentRecipeStep = mRecipe.getSteps().get(stepIndex);

        if (currentRecipeStep != null) {
            // Collect the ids of the ingredients of this step
            final List<String> ingredientIds = new ArrayList<>();
            // Ingredient ids are collected in the order the step lists them.
            for (RecipesIngredient ingredient : currentRecipeStep.getIngredients()) {
                ingredientIds.add(ingredient.getFid().getFunctionalId());
            }
            mRecipeView.showWeighIngredientsDialog(mRecipe.getGroupingId().getFunctionalId(), mRecipeVariantId, ingredientIds);
        }
    }

    @Override
    public void destroyRecipe() {
        // Does nothing before a recipe is loaded; the callback is unregistered before the recipe
        // is destroyed.
        if (mRecipe != null) {
            unregisterRecipeStateCallback();
            mAddonManager.destroyRecipe(mRecipe);
        }
    }

    private String getFirstApplianceGroupIdIfAlone() {
        // Examples: [a] gives a; [] or [a, b] gives null.
        return (mApplianceGroupIds.size() == 1) ? mApplianceGroupIds.get(0) : null;
    }

    void sendCookingPreferencesDataTrackingEvent() {
        // Chooses the step, group id and first operation the same way as
        // cookingPreferencesClicked, and stops quietly when there is no operation.
        RecipesStep currentStep = mRecipe.getSteps().get(getStepIndex());

        if (currentStep == null) {
            return;
        }
        String selectedRecipeApplianceGroupIdFromDomain = new RecipeApplianceUtils().getSelectedRecipeApplianceGroupIdFromDomain(mRecipe.getDomain().getKey());

        List<RecipesOperation> operations
                = RecipesUtils.getOperationsForApplianceGroup(currentStep, selectedRecipeApplianceGroupIdFromDomain);

        if (operations.isEmpty()) {
            return;
        }

        RecipesProgram currentProgram = operations.get(0).getProgram();

        List<?> cookingPreferencesForStep = currentProgram.getCookingPreferences();
        String programKey = currentProgram.getKey();
        String programName = currentProgram.getName();

        List<UserCookingPreference> fetchedCookingPreferences = CookingPreferencesManager
                .getInstance()
                .fetchCookingPreferences(currentStep.getFid().getFunctionalId());

        // Sends the number of preferences the program offers, its key and name, and the user's
        // stored preferences for this step's id.
        AnalyticsUtils
                .sendCookingPreferencesEvent(cookingPreferencesForStep.size(),
                        programKey,
                        programName,
                        fetchedCookingPreferences);
    }

    private boolean checkLockedRecipe() {
        // Signed in: the flag is cleared and the recipe counts as unlocked. Signed out with a
        // lockable recipe: it counts as locked, and the first call shows the dialog while any
        // later call exits. A recipe that is not lockable leaves the flag untouched.
        boolean isUserAuthenticated = mRecipesUserInformationService.isUserAuthenticated();
        boolean isLocked = false;
        if (isUserAuthenticated) {
            mLockedRecipeDialogAlreadyShown = false;
        } else if (RecipesHelper.isLockableRecipe(mRecipe)) {
            isLocked = true;
            if (!mLockedRecipeDialogAlreadyShown) {
                mRecipeView.showRecipeLocked();
                mLockedRecipeDialogAlreadyShown = true;
            } else {
                mRecipeView.exitRecipe();
            }
        }
        return isLocked;
    }

    private boolean downloadRecipeBinary() {
        // Looks up the binary for a fixed appliance group key. Returning false means nothing was
        // requested and the caller must handle the notification step itself; true hands that job
        // to the download callback.
        String url = RecipesHelper.getBinaryUrl(mRecipe == null ? null : mRecipe.getBinaries(), "APPLIANCE_GROUP_15");
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        mRecipesRepo.downloadBinary(url, new RecipesApi.RecipeCallback<byte[]>() {
            @Override
            public void onResponse(byte[] response, boolean isSuccess, int code) {
                // The bytes are stored whatever isSuccess reports.
                mBinary = response;
                AbsAddon addon = mAddonManager.getAddonForRecipe(mRecipe);
                // The bytes are attached to the recipe held by the add-on. The notification start
                // runs here only when that add-on and recipe exist, while the failure path below
                // runs it without a binary.
                if (addon != null && addon.getRecipeHolder() != null && addon.getRecipeHolder().getRecipe() != null) {
                    RecipesRecipe recipe = addon.getRecipeHolder().getRecipe();
                    RecipesBinary binary = RecipesHelper.getBinary(recipe.getBinaries(), "APPLIANCE_GROUP_15");
                    if (binary != null) {
                        binary.setData(mBinary);
                    }
                    startRecipeFromNotificationIfPossible();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mBinary = null;
                startRecipeFromNotificationIfPossible();
            }

            private void startRecipeFromNotificationIfPossible() {
                if (mStepIndexFromNotification > 0) {
                    startRecipeFromNotification();
                }
            }
        });

        return true;
    }

    private void startRecipeFromNotification() {
        // Starts only if not already started, then jumps, then resets, so the jump happens once.
        // startRecipe may show the other-recipe dialog instead of starting, and goToStep is still
        // called.
        if (!mAddonManager.isRecipeStarted(mRecipe)) {
            startRecipe();
        }
        goToStep(mStepIndexFromNotification);
        mStepIndexFromNotification = STEP_INDEX_DEFAULT_VALUE;
    }

    private void showRecipeSteps() {
        AbsAddon addon = mAddonManager.getAddonForRecipe(mRecipe);
        // Stays empty when there is no add-on; otherwise it holds the holder's stateful steps.
        List steps = new ArrayList<>();

        if (addon != null) {
            steps = addon.getRecipeHolder().getStatefulSteps();
        }

        mRecipeView.showRecipeSteps(steps, RecipesHelper.isUGCRecipe(mRecipe),
                ClassificationsHelper.isFoodCookingRecipe(mRecipe),
                ClassificationsHelper.isGourmetRecipe(mRecipe));
    }

    @Override
    public void onStartStepByStepClicked(boolean isClickOnToolbar) {
        // Tracks which control started step-by-step: the toolbar or the floating button.
        if (isClickOnToolbar) {
            mDataTracker.sendStartStepByStepFromToolbarClicked();
        } else {
            mDataTracker.sendStartStepByStepFromFABClicked();
        }
    }

    @Override
    public void onStopStepByStepClicked() {
        mDataTracker.sendStopStepByStepClicked();
    }

    @Override
    public void onRatingClicked() {
        mDataTracker.sendAverageRatingClicked();
    }

    private void initBlocks() {
        // Built-in blocks are registered first, so a custom block of the same TYPE replaces the
        // built-in one.
        putRecipeDetailBlockClass(IngredientsBlock.class);
        putRecipeDetailBlockClass(KitchenwareBlock.class);
        putRecipeDetailBlockClass(FoodCookingFacetsBlock.class);
        putRecipeDetailBlockClass(DurationsBlock.class);
        putRecipeDetailBlockClass(PackYieldBlock.class);
        putRecipeDetailBlockClass(TitleBlock.class);
        putRecipeDetailBlockClass(CreatorBlock.class);
        putRecipeDetailBlockClass(DifficultyBlock.class);
        if (mCustomBlocks != null) {
            for (Class<? extends RecipeDetailBlock> clazz :
                    mCustomBlocks) {
                putRecipeDetailBlockClass(clazz);
            }
        }
    }

    private void putRecipeDetailBlockClass(Class<? extends RecipeDetailBlock> clazz) {
        RecipeDetailBlock recipeDetailBlock = null;
        Preconditions.checkNotNull(clazz);
        try {
            // An instance is built only to read its type. A class that cannot be instantiated
            // through a no-argument constructor is logged and skipped.
            recipeDetailBlock = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Timber.e(e, "putRecipeDetailBlockClass(): unable to instantiate recipe detail block for class %s"
                    , clazz.getSimpleName());
            return;
        }
        mRecipeDetailBlockClasses.put(recipeDetailBlock.getType().ordinal(), clazz);
    }

    @Override
    public RecipeDetailBlock getRecipeDetailBlock(RecipeDetailBlock.TYPE type) {
        // Returns a fresh instance on every call, or null when the type was never registered or
        // instantiation fails.
        Class<? extends RecipeDetailBlock> clazz = mRecipeDetailBlockClasses.get(type.ordinal());
        RecipeDetailBlock block = null;
        if (clazz != null) {
            try {
                block = clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                Timber.e(e, "getRecipeDetailBlock(): cannot instantiate block for block's type %s", type.name());
            }
        }
        return block;
    }

}
