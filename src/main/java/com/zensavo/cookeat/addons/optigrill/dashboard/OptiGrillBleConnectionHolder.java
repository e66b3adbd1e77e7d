/*
 * Links an addon to one grill appliance over BLE, sends recipe steps, manual settings and
 * automatic programs to it, and turns the appliance's property changes back into dashboard and
 * recipe updates. startRecipe and connect both open the link through connectToAppliance and run
 * their work in the ready callback, which also calls registerListeners. From then on, one property
 * listener routes changes by property name to the functional state manager, the progression
 * holder, or the memory and alarm handlers here. Memory frames restore the running recipe or
 * program together with its cooking preferences. Preference edits made in the app go the other
 * way, being written back to appliance memory. The recipe holder and the dashboard container are
 * looked up again on each use, through AddonManager, rather than cached.
 */
package com.zensavo.cookeat.addons.optigrill.dashboard;

import android.bluetooth.BluetoothDevice;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrillManualOperation;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillMemory;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillState;
import com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper;
import com.zensavo.cookeat.addons.optigrill.program.data.bean.ParameterSetting;
import com.zensavo.cookeat.addons.optigrill.utils.OptiGrillConstants;
import com.zensavo.cookeat.ble.ApplianceMemoryUtils;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.AbsGSBleManager;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.parsers.AbsGSFrameParser;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;

import io.realm.RealmList;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

/**
 * Serves both as the BLE connection holder for the addon's appliance and as a cooking preference
 * listener, so edits made in the preference manager reach the appliance memory once
 * registerListeners has run.
 */
public class OptiGrillBleConnectionHolder extends AbsBleConnectionHolder<OptiGrill> implements CookingPreferencesManager.OnCookingPreferencesChangeListener {

    /**
     * Domain key used to connect, to find the startup addon that owns the dashboard, and to select
     * the user's appliance; preference names are read with the recipe's own domain instead.
     */
    private static final String OPTIGRILL_DOMAIN = "PRO_OPG";
    private static final int OPTIGRILL_PAIRING_MODE = 1;

    /**
     * Receives changes to the functional state; it is given a method reference, so it looks up the
     * dashboard container each time instead of holding one.
     */
    private OptiGrillFunctionalStateManager mFunctionalStateManager;
    private OptiGrillProgressionHolder mProgressionHolder;
    /**
     * Built once in the constructor so that the same instance can later be removed and added
     * again; removeChangeListener needs that identity.
     */
    private PropertyChangeListener mPropertyChangeListener;
    /**
     * Created at most once per holder, on the first startRecipe that passes its checks, and
     * registered with the global GSBleManager.
     */
    private AbsGSBleManager.OnBleApplianceEventListener mApplianceEventListener;

    /**
     * Resolved through Koin when the holder is built and used only to load recipes by variant id.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    /**
     * Fills the base-class fields; the property listener is created here but only attached later
     * by registerListeners.
     */
    OptiGrillBleConnectionHolder(long addonId, OptiGrill appliance, AbsGSFrameParser frameParser) {
        this.mAddonId = addonId;
        this.mBleAppliance = appliance;
        this.mFrameParser = frameParser;

        mFunctionalStateManager = new OptiGrillFunctionalStateManager(OptiGrillBleConnectionHolder::getDashboardContainer);
        mProgressionHolder = new OptiGrillProgressionHolder(addonId, OptiGrillBleConnectionHolder::getDashboardContainer);

        mPropertyChangeListener = createPropertyChangeListener();
    }

    /**
     * Takes the first operation of the step for the selected appliance group of the domain and
     * returns its program's preference names; with no matching operation it returns an empty list.
     * The order of the names decides which slot each one reads in updateCookingPreferences.
     */
    private static List<String> getCookingPreferenceNamesFromStep(String domain, RecipesStep recipesStep) {
        List<String> cookingPreferencesList = new ArrayList<>();
        List<RecipesOperation> recipesOperations = RecipesUtils.getOperationsForApplianceGroup(recipesStep, new RecipeApplianceUtils().getSelectedRecipeApplianceGroupIdFromDomain(domain));
        if (!recipesOperations.isEmpty()) {
            RecipesOperation recipesOperation = recipesOperations.get(0);
            cookingPreferencesList = recipesOperation.getProgram().getCookingPreferences();
        }
        return cookingPreferencesList;
    }

