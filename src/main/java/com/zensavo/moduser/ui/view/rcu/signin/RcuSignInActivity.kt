/*
 * Hosts the sign-in screen. It reads the pseudo flag, Accept-Language value and API key from the
 * data URI's query parameters, and on first creation builds the sign-in URL through the user
 * manager's rcuApi. The URL and a header string go into a new fragment, and a presenter is
 * attached on every onCreate.
 */
package com.zensavo.moduser.ui.view.rcu.signin

import android.net.Uri
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import com.zensavo.moduser.ui.R
import com.zensavo.moduser.ui.view.rcu.base.AbsRcuActivity

class RcuSignInActivity : AbsRcuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.tb_rcu)!!
        setupToolbar(toolbar)

        val intent = intent
        val uri = intent.data
        // Missing parameters fall back to true for the pseudo flag and to empty strings for the
        // language and the key.
        val withPseudo = extractWithPseudo(uri)
        val acceptLanguage = extractAcceptedLanguage(uri)
        val apiKey = extractApiKey(uri)

        // The safe cast also gives null if the container holds a different fragment type, which
        // leads to a new sign-in fragment being added.
        var fragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as? RcuSignInFragment

        if (fragment == null) {
            val url: String = GSUserManager.getInstance().rcuApi.getSignInUrl(apiKey, withPseudo)

            // A single name=value string: "fr-FR" gives "Accept-Language=fr-FR", and a missing
            // parameter gives "Accept-Language=".
            val headers = "Accept-Language=$acceptLanguage"

            fragment = RcuSignInFragment.newInstance(url, headers)

            // Create the fragment
            supportFragmentManager.beginTransaction().add(R.id.fl_fragment_container, fragment!!).commit()
        }

        // Restored fragments keep their original URL arguments and only receive a new presenter.
        fragment.setPresenter(RcuSignInPresenter(fragment, GSUserManager.getInstance()))
    }

    private fun extractWithPseudo(uri: Uri?): Boolean {
        return UriQueryParameterHelper.getBoolQueryParameter(uri, "EXTRA_WITH_PSEUDO", true)
    }

    private fun extractAcceptedLanguage(uri: Uri?): String {
        return UriQueryParameterHelper.getStringQueryParameter(uri, "EXTRA_ACCEPT_LANGUAGE", "")
    }

    private fun extractApiKey(uri: Uri?): String {
        return UriQueryParameterHelper.getStringQueryParameter(uri, "EXTRA_API_KEY", "")
    }
}
