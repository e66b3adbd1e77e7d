/*
 * Base activity for the user screens. It themes and localizes itself from the GSUserManager
 * singleton, fixes screen orientation on older devices, sets the soft keyboard mode and reads a
 * toolbar title from the launching intent's data URI. onCreate stores that title in mTitle and
 * setupToolbar later applies it, so subclasses call setupToolbar only after super.onCreate.
 */
package com.zensavo.moduser.ui.view.legacy.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modcore.component.CompatibilityUtil
import com.zensavo.modcore.component.ContextWrapper
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import com.zensavo.moduser.ui.R

open class BaseActivity : AppCompatActivity() {

    /**
     * Set only when the intent carries a data URI, with an empty string passed as the default.
     * Otherwise it stays null, and setupToolbar then gives the action bar a null title.
     */
    private var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A zero style leaves the manifest theme in place, and any other value is used directly as
        // a style resource id.
        if (GSUserManager.getInstance().activityStyle != 0) {
            setTheme(GSUserManager.getInstance().activityStyle)
        }

        // Only below API 26: tablets are held to sensor landscape and other devices to sensor
        // portrait, while newer versions keep the declared orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = if (CompatibilityUtil.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Pan the window and keep the keyboard hidden unless keyboard customization is disabled
        val uri: Uri? = intent.data
        // With no URI, or with the flag absent (default false), the pan-and-hidden mode is
        // applied.
        if (uri == null || !UriQueryParameterHelper.getBoolQueryParameter(uri, "EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION", false)
        ) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        if (uri != null) {
            mTitle = UriQueryParameterHelper.getStringQueryParameter(uri, "EXTRA_TITLE", "")
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so every resource lookup in the activity already uses the
        // manager's language and market.
        super.attachBaseContext(ContextWrapper.wrap(newBase, GSUserManager.getInstance().lang, GSUserManager.getInstance().market))
    }

    /**
     * Turns on the up arrow and shows mTitle. On tablets the arrow is swapped for a close icon.
     */
    protected open fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = mTitle
        }

        // Set toolbar close button
        if (CompatibilityUtil.isTablet(this)) {
            setToolbarCloseButton()
        }
    }

    /**
     * Does nothing until an action bar exists, that is, before setupToolbar has run.
     */
    protected fun setToolbarCloseButton() {
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp)
        }
    }

    /**
     * Restores the back arrow that setToolbarCloseButton replaced, and does nothing when there is
     * no action bar.
     */
    protected fun resetToolbarBackButton() {
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }
    }
}
