package com.zensavo.cookeat.addons.actifry.dashboard;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.actifry.ActifryConstants;
import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.cookeat.addons.actifry.ble.requests.RecipeActifryBleRequest;
import com.zensavo.cookeat.analytics.AnalyticsUtils;
import com.zensavo.cookeat.ble.ApplianceMemoryUtils;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.parsers.AbsGSFrameParser;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.RecipeEvent;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

public class ActifryBleConnectionHolder extends AbsBleConnectionHolder<Actifry> {
    private static final String ACTIFRY_DOMAIN = "PRO_ACT";
    private static final int ACTIFRY_PAIRING_MODE = 2;
    private static final int MAX_TIME_DIFFERENCE_ALLOWED = 2;

    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private PropertyChangeListener mPropertyChangeListener;

    ActifryBleConnectionHolder(long addonId, Actifry actifry, AbsGSFrameParser frameParser) {
        mAddonId = addonId;
        mFrameParser = frameParser;
        mBleAppliance = actifry;
        mPropertyChangeListener = createEventDispatcher();
    }

    @Override
    public UUID getApplianceServiceUUID() {
        return Actifry.APPLIANCE_SERVICE_UUID;
    }

    @Override
    public GSPairingUiParams.Builder getPairingUiParamsBuilder() {
        GSPairingUiParams.Builder builder = super.getPairingUiParamsBuilder();
        // An empty name is used when the user has no Actifry in the PRO_ACT domain.
        String applianceName = getSelectedActifry() != null ? getSelectedActifry().getAppliance().getName() : "";
        return builder.setApplianceName(applianceName)
                .setApplianceActionStepMessage(R.string.actifry_pairing_step3_description);
    }

    /**
     * Check that the connection should be launch and that we are in the right addon
     *
     * @return true ->  if we are in recipe mode with a launched recipe
     * or if the recipe is launched in manual mode from startup addon,
     * false -> if not in recipe mode.
     */
    private boolean isConnectModeAllowed() {
        boolean applianceConnectionAllowed = false;
        // Connection is allowed either when a recipe is started in this addon's holder, or when
        // this addon is the startup addon, which covers manual mode.
        if ((getActifryRecipeHolder() != null && getActifryRecipeHolder().isRecipeStarted())
                || ((AddonManager.getInstance().getAddonForId(mAddonId) != null) && AddonManager.getInstance().getAddonForId(mAddonId).isStartupAddon()))
            applianceConnectionAllowed = true;
        return applianceConnectionAllowed;
    }

    /**
     * Recover the recipe saved in the Actifry memory
     * according to the variantId and step index
     * You can distinct two cases :
     * <ul>
     * <li> The recipe is already started in the ActifryRecipeHolder
     * and we check if the 2 recipes are the same if not we finish it,
     * else we just update the ActifryRecipeHolder;</li>
     * <li> The recipe is not started then we call the ApiREST to retrieve
     * the most up to date datas and start the dashboard.<li>
     * </ul>
     *
     * @param variantId variant id of the current recipe
     * @param stepIndex index of the current step
     */
    private void recoverRecipe(final String variantId, final int stepIndex) {
        final ActifryRecipeHolder actifryRecipeHolder = getActifryRecipeHolder();
        // The holder must be non-null here; callers only reach this after isConnectModeAllowed,
        // which does not itself guarantee a holder exists.
        if (actifryRecipeHolder.isRecipeStarted()) {
            final RecipesRecipe recipe = actifryRecipeHolder.getRecipe();
            if (recipe == null || !recipe.getFunctionalId().equalsIgnoreCase(variantId)) {
                actifryRecipeHolder.finishRecipe();
                // The recipe in appliance memory differs from the one shown, so the local one is
                // finished and the memory recipe is loaded; it is only written back to the
                // appliance when the appliance reports no recipe running.
                startRecipeFromRepository(variantId, stepIndex, !mBleAppliance.isRecipeStarted());
            } else if (actifryRecipeHolder.getStepIndex() != stepIndex) {
                actifryRecipeHolder.setStepIndex(stepIndex);
            }
        } else {
            // The state is requested before loading so isRecipeStarted on the appliance can be
            // refreshed; the flag read on the next line may still be the value from before the
            // reply.
            new RecipeActifryBleRequest(mBleAppliance).askState();
            startRecipeFromRepository(variantId, stepIndex, !mBleAppliance.isRecipeStarted());
        }
    }

