/*
 * Tests `ConfigurationPresenter` against a fake view and a real `CookeatFeatureServiceImpl` whose
 * stored data is cleared and whose configuration is loaded before each test. The presenter gives
 * itself to the view through `setPresenter`; the test then drives it through `given`. Every
 * `showConfigurableItems` call replaces `shown`, so after each change the rows reflect the
 * service's current values.
 */
package com.zensavo.cookeat.feature.ui

import com.zensavo.cookeat.R
import com.zensavo.cookeat.feature.data.CookeatFeatureRepository
import com.zensavo.cookeat.feature.data.local.CookeatFeatureLocalDataSource
import com.zensavo.cookeat.feature.data.remote.CookeatFeatureRemoteDataSource
import com.zensavo.cookeat.feature.service.CookeatFeatureServiceImpl
import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The debug configuration screen: each row switches one setting of the app's features (domain, CDN, theme). */
@RunWith(RobolectricTestRunner::class)
class ConfigurationPresenterTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var service: CookeatFeatureServiceImpl
    /**
     * Rows of the last `showConfigurableItems` call, in display order: domain, environment, CDN,
     * theme.
     */
    private lateinit var shown: List<ConfigurableItem>

    private val view = object : ConfigurationContract.View {
        lateinit var given: ConfigurationContract.Presenter
        override fun setPresenter(presenter: ConfigurationContract.Presenter) {
            given = presenter
        }
        override fun isActive() = true
        override fun showConfigurableItems(itemViews: List<ConfigurableItem>) {
            // Each item is rebuilt, so `shown` keeps the key, name and current value of that call.
            shown = itemViews.map { ConfigurableItem(it.key, it.name, it.values, it.currentValue) }
        }
    }

    @Before
    fun loadTheAppsSettings() {
        Realm.init(context)
        val repository = CookeatFeatureRepository(CookeatFeatureLocalDataSource(), CookeatFeatureRemoteDataSource())
        // Clears stored overrides from earlier tests, so the defaults below hold.
        repository.resetData()
        service = CookeatFeatureServiceImpl(context, repository, GSBrandServiceImpl(context), GSLocaleServiceImpl(context))
        service.loadConfiguration().blockingAwait()
        // The constructor's result is not kept; the presenter reaches the test only through
        // `setPresenter`.
        ConfigurationPresenter(view, service)
        view.given.start()
    }

    @Test
    fun switchingTheDomainKeepsTheOtherSettingsAndResetComesBackToTheAppsOwn() {
        assertEquals(listOf("DOMAIN", "ENVIRONMENT", "CDN", "THEME"), shown.map { it.name })
        assertEquals(listOf("PRO_COO", "LOCAL", "true"), shown.take(3).map { it.currentValue })

        // `shown[0]` is the `DOMAIN` row.
        view.given.onConfigurationChanged(shown[0], "PRO_OPG")

        assertEquals("PRO_OPG", service.currentDomainName)
        assertEquals(listOf("PRO_OPG", "LOCAL", "true"), shown.take(3).map { it.currentValue })
        // The API key stays the local one after the domain changes.
        assertEquals("apistub-local-key", service.currentApiKey)

        // `shown[2]` is the `CDN` row; its values are the strings "true" and "false".
        view.given.onConfigurationChanged(shown[2], "false")
        assertEquals(false, service.isCdnEnabled)
        assertEquals("PRO_OPG", service.currentDomainName)

        // The reset brings the domain back to `PRO_COO` and shows the rows again.
        view.given.onResetConfigurationClick()
        assertEquals("PRO_COO", service.currentDomainName)
        assertEquals(listOf("PRO_COO", "LOCAL", "true"), shown.take(3).map { it.currentValue })
    }

    @Test
    fun switchingTheThemeGivesTheAppTheThemeOfThatBrand() {
        // Before any change the service gives `GSMoufalTheme`.
        assertEquals(R.style.GSMoufalTheme, service.currentTheme)

        // `shown[3]` is the `THEME` row.
        view.given.onConfigurationChanged(shown[3], "NUTRI")

        assertEquals("NUTRI", shown[3].currentValue)
        assertEquals(R.style.GSNutriTheme, service.currentTheme)
    }
}
