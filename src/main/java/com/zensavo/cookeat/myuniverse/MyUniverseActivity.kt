/*
 * Hosts the My Universe screen. It places a MyUniverseFragment in the layout and connects it to a
 * MyUniversePresenter. The presenter is built from the user manager, the recipes API and a remote
 * config repository chosen by whether the device is a tablet.
 */
package com.zensavo.cookeat.myuniverse

import android.os.Bundle
import com.zensavo.cookeat.CookeatThemeActivity
import com.zensavo.cookeat.R
import com.zensavo.cookeat.firebase.remoteconfig.RemoteConfigRepository
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modcore.component.CompatibilityUtil
import com.zensavo.modrecipes.api.RecipesApi
import org.koin.android.ext.android.getKoin

class MyUniverseActivity : CookeatThemeActivity() {

    private val recipesApi = getKoin().rootScope.get<RecipesApi>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_universe)

        val myUniverseView = createMyUniverseFragment()
        MyUniversePresenter(myUniverseView, GSUserManager.getInstance(), recipesApi, RemoteConfigRepository.instance(CompatibilityUtil.isTablet(this)))
    }

    private fun createMyUniverseFragment(): MyUniverseContract.View {
        val data = this.intent.data
        // The intent's data URI, as a string, is the connection status; it is null when the intent
        // carries no data.
        val userConnectionStatus = data?.toString()
        val fragment = MyUniverseFragment.newInstance(userConnectionStatus)
        // commit() is asynchronous, so the fragment's views may not exist yet when the presenter
        // is created right after.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
        return fragment
    }
}
