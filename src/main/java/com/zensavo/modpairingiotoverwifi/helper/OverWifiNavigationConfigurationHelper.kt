package com.zensavo.modpairingiotoverwifi.helper

import android.os.Build
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys

class OverWifiNavigationConfigurationHelper {

    /**
     * Method used to generate a default navigation configuration for the `Over Wifi` flow.
     * This configuration will manage different steps : choose_name, place_product,
     * check_connectivity, hotspot_activation, hotspot_connection, select_wifi,
     * appliance_connection, congratulations.
     *
     * @return The default navigation configuration for the `Over Wifi` flow.
     */
    fun getDefaultNavigationConfiguration(): NavigationConfiguration {
        // Each page is registered under its PageKeys key; the error pages' nextPageKey values must
        // match these keys. The order of addPage calls follows the order of the flow's steps.
        return NavigationConfiguration.Builder(R.xml.nav_graph_over_wifi)
            .addPage(PageKeys.CHOOSE_NAME.key, getChooseNamePageConfiguration())
            .addPage(PageKeys.PLACE_PRODUCT.key, getPlaceProductPageConfiguration())
            .addPage(PageKeys.CHECK_CONNECTIVITY.key, getCheckConnectivityPageConfiguration())
            .addPage(PageKeys.HOTSPOT_ACTIVATION.key, getHotspotActivationPageConfiguration())
            .addPage(PageKeys.HOTSPOT_CONNECTION.key, getHotspotConnectionPageConfiguration())
            .addPage(PageKeys.SELECT_WIFI.key, getSelectWifiPageConfiguration())
            .addPage(PageKeys.APPLIANCE_CONNECTION.key, getApplianceConnectionPageConfiguration())
            .addPage(PageKeys.CONGRATULATIONS.key, getCongratulationsPageConfiguration())
            .build()
    }

    /**
     * Method to generate the page configuration for the name selection step.
     *
     * @return The page configuration for the name selection step
     */
    fun getChooseNamePageConfiguration(): PageConfiguration {
        // First step of the flow and not backable, since isBackable is left at its default of
        // false.
        return generatePageConfiguration(
            R.id.goToChooseNameFragment,
            R.string.pairingiot_overwifi_choosename_title,
            R.string.pairingiot_overwifi_choosename_instructions,
            isMainStep = true
        )
    }

    /**
     * Method to generate the page configuration for the product placement step.
     *
     * @return The page configuration for the product placement step
     */
    fun getPlaceProductPageConfiguration(): PageConfiguration {
        return generatePageConfiguration(
            R.id.goToPlaceProductFragment,
            R.string.pairingiot_overwifi_placeproduct_title,
            R.string.pairingiot_overwifi_placeproduct_instructions,
            isBackable = true,
            isMainStep = true
        )
    }

