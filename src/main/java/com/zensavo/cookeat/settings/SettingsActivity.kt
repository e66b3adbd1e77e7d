/*
 * Builds the settings screen and sends each row to its screen through the navigation manager or
 * the user navigator. onCreate picks a mode from the path of the intent data: the legal path shows
 * a LegalFragment, the cookies path shows the cookie detail fragment, and anything else shows the
 * settings list. In the content modes the list is hidden and the fragment is added only on first
 * creation. The account rows are refreshed on every resume and after sign-out, so their visibility
 * follows the sign-in state.
 */
package com.zensavo.cookeat.settings

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zensavo.cookeat.CookeatThemeActivity
import com.zensavo.cookeat.R
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.cookeat.settings.legal.LegalFragment
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.network.interfaces.NetworkAvailabilityListener
import com.zensavo.mod_android_legal.objects.EnumContentType
import com.zensavo.mod_android_legal.presenter.fragments.LegalCookieDetailFragment
import com.zensavo.mod_android_sav.navigation.SavNavigationDictionary
import com.zensavo.modlanguageselector.ui.navigation.LanguagesNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import com.zensavo.moduser.ui.analytics.events.LoginLogoutButtonEvent
import com.zensavo.moduser.ui.navigation.UserNavigationDictionary
import com.zensavo.moduser.ui.navigation.UserNavigator
import org.koin.android.ext.android.get

/**
 * The settings: the user's account (and, signed in, its web pages and the sign out), the language,
 * the appliances, the after-sales service, the app feedback, the legal contents and the cookies.
 * It also shows a legal content ([CookeatNavigationDictionary.LegalPath]) and the cookie choices
 * ([CookeatNavigationDictionary.CookiesPath]) when opened by their paths.
 */
class SettingsActivity : CookeatThemeActivity() {

    /**
     * Resolved from Koin when the activity is constructed, unlike the UserNavigator, which is
     * fetched with get() at each click.
     */
    private val navigationManager: NavigationManager = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val toolbar = findViewById<Toolbar>(R.id.tb_settings)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A null data or a path that matches neither string leads to the settings list.
        val data: Uri? = intent.data
        when (data?.path) {
            // data is non-null in this branch because its path matched; the content type and the
            // title are read from the query of the same uri.
            getString(R.string.legal_path) -> showLegalContent(data!!, savedInstanceState)
            // The cookies mode takes its title from a string resource and reads no query
            // parameters.
            getString(R.string.cookies_path) -> showContent(getString(R.string.common_settings_cookies),
                    savedInstanceState) { LegalCookieDetailFragment.newInstance() }
            else -> showSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the rows match the sign-in state after the user comes back from
        // the sign-in or account screens.
        showAccountRows()
    }

    /**
     * The toolbar up arrow behaves like back and returns to the previous screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                onBackPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    /**
     * Only wires the click listeners; row visibility is left to showAccountRows, which onResume
     * runs after onCreate.
     */
    private fun showSettings() {
        title = getString(R.string.common_settings_title)
        findViewById<View>(R.id.tv_settings_account).setOnClickListener { openAccount() }
        findViewById<View>(R.id.tv_settings_identifiers).setOnClickListener {
            // The user navigator is fetched from Koin on each click.
            get<UserNavigator>().startRcuConnectionIdentifiers(this)
        }
        findViewById<View>(R.id.tv_settings_newsletters).setOnClickListener {
            get<UserNavigator>().startRcuNewsletters(this)
        }
        // Sign-out always goes through a confirmation dialog first.
        findViewById<View>(R.id.tv_settings_logout).setOnClickListener { confirmLogout() }
        findViewById<View>(R.id.tv_settings_language).setOnClickListener {
            navigationManager.goTo(this, LanguagesNavigationDictionary.LanguagesPath.TAG)
        }
        findViewById<View>(R.id.tv_settings_appliances).setOnClickListener {
            navigationManager.goTo(this, CookeatNavigationDictionary.CktApplianceSelectionPath.TAG)
        }
        findViewById<View>(R.id.tv_settings_sav).setOnClickListener {
            navigationManager.goTo(this, SavNavigationDictionary.SavPath.TAG)
        }
        findViewById<View>(R.id.tv_settings_feedback).setOnClickListener {
            navigationManager.goTo(this, CookeatNavigationDictionary.FeedbackPath.TAG)
        }
        // Each of the three legal rows reopens this activity by the legal path, passing its
        // content type and title as parameters.
        findViewById<View>(R.id.tv_settings_terms_of_use).setOnClickListener {
            openLegalContent(EnumContentType.TOU, R.string.common_legal_terms_of_use)
        }
        findViewById<View>(R.id.tv_settings_legal_notices).setOnClickListener {
            openLegalContent(EnumContentType.LEGAL_NOTICES, R.string.common_legal_notices)
        }
        findViewById<View>(R.id.tv_settings_personal_data).setOnClickListener {
            openLegalContent(EnumContentType.PERSONAL_DATA, R.string.common_legal_personal_data)
        }
        findViewById<View>(R.id.tv_settings_cookies).setOnClickListener {
            // Cookies also reopen this activity, by the cookies path, which leads to the cookie
            // detail mode.
            navigationManager.goTo(this, CookeatNavigationDictionary.CookiesPath.TAG)
        }
    }

