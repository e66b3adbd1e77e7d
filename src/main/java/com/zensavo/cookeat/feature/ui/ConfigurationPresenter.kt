/*
 * Builds four configurable items (domain, environment, CDN, theme) from CookeatFeatureService and
 * keeps them for the view. Construction binds the presenter to the view and loads the items at
 * once, so start can show them directly. After a value change or a reset, the presenter writes to
 * the service, then reloads and shows the items again, but only while the view is attached.
 */
package com.zensavo.cookeat.feature.ui

import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem
import androidx.core.util.Preconditions
import org.koin.core.KoinComponent

class ConfigurationPresenter(configurationView: ConfigurationContract.View, private val featureService: CookeatFeatureService) : ConfigurationContract.Presenter, KoinComponent {

    private val view: ConfigurationContract.View = Preconditions.checkNotNull(configurationView, "configurationView cannot be null!")
    private val configurableItems: MutableList<ConfigurableItem> = mutableListOf()

    init {
        this.view.setPresenter(this)
        loadConfigurableItems()
    }

    override fun start() {
        this.view.showConfigurableItems(configurableItems)
    }

    override fun onConfigurationChanged(configurableItem: ConfigurableItem, newValue: String) {
        featureService.updateConfiguration(configurableItem.key, newValue)
        // The adapter holds these same item objects, so this keeps the stored list current even
        // when the view is inactive and no reload happens.
        configurableItem.currentValue = newValue

        if (view.isActive()) {
            loadConfigurableItems()
            view.showConfigurableItems(configurableItems)
        }
    }

    override fun onResetConfigurationClick() {
        featureService.resetConfiguration()

        if (view.isActive()) {
            loadConfigurableItems()
            view.showConfigurableItems(configurableItems)
        }
    }

    private fun loadConfigurableItems() {
        configurableItems.clear()
        configurableItems.add(ConfigurableItem(ConfigurableItem.Key.DOMAIN, "DOMAIN", featureService.allDomainNames, featureService.currentDomainName))
        configurableItems.add(ConfigurableItem(ConfigurableItem.Key.ENV, "ENVIRONMENT", featureService.allEnvironmentNames, featureService.currentEnvironmentName))
        // CDN has fixed options; the boolean becomes "true" or "false" so the dialog can match it
        // against them as a string.
        configurableItems.add(ConfigurableItem(ConfigurableItem.Key.CDN, "CDN", listOf("true", "false"), featureService.isCdnEnabled.toString()))
        configurableItems.add(ConfigurableItem(ConfigurableItem.Key.THEME, "THEME", featureService.allBrandKeys, featureService.brandKey))
    }
}
