package com.zensavo.modpairingiotwithwebview.helper

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.ErrorPageKeys
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.PageKeys

/**
 * Helper class to help for building the [NavigationConfiguration] used to decide which page should be displayed next.
 */
class WithWebViewNavigationConfigurationHelper {

    /**
     * Generate and return the default [NavigationConfiguration]
     * @return the generated [NavigationConfiguration]
     */
    fun getDefaultNavigationConfiguration(): NavigationConfiguration {
        // Each page is registered under its PageKeys key; the error page configuration refers to
        // these keys through nextPageKey, so they must stay in sync.
        return NavigationConfiguration.Builder(R.xml.nav_graph_with_webview)
            .addPage(PageKeys.FIND_PAIRING_CODE.key, getFindPairingCodePageConfiguration())
            .addPage(PageKeys.ASK_PAIRING_CODE.key, getAskPairingCodeConfiguration())
            .addPage(PageKeys.PAIRING.key, getPairAccountWithApplianceConfiguration())
            .addPage(
                PageKeys.PAIRING_SUCCESS.key,
                getPairAccountWithApplianceSuccessConfiguration()
            )
            .build()
    }

    /**
     * Generate the [PageConfiguration] for the FindPairingCodeFragment
     *
     * @return the [PageConfiguration] for the FindPairingCodeFragment
     */
    private fun getFindPairingCodePageConfiguration(): PageConfiguration {

        // This is the only page given a help link, so it is the only page whose bundle carries
        // "help_title".
        return generatePageConfiguration(
            actionId = R.id.action_global_findPairingCodeFragment,
            instructionResId = R.string.pairingiot_screenfull_pairingcode_instructions,
            helpLink = HelpLink(
                textResourceId = R.string.pairingiot_screenfull_pairingcode_help_link,
                typeContent = HelpTypeContent.FIND_PAIRING_CODE
            )
        )
    }

    /**
     * Generate the [PageConfiguration] for the AskPairingCodeFragment
     *
     * @return the [PageConfiguration] for the AskPairingCodeFragment
     */
    private fun getAskPairingCodeConfiguration(): PageConfiguration {
        // No instruction is set, so this page's bundle holds only the title and is_backable.
        return generatePageConfiguration(
            actionId = R.id.action_global_askPairingCode
        )
    }

    /**
     * Generate the [PageConfiguration] for the PairAccountWithApplianceFragment
     *
     * @return the [PageConfiguration] for the PairAccountWithApplianceFragment
     */
    private fun getPairAccountWithApplianceConfiguration(): PageConfiguration {
        // On a pairing failure the error page sends the user back to the pairing code entry page
        // rather than retrying the pairing directly.
        return generatePageConfiguration(
            actionId = R.id.action_askPairingCodeFragment_to_pairingFragment,
            errorPagesConfiguration = mapOf(
                ErrorPageKeys.PAIRING_ERROR.key to generateErrorPageConfiguration(
                    actionId = R.id.action_pairingFragment_to_pairingErrorFragment,
                    instructionResId = R.string.pairingiot_screenfull_pairing_error_instruction,
                    nextPageKey = PageKeys.ASK_PAIRING_CODE.key
                )
            )
        )
    }

    /**
     * Generate the [PageConfiguration] for the PairAccountWithApplianceSuccessFragment
     *
     * @return the [PageConfiguration] for the SuccessFragment of PairAccountWithApplianceFragment
     */
    private fun getPairAccountWithApplianceSuccessConfiguration(): PageConfiguration {
        return generatePageConfiguration(
            actionId = R.id.action_pairingFragment_to_pairingSuccessFragment,
            instructionResId = R.string.pairingiot_generic_congratulations_instructions
        )
    }

    /**
     * Create a [PageConfiguration] with specified parameter (for a classic page)
     *
     * @param actionId - the id of the [PageConfiguration.data] to navigate to the next page
     * @param instructionResId - the resourceId of the instruction
     * @param isBackable - the boolean to set the [PageConfiguration.isBackable] value
     * @param nextPageKey - the nextPageKey if set
     * @param errorPagesConfiguration - if set, the collection of the error page associated
     * @param helpLink - the helpLink to provide
     * @param additionalBundle - extra data necessary for parameterization purpose
     * @return the created [PageConfiguration]
     */
    private fun generatePageConfiguration(
        @IdRes actionId: Int,
        @StringRes instructionResId: Int? = null,
        isBackable: Boolean = false,
        nextPageKey: String? = null,
        errorPagesConfiguration: Map<String, PageConfiguration> = mapOf(),
        helpLink: HelpLink? = null,
        additionalBundle: Bundle = bundleOf()
    ): PageConfiguration {

        // The instruction bundle mirrors isBackable and the help link text so the page can read
        // them without the PageConfiguration itself.
        return PageConfiguration(
            navigationActionId = actionId,
            isMainStep = false,
            isBackable = isBackable,
            nextPageKey = nextPageKey,
            previousPageKey = null,
            errorPagesConfiguration = errorPagesConfiguration,
            helpLink = helpLink,
            parameters = generateBundle(
                instructionResId = instructionResId,
                helpTitleResId = helpLink?.textResourceId,
                isBackable = isBackable,
                additionalBundle = additionalBundle
            )
        )
    }

    /**
     * Create a [PageConfiguration] with specified parameter (for an error page)
     *
     * @param actionId - the id of the [PageConfiguration.data] to navigate to the next page
     * @param instructionResId - the resourceId of the instruction
     * @param nextPageKey - the nextPageKey
     * @param helpLink - the helpLink to provide
     * @param additionalBundle - extra data necessary for parameterization purpose
     * @return the created [PageConfiguration]
     */
    private fun generateErrorPageConfiguration(
        @IdRes actionId: Int,
        @StringRes instructionResId: Int,
        nextPageKey: String,
        helpLink: HelpLink? = null,
        additionalBundle: Bundle = bundleOf()
    ): PageConfiguration {
        // Error pages are never backable and must name the page to return to through nextPageKey.
        return generatePageConfiguration(
            actionId = actionId,
            instructionResId = instructionResId,
            isBackable = false,
            nextPageKey = nextPageKey,
            helpLink = helpLink,
            additionalBundle = additionalBundle
        )
    }

    /**
     * Function to generate the bundle of a page according to all
     * specified parameters
     *
     * @param instructionResId - the resourceId of the instruction
     * @param helpTitleResId - the helpTitleResId if present
     * @param isBackable - should the page be backable
     * @param additionalBundle - extra data necessary for parameterization purpose
     * @return the [Bundle] created
     */
    private fun generateBundle(
        @StringRes instructionResId: Int?,
        @StringRes helpTitleResId: Int?,
        isBackable: Boolean,
        additionalBundle: Bundle
    ): Bundle {
        // The caller's bundle is mutated in place and returned, so keys "title", "instruction",
        // "help_title" and "is_backable" overwrite any same-named entries passed in
        // additionalBundle.
        additionalBundle.apply {
            putInt("title", R.string.pairingiot_screenfull_flow_title)
            // Instruction and help title are written only when present, so readers of the bundle
            // must treat those keys as optional; the title and is_backable keys are always set.
            instructionResId?.let {
                putInt("instruction", it)
            }
            helpTitleResId?.let {
                putInt("help_title", it)
            }
            putBoolean("is_backable", isBackable)
        }
        return additionalBundle
    }

}
