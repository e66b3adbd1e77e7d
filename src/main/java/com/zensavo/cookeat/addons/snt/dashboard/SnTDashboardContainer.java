/*
 * Draws the SnT part of the recipe dashboard: the current program name, its icon and a countdown
 * text. updateView rebuilds program details from the current step of the addon's recipe holder,
 * while onTimerEvent receives timer ticks over EventBus and redraws only the time. onCreateView
 * must run before updates so the text and icon views exist, and onResume registers the container
 * for events.
 */
package com.zensavo.cookeat.addons.snt.dashboard;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.snt.SnTConstants;
import com.zensavo.cookeat.addons.snt.utils.SnTParameters;
import com.zensavo.cookeat.utils.DashboardUtils;
import com.zensavo.cookeat.utils.RecipeUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnTDashboardContainer extends AbsDashboardContainer {

    private TextView mTvSntProgram;
    private TextView mTvSntTime;
    private ImageView mIvSntProgramIcon;
    /**
     * Last remaining time received, in milliseconds, kept so updateView can redraw the timer
     * between ticks; starts at 0.
     */
    private long mLastDuration = 0;

    SnTDashboardContainer(long addonId, long recipeHolderId) {
        super(addonId, recipeHolderId);
    }

    @Override
    public void onResume(@NonNull Context context) {
        super.onResume(context);
        // EventBus rejects a second registration of the same subscriber, so repeated resumes check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(@NonNull Context context) {
        super.onCreateView(context);
        // The SnT layout goes inside the generic dashboard's widget container, so the lookups
        // below search the whole mView.
        ViewGroup viewGroup = (ViewGroup) mView.findViewById(R.id.fl_dashboard_specific_widget_container);
        View.inflate(context, R.layout.content_snt_specific_view, viewGroup);
        setSpecificDashboardView(viewGroup);

        mTvSntProgram = (TextView) mView.findViewById(R.id.tv_dashboard_snt_program);
        mTvSntTime = (TextView) mView.findViewById(R.id.tv_dashboard_snt_time);
        mIvSntProgramIcon = (ImageView) mView.findViewById(R.id.iv_dashboard_snt_program_icon);

        return mView;
    }

    @Override
    protected void updateView() {
        super.updateView();

        // The cast relies on SnTAddon having created an SnTRecipeHolder for this addon id.
        SnTRecipeHolder recipeHolder = (SnTRecipeHolder) AddonManager.getInstance().getAddonForId(getAddonId()).getRecipeHolder();
        RecipesStep currentStep = null;

        // Before the recipe starts, currentStep stays null and is still passed on to
        // createSnTParameters.
        if (recipeHolder.isRecipeStarted()) {
            currentStep = recipeHolder.getRecipe().getSteps().get(recipeHolder.getStepIndex());
        }

        SnTParameters parameters = SnTParameters.createSnTParameters(currentStep,
                RecipeUtils.getApplianceGroup(getAddonId()));

        // Labels change only while a context exists and the container is not paused; an empty
        // program name falls back to the in-progress label.
        if (getDashboardContext() != null && !mIsPaused) {
            if (!TextUtils.isEmpty(parameters.getProgramName())) {
                mTvSntProgram.setText(parameters.getProgramName());
            } else {
                mTvSntProgram.setText(R.string.snt_dashboardcontainer_cookinginprogress_label);
            }
            // The icon depending on the program; a program without a constant keeps the icon as
            // it is, since valueOf throws for it.
            if (SnTConstants.PROGRAMS.isValidEnum(parameters.getProgramId())) {
                SnTConstants.PROGRAMS programs = SnTConstants.PROGRAMS.valueOf(parameters.getProgramId());
                mIvSntProgramIcon.setImageResource(programs.getIconDrawableResId());
            }
        }
        // Runs even when paused; updateTimerText checks its own views and context.
        updateTimerText(mLastDuration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent event) {
        // Timer events for other addons share the bus, so only ones matching this addon's id are
        // kept.
        if (event.mAddonId == getAddonId()) {
            mLastDuration = event.milliseconds;
            updateTimerText(mLastDuration);
        }
    }

    /**
     * Update the dashboard container for a step with a preparation type.
     */
    void setStepPreparation() {
        // The preparation text is the format string filled with the appliance category name, shown
        // as a silent alert with the preparation icon.
        if (getDashboardContext() != null) {
            String text = String.format(getDashboardContext().getString(R.string.common_dashboardcontainer_preparation_step_description),
                    getApplianceCategoryName());
            setSilentStepAlert(R.drawable.ic_preparation, text, true, false);
        }
    }

    private void updateTimerText(long duration) {
        if (mTvSntTime != null && getDashboardContext() != null) {
            CharSequence timerText;
            timerText = DashboardUtils.formatDashboardTime(getDashboardContext(), duration);
            mTvSntTime.setText(timerText);
        }
    }
}