    /**
     * The cast assumes the startup addon for the domain exists and that its dashboard container
     * has this type; it is fetched again on every call.
     */
    private static OptiGrillDashboardContainer getDashboardContainer() {
        return (OptiGrillDashboardContainer) AddonManager.getInstance().getStartupAddonForDomain(OPTIGRILL_DOMAIN).getDashboardContainer();
    }

    public void startRecipe(@NonNull final RecipesRecipe recipe) {
        // Does nothing if the appliance already has a recipe started or is not a BLE appliance;
        // everything in the lambda runs only once the connection is ready.
        if (!mBleAppliance.isRecipeStarted() && isApplianceBle()) {
            connectToAppliance(OPTIGRILL_DOMAIN, OPTIGRILL_PAIRING_MODE, () -> {
                // Reset appliance if it is already in pause
                if (mBleAppliance.getTotalRemainingTime() > 0) {
                    // Sent before the first step's operations, so a paused program is cleared
                    // before the new recipe starts.
                    OptiGrillBleRequestHelper.resetProgram(mBleAppliance);
                }

                RealmList<RecipesStep> recipeSteps = recipe.getSteps();
                if (!recipeSteps.isEmpty()) {
                    // When the first step is null its operations are skipped, but memory is still
                    // written for step 0, with an empty preference list.
                    RecipesStep recipesStep = recipeSteps.first();
                    if (recipesStep != null) {
                        sendOperationsForStep(recipesStep);
                    }
                    byte initialStepIndex = 0;
                    sendRecipeDataToApplianceMemory(recipe, recipesStep, initialStepIndex);
                }

                // Listeners are attached inside the ready callback, so property changes are only
                // dispatched once the connection is ready.
                registerListeners();
            });

            // Only the connected and disconnected callbacks act, and both refresh the recipe
            // holder's steps so the step view follows the link state; the other callbacks do
            // nothing.
            if (mApplianceEventListener == null) {
                mApplianceEventListener = new AbsGSBleManager.OnBleApplianceEventListener() {
                    @Override
                    public void onDeviceNotFound(GSBleAppliance gsBleAppliance) {

                    }

                    @Override
                    public void onDeviceBonding(GSBleAppliance gsBleAppliance) {

                    }

                    @Override
                    public void onDeviceConnecting(GSBleAppliance gsBleAppliance) {

                    }

                    @Override
                    public void onDeviceDetected(BluetoothDevice bluetoothDevice, int i, byte[] bytes, UUID uuid) {

                    }

                    @Override
                    public void onRequestCompleted(GSBleAppliance gsBleAppliance, UUID uuid, long l, boolean b) {

                    }

                    @Override
                    public void onProgressChanged(GSBleAppliance gsBleAppliance, UUID uuid, int i) {

                    }

                    @Override
                    public void onFrameReceived(GSBleAppliance gsBleAppliance, UUID uuid, String s) {

                    }

                    @Override
                    public void onDeviceDisconnected(GSBleAppliance appliance) {
                        refreshSteps();
                    }

                    @Override
                    public void onDeviceRemoved(GSBleAppliance gsBleAppliance) {

                    }

                    @Override
                    public void onDeviceReady(GSBleAppliance gsBleAppliance) {

                    }

                    @Override
                    public void onDeviceConnected(GSBleAppliance appliance) {
                        refreshSteps();
                    }
                };
                GSBleManager.getInstance().addOnBleApplianceEventListener(mApplianceEventListener);
            }
        }
    }