    /**
     * Start a recipe and display the dashboard
     * Use the RecipeHolder recovered in the corresponding addon
     * according to the domain in the SBS
     *
     * @param variantId                     variant id of the current recipe
     * @param stepIndex                     index of the current step
     * @param shouldStartRecipeOnAppliance  true if need to write memory on appliance, false NOT to write memory.
     */
    private void startRecipeFromRepository(final String variantId, final int stepIndex, final boolean shouldStartRecipeOnAppliance) {
        final UserAppliance appliance = getSelectedActifry();
        // With no selected Actifry an empty group id is sent, and the lookup relies on the
        // repository to handle it.
        final String applianceGroupId = appliance != null ? appliance.getAppliance().getApplianceGroup().getId() : "";
        mRecipesApi.getRecipesDataSource().getRecipeFromVariant(variantId, applianceGroupId, new RecipesApi.RecipeCallback<RecipesRecipe>() {
            @Override
            public void onResponse(RecipesRecipe recipesRecipe, boolean isFromCache, int respIndex) {
                if (recipesRecipe == null) {
                    ActifryBleConnectionHolder.this.getDashboardContainer().setRecipeNotAvailableError();
                } else {
                    getActifryRecipeHolder().setRecipe(recipesRecipe);
                    getActifryRecipeHolder().startRecipe(stepIndex);
                    if (shouldStartRecipeOnAppliance) {
                        // Writing to the appliance happens only after the holder has the recipe
                        // and step, so the step sent matches what the dashboard shows.
                        changeStep(recipesRecipe, stepIndex);
                    }
                    getDashboardContainer().refreshView();
                    // The dashboard is opened for the startup addon of the recipe's own domain,
                    // not for this holder's addon id.
                    long startupAddonId = AddonManager.getInstance().getStartupAddonForDomain(recipesRecipe.getDomain().getKey()).getId();
                    DashboardManager.getInstance().showDashboard(startupAddonId);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ActifryBleConnectionHolder.this.getDashboardContainer().setRecipeNotAvailableError();
            }
        });
    }

    @Override
    public void connect(boolean reconnect) {
        // Non-BLE appliances return before any pairing or connection attempt.
        if (!isApplianceBle()) {
            CLog.logBleDebug("Appliance cannot be connected (not connectible)");
            return;
        }

        //Ask for connection
        connectToAppliance(ACTIFRY_DOMAIN, ACTIFRY_PAIRING_MODE, () -> {
            //When connection is established (i.e. response for "connection request" has been received)
            addPropertyChangeListeners();
            //Ask for current state
            new RecipeActifryBleRequest((Actifry) mBleAppliance).askState();
            //Ask for memory
            new RecipeActifryBleRequest((Actifry) mBleAppliance).askMemory();
        }, reconnect);
    }

    /**
     * Disconnects the appliance
     */
    @Override
    public void disconnect() {
        GSBleManager.getInstance().disconnect(mBleAppliance);
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        removePropertyChangeListeners();
    }

    /**
     * The listener is attached only for the startup addon, so other addons sharing the appliance
     * never receive these events.
     */
    private void addPropertyChangeListeners() {
        AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);
        if (addon != null && addon.isStartupAddon()) {
            // Removing before adding keeps the listener registered once, as connect and
            // startRecipe can both run this callback on every (re)connection.
            mBleAppliance.removeChangeListener(mPropertyChangeListener);
            mBleAppliance.addChangeListener(mPropertyChangeListener);
        }
    }

