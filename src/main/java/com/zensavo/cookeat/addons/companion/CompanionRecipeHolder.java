package com.zensavo.cookeat.addons.companion;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.companion.beans.CompanionAction;
import com.zensavo.cookeat.addons.companion.beans.CompanionAlarm;
import com.zensavo.cookeat.addons.companion.beans.CompanionOperationComponent;
import com.zensavo.cookeat.addons.companion.beans.CompanionStepInformation;
import com.zensavo.cookeat.addons.companion.dashboard.CompanionDashboardContainer;
import com.zensavo.cookeat.addons.companion.utils.CompanionAlarmUtils;
import com.zensavo.cookeat.addons.companion.utils.CompanionUtils;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.cookeat.utils.RecipeUtils;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.cookeat.weighing.WeighingHelper;
import com.zensavo.cookeat.weighing.manager.WeighingManager;
import com.zensavo.cookeat.weighing.utils.WeighingUtils;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.RecipeEvent;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.adapter.StatefulStep;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modtimer.GSTimerDoesNotExistException;
import com.zensavo.modtimer.GSTimerEngine;
import com.zensavo.modtimer.GSTimerManager;
import com.zensavo.modtimer.interfaces.GSTimerInterface;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Step holder for the companion appliance. It runs local alarm timers beside the step countdown
 * when the appliance is not ready, and sends operations over the connection holder when the
 * appliance is connectible.
 */
public class CompanionRecipeHolder extends AbsRecipeHolder {
  private static final String TAG = "CompanionRecipeHolder";

  public static final String DOMAIN = "PRO_COM";

  /**
   * Read by isAllowingTimerCreation. It is flipped together with the alarm listener registration
   * in the foreground and background callbacks.
   */
  private boolean isAppInForeground = true;

  private CompanionAppliance mCompanionAppliance;

  private GSTimerInterface mTimerAlarmInterface;

  /**
   * Maps a step alarm key to its timer id, with at most one timer per key. An entry is removed
   * when its timer finishes or is cancelled, so an empty map means no alarm is pending.
   */
  private Map<String, UUID> mAlarmTimers = new HashMap<>();

  /**
   * One entry per recipe step, in step order, rebuilt by initAllStepsInformation. mStepIndex
   * indexes both this list and the recipe steps, so they must stay aligned.
   */
  private List<CompanionStepInformation> mStepData = new ArrayList<>();

  CompanionRecipeHolder(long id, CompanionAppliance companionAppliance, RecipesRecipe recipe) {
    super(GSTimerManager.getInstance(), id, recipe);

    mCompanionAppliance = companionAppliance;

    // The alarm listener must exist before it is registered. Both the alarm listener and the step
    // timer listener are registered on the shared timer manager.
    mTimerAlarmInterface = createAlarmListener();

    mTimerManager.register(mTimerAlarmInterface);
    mTimerManager.register(mTimerInterface);
  }

  @Override
  public void onApplicationBackground() {
    super.onApplicationBackground();

    // Stop listening to alarm timers while in background
    mTimerManager.unregister(mTimerAlarmInterface);
    isAppInForeground = false;
  }

  @Override
  public void onApplicationForeground() {
    super.onApplicationForeground();

    // Listen to alarm timers again
    mTimerManager.register(mTimerAlarmInterface);
    isAppInForeground = true;
  }

  @Override public void onRemoved() {
    super.onRemoved();

    // Stop listening to alarm timers as this addon is detached
    mTimerManager.unregister(mTimerAlarmInterface);
  }

  @Override public void onRecipeStarted() {
    super.onRecipeStarted();

    // Must run before the guard below, because the guard reads mStepData, which is empty until
    // this call fills it.
    initAllStepsInformation();

    // Check if step data or step index not correct
    if (isStepDataOrStepIndexNotCorrect()){
      return;
    }

    if (getAddon() != null && getAddon().isApplianceConnectible()) {
      // Send BLE operation to start Cooking !
      List<CompanionAction> companionActions = mStepData.get(mStepIndex).getStepActions();
      List<CompanionAlarm> companionAlarms =
              new ArrayList<>(mStepData.get(mStepIndex).getStepAlarms().values());
      // The recipe is always started at step index 0 on the connected appliance.
      getConnectionHolder().startRecipe(mRecipe, 0, companionActions, companionAlarms);
    }

    // Start alarm timers if behaves as simple appliance
    if (!mCompanionAppliance.isReady()){
      initStepAlarms(mStepIndex);
    }

    RecipesStep recipesStep = mRecipe.getSteps().get(mStepIndex);
    List<RecipesOperation> stepOperations = mStepData.get(mStepIndex).getStepOperation();
    if (!mCompanionAppliance.isReady() && CompanionUtils.isMultiOperationActions(stepOperations)) {
      // Multi actions for simple device
      getDashboardContainer().setSmartRecipeAlert();
    } else {
      // Set On Air and start the appropriate timer
      setOnAirAndTimerForStep(recipesStep);
    }

  }

