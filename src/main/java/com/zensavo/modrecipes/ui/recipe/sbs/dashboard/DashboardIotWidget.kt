/*
 * Shows a dashboard card that prompts the user to pair an appliance. The constructor inflates the
 * card, setApplianceNameAndBrand fills in the description, button label and brand logo, and
 * setStartPairingOnClickListener wires up the pairing button. Both setters look their views up by
 * id on every call, so they rely on the layout added at construction.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zensavo.modrecipes.ui.R

import java.util.Locale

import timber.log.Timber

class DashboardIotWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated without a parent and then added, so it becomes the single child
        // of this FrameLayout.
        addView(View.inflate(context, R.layout.view_dashboard_iot_widget, null))
    }

    fun setApplianceNameAndBrand(applianceName: String, brand: String) {
        val tvContentDescription = findViewById<AppCompatTextView>(R.id.tv_content_description)
        tvContentDescription.text = resources.getString(R.string.recipes_onair_remote_control_content_text_pairing_needed_android, applianceName, brand)

        val button = findViewById<AppCompatButton>(R.id.bt_dashboard_iot_widget_start_pairing)
        button.text = resources.getString(R.string.recipes_onair_remote_control_pairing_needed_android, applianceName)

        // Brand matching ignores case by upper-casing with a fixed US locale, so "tefal" and
        // "T-Fal" both pick the same logo. Any other brand only logs a warning and leaves the logo
        // image as it was.
        when (brand.toUpperCase(Locale.US)) {
            "SEB" -> findViewById<AppCompatImageView>(R.id.iv_brand).setImageResource(R.drawable.ic_brand_seb)
            "KRUPS" -> findViewById<AppCompatImageView>(R.id.iv_brand).setImageResource(R.drawable.ic_brand_krups)
            "TEFAL", "T-FAL" -> findViewById<AppCompatImageView>(R.id.iv_brand).setImageResource(R.drawable.ic_brand_tefal)
            "MOULINEX" -> findViewById<AppCompatImageView>(R.id.iv_brand).setImageResource(R.drawable.ic_brand_moulinex)
            else -> Timber.w("Unexpected brand detected: %s", brand)
        }
    }

    fun setStartPairingOnClickListener(onClickListener: View.OnClickListener) {
        findViewById<AppCompatButton>(R.id.bt_dashboard_iot_widget_start_pairing).setOnClickListener(onClickListener)
    }
}
