/*
 * Shows the steam-up program name, icon and remaining time on the recipe dashboard. onCreateView
 * inflates the specific widget and binds the three lateinit views, so it must run before
 * updateView or the timer handler touch them. updateView looks up the holder by addonId, reads the
 * current step only once the recipe has started, and derives parameters for this addon's appliance
 * group. After onResume registers the container on EventBus, timer events for the same addon
 * overwrite lastDuration, so the shown time follows the running timer.
 */
package com.zensavo.cookeat.addons.steamup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zensavo.cookeat.R
import com.zensavo.cookeat.utils.DashboardUtils
import com.zensavo.cookeat.utils.RecipeUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modrecipes.api.beans.get.RecipesStep
import com.zensavo.modrecipes.api.events.TimerEvent
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SteamUpDashboardContainer : AbsDashboardContainer {

    private lateinit var program: TextView
    private lateinit var time: TextView
    private lateinit var icon: ImageView
    /**
     * Last known remaining time in milliseconds, starting at zero. It is kept between updates so
     * the text can be redrawn when a step has no duration of its own.
     */
    private var lastDuration: Long = 0

    constructor(addonId: Long, recipeHolderId: Long) : super(addonId, recipeHolderId)

    override fun onResume(context: Context?) {
        super.onResume(context)
        // onResume can run many times, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(context: Context?): View {
        super.onCreateView(context)
        // mView is built by super.onCreateView, so that call must come first.
        val specificWidgetContainer = mView.findViewById<ViewGroup>(R.id.fl_dashboard_specific_widget_container)
        View.inflate(context, R.layout.content_steamup_specific_view, specificWidgetContainer)
        setSpecificDashboardView(specificWidgetContainer)
        program = mView.findViewById(R.id.tv_dashboard_steamup_program)
        time = mView.findViewById(R.id.tv_dashboard_steamup_time)
        icon = mView.findViewById(R.id.iv_dashboard_steamup_program_icon)
        return mView
    }

    override fun updateView() {
        super.updateView()
        val addonForId = AddonManager.getInstance().getAddonForId(addonId)
        val steamUpRecipeHolder = addonForId?.recipeHolder as SteamUpRecipeHolder
        var step: RecipesStep? = null
        // Before the recipe starts no step is chosen, so step stays null and the parameters can
        // come back empty.
        if (steamUpRecipeHolder.isRecipeStarted) {
            step = steamUpRecipeHolder.recipe.steps[steamUpRecipeHolder.stepIndex]
        }
        val applianceUUID = RecipeUtils.getApplianceGroup(addonId)
        val steamUpParameters = SteamUpParameters.createSteamUpParameters(step, applianceUUID)
        // Name and icon are written only when a context exists and the dashboard is not paused.
        // The timer text below needs only the context.
        if (dashboardContext != null && !mIsPaused) {
            // A blank value leaves the previous text in place instead of clearing it.
            if (steamUpParameters.programName.isNotBlank()) {
                this.program.text = steamUpParameters.programName
            }
            if (steamUpParameters.programIconUrl.isNotBlank()) {
                GSImageLoaderManager.getInstance().loadImage(icon.context, icon, steamUpParameters.programIconUrl, Resolution.ResolutionType.LOW)
            }
        }
        if (steamUpParameters.duration.isNotBlank()) {
            // DURATION holds seconds, so "90" becomes 90000 ms. parseLong throws on a non-numeric
            // value.
            lastDuration = TimeUnit.SECONDS.toMillis(java.lang.Long.parseLong(steamUpParameters.duration))
            updateTimerText(lastDuration)
        }
        // Redraws from lastDuration even when the step has no duration, so a value set by
        // onTimerEvent stays visible.
        updateTimerText(lastDuration)
    }

    private fun updateTimerText(milliseconds: Long) {
        if (dashboardContext != null) {
            time.text = DashboardUtils.formatDashboardTime(dashboardContext!!, milliseconds)
        }
    }

    /**
     * Delivered on the main thread, so the TextView can be changed directly. The id check ignores
     * timers that belong to other addons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerEvent(event: TimerEvent) {
        if (event.mAddonId == addonId) {
            lastDuration = event.milliseconds
            updateTimerText(lastDuration)
        }
    }

    /**
     * Shows a silent preparation alert. Its description puts the appliance category name into a
     * localized template.
     */
    internal fun setStepPreparation() {
        if (dashboardContext != null) {
            val defaultDescriptionResourceId = R.string.common_dashboardcontainer_preparation_step_description
            val descriptionString = dashboardContext!!.getString(defaultDescriptionResourceId)
            val description = String.format(descriptionString, applianceCategoryName)
            setSilentStepAlert(R.drawable.ic_preparation, description, true, false)
        }
    }
}
