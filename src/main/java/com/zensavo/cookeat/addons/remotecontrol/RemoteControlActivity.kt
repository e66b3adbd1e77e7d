package com.zensavo.cookeat.addons.remotecontrol

import android.os.Bundle
import com.zensavo.cookeat.CookeatThemeActivity
import com.zensavo.cookeat.R
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager

/**
 * The screen of the remote control path (CookeatNavigationDictionary.RemoteControlPath): it shows
 * the remote control that the addon of the EXTRA_ADDON_ID parameter builds, and closes when that
 * addon has none.
 */
class RemoteControlActivity : CookeatThemeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_control)

        // The dashboard passes the addon id as a NavigationParameter made from a long, which is
        // written as a decimal number ("3.0"), so it is read back as a double.
        val addonId = intent.data?.let {
            // A missing uri or parameter both give -1; toLong drops any fraction.
            UriQueryParameterHelper.getDoubleQueryParameter(it, RecipeNavigationDictionary.AbsRemoteControlPath.EXTRA_ADDON_ID, -1.0)
        }?.toLong() ?: -1L

        // The fragment is built with its presenter each time: a fragment restored without one
        // could not run.
        val fragment = AddonManager.getInstance().getAddonForId(addonId)?.remoteControlFragmentAndBuildPresenter
        if (fragment == null) {
            // finish() does not end onCreate, hence the return before the transaction.
            finish()
            return
        }
        // replace rather than add, so after recreation the fragment built here takes the place of
        // any restored one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