  private void initStepAlarms(int stepIndex){
    // Start alarm timers if behaves as simple appliance
    Map<String, CompanionAlarm> stepAlarms = mStepData.get(stepIndex).getStepAlarms();
    for (String stepAlarmKey : stepAlarms.keySet()) {
      if (getAddon() != null) {
        // Delay = step duration - (countdown + 1) seconds. For example, a 300 s step with a 60 s
        // countdown gives 239 s. A delay of zero or less schedules nothing.
        int alarmDelay = (int)(CompanionUtils.getStepDuration(mStepData.get(stepIndex).getStep(),
                getAddon().getApplianceGroupId()) -
                (stepAlarms.get(stepAlarmKey).getCountDownTime() + 1));
        if (alarmDelay > 0) {
          scheduleAlarmTimer(stepAlarmKey, stepAlarms.get(stepAlarmKey), alarmDelay);
        }
      }
    }
  }

  @Override public void onStepIndexChanged(RecipesStep selectedStep) {

    // Cancel alarm timers in all cases
    cancelAllAlarmTimers();

    // Check if step data or step index not correct
    if (isStepDataOrStepIndexNotCorrect()){
      return;
    }

    // Start alarm timers if behaves as simple appliance
    if (!mCompanionAppliance.isReady()){
      initStepAlarms(mStepIndex);
    }

    List<CompanionAction> companionActions = mStepData.get(mStepIndex).getStepActions();
    List<CompanionAlarm> companionAlarms = new ArrayList<>(mStepData.get(mStepIndex).getStepAlarms().values());
    if (getAddon() != null && getAddon().isApplianceConnectible()) {
      getConnectionHolder().sendOperations(mRecipe, mStepIndex, companionActions, companionAlarms);
    }

    if (!mCompanionAppliance.isReady() && CompanionUtils.isMultiActions(companionActions)) {
      // Multi actions for simple device
      getDashboardContainer().setSmartRecipeAlert();
    } else {
      // Set On Air and start the appropriate timer
      setOnAirAndTimerForStep(selectedStep);
    }
  }

  @Override public void finishRecipe() {
    super.finishRecipe();

    // Send BLE operation to stop current action
    if (getAddon() != null && getAddon().isApplianceConnectible()) {
      getConnectionHolder().sendResetOperation();
    }
  }

  @Override protected void onRecipeFinished() {
    super.onRecipeFinished();

    // Cancel alarm timers in all cases
    cancelAllAlarmTimers();

    // Send BLE operation to stop current action
    if (getAddon() != null && getAddon().isApplianceConnectible()) {
      getConnectionHolder().sendResetOperation();
    }

    if (!mCompanionAppliance.isReady()) {
      getDashboardContainer().reset();
    }
  }

