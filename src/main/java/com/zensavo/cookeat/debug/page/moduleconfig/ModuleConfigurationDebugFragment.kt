/*
 * Builds a read-only debug page listing the configuration each app module was set up with. When
 * the fragment is constructed, it resolves three services from Koin and calls one builder per
 * module, producing a fixed list of nine DebugModuleConfiguration entries that onCreateView hands
 * to a RecyclerView adapter. Each builder reads its module's live configuration inside try/catch.
 * A module that throws while being read still yields a row, titled as not initialized, instead of
 * breaking the whole page.
 */
package com.zensavo.cookeat.debug.page.moduleconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R
import com.zensavo.cookeat.debug.page.moduleconfig.bean.DebugModuleConfiguration
import com.zensavo.mod.comment.api.CommentsApi
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod_android_legal.api.LegalApi
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modnews.api.NewsApi
import com.zensavo.modpairing.api.GSPairingApi
import com.zensavo.modrecipes.api.RecipesApi

import org.koin.core.KoinComponent
import org.koin.core.get

import timber.log.Timber

class ModuleConfigurationDebugFragment : Fragment(), KoinComponent {
    /**
     * This is resolved through Koin when the fragment is constructed, outside any try/catch, so a
     * missing definition fails fragment creation rather than producing a placeholder row.
     */
    private val recipesApi: RecipesApi = get()
    private val userManager = get<GSUserManager>()
    private val localeService = get<GSLocaleService>()
    /**
     * Property initializers run in declaration order, so the three services above must stay
     * declared before this list, because the builders read them. The list is built once per
     * fragment instance, so rows show the values present at construction, not when the view is
     * recreated. Row order on screen follows this list order.
     */
    private val moduleConfigurationList = listOf(
        buildCoreConfiguration(),
        buildRecipesConfiguration(),
        buildUserConfiguration(),
        buildSAVConfiguration(),
        buildPairingConfiguration(),
        buildNewsConfiguration(),
        buildLegalConfiguration(),
        buildContentConfiguration(),
        buildCommentConfiguration()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_debug_module_config, container,
                false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_module_config);
        recyclerView.adapter = DebugModuleConfigurationRecyclerViewAdapter(
                moduleConfigurationList)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        return view
    }

    /**
     * Only lang and market are copied from the locale service.
     */
    private fun buildCoreConfiguration(): DebugModuleConfiguration {
        return try {
            DebugModuleConfiguration("Core").apply {
                lang = localeService.lang
                market = localeService.market
            }
        } catch (e: Exception) {
            // Any exception while reading the locale service is logged as a warning and replaced
            // by an entry that carries only a title, so the remaining modules are still listed.
            Timber.w(e)
            DebugModuleConfiguration("Core is not initialize")
        }
    }

    private fun buildCommentConfiguration(): DebugModuleConfiguration {
        return try {
            // If getInstance or the configuration read throws, the catch below substitutes a
            // title-only entry. Every module builder here repeats this pattern.
            DebugModuleConfiguration("Comment", CommentsApi.getInstance().moduleConfiguration)
        } catch (e: Exception) {
            Timber.w(e)
            DebugModuleConfiguration("Comment is not initialize")
        }
    }

    private fun buildContentConfiguration(): DebugModuleConfiguration {
        return try {
            DebugModuleConfiguration("Content", ContentApi.getInstance().moduleConfiguration)
        } catch (e: Exception) {
            Timber.w(e)
            DebugModuleConfiguration("Content is not initialize")
        }
    }

    private fun buildLegalConfiguration(): DebugModuleConfiguration {
        return try {
            DebugModuleConfiguration("Legal", LegalApi.getInstance().moduleConfiguration)
        } catch (e: Exception) {
            Timber.w(e)
            DebugModuleConfiguration("Legal is not initialize")
        }
    }

    private fun buildNewsConfiguration(): DebugModuleConfiguration {
        return try {
            DebugModuleConfiguration("News", NewsApi.getInstance().moduleConfiguration)
        } catch (e: Exception) {
            Timber.w(e)
            DebugModuleConfiguration("News is not initialize")
        }
    }

    private fun buildPairingConfiguration(): DebugModuleConfiguration{
        return try {
            DebugModuleConfiguration("Pairing").apply {
                // getInstance is called once per field, so lang and market come from two separate
                // lookups. A throw on either one discards both and yields the placeholder.
                lang = GSPairingApi.getInstance().pairingConfiguration.lang
                market = GSPairingApi.getInstance().pairingConfiguration.market
            }
        } catch (e: Exception) {
            Timber.w(e)
            DebugModuleConfiguration("Pairing is not initialize")
        }
    }

    private fun buildSAVConfiguration(): DebugModuleConfiguration{
        return try {
            DebugModuleConfiguration("SAV", SavApi.getInstance().moduleConfiguration)
        } catch (e: Exception) {
            Timber.w(e)
            DebugModuleConfiguration("SAV is not initialize")
        }
    }

    private fun buildUserConfiguration(): DebugModuleConfiguration {
        return try {
            DebugModuleConfiguration("User").apply {
                // The four fields are copied one by one. If one of these reads throws, the partly
                // filled object is dropped in favour of the placeholder, so none of the values
                // show.
                baseUrl = userManager.moduleConfiguration.baseUrl
                lang = userManager.moduleConfiguration.lang
                market = userManager.moduleConfiguration.market
                apiKey = userManager.moduleConfiguration.apiKey
            }
        } catch (e: Exception) {
            Timber.w(e)
            DebugModuleConfiguration("User is not initialize")
        }
    }

    private fun buildRecipesConfiguration(): DebugModuleConfiguration {
        return try {
            // If the value is null or not a GSModuleConfig, the cast throws, and the catch turns
            // it into the not-initialized row like any other failure.
            DebugModuleConfiguration("Recipe", recipesApi.moduleConfiguration as GSModuleConfig)
        } catch (e: Exception) {
            Timber.w(e)
            DebugModuleConfiguration("Recipe is not initialize")
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, because all its data comes from Koin and
         * the module singletons at construction.
         */
        fun newInstance(): ModuleConfigurationDebugFragment {
            return ModuleConfigurationDebugFragment()
        }
    }
}
