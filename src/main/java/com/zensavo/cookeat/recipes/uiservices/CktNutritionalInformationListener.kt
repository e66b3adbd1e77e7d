/*
 * Handles the knowing-more action on nutritional information by opening the content detail screen.
 * The navigation manager comes from Koin.
 */
package com.zensavo.cookeat.recipes.uiservices

import android.app.Activity
import com.zensavo.mod.content.navigation.ContentNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.ui.service.NutritionalInformationListener
import org.koin.core.KoinComponent
import org.koin.core.inject

class CktNutritionalInformationListener : NutritionalInformationListener, KoinComponent {

    /**
     * Koin's inject is lazy, so a missing NavigationManager definition fails on the first click,
     * not at construction.
     */
    private val navigationManager: NavigationManager by inject()

    override fun onKnowingMoreClicked(activity: Activity, contentTypeName: String, contentId: String, contentTitle: String) {

        // Go to Content Detail Screen
        navigationManager.goTo(activity, ContentNavigationDictionary.ContentDetailPath.TAG,
                NavigationParameter("type", contentTypeName),
                NavigationParameter("id", contentId),
                NavigationParameter("title", contentTitle)
        )
    }
}
