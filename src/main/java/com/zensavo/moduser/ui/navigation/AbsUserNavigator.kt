/*
 * Base navigator that opens user-account screens through NavigationManager using path tags from
 * UserNavigationDictionary. initNavigator sets the app scheme and host from string resources and
 * adds the dictionary whose tags the other methods pass to goTo. The RCU sign-in routes check
 * connectivity only when a listener is supplied, then build their extras from the lazily resolved
 * user manager. The success and fail routes read the module configuration and just finish the
 * activity when no redirection path is set. The identifiers, personal-information and newsletter
 * screens each pass a localized title plus the keyboard-customization flag.
 */
package com.zensavo.moduser.ui.navigation

import android.app.Activity
import android.content.Context

import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.network.helper.NetworkHelper
import com.zensavo.mod.user.network.interfaces.NetworkAvailabilityListener
import com.zensavo.modcore.extension.toCountryFormat
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.ui.R

import kotlin.Lazy

abstract class AbsUserNavigator(
    private val navigationManager: NavigationManager,
    private val userManager: Lazy<GSUserManager>,
) : UserNavigator {

    override fun initNavigator(context: Context) {
        NavigationManager.init(context.getString(R.string.app_scheme), context.getString(R.string.app_host))
        navigationManager.addNavigationDictionary(UserNavigationDictionary(context))
    }

    override fun startSignInActivity(activity: Activity) {
        navigationManager.goTo(activity, UserNavigationDictionary.SignInPath.TAG)
    }

    override fun startSignUpActivity(activity: Activity) {
        navigationManager.goTo(activity, UserNavigationDictionary.SignUpPath.TAG)
    }

    override fun startRcuSignInActivity(
        activity: Activity,
        withPseudo: Boolean,
        title: String,
        networkAvailabilityListener: NetworkAvailabilityListener?
    ) {
        // A null listener skips the connectivity check, so navigation proceeds even offline; with
        // a listener, an offline device gets onNetworkNotAvailable and nothing is opened.
        if (networkAvailabilityListener != null && !NetworkHelper.isNetworkAvailable(activity)) {
            networkAvailabilityListener.onNetworkNotAvailable()
            return
        }

        navigationManager.goTo(
            activity,
            UserNavigationDictionary.RcuSignInPath.TAG,
            *buildSignInParameters(
                apiKey = userManager.value.apiKey,
                lang = userManager.value.lang,
                country = userManager.value.market.toCountryFormat(),
                withPseudo = withPseudo,
                title = title,
            )
        )
    }

    override fun startRcuSignInActivityForResult(
        activity: Activity,
        withPseudo: Boolean,
        title: String,
        requestCode: Int,
        networkAvailabilityListener: NetworkAvailabilityListener?
    ) {
        // Same offline guard as startRcuSignInActivity; requestCode is handed to goToForResult
        // together with the same five extras.
        if (networkAvailabilityListener != null && !NetworkHelper.isNetworkAvailable(activity)) {
            networkAvailabilityListener.onNetworkNotAvailable()
            return
        }

        navigationManager.goToForResult(
            activity,
            UserNavigationDictionary.RcuSignInPath.TAG,
            requestCode,
            *buildSignInParameters(
                apiKey = userManager.value.apiKey,
                lang = userManager.value.lang,
                country = userManager.value.market.toCountryFormat(),
                withPseudo = withPseudo,
                title = title,
            )
        )
    }

    private fun buildSignInParameters(
        apiKey : String,
        lang: String ,
        country: String,
        withPseudo : Boolean,
        title: String
    ): Array<NavigationParameter> {
        // The language extra joins lang and the formatted market with a hyphen, e.g. lang "fr" and
        // country "FR" give "fr-FR"; the array is spread into goTo as varargs in this order.
        return arrayOf(
            NavigationParameter("EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION", true),
            NavigationParameter("EXTRA_API_KEY", apiKey),
            NavigationParameter("EXTRA_ACCEPT_LANGUAGE", "$lang-$country"),
            NavigationParameter("EXTRA_WITH_PSEUDO", withPseudo),
            NavigationParameter("EXTRA_TITLE", title)
        )
    }

    override fun startRcuSignInSuccessActivity(activity: Activity) {
        // Uses GSUserManager.getInstance() directly instead of the injected lazy manager; a null
        // success redirection path closes the current activity rather than navigating.
        val user = GSUserManager.getInstance()
        if (user.moduleConfiguration.successfulRegistrationRedirectionPath == null) {
            activity.finish()
        } else {
            navigationManager.goTo(activity, UserNavigationDictionary.RcuAuthenticationSuccessPath.TAG,
                NavigationParameter("EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION", true))
        }
    }

    override fun startRcuSignInFailActivity(activity: Activity, errorCode: String) {
        val user = GSUserManager.getInstance()
        // Without a fail redirection path the error code is dropped and the activity closes;
        // otherwise errorCode travels as EXTRA_ERROR_CODE.
        if (user.moduleConfiguration.failRegistrationRedirectionPath == null) {
            activity.finish()
        } else {
            navigationManager.goTo(activity, UserNavigationDictionary.RcuAuthenticationFailPath.TAG,
                NavigationParameter("EXTRA_ERROR_CODE", errorCode),
                NavigationParameter("EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION", true))
        }
    }

    override fun startRcuConnectionIdentifiers(activity: Activity) {
        // The title is resolved from the activity's resources, so it follows that activity's
        // locale; the list is turned into an array only to spread it into goTo.
        val extra = ArrayList<NavigationParameter>()
        extra.add(NavigationParameter("EXTRA_TITLE",
            activity.getString(R.string.user_identifiers_title_android)))
        extra.add(NavigationParameter("EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION", true))

        navigationManager.goTo(activity, UserNavigationDictionary.RcuConnectionIdentifiersPath.TAG, *extra.toTypedArray())
    }

    override fun startRcuPersonalInformation(activity: Activity) {
        // Same extras shape as startRcuConnectionIdentifiers, differing only in the title resource
        // and the target path.
        val extra = ArrayList<NavigationParameter>()
        extra.add(NavigationParameter("EXTRA_TITLE",
            activity.getString(R.string.user_personal_info_title_android)))
        extra.add(NavigationParameter("EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION", true))

        navigationManager.goTo(activity, UserNavigationDictionary.RcuPersonalInformationPath.TAG, *extra.toTypedArray())

    }

    override fun startRcuNewsletters(activity: Activity) {
        // Same pattern again: title resource plus keyboard flag, sent to the newsletters path.
        val extra = ArrayList<NavigationParameter>()
        extra.add(NavigationParameter("EXTRA_TITLE",
            activity.getString(R.string.user_newsletters_title_android)))
        extra.add(NavigationParameter("EXTRA_DISABLE_KEYBOARD_CUSTOMIZATION", true))

        navigationManager.goTo(activity, UserNavigationDictionary.RcuNewslettersPath.TAG, *extra.toTypedArray())
    }
}