  /**
   * Returns the text description of the current operation
   * Appliance mode, duration, speed and temperature
   *
   * Return null if appliance operation does not match
   *
   * @return SpannableStringBuilder of operation description
   */
  @Override public SpannableStringBuilder getApplicationInformation(Context pContext,
                                                                    int pStepIndex) {
    // Out-of-range indexes, and an addon without an appliance group, yield null rather than an
    // exception.
    RealmList<RecipesStep> mSteps = mRecipe.getSteps();
    if (getAddon() == null || getAddon().getApplianceGroupId() == null
            || pStepIndex < 0 || pStepIndex >= mSteps.size()) {
      return null;
    }
    RecipesStep recipesStep = mSteps.get(pStepIndex);
    List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(recipesStep, getAddon().getApplianceGroupId());
    if (operations == null
            || operations.isEmpty()) {
      return null;
    }

    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    // A step with several operations is shown with one fixed label instead of parameter details.
    if (CompanionUtils.isMultiOperationActions(operations)){
      return stringBuilder.append(pContext.getString(R.string.common_recipedetail_sbs_appliance_smart_step));
    }

    RealmList<RecipesParameter> parameters;
    CompanionAppliance.Selection applianceSelection;
    String programName;
    // Any failure while reading the first operation or mapping its program key yields null.
    try {
      RecipesOperation operation = operations.get(0);

      // Get parameters of this operation
      parameters = operation.getParameters();

      applianceSelection =
              CompanionAppliance.Selection.fromParsedStepIdDb(operation.getProgram().getKey());
      programName = CompanionMapper.getProgramName(pContext, applianceSelection);
    } catch (Exception pE) {
      // No information set
      return null;
    }

    // A TIMER program has no mode description.
    if (CompanionAppliance.Selection.TIMER == applianceSelection) {
      return null;
    }

    // Retrieve operation parameters
    String progSpeed = RecipesUtils.findParameterValue(parameters, "SPEED");
    String progTemperature = RecipesUtils.findParameterValue(parameters, "TEMPERATURE");
    String progDuration = RecipesUtils.findParameterValue(parameters, "DURATION");

    // Mode
    stringBuilder.append(Utils.createLabelAndBoldValue(pContext,
            R.string.common_recipedetail_sbs_appliance_mode, programName));

    stringBuilder.append("\n");

    // Tracks whether a segment was already written, so " | " only goes between segments, e.g.
    // "duration | speed | temperature".
    boolean next = false;
    // Append duration
    if (!TextUtils.isEmpty(progDuration)) {
      stringBuilder.append(
          Utils.createLabelAndBoldValue(pContext, R.string.common_recipedetail_sbs_appliance_duration, RecipesUtils.formatDuration(pContext, progDuration)));
      next = true;
    }

    // Append speed
    if (!TextUtils.isEmpty(progSpeed)) {

      // Separate with bar if already a text
      if (next) {
        stringBuilder.append(" | ");
      }

      next = true;

      stringBuilder.append(
          Utils.createLabelAndBoldValue(pContext, R.string.companion_recipedetail_sbs_appliance_speed, progSpeed));
    }

    // Append temperature
    if (!TextUtils.isEmpty(progTemperature)) {

      // Separate with bar if already a text
      if (next) {
        stringBuilder.append(" | ");
      }

      stringBuilder.append(
          Utils.createLabelAndBoldValue(pContext, R.string.common_recipedetail_sbs_appliance_temperature, RecipeUtils.formatTemperature(pContext, progTemperature)));
    }

    return stringBuilder;
  }

  @Override public boolean shouldShowWeighingButton(int pStepIndex) {
    List<RecipesStep> steps = mRecipe.getSteps();

    // Range check first, so steps.get is never reached with an invalid index.
    return (pStepIndex >= 0 && pStepIndex < steps.size())
            && (WeighingHelper.hasKitchenScale() && WeighingUtils.hasWeightibleIngredient(steps.get(pStepIndex)));
  }

  @Override
  public String getDomain() {
    return DOMAIN;
  }

  /**
   * The TIMER selection has four program ids: connect, non-connect and their XL variants. Any of
   * them counts as a timer program.
   */
  private static List<String> getTimerProgramKeys(){
    List<String> timerKeys = new ArrayList<>();
    timerKeys.add(CompanionAppliance.Selection.TIMER.getProgIdConnect());
    timerKeys.add(CompanionAppliance.Selection.TIMER.getProgIdNonConnect());
    timerKeys.add(CompanionAppliance.Selection.TIMER.getProgIdConnectXL());
    timerKeys.add(CompanionAppliance.Selection.TIMER.getProgIdNonConnectXL());
    return timerKeys;
  }

  private CompanionConnectionHolder getConnectionHolder() {
    return (CompanionConnectionHolder) getAddon().getConnectionHolder();
  }

  private CompanionDashboardContainer getDashboardContainer() {
    return (CompanionDashboardContainer) getAddon().getDashboardContainer();
  }

  @Override
  protected void onTimerFinished() {
    timerFinished();

    getDashboardContainer().setStepDone();
  }

  @Override
  protected void onTimerTicked(long remainingTime) {
    EventBus.getDefault().post(new TimerEvent(remainingTime, getAddonId()));
  }

