/*
 * Drives the i-Companion part of a step-by-step dashboard. It inflates program, speed, temperature
 * and time fields into the base container and refreshes them from the addon's appliance.
 * updateView picks the IoT or BLE path from the connection type. The BLE path shows live appliance
 * data when the appliance is ready and the current recipe step's parameters otherwise. The time
 * shown on the live paths comes from mLastDuration, which timer events and setStepDuration feed,
 * not from the appliance status. mStepState picks the manual or recipe layout. Most updates are
 * skipped while paused or when mView is null.
 */
package com.zensavo.cookeat.addons.companion.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.CompanionMapper;
import com.zensavo.cookeat.addons.companion.CompanionRecipeHolder;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionOperationStatus;
import com.zensavo.cookeat.addons.companion.iot.CompanionIotAppliance;
import com.zensavo.cookeat.addons.companion.utils.CompanionAlarmUtils;
import com.zensavo.cookeat.addons.companion.utils.CompanionBleUtils;
import com.zensavo.cookeat.iot.beans.Status;
import com.zensavo.cookeat.utils.DashboardUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardAlertWidget;

import io.realm.RealmList;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class represents the single dashboard screen view of i-Companion
 */
public class CompanionDashboardContainer extends AbsDashboardContainer {
    /**
     * Placeholder shown for a null speed or for a temperature of zero or below.
     */
    private static final String EMPTY_VALUE = "-";

    /**
     * Last program text written to the program view: either a mapped selection name or the
     * keep-warm label.
     */
    private String mCompanionProgram;

    /* View - i-Companion Program */
    private TextView mCompanionProgramView;

    /* View - i-Companion Speed */
    private TextView mCompanionSpeedView;

    /* View - i-Companion Temperature */
    private TextView mCompanionTemperatureView;

    /* View - i-Companion Time */
    private TextView mCompanionTimeMinView;

    /* View - Alert for OnAir notification */
    private View mAlertStateView;

    /**
     * Duration in milliseconds that setOperationInfo displays. It is fed by timer events and
     * setStepDuration and is kept while paused, so the next live update shows it.
     */
    private long mLastDuration = 0;

    /**
     * Starts as NONE, which changes no layout. Each ready-BLE or IoT refresh re-applies whatever
     * state is stored here.
     */
    private StepState mStepState = StepState.NONE;

    /**
     * CONSTRUCTOR.
     *
     * @param iAddonId    The addonId used to instantiate the container
     * @param iApplianceId The applianceId used to instantiate the container
     */
    public CompanionDashboardContainer(long iAddonId, long iApplianceId) {
        super(iAddonId, iApplianceId);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);

