/*
 * Links the app's step-by-step recipe screen to a Bluetooth cooking appliance through the `Cookeo`
 * bean. It also pushes recipe and pack binaries to the appliance and keeps the dashboard and
 * recipe holder in step with the appliance's reported properties. Connecting, or a recipe start
 * reported by the appliance, triggers a state query; if the appliance reports a recipe in
 * progress, that recipe is recovered after its version is checked. Transfers go through
 * `CookeoTransferBinaryHelper`, whose callbacks post sticky `DownloadEvent`s and update the
 * dashboard. Once a recipe is started, a second property listener turns state, step, error and
 * elapsed-time changes into dashboard views and timer updates until the recipe stops or fails.
 */
package com.zensavo.cookeat.addons.cookeo.dashboard;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.cookeo.CookeoUtils;
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.cookeat.addons.cookeo.ble.helper.CookeoTransferBinaryHelper;
import com.zensavo.cookeat.addons.cookeo.ble.helper.OnCookeoTransferBinaryStateChanged;
import com.zensavo.cookeat.addons.cookeo.ble.requests.RecipeCookeoBleRequest;
import com.zensavo.cookeat.analytics.AnalyticsUtils;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.parsers.AbsGSFrameParser;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesPack;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.DownloadEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardTransferWidget;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Class managing the connexion to the Cookeo BLE appliance.
 */
public class CookeoBleConnectionHolder extends AbsBleConnectionHolder<Cookeo> {

    /**
     * Domain key used to look up paired appliances and the startup addon, and passed to every
     * connection and analytics call, so all of them refer to the same appliance family.
     */
    private static final String COOKEO_DOMAIN = "PRO_COO";
    /**
     * Pairing mode handed unchanged to each `connectToAppliance` call.
     */
    private static final int COOKEO_PAIRING_MODE = 2;

    // Maximum allowed difference, in seconds, between the appliance elapsed time and the displayed timer
    private static final int MAX_TIME_DIFFERENCE_ALLOWED = 3;

    /**
     * Resolved from Koin in the constructor and used only to fetch a recipe the appliance is
     * running that differs from the one open in the app.
     */
    private RecipesApi mRecipesApi;
    /**
     * One helper per holder, bound to this appliance; `stopRecipe` releases it before any
     * cancellation.
     */
    private CookeoTransferBinaryHelper mBleApplianceTransferBinaryHelper;

    /**
     * Package-private, so instances are created from within this package.
     */
    CookeoBleConnectionHolder(long addonId, Cookeo bleAppliance, AbsGSFrameParser frameParser) {
        mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
        mAddonId = addonId;
        mFrameParser = frameParser;
        mBleAppliance = bleAppliance;
        // Field initializers run before the constructor body, so
        // `mBleAppliancePropertyChangeListener` is already assigned here; it stays registered
        // until `onRemoved`.
        mBleAppliance.addChangeListener(mBleAppliancePropertyChangeListener);
        mBleApplianceTransferBinaryHelper = new CookeoTransferBinaryHelper(mBleAppliance);
    }

    @Override
    public UUID getApplianceServiceUUID() {
        return Cookeo.APPLIANCE_SERVICE_UUID;
    }

    @Override
    public GSPairingUiParams.Builder getPairingUiParamsBuilder() {
        // Falls back to an empty name when no appliance of this domain is paired, so the pairing
        // step message is still built without a null.
        String applianceName = "";
        if (getSelectedCookeo() != null) {
            applianceName = getSelectedCookeo().getName();
        }
        return super.getPairingUiParamsBuilder()
                .setApplianceName(applianceName)
                .setApplianceActionStepMessage(R.string.cookeo_pairing_step3_description, applianceName);
    }

    @Override
    public void connect(boolean isAutomaticConnection) {
        // Appliances that are not BLE are never connected; the method only logs and returns.
        if (!isApplianceBle()) {
            CLog.logBleDebug("Appliance cannot be connected (not connectible)");
            return;
        }

        // Passes the state query as the callback, so a recipe already running on the appliance can
        // be recovered.
        connectToAppliance(COOKEO_DOMAIN,
                COOKEO_PAIRING_MODE,
                this::askStateAndRecoverRecipeIfNeeded,
                isAutomaticConnection);
    }

