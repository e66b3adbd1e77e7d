package com.zensavo.cookeat.utils.module

import android.content.Context
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modnews.api.NewsApi

class NewsInitHelper(
    private val context: Context,
    private val modulesHelper: GSModulesHelper,
    private val featureService: CookeatFeatureService
) {

    /**
     * NewsApi must be initialized before getInstance is used for the YouTube key and upgrade flag
     * below.
     */
    fun initMod(configuration: Configuration) {
        // Initialisation de l'api News
        NewsApi.initialize(context, modulesHelper.newsApiConfig)

        // Configuration de la cle youtube
        NewsApi.getInstance().youtubeApiKey = featureService.youtubeFeature.apiKey

        // Configuration de l'affichage pour upgrade de l'application
        NewsApi.getInstance().setShouldUpgrade(configuration.shouldUpgrade)
    }
}