  @Override
  protected void onTimerStarted(long timerDuration) {
    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
    // Set the timer on the recipe
    EventBus.getDefault().post(new TimerEvent(timerDuration, getAddonId()));
  }

  @Override
  protected void onTimerStopped() {
    timerFinished();
  }

  @Override
  protected StatefulStep.TimerAlarmState computeTimerAlarmState(int pStepIndex, int pActiveStep){
    StatefulStep.TimerAlarmState timerAlarmState = StatefulStep.TimerAlarmState.UNAVAILABLE;
    // Check if addon is not initialized (no recipe launched or multi mode)
    if ((isStepDataOrStepIndexNotCorrect()
            || !isRecipeStarted()
            || mCompanionAppliance.isReady())) {
      return timerAlarmState;
    }

    CompanionStepInformation stepInfo = mStepData.get(pStepIndex);

    // If no state available for the given step index, return unavailable
    if (stepInfo.getStepAlarms().isEmpty()
            || CompanionUtils.isMultiActions(stepInfo.getStepActions())){
      return timerAlarmState;
    }

    // Check if state should be set to disabled (another state is active)
    if (pStepIndex != pActiveStep) {
      timerAlarmState = StatefulStep.TimerAlarmState.DISABLED;
    }
    // ... and if timer is running, update to running state
    else if (isAlarmRunning()
            || (CompanionUtils.hasProgramDuration(stepInfo)
                && isTimerRunning())) {
      timerAlarmState = StatefulStep.TimerAlarmState.RUNNING;
    }

    // ... else if timer can be started and timer is not running
    else if (!mAlarmTimers.isEmpty()
            && (!CompanionUtils.hasProgramDuration(stepInfo)
                || getTimerValue() != 0)) {
      timerAlarmState = StatefulStep.TimerAlarmState.ENABLED;
    }
    // ... else if timer value is 0, stop the timer, set it to TRIGGERED state
    else {
      timerAlarmState = StatefulStep.TimerAlarmState.TRIGGERED;
    }
    return timerAlarmState;
  }

  @Override
  protected StatefulStep.TimerAlarmState computeTimerState(int pStepIndex, int pActiveStep){
    StatefulStep.TimerAlarmState timerState = StatefulStep.TimerAlarmState.UNAVAILABLE;
    // Check if addon is not initialized (no recipe launched or multi mode)
    if ((mStepData == null
            || mStepData.isEmpty()
            || !isRecipeStarted()
            || mCompanionAppliance.isReady())) {
      return timerState;
    }

    CompanionStepInformation stepInfo = mStepData.get(pStepIndex);

    // If alarms, let the alarm state machine manage the state
    if (!stepInfo.getStepAlarms().isEmpty()){
      return timerState;
    }
    // If no timer and alarm available for the given step index, return unavailable
    if (!(RecipesUtils.hasOnlyOneTimerProgram(
            stepInfo.getStepOperation(), getTimerProgramKeys())
            || CompanionUtils.hasProgramDuration(stepInfo))){
      return timerState;
    }

    // Check if state should be set to disabled (another state is active)
    if (pStepIndex != pActiveStep) {
      timerState = StatefulStep.TimerAlarmState.DISABLED;
    }
    // ... and if timer is running, update to running state
    else if (isTimerRunning()) {
      timerState = StatefulStep.TimerAlarmState.RUNNING;
    }
    // ... else if timer value is 0, stop the timer, set it to TRIGGERED state
    else if (getTimerValue() == 0) {
      timerState = StatefulStep.TimerAlarmState.TRIGGERED;
    }
    // ... else timer has value and is not running
    else {
      timerState = StatefulStep.TimerAlarmState.ENABLED;
    }
    return timerState;
  }