    /**
     * Gets the preferences saved under the step's functional id, serialises them, and writes them
     * along with the recipe functional id, the step index and an old-format flag derived from that
     * same id. A null step writes an empty preference list.
     */
    private void sendRecipeDataToApplianceMemory(@NonNull RecipesRecipe recipe, @Nullable RecipesStep recipesStep, byte stepIndex) {
        List<UserCookingPreference> userCookingPreferences = new ArrayList<>();
        if (recipesStep != null) {
            String recipeStepFunctionalId = recipesStep.getFid().getFunctionalId();
            userCookingPreferences = CookingPreferencesManager.getInstance().fetchCookingPreferences(recipeStepFunctionalId);
        }
        byte[] byteArray = OptiGrillMemory.getByteArrayFromList(userCookingPreferences);
        String functionalId = recipe.getFunctionalId();
        boolean isOldFormat = ApplianceMemoryUtils.isOldFormat(functionalId);
        OptiGrillBleRequestHelper.writeRecipeToMemory(mBleAppliance, functionalId, stepIndex, isOldFormat, byteArray);
    }

    public void stopRecipe() {
        // Only runs while the connection is ready; otherwise the recipe-started flag is left as it
        // was.
        if (mBleAppliance.isReady()) {
            OptiGrillBleRequestHelper.resetProgram(mBleAppliance);
            OptiGrillBleRequestHelper.sendStopToAppliance(mBleAppliance);
            // Core baking in connected mode: show the alert on the dashboard
            if (mBleAppliance.getState().getProgram() == OptiGrillState.Program.CONNECTED
                    && mBleAppliance.getState().getFunctionalState() == OptiGrillState.FunctionalState.CORE_BAKING) {
                getDashboardContainer().setApplianceAlert();
                DashboardManager.getInstance().showDashboard(mAddonId);
            }
            mBleAppliance.setRecipeStarted(false);
        }
    }

    private void sendOperationsForStep(@NonNull RecipesStep recipesStep) {
        // The step type key is compared to the COOKING name ignoring case, and a null type counts
        // as not cooking, so no operations are sent for other steps.
        boolean isCookingType = recipesStep.getType() != null && OptiGrillConstants.StepType.COOKING.name()
                .equalsIgnoreCase(recipesStep.getType().getKey());
        if (isApplianceBle() && isCookingType && mBleAppliance.isReady()) {
            OptiGrillBleRequestHelper.sendOperations(mBleAppliance, recipesStep, getApplianceGroup());
        }
    }

    @Override
    public void transferPackBinary(RecipesBinary binary, String recipeId, String stepId, String domain, ConnectionHolder.OnTransferBinaryStateChanged onTransferBinaryStateChanged) {
    }

    /**
     * stepIndex must be a valid index into the recipe's steps. When the connection is ready and
     * the index is above 0, the previous step is checked; for example, moving to index 2 checks
     * step 1, and the appliance is reset only if step 1 was a cooking step and time is still left.
     */
    public void changeStep(@NonNull RecipesRecipe recipe, int stepIndex) {
        if (mBleAppliance.isReady()) {
            if (stepIndex > 0) {
                RecipesStep previousStep = recipe.getSteps().get(stepIndex - 1);
                boolean isCookingType = previousStep != null && previousStep.getType() != null && OptiGrillConstants.StepType.COOKING.name()
                        .equalsIgnoreCase(previousStep.getType().getKey());
                // Reset appliance if it is already in pause
                if (isCookingType && mBleAppliance.getTotalRemainingTime() > 0) {
                    OptiGrillBleRequestHelper.resetProgram(mBleAppliance);
                }
            }
        }

        RecipesStep currentStep = recipe.getSteps().get(stepIndex);
        if (currentStep != null) {
            // sendOperationsForStep checks readiness again itself, so when the link is down
            // nothing is sent here.
            sendOperationsForStep(currentStep);
        }
        // The memory write runs whatever the readiness, and with a null step it writes an empty
        // preference list.
        sendRecipeDataToApplianceMemory(recipe, currentStep, (byte) stepIndex);
    }