    /**
     * Builds a fresh listener for each recipe transfer, so the one-time step refresh flag below
     * starts false for every transfer.
     */
    private OnCookeoTransferBinaryStateChanged getTransferRecipeListener() {
        return new OnCookeoTransferBinaryStateChanged() {

            // Guards `refreshSteps` so it runs on the first non-negative progress report only, not
            // on every percent update.
            boolean isSbsAlreadyRefreshed = false;

            @Override
            public void onTransferAllowed() {
                // Publish event to show download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.IN_PROGRESS, 0));
                // Shows the dashboard transfer widget at 0% titled with the recipe currently held
                // by the recipe holder.
                getDashboardContainer().setBinaryTransferProgress(0, DashboardTransferWidget.TRANSFER_TYPE.RECIPE, getCookeoRecipeHolder().getRecipe().getTitle());
            }

            @Override
            public void onTransferProgressChanged(int percent) {
                // Negative percentages are ignored entirely; no event or view update is posted for
                // them.
                if (percent >= 0) {
                    // Always work in UI thread
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Runs inside the main-looper post, so the flag is read and written on the
                        // main thread only.
                        if (!isSbsAlreadyRefreshed) {
                            isSbsAlreadyRefreshed = true;
                            getCookeoRecipeHolder().refreshSteps();
                        }

                        // Publish event if data need to be downloaded
                        if (percent == 100) {
                            // A report of exactly 100 posts `SUCCESS` instead of an in-progress
                            // event; the recipe itself is started in `onSuccess`, not here.
                            EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.SUCCESS));
                        } else {
                            EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.IN_PROGRESS, percent));
                        }

