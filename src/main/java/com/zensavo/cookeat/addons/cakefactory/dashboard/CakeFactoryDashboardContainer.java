/*
 * Draws the cake-factory part of the step dashboard: a program label, a program icon and a
 * countdown text. Views are looked up in onCreateView. updateView reads the current step through
 * the addon manager and the recipe holder, then fills the label and icon. Timer values come in as
 * TimerEvents on the EventBus once onResume has registered the container. The last value is cached
 * in mLastDuration so each redraw shows the time again.
 */
package com.zensavo.cookeat.addons.cakefactory.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.cakefactory.utils.CakeFactoryParameters;
import com.zensavo.cookeat.utils.DashboardUtils;
import com.zensavo.cookeat.utils.RecipeUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CakeFactoryDashboardContainer extends AbsDashboardContainer {

    private TextView mTvCakeFactoryProgram;
    private TextView mTvCakeFactoryTime;
    private ImageView mIvCakeFactoryProgramIcon;

    /**
     * The milliseconds from the last TimerEvent for this addon. It starts at 0, so zero time is
     * shown until the first tick arrives.
     */
    private long mLastDuration = 0;

    CakeFactoryDashboardContainer(long addonId, long recipeHolderId) {
        super(addonId, recipeHolderId);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // Guarded because greenrobot EventBus throws if the same subscriber is registered twice,
        // and onResume can run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(Context context) {
        super.onCreateView(context);

        // The cake-factory layout is inflated into the shared container of the base dashboard
        // view. That container is then handed to the base class as the specific view.
        ViewGroup viewGroup = (ViewGroup) mView.findViewById(R.id.fl_dashboard_specific_widget_container);
        View.inflate(context, R.layout.content_cakefactory_specific_view, viewGroup);
        setSpecificDashboardView(viewGroup);

        // These lookups only work after the inflate above, since the views live in the inflated
        // layout.
        mTvCakeFactoryProgram = (TextView) mView.findViewById(R.id.tv_dashboard_cakefactory_program);
        mTvCakeFactoryTime = (TextView) mView.findViewById(R.id.tv_dashboard_cakefactory_time);
        mIvCakeFactoryProgramIcon = (ImageView) mView.findViewById(R.id.iv_dashboard_cakefactory_program_icon);

        return mView;
    }

    @Override
    protected void updateView() {
        super.updateView();

        CakeFactoryRecipeHolder recipeHolder = (CakeFactoryRecipeHolder) AddonManager.getInstance().getAddonForId(getAddonId()).getRecipeHolder();
        RecipesStep currentStep = null;
        // A step is looked up only once the recipe has started. Before that, null is passed on as
        // the current step.
        if (recipeHolder.isRecipeStarted()) {
            currentStep = recipeHolder.getRecipe().getSteps().get(recipeHolder.getStepIndex());
        }
        CakeFactoryParameters cakefactoryParameters = CakeFactoryParameters.createCakeFactoryParameters(currentStep, RecipeUtils.getApplianceGroup(getAddonId()));
        // Label and icon are left alone while there is no context or the dashboard is paused. The
        // timer text below still refreshes, because it checks the context on its own.
        if (getDashboardContext() != null && !mIsPaused) {
            // A null or empty program name falls back to the cooking-in-progress label.
            if (!TextUtils.isEmpty(cakefactoryParameters.getProgramName())) {
                mTvCakeFactoryProgram.setText(cakefactoryParameters.getProgramName());
            } else {
                mTvCakeFactoryProgram.setText(R.string.cakefactory_dashboardcontainer_cookinginprogress_label);
            }

            // With no icon URL the image view keeps whatever it showed before.
            if (cakefactoryParameters.getProgramResUrl() != null)
            	GSImageLoaderManager.getInstance().loadImage(mIvCakeFactoryProgramIcon.getContext(), mIvCakeFactoryProgramIcon, cakefactoryParameters.getProgramResUrl(), Resolution.ResolutionType.LOW);
        }

        // Shows the cached time again so a redraw doesn't leave the timer blank or stale.
        updateTimerText(mLastDuration);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent timerMessage) {
        // Every addon posts TimerEvents, so only those carrying this container's addon id are
        // applied.
        if (timerMessage.mAddonId == getAddonId()) {
            mLastDuration = timerMessage.milliseconds;
            updateTimerText(mLastDuration);
        }
    }

    public void setStepPreparation() {
        if (getDashboardContext() != null) {
            // The preparation text is a format string filled with the appliance category name.
            String labelId = String.format(getDashboardContext().getString(R.string.common_dashboardcontainer_preparation_step_description), getApplianceCategoryName());
            setSilentStepAlert(R.drawable.ic_preparation, labelId, true, false);
        }
    }

    private void updateTimerText(long milliseconds) {
        // This can run before onCreateView has found the view, or after the context is gone, so
        // both are checked.
        if (mTvCakeFactoryTime != null && getDashboardContext() != null) {
            mTvCakeFactoryTime.setText(DashboardUtils.formatDashboardTime(getDashboardContext(), milliseconds));
        }
    }
}