    @Override
    public UUID getApplianceServiceUUID() {
        return OptiGrill.APPLIANCE_SERVICE_UUID;
    }

    @Override
    public void connect(final boolean forPairing) {
        // Non-BLE appliances are only logged and skipped.
        if (!isApplianceBle()) {
            SLog.ble("appliance non connect");
            return;
        }
        // An appliance that is already ready gets no callback, so the state and memory requests
        // and the listener registration only happen on a fresh connection.
        if (!mBleAppliance.isReady()) {
            connectToAppliance(OPTIGRILL_DOMAIN, OPTIGRILL_PAIRING_MODE, () -> {
                registerListeners();

                // On each ready we try to get the current appliance state.
                OptiGrillBleRequestHelper.askState(mBleAppliance);

                // On each ready we send a request to recover the first memory frame.
                OptiGrillBleRequestHelper.askMemoryFrame(mBleAppliance);

                // Refresh steps on ready
                refreshSteps();

                // Refresh state on ready
                refreshState();
            }, forPairing);
        }
    }

    @Override
    public void disconnect() {
        // Only drops the link; listeners stay attached until onRemoved.
        GSBleManager.getInstance().disconnect(mBleAppliance);
    }

    @Override
    public void onRemoved() {
        // The base class cleanup runs before the listeners of this holder are detached.
        super.onRemoved();
        removeListeners();
    }

    @Override
    public boolean isApplianceTransferring() {
        return false;
    }

    @Override
    public boolean isApplianceCooking() {
        return mBleAppliance.isApplianceCooking();
    }

    @Override
    public GSPairingUiParams.Builder getPairingUiParamsBuilder() {
        // Stays empty when the user has no appliance in this domain.
        String applianceName = "";
        UserAppliance selectedOptiGrill = getSelectedOptiGrill();
        if (selectedOptiGrill != null) {
            applianceName = selectedOptiGrill.getAppliance().getName();
        }
        return super.getPairingUiParamsBuilder()
                .setApplianceName(applianceName)
                .setApplianceActionStepMessage(R.string.optigrill_pairing_step3_description);
    }

    public UserAppliance getSelectedOptiGrill() {
        // If several appliances exist in the domain, only the first is used; null is returned when
        // there are none or the list is null.
        List<UserAppliance> userAppliances = ApplianceApi.getInstance().getUserAppliancesFromDomain(OPTIGRILL_DOMAIN);
        if (userAppliances != null && !userAppliances.isEmpty()) {
            return userAppliances.get(0);
        }
        return null;
    }

    /**
     * (Re-)Add the listeners
     */
    private void registerListeners() {
        // The property listener is attached only for the startup addon; the preference listener is
        // registered in every case.
        AbsAddon currentAddon = AddonManager.getInstance().getAddonForId(mAddonId);
        if (currentAddon != null && currentAddon.isStartupAddon()) {
            // Remove to be sure that the listener will not be added twice
            mBleAppliance.removeChangeListener(mPropertyChangeListener);
            mBleAppliance.addChangeListener(mPropertyChangeListener);
        }
        CookingPreferencesManager.getInstance().register(this);
    }

    /**
     * Remove the listeners
     */
    private void removeListeners() {
        // Uses the same startup-addon condition as registerListeners, so the property listener is
        // only removed where it could have been added.
        AbsAddon currentAddon = AddonManager.getInstance().getAddonForId(mAddonId);
        if (currentAddon != null && currentAddon.isStartupAddon()) {
            mBleAppliance.removeChangeListener(mPropertyChangeListener);
        }
        CookingPreferencesManager.getInstance().unregister(this);
    }

