/*
 * Assembles a fixed, ordered list of six blocks, each given a position index from 0 to 5, and
 * hands it out through the BlockProvider contract. The constructor only stores listeners, services
 * and screen settings. Every read of blocks passes them into newly built block objects, together
 * with the ApplianceApi and NewsApi singletons fetched at that moment.
 */
package com.zensavo.cookeat.inspiration.provider

import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.firebase.remoteconfig.RemoteConfigRepository
import com.zensavo.cookeat.inspiration.block.brand.BrandBlock
import com.zensavo.cookeat.inspiration.block.fridge.FridgeBlock
import com.zensavo.cookeat.inspiration.block.news.NewsBlock
import com.zensavo.cookeat.inspiration.block.recipe.RecipeBlock
import com.zensavo.cookeat.inspiration.block.recipe.data.RecipeBlockService
import com.zensavo.cookeat.inspiration.block.recommendation.RecommendationBlock
import com.zensavo.cookeat.inspiration.block.recommendation.data.DailyTipService
import com.zensavo.cookeat.inspiration.block.title.TitleBlock
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockProvider
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modnews.api.NewsApi
import com.zensavo.modrecipes.api.recommendation.RecommendationService

/**
 * Construction does no work: the lambdas, listener and services are only captured here and reach
 * the blocks on each read of blocks.
 */
class InspirationBlockProvider(
    private val onGoToActivityListener: OnGoToActivityListener,
    private val featureService: CookeatFeatureService,
    private val recipeBlockService: RecipeBlockService,
    private val recommendationService: RecommendationService,
    private val userManager: GSUserManager,
    private val startSingUp: () -> Unit,
    private val openCookies: () -> Unit,
    private val isTablet: Boolean,
    private val screenWidth: Int,
    private val isUgcEnabled: Boolean
) : BlockProvider {

    /**
     * Because this is a getter, each access creates new block instances and re-reads the user's
     * appliances. The recommendation flag is true only when more than one appliance is present at
     * read time: 2 gives true, 1 or 0 gives false. Each block's first argument matches its place
     * in the list.
     */
    override val blocks: List<Block> get() =
        listOf(
            BrandBlock(0, featureService.brandKey),
            TitleBlock(1, userManager),
            RecommendationBlock(2,
                ApplianceApi.getInstance().userAppliances.size > 1,
                DailyTipService(RemoteConfigRepository.instance(isTablet)),
                recommendationService,
                onGoToActivityListener,
                startSingUp,
                openCookies,
                isTablet,
                screenWidth),
            NewsBlock(3, NewsApi.getInstance(),
                ApplianceApi.getInstance(),onGoToActivityListener),
            FridgeBlock(4, onGoToActivityListener),
            RecipeBlock(5, isUgcEnabled,recipeBlockService,onGoToActivityListener)
        )
}
