/*
 * Draws the COP-specific part of the step-by-step dashboard: a title, an icon with a description,
 * and a time row, all chosen from the current step's type key, plus the remaining time. The time
 * comes from TimerEvents that the recipe holder posts on the EventBus. The container stores the
 * last value and redraws it on every updateView. onCreateView must run before the setters, since
 * they write to the views it looks up.
 */
package com.zensavo.cookeat.addons.cookingconnect.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.cookingconnect.CopConstants;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CopDashboardContainer extends AbsDashboardContainer {

    //Views
    private TextView mTvProgramTitle;

    private View mLlTime;
    private ImageView mIvProgramIcon;
    private TextView mTvProgramTimeValue;
    private TextView mTvProgramTimeStatus;
    private TextView mTvProgramDescription;

    /**
     * Last milliseconds received for this addon, replayed by updateView so a redraw keeps the
     * countdown; 0 until the first TimerEvent.
     */
    private long mLastDuration = 0;

    CopDashboardContainer(long addonId, long recipeHolderId) {
        super(addonId, recipeHolderId);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // Guarded because onResume can run repeatedly and EventBus throws when an already
        // registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(Context context) {
        // The base view is inflated first, then the COP layout is added into its widget container;
        // every view field below is found from mView afterwards.
        super.onCreateView(context);
        ViewGroup container = (ViewGroup) mView.findViewById(R.id.fl_dashboard_specific_widget_container);
        View.inflate(context, R.layout.content_cop_specific_view, container);
        setSpecificDashboardView(container);

        mTvProgramTitle = (TextView) mView.findViewById(R.id.tv_appliance_operations_cop_program_title);
        mLlTime = mView.findViewById(R.id.cl_appliance_operations_cop_program_time);
        mIvProgramIcon = (ImageView) mView.findViewById(R.id.iv_appliance_operations_cop_program_icon);
        mTvProgramTimeValue = (TextView) mView.findViewById(R.id.tv_appliance_operations_cop_program_time_value);
        mTvProgramTimeStatus = (TextView) mView.findViewById(R.id.tv_appliance_operations_cop_program_time_status);
        mTvProgramDescription = (TextView) mView.findViewById(R.id.tv_appliance_operations_cop_program_description);

        return mView;
    }

    @Override
    protected void updateView() {
        // The current step comes from the COP recipe holder, fetched by addon id rather than
        // through a stored reference.
        CopRecipeHolder recipeHolder = (CopRecipeHolder) AddonManager.getInstance().getAddonForId(getAddonId()).getRecipeHolder();

        RecipesRecipe recipe = recipeHolder.getRecipe();

        // Runs before the COP checks below, which read mState.
        super.updateView();

        // COP content is drawn only in STATE.NONE and only when the recipe has at least one step.
        if (mState == STATE.NONE && recipe != null && recipe.getSteps() != null && !recipe.getSteps().isEmpty()) {
            int stepIndex = recipeHolder.getStepIndex();
            // A negative index skips the step widgets, but the timer text below is still
            // refreshed.
            if (stepIndex >= 0) {
                RecipesStep step = recipe.getSteps().get(stepIndex);
                String key = step.getType() == null ? null : step.getType().getKey();
                // Called even for a typeless step: a null key hides the time row.
                setTimeLabel(key);
                if (step.getType() == null) {
                    // A typeless step leaves the title and icon as they were and shows the
                    // not-available state instead.
                    setStepNotAvailableError();
                } else {
                    setTitleText(step.getType().getKey(), step.getType().getName());
                    setStepIcon(step.getType().getKey());
                }
            }

            // Redraws the stored value so a rebuild does not blank the countdown; before any event
            // it shows the formatting of 0.
            updateTimerText(mLastDuration);
        }
    }

    /**
     * Sets the step type name as the title only for COOKING keys, matched case-sensitively.
     */
    private void setTitleText(String stepTypeKey, String stepTypeName) {
        // A type without a key takes the default branch; switching on a null key would throw.
        switch (stepTypeKey != null ? stepTypeKey : "") {
            case CopConstants.COOKING:
                mTvProgramTitle.setText(stepTypeName);
                mTvProgramTitle.setVisibility(View.VISIBLE);
                break;
            default:
                // Hidden here; a cooking step makes the title visible again.
                mTvProgramTitle.setVisibility(View.GONE);
                break;
        }
    }

    private void setStepIcon(String stepTypeKey) {
        Drawable tintedDrawable;

        // The description starts hidden and the icon visible, so each known case only has to turn
        // the description on.
        mTvProgramDescription.setVisibility(View.GONE);
        mIvProgramIcon.setVisibility(View.VISIBLE);

        switch (stepTypeKey != null ? stepTypeKey : "") {
            case CopConstants.PREPARATION:
                // The description string is formatted with the base class's appliance category
                // name as its argument.
                mTvProgramDescription.setText(String.format(getDashboardContext().getString(R.string.common_dashboardcontainer_preparation_step_description), getApplianceCategoryName()));
                mTvProgramDescription.setVisibility(View.VISIBLE);

                tintedDrawable = CharteUtils.getTintedDrawable(mView.getContext(),
                        R.drawable.ic_preparation,
                        R.attr.gs_content_color_main);
                mIvProgramIcon.setImageDrawable(tintedDrawable);
                break;
            case CopConstants.WEIGHING:
                mTvProgramDescription.setText(R.string.common_dashboardcontainer_weighing_step_description);
                mTvProgramDescription.setVisibility(View.VISIBLE);

                tintedDrawable = CharteUtils.getTintedDrawable(mView.getContext(),
                        R.drawable.ic_weight,
                        R.attr.gs_content_color_main);
                mIvProgramIcon.setImageDrawable(tintedDrawable);
                break;
            case CopConstants.REST:
                // REST uses the same text and icon as PREPARATION.
                mTvProgramDescription.setText(String.format(getDashboardContext().getString(R.string.common_dashboardcontainer_preparation_step_description), getApplianceCategoryName()));
                mTvProgramDescription.setVisibility(View.VISIBLE);

                tintedDrawable = CharteUtils.getTintedDrawable(mView.getContext(),
                        R.drawable.ic_preparation,
                        R.attr.gs_content_color_main);
                mIvProgramIcon.setImageDrawable(tintedDrawable);
                break;
            default:
                // Hidden here; known step types make the icon visible again.
                mIvProgramIcon.setVisibility(View.GONE);
                break;
        }
    }

    private void setTimeLabel(String stepTypeKey) {
        // isEmpty covers both null and "", so the switch never receives a null key; only COOKING
        // shows the time row, labelled as a duration.
        if (TextUtils.isEmpty(stepTypeKey)) {
            mLlTime.setVisibility(View.GONE);
        } else {
            switch (stepTypeKey) {
                case CopConstants.COOKING:
                    mTvProgramTimeStatus.setText(R.string.common_dashboardcontainer_duration_label);
                    mLlTime.setVisibility(View.VISIBLE);
                    break;
                default:
                    mLlTime.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver this on the main thread, where the view update is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent event) {
        // Timer events for every addon share the bus, so only those carrying this container's
        // addon id are applied.
        if (event.mAddonId == getAddonId()) {
            mLastDuration = event.milliseconds;
            updateTimerText(mLastDuration);
        }
    }

    private void updateTimerText(long milliseconds) {
        // Lets an event that arrives before onCreateView be stored without drawing; the next
        // updateView shows it.
        if (mTvProgramTimeValue != null) {
            mTvProgramTimeValue.setText(Utils.formatDuration(milliseconds));
        }
    }
}