    /**
     * Dispatches the appliance property changes to the matching handler.
     */
    private PropertyChangeListener createPropertyChangeListener() {
        return event -> {
            // Names that match no branch are ignored. The progression branch casts the new value
            // to OptiGrillState, and alarms are matched by a literal tag.
            String propertyName = event.getPropertyName();

            if (OptiGrillState.FunctionalState.TAG.equals(propertyName)) {
                mFunctionalStateManager.onFunctionalStateChange(mBleAppliance, getRecipeHolder(), event);
            } else if (OptiGrillState.Progression.TAG.equals(propertyName)) {
                mProgressionHolder.onProgressionChange(getRecipeHolder(), (OptiGrillState) event.getNewValue(), getCookingPreferencesId());
            } else if (OptiGrillMemory.TAG.equals(propertyName)) {
                manageMemoryEvent(event);
            } else if ("ALARM_EVENT_TAG".equals(propertyName)) {
                manageAlarmEvent(event);
            }
        };
    }

    /**
     * Picks the step's functional id when the holder has a recipe and a step index other than -1;
     * otherwise it uses the program id from appliance memory. It returns an empty string when
     * there is no holder, or when neither id is available.
     */
    private String getCookingPreferencesId() {
        RecipesStep recipesStep = null;
        String cookingPreferencesId = "";
        OptiGrillRecipeHolder recipeHolder = getRecipeHolder();
        if (recipeHolder != null) {
            RecipesRecipe recipe = recipeHolder.getRecipe();
            // A recipe with step index -1 falls through to the program case below.
            if (recipe != null && recipeHolder.getStepIndex() != -1) {
                recipesStep = recipe.getSteps().get(recipeHolder.getStepIndex());
            }

            if (recipesStep != null) { // Recipe case
                cookingPreferencesId = recipesStep.getFid().getFunctionalId();
            } else { // Program case, we get the program Id in the memory of the OptiGrill
                String programId = mBleAppliance.getMemory().getProgramId();
                if (programId != null) {
                    cookingPreferencesId = programId;
                }
            }
        }
        return cookingPreferencesId;
    }

    /**
     * Manage a memory event: empty memory, recipe, program or stop.
     */
    private void manageMemoryEvent(PropertyChangeEvent event) {
        // A null new value is ignored, and types other than 0 to 3 match no case, so nothing
        // happens for them.
        OptiGrillMemory memory = (OptiGrillMemory) event.getNewValue();

        if (memory == null) {
            return;
        }

        switch (memory.getType()) {
            case 0:
                manageEmptyMemoryEvent();
                break;
            case 1:
                manageRecipeMemoryEvent(memory);
                break;
            case 2:
                manageProgramMemoryEvent(memory);
                break;
            case 3:
                manageStopMemoryEvent();
                break;
        }
    }

    private void manageStopMemoryEvent() {
        // Shows the same alert and dashboard as the core-baking branch of stopRecipe.
        getDashboardContainer().setApplianceAlert();
        DashboardManager.getInstance().showDashboard(mAddonId);
    }

    @SuppressWarnings("Convert2streamapi")
    private void manageProgramMemoryEvent(OptiGrillMemory memory) {
        String programId = memory.getProgramId();
        // Without a program id nothing is stored and the dashboard is not shown.
        if (programId == null) {
            return;
        }

        List<UserCookingPreference> userCookingPreferences = new ArrayList<>();
        byte[] cookingPercentPositions = memory.getCookingPreferencesPercentPositions();
        for (byte cookingPercentPosition : cookingPercentPositions) {
            if (cookingPercentPosition > 0 && cookingPercentPosition <= 33) {
                userCookingPreferences.add(new UserCookingPreference("RECOVERED", CookingPreferencesConstants.BakingTimesType.T1, cookingPercentPosition));
            } else if (cookingPercentPosition > 33 && cookingPercentPosition <= 67) {
                userCookingPreferences.add(new UserCookingPreference("RECOVERED", CookingPreferencesConstants.BakingTimesType.T2, cookingPercentPosition));
            } else if (cookingPercentPosition > 67 && cookingPercentPosition <= 100) {
                userCookingPreferences.add(new UserCookingPreference("RECOVERED", CookingPreferencesConstants.BakingTimesType.T3, cookingPercentPosition));
            }
        }
        // Stored under the program id read from memory, after which the dashboard is shown.
        CookingPreferencesManager.getInstance().setRecoveredProgramCookingPreferences(programId,
                userCookingPreferences);
        // Can finally show the last view
        DashboardManager.getInstance().showDashboard(mAddonId);
    }