    /**
     * Method to generate the page configuration for the network switch check step.
     *
     * @return The page configuration for the network connection check step
     */
    fun getCheckConnectivityPageConfiguration(): PageConfiguration {
        // Devices below Android 6.0 (Marshmallow, API 23) get a different instructions string; the
        // title and help link stay the same.
        return generatePageConfiguration(
            R.id.goToCheckConnectivityFragment,
            R.string.pairingiot_overwifi_checkconnectivity_title_android,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                R.string.pairingiot_overwifi_checkconnectivity_instructions_lower_marshmallow_android
            else
                R.string.pairingiot_overwifi_checkconnectivity_instructions_android,
            isBackable = true,
            isMainStep = true,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_checkconnectivity_help_link_android,
                HelpTypeContent.CHECK_CONNECTIVITY
            )
        )
    }

    /**
     * Method to generate the page configuration for the hotspot step.
     *
     * @return The page configuration for the hotspot step
     */
    fun getHotspotActivationPageConfiguration(): PageConfiguration {
        return generatePageConfiguration(
            R.id.goToHotspotActivationFragment,
            R.string.pairingiot_overwifi_hotspotactivation_title,
            R.string.pairingiot_overwifi_hotspotactivation_instructions,
            isBackable = true,
            isMainStep = true,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_hotspotactivation_help_link,
                HelpTypeContent.HOTSPOT_ACTIVATION
            )
        )
    }

    /**
     * Method to generate the page configuration for the hotspot connection step.
     *
     * @return The page configuration for the hotspot connection step
     */
    fun getHotspotConnectionPageConfiguration(): PageConfiguration {
        // No instruction text, no back flag and not a main step, unlike the pages around it; the
        // action id is a direct transition from the hotspot activation fragment instead of a
        // global goTo action.
        return generatePageConfiguration(
            R.id.action_hotspotActivationFragment_to_hotspotConnectionFragment,
            R.string.pairingiot_overwifi_hotspotconnection_title,
            errorPagesConfiguration = mapOf(
                ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key to
                        getHotspotConnectionErrorPageConfiguration(R.id.action_hotspotConnectionFragment_to_hotspotConnectionErrorFragment)
            )
        )
    }

    /**
     * Method to generate the page configuration for the wifi selection step.
     *
     * @return The page configuration for the wifi selection step
     */
    fun getSelectWifiPageConfiguration(): PageConfiguration {
        // Two error keys are kept apart because the failure can happen from either the wifi
        // selection fragment or the wifi list fragment, each with its own action to the same error
        // destination.
        return generatePageConfiguration(
            R.id.goToSelectWifiFragment,
            R.string.pairingiot_overwifi_selectwifi_title,
            R.string.pairingiot_overwifi_selectwifi_instructions,
            isMainStep = true,
            errorPagesConfiguration = mapOf(
                ErrorPageKeys.SELECT_WIFI_CONNECTION_ERROR.key to
                        getHotspotConnectionErrorPageConfiguration(R.id.action_selectWifiFragment_to_hotspotConnectionErrorFragment),
                ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key to
                        getHotspotConnectionErrorPageConfiguration(R.id.action_selectWifiListFragment_to_hotspotConnectionErrorFragment)
            )
        )
    }

    /**
     * Method to generate the page configuration for the appliance connection step.
     *
     * @return The page configuration for the appliance connection step
     */
    fun getApplianceConnectionPageConfiguration(): PageConfiguration {
        // Built with the PageConfiguration constructor directly rather than
        // generatePageConfiguration, so this page gets no title, instruction or back flag in its
        // parameters and is left with the constructor's other defaults.
        return PageConfiguration(
            R.id.goToApplianceConnectionFragment,
            errorPagesConfiguration = mapOf(
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key
                        to getApplianceConnectionErrorWifiPageConfiguration(),
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET.key
                        to getApplianceConnectionErrorInternetPageConfiguration(),
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key
                        to getApplianceConnectionErrorIotPageConfiguration(),
                ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_THREE_TIMES.key
                        to getApplianceConnectionErrorThreeTimesPageConfiguration()
            )
        )
    }

    /**
     * Method to generate the page configuration for the hotspot connection error step
     *
     * @return The page configuration for the hotspot connection error step
     */
    private fun getHotspotConnectionErrorPageConfiguration(actionId: Int): PageConfiguration {
        // The action id is a parameter because one hotspot error content is shared by three entry
        // points: the hotspot connection page and both wifi selection screens. All of them lead
        // back to HOTSPOT_ACTIVATION.
        return generateErrorPageConfiguration(
            actionId,
            R.string.pairingiot_overwifi_hotspotconnection_error_title,
            R.string.pairingiot_overwifi_hotspotconnection_error_instructions,
            PageKeys.HOTSPOT_ACTIVATION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_hotspotconnection_error_help_link,
                HelpTypeContent.HOTSPOT_CONNECTION_WIFI_ERROR
            )
        )
    }

    /**
     * Method to generate the page configuration for the appliance connection wifi password error
     * step.
     *
     * @return The page configuration for the appliance connection wifi password error step
     */
    private fun getApplianceConnectionErrorWifiPageConfiguration(): PageConfiguration {
        return generateErrorPageConfiguration(
            R.id.action_applianceConnectionFragment_to_applianceConnectionErrorWifiFragment,
            R.string.pairingiot_overwifi_applianceconnection_error_wifi_title,
            R.string.pairingiot_overwifi_applianceconnection_error_wifi_instructions,
            PageKeys.HOTSPOT_ACTIVATION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_applianceconnection_error_wifi_help_link,
                HelpTypeContent.APPLIANCE_CONNECTION_ERROR
            )
        )
    }

    /**
     * Method which generates the page configuration for the appliance connection internet error
     * step.
     *
     * @return The page configuration for the appliance connection internet error step
     */
    private fun getApplianceConnectionErrorInternetPageConfiguration(): PageConfiguration {
        // The internet error sends the user back to wifi selection, while the wifi password and
        // IoT errors restart from hotspot activation.
        return generateErrorPageConfiguration(
            R.id.action_applianceConnectionFragment_to_applianceConnectionErrorInternetFragment,
            R.string.pairingiot_overwifi_applianceconnection_error_internet_title,
            R.string.pairingiot_overwifi_applianceconnection_error_internet_instructions,
            PageKeys.SELECT_WIFI.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_applianceconnection_error_internet_help_link,
                HelpTypeContent.APPLIANCE_CONNECTION_ERROR
            )

        )
    }

    /**
     * Method to generate the page configuration for the appliance connection IoT error step.
     *
     * @return The page configuration for the appliance connection IoT error step
     */
    private fun getApplianceConnectionErrorIotPageConfiguration(): PageConfiguration {
        return generateErrorPageConfiguration(
            R.id.action_applianceConnectionFragment_to_applianceConnectionErrorIotFragment,
            R.string.pairingiot_overwifi_applianceconnection_error_iot_title,
            R.string.pairingiot_overwifi_applianceconnection_error_iot_instructions,
            PageKeys.HOTSPOT_ACTIVATION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_applianceconnection_error_iot_help_link,
                HelpTypeContent.APPLIANCE_CONNECTION_ERROR
            )
        )
    }

    /**
     * Method which generate the page configuration for the appliance connection after three time
     * error step.
     *
     * @return The page configuration for the appliance connection after three time error step
     */
    private fun getApplianceConnectionErrorThreeTimesPageConfiguration(): PageConfiguration {
        // This page reuses the IoT error action, so both the IoT error and the three-times error
        // open the same destination and differ only by title, instructions, next page and help
        // content. Its next page is APPLIANCE_CONNECTION itself, unlike the other appliance errors
        // which restart earlier in the flow.
        return generateErrorPageConfiguration(
            R.id.action_applianceConnectionFragment_to_applianceConnectionErrorIotFragment,
            R.string.pairingiot_overwifi_applianceconnection_error_three_times_title,
            R.string.pairingiot_overwifi_applianceconnection_error_three_times_instructions,
            PageKeys.APPLIANCE_CONNECTION.key,
            helpLink = HelpLink(
                R.string.pairingiot_overwifi_applianceconnection_error_three_times_help_link,
                HelpTypeContent.APPLIANCE_CONNECTION_ERROR_AFTER_SALES
            )
        )
    }

    /**
     * Method to generate the page configuration for the congratulation's step.
     *
     * @return The page configuration for the congratulation's step
     */
    fun getCongratulationsPageConfiguration(): PageConfiguration {
        // The action starts from the appliance connection fragment, so this page is reached from
        // that step rather than by a global action.
        return generatePageConfiguration(
            R.id.action_applianceConnectionFragment_to_congratulationsFragment,
            R.string.pairingiot_generic_congratulations_title,
            R.string.pairingiot_generic_congratulations_instructions,
            isMainStep = true
        )
    }

    /**
     * Method used to generate the configuration of a page. This method is used in this class to
     * generate the page configuration of appliance's main steps and error steps.
     *
     * @param actionId The action used to access the page associated to the page configuration.
     * @param titleResId The title to display when the page is displayed.
     * @param instructionResId The instruction to display when the page is displayed
     * @param isBackable A boolean value to indicate if the back action is allowed when the new page is
     * displayed.
     * @param nextPageKey The associated key of the page to display when the navigation is finished.
     * @param isMainStep A boolean value to indicate if the new page is a main step (or an error page).
     * @param errorPagesConfiguration The map of all possible error pages.
     * @param helpLink The help link related to the page.
     * @param additionalBundle The additional bundle to adjust result bundle configuration.
     *
     * @return The created page configuration.
     */
    fun generatePageConfiguration(
        @IdRes actionId: Int,
        @StringRes titleResId: Int,
        @StringRes instructionResId: Int? = null,
        isBackable: Boolean = false,
        nextPageKey: String? = null,
        isMainStep: Boolean = false,
        errorPagesConfiguration: Map<String, PageConfiguration> = emptyMap(),
        helpLink: HelpLink? = null,
        additionalBundle: Bundle = bundleOf()
    ): PageConfiguration {
        // The same isBackable value goes both to the PageConfiguration and into the parameters
        // bundle, so the two always agree for pages built here.
        return PageConfiguration(
            actionId,
            isMainStep = isMainStep,
            isBackable = isBackable,
            nextPageKey = nextPageKey,
            errorPagesConfiguration = errorPagesConfiguration,
            helpLink = helpLink,
            parameters = generateBundle(
                titleResId,
                instructionResId,
                helpLink?.textResourceId,
                isBackable,
                additionalBundle
            )
        )
    }

    /**
     * Method used to generate the configuration of an error page. This method is used in this class to
     * generate the configuration of all available error pages.
     *
     * @param actionId The action used to access the page associated to the page configuration.
     * @param titleResId The title to display when the page is displayed.
     * @param instructionResId The instruction to display when the page is displayed.
     * @param nextPageKey The associated key of the page to display when the navigation is finished.
     * @param helpLink The help link related to the page.
     * @param additionalBundle The additional bundle to adjust result bundle configuration.
     *
     * @return The created page configuration.
     */
    private fun generateErrorPageConfiguration(
        @IdRes actionId: Int,
        @StringRes titleResId: Int,
        @StringRes instructionResId: Int,
        nextPageKey: String,
        helpLink: HelpLink? = null,
        additionalBundle: Bundle = bundleOf()
    ): PageConfiguration {
        // Error pages never pass isMainStep or isBackable, so they always get the defaults: not a
        // main step and not backable. Unlike main steps, each one names the page key to go to
        // next.
        return generatePageConfiguration(
            actionId,
            titleResId,
            instructionResId,
            nextPageKey = nextPageKey,
            helpLink = helpLink,
            additionalBundle = additionalBundle
        )
    }

    /**
     * Method which generate the bundle associated to the page when it is created.
     *
     * @param titleResId The title to display when the page is displayed.
     * @param instructionResId The instruction to display when the page is displayed.
     * @param helpTitleResId The help title to display on the help screen.
     * @param isBackable A boolean value to indicate if the back action is allowed when the new page is
     * displayed.
     * @param additionalBundle The additional bundle to adjust result bundle configuration.
     *
     * @return The generated bundle.
     */
    private fun generateBundle(
        @StringRes titleResId: Int,
        @StringRes instructionResId: Int?,
        @StringRes helpTitleResId: Int?,
        isBackable: Boolean,
        additionalBundle: Bundle
    ): Bundle {
        // The caller's bundle is filled in place and returned, not copied, so a bundle passed in
        // as additionalBundle ends up holding these keys. The fixed keys are written after
        // anything the caller put in, so "title", "instruction", "help_title" and "is_backable" in
        // additionalBundle are always overwritten.
        additionalBundle.apply {
            putInt("title", titleResId)
            // "instruction" is only written when an instruction id is given, so a page built
            // without one (the hotspot connection page) has no such key rather than a zero id.
            instructionResId?.let { putInt("instruction", it) }
            // The help title comes from the help link's text resource, so "help_title" exists
            // exactly when the page has a help link.
            helpTitleResId?.let { putInt("help_title", it) }
            putBoolean("is_backable", isBackable)
        }

        return additionalBundle
    }
}
