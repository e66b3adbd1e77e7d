/*
 * Builds a dashboard card for one appliance and keeps its connection-status row in step with
 * incoming alert, Bluetooth and IoT events. createAndInitView must run first: it places the
 * container's own view inside the card, binds the status widgets and fills in the appliance name
 * and image. Until then every show method returns without effect because rootView is still null.
 * Alert and Bluetooth updates are redrawn from the last value of each, so a later Bluetooth event
 * keeps an earlier error icon, while IoT events are drawn straight from their own state.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Fit
import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.ConnectionType
import com.zensavo.modrecipes.api.events.AlertEvent.AlertState
import com.zensavo.modrecipes.api.events.BleEvent
import com.zensavo.modrecipes.api.events.IotEvent
import com.zensavo.modrecipes.api.events.IotEvent.IotState
import com.zensavo.modrecipes.ui.R
import timber.log.Timber

/**
 * Manage the dashboard state view<br></br>
 */
internal class DashboardView(private val context: Context, val dashboardContainer: AbsDashboardContainer, private val recipesAppliance: Appliance?,
                             private val clickDashboardContainerInterface: DashboardContainersClickInterface) {
    /**
     * Stays null until createAndInitView sets it, and the show methods test it to drop events that
     * arrive before the widgets are bound.
     */
    private var rootView: View? = null

    /**
     * Both last values are kept so that an alert update can redraw with the latest Bluetooth state
     * and the other way round.
     */
    private var lastAlertState: AlertState? = null
    private var lastBleEvent: BleEvent? = null

    /**
     * These lateinit widgets are only assigned in initView, and reading them earlier throws.
     */
    private lateinit var applianceStateText: AppCompatTextView
    private lateinit var applianceStateImage: AppCompatImageView
    private lateinit var applianceImage: AppCompatImageView
    private lateinit var applianceStateName: AppCompatTextView

    /**
     * Create the dashboard view
     *
     * @param container the parent view
     * @return the root view of the created view
     */
    fun createAndInitView(container: ViewGroup): View {
        // The container builds its own content, which is added into the card found in the given
        // parent. The card, not that content, becomes rootView, so a tap anywhere on the card
        // reports the container's addonId.
        val dashboardContainerView = dashboardContainer.onCreateView(context)

        val dashboardWidgetContainerContainer = container.findViewById<CardView>(R.id.cv_dashboard_widget_container)
        dashboardWidgetContainerContainer.addView(dashboardContainerView)

        this.rootView = dashboardWidgetContainerContainer
        this.initView()

        rootView?.setOnClickListener {
            clickDashboardContainerInterface.onClickOnCardView(dashboardContainer.addonId)
        }
        return rootView!!
    }

    /**
     * Every lookup searches under rootView, so this must run after rootView is set, or the !!
     * calls throw.
     */
    private fun initView() {
        val applianceStateContainer = rootView?.findViewById<ViewGroup>(R.id.ll_dashboard_appliance_state)
        applianceStateText = rootView!!.findViewById(R.id.tv_dashboard_appliance_state_text)
        applianceStateImage = rootView!!.findViewById(R.id.iv_dashboard_appliance_state_icon)

        applianceImage = rootView!!.findViewById(R.id.iv_dashboard_appliance_image)
        applianceStateName = rootView!!.findViewById(R.id.tv_dashboard_appliance_state_name)

        // Taps on the state row report a separate callback from the card-wide click, with the same
        // addonId.
        applianceStateContainer?.setOnClickListener {
            clickDashboardContainerInterface.onClickOnStateApplianceView(dashboardContainer.addonId)
        }

        setApplianceView()
        setApplianceStateVisibility()
        // The container refreshes only after the appliance name, image and state visibility are
        // set.
        dashboardContainer.updateView()
    }

    /**
     * With no appliance, the name and image are left as the layout gives them. The image loads
     * only when imageUrl is non-null, fitted to 180 dp by 180 dp.
     */
    private fun setApplianceView() {
        recipesAppliance?.let {
            applianceStateName.text = it.name

            it.imageUrl?.let { imageUrl ->
                GSImageLoaderManager.getInstance().loadImageWithFit(context, applianceImage, imageUrl, Fit.SCALE, ImageLoaderUtils.dpToPx(180f),
                        ImageLoaderUtils.dpToPx(180f))
            }
        }
    }

    private fun setApplianceStateVisibility() {
        // For example, a null appliance or one with another connection type hides both the state
        // text and its icon.
        val isVisible = recipesAppliance != null && (recipesAppliance.connectionType == ConnectionType.BLE || recipesAppliance.connectionType == ConnectionType.IOT)
        applianceStateText.visibility = if (isVisible) View.VISIBLE else View.GONE
        applianceStateImage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showAlertState(alertState: AlertState) {
        if (rootView == null) {
            return
        }
        lastAlertState = alertState
        showAlertOrBleState(lastAlertState, lastBleEvent)
    }

    fun showApplianceState(bleEvent: BleEvent) {
        if (rootView == null) {
            return
        }
        lastBleEvent = bleEvent
        showAlertOrBleState(lastAlertState, lastBleEvent)
    }

    /**
     * IoT events do not touch lastAlertState or lastBleEvent, so a later alert or Bluetooth event
     * redraws from the Bluetooth state and overwrites what this shows.
     */
    fun showApplianceState(iotEvent: IotEvent) {
        if (rootView == null) {
            return
        }
        showIotState(iotEvent.iotState)
    }

    /**
     * A null event or state leaves the text and icon unchanged. The ERROR check runs after the
     * Bluetooth branch, so its icon wins: READY plus ERROR shows the connected text with the alert
     * icon. Other alert states do not restore an earlier icon.
     */
    private fun showAlertOrBleState(alertState: AlertState?, bleEvent: BleEvent?) {
        if (bleEvent?.bleState != null) {
            when (bleEvent.bleState) {
                BleEvent.BleState.BONDING, BleEvent.BleState.CONNECTING, BleEvent.BleState.SCANNING -> {
                    applianceStateText.setText(R.string.recipes_onair_appliance_state_connecting_android)
                    applianceStateImage.setImageResource(R.drawable.ic_bluetooth_off)
                }
                BleEvent.BleState.READY -> {
                    applianceStateText.setText(R.string.recipes_onair_appliance_state_connected_android)
                    applianceStateImage.setImageResource(R.drawable.ic_bluetooth_on)
                    // Only READY clears the drawables around the appliance name label.
                    applianceStateName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                BleEvent.BleState.DISCONNECTED -> {
                    applianceStateText.setText(R.string.recipes_onair_appliance_state_disconnected_android)
                    applianceStateImage.setImageResource(R.drawable.ic_bluetooth_off)
                }
                else ->
                    // we continue to display the last seen state
                    Timber.w("The state %s is not handled!", bleEvent.bleState)
            }
        }
        if (alertState == AlertState.ERROR) {
            applianceStateImage.setImageResource(R.drawable.ic_alert)
        }
    }

    /**
     * Each state sets both the text and the icon. CONNECTING and CONNECTED share the Wi-Fi-on icon
     * and differ only in their text.
     */
    private fun showIotState(iotState: IotState) {
        when (iotState) {
            IotState.UNPAIRED -> {
                applianceStateText.setText(R.string.recipes_onair_appliance_state_pairing_required_android)
                applianceStateImage.setImageResource(R.drawable.ic_alert)
            }
            IotState.DISCONNECTED -> {
                applianceStateText.setText(R.string.recipes_onair_appliance_state_disconnected_android)
                applianceStateImage.setImageResource(R.drawable.ic_wifi_off)
            }
            IotState.CONNECTING -> {
                applianceStateText.setText(R.string.recipes_onair_appliance_state_connecting_android)
                applianceStateImage.setImageResource(R.drawable.ic_wifi_on)
            }
            IotState.CONNECTED -> {
                applianceStateText.setText(R.string.recipes_onair_appliance_state_connected_android)
                applianceStateImage.setImageResource(R.drawable.ic_wifi_on)
            }
            IotState.PLATFORM_ERROR -> {
                applianceStateText.setText(R.string.recipes_onair_appliance_state_iot_plateform_error_android)
                applianceStateImage.setImageResource(R.drawable.ic_alert)
            }
        }
    }
}
