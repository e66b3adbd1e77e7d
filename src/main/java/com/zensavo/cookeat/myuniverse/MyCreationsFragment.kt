/*
 * Block-based screen for the user's creations, with an empty-state placeholder that links to
 * recipe submission. onCreate builds the presenter around a MyCreationsProvider. The provider gets
 * the injected services and a listener that forwards navigation requests to NavigationManager.
 * showPlaceholder inflates the empty layout. It wires the layout's button to open the creation URL
 * in an external viewer and to send an analytics event.
 */
package com.zensavo.cookeat.myuniverse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.zensavo.cookeat.R
import com.zensavo.cookeat.myuniverse.provider.MyCreationsProvider
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.BlockFragment
import com.zensavo.cookeat.uiblock.block.BlockPresenter
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.mycreations.block.data.MyCreationsService
import com.zensavo.modrecipes.ui.analytics.AnalyticsUtils
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class MyCreationsFragment : BlockFragment() {

    /**
     * Resolved from Koin's root scope when the fragment is constructed, unlike
     * recipesUserInformationService, which is injected lazily on first use.
     */
    private val recipesApi = getKoin().rootScope.get<RecipesApi>()
    private val myCreationService = getKoin().rootScope.get<MyCreationsService>()
    private val recipesUserInformationService: RecipesUserInformationService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BlockPresenter()
                .withBlocks(MyCreationsProvider(
                        object : OnGoToActivityListener {
                            override fun onGoToActivityRequested(tag: String, vararg parameters: NavigationParameter) {
                                // activity is null once the fragment is detached, so it is passed
                                // on as a nullable Activity.
                                NavigationManager.getInstance().goTo(activity as Activity?, tag, *parameters)
                            }
                        },
                        myCreationService,
                        recipesApi,
                        recipesUserInformationService))
    }

    override fun showPlaceholder() {
        // Throws if called while the fragment has no view, that is before its view is created or
        // after it is destroyed.
        val root = view!!
        val flPlaceholderContainer = root.findViewById<ViewGroup>(R.id.fl_placeholder)
        // With attachToRoot true, inflate returns the container itself, so the button is looked up
        // inside fl_placeholder.
        val placeholder = layoutInflater.inflate(R.layout.view_empty_creations, flPlaceholderContainer, true)
        val btSubmitRecipe = placeholder.findViewById<Button>(R.id.bt_submit_recipe)
        btSubmitRecipe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The creation URL is built from the selected appliances and the user's token.
                // Both are read at click time, so they reflect the state when the button is
                // pressed.
                val selected = recipesApi.selectedAppliances
                val token = recipesUserInformationService.getUserToken()

                openUrl(context!!, recipesApi.moduleConfiguration.getUgcCreateRecipeUrl(selected, token))
                // FIXME Remove static
                AnalyticsUtils.sendCreateRecipeEvent()
            }
        })
    }

    /**
     * Leaves the choice of handling app to the system through an implicit ACTION_VIEW intent.
     */
    private fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        context.startActivity(intent)
    }
}
