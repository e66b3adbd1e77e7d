package com.zensavo.modpairingiotoverwifi.ui.core.widget

import android.content.Context
import android.net.wifi.WifiManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.zensavo.modpairingiotcore.extension.getDrawableResourceIdFromName
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.widget.bean.WifiLevelData

private const val LEVELS_COUNT = 4
const val SECURITY_OPEN = "Open"

/**
 * Widget displaying the wifi signal level and whether the network is secured.
 *
 */
class WifiLevelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set the wifi level and security indicator based on the given [data].
     *
     * @param data: Wi-Fi state data
     */
    fun setLevel(data: WifiLevelData) {
        // With 4 levels, calculateSignalLevel returns 0 to 3, so drawables ic_wifi_level_0 to
        // ic_wifi_level_3 must exist.
        val numberOfLevelInUi = LEVELS_COUNT
        //By convention, level 0 is the lowest, and 4 - 1 is the highest.
        val level = WifiManager.calculateSignalLevel(data.rssi, numberOfLevelInUi)
        // For example, a strong signal giving level 3 loads ic_wifi_level_3.
        val drawableResourceId = context.getDrawableResourceIdFromName("ic_wifi_level_$level")
        findViewById<AppCompatImageView>(R.id.level)!!.setImageResource(drawableResourceId)
        // The lock is hidden only when security exactly equals "Open"; any other value, including
        // a differently cased one, shows it.
        findViewById<AppCompatImageView>(R.id.lock)!!.visibility = if (data.security == SECURITY_OPEN) View.GONE else View.VISIBLE
    }

    init {
        // Child views must be inflated here before setLevel can find the level and lock images.
        inflate(context, R.layout.view_wifi_level, this)
    }
}