        // The check avoids registering twice, which EventBus rejects with an exception. Because
        // onTimerEvent is sticky, registering also delivers the last posted TimerEvent right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // Unregistering stops timer events while paused. The sticky delivery on the next
        // registration brings the latest duration back.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onPause();
    }

    @Override
    public View onCreateView(Context iContext) {
        super.onCreateView(iContext);

        ViewGroup specificView =
                (ViewGroup) mView.findViewById(R.id.fl_dashboard_specific_widget_container);
        // The specific container is handed to the base class so setStepState can later make it
        // visible through getSpecificDashboardView.
        setSpecificDashboardView(specificView);

        // Inflate the i-Companion specific layout
        View.inflate(iContext, R.layout.content_companion_specific_view, specificView);

        // Retrieve the views
        mCompanionProgramView = (TextView) mView.findViewById(R.id.tv_appliance_operations_companion_program);
        mCompanionSpeedView = (TextView) mView.findViewById(R.id.tv_appliance_operations_companion_speed);
        mCompanionTemperatureView = (TextView) mView.findViewById(R.id.tv_appliance_operations_companion_temperature);
        mCompanionTimeMinView = (TextView) mView.findViewById(R.id.tv_appliance_operations_companion_time_min);
        mAlertStateView = mView.findViewById(R.id.ll_companion_onair_alerts_view);

        return mView;
    }

    @Override
    protected void updateView() {
        super.updateView();

        // Retrieve the addon for this container
        AbsAddon addon = AddonManager.getInstance().getAddonForId(getAddonId());
        // If the addon or its appliance is gone, the method returns and the views keep their last
        // values.
        if (addon == null) {
            return;
        }

        // Retrieve the appliance of this addon
        AddonAppliance appliance = addon.getAppliance();
        if (appliance == null) {
            return;
        }

        // Every connection type other than IOT is handled as BLE. For any other type the appliance
        // and recipe holder must therefore be CompanionBleAppliance and CompanionRecipeHolder, or
        // the casts throw.
        switch (appliance.getConnectionType()) {
            case IOT:
                updateIotView(
                        (CompanionIotAppliance) appliance,
                        (CompanionRecipeHolder) addon.getRecipeHolder(),
                        addon.getConnectionHolder()
                );
                break;
            default:
                updateBleView(
                        (CompanionBleAppliance) appliance,
                        (CompanionRecipeHolder) addon.getRecipeHolder()
                );
                break;
        }
    }

    private void updateBleView(CompanionBleAppliance companionAppliance,
                               CompanionRecipeHolder companionRecipeHolder) {
        // A ready appliance reports live state. Otherwise the fields show what the current recipe
        // step asks for.
        if (companionAppliance.isReady()) {
            // An idle appliance leaves every field, including the alarm indicator, as it was.
            if (CompanionBleUtils.isInIdleState(companionAppliance)) {
                return;
            }

            String applicationStepId = companionAppliance.getApplicationStepId();

            // A null step id means the appliance runs outside a recipe. The manual layout is
            // forced, mStepState becomes COOKING_MANUAL, and the alarm indicator is not updated on
            // this path.
            if (applicationStepId == null) {
                // This state is linked to when we notify we are cooking in manual mode.
                setStepState(StepState.COOKING_MANUAL);
                setOperationInfo(CompanionBleUtils.createOperationStatus(companionAppliance),
                        CompanionBleUtils.isKeepingWarm(companionAppliance));
                return;
            }

            // This case is linked to when we have an alert (to show except if it is a blocking
            // alert) OR when the appliance is in the command mode or break mode
            if (mState != STATE.ALERT) {
                setStepState(mStepState);
                setOperationInfo(CompanionBleUtils.createOperationStatus(companionAppliance),
                        CompanionBleUtils.isKeepingWarm(companionAppliance));
            }

            setAlarmRunning(CompanionAlarmUtils.isAlarmRunning(companionRecipeHolder));
        } else {
            RecipesStep recipesStep;
            List<RecipesOperation> recipesOperations;
            RecipesOperation operation;
            RealmList<RecipesParameter> parameterList;

            // Any failure here returns without touching the views, for example a missing recipe, a
            // step index out of range or no operation for the appliance group.
            try {
                recipesStep = companionRecipeHolder.getRecipe()
                        .getSteps()
                        .get(companionRecipeHolder.getStepIndex());

                recipesOperations = RecipesUtils.getOperationsForApplianceGroup(recipesStep, companionAppliance.getApplianceGroupId());

                // Only the first operation for the appliance group is displayed.
                operation = recipesOperations.get(0);
                parameterList = operation.getParameters();
            } catch (Exception ex) {
                return;
            }

            // Parameters are read as strings. DURATION is in seconds and is converted below, so
            // "90" is shown as 90000 ms. This path sets the fields directly and applies neither
            // mStepState nor mLastDuration.
            String speed = RecipesUtils.findParameterValue(parameterList, "SPEED");
            String temperature = RecipesUtils.findParameterValue(parameterList, "TEMPERATURE");
            String timeSec = RecipesUtils.findParameterValue(parameterList, "DURATION");

            setSpeed(CompanionAppliance.CompanionMotorSpeed.fromParsedStepValue(speed));
            setTemperature(RecipesUtils.parseIntOrZero(temperature));
            setTime(TimeUnit.SECONDS.toMillis(RecipesUtils.parseIntOrZero(timeSec)));
            setProgram(CompanionAppliance.Selection.fromParsedStepIdDb(operation.getProgram().getKey()));

            setAlarmRunning(CompanionAlarmUtils.isAlarmRunning(companionRecipeHolder));
        }
    }

    private void updateIotView(CompanionIotAppliance iotAppliance,
                               CompanionRecipeHolder companionRecipeHolder,
                               ConnectionHolder connectionHolder) {

        // The base class handles the shared IoT widgets first. Unlike the BLE path, the stored
        // step state is then re-applied without checking for the ALERT state.
        super.updateIotView(connectionHolder);

        setStepState(mStepState);
        // The appliance duration is passed in, but setOperationInfo shows mLastDuration instead.
        // Keep-warm is detected only from Status.KEEP_WARM.
        setOperationInfo(new CompanionOperationStatus(
                        iotAppliance.getProgramSelection(),
                        iotAppliance.getMotorSpeed(),
                        iotAppliance.getTemperature(),
                        iotAppliance.getDuration()),
                Status.KEEP_WARM.equals(iotAppliance.getStatus()));
        setAlarmRunning(CompanionAlarmUtils.isAlarmRunning(companionRecipeHolder));
    }

    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent timerEvent) {
        // Events for other addons are ignored. The value is stored in mLastDuration, so later
        // setOperationInfo calls redraw the same time.
        if (timerEvent.mAddonId == getAddonId()) {
            mLastDuration = timerEvent.milliseconds;
            setTime(mLastDuration);
        }
    }

    /**
     * Method used to refresh the UI
     */
    public void refresh() {
        if (mIsPaused) {
            // Don't refresh UI if it is paused
            return;
        }

        updateView();
    }

    /**
     * Method used to set the current state of the step
     *
     * @param iDuration The step duration
     */
    public void setStepDuration(long iDuration) {
        // The duration is stored before the pause check. A value such as 120000 set while paused
        // is drawn once a ready-BLE or IoT update reaches setOperationInfo.
        mLastDuration = iDuration;

        if (mIsPaused) {
            // Don't refresh UI if it is paused
            return;
        }

        updateView();
    }

    /**
     * Method used to set the state of the sub step as "cooking from a recipe".
     */
    public void setStepCookingRecipe() {
        // setStepState already stores the state and calls reset() even when paused. Only the view
        // refresh waits for the container to resume.
        setStepState(StepState.COOKING_RECIPE);

        if (mIsPaused) {
            // Don't refresh UI if it is paused
            return;
        }

        updateView();
    }

    /**
     * Method used to set the state of the sub step as "cooking in manual mode".
     */
    public void setStepCookingManual() {
        // Same order as setStepCookingRecipe: state first, then a refresh only when not paused.
        setStepState(StepState.COOKING_MANUAL);

        if (mIsPaused) {
            // Don't refresh UI if it is paused
            return;
        }

        updateView();
    }

    /**
     * Method used to set the state of the sub step as "step done".
     */
    public void setStepDone() {
        // Nothing is shown without a dashboard context. This alert passes false for both flags,
        // while the other alerts pass true first.
        if (getDashboardContext() != null) {
            setStepAlert(R.drawable.ic_step_done,
                    getDashboardContext().getString(R.string.companion_dashboardcontainer_step_done_description),
                    false, false);
        }
    }

    /**
     * Method used to set a specific alert state of the step
     * ie: smart recipe alert
     */
    public void setSmartRecipeAlert() {
        if (getDashboardContext() != null) {
            // Uses the silent variant of the step alert, unlike setStepDone and setLidOpenedAlert.
            setSilentStepAlert(R.drawable.ic_alerte,
                    getDashboardContext().getString(R.string.companion_dashboardcontainer_appliance_smart),
                    true, false);
        }
    }

    /**
     * Method used to set a specific alert state of the step
     * ie: preparation alert
     */
    public void setStepPreparation() {
        if (getDashboardContext() != null) {
            // The preparation text is a format string filled with the appliance category name
            // through String.format.
            setSilentStepAlert(R.drawable.ic_preparation,
                    String.format(getDashboardContext()
                            .getString(R.string.common_dashboardcontainer_preparation_step_description), getApplianceCategoryName()), true, false);
        }
    }

    /**
     * Method used to set a specific alert state of the step
     * ie: lid opened alert
     */
    public void setLidOpenedAlert() {
        if (getDashboardContext() != null) {
            // Here the category name is passed as a format argument to getString instead of
            // through String.format.
            setStepAlert(R.drawable.ic_alerte,
                    getDashboardContext()
                            .getString(R.string.companion_dashboardcontainer_lid_open, getApplianceCategoryName()),
                    true, false);
        }
    }

    public boolean isShowingAlert() {
        // Returns false for any other state, or for ALERT when the last alert was not
        // CUSTOM_ALERT.
        return (mState == STATE.ALERT) && (mLastAlert == DashboardAlertWidget.ALERT_TYPE.CUSTOM_ALERT);
    }

    private void setStepState(StepState stepState) {
        mStepState = stepState;

        // The state is stored and reset() runs before the pause check. A paused container
        // therefore still records the state, and the next updateView redraws it.
        reset();

        if (mIsPaused) {
            return;
        }

        switch (mStepState) {
            case COOKING_MANUAL:
                // ensure the visibility of the widget in order to display further details of the appliance
                // such as duration and temperature
                getSpecificDashboardView().setVisibility(View.VISIBLE);
                showManualMode();
                break;
            case COOKING_RECIPE:
                // The appliance is cooking a recipe, we display the correct title and stepIndicator
                showRecipeMode();
                break;
            default:
                // the default case won't trigger any UI modification
                break;
        }
    }

    private void setOperationInfo(
            final CompanionOperationStatus operationStatus,
            final boolean isKeepingWarm) {
        // Skipped while paused or without a view, so the fields keep their last values.
        if (mView == null || mIsPaused) {
            return;
        }

        // A null status clears the fields: UNKNOWN program, OFF speed, temperature 0 (shown as the
        // placeholder) and time 0.
        if (operationStatus == null) {
            setProgram(CompanionAppliance.Selection.UNKNOWN);
            setSpeed(CompanionAppliance.CompanionMotorSpeed.OFF);
            setTemperature(0);
            setTime(0);
        } else {
            // Keep-warm replaces the program name with a fixed label. Speed and temperature still
            // come from the status.
            if (isKeepingWarm) {
                setProgram(getDashboardContext().getString(R.string.companion_dashboardcontainer_keepwarm_label));
            } else {
                setProgram(operationStatus.getSelection());
            }
            setSpeed(operationStatus.getMotorSpeed());
            setTemperature(operationStatus.getTemperature());

            // Use stored duration
            setTime(mLastDuration);
        }
    }

    /**
     * Differs from showRecipeMode only by hiding the step indicator and setting the title to the
     * manual-mode string. Both hide the transfer, alert, no-recipe and IoT widgets.
     */
    private void showManualMode() {
        mDashboardTransferWidget.setVisibility(View.GONE);
        mDashboardAlertWidget.setVisibility(View.GONE);
        mDashboardNoRecipeWidget.setVisibility(View.GONE);
        mRecipeTitleView.setVisibility(View.VISIBLE);
        mStepIndicatorView.setVisibility(View.GONE);

        mRecipeTitleView.setText(
                mRecipeTitleView.getContext().getString(R.string.common_dashboardcontainer_manual_mode_title));
        
        mDashboardIotWidget.setVisibility(View.GONE);
    }

    private void showRecipeMode() {
        mDashboardTransferWidget.setVisibility(View.GONE);
        mDashboardAlertWidget.setVisibility(View.GONE);
        mDashboardNoRecipeWidget.setVisibility(View.GONE);
        mRecipeTitleView.setVisibility(View.VISIBLE);
        mStepIndicatorView.setVisibility(View.VISIBLE);
        mDashboardIotWidget.setVisibility(View.GONE);
    }

    /**
     * The mapping uses the context of mView, so mView must be set.
     */
    private void setProgram(CompanionAppliance.Selection selection) {
        mCompanionProgram = CompanionMapper.getProgramName(mView.getContext(), selection);
        mCompanionProgramView.setText(mCompanionProgram);
    }

    /**
     * Used for the keep-warm label, which bypasses CompanionMapper.
     */
    private void setProgram(String program) {
        mCompanionProgram = program;
        mCompanionProgramView.setText(mCompanionProgram);
    }

    private void setSpeed(CompanionAppliance.CompanionMotorSpeed motorSpeed) {
        String formattedText;
        // A null speed shows the placeholder. Otherwise the enum's readable name is used.
        if (motorSpeed == null) {
            formattedText = EMPTY_VALUE;
        } else {
            formattedText = motorSpeed.getReadableName();
        }

        mCompanionSpeedView.setText(formattedText);
    }

    private void setTemperature(int temperature) {
        CharSequence formattedText;
        // Zero and negative values show the placeholder, for example the 0 set for a null status.
        if (temperature <= 0) {
            formattedText = EMPTY_VALUE;
        } else {
            formattedText = DashboardUtils.formatDashboardTemperature(mCompanionTemperatureView.getContext(), temperature);
        }

        mCompanionTemperatureView.setText(formattedText);
    }

    private void setTime(long milli) {
        // Negative times are clamped, so -500 is formatted as 0. Unlike temperature, 0 is still
        // formatted rather than replaced by the placeholder.
        if (milli < 0) {
            milli = 0;
        }
        CharSequence formattedText = DashboardUtils.formatDashboardTime(mCompanionTimeMinView.getContext(), milli);

        mCompanionTimeMinView.setText(formattedText);
    }

    private void setAlarmRunning(boolean alarmRunning) {
        // Same guard as setOperationInfo. The alert view is visible only while an alarm runs.
        if (mView == null || mIsPaused) {
            return;
        }

        mAlertStateView.setVisibility(alarmRunning ? View.VISIBLE : View.GONE);
    }

    /**
     * In setStepState only COOKING_MANUAL and COOKING_RECIPE change the layout; NONE only resets.
     */
    enum StepState {
        NONE,
        COOKING_MANUAL,
        COOKING_RECIPE,
    }
}