    private void removePropertyChangeListeners() {
        AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);
        if (addon != null && addon.isStartupAddon())
            mBleAppliance.removeChangeListener(mPropertyChangeListener);
    }

    protected ActifryDashboardContainer getDashboardContainer() {
        // Always uses the startup addon of PRO_ACT, whichever addon created this holder.
        return (ActifryDashboardContainer) AddonManager.getInstance().getStartupAddonForDomain(ACTIFRY_DOMAIN).getDashboardContainer();
    }

    @Override
    public void transferPackBinary(RecipesBinary recipesBinary, String userId, String cookingPoint, String functionalId, ConnectionHolder.OnTransferBinaryStateChanged listener) {
    }

    /**
     * Start a recipe on the Actifry
     */
    public void startRecipe(RecipesRecipe recipe) {
        // A recipe already running on the appliance is never replaced from here.
        if (mBleAppliance.isRecipeStarted()) {
            return;
        }

        if (!isApplianceBle()) return;

        connectToAppliance(ACTIFRY_DOMAIN, ACTIFRY_PAIRING_MODE, () -> {
            addPropertyChangeListeners();
            /**
                 When connecting to Actifry, it can happen that a program is running. If we want to cook a new one,
                 we have to send a "stop and reset" before sending the new operations.
             **/
            if (((Actifry) mBleAppliance).getTotalRemainingTime() > 0) {
                new RecipeActifryBleRequest((Actifry) mBleAppliance).sendStopAndReset();
            }
            //This method does not imply that the operations will be sent to the appliance
            sendOperationsForStep(recipe.getSteps().first());
            // Memory holds the functional id and step index so a later reconnection can recover
            // the recipe through the "memory" event.
            new RecipeActifryBleRequest((Actifry) mBleAppliance).writeToMemory(recipe.getFunctionalId(), 0);
        });
    }

    /**
     * Stop a recipe on the Actifry
     */
    public void stopRecipe() {
        if (mBleAppliance.isReady()) {
            // Stop and memory reset go together so a later reconnection does not recover the
            // stopped recipe; nothing is sent if the appliance is not ready.
            new RecipeActifryBleRequest(mBleAppliance).sendStopAndReset();
            new RecipeActifryBleRequest(mBleAppliance).resetMemory();
            mBleAppliance.setIsRecipeStarted(false);
        }
    }

    /**
     * Change step on the Actifry
     */
    public void changeStep(RecipesRecipe recipe, int stepIndex) {
        //If the previous step is a cooking step whose timer has not finished, the cooking is interrupted.
        if (mBleAppliance.isReady() && stepIndex > 0 && recipe.getSteps().get(stepIndex - 1) != null && recipe.getSteps().get(stepIndex - 1).getType() != null
                && ActifryConstants.StepType.COOKING.name().equalsIgnoreCase(recipe.getSteps().get(stepIndex - 1).getType().getKey())
                    && mBleAppliance.getTotalRemainingTime() > 0) {
            new RecipeActifryBleRequest(mBleAppliance).sendStopAndReset();
        }
        // stepIndex must be a valid index into the recipe steps; no bound check is made.
        sendOperationsForStep(recipe.getSteps().get(stepIndex));
        new RecipeActifryBleRequest(mBleAppliance).writeToMemory(recipe.getFunctionalId(), stepIndex);
    }

    /**
     * Send the operations of a step on BLE
     */
    private void sendOperationsForStep(RecipesStep step) {
        if (isApplianceBle()) {
            if (step.getType() != null && ActifryConstants.StepType.COOKING.name().equalsIgnoreCase(step.getType().getKey()) && mBleAppliance.isReady()) {
                new RecipeActifryBleRequest(mBleAppliance).sendOperations(step, getApplianceGroup());
            }
        }
    }

    /**
     * Recover the ActifryRecipeHolder in the current addon
     */
    private ActifryRecipeHolder getActifryRecipeHolder() {
        if (AddonManager.getInstance().getAddonForId(mAddonId) != null) {
            return (ActifryRecipeHolder) AddonManager.getInstance().getAddonForId(mAddonId).getRecipeHolder();
        } else {
            return null;
        }
    }

    @Override
    public boolean isApplianceTransferring() {
        return false;
    }

    @Override
    public boolean isApplianceCooking() {
        return false;
    }

    /**
     * Return the appliance selected by the user
     */
    private UserAppliance getSelectedActifry() {
        // Only the first appliance of the domain is used, so with several Actifry appliances the
        // choice depends on the list order.
        List<UserAppliance> appliances = ApplianceApi.getInstance().getUserAppliancesFromDomain(ACTIFRY_DOMAIN);
        if (appliances != null && !appliances.isEmpty()) {
            //You just take the first appliance where domainKey = PRO_ACT
            //If a user has multiple Actifry (with the same domainKey) then it might be anything
            return appliances.get(0);
        } else {
            return null;
        }
    }

    /**
     * Used for manual mode BLE.
     *
     * @param actifryTimerValue The timer value recovered from actifry.
     */
    private void createOrUpdateTimerForManualMode(int actifryTimerValue) {
        // A timer value of -1 means no timer exists yet; one is created only if the holder allows
        // it, otherwise the existing timer is updated.
        if (getActifryRecipeHolder().getTimerValue() == -1 && getActifryRecipeHolder().isAllowingTimerCreation()) {
            getActifryRecipeHolder().createCountDownTimer(actifryTimerValue);
        } else {
            // The timer keeps running only when the appliance is not paused.
            getActifryRecipeHolder().updateTimer(actifryTimerValue, true, !mBleAppliance.isPauseCooking());
        }
    }

    private PropertyChangeListener createEventDispatcher() {
        return new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // An id no longer known to AddonManager means this holder outlived its addon; the
                // listener detaches itself on the first event it gets, since no other path removes
                // it then.
                if (AddonManager.getInstance().getAddonForId(mAddonId) == null) {
                    //We are in another addon, any event received implies this listener should be removed from appliance' listeners
                    ((Actifry) mBleAppliance).removeChangeListener(this);
                    return;
                }
                // High-frequency properties are filtered out here only to keep the generic log
                // readable; they are still handled by the switch below.
                if (!event.getPropertyName().equalsIgnoreCase("BLE_STATE")
                        && !event.getPropertyName().equalsIgnoreCase("LAST_FRAME")
                        && !event.getPropertyName().equalsIgnoreCase("BLE_PROGRESS")
                        && !event.getPropertyName().equalsIgnoreCase("tempInstruction")
                        && !event.getPropertyName().equalsIgnoreCase("tempCTN")
                        && !event.getPropertyName().equalsIgnoreCase("heaterOn")
                        && !event.getPropertyName().equalsIgnoreCase("ventSpeed")
                        && !event.getPropertyName().equalsIgnoreCase("bladeSpeed"))

                    SLog.d("Actifry # onEvent --> " + event.getPropertyName());

                switch (event.getPropertyName()) {
                    case "totalRemainingTime":
                        int newActifryTimer = (int) event.getNewValue();
                        SLog.d("Actifry # onTotalRemainingTimeChanged --> " + newActifryTimer);
                        if (isConnectModeAllowed()) {
                            getDashboardContainer().refreshView();
                            long currentTimerInMilliSeconds = getActifryRecipeHolder().getTimerValue();
                            // Values of zero or below skip conversion so a -1 sentinel stays -1
                            // rather than becoming 0 seconds.
                            long currentTimerInSeconds = currentTimerInMilliSeconds > 0 ? TimeUnit.MILLISECONDS.toSeconds(currentTimerInMilliSeconds) : currentTimerInMilliSeconds;

                            // Update the timer depend on receive actifry frame OR when the difference between actifry new timer and current timer is above 2 seconds
                            if (Math.abs(newActifryTimer - currentTimerInSeconds) > MAX_TIME_DIFFERENCE_ALLOWED || newActifryTimer == 0) {
                                EventBus.getDefault().postSticky(new TimerEvent(TimeUnit.SECONDS.toMillis(newActifryTimer)));
                                // Force update timer when sending total remaining time to 0 even if the new value is lower than expected.
                                if (newActifryTimer == 0) {
                                    boolean isRecipeStarted = getActifryRecipeHolder().isRecipeStarted();
                                    EventBus.getDefault().postSticky(new RecipeEvent(isRecipeStarted ? RecipeEvent.RecipeState.ACTIVE : RecipeEvent.RecipeState.INACTIVE));
                                    // Once the sticky events for zero are posted, the local timer
                                    // is driven with 1 instead of 0, so the holder still gets one
                                    // last update rather than a zero value.
                                    newActifryTimer = 1;
                                } else {
                                    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
                                }
                                if (!getActifryRecipeHolder().isRecipeStarted()) {
                                    createOrUpdateTimerForManualMode(newActifryTimer);
                                } else {
                                    getActifryRecipeHolder().updateTimer(newActifryTimer, true, !mBleAppliance.isPauseCooking());
                                }
                            }
                        }
                        break;

                    case "pauseCooking":
                        boolean newDoorOpenedState = (boolean) event.getNewValue();
                        SLog.d("Actifry # onCookingPauseChanged --> " + newDoorOpenedState);

                        // Returning leaves the listener without reaching later cases; the switch
                        // already ends here so the effect is the same as break.
                        if (!isConnectModeAllowed()) return;

                        if (newDoorOpenedState) {
                            // Pausing with zero remaining time is skipped so an ended program's
                            // timer is not frozen.
                            if (((Actifry) mBleAppliance).getTotalRemainingTime() != 0) {
                                getActifryRecipeHolder().pauseTimer();
                            }
                        } else {
                            getActifryRecipeHolder().startTimer();
                        }
                        getDashboardContainer().refreshView();
                        break;

                    case "autoEndCooking":
                        SLog.d("Actifry # onAutoEndCookingChanged --> " + (boolean) event.getNewValue());
                        break;

                    case "tempInstruction":
                        SLog.d("Actifry # onTempInstructionChanged --> " + (int) event.getNewValue());
                        break;

                    case "tempCTN":
                        SLog.d("Actifry # onTempCTNChanged --> " + (int) event.getNewValue());
                        break;

                    case "heaterOn":
                        SLog.d("Actifry # onHeaterStateChanged --> " + (boolean) event.getNewValue());
                        break;

                    case "ventSpeed":
                        SLog.d("Actifry # onVentSpeedChanged --> " + (int) event.getNewValue());
                        break;

                    case "bladeSpeed":
                        SLog.d("Actifry # onBladeSpeedChanged --> " + (int) event.getNewValue());
                        break;

                    case "error":
                        SLog.d("Actifry # onErrorChanged --> " + (int) event.getNewValue());
                        break;

                    case "operationIndex":
                        SLog.d("Actifry # onOperationIndexChanged --> " + (int) event.getNewValue());
                        break;

                    case "operationRemainingTime":
                        SLog.d("Actifry # onOperationRemainingTimeChanged --> " + (int) event.getNewValue());
                        break;

                    case "applianceType":
                        SLog.d("Actifry # onApplianceTypeChanged --> " + (int) event.getNewValue());
                        break;

                    case "connectedProgram":
                        SLog.d("Actifry # onConnectedProgramChanged --> " + (boolean) event.getNewValue());
                        break;

                    case "memory":
                        String newMemoryValue = (String) event.getNewValue();

                        SLog.d("Actifry # onMemoryChanged --> " + newMemoryValue);

                        if (!isConnectModeAllowed()) return;

                        ApplianceMemoryUtils.VariantAndStepFromMemory variantAndStepFromMemory = ApplianceMemoryUtils.getReadVariantIdAndStepIndexFromMemory(newMemoryValue);
                        // A null result means the memory did not contain a readable variant and
                        // step, and nothing is recovered.
                        if (variantAndStepFromMemory != null) {
                            SLog.d("Actifry # Memory --> VariantId : " + variantAndStepFromMemory.variantId + " | StepIndex : " + variantAndStepFromMemory.stepIndex);
                            recoverRecipe(variantAndStepFromMemory.variantId, variantAndStepFromMemory.stepIndex);
                        }
                        break;


                    case "STATE":
                        int oldState = (int) event.getOldValue();
                        int newState = (int) event.getNewValue();
                        SLog.d("Actifry # onApplianceStateChanged --> oldState : " + oldState + " | newState : " + newState);

                        // Analytics are sent for every state change, even when connect mode is not
                        // allowed.
                        if (getActifryRecipeHolder().isRecipeStarted()) {
                            AnalyticsUtils.sendApplianceBakingEvent(getActifryRecipeHolder().getRecipe(), getActifryRecipeHolder().getStepIndex(), newState, ACTIFRY_DOMAIN);
                        } else {
                            AnalyticsUtils.sendApplianceManualBakingEvent(((Actifry) mBleAppliance).getState(), ACTIFRY_DOMAIN);
                        }

                        if (!isConnectModeAllowed()) return;

                        // State 1 means the appliance is cooking
                        if (newState == 1) {
                            EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
                        } else {
                            boolean isRecipeStarted = getActifryRecipeHolder().isRecipeStarted();
                            EventBus.getDefault().postSticky(new RecipeEvent(isRecipeStarted ? RecipeEvent.RecipeState.ACTIVE : RecipeEvent.RecipeState.INACTIVE));
                        }
                        break;

                    default:
                        //EVENTS WE DON'T CARE ABOUT (FOR THE MOMENT)
                        break;
                }
            }
        };
    }
}
