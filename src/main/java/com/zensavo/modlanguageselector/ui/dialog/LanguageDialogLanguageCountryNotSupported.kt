package com.zensavo.modlanguageselector.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.modlanguageselector.ui.R
import com.zensavo.modlanguageselector.ui.interfaces.OnLanguageDialogNotSupportedNavigation
import java.util.Locale

/**
 * <p>
 * Dialog, showing the user his chosen language/country is not supported,
 * 2 choices will be given:
 * <ul>
 * <li>Fallback on a default country that supports this language</li>
 * <li>Keep the unsupported language/country and let the user discover feature-disabled and incoherent system</li>
 * </ul>
 * </p>
 */
class LanguageDialogLanguageCountryNotSupported : DialogFragment() {
    private var callback: OnLanguageDialogNotSupportedNavigation? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires arguments set by newInstance; a dialog created any other way throws here.
        val defaultLocalization = arguments!!.getSerializable(EXTRA_DEFAULT_LOCALIZATION) as Localization
        // The user has to pick one of the two buttons.
        isCancelable = false
        // No cancellation possible, user has to choose
        val locale = Locale(defaultLocalization.lang, defaultLocalization.country)
        // Display names come out in the device's current locale, for example "french" for lang
        // "fr" in an English UI, then capitalised.
        val language = locale.displayLanguage.capitalize()
        val country = locale.displayCountry.capitalize()

        return AlertDialog.Builder(activity!!).setTitle(R.string.languageselector_alert_language_not_supported_title)
            .setMessage(
                getString(
                    R.string.languageselector_alert_language_not_supported_msg, "$language ($country)"
                )
            ).setPositiveButton(
                R.string.languageselector_alert_language_not_supported_switch_language
            ) { _, _ -> callback?.onDialogNotSupportedNavigationDefaultChoiceClicked(defaultLocalization) }.setNegativeButton(
                R.string.languageselector_alert_language_not_supported_continue
            ) { _, _ -> callback?.onDialogNotSupportedNavigationUserChoiceClicked() }
            .setCancelable(false).create()
    }

    /**
     * Call after every creation, including after the fragment is restored.
     */
    fun setCallback(callback: OnLanguageDialogNotSupportedNavigation) {
        this.callback = callback
    }

    companion object {
        const val EXTRA_DEFAULT_LOCALIZATION = "EXTRA_DEFAULT_LOCALIZATION"
        const val TAG = "LanguageCountryNotSupportedDialog"

        /**
         * Method to create a new instance of [LanguageDialogLanguageCountryNotSupported]
         *
         * @param localization localization of the default country for the given language
         * @return instance of [LanguageDialogLanguageCountryNotSupported]
         */
        @JvmStatic
        fun newInstance(localization: Localization): LanguageDialogLanguageCountryNotSupported {
            val languageDialogLanguageCountryNotSupported = LanguageDialogLanguageCountryNotSupported()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_DEFAULT_LOCALIZATION, localization)
            languageDialogLanguageCountryNotSupported.arguments = bundle
            return languageDialogLanguageCountryNotSupported
        }
    }
}
