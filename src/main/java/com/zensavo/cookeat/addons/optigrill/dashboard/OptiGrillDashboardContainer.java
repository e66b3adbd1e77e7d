/*
 * Drives the OptiGrill part of a step-by-step cooking dashboard. It shows one of several
 * sub-layouts (manual, preheating, waiting for food, automatic cooking, cooking wheel) inside the
 * base container's specific widget area. Package-private setters record the grill state in
 * mOptiGrillState, and refresh or the base class then calls updateView. updateView picks a layout
 * from the current recipe step when a recipe is running, or from the appliance state otherwise.
 * Timer ticks arrive over EventBus and are cached so a redraw can repaint the time. The cooking
 * wheel runs a catch-up animation through its listener callbacks before live progress and alerts
 * are applied to it.
 */
package com.zensavo.cookeat.addons.optigrill.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillState;
import com.zensavo.cookeat.addons.optigrill.ble.requests.DCPManualProgram;
import com.zensavo.cookeat.addons.optigrill.utils.OptiGrillConstants;
import com.zensavo.cookeat.addons.optigrill.utils.OptiGrillParameters;
import com.zensavo.cookeat.utils.DashboardUtils;
import com.zensavo.cookeat.utils.RecipeUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardAlertWidget;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView;
import com.zensavo.modrecipes.ui.widget.cookingwheel.optigrill.OptiGrillCookingSections;
import com.zensavo.modrecipes.ui.widget.drawings.model.Anchor;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptiGrillDashboardContainer extends AbsDashboardContainer implements CookingWheelView.CookingWheelListener {

    // Main state
    private OptigrillState mOptiGrillState = OptigrillState.NONE;

    // Cooking Wheel state
    private boolean mCookingWheelViewCurrentlyInitializing;

    /**
     * Target progress of the wheel. It is reset to 0 by initCookingWheelState, and progressDrawn
     * steps the drawn progress toward it while the wheel is initializing.
     */
    private float mCookingWheelProgress;

    // Views
    private ViewGroup mViewGroupManual;

    private ViewGroup mViewGroupPreheating;

    private ViewGroup mViewGroupWaitingFood;

    private ViewGroup mViewGroupCooking;

    private ViewGroup mViewGroupCookingWheel;

    private LinearLayout mLinearLayoutOptiGrillTime;

    private TextView mTvOptiGrillCookingStep;

    private ImageView mIvOptiGrillProgramIcon;

    private TextView mTvOptiGrillProgram;

    private TextView mTvOptiGrillTime;

    private CookingWheelView mCwDashboardCookingWheelView;

    // Timers
    private long mLastDuration;

    /**
     * Preference whose alert has fired. It is cleared on resume and when a recipe step falls into
     * the manual/automatic branch, and it is read by updateAlert and setViewAutomatic for the step
     * title.
     */
    private UserCookingPreference mCookingPreferenceTriggered;

    /**
     * Preferences shown as anchors on the wheel. They are replaced wholesale by
     * setCookingWheelPreferences.
     */
    private List<UserCookingPreference> mCookingPreferences = new ArrayList<>();

    OptiGrillDashboardContainer(long specificAddonId, long applianceId) {
        super(specificAddonId, applianceId);
    }

    @Override
    public View onCreateView(Context context) {
        super.onCreateView(context);
        // The OptiGrill layout is inflated into the base container's specific-widget frame. Child
        // views inside each sub-group are bound later by loadLayout, so that method must run
        // before the setView methods use them.
        ViewGroup viewGroup = (ViewGroup) mView.findViewById(R.id.fl_dashboard_specific_widget_container);

        View.inflate(context, R.layout.content_optigrill_main_view, viewGroup);

        mViewGroupManual = (ViewGroup) mView.findViewById(R.id.v_dashboard_optigrill_manual_view);
        mViewGroupPreheating = (ViewGroup) mView.findViewById(R.id.v_dashboard_optigrill_preheating_view);
        mViewGroupWaitingFood = (ViewGroup) mView.findViewById(R.id.v_dashboard_optigrill_waiting_food_view);
        mViewGroupCooking = (ViewGroup) mView.findViewById(R.id.v_dashboard_optigrill_cooking_view);
        mViewGroupCookingWheel = (ViewGroup) mView.findViewById(R.id.v_dashboard_optigrill_cooking_wheel_view);

        setSpecificDashboardView(viewGroup);
        return mView;
    }


    @Override
    public void onResume(Context context) {
        super.onResume(context);

        // greenrobot EventBus throws if the same subscriber registers twice, so the check lets
        // onResume run repeatedly without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A preference alert from before the pause is dropped, so the step title falls back to its
        // default until a new alert arrives.
        mCookingPreferenceTriggered = null;
    }

    @Override
    protected void updateView() {
        super.updateView();

        // The addon is looked up on every redraw instead of being cached.
        AbsAddon addon = AddonManager.getInstance().getAddonForId(getAddonId());
        if (addon == null) {
            // This can happen if the bound addon has been removed from the manager
            return;
        }

        if (mState == STATE.ALERT) {
            // The alert widget is displayed above the specific widget
            return;
        }

        OptiGrillRecipeHolder optiGrillRecipeHolder = (OptiGrillRecipeHolder) addon.getRecipeHolder();
        // With a running recipe the current step drives the layout. Without one, the live
        // appliance state drives it.
        if (optiGrillRecipeHolder.isRecipeStarted()) {
            final int stepIndex = optiGrillRecipeHolder.getStepIndex();
            RecipesStep step = (RecipesStep) optiGrillRecipeHolder.getRecipe().getSteps().get(stepIndex);
            if (step == null) {
                return;
            }

            manageDashboardForRecipeCooking(step);
        } else {
            OptiGrill optiGrill = (OptiGrill) addon.getAppliance();
            manageDashboardForManualCooking(optiGrill);
        }

        // Runs after loadLayout, so the cached duration lands on whichever time view the new
        // layout bound.
        updateTimerText(mLastDuration);
    }

    private void manageDashboardForManualCooking(OptiGrill optiGrill) {
        // The specific view replaces the no-recipe widget only when the grill is in an active
        // phase. For NONE and SLEEP the visibility is left as the base class set it.
        if (mOptiGrillState != OptigrillState.NONE
                && mOptiGrillState != OptigrillState.SLEEP) {
            mDashboardNoRecipeWidget.setVisibility(View.GONE);
            getSpecificDashboardView().setVisibility(View.VISIBLE);
        }

        OptiGrillState optiGrillState = optiGrill.getState();

        Context context = getDashboardContext();

        switch (mOptiGrillState) {
            case NONE:
            case SLEEP:
            case KEEP_WARM:
                loadLayout(LayoutMode.NONE);
                break;

            // A COOKING phase with the CONNECTED program is shown as the cooking wheel. Any other
            // program uses the automatic layout. Both then fill in the program title and icon.
            case COOKING:
                LayoutMode mode;

                OptiGrillState.Program program = optiGrillState.getProgram();
                if (program.equals(OptiGrillState.Program.CONNECTED)) {
                    // Cooking wheel mode
                    mode = LayoutMode.COOKING_WHEEL;
                } else {
                    // Automatic mode
                    mode = LayoutMode.AUTOMATIC;
                }

                // Display layout
                loadLayout(mode);

                // parameters is declared inside this case, but Java switch cases share one scope,
                // so the later cases assign to the same variable.
                OptiGrillParameters parameters = OptiGrillParameters.createOptiGrillParameters(context, OptiGrill.Program.fromProgramId(program.getProgramId()));
                setViewAutomatic(parameters);
                break;

            // An appliance alert replaces the layout with a custom alert, so no sub-layout is
            // loaded in this case.
            case APPLIANCE_ALERT:
                String alertText = context.getResources().getString(R.string.optigrill_dashboardcontainer_stop_failed_alert);
                setAlert(DashboardAlertWidget.ALERT_TYPE.CUSTOM_ALERT, alertText, R.drawable.ic_alert, true, false);
                break;

            case PREHEATING:
                loadLayout(LayoutMode.PREHEATING);
                break;

            case WAITING_FOOD:
                loadLayout(LayoutMode.WAITING_FOOD);
                break;

            case MANUAL_BACKING:
                // Manual baking resolves the program from the manual level id rather than the
                // program id, and also passes the alarm from the state.
                parameters = OptiGrillParameters.createOptiGrillParameters(context, OptiGrill.Program.fromProgramId(optiGrillState.getManualLevel().getManualId()), optiGrill.getState().getAlarm());
                loadLayout(LayoutMode.MANUAL);
                setViewManual(parameters);
                break;

            case COOKING_WHEEL: {
                parameters = OptiGrillParameters.createOptiGrillParameters(context, OptiGrill.Program.fromProgramId(optiGrillState.getProgram().getProgramId()));
                loadLayout(LayoutMode.COOKING_WHEEL);
                setViewAutomatic(parameters);
                break;

            }

            // States with no case here, such as OPEN_LID or CLOSE_LID, leave the previous layout
            // on screen.
            default:
                break;
        }

    }

    private void manageDashboardForRecipeCooking(RecipesStep step) {
        // valueOf throws IllegalArgumentException if the step key is not an exact StepType
        // constant name.
        OptiGrillConstants.StepType type = OptiGrillConstants.StepType.valueOf(step.getType().getKey());

        OptiGrillParameters parameters = null;
        String applianceGroup = RecipeUtils.getApplianceGroup(getAddonId());
        // Without an appliance group no parameters are built. Layouts are still loaded, but titles
        // and icons are not set.
        if (applianceGroup != null) {
            parameters = OptiGrillParameters.createOptiGrillParameters(step, applianceGroup);
        }

        // Only COOKING steps change the layout. Other step types leave the views as they were.
        if (type == OptiGrillConstants.StepType.COOKING) {

            switch (mOptiGrillState) {
                case PREHEATING:
                    loadLayout(LayoutMode.PREHEATING);
                    break;

                case WAITING_FOOD:
                    loadLayout(LayoutMode.WAITING_FOOD);
                    break;

                case COOKING:
                case COOKING_WHEEL:
                    loadLayout(LayoutMode.COOKING_WHEEL);
                    if (parameters != null) {
                        setViewAutomatic(parameters);
                    }
                    break;

                // Covers NONE, SLEEP, KEEP_WARM, MANUAL_BACKING, APPLIANCE_ALERT and the lid
                // states. The program id alone then decides between the manual and automatic
                // layouts.
                default:
                    // Manual or Automatic
                    mCookingPreferenceTriggered = null;
                    if (parameters != null) {
                        if (DCPManualProgram.isManualProgram(parameters.getProgramId())) {
                            loadLayout(LayoutMode.MANUAL);
                            setViewManual(parameters);
                        } else {
                            loadLayout(LayoutMode.AUTOMATIC);
                            setViewAutomatic(parameters);
                        }
                    }
                    break;
            }

        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent event) {
        // Timer events are posted for every addon, so ticks for other addons are filtered out here
        // before they touch the cached duration.
        if (event.mAddonId != getAddonId()) {
            // Ignore timer tick if it does not correspond to the current bound addon
            return;
        }

        mLastDuration = event.milliseconds;
        updateTimerText(mLastDuration);
    }

    private void updateAlert() {
        Context context = getDashboardContext();

        // Needs the wheel group to be inflated and a preference to be triggered. If not, nothing
        // is shown.
        if (mViewGroupCookingWheel == null || mCookingPreferenceTriggered == null) {
            return;
        }

        if (mTvOptiGrillTime != null) {
            // The time text is hidden while the alert band covers the wheel.
            mTvOptiGrillTime.setVisibility(View.INVISIBLE);
        }

        View avOptiGrillAlertView = mViewGroupCookingWheel.findViewById(R.id.av_dashboard_optigrill_alert_view);
        avOptiGrillAlertView.setVisibility(View.VISIBLE);

        // The alert band takes the triggered preference's colour. The step title becomes the
        // formatted preference name, or the default title when the preference has no name.
        avOptiGrillAlertView.setBackgroundColor(mCookingPreferenceTriggered.getColor(context, true));

        String title = null;
        if (mCookingPreferenceTriggered.getName() != null) {
            title = context.getString(R.string.optigrill_dashboardcontainer_cooking_state,
                    mCookingPreferenceTriggered.getName());
        }
        manageCookingStepTitle(title);
    }

    private void manageCookingStepTitle(String cookingStepText) {
        // Priority: explicit text first, then the in-progress label during COOKING or
        // COOKING_WHEEL, otherwise the generic cooking-step title. Nothing happens before a layout
        // has bound the title view.
        if (mTvOptiGrillCookingStep != null) {
            if (cookingStepText != null) {
                mTvOptiGrillCookingStep.setText(cookingStepText);
            } else if (mOptiGrillState == OptigrillState.COOKING_WHEEL
                    || mOptiGrillState == OptigrillState.COOKING) {
                mTvOptiGrillCookingStep.setText(R.string.optigrill_dashboardcontainer_cookinginprogress_label);
            } else {
                mTvOptiGrillCookingStep.setText(R.string.optigrill_dashboardcontainer_cooking_step_title);
            }
        }
    }

    private void updateTimerText(long duration) {
        Context context = getDashboardContext();

        // Does nothing until a manual or wheel layout has bound a time view, or when no context is
        // available.
        if (mTvOptiGrillTime != null && context != null) {
            mTvOptiGrillTime.setText(DashboardUtils.formatDashboardTime(context, duration));
        }
    }

    void setPreparationStep() {
        Context context = getDashboardContext();

        if (context != null) {
            // The appliance category name is substituted into the preparation description, and the
            // alert is shown silently.
            setSilentStepAlert(R.drawable.ic_preparation,
                    String.format(context.getString(R.string.common_dashboardcontainer_preparation_step_description), getApplianceCategoryName()),
                    true, false);
        }
    }

    void setPreheatingStep() {
        mOptiGrillState = OptigrillState.PREHEATING;
    }

    void setWaitingFoodStep() {
        mOptiGrillState = OptigrillState.WAITING_FOOD;
    }

    void setManualBackingStep() {
        mOptiGrillState = OptigrillState.MANUAL_BACKING;
    }

    void setCookingStep() {
        mOptiGrillState = OptigrillState.COOKING;
    }

    void setSleepStep() {
        // The base alert state is also cleared, so updateView no longer returns early on
        // STATE.ALERT once the grill sleeps.
        mState = STATE.NONE;
        mOptiGrillState = OptigrillState.SLEEP;
    }

    void setKeepWarmStep() {
        mOptiGrillState = OptigrillState.KEEP_WARM;
    }

    void setUnknownStep() {
        mOptiGrillState = OptigrillState.NONE;
    }

    void initCookingWheelState() {
        // Acts only on the transition into COOKING_WHEEL. Repeated calls neither reset the
        // progress nor re-show the dashboard.
        if (mOptiGrillState != OptigrillState.COOKING_WHEEL) {
            mOptiGrillState = OptigrillState.COOKING_WHEEL;
            mCookingWheelProgress = 0;

            DashboardManager.getInstance().showDashboard(getAddonId());
        }
    }

    void setCookingWheelPreferences(List<UserCookingPreference> cookingPreferences) {
        // The list is always stored. Anchors are added here only if the wheel is already bound and
        // has none yet. Otherwise widgetIsReady adds them through addAnchors.
        mCookingPreferences = cookingPreferences;
        if (mCwDashboardCookingWheelView != null
                && !mCwDashboardCookingWheelView.isAnchorsAlreadySet()) {
            for (UserCookingPreference preference : cookingPreferences) {
                int color = getDashboardContext().getResources().getColor(R.color.cooking_wheel_section_disabled);
                // Maps a preference percent onto the last three quarters of the wheel, after a 25
                // offset. For example, percent 40 gives 25 + 40 / 4 * 3 = 25 + 30 = 55. addAnchors
                // uses the same formula, so change both together.
                float angle = 100f / 4 + preference.getPercentInPreferencesWheel() / 4f * 3;
                mCwDashboardCookingWheelView.addAnchorWithValueAndColor(angle, preference.getName(), color, true);
            }
        }
    }

    void setCookingAlert(UserCookingPreference cookingPreference) {
        mCookingPreferenceTriggered = cookingPreference;
        // The alert is drawn now only when the wheel is not animating its start-up and the
        // dashboard is open. Otherwise it stays stored, and updateAlert shows it when
        // initModeCookingWheel next runs.
        if (!(mCookingWheelViewCurrentlyInitializing
                || !DashboardManager.getInstance().isDashboardOpened())) {
            updateAlert();
        }
    }

    void setApplianceAlert() {
        mOptiGrillState = OptigrillState.APPLIANCE_ALERT;
    }

    void setManualBakingEnd() {
        Context context = getDashboardContext();
        if (context != null) {
            // Reports the end of manual baking as a step alert using the stop-failed text.
            setStepAlert(R.drawable.ic_infos,
                    context.getString(R.string.optigrill_dashboardcontainer_stop_failed_alert),
                    true, false);
        }
    }

    void refresh() {
        // Redraws only while the container is resumed. A paused container picks up the state on
        // its next updateView.
        if (!mIsPaused) {
            updateView();
        }
    }

    public void setCookingWheelProgress(float progress) {
        // Live progress is taken only in mode 5 and after the start-up animation has finished.
        // Values arriving earlier are dropped, and the stored target is not changed.
        if (mCwDashboardCookingWheelView != null
                && mCwDashboardCookingWheelView.getMode() == 5
                && !mCookingWheelViewCurrentlyInitializing) {
            mCookingWheelProgress = progress;
            mCwDashboardCookingWheelView.setProgress(progress);
        }
    }

    private void loadLayout(LayoutMode mode) {
        // Every sub-group and the remote control widget are hidden first, so at most one of them
        // is visible after the switch.
        mViewGroupManual.setVisibility(View.GONE);
        mViewGroupPreheating.setVisibility(View.GONE);
        mViewGroupWaitingFood.setVisibility(View.GONE);
        mViewGroupCooking.setVisibility(View.GONE);
        mViewGroupCookingWheel.setVisibility(View.GONE);
        mDashboardRemoteControlWidget.setVisibility(View.GONE);

        switch (mode) {
            case NONE:
                // With no active layout, the remote control widget is offered only for an
                // appliance that can connect.
                AbsAddon addon = AddonManager.getInstance().getAddonForId(getAddonId());
                if (addon != null && addon.isApplianceConnectible()) {
                    mDashboardRemoteControlWidget.setVisibility(View.VISIBLE);
                }
                break;

            case MANUAL:
                initModeManual();
                break;

            case PREHEATING:
                mViewGroupPreheating.setVisibility(View.VISIBLE);
                break;

            case WAITING_FOOD:
                mViewGroupWaitingFood.setVisibility(View.VISIBLE);
                break;

            case AUTOMATIC:
                // Rebinds the shared title, program and icon fields to this group's children.
                // mTvOptiGrillTime keeps whatever an earlier layout bound.
                mViewGroupCooking.setVisibility(View.VISIBLE);

                mTvOptiGrillCookingStep = (TextView) mViewGroupCooking.findViewById(R.id.tv_dashboard_optigrill_cooking_step);
                mTvOptiGrillProgram = (TextView) mViewGroupCooking.findViewById(R.id.tv_dashboard_optigrill_cooking_view_program);
                mIvOptiGrillProgramIcon = (ImageView) mViewGroupCooking.findViewById(R.id.iv_dashboard_optigrill_program_icon);
                break;

            case COOKING_WHEEL:
                initModeCookingWheel();
                break;

        }
    }

    private void initModeManual() {
        mViewGroupManual.setVisibility(View.VISIBLE);

        // Binds the time row, time text, program label and icon. setViewManual depends on these
        // fields, so this must run before it.
        mLinearLayoutOptiGrillTime = (LinearLayout) mViewGroupManual.findViewById(R.id.ll_dashboard_optigrill_time);
        mTvOptiGrillTime = (TextView) mViewGroupManual.findViewById(R.id.tv_dashboard_optigrill_time);
        mTvOptiGrillProgram = (TextView) mViewGroupManual.findViewById(R.id.tv_dashboard_optigrill_manual_program);
        mIvOptiGrillProgramIcon = (ImageView) mViewGroupManual.findViewById(R.id.iv_dashboard_optigrill_program_icon);
    }

    private void initModeCookingWheel() {
        mViewGroupCookingWheel.setVisibility(View.VISIBLE);

        mTvOptiGrillCookingStep = (TextView) mViewGroupCookingWheel.findViewById(R.id.tv_dashboard_optigrill_cooking_step);
        mTvOptiGrillProgram = (TextView) mViewGroupCookingWheel.findViewById(R.id.tv_dashboard_optigrill_cooking_wheel_program);
        mCwDashboardCookingWheelView = (CookingWheelView) mViewGroupCookingWheel.findViewById(R.id.cw_dashboard_cooking_wheel_view);
        mTvOptiGrillTime = (TextView) mViewGroupCookingWheel.findViewById(R.id.tv_dashboard_optigrill_time);

        // Marks the wheel as initializing until progressDrawn finishes the catch-up. This flag
        // gates setCookingWheelProgress and setCookingAlert.
        mCookingWheelViewCurrentlyInitializing = true;

        List<Section> sections = OptiGrillCookingSections.initOnAirSections(getDashboardContext());
        // Re-initializes the wheel with the on-air sections each time this layout loads. The
        // container becomes its listener, so widgetIsReady and progressDrawn drive the next steps.
        mCwDashboardCookingWheelView.initWithParameters(sections, 1, 0, 4);
        mCwDashboardCookingWheelView.setListener(this);
        // Reapplies any alert triggered while the wheel was hidden or still initializing.
        updateAlert();
    }

    private void addAnchors() {
        // Uses the same angle formula as setCookingWheelPreferences, with one disabled-colour
        // anchor per stored preference.
        for (UserCookingPreference preference : mCookingPreferences) {
            int color = getDashboardContext().getResources().getColor(R.color.cooking_wheel_section_disabled);
            float angle = 100f / 4 + preference.getPercentInPreferencesWheel() / 4f * 3;
            mCwDashboardCookingWheelView.addAnchorWithValueAndColor(angle, preference.getName(), color, true);
        }
    }

    private void setViewManual(OptiGrillParameters optiGrillParameters) {
        String programName = optiGrillParameters.getProgramName();
        // An empty or null program name falls back to the in-progress label.
        if (!TextUtils.isEmpty(programName)) {
            mTvOptiGrillProgram.setText(programName);
        } else {
            mTvOptiGrillProgram.setText(R.string.optigrill_dashboardcontainer_cookinginprogress_label);
        }

        Context context = mIvOptiGrillProgramIcon.getContext();

        // The time row is hidden when there is no duration, and shown otherwise.
        if (optiGrillParameters.getDuration() == null) {
            mLinearLayoutOptiGrillTime.setVisibility(View.GONE);
        } else {
            mLinearLayoutOptiGrillTime.setVisibility(View.VISIBLE);
        }

        // Display correct icon
        if (optiGrillParameters.isManualCooking()) {
            int programResId = optiGrillParameters.getProgramResId();
            mIvOptiGrillProgramIcon.setImageDrawable(ContextCompat.getDrawable(context, programResId));
        } else {
            DCPManualProgram program = DCPManualProgram.fromProgramKey(optiGrillParameters.getProgramId());
            mIvOptiGrillProgramIcon.setImageDrawable(ContextCompat.getDrawable(context, program.getProgramIconResId()));
        }
    }

    private void setViewAutomatic(OptiGrillParameters optiGrillParameters) {
        Context context = getDashboardContext();

        // Set title
        String programName = optiGrillParameters.getProgramName();
        // The program name is formatted into the in-progress text. Without a name, the plain label
        // is shown.
        if (!TextUtils.isEmpty(programName)) {
            String cookingText = context.getString(R.string.optigrill_dashboardcontainer_cookinginprogress_program, programName);
            mTvOptiGrillProgram.setText(cookingText);
        } else {
            mTvOptiGrillProgram.setText(R.string.optigrill_dashboardcontainer_cookinginprogress_label);
        }

        // Display program icon
        String programResUrl = optiGrillParameters.getProgramResUrl();
        int fallbackResId = optiGrillParameters.getProgramResId();
        GSImageLoaderManager imageLoader = GSImageLoaderManager.getInstance();
        if (mIvOptiGrillProgramIcon != null) {
            // A remote icon URL wins and is loaded at low resolution. Otherwise a resource id
            // above -1 is used. If neither exists, the previous icon stays.
            if (programResUrl != null) {
                imageLoader.loadImage(context, mIvOptiGrillProgramIcon, programResUrl, Resolution.ResolutionType.LOW);
            } else if (fallbackResId > -1) {
                imageLoader.loadResource(context, mIvOptiGrillProgramIcon, fallbackResId);
            }
        }

        // A triggered preference with a name overrides the step title. Otherwise
        // manageCookingStepTitle picks the default for the current phase.
        String title = null;
        if (mCookingPreferenceTriggered != null && mCookingPreferenceTriggered.getName() != null) {
            title = context.getString(R.string.optigrill_dashboardcontainer_cooking_state,
                    mCookingPreferenceTriggered.getName());
        }
        manageCookingStepTitle(title);
    }

    @Override
    public void widgetIsReady() {
        // Runs once per initialization, when the wheel reports mode 4 while still initializing. It
        // adds any missing anchors, switches to mode 5, hides anchors when the list is empty and
        // starts the progress at 0.
        if (mCwDashboardCookingWheelView.getMode() == 4
                && mCookingWheelViewCurrentlyInitializing) {
            // Cooking wheel is ready and still initializing
            if (!mCookingPreferences.isEmpty()
                    && !mCwDashboardCookingWheelView.isAnchorsAlreadySet()) {
                addAnchors();
            }

            mCwDashboardCookingWheelView.setMode(5);
            if (mCookingPreferences.isEmpty()) {
                mCwDashboardCookingWheelView.hideAnchors();
            }

            mCwDashboardCookingWheelView.setProgress(0);
        }
    }

    @Override
    public void progressDrawn(float progress) {
        // Animate progress up to the current cooking wheel progress
        if (progress + 1 < mCookingWheelProgress && mCookingWheelViewCurrentlyInitializing) {
            mCwDashboardCookingWheelView.setProgress(progress + 1);
        } else {
            mCookingWheelViewCurrentlyInitializing = false;
        }
    }

    @Override
    public void modeHasChanged(int newMode) {

    }

    @Override
    public void anchorProgressReached(int i, Anchor anchor) {

    }

    @Override
    public void getCurrentSection(Section section) {

    }

    /**
     * Which sub-view group loadLayout makes visible. NONE shows none of them.
     */
    enum LayoutMode {
        NONE,
        AUTOMATIC,
        MANUAL,
        PREHEATING,
        WAITING_FOOD,
        COOKING_WHEEL
    }

    /**
     * Grill phase kept by the container. updateView maps it to a LayoutMode.
     */
    enum OptigrillState {
        NONE,
        COOKING,
        APPLIANCE_ALERT,
        MANUAL_BACKING,
        PREHEATING,
        WAITING_FOOD,
        OPEN_LID,
        CLOSE_LID,
        SLEEP,
        KEEP_WARM,
        COOKING_WHEEL,
    }
}