    private void manageRecipeMemoryEvent(@NonNull final OptiGrillMemory optiGrillMemory) {
        String recipeId = optiGrillMemory.getVariantId();

        if (recipeId == null) {
            return;
        }
        // Builds the id to look up from the raw memory id and the memory's pro-variant flag.
        String variantId = ApplianceMemoryUtils.getFinalVariantId(recipeId, optiGrillMemory.isApiProVariant());

        final byte stepIndex = optiGrillMemory.getStepIndex();
        // recoverRecipe only calls this callback when it loads from the repository; if the running
        // recipe already matches, only its step index is changed and none of this runs.
        recoverRecipe(variantId, stepIndex, new RecipesApi.RecipeCallback<RecipesRecipe>() {
            @Override
            public void onResponse(RecipesRecipe recipe, boolean cached, int expiry) {
                if (recipe == null) {
                    // A null recipe and a failed request both show the same not-available error.
                    getDashboardContainer().setRecipeNotAvailableError();
                } else {
                    updateCookingPreferences(recipe, stepIndex, optiGrillMemory);

                    // Update the appliance recipe after updating cooking preferences
                    OptiGrillRecipeHolder recipeHolder = getRecipeHolder();
                    if (recipeHolder != null) {
                        recipeHolder.setRecipe(recipe);
                        // The holder restarts at the step index taken from memory, not at step 0.
                        recipeHolder.startRecipe(stepIndex);
                    }

                    // Operations and the memory write are only sent back when the appliance has no
                    // recipe flagged as started.
                    if (!mBleAppliance.isRecipeStarted()) {
                        changeStep(recipe, stepIndex);
                    }

                    // Refresh dashboard to put the step scroller visible and recover the
                    // last sent action/step.
                    getDashboardContainer().refreshView();

                    // Can finally show the last view
                    DashboardManager.getInstance().showDashboard(mAddonId);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                getDashboardContainer().setRecipeNotAvailableError();
            }
        });
    }

    /**
     * Event received when the appliance memory is empty: the current recipe, if any, is finished
     * and the dashboard is reset.
     */
    private void manageEmptyMemoryEvent() {
        // Acts only when the holder still has a recipe; an empty frame with no recipe changes
        // nothing.
        OptiGrillRecipeHolder recipeHolder = getRecipeHolder();
        if (recipeHolder != null && recipeHolder.getRecipe() != null) {
            AddonManager addonManager = AddonManager.getInstance();
            if (addonManager != null) {
                // The cast assumes the addon registered for this id is an OptiGrillAddon.
                OptiGrillAddon addon = (OptiGrillAddon) addonManager.getAddonForId(mAddonId);
                if (addon != null) {
                    addon.finishRecipe();
                }

                addonManager.destroyRecipe(recipeHolder.getRecipe());
            }

            // The dashboard is reset before it is refreshed, so the refresh draws the cleared
            // state.
            getDashboardContainer().reset();

            getDashboardContainer().refresh();
        }
    }

    /**
     * Update the cooking preferences of the step from the received memory frame.
     */
    private void updateCookingPreferences(RecipesRecipe recipe, byte stepIndex, OptiGrillMemory optiGrillMemory) {

        // The step index from memory must be within the recipe's steps. Each of the first three
        // names gets its baking type from CookingPreferencesType by position, and its percentage
        // from the slot with the same index. Null or empty names are skipped, but they still use
        // up their slot. When there are no names, an empty list is saved.
        RecipesStep recipesStep = recipe.getSteps().get(stepIndex);

        if (recipesStep == null) {
            return;
        }

        List<UserCookingPreference> userCookingPreferences = new ArrayList<>();
        byte[] cookingPercentPositions = optiGrillMemory.getCookingPreferencesPercentPositions();
        List<String> cookingPreferencesList = getCookingPreferenceNamesFromStep(recipe.getDomain().getKey(), recipesStep);
        int numberOfPreferences = cookingPreferencesList.size();

        // With two names and positions 10 and 20, both land in slot 0 (ceil 0.2 and ceil 0.4 are
        // both 1, minus 1), so slot 0 holds 20 and the second name gets 0.
        SparseArray<Byte> cookingPreferencesMap = getCookingPreferencesPercentPositionsMap(cookingPercentPositions, numberOfPreferences);
        for (int index = 0; index < numberOfPreferences && index < 3; index++) {
            String cookingPreferenceName = cookingPreferencesList.get(index);
            if (cookingPreferenceName != null && !cookingPreferenceName.isEmpty()) {
                CookingPreferencesConstants.BakingTimesType bakingTimesType = CookingPreferencesConstants.CookingPreferencesType.values()[index].getType();
                int cookingPercentage = getCookingPercent(cookingPreferencesMap, index);
                userCookingPreferences.add(new UserCookingPreference(cookingPreferenceName, bakingTimesType, cookingPercentage));
            }
        }

        String recipeStepFunctionalId = recipesStep.getFid().getFunctionalId();
        // Saved under the step's functional id, the same key sendRecipeDataToApplianceMemory reads
        // from.
        CookingPreferencesManager.getInstance().saveCookingPreferences(recipeStepFunctionalId, userCookingPreferences);
    }

    private int getCookingPercent(SparseArray<Byte> cookingPreferencesMap, int index) {
        // A slot with no position gives 0.
        Byte cookingPercent = cookingPreferencesMap.get(index);
        return cookingPercent != null ? cookingPercent : 0;
    }

    private SparseArray<Byte> getCookingPreferencesPercentPositionsMap(byte[] cookingPercentPositions, int numberOfPreferences) {
        // With two preferences, position 40 gives ceil(0.8) - 1 = 0 and position 75 gives
        // ceil(1.5) - 1 = 1.
        SparseArray<Byte> cookingPreferencesMap = new SparseArray<>();
        for (byte cookingPercentPosition : cookingPercentPositions) {
            if (cookingPercentPosition != 0) {
                // Puts each non-zero position in the slot of the wheel section it lies in, the
                // wheel having one section of 100 / count per preference. With 3 preferences 1 to
                // 33 map to slot 0, 34 to 66 to slot 1 and 67 to 100 to slot 2. Positions in the
                // same section overwrite each other, and zero positions are skipped as "no value".
                cookingPreferencesMap.put((int) Math.ceil(cookingPercentPosition * numberOfPreferences / 100.f) - 1, cookingPercentPosition);
            }
        }
        return cookingPreferencesMap;
    }

    private void refreshSteps() {
        // Does nothing when the addon or its holder is gone.
        OptiGrillRecipeHolder currentRecipeHolder = getRecipeHolder();
        if (currentRecipeHolder != null) {
            currentRecipeHolder.refreshSteps();
        }
    }

    private void refreshState() {
        // Does nothing when the addon or its holder is gone.
        OptiGrillRecipeHolder holder = getRecipeHolder();
        if (holder != null) {
            holder.refreshState();
        }
    }

    /**
     * Keeps the started recipe if it matches the variant, otherwise loads the variant from the
     * repository.
     */
    private void recoverRecipe(String variantId, int stepPosition, RecipesApi.RecipeCallback<RecipesRecipe> callback) {
        OptiGrillRecipeHolder currentRecipeHolder = getRecipeHolder();

        if (currentRecipeHolder != null && currentRecipeHolder.isRecipeStarted()) {
            RecipesRecipe currentRecipe = currentRecipeHolder.getRecipe();
            if (currentRecipe == null || !currentRecipe.getFunctionalId().equalsIgnoreCase(variantId)) {
                currentRecipeHolder.finishRecipe();
                getRecipeFromRepository(variantId, callback);
            } else {
                int currentStepIndex = currentRecipeHolder.getStepIndex();
                if (currentStepIndex != stepPosition) {
                    currentRecipeHolder.setStepIndex(stepPosition);
                }
            }
        } else {
            // We have to request the state since we are not on a Recipe or Program.
            OptiGrillBleRequestHelper.askState(mBleAppliance);
            getRecipeFromRepository(variantId, callback);
        }
    }

    private void getRecipeFromRepository(String variantId, RecipesApi.RecipeCallback<RecipesRecipe> callback) {
        UserAppliance selectedOptiGrill = getSelectedOptiGrill();
        // Uses the appliance group id of the first user appliance, or an empty string when there
        // is none.
        String applianceId = selectedOptiGrill != null ? selectedOptiGrill.getAppliance().getApplianceGroup().getId() : "";
        mRecipesApi.getRecipesDataSource().getRecipeFromVariant(variantId, applianceId, callback);
    }

    @Nullable
    private OptiGrillRecipeHolder getRecipeHolder() {
        // Returns null when no addon is registered for this id; otherwise the cast assumes the
        // holder is an OptiGrillRecipeHolder.
        AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);
        if (addon == null) {
            return null;
        }
        return (OptiGrillRecipeHolder) addon.getRecipeHolder();
    }

