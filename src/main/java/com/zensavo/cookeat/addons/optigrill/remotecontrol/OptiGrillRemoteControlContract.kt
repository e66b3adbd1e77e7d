/*
 * Pairs the remote control screen's view and presenter: OptiGrillRemoteControlFragment implements
 * View and OptiGrillRemoteControlPresenter implements Presenter. The presenter pushes connection
 * layouts, the program list, timer and wheel text, the frozen state and cooking preferences into
 * the View. The View forwards clicks, wheel readiness and progress, and anchor validation and
 * removal back to the Presenter.
 */
package com.zensavo.cookeat.addons.optigrill.remotecontrol

import com.zensavo.cookeat.addons.optigrill.program.data.bean.Program
import com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter.OnProgramItemClickListener
import com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter.OptiGrillProgramItemsBean
import com.zensavo.modrecipes.ui.core.BasePresenter
import com.zensavo.modrecipes.ui.core.BaseView
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView
import com.zensavo.modrecipes.ui.widget.drawings.model.Section

interface OptiGrillRemoteControlContract {

    interface View : BaseView<Presenter> {

        /**
         * The listener receives row taps, and the presenter passes itself.
         */
        fun loadPrograms(
            programs: List<OptiGrillProgramItemsBean>,
            listener: OnProgramItemClickListener
        )

        fun refreshAdapter(selectedItem: OptiGrillProgramItemsBean)

        fun maxAnchorReached()

        fun showFrozenState(frozenEnabled: Boolean)

        fun showApplianceDisconnectedState()

        fun showApplianceConnectingState()

        /**
         * The flag chooses between the timer controls for a manual program and the preference
         * controls for an automatic one.
         */
        fun showApplianceConnectedState(isCurrentProgramManual: Boolean)

        fun showManualBaking()

        fun showAutomaticBaking(
            program: Program,
            cookingPreferences: List<CookingPreferencesListItem>
        )

        fun closeActivity()

        fun addAnchor(preferencesListItem: CookingPreferencesListItem)

        /**
         * Both parts arrive already formatted, and seconds are expected to be exactly two
         * characters long.
         */
        fun updateTimer(minutes: String, seconds: String)

        fun updateCookingWheelText(value: String)

        fun showTemperature(temperatureInWheelPercent: Float)

        /**
         * When hasEditablePref is true, an editable anchor is added on top of the listed ones.
         */
        fun updateCookingPreferences(
            cookingPreferences: List<CookingPreferencesListItem>,
            hasEditablePref: Boolean
        )
    }

    interface Presenter : BasePresenter {

        fun onConnectToApplianceClicked()

        fun stop()

        fun sendProgramToAppliance(program: Program)

        fun onFrozenModeChange(frozen: Boolean)

        fun onCookingWheelReady()

        /**
         * value is the wheel progress of the anchor being confirmed, and section is the wheel
         * section under it.
         */
        fun validateAnchor(value: Int, color: Int, section: Section)

        fun removeAnchor(position: Int, value: Float)

        /**
         * Called on every drawn progress. A null section makes the presenter change nothing.
         */
        fun onCookingWheelProgressChange(
            progress: Float,
            cookingWheelSection: Section?,
            cookingWheelView: CookingWheelView
        )

        fun onPlusLongClicked()

        fun onMinusClicked()

        fun onPlusClicked()

        fun onMinusLongClicked()
    }
}
