/*
 * Loads selectable regions into the view and applies the user's choice to the locale service.
 * refreshRegionsList, called by start, flattens each configuration market's locales into regions,
 * marks the one matching the current locale, sorts them and delivers them on the Android main
 * thread. pause drops any pending load.
 */
package com.zensavo.modlanguageselector.ui.selection

import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modlanguageselector.ui.selection.beans.Region
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.get
import timber.log.Timber

/**
 * [LanguageSelectionContract.Presenter] implementation.
 */
class LanguageSelectionPresenter(
    private val view: LanguageSelectionContract.View
) : LanguageSelectionContract.Presenter, KoinComponent {

    private val configuration: ConfigurationApi = get()
    private val localeService: GSLocaleService = get()

    /**
     * Holds the load subscription for pause to dispose; clear keeps the container usable, so a
     * later start can subscribe again.
     */
    private val disposables = CompositeDisposable()

    override fun start() {
        refreshRegionsList()
    }

    override fun pause() {
        disposables.clear()
    }

    override fun refreshRegionsList() {
        // A failure is logged and, like a result, reaches the view only while it is still active.
        configuration.getAll()
            .map { configurations ->
                val newRegions = mutableListOf<Region>()
                configurations.markets.forEach { localeInfo ->
                    localeInfo.locales.map { currentRegion ->
                        val isSelected = localeService.lang == currentRegion.lang && localeService.region == currentRegion.country
                        Region.from(market = localeInfo.name, localization = currentRegion, selected = isSelected)
                    }.also(newRegions::addAll)
                }
                newRegions
            }
            .map { newRegions ->
                newRegions.sortedWith(regionsComparator())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Failed to retrieve configuration")

                    if (view.isActive())
                        view.displayDialogNoDataAvailable()
                },
                onSuccess = { regions ->
                    if (view.isActive())
                        view.updateRegionsList(regions)
                }
            )
            .addTo(disposables)
    }

    private fun regionsComparator(): Comparator<Region> {
        return Comparator { curRegion, newRegion ->
            val comparison = curRegion.languageName.compareTo(newRegion.languageName)
            // Ties on display language fall back to display country, keeping each language's
            // entries together.
            if (comparison == 0) curRegion.countryName.compareTo(newRegion.countryName) else comparison
        }
    }

    override fun onRegionItemClick(selectedRegion: Region, isConnected: Boolean) {
        // Without connectivity the locale is left as it was and only the dialog appears.
        if (isConnected) {
            val market = selectedRegion.market
            val countryCode = selectedRegion.countryCode
            val languageCode = selectedRegion.languageCode
            localeService.configure(GSLocaleConfiguration(languageCode, market, countryCode))
        } else {
            view.displayDialogFragmentNoConnectivity()
        }
    }

    override fun onUserDismissNoDataDialog() {
        val lastMarket = localeService.market
        val lastCountry = localeService.region
        val lastLanguage = localeService.lang
        // Reapplies the service's current language, market and country unchanged.
        localeService.configure(GSLocaleConfiguration(lastLanguage, lastMarket, lastCountry))
    }

}