    /**
     * A signed in user gets the web personal information page in RCU mode, the account screen in the
     * other mode; the others the sign in.
     */
    private fun openAccount() {
        val userNavigator = get<UserNavigator>()
        val userManager = GSUserManager.getInstance()
        // The checks run in this order: RCU mode applies only to a signed-in user, so a signed-in
        // user outside RCU mode falls through to the user info screen.
        if (userManager.isUserAuthenticated && userManager.moduleConfiguration.isRcuMode) {
            userNavigator.startRcuPersonalInformation(this)
        } else if (userManager.isUserAuthenticated) {
            navigationManager.goTo(this, UserNavigationDictionary.UserInfoPath.TAG)
        } else {
            // A signed-out user gets the sign-in flow, and the listener shows a long toast when no
            // connection is available.
            userNavigator.startRcuSignInActivity(this, true,
                    getString(R.string.common_settings_loginsignup_title),
                    NetworkAvailabilityListener {
                        Toast.makeText(this, R.string.user_network_no_connection_alert_message, Toast.LENGTH_LONG).show()
                    })
        }
    }

    /** The account's web pages (RCU mode) and the sign out are shown to a signed in user only. */
    private fun showAccountRows() {
        val userManager = GSUserManager.getInstance()
        val signedIn = userManager.isUserAuthenticated
        // For example, signed in with RCU mode shows all three rows, signed in without RCU mode
        // shows only sign-out, and signed out hides all three.
        val rcuPages = if (signedIn && userManager.moduleConfiguration.isRcuMode) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_settings_identifiers).visibility = rcuPages
        findViewById<View>(R.id.tv_settings_newsletters).visibility = rcuPages
        findViewById<View>(R.id.tv_settings_logout).visibility = if (signedIn) View.VISIBLE else View.GONE
    }

    private fun confirmLogout() {
        val userManager = GSUserManager.getInstance()
        // The tap is collected before the dialog, so this event is sent even when the user
        // cancels; confirming sends a second event.
        userManager.eventCollector.collectEvent(LoginLogoutButtonEvent(LoginLogoutButtonEvent.Action.ACTION_LOGOUT))
        AlertDialog.Builder(this)
                .setMessage(R.string.common_settings_logout_confirmation)
                .setPositiveButton(R.string.user_account_disconnection) { _, _ ->
                    userManager.eventCollector.collectEvent(
                            LoginLogoutButtonEvent(LoginLogoutButtonEvent.Action.ACTION_LOGOUT_CONFIRMATION))
                    userManager.logout(object : GSUserManager.UserCallback {
                        // Both outcomes refresh the rows from the user manager's state.
                        override fun onSuccess() = showAccountRows()

                        // a failed request signs the user out on this device all the same
                        override fun onError(userError: UserError, dcpErrorCode: Int) = showAccountRows()
                    })
                }
                .setNegativeButton(R.string.common_settings_logout_cancel, null)
                .show()
    }

    private fun openLegalContent(contentType: EnumContentType, titleResId: Int) {
        // The type is sent as its toString text and the title as already resolved text;
        // showLegalContent reads both back under the same keys.
        navigationManager.goTo(this, CookeatNavigationDictionary.LegalPath.TAG,
                NavigationParameter(CookeatNavigationDictionary.LegalPath.EXTRA_CONTENT_TYPE, contentType.toString()),
                NavigationParameter(CookeatNavigationDictionary.LegalPath.EXTRA_TITLE, getString(titleResId)))
    }

    /**
     * The content type comes as its name ("TOU", "LEGAL_NOTICES"...); the terms of use when it is
     * missing or unknown.
     */
    private fun showLegalContent(data: Uri, savedInstanceState: Bundle?) {
        val typeName = UriQueryParameterHelper.getStringQueryParameter(data,
                CookeatNavigationDictionary.LegalPath.EXTRA_CONTENT_TYPE, null)
        // Uses toString on both sides, like openLegalContent, so a type sent from here always
        // finds its value again.
        val contentType = EnumContentType.values().firstOrNull { it.toString() == typeName } ?: EnumContentType.TOU
        // A missing title falls back to the settings title.
        val title = UriQueryParameterHelper.getStringQueryParameter(data,
                CookeatNavigationDictionary.LegalPath.EXTRA_TITLE, getString(R.string.common_settings_title))
        showContent(title, savedInstanceState) { LegalFragment.newInstance(contentType) }
    }

    /**
     * The fragment comes from a factory so that it is built only when needed; after recreation the
     * fragment manager keeps the earlier one, so none is added.
     */
    private fun showContent(contentTitle: String, savedInstanceState: Bundle?, fragment: () -> Fragment) {
        title = contentTitle
        // Hides the settings list, leaving only the content container visible.
        findViewById<View>(R.id.sv_settings_list).visibility = View.GONE
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_settings_content, fragment())
                    .commit()
        }
    }
}
