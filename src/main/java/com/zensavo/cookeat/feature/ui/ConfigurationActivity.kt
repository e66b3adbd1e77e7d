/*
 * Hosts the configuration screen by setting its title and toolbar and creating a
 * ConfigurationFragment. It then builds a ConfigurationPresenter that binds itself to that
 * fragment, using the CookeatFeatureService from Koin's root scope, and places the fragment in the
 * container.
 */
package com.zensavo.cookeat.feature.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zensavo.cookeat.CookeatThemeActivity
import com.zensavo.cookeat.R
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import org.koin.android.ext.android.getKoin

class ConfigurationActivity : CookeatThemeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_configuration)
        title = "App configuration"

        // Set up the toolbar.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Create the fragment
        val configurationFragment = ConfigurationFragment.newInstance()
        // The presenter registers itself on the fragment
        ConfigurationPresenter(configurationFragment, getKoin().rootScope.get<CookeatFeatureService>())
        // This runs on every onCreate, so the fragment shown is always the one that was just given
        // a presenter.
        supportFragmentManager.beginTransaction().replace(R.id.fl_configuration_container, configurationFragment).commit()
    }
}
