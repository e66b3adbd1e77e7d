/*
 * Renders a dashboard card whose picture, text and buttons follow the Bluetooth connection state
 * of a named appliance. initView inflates the layout once and caches its views. updateView maps a
 * BleEvent to one of three layouts and remembers that event, so changing applianceName redraws
 * with the latest state. Each time the widget is told it became visible and a listener is set, it
 * pulls the current event from that listener. Button clicks go to listeners supplied by the
 * caller.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zensavo.modrecipes.api.events.BleEvent
import com.zensavo.modrecipes.ui.R

class DashboardRemoteControlWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as DISCONNECTED, so setting applianceName before any event arrives draws the
     * disconnected layout with the connect button.
     */
    private var lastBleEventReceived = BleEvent(BleEvent.BleState.DISCONNECTED)
    private lateinit var ivAppliance: AppCompatImageView
    private lateinit var tvMainContent: AppCompatTextView
    private lateinit var tvConnecting: AppCompatTextView
    private lateinit var btConnectToAppliance: AppCompatButton
    private lateinit var btShowRemoteControl: AppCompatButton
    var onWidgetRequestListener: OnWidgetRequestListener? = null

    init {
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_dashboard_remote_control_widget, null)

        // Find views
        ivAppliance = view.findViewById(R.id.iv_appliance)
        tvMainContent = view.findViewById(R.id.tv_content_description)
        tvConnecting = view.findViewById(R.id.tv_connecting)
        btConnectToAppliance = view.findViewById(R.id.bt_dashboard_remote_control_widget_connect_appliance)
        btShowRemoteControl = view.findViewById(R.id.bt_dashboard_remote_control_widget_show_remote)

        addView(view)
    }

    /**
     * changedView may be this widget or one of its ancestors. Each time the new visibility is
     * VISIBLE, the state is re-read from the listener, so the card shows the current event instead
     * of the last one it stored.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val listener = onWidgetRequestListener
        if (listener != null && visibility == View.VISIBLE) {
            updateView(listener.bleEvent)
        }
    }

    var applianceName = ""
        set(value) {
            field = value
            updateView(lastBleEventReceived)
        }

    fun updateView(event: BleEvent) {
        lastBleEventReceived = event

        when (lastBleEventReceived.bleState) {
            // BONDING, CONNECTING and SCANNING share one layout: the disconnected picture and text
            // plus the connecting label, with neither button shown.
            BleEvent.BleState.BONDING, BleEvent.BleState.CONNECTING, BleEvent.BleState.SCANNING -> {
                ivAppliance.setImageResource(R.drawable.illu_pairing_disconnect)

                tvMainContent.text = resources.getString(R.string.recipes_onair_remote_control_content_text_disconnected_android, applianceName)
                tvConnecting.visibility = View.VISIBLE
                btConnectToAppliance.visibility = View.GONE
                btShowRemoteControl.visibility = View.GONE
            }

            BleEvent.BleState.READY -> {
                ivAppliance.setImageResource(R.drawable.illu_pairing_connect)
                tvMainContent.text = resources.getString(R.string.recipes_onair_remote_control_content_text_connected_android, applianceName)
                tvConnecting.visibility = View.GONE
                btConnectToAppliance.visibility = View.GONE
                btShowRemoteControl.visibility = View.VISIBLE
            }

            else -> {
                // Every other state, including the initial DISCONNECTED, shows the connect button,
                // and its label is rebuilt from the current applianceName.
                ivAppliance.setImageResource(R.drawable.illu_pairing_disconnect)
                tvMainContent.text = resources.getString(R.string.recipes_onair_remote_control_content_text_disconnected_android, applianceName)
                tvConnecting.visibility = View.GONE
                btConnectToAppliance.visibility = View.VISIBLE
                btConnectToAppliance.text = resources.getString(R.string.recipes_onair_remote_control_button_connect_android, applianceName)
                btShowRemoteControl.visibility = View.GONE
            }
        }
    }

    /**
     * The listener is set directly on the cached button, which stays the same for the widget's
     * whole life. It therefore keeps working across later state changes, which only toggle the
     * button's visibility.
     */
    fun setConnectToApplianceOnClickListener(onClickListener: OnClickListener) {
        btConnectToAppliance.setOnClickListener(onClickListener)
    }

    fun setShowRemoteControlOnClickListener(onClickListener: OnClickListener) {
        btShowRemoteControl.setOnClickListener(onClickListener)
    }
}