  /**
   * Process timer finished actions for both source
   */
  private void timerFinished() {
    // Reset current recipe timer as it is finished
    EventBus.getDefault().post(new TimerEvent(0, getAddonId()));
    // Set recipe state back to ACTIVE in view
    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));

    // Mark the current step timer as triggered
    if (isRecipeStarted()) {
      // Only a started recipe has a valid mStepIndex into mStatefulSteps.
      mStatefulSteps.get(mStepIndex).setTimerState(StatefulStep.TimerAlarmState.TRIGGERED);
    }
  }

  @Override
  protected long getInitialTimerDuration(RecipesStep pStep){
    // Initial timer
    long companionTime = -1;
    if (getAddon() != null && getAddon().isApplianceConnectible()) {
      companionTime =  getConnectionHolder().getCompanionTime();
    }
    // -1 means the appliance reported no time, so the step duration from the recipe is used
    // instead.
    long expectedDuration = (companionTime == -1) ?
            CompanionUtils.getStepDuration(pStep, getAddon().getApplianceGroupId()) : companionTime;

    return expectedDuration;
  }

  @Override
  public void updateTimer(long pRemainingTime, boolean pIsPaused, boolean pOnAir) {
    super.updateTimer(pRemainingTime, pIsPaused, pOnAir);

    if (mTimerId != null) {
      // Publish the remaining time in milliseconds
      EventBus.getDefault().postSticky(
          new TimerEvent(TimeUnit.SECONDS.toMillis(pRemainingTime), getAddonId()));
    }
  }

  @Override
  public void setRecipe(RecipesRecipe pRecipe) {
    super.setRecipe(pRecipe);
    WeighingManager.getInstance().loadRecipe(pRecipe);
  }

  public boolean isAlarmRunning() {
    Collection<UUID> timerValues = mAlarmTimers.values();
    for (UUID timerValue : timerValues) {
      try {
        GSTimerEngine.STATE state = mTimerManager.getState(timerValue);
        // A paused alarm counts as running.
        if (state == GSTimerEngine.STATE.RUNNING || state == GSTimerEngine.STATE.PAUSE) {
          return true;
        }
      } catch (GSTimerDoesNotExistException e) {
        CLog.e("CompanionRecipeHolder Timer does not exists !");
      }
    }
    return false;
  }

  // ------------------------------------------------------------------------
  // region alarms timers handling
  // ------------------------------------------------------------------------

  /**
   * Schedules or cancels the alarm timer of the given step alarm
   * according to the count down time sent by the appliance
   */
  public void onTimeAlarmChanged(String stepAlarmKey, CompanionAppliance appliance, int countDownTime) {

    // Check if step data or step index not correct
    if (isStepDataOrStepIndexNotCorrect()){
      return;
    }

    CompanionAlarm alarm = mStepData.get(mStepIndex).getStepAlarms().get(stepAlarmKey);

    if (alarm != null) {
      // A countdown of -1 or 0 from the appliance removes the local alarm.
      if (countDownTime == -1
          || countDownTime == 0) {
        cancelAlarmTimer(stepAlarmKey);
      } else{
        // Align information with alarm notification
        int alarmDelay = appliance.getTimeDisplayed() - (countDownTime + 1);
        if (alarmDelay > 0){
           scheduleAlarmTimer(stepAlarmKey, alarm, alarmDelay);
        }
      }
    }
  }

  public void onTimeAlarmStateChanged(String stepAlarmKey, CompanionAppliance pCompanionAppliance, CompanionAppliance.CompanionAlarmState pTimeAlarmState) {

    if (pCompanionAppliance.isReady()){
      // Only a ready appliance cancels alarms through state changes, and only when the alarm turns
      // inactive.
      if (!pTimeAlarmState.isActive()){
        cancelAlarmTimer(stepAlarmKey);
      }
    }
  }

  public CompanionStepInformation getCurrentStepInfo(){
    if (isStepDataOrStepIndexNotCorrect()){
      return null;
    }
    return mStepData.get(mStepIndex);
  }

  /**
   * Starts an alarm associated to an alarm message
   *
   * @param stepAlarmKey step alarm unique key
   * @param alarm  alarm whose message is used for the timer notification
   * @param delay    countdown delay in seconds
   */
  private void scheduleAlarmTimer(String stepAlarmKey, CompanionAlarm alarm, int delay) {
    UUID timerId = mAlarmTimers.get(stepAlarmKey);
    // Create timer
    if (timerId == null) {
      // The timer is created only on the first schedule for a key. Later calls move the remaining
      // time of that same timer.
      timerId = mTimerManager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER,
              TimeUnit.SECONDS.toMillis(delay),
              mTimerNotificationInterface.createTimerNotification(mRecipe, mStepIndex, alarm.getMessage()));
      mAlarmTimers.put(stepAlarmKey, timerId);
    } else {
      // Update timer
      try {
        mTimerManager.updateRemainingTime(timerId, TimeUnit.SECONDS.toMillis(delay));
      } catch (GSTimerDoesNotExistException pE) {
        CLog.e(TAG, "update timer : No timer linked to this id : " + timerId);
        // The key is dropped so the next schedule for it creates a fresh timer.
        mAlarmTimers.remove(stepAlarmKey);
      }
    }
  }

  /**
   * Stops and cancels an alarm timer
   *
   * @param stepAlarmKey step alarm key
   */
  private void cancelAlarmTimer(String stepAlarmKey) {
    UUID timerId = mAlarmTimers.get(stepAlarmKey);
    if (timerId != null) {
      mTimerManager.destroyTimer(timerId);
      mAlarmTimers.remove(stepAlarmKey);
    }
  }

  /**
   * Cancel all alarm timers of the recipe
   */
  public void cancelAllAlarmTimers() {
    // The early return also skips the step reset and view refresh below.
    if (mAlarmTimers.isEmpty()) {
      return;
    }

    for (UUID timerId : mAlarmTimers.values()) {
      mTimerManager.destroyTimer(timerId);
    }

    mAlarmTimers.clear();
    // Every step's alarm state goes back to UNAVAILABLE, not just the current one.
    for (StatefulStep statefulStep : mStatefulSteps) {
      statefulStep.setTimerAlarmState(StatefulStep.TimerAlarmState.UNAVAILABLE);
    }

    getDashboardContainer().refreshView();
    refreshSteps();
  }

  /**
   * Start all timers
   */
  public void startAllAlarmTimers() {
    if (mAlarmTimers.isEmpty()) {
      return;
    }

    for (UUID timerId : mAlarmTimers.values()) {
      mTimerManager.restart(timerId);
    }

    getDashboardContainer().refreshView();
  }

  /**
   * Pause all alarm timers
   */
  public void pauseAllAlarmTimers() {
    if (mAlarmTimers.isEmpty()) {
      return;
    }

    for (UUID timerId : mAlarmTimers.values()) {
      mTimerManager.pause(timerId);
    }
  }

  /**
   * Creates an observer to be notified when alarm timers finish.
   *
   * @return the timer observer
   */
  private GSTimerInterface createAlarmListener() {
    // Returns the existing listener when one is already set, so repeated calls share one instance.
    if (mTimerAlarmInterface == null) {
      mTimerAlarmInterface = new GSTimerInterface() {
        @Override
        public void onTimerStart(UUID timerId, long initialDuration) {
        }

        @Override
        public void onTimerTick(UUID timerId, long remainingTime) {
        }

        @Override
        public void onTimerFinish(UUID timerId) {
          processAlarmFinished(timerId);
        }

        @Override
        public void onTimerPause(UUID timerId) {
        }

        @Override
        public void onTimerStop(UUID timerId) {
        }
      };
    }
    return mTimerAlarmInterface;
  }

  private void processAlarmFinished(UUID timerId) {
    // Check if step data or step index not correct
    if (isStepDataOrStepIndexNotCorrect()){
      return;
    }

    String associatedAlarmKey = null;
    // Reverse lookup from timer id to alarm key. Only the first matching entry is used.
    for (Map.Entry<String, UUID> entry : mAlarmTimers.entrySet()) {
      // Find the alarm key of this timer
      if (entry.getValue() == timerId) {
        associatedAlarmKey = entry.getKey();
        break;
      }
    }

    if (associatedAlarmKey != null) {
      // Remove from alarm timers index
      mAlarmTimers.remove(associatedAlarmKey);

      // Handle statemachine to UI display
      if (mAlarmTimers.isEmpty()) {
        mStatefulSteps.get(mStepIndex).setTimerAlarmState(StatefulStep.TimerAlarmState.TRIGGERED);
      }

      // Get the alarm data associated to the closed alarm
      CompanionAlarm closedAlarm =
              mStepData.get(mStepIndex).getStepAlarms().get(associatedAlarmKey);

      if (closedAlarm != null) {
        // Display alert
        getDashboardContainer().setAlarmWarning(closedAlarm.getMessage());
      }
    }

    // Runs even when the finished timer matched no alarm.
    refreshSteps();
  }
  // endregion

  /**
   * Start a specific timer for given step
   *
   * @param pCurrentStep current step to determine which timer to set
   */
  private void setOnAirAndTimerForStep(RecipesStep pCurrentStep) {
    // Stop the current timer
    destroyTimer();

    // The previous timer is already destroyed at this point, so a step without a type key ends
    // with no timer running.
    if (pCurrentStep == null || pCurrentStep.getType() == null || pCurrentStep.getType().getKey() == null) {
      return;
    }
    // Only PREPARATION and COOKING steps get a countdown and a dashboard state. Other types get
    // neither.
    switch (pCurrentStep.getType().getKey()) {
      case "PREPARATION":
        createCountDownStepTimer(pCurrentStep);
        getDashboardContainer().setStepPreparation();
        break;
      case "COOKING":
        createCountDownStepTimer(pCurrentStep);
        getDashboardContainer().setStepCookingRecipe();
        break;
      default:
        break;
    }
  }

  private void createCountDownStepTimer(RecipesStep pStep){
    long expectedDuration = getInitialTimerDuration(pStep);
    // A duration of zero or less creates no timer.
    if (expectedDuration > 0) {
      createCountDownTimer(expectedDuration);
    }
  }

  // ------------------------------------------------------------------------
  // region Program details
  // ------------------------------------------------------------------------

  /**
   * Build the operation information of every step of the recipe
   */
  private void initAllStepsInformation() {
    if ((getAddon() == null || getAddon().getApplianceGroupId() == null)) {
      return;
    }
    // Cleared so repeated starts rebuild the list instead of appending to it.
    mStepData.clear();
    for (int stepIndex = 0; stepIndex < mRecipe.getSteps().size(); stepIndex++) {
      CompanionStepInformation stepInformation = new CompanionStepInformation();
      RecipesStep step = mRecipe.getSteps().get(stepIndex);
      stepInformation.setStep(step);
      List<RecipesOperation> operations =
              RecipesUtils.getOperationsForApplianceGroup(step, getAddon().getApplianceGroupId());
      // A step without operations still gets an entry, which keeps indexes aligned with the recipe
      // steps.
      if (operations != null) {
        stepInformation.setStepOperation(operations);
        CompanionOperationComponent operationComponent =
                CompanionUtils.getOperationComponent(operations);
        stepInformation.setStepActions(operationComponent.getActions());
        stepInformation.setStepAlarms(CompanionAlarmUtils
                .getCompanionAlarms(operationComponent.getAlarmOperations(), operationComponent.getActions()));
      } else {
        CLog.logBleDebug("No operation on  step : " + stepIndex);
      }
      mStepData.add(stepInformation);
    }
  }
  // endregion

  public void resetRecipeHolder() {
    // Calls the parent's onRecipeFinished, so the reset operation sent by this class's override is
    // not sent here.
    super.onRecipeFinished();

    // With an index of -1, every isStepDataOrStepIndexNotCorrect guard returns early until a new
    // start.
    mStepIndex = -1;
    mIsRecipeStarted = false;

    if (getRecipeStateCallback() != null) {
      getRecipeStateCallback().onRecipeFinished(mRecipe);
    }

    refreshSteps();

    // Cancel alarm timers in all cases
    cancelAllAlarmTimers();

    if (!mCompanionAppliance.isReady()) {
      getDashboardContainer().reset();
    }
  }

  @Override
  protected boolean isRedoStepAllowed() {
    // A null appliance or an IOT connection disallows redoing a step.
    return mCompanionAppliance != null && mCompanionAppliance.getConnectionType() != ConnectionType.IOT;
  }

  @Override protected void startStepTimer() {
    startTimer();
    refreshSteps();
  }

  @Override protected void stopStepTimer() {
    stopTimer();
    refreshSteps();
  }

  @Override protected void startAlarms() {
    // The step timer is started before the alarms, and both are followed by one step refresh.
    startTimer();
    startAllAlarmTimers();
    refreshSteps();
  }

  @Override protected void stopAlarms() {
    stopTimer();
    cancelAllAlarmTimers();
    refreshSteps();
  }

  public boolean isAllowingTimerCreation() {
    // A timer may be created when none exists, or while the app is in the foreground.
    return mTimerId == null || isAppInForeground;
  }

  public boolean isManualModeRecipeStarted() {
    return mCompanionAppliance.isInManualMode();
  }

  private boolean isStepDataOrStepIndexNotCorrect(){
    // Guards every mStepData.get(mStepIndex). It is true for empty data, the -1 index after a
    // reset, or an index past the end.
    return mStepData.isEmpty() || mStepIndex < 0 || mStepIndex >= mStepData.size();
  }
}