                        // Sticky posting keeps the latest download state for views that subscribe
                        // later, while this call updates the dashboard widget with the same
                        // percent.
                        getDashboardContainer().setBinaryTransferProgress(percent, DashboardTransferWidget.TRANSFER_TYPE.RECIPE, getCookeoRecipeHolder().getRecipe().getTitle());
                    });
                }
            }

            @Override
            public void onSuccess() {
                // Refreshes steps, then sets the recipe on the appliance and sends the start
                // order, then clears the transfer widget.
                getCookeoRecipeHolder().refreshSteps();
                startRecipe(getCookeoRecipeHolder().getRecipe());
                getDashboardContainer().reset();
            }

            @Override
            public void onBinaryAlreadySaved() {
                // The appliance already holds this binary, so the recipe is started without a
                // transfer and without resetting the dashboard.
                startRecipe(getCookeoRecipeHolder().getRecipe());
            }

            @Override
            public void onCookeoBusy(String recipeId, String recipeYield, int stepIndex) {
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                // An empty recipe id means the appliance is busy with nothing the app can recover,
                // so the recipe ends and a busy error is shown; otherwise the running recipe is
                // recovered from the reported id, yield and step.
                if (TextUtils.isEmpty(recipeId)) {
                    getCookeoRecipeHolder().finishRecipe();
                    getDashboardContainer().setApplianceBusyError();
                }
                else {
                    recoverRecipe(getCookeoRecipeHolder().getRecipe(), recipeId, recipeYield, stepIndex);
                }
            }

            @Override
            public void onCookeoMemoryFull() {
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                // Each failure callback hides the download view, shows its own dashboard error,
                // then refreshes steps so the step list no longer reflects a pending transfer.
                getDashboardContainer().setApplianceMemoryFullError();
                getCookeoRecipeHolder().refreshSteps();
            }

            @Override
            public void onTransferCancelled() {
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                // A cancelled transfer and a generic `onError` both show the same transfer-failure
                // view.
                getDashboardContainer().setBinaryTransferFail();
                getCookeoRecipeHolder().refreshSteps();
            }

            @Override
            public void onLangMissingError() {
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                // Missing and incompatible language errors get separate dashboard views but are
                // otherwise handled like the other failures.
                getDashboardContainer().setLangMissingError();
                getCookeoRecipeHolder().refreshSteps();
            }

            @Override
            public void onLangIncompatibleError() {
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                getDashboardContainer().setLangIncompatibleError();
                getCookeoRecipeHolder().refreshSteps();
            }

            @Override
            public void onError() {
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                getDashboardContainer().setBinaryTransferFail();
                getCookeoRecipeHolder().refreshSteps();
            }
        };
    }

    /**
     * Casts the dashboard container of the startup addon registered for the domain; this method
     * assumes such an addon exists and returns a `CookeoDashboardContainer`.
     */
    protected CookeoDashboardContainer getDashboardContainer() {
        return (CookeoDashboardContainer) AddonManager.getInstance().getStartupAddonForDomain(COOKEO_DOMAIN)
                .getDashboardContainer();
    }

    @Override
    public void disconnect() {
        // Disconnects only through the BLE manager; listeners stay registered until `onRemoved`.
        GSBleManager.getInstance().disconnect(mBleAppliance);
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        // Both listeners are removed, so the appliance stops driving this holder's dashboard after
        // removal even if a recipe was still running.
        mBleAppliance.removeChangeListener(mBleAppliancePropertyChangeListener);
        mBleAppliance.removeChangeListener(mRecipePropertyChangeListener);
    }

    @Override
    public boolean isApplianceCooking() {
        // Reports cooking only when the appliance is ready, has a recipe, and its current step
        // type key contains COOKING or BROWNING, ignoring case.
        RecipesRecipe recipe = mBleAppliance.getRecipe();
        if (mBleAppliance.isReady() && recipe != null) {
            // The appliance step counter is 1-based; step 1 maps to list index 0.
            int currentStepIndex = mBleAppliance.getCurrentApplicationStep() - 1;
            // Out-of-range counters return false. With 3 steps, a counter of 4 gives index 3,
            // which exceeds 2, and a counter of 0 gives -1.
            if (currentStepIndex >= 0 && currentStepIndex <= mBleAppliance.getRecipe().getSteps().size() - 1) {
                RecipesStep step = mBleAppliance.getRecipe().getSteps().get(currentStepIndex);
                return step != null && step.getType() != null && (CookeoUtils.containsIgnoreCase(step.getType().getKey(), "COOKING")
                        || CookeoUtils.containsIgnoreCase(step.getType().getKey(), "BROWNING"));
            }
        }
        return false;
    }

    @Override
    public boolean isApplianceTransferring() {
        // True only while the appliance is ready and flagged as transferring; `stopRecipe` uses
        // this to decide whether to cancel.
        return mBleAppliance.isReady() && mBleAppliance.isTransferring();
    }

    /**
     * Connects first, then transfers the pack binary from the connection callback, with a listener
     * that forwards progress and results to the caller's listener.
     */
    @Override
    public void transferPackBinary(RecipesBinary binary, String tag, String lang, String packName, ConnectionHolder.OnTransferBinaryStateChanged listener) {
        connectToAppliance(COOKEO_DOMAIN, COOKEO_PAIRING_MODE, () ->
                mBleApplianceTransferBinaryHelper.transferBinary(binary,
                        tag,
                        lang,
                        -1,
                        packName,
                        getTransferPackListener(packName, listener)));
    }

    /**
     * Pack counterpart of the recipe listener: it reports to the caller's optional listener and
     * never starts a recipe.
     */
    private OnCookeoTransferBinaryStateChanged getTransferPackListener(String packName, ConnectionHolder.OnTransferBinaryStateChanged listener) {
        return new OnCookeoTransferBinaryStateChanged() {
            // Set once progress is first delivered, so `onPackTransferStarted` reaches the caller
            // once per transfer.
            boolean isPackTransferStartedNotified = false;
            // Set by every failure callback; later progress reports are then dropped, so the
            // caller cannot get progress or success after an error.
            boolean packTransferErrorFlag = false;
            @Override
            public void onTransferAllowed() {
                // Publish event to show download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.IN_PROGRESS, 0));
            }

            @Override
            public void onTransferProgressChanged(int percent) {
                // The error flag is checked on the reporting thread, before the post to the main
                // thread.
                if (percent >= 0 && !packTransferErrorFlag) {
                    // Always work in UI thread
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!isPackTransferStartedNotified) {
                            isPackTransferStartedNotified = true;
                            if (listener != null) {
                                listener.onPackTransferStarted();
                            }
                        }

                        // Publish event if data need to be downloaded
                        if (percent == 100) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.SUCCESS));
                        } else {
                            if (listener != null) {
                                listener.onProgressChanged(percent);
                            }
                            EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.IN_PROGRESS, percent));
                        }

                        getDashboardContainer().setBinaryTransferProgress(percent, DashboardTransferWidget.TRANSFER_TYPE.PACK, packName);
                    });
                }
            }

            // Left empty because pack success is already reported when progress reaches 100.
            @Override
            public void onSuccess() {
                // Not used here for pack transfer
            }

            @Override
            public void onBinaryAlreadySaved() {
                // An already stored pack is reported to the caller and also shown as a finished
                // 100% transfer, not as an error.
                if (listener != null) {
                    listener.onPackAlreadySaved();
                }
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.SUCCESS));
                // The widget is set to 100 so the dashboard shows completion even though no
                // progress was reported.
                getDashboardContainer().setBinaryTransferProgress(100, DashboardTransferWidget.TRANSFER_TYPE.PACK, packName);
            }

            @Override
            public void onCookeoBusy(String recipeId, String recipeYield, int stepIndex) {
                // Unlike the recipe listener, a busy appliance during a pack transfer never
                // triggers recipe recovery; it is treated as a plain failure.
                packTransferErrorFlag = true;
                if (listener != null) {
                    listener.onError();
                }
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                getDashboardContainer().setBinaryTransferFail();
            }

            @Override
            public void onCookeoMemoryFull() {
                // Each remaining failure callback follows the same order: set the error flag,
                // notify the caller, hide the download view, then show the matching dashboard
                // error.
                packTransferErrorFlag = true;
                if (listener != null) {
                    listener.onError();
                }
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                getDashboardContainer().setApplianceMemoryFullError();
            }

            @Override
            public void onTransferCancelled() {
                packTransferErrorFlag = true;
                if (listener != null) {
                    listener.onError();
                }
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                getDashboardContainer().setBinaryTransferFail();
            }

            @Override
            public void onLangMissingError() {
                packTransferErrorFlag = true;
                if (listener != null) {
                    listener.onError();
                }
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                getDashboardContainer().setLangMissingError();
            }

            @Override
            public void onLangIncompatibleError() {
                packTransferErrorFlag = true;
                if (listener != null) {
                    listener.onError();
                }
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                getDashboardContainer().setLangIncompatibleError();
            }

            @Override
            public void onError() {
                packTransferErrorFlag = true;
                if (listener != null) {
                    listener.onError();
                }
                // Publish event to hide download view
                EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
                getDashboardContainer().setBinaryTransferFail();
            }
        };
    }

    /**
     * Entry point for cooking a new recipe, marked unused because no caller appears in this class.
     * It only acts for BLE appliances.
     */
    @SuppressWarnings("unused")
    public void sendAndStartRecipe(RecipesRecipe newRecipeToCook) {
        if (isApplianceBle()) {
            // Search for binary data
            RecipesBinary bleBinary = RecipesHelper.getBinary(newRecipeToCook.getBinaries(), getApplianceGroup());
            if (bleBinary != null && bleBinary.getData() != null) {
                // Transfers the binary tagged with the recipe's functional id, language and title;
                // the recipe listener then starts the recipe once the transfer succeeds or the
                // binary is already stored.
                connectToAppliance(COOKEO_DOMAIN,
                        COOKEO_PAIRING_MODE,
                        () -> mBleApplianceTransferBinaryHelper.transferBinary(bleBinary,
                                newRecipeToCook.getGroupingId().getFunctionalId(),
                                newRecipeToCook.getLang(),
                                1,
                                newRecipeToCook.getTitle(),
                                getTransferRecipeListener()));
            } else if (newRecipeToCook.getRecipeType() != null
                    && !"UGC".equalsIgnoreCase(newRecipeToCook.getRecipeType().getKey())) {
                // Food-cooking recipes leave the dashboard unchanged when they have no usable
                // binary.
                if (ClassificationsHelper.isFoodCookingRecipe(newRecipeToCook)) {
                    return;
                }
                // If the appliance already reports this recipe's id, taken from its functional id
                // and compared ignoring case, no error is shown, since the recipe is already on
                // the appliance.
                if (!TextUtils.isEmpty(mBleAppliance.getCookeoCurrentRecipeId()) && newRecipeToCook != null
                        && mBleAppliance.getCookeoCurrentRecipeId().equalsIgnoreCase(CookeoUtils.extractStringIdFromDCPId(newRecipeToCook.getGroupingId().getFunctionalId()))) {
                    return;
                }
                // A missing binary and a binary with null data get different error views.
                if (bleBinary == null) {
                    getDashboardContainer().setBinaryMissingError();
                } else {
                    getDashboardContainer().setBinaryTransferFail();
                }
            }
        }
    }

    /**
     * Change the current recipe step
     *
     * @param recipe      the recipe to process
     * @param currentStep the new recipe step
     * @param maxStep     the last step for this recipe
     */
    public void changeStep(RecipesRecipe recipe, int currentStep, int maxStep) {
        // The recipe counts as started only when the appliance is ready and reports a recipe whose
        // functional id matches this one, ignoring case.
        boolean isRecipeStarted = false;
        if (mBleAppliance.isReady() && mBleAppliance.getRecipe() != null
                && mBleAppliance.getRecipe().getGroupingId().getFunctionalId().equalsIgnoreCase(recipe.getGroupingId().getFunctionalId())) {
            isRecipeStarted = true;
        }

        // Advances the appliance step counter only while it is at or below `maxStep`; with
        // `maxStep` 5 a counter of 5 still moves to 6, but 6 does not.
        if (isRecipeStarted && mBleAppliance.getCurrentApplicationStep() <= maxStep) {
            mBleAppliance.incrementApplicationStep();
        }
        // If the recipe is started and is an "Add ingredient" step,
        // send "OK" order
        RecipesStep step = recipe.getSteps().get(currentStep);
        // The OK order is sent only for ADD_INGREDIENT steps of a recipe the appliance is running,
        // never for other step types.
        if (step.getType() != null && "ADD_INGREDIENT".equalsIgnoreCase(step.getType().getKey()) && isRecipeStarted) {
            new RecipeCookeoBleRequest(mBleAppliance).sendOK();
        }
    }

    /**
     * Stop the current recipe; returns false when a stop was asked to the appliance
     */
    public boolean stopRecipe(RecipesRecipe recipe) {
        // Release binary transfer helper
        mBleApplianceTransferBinaryHelper.release();
        // A running transfer is cancelled at the BLE manager and on the appliance, then the
        // transferring flag and the views are reset before the stop check below.
        if (isApplianceTransferring()) {
            // Hide eventual existing download views
            EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));

            GSBleManager.getInstance().cancelCurrentLargeTransfer(mBleAppliance);
            new RecipeCookeoBleRequest(mBleAppliance).cancelRecipeTransfer();
            mBleAppliance.setIsTransferring(false);
            getCookeoRecipeHolder().refreshSteps();
            getDashboardContainer().reset();
        }
        // Stop recipe
        if (mBleAppliance.isReady() && recipe != null && mBleAppliance.getRecipe() != null
                && recipe.getFunctionalId() != null && recipe.getFunctionalId()
                .equalsIgnoreCase(mBleAppliance.getRecipe().getFunctionalId())) {
            new RecipeCookeoBleRequest(mBleAppliance).stopCurrentRecipe();
            // Shows the stop prompt; the final dashboard reset comes from the recipe listener when
            // the appliance reports the recipe stopped.
            getDashboardContainer().setAskStopRecipe();

            return false;
        }
        return true;
    }

    /**
     * Sets the recipe on the appliance even for non-BLE appliances, but registers the recipe
     * listener and sends the start order only for BLE ones.
     */
    private void startRecipe(RecipesRecipe recipe) {
        mBleAppliance.setRecipe(recipe);
        if (isApplianceBle()) {
            mBleAppliance.addChangeListener(mRecipePropertyChangeListener);
            new RecipeCookeoBleRequest(mBleAppliance).startRecipe(recipe);
        }
    }

    /**
     * Registered in `startRecipe` and kept until the appliance reports the recipe stopped, reports
     * an error code, or the holder is removed.
     */
    private PropertyChangeListener mRecipePropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            switch (propertyChangeEvent.getPropertyName()) {
                case "isRecipeStarted": {
                    // If the recipe is stopped, reset dashboard
                    if (!(boolean) propertyChangeEvent.getNewValue() && (boolean) propertyChangeEvent.getOldValue()) {
                        getCookeoRecipeHolder().finishRecipe();
                        mBleAppliance.removeChangeListener(this);
                        getDashboardContainer().reset();
                        getDashboardContainer().refreshView();
                    }
                }
                break;
                case "STATE": {
                    // Dashboard and timer are updated on every STATE event, even when the value is
                    // unchanged; analytics are sent only on a real change.
                    int newState = (int) propertyChangeEvent.getNewValue();
                    int oldState = (int) propertyChangeEvent.getOldValue();
                    setDashboardState(newState);
                    setTimerState(newState);
                    if (newState != oldState) {
                        // The analytics step index is the 1-based appliance counter minus one,
                        // matching the recipe holder's indexing.
                        AnalyticsUtils.sendApplianceBakingEvent(mBleAppliance.getRecipe(), mBleAppliance.getCurrentApplicationStep() - 1, newState, COOKEO_DOMAIN);
                    }
                }
                break;
                case "ERROR_CODE": {
                    // Any ERROR_CODE event, whatever its value, ends the recipe, detaches this
                    // listener and shows the generic error.
                    getCookeoRecipeHolder().finishRecipe();
                    mBleAppliance.removeChangeListener(this);
                    getDashboardContainer().setGenericError();
                }
                break;
                case "currentApplicationStep": {
                    int newStep = (int) propertyChangeEvent.getNewValue();
                    int oldStep = (int) propertyChangeEvent.getOldValue();
                    if (newStep != oldStep) {
                        // Converts the appliance's 1-based step to the holder's 0-based index; a
                        // change from 2 to 3 sets index 2.
                        getCookeoRecipeHolder().setStepIndex(newStep - 1);
                        getDashboardContainer().refreshView();
                    }
                }
                break;
                case "cookingElapsedTime": {
                    int newElapsedTime = (int) propertyChangeEvent.getNewValue();
                    if (getCookeoRecipeHolder() != null) {
                        // The holder timer is in milliseconds and is converted to seconds only
                        // when positive; zero or negative values are compared as they are.
                        long timerValue = getCookeoRecipeHolder().getTimerValue();
                        if (timerValue > 0) {
                            timerValue = TimeUnit.MILLISECONDS.toSeconds(timerValue);
                        }
                        // If elapsed time is too different from current stream one
                        // then call updateTimer to ensure displayed time and timer behavior are OK
                        if (Math.abs(newElapsedTime - timerValue) > MAX_TIME_DIFFERENCE_ALLOWED) {
                            CookeoRecipeHolder holder = getCookeoRecipeHolder();
                            // The current step is read at the holder's own index to choose between
                            // counting up and counting down.
                            RecipesStep curStep = holder.getRecipe() == null ? null
                                    : holder.getRecipe().getSteps().get(holder.getStepIndex());
                            if (curStep != null && curStep.getType() != null
                                    && "KEEP_WARM".equalsIgnoreCase(curStep.getType().getKey())) {
                                // KEEP_WARM steps show elapsed time directly, so the timer is set
                                // to the elapsed seconds.
                                getCookeoRecipeHolder().updateTimer((long) newElapsedTime, false, true);
                            } else {
                                // Other steps count down: with a total of 600 s and 125 s elapsed,
                                // the timer is set to 475.
                                int newTimerTime = mBleAppliance.getCookingTotalTime() - newElapsedTime;
                                getCookeoRecipeHolder().updateTimer(newTimerTime, true, true);
                            }
                        }
                    } else {
                        // When no recipe holder exists, the event is not applied; the appliance's
                        // recipe id, step, yield and last frame are logged, and the same details
                        // are sent as a custom analytics event.
                        SLog.e("COOKING_ELAPSED_TIME event received & CookeoRecipeHolder is null !!"
                                + "\nelapsed time value : " + newElapsedTime
                                + "\nCookeo current recipe ID : " + mBleAppliance.getCookeoCurrentRecipeId()
                                + " | step index : " + mBleAppliance.getCookeoCurrentRecipeStepIndex()
                                + " | yield : " + mBleAppliance.getCookeoCurrentRecipeYield()
                                + "\nlast BLE frame received : " + mBleAppliance.getLastFrame());

                        Answers.getInstance()
                                .logCustom(new CustomEvent("Cookeo COOKING_ELAPSED_TIME with null RecipeHolder")
                                        .putCustomAttribute("Elapsed Time value", newElapsedTime)
                                        .putCustomAttribute("Cookeo current Recipe ID", mBleAppliance.getCookeoCurrentRecipeId())
                                        .putCustomAttribute("Cookeo current Recipe Yield", mBleAppliance.getCookeoCurrentRecipeYield())
                                        .putCustomAttribute("Cookeo current Recipe Step index", mBleAppliance.getCookeoCurrentRecipeStepIndex())
                                        .putCustomAttribute("Cookeo state", mBleAppliance.getState())
                                        .putCustomAttribute("Cookeo last BLE frame", mBleAppliance.getLastFrame())
                                );
                    }
                }
                break;
            }
        }
    };

    /**
     * Lives for the holder's whole lifetime, from the constructor to `onRemoved`, unlike the
     * recipe listener, which is tied to one running recipe.
     */
    private PropertyChangeListener mBleAppliancePropertyChangeListener = propertyChangeEvent -> {
        switch (propertyChangeEvent.getPropertyName()) {
            case "isRecipeStarted":
                // If the recipe is started, ask appliance state
                if ((boolean) propertyChangeEvent.getNewValue() && !(boolean) propertyChangeEvent.getOldValue()) {
                    askStateAndRecoverRecipeIfNeeded();
                }
                break;
            case "isManualMode":
                // Only an actual change of manual mode refreshes the view and sends the analytics
                // event.
                if ((boolean) propertyChangeEvent.getNewValue() != (boolean) propertyChangeEvent.getOldValue()) {
                    getDashboardContainer().refreshView();
                    AnalyticsUtils.sendApplianceManualBakingEvent(mBleAppliance.getState(), COOKEO_DOMAIN);
                }
                break;
        }
    };

    /**
     * Update the dashboard view associated to the given new state
     *
     * @param newState the appliance new state
     */
    private void setDashboardState(int newState) {
        // Maps appliance state codes to dashboard views; unlisted codes leave the dashboard as it
        // is.
        switch (newState) {
            case 3:
                getDashboardContainer().setCloseLid();
                break;
            case 5:
                // States 5 and 6 both read the appliance's progress value for their views; the
                // other states carry no percentage.
                int preheatingPercent = mBleAppliance.getProgress();
                getDashboardContainer().setPreheating(preheatingPercent);
                break;
            case 2:
                getDashboardContainer().setOpenLid();
                break;
            case 7:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
                getDashboardContainer().setCookingOrBrowning();
                break;
            case 6:
                int depressuringPercent = mBleAppliance.getProgress();
                getDashboardContainer().setDepressuring(depressuringPercent);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the recipe timer for codes 7, 10 and 15 and pauses it for 2, 3 and 5; any other code
     * leaves the timer as it is, including 11, 14 and 16, which still show the cooking view.
     */
    private void setTimerState(int newState) {
        switch (newState) {
            case 7:
            case 10:
            case 15:
                getCookeoRecipeHolder().startTimer();
                break;
            case 3:
            case 2:
            case 5:
                getCookeoRecipeHolder().pauseTimer();
                break;
        }
    }

    private void askStateAndRecoverRecipeIfNeeded() {
        // The one-shot listener is registered before the state request is sent, so a quick reply
        // is not missed.
        mBleAppliance.addChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                if ("STATE".equalsIgnoreCase(propertyChangeEvent.getPropertyName())) {
                    // Remove listener as it is used only once
                    mBleAppliance.removeChangeListener(this);
                    String recipeId = mBleAppliance.getCookeoCurrentRecipeId();
                    String recipeYield = mBleAppliance.getCookeoCurrentRecipeYield();
                    // A null step index becomes 0, and `recoverRecipe` then returns without doing
                    // anything.
                    int stepIndex = mBleAppliance.getCookeoCurrentRecipeStepIndex() == null ? 0 : mBleAppliance.getCookeoCurrentRecipeStepIndex();
                    Timber.d("Current State = %s\nCookeo Current Recipe --> ID : %s | Yield : %s | StepIndex : %d", propertyChangeEvent.getNewValue(), recipeId, recipeYield, stepIndex);
                    // Recovery runs only when the appliance reports a non-empty current recipe id.
                    if (!TextUtils.isEmpty(recipeId)) {
                        recoverRecipe(getCookeoRecipeHolder().getRecipe(), recipeId, recipeYield, stepIndex);
                    }
                }
            }
        });

        new RecipeCookeoBleRequest(mBleAppliance).askState();
    }

    /**
     * Recover the recipe in progress on Cookeo
     *
     * @param recipe      the current recipe on Cookeo
     * @param recipeId    the current recipe id on Cookeo
     * @param recipeYield the current recipe yield on Cookeo
     * @param stepIndex   the current recipe stepIndex on Cookeo
     */
    private void recoverRecipe(RecipesRecipe recipe, String recipeId, String recipeYield, int stepIndex) {
        // A step index of 0 means no step to resume, so nothing is recovered. The index is
        // 1-based, as the `stepIndex - 1` below shows.
        if (stepIndex == 0) {
            return;
        }
        // If the current recipe on Cookeo is same than the one in the cookeat cloud app, just start the recipe
        if (recipe != null && recipe.getGroupingId().getFunctionalId().contains(recipeId)) {
            getCurrentCookeoRecipeVersion((version, packId, packVersion) -> {
                // Compares the appliance's recipe version and pack data with the app's recipe
                // binary, its first pack and that pack's binary for this appliance group.
                RecipesBinary cookeoRecipeBinary = RecipesHelper.getBinary(recipe.getBinaries(), getApplianceGroup());
                RecipesPack pack = recipe.getPacks() == null || recipe.getPacks().isEmpty() ? null : recipe.getPacks().first();
                RecipesBinary packBinary = pack == null ? null : RecipesHelper.getBinary(pack.getBinaries(), getApplianceGroup());
                if (CookeoUtils.isCookeoRecipeUpToDate(version, packId, packVersion, cookeoRecipeBinary, pack, packBinary)) {
                    // A holder that already counts the recipe as started gets the appliance start
                    // path and a step index; otherwise the holder itself starts at the appliance's
                    // current step minus one.
                    if (getCookeoRecipeHolder().isRecipeStarted()) {
                        startRecipe(recipe);
                        getCookeoRecipeHolder().setStepIndex(mBleAppliance.getCurrentApplicationStep() - 1);
                    } else {
                        getCookeoRecipeHolder().startRecipe(mBleAppliance.getCurrentApplicationStep() - 1);
                    }
                    DashboardManager.getInstance().showDashboard(mAddonId);
                } else {
                    // A positive pack version on the appliance selects the obsolete-pack error; a
                    // null or zero one selects the obsolete-recipe error.
                    if (packVersion != null && packVersion > 0) {
                        getDashboardContainer().setObsoletePackError();
                    }
                    else {
                        getDashboardContainer().setObsoleteRecipeError();
                    }
                }
            });
        } else {
            // The current recipe on Cookeo is different than the one in the cookeat cloud app, fetch the right recipe then start it
            getCookeoRecipeHolder().finishRecipe();
            Appliance cookeo = getSelectedCookeo();
            // An empty group id is sent when no appliance of this domain is paired.
            String applianceGroupId = cookeo != null ? cookeo.getApplianceGroup().getId() : "";
            mRecipesApi.getRecipesDataSource().getRecipe(recipeId, recipeYield, applianceGroupId, this, new RecipesApi.RecipeCallback<RecipesRecipe>() {
                @Override
                public void onResponse(RecipesRecipe recipe, boolean isAddonChangeAllowedForThisResponse, int addonId) {
                    if (recipe != null) {
                        // A fetched recipe goes through the same version check as the first branch
                        // before anything is started.
                        getCurrentCookeoRecipeVersion((version, packId, packVersion) -> {
                            RecipesBinary cookeoRecipeBinary = RecipesHelper.getBinary(recipe.getBinaries(), getApplianceGroup());
                            RecipesPack pack = recipe.getPacks() == null || recipe.getPacks().isEmpty() ? null : recipe.getPacks().first();
                            RecipesBinary packBinary = pack == null ? null : RecipesHelper.getBinary(pack.getBinaries(), getApplianceGroup());
                            if (CookeoUtils.isCookeoRecipeUpToDate(version, packId, packVersion, cookeoRecipeBinary, pack, packBinary)) {
                                getCookeoRecipeHolder().setRecipe(recipe);
                                // The appliance's 1-based step becomes the holder's 0-based start
                                // index; step 4 starts the holder at index 3.
                                getCookeoRecipeHolder().startRecipe(stepIndex - 1);
                                startRecipe(recipe);
                                getDashboardContainer().refreshView();
                                DashboardManager.getInstance().showDashboard(mAddonId);
                            } else {
                                if (packVersion != null && packVersion > 0) {
                                    getDashboardContainer().setObsoletePackError();
                                }
                                else {
                                    getDashboardContainer().setObsoleteRecipeError();
                                }
                            }

                        });
                    } else {
                        // The right recipe is not available anymore
                        getDashboardContainer().setRecipeNotAvailableError();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    getDashboardContainer().setRecipeNotAvailableError();
                }
            });
        }
    }

    /**
     * Ask the appliance for the version info of its current recipe
     *
     * @param onSuccess Callback triggered on retrieve version info
     */
    private void getCurrentCookeoRecipeVersion(CookeoRecipeVersionCallback onSuccess) {
        // Same one-shot pattern as the state query: listen for the version property first, then
        // send the request, and remove the listener on the first matching event.
        mBleAppliance.addChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                if ("currentRecipeVersion".equalsIgnoreCase(propertyChangeEvent.getPropertyName())) {
                    // Remove listener as it is used only once
                    mBleAppliance.removeChangeListener(this);
                    // Passes the appliance's recipe version, pack id and pack version as they are;
                    // any of them may be null.
                    onSuccess.onSuccess(mBleAppliance.getCookeoCurrentRecipeVersion(), mBleAppliance.getCookeoCurrentRecipePackId(), mBleAppliance.getCookeoCurrentRecipePackVersion());
                }
            }
        });

        new RecipeCookeoBleRequest(mBleAppliance).askCurrentRecipeVersion();
    }

    /**
     * Looks the addon up by id on each call and returns null when the addon is no longer
     * registered; callers in this class mostly use the result without a null check.
     */
    private CookeoRecipeHolder getCookeoRecipeHolder() {
        if (AddonManager.getInstance().getAddonForId(mAddonId) != null) {
            return (CookeoRecipeHolder) AddonManager.getInstance().getAddonForId(mAddonId).getRecipeHolder();
        } else {
            return null;
        }

    }

    /***
     * Callback for retrieving detailed version of current recipe on Cookeo.
     */
    public interface CookeoRecipeVersionCallback {
        /**
         * Receives the appliance's current recipe version, pack id and pack version, any of which
         * may be null.
         */
        void onSuccess(Integer version, String packId, Integer packVersion);
    }

    /**
     * Uses the first paired appliance of the domain and returns null when the list is null or
     * empty.
     */
    private Appliance getSelectedCookeo() {
        List<UserAppliance> pairedCookeo = ApplianceApi.getInstance().getUserAppliancesFromDomain(COOKEO_DOMAIN);
        return pairedCookeo == null || pairedCookeo.isEmpty() ? null : pairedCookeo.get(0).getAppliance();
    }
}
