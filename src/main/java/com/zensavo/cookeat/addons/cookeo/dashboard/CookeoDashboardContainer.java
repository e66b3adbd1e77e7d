/*
 * Drives the Cookeo part of a recipe dashboard. It inflates a Cookeo-specific layout into the base
 * dashboard and shows a program title, icon, time row and progress image for the current recipe
 * step. The public setters record a local appliance state and progress value, then ask the base
 * class to refresh. `updateView` looks the addon up by id and takes either the IOT path or the BLE
 * path; the BLE path shows manual mode or the current step. Timer events from the event bus store
 * the last duration so later redraws reuse it. `onCreateView` must run before the setters, because
 * they touch the views whenever the container is not paused.
 */
package com.zensavo.cookeat.addons.cookeo.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookeoDashboardContainer extends AbsDashboardContainer {
    private TextView mTvProgramTitle;
    private LinearLayout mLlProgram;
    private LinearLayout mLlTime;
    private ImageView mIvProgramIcon;
    private TextView mTvProgramTimeValue;
    private TextView mTvProgramTimeStatus;
    private TextView mTvProgramDescription;
    private LinearLayout mLlPreheating;
    private TextView mTvPreheatingTitle;
    private ImageView mIvPreheatingProgress;
    /**
     * Starts as COOKING, so the first redraw shows the program block and not the progress block.
     */
    private CookeoState mCookeoState = CookeoState.COOKING;
    private int mPreheatingProgress;
    private int mDepressuringProgress;
    /**
     * Last duration received from a timer event. `updateBleView` redraws it so a refresh does not
     * lose the time until the next tick.
     */
    private long mLastDuration = 0;

    CookeoDashboardContainer(long addonId, long applianceGroupId) {
        super(addonId, applianceGroupId);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // EventBus throws if the same subscriber is registered twice, so repeated resumes must
        // check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(Context context) {
        super.onCreateView(context);

        // `mView` is set by `super.onCreateView`. The specific layout is inflated into its frame
        // first, and only then can its child views be found through `mView`.
        ViewGroup vgSpecificContainer = mView.findViewById(R.id.fl_dashboard_specific_widget_container);
        View.inflate(context, R.layout.content_cookeo_specific_view, vgSpecificContainer);
        setSpecificDashboardView(vgSpecificContainer);

        mTvProgramTitle = mView.findViewById(R.id.tv_appliance_operations_cookeo_program_title);
        mLlProgram = mView.findViewById(R.id.ll_appliance_operations_cookeo_program);
        mLlTime = mView.findViewById(R.id.ll_appliance_operations_cookeo_program_time);
        mIvProgramIcon = mView.findViewById(R.id.iv_appliance_operations_cookeo_program_icon);
        mTvProgramTimeValue = mView.findViewById(R.id.tv_appliance_operations_cookeo_program_time_value);
        mTvProgramTimeStatus = mView.findViewById(R.id.tv_appliance_operations_cookeo_program_time_status);
        mTvProgramDescription = mView.findViewById(R.id.tv_appliance_operations_cookeo_program_description);
        mLlPreheating = mView.findViewById(R.id.ll_appliance_operations_cookeo_preheating);
        mTvPreheatingTitle = mView.findViewById(R.id.tv_appliance_operations_cookeo_preheating_title);
        mIvPreheatingProgress = mView.findViewById(R.id.iv_appliance_operations_cookeo_preheating_progress);

        return mView;
    }

    public void setPreheating(int progress) {
        setProgramAndPreheatingVisibility(CookeoState.PREHEATING);
        // Stored after the state switch and read by `updatePreheatingElements`, which only draws a
        // frame when this is above 0.
        mPreheatingProgress = progress;
        refreshView();
    }

    public void setDepressuring(int progress) {
        setProgramAndPreheatingVisibility(CookeoState.DEPRESSURING);
        // A value of 0 is still drawn, using frame 01.
        mDepressuringProgress = progress;
        refreshView();
    }

    public void setCookingOrBrowning() {
        setProgramAndPreheatingVisibility(CookeoState.COOKING);
        refreshView();
    }

    public void setOpenLid() {
        setProgramAndPreheatingVisibility(CookeoState.OPEN_LID);
        refreshView();
    }

    public void setCloseLid() {
        setProgramAndPreheatingVisibility(CookeoState.CLOSE_LID);
        refreshView();
    }

    @Override
    protected void updateView() {
        super.updateView();

        // Returns silently when the addon or its appliance cannot be found, leaving the view as
        // the base class drew it.
        AbsAddon addon = AddonManager.getInstance().getAddonForId(getAddonId());
        if (addon == null) {
            return;
        }

        AddonAppliance appliance = addon.getAppliance();
        if (appliance == null) {
            return;
        }

        switch (appliance.getConnectionType()) {
            case IOT:
                updateIotView(addon.getConnectionHolder());
                break;
            default:
                // Any connection type other than IOT must come with a `Cookeo` appliance and a
                // `CookeoRecipeHolder`, or these casts throw.
                updateBleView((Cookeo) appliance, (CookeoRecipeHolder) addon.getRecipeHolder());
        }
    }

    private void updateBleView(Cookeo cookeo, CookeoRecipeHolder recipeHolder) {
        RecipesRecipe recipe = recipeHolder.getRecipe();

        // If appliance is in manual mode it takes priority over the displayed recipe
        if (cookeo.isReady() && cookeo.isManualMode()) {
            setManualMode();
        }

        // display current step
        else if ((mState == STATE.NONE) && recipe != null && recipe.getSteps() != null && !recipe.getSteps().isEmpty()) {
            // Runs only when the base state is NONE and the recipe has at least one step.
            // Visibility is reapplied from the stored state because the base update may have
            // changed the views.
            setProgramAndPreheatingVisibility(mCookeoState);

            int stepIndex = recipeHolder.getStepIndex();
            // A negative index skips the step title and icon, but the progress image and the timer
            // text are still refreshed.
            if (stepIndex >= 0) {
                updateStepElements(recipe.getSteps().get(stepIndex), cookeo);
            }
            updatePreheatingElements();
            updateTimerText(mLastDuration);
        }
    }

    private void setManualMode() {
        // Hides every other widget and the step indicator, so only the title remains, showing the
        // manual mode text.
        mDashboardTransferWidget.setVisibility(View.GONE);
        mDashboardAlertWidget.setVisibility(View.GONE);
        mDashboardNoRecipeWidget.setVisibility(View.GONE);
        if (getSpecificDashboardView() != null) {
            getSpecificDashboardView().setVisibility(View.GONE);
        }
        mRecipeTitleView.setVisibility(View.VISIBLE);
        mStepIndicatorView.setVisibility(View.GONE);

        mRecipeTitleView.setText(R.string.common_dashboardcontainer_manual_mode_title);
    }

    private void updateStepElements(RecipesStep step, Cookeo cooker) {
        // Set time label and status
        String stepKey = step != null && step.getType() != null ? step.getType().getKey() : null;
        setTimeLabel(stepKey, cooker);

        // Set program title
        if (mCookeoState == CookeoState.OPEN_LID || mCookeoState == CookeoState.CLOSE_LID) {
            mTvProgramTitle.setText((mCookeoState == CookeoState.OPEN_LID) ? R.string.cookeo_dashboardcontainer_open_lid : R.string.cookeo_dashboardcontainer_close_lid);
            mTvProgramDescription.setVisibility(View.GONE);
            mIvProgramIcon.setImageResource((mCookeoState == CookeoState.OPEN_LID) ? R.drawable.ic_open_lid : R.drawable.ic_close_lid);
        } else {
            if (step == null || step.getType() == null) {
                setStepNotAvailableError();
            } else {
                // Both pressure keys share one title string. Any other type shows its own name.
                if ("COOKING_HIGH_PRESSURE".equalsIgnoreCase(step.getType().getKey()) ||
                        "COOKING_LOW_PRESSURE".equalsIgnoreCase(step.getType().getKey())) {
                    mTvProgramTitle.setText(R.string.cookeo_dashboardcontainer_cooking_pressure);
                } else {
                    mTvProgramTitle.setText(step.getType().getName());
                }
                updateProgramIcon(step.getType().getKey());
            }
        }
    }

    /**
     * Set specific appliance view.
     *
     * @param cookingStepKey Cooking type.
     */
    private void updateProgramIcon(String cookingStepKey) {

        // The description is hidden by default and shown again only for PREPARATION.
        mTvProgramDescription.setVisibility(View.GONE);

        // A null key (a type with a name but no key) takes the default icon, as a switch on a
        // null String throws.
        switch (cookingStepKey != null ? cookingStepKey : "") {
            case "COOKING":
            case "COOKING_HIGH_PRESSURE":
            case "COOKING_LOW_PRESSURE":
                mIvProgramIcon.setImageResource(R.drawable.ic_pressure);
                break;
            case "BROWNING":
                mIvProgramIcon.setImageResource(R.drawable.ic_inthewater);
                break;
            case "ADD_INGREDIENT":
                mIvProgramIcon.setImageResource(R.drawable.ic_add_ingredient);
                break;
            case "PREPARATION":
                // Fills the preparation text with the appliance category name.
                mTvProgramDescription.setText(String.format(getDashboardContext().getString(R.string.common_dashboardcontainer_preparation_step_description), getApplianceCategoryName()));
                mTvProgramDescription.setVisibility(View.VISIBLE);
                mIvProgramIcon.setImageResource(R.drawable.ic_preparation);
                break;
            case "KEEP_WARM":
                mIvProgramIcon.setImageResource(R.drawable.ic_keep_warm);
                break;
            default:
                mIvProgramIcon.setImageResource(R.drawable.ic_cookeo);
                break;
        }
    }

    private void setTimeLabel(String stepKey, Cookeo cooker) {
        // Also keeps a null key out of the String switch below.
        if (TextUtils.isEmpty(stepKey)) {
            mLlTime.setVisibility(View.GONE);
        } else {
            switch (stepKey) {
                case "COOKING":
                case "COOKING_HIGH_PRESSURE":
                case "COOKING_LOW_PRESSURE":
                    // Shows the remaining-time label only while the appliance is ready and reports
                    // state 7. Otherwise it shows the plain duration label.
                    if (cooker.isReady() && cooker.getState() == 7) {
                        mTvProgramTimeStatus.setText(R.string.cookeo_dashboardcontainer_time_status_remaining);
                    } else {
                        mTvProgramTimeStatus.setText(R.string.common_dashboardcontainer_duration_label);
                    }
                    mLlTime.setVisibility(View.VISIBLE);
                    break;
                case "BROWNING":
                    mTvProgramTimeStatus.setText(R.string.cookeo_dashboardcontainer_time_status_elapsed);
                    // During browning the elapsed time row shows only while the appliance is ready
                    // and reports state 15.
                    mLlTime.setVisibility((cooker.isReady() && cooker.getState() == 15) ? View.VISIBLE : View.GONE);
                    break;
                case "KEEP_WARM":
                    mTvProgramTimeStatus.setText(R.string.cookeo_dashboardcontainer_time_status_elapsed);
                    // The keep warm elapsed time shows whenever the appliance is ready.
                    mLlTime.setVisibility(cooker.isReady() ? View.VISIBLE : View.GONE);
                    break;
                case "ADD_INGREDIENT":
                case "PREPARATION":
                default:
                    mLlTime.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void updatePreheatingElements() {
        // In the preheating state, a progress of 0 or less leaves the previous image and title in
        // place.
        if ((mCookeoState == CookeoState.PREHEATING) && (mPreheatingProgress > 0)) {
            if (getDashboardContext() != null) {
                // Picks the animation frame by drawable name with two-digit padding. For example,
                // progress 5 looks up "preheating_05".
                String imageName = "preheating_" + String.format(Locale.getDefault(), "%02d", mPreheatingProgress);
                int resId = getDashboardContext().getResources().getIdentifier(imageName, "drawable", getDashboardContext().getPackageName());
                mIvPreheatingProgress.setImageResource(resId);
            }
            mTvPreheatingTitle.setText(R.string.cookeo_dashboardcontainer_preheating_in_progress);
        } else if ((mCookeoState == CookeoState.DEPRESSURING) && (mDepressuringProgress >= 0)) {
            if (getDashboardContext() != null) {
                // A progress of 0 is raised to 1, so 0 gives "depressure_01" and 12 gives
                // "depressure_12".
                String imageName = "depressure_" + String.format(Locale.getDefault(), "%02d", (mDepressuringProgress != 0) ? mDepressuringProgress : 1);
                int resId = getDashboardContext().getResources().getIdentifier(imageName, "drawable", getDashboardContext().getPackageName());
                mIvPreheatingProgress.setImageResource(resId);
            }
            mTvPreheatingTitle.setText(R.string.cookeo_dashboardcontainer_depressuring_in_progress_android);
        }
    }

    private void setProgramAndPreheatingVisibility(CookeoState state) {
        // The state is stored even while paused, so the next redraw uses it. Visibility is only
        // changed when not paused.
        mCookeoState = state;
        if (!mIsPaused) {
            switch (mCookeoState) {
                case COOKING:
                case OPEN_LID:
                case CLOSE_LID:
                    mTvProgramTitle.setVisibility(View.VISIBLE);
                    mLlProgram.setVisibility(View.VISIBLE);
                    mLlPreheating.setVisibility(View.GONE);
                    break;
                case PREHEATING:
                case DEPRESSURING:
                    mTvProgramTitle.setVisibility(View.VISIBLE);
                    mLlProgram.setVisibility(View.GONE);
                    mLlPreheating.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread, so the text view can be set directly. The id check skips timer
     * events posted for other addons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent event) {
        if (event.mAddonId == getAddonId()) {
            mLastDuration = event.milliseconds;
            updateTimerText(mLastDuration);
        }
    }

    private void updateTimerText(long duration) {
        // Cookeo mLlTime view
        if (mTvProgramTimeValue != null) {
            mTvProgramTimeValue.setText(Utils.formatDuration(duration));
        }
    }

    /**
     * Cookeo appliance state.
     */
    enum CookeoState {
        COOKING, PREHEATING, DEPRESSURING, OPEN_LID, CLOSE_LID
    }
}
