/*
 * Shows the live state of the fryer appliance inside a recipe dashboard. onCreateView inflates the
 * fryer-specific layout and caches its rows; updateView then reads this addon's recipe holder and
 * appliance, takes the cooking parameters from the current step, picks an ActifryMode, fills the
 * labels and hands the mode to setWidgetVisibility. The remaining-time text has two sources that
 * share mLastDuration: the appliance's own countdown read in updateView, and TimerEvents from the
 * recipe holder received while resumed. The recipe holder also calls changedStepStateToPreparation
 * directly when a preparation step starts.
 */
package com.zensavo.cookeat.addons.actifry.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.actifry.ActifryConstants;
import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.cookeat.addons.actifry.utils.ActifryParameters;
import com.zensavo.cookeat.utils.DashboardUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardAlertWidget;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActifryDashboardContainer extends AbsDashboardContainer {

    private LinearLayout mLlActifryBrewingStatus;
    private LinearLayout mLlActifryTemperature;
    private LinearLayout mLlActifryTime;
    private LinearLayout mLlActifryProgramIcon;
    private TextView mTvActifryProgram;
    private TextView mTvActifryBrewingStatus;
    private TextView mTvActifryTemperature;
    private TextView mTvActifryTime;
    private ImageView mIvActifryProgramIcon;
    /**
     * Last known remaining time in milliseconds, written by updateView when the appliance is ready
     * and by onTimerEvent; it is re-displayed on every update, so the text keeps the last value
     * when neither source has a new one.
     */
    private long mLastDuration = 0;

    ActifryDashboardContainer(long addonId, long recipeId) {
        super(addonId, recipeId);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // The guard keeps repeated onResume calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // Unregistering stops onTimerEvent from touching the view while the dashboard is paused;
        // the guard mirrors the one in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public View onCreateView(Context context) {
        // The base call builds mView, so it must run before any findViewById below.
        super.onCreateView(context);

        ViewGroup contentContainer = (ViewGroup) mView.findViewById(R.id.fl_dashboard_specific_widget_container);
        // Inflating with contentContainer as the parent attaches the fryer rows, so their ids
        // resolve through mView below.
        View.inflate(context, R.layout.content_actifry_specific_view, contentContainer);
        setSpecificDashboardView(contentContainer);

        // Retrieve all views
        mLlActifryBrewingStatus = (LinearLayout) mView.findViewById(R.id.ll_dashboard_actifry_brewing_status);
        mLlActifryTemperature = (LinearLayout) mView.findViewById(R.id.ll_dashboard_actifry_temperature);
        mLlActifryTime = (LinearLayout) mView.findViewById(R.id.ll_dashboard_actifry_time);
        mLlActifryProgramIcon = (LinearLayout) mView.findViewById(R.id.ll_dashboard_actifry_program_icon);

        mTvActifryProgram = (TextView) mView.findViewById(R.id.tv_dashboard_actifry_program);
        mTvActifryBrewingStatus = (TextView) mView.findViewById(R.id.tv_dashboard_actifry_brewing_status);
        mTvActifryTemperature = (TextView) mView.findViewById(R.id.tv_dashboard_actifry_temperature);
        mTvActifryTime = (TextView) mView.findViewById(R.id.tv_dashboard_actifry_time);

        mIvActifryProgramIcon = (ImageView) mView.findViewById(R.id.iv_dashboard_actifry_program_icon);

        return mView;
    }

    @Override
    protected void updateView() {
        super.updateView();

        // Retrieve necessary data
        AbsAddon addon = AddonManager.getInstance().getAddonForId(getAddonId());
        ActifryRecipeHolder actifryRecipeHolder = (ActifryRecipeHolder) addon.getRecipeHolder();
        Actifry actifry = (Actifry) addon.getAppliance();
        // Parameters come from the current step only once the recipe has started; before that a
        // null step is passed with the appliance group id.
        ActifryParameters actifryParameters = ActifryParameters.createActifryParameters(actifryRecipeHolder.isRecipeStarted() ? (RecipesStep) actifryRecipeHolder.getRecipe().getSteps().get(actifryRecipeHolder.getStepIndex()) : null, actifry.getApplianceGroupId());
        String temperature = actifryParameters.getTemperature();

        // Stays 0 when the temperature string is null or not an integer, e.g. "abc", and that 0 is
        // what gets formatted.
        int temperatureInteger = 0;
        try {
            temperatureInteger = Integer.parseInt(temperature);
        } catch (Exception e) {
            // Unused
        }

        boolean bladeRunning = false;
        if (actifry.isReady()) {
            // The appliance reports seconds; the formatter takes milliseconds, so 90 s becomes
            // 90000 ms.
            mLastDuration = TimeUnit.SECONDS.toMillis(actifry.getTotalRemainingTime());

            if (actifry.getBladeSpeed() > 0) {
                bladeRunning = true;
            }
        }

        // Show the specific view because we have valid data
        if (!mIsPaused && mState == STATE.NONE && actifry != null && actifry.isReady()) {
            if (actifry.getTotalRemainingTime() > 0) {
                mDashboardNoRecipeWidget.setVisibility(View.GONE);
                getSpecificDashboardView().setVisibility(View.VISIBLE);
            }
        }

        // Choose the view mode
        ActifryMode actifryMode = ActifryMode.NOT_CONNECTED;

        if (actifry.isReady()) {
            actifryMode = ActifryMode.CONNECTED;
        }

        if ((actifryRecipeHolder.isRecipeStarted()) && ActifryConstants.GeniusPrograms.isValidEnum(actifryParameters.getProgramId())) {
            actifryMode = ActifryMode.GENIUS_WITH_PROGRAM;

            if (ActifryConstants.GeniusPrograms.isGeniusManualMode(actifryParameters.getProgramId())) {
                actifryMode = ActifryMode.GENIUS_MANUAL;
            }
        }

        // Prevent NPE if the dashboard is changing
        if (getDashboardContext() != null && !mIsPaused) {
            // Set appliance state label
            mTvActifryTemperature.setText(DashboardUtils.formatDashboardTemperature(getDashboardContext(), temperatureInteger));
            mTvActifryBrewingStatus.setText(getDashboardContext().getString(bladeRunning ? R.string.actifry_dashboardcontainer_brewing_active_label : R.string.actifry_dashboardcontainer_brewing_inactive_label));


            // Adjust the dashboard title.
            if (!TextUtils.isEmpty(actifryParameters.getProgramName())) {
                mTvActifryProgram.setText(actifryParameters.getProgramName());
            } else {
                if (actifry.isReady() && actifry.isPauseCooking()) {
                    mTvActifryProgram.setText(R.string.actifry_dashboardcontainer_cookinginpreparation_label);
                } else {
                    mTvActifryProgram.setText(R.string.actifry_dashboardcontainer_cookinginprogress_label);
                }
            }

            // If we have a Genius program, we show the icon associated to it
            if (actifryMode == ActifryMode.GENIUS_WITH_PROGRAM) {
                // Only reached after isValidEnum accepted the same program id, so the lookup finds
                // a Genius program.
                mIvActifryProgramIcon.setImageResource(ActifryConstants.GeniusPrograms.valueOf(actifryParameters.getProgramId()).getIconDrawableResId());
            }
        }

        // Runs even while paused; updateTimerText itself returns early when the view or context is
        // missing.
        updateTimerText(mLastDuration);

        // Set view visibility
        setWidgetVisibility(actifryMode);
    }

    /**
     * While a custom sticky alert is on screen, any new alert request re-applies the sticky one
     * with false instead of replacing it.
     */
    @Override
    protected void setAlert(DashboardAlertWidget.ALERT_TYPE alertType) {
        // Update the view if it was in sticky mode
        if (mState == STATE.ALERT &&
                mLastAlert != null &&
                mLastAlert == DashboardAlertWidget.ALERT_TYPE.CUSTOM_STICKY_ALERT) {
            setAlert(mLastAlert, false);
        } else {
            super.setAlert(alertType);
        }
    }

    /**
     * Set the different widgets' visibility according to the Dashboard mode
     *
     * @param mode : Dashboard mode
     */
    private void setWidgetVisibility(ActifryMode mode) {
        // Prevent NPE if the dashboard is changing
        if (mIsPaused) {
            return;
        }

        // The time row is shown in every mode; the program icon, brewing status and temperature
        // rows vary. RECIPE_IN_PROGRESS uses the same layout as GENIUS_MANUAL.
        switch (mode) {
            case NOT_CONNECTED:
                mLlActifryProgramIcon.setVisibility(View.GONE);
                mLlActifryBrewingStatus.setVisibility(View.GONE);
                mLlActifryTemperature.setVisibility(View.GONE);
                mLlActifryTime.setVisibility(View.VISIBLE);
                break;
            case CONNECTED:
                mLlActifryProgramIcon.setVisibility(View.GONE);
                mLlActifryBrewingStatus.setVisibility(View.VISIBLE);
                mLlActifryTemperature.setVisibility(View.GONE);
                mLlActifryTime.setVisibility(View.VISIBLE);
                break;
            case RECIPE_IN_PROGRESS:
            case GENIUS_MANUAL:
                mLlActifryProgramIcon.setVisibility(View.GONE);
                mLlActifryBrewingStatus.setVisibility(View.GONE);
                mLlActifryTemperature.setVisibility(View.VISIBLE);
                mLlActifryTime.setVisibility(View.VISIBLE);
                break;
            case GENIUS_WITH_PROGRAM:
                mLlActifryProgramIcon.setVisibility(View.VISIBLE);
                mLlActifryBrewingStatus.setVisibility(View.GONE);
                mLlActifryTemperature.setVisibility(View.GONE);
                mLlActifryTime.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread so the TextView can be updated; events for other addons are
     * ignored by the id check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent event) {
        if (event.mAddonId == getAddonId()) {
            mLastDuration = event.milliseconds;
            updateTimerText(mLastDuration);
        }
    }

    public void changedStepStateToPreparation() {
        // Shows a silent step alert with the preparation icon and a description formatted with the
        // appliance category name; nothing happens without a dashboard context.
        if (getDashboardContext() != null) {
            setSilentStepAlert(R.drawable.ic_preparation, String.format(getDashboardContext().getString(R.string.common_dashboardcontainer_preparation_step_description), getApplianceCategoryName()), true, false);
        }
    }

    private void updateTimerText(long duration) {
        // Returns early when called before onCreateView has found the view or once the dashboard
        // has no context.
        if (mTvActifryTime == null || getDashboardContext() == null) {
            return;
        }
        mTvActifryTime.setText(DashboardUtils.formatDashboardTime(getDashboardContext(), duration));
    }

    /** Available mode for the dashboard view */
    private enum ActifryMode {
        /** Actifry is not connected */
        NOT_CONNECTED,
        /** Actifry is connected */
        CONNECTED,
        /** A recipe is in progress */
        RECIPE_IN_PROGRESS,
        /** A Genius program is being used */
        GENIUS_WITH_PROGRAM,
        /** A Genius program is being used in manual mode */
        GENIUS_MANUAL
    }
}