    @Override
    public void onCookingPreferencesChange(List<UserCookingPreference> cookingPreferences) {

        byte[] byteArray = OptiGrillMemory.getByteArrayFromList((List) cookingPreferences);

        OptiGrillBleRequestHelper.updateRecipesCookingPreferencesInMemory(mBleAppliance, byteArray);
    }

    @Override
    public void onProgramCookingPreferencesChange(String programId, List<UserCookingPreference> cookingPreferences) {
        byte[] byteArray = OptiGrillMemory.getByteArrayFromList((List) cookingPreferences);
        OptiGrillBleRequestHelper.updateProgramCookingPreferencesInMemory(mBleAppliance, programId, byteArray);
    }

    private void manageAlarmEvent(PropertyChangeEvent event) {
        // The new value holds seconds. At zero, the dashboard shows the manual baking end,
        // switches to an unknown step and refreshes the state.
        Short timerSeconds = (Short) event.getNewValue();
        if (timerSeconds == 0) {
            getDashboardContainer().setManualBakingEnd();
            DashboardManager.getInstance().showDashboard(mAddonId);
            getDashboardContainer().setUnknownStep();
            refreshState();
        }
        // Posted on every alarm, zero included, in milliseconds (90 seconds becomes 90000).
        // Because it is sticky, subscribers that register later still receive the last value.
        EventBus.getDefault().postSticky(new TimerEvent(TimeUnit.SECONDS.toMillis(timerSeconds), mAddonId));
    }

    public void sendManualTemperature(OptiGrillBleRequestHelper.TemperatureLevel manualLevel, Byte manualPower, short manualTime) {
        // Requests are dropped without notice when the appliance is not a BLE appliance or not
        // ready.
        if (isApplianceBle() && mBleAppliance.isReady()) {
            OptiGrillManualOperation optiGrillManualOperation = new OptiGrillManualOperation(manualLevel, manualPower, manualTime);
            OptiGrillBleRequestHelper.sendManualOperation(mBleAppliance, optiGrillManualOperation);
        }
    }

    public void sendAutomaticProgram(List<ParameterSetting> setting) {
        // Follows the same BLE and readiness check as sendManualTemperature; otherwise the
        // settings are not sent.
        if (isApplianceBle() && mBleAppliance.isReady()) {
            OptiGrillBleRequestHelper.sendAutomaticOperation(mBleAppliance, setting);
        }
    }
}
