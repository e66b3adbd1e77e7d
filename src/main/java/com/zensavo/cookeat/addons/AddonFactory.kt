/*
 * Builds the addon that matches an appliance's domain code at startup. A raw code is first turned
 * into an AddonDomain with fromString. createStartupAddon then picks the matching addon class,
 * handing it the appliance and no recipe. Codes with no dedicated addon end in a DefaultAddon. The
 * IoT appliance and pairing services come from Koin, and only the companion and Cookeo addons
 * receive them.
 */
package com.zensavo.cookeat.addons

import android.content.Context
import com.zensavo.cookeat.addons.actifry.dashboard.ActifryAddon
import com.zensavo.cookeat.addons.cakefactory.dashboard.CakeFactoryAddon
import com.zensavo.cookeat.addons.companion.CompanionAddon
import com.zensavo.cookeat.addons.cookeo.dashboard.CookeoAddon
import com.zensavo.cookeat.addons.cookingconnect.dashboard.CopAddon
import com.zensavo.cookeat.addons.iot.service.IotApplianceService
import com.zensavo.cookeat.addons.iot.service.IotPairingService
import com.zensavo.cookeat.addons.optigrill.dashboard.OptiGrillAddon
import com.zensavo.cookeat.addons.snt.dashboard.SnTAddon
import com.zensavo.cookeat.addons.steamup.SteamUpAddon
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance
import com.zensavo.modrecipes.ui.recipe.sbs.addon.DefaultAddon
import org.koin.core.KoinComponent
import org.koin.core.inject

object AddonFactory : KoinComponent {

    /**
     * Each entry pairs an addon with the domain code that identifies its appliance family.
     */
    enum class AddonDomain constructor(val domain: String) {
        ACTIFRY_ADDON_DOMAIN("PRO_ACT"),
        COOKEO_ADDON_DOMAIN("PRO_COO"),
        COMPANION_ADDON_DOMAIN("PRO_COM"),
        SNT_ADDON_DOMAIN("PRO_AUT"),
        COOKING_CONNECT_DOMAIN("PRO_COP"),
        CAKE_FACTORY_ADDON_DOMAIN("PRO_CAK"),
        OPTIGRILL_ADDON_DOMAIN("PRO_OPG"),
        STEAM_UP_ADDON_DOMAIN("PRO_STE"),
        DEFAULT_DOMAIN("");

        companion object {
            @JvmStatic
            fun fromString(value: String): AddonDomain {
                return values().firstOrNull{
                    it.domain == value
                } ?: DEFAULT_DOMAIN
            }
        }
    }

    /**
     * Koin's inject is lazy, so these resolve on first use; a Koin module providing both must be
     * started before a companion or Cookeo addon is built.
     */
    private val iotApplianceService : IotApplianceService by inject()
    private val iotPairingService: IotPairingService by inject()

    @JvmStatic
    fun createStartupAddon(context: Context, addonDomain: AddonDomain, addonAppliance: AddonAppliance): AbsAddon {
        // Every branch passes null for the recipe; DEFAULT_DOMAIN reaches else and gets a
        // DefaultAddon, which is given neither the context nor the appliance.
        return when (addonDomain) {
            AddonDomain.COMPANION_ADDON_DOMAIN -> CompanionAddon(context = context, addonAppliance = addonAppliance, recipe = null, iotApplianceService = iotApplianceService, iotPairingService = iotPairingService)
            AddonDomain.COOKEO_ADDON_DOMAIN -> CookeoAddon(addonAppliance, null, iotApplianceService, iotPairingService)
            AddonDomain.ACTIFRY_ADDON_DOMAIN -> ActifryAddon(addonAppliance, null)
            AddonDomain.SNT_ADDON_DOMAIN -> SnTAddon(addonAppliance, null)
            AddonDomain.COOKING_CONNECT_DOMAIN -> CopAddon(addonAppliance, null)
            AddonDomain.CAKE_FACTORY_ADDON_DOMAIN -> CakeFactoryAddon(addonAppliance, null)
            AddonDomain.OPTIGRILL_ADDON_DOMAIN -> OptiGrillAddon(addonAppliance, null)
            AddonDomain.STEAM_UP_ADDON_DOMAIN -> SteamUpAddon(addonAppliance, null)
            else -> DefaultAddon()
        }
    }
}
