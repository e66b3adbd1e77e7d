/*
 * Builds the recommendation block of the inspiration screen as a stream of block states. load
 * emits Pending first and then tries daily tips. If that stream errors it falls back to the
 * recommendation gallery, and if the gallery also errors it falls back to suggestions. The gallery
 * and suggestion paths both build a RecommendationUi sized by tileWidth and margin and centered by
 * isCentered; they differ only in their item list and their click listener. The gallery path also
 * sends an analytics event before mapping.
 */
package com.zensavo.cookeat.inspiration.block.recommendation

import com.zensavo.cookeat.R
import com.zensavo.cookeat.analytics.AnalyticsUtils
import com.zensavo.cookeat.inspiration.block.recommendation.listeners.GalleryClickListener
import com.zensavo.cookeat.inspiration.block.recommendation.listeners.SuggestionClickListener
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import com.zensavo.cookeat.uiblock.block.mapToSucceeded
import com.zensavo.cookeat.utils.Utils
import com.zensavo.modrecipes.api.recommendation.RecommendationService
import com.zensavo.modrecipes.api.recommendation.bean.SuggestionRecipe
import com.zensavo.modrecipes.api.recommendation.model.RecommendationGallery
import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem
import com.zensavo.cookeat.inspiration.block.recommendation.data.DailyTipService
import io.reactivex.Observable
import timber.log.Timber
import kotlin.text.replace

/**
 * Action codes carried by the prompt items added in loadSuggestions: 0 asks the user to log in, 1
 * asks for cookie consent.
 */
const val RECO_INCITEMENT_LOG_IN = 0
const val RECO_INCITEMENT_COOKIES = 1
/**
 * Number of tiles a tablet row is sized for; it is used only as the divisor in tileWidth.
 */
private const val NB_TILE_TO_SEE = 3

class RecommendationBlock(
    override val uniqueId: Int,
    private val isMultiAppliance: Boolean,
    private val dailyTipService: DailyTipService,
    private val recommendationService: RecommendationService,
    private val onGoToActivityListener: OnGoToActivityListener,
    private val startSingUp: () -> Unit,
    private val openCookies: () -> Unit,
    private val isTablet: Boolean,
    private val screenWidth: Int
) : Block {
    /**
     * Recomputed through Utils.dpToPx on every read, and tileWidth and isCentered read it several
     * times.
     */
    private val margin: Int
        get() = Utils.dpToPx(20f)
    private val teasingRecipeWidth: Int
        get() = Utils.dpToPx(50.0f)
    private val tileWidth: Int
        get() = when {
            // On tablets, the screen minus four margins and one teasing-recipe width is split
            // three ways with integer division. With a 1600 px screen, 40 px margins and a 100 px
            // teasing width, that is (1600 - 160 - 100) / 3 = 446. Otherwise one tile spans the
            // screen minus two margins, so 1080 gives 1000.
            isTablet -> ((screenWidth - margin * 4) - teasingRecipeWidth) / NB_TILE_TO_SEE
            else -> screenWidth - margin * 2
        }

    override fun load(): Observable<BlockState> {
        // Each fallback is switched to only when the stream before it errors, and Pending is
        // emitted ahead of all of them.
        return loadDailyTips().onErrorResumeNext(loadRecommendation())
            .onErrorResumeNext(loadSuggestions())
            .startWith(BlockState.Pending)
    }

    private fun loadDailyTips(): Observable<BlockState> {
        return dailyTipService.get().mapToSucceeded { DailyTipUi(uniqueId, it) }
            .toObservable()
    }

    private fun loadRecommendation(): Observable<BlockState> {
        return recommendationService.loadRecommendation()
            .doOnSuccess { sendDataTrackingEvent(it) }
            .mapToSucceeded {
                // Copies the gallery content and, unless the result is a fallback, appends a
                // GalleryInfoItem. The content.size given to the listener counts that extra item,
                // so 5 items give 6.
                ArrayList<RecommendationItem>(it.content).also { list ->
                    if (!it.fallback) list.add(RecommendationItem.GalleryInfoItem)
                }.toList()
                    .let { content ->
                        val listener =
                            GalleryClickListener(
                                onGoToActivityListener,
                                it.galleryId,
                                it.sebAnaAlgoCode,
                                it.sebAnaAlgoVersion,
                                it.fallback,
                                content.size
                            )
                        RecommendationUi(
                            uniqueId,
                            isMultiAppliance,
                            content,
                            tileWidth,
                            margin,
                            isCentered(content.size),
                            listener
                        )
                    }
            }
            .doOnError(Timber::e)
            .toObservable()
    }

    internal fun loadSuggestions(): Observable<BlockState> {
        return recommendationService.loadSuggestions()
            .map {
                // Starts from the single converted suggestion and may append one prompt tile. The
                // when stops at its first match, so an unauthenticated user gets only the log-in
                // prompt even without cookies, and nothing is added when recommendations are
                // disabled.
                mutableListOf<RecommendationItem>(transformToRecommendationBean(it)).apply {
                    when {
                        recommendationService.isEnabled && !recommendationService
                            .isUserAuthenticated -> {
                            add(
                                RecommendationItem.ActionItem(
                                    action = RECO_INCITEMENT_LOG_IN,
                                    backgroundImage = R.drawable.reco_push_background,
                                    foregroundImage = R.drawable.reco_push_foreground,
                                    message = R.string
                                        .common_inspiration_recommendation_not_connected_highlight_info_title,
                                    link = R.string
                                        .common_inspiration_recommendation_not_connected_highlight_info_button_title
                                )
                            )
                        }
                        recommendationService.isEnabled && !recommendationService
                            .isCookiesAvailable -> {
                            add(
                                RecommendationItem.ActionItem(
                                    action = RECO_INCITEMENT_COOKIES,
                                    backgroundImage = R.drawable.reco_opt_in_back,
                                    foregroundImage = R.drawable.reco_opt_in_front,
                                    message = R.string
                                        .common_inspiration_recommendation_optout_highlight_info_title,
                                    link = R.string
                                        .common_inspiration_recommendation_optout_highlight_info_button_title
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            }
            .mapToSucceeded {
                // Unlike the gallery listener, this one receives the sign-up and cookie callbacks
                // used by the prompt tiles above.
                val listener = SuggestionClickListener(
                    onGoToActivityListener,
                    startSingUp,
                    openCookies
                )
                RecommendationUi(
                    uniqueId,
                    isMultiAppliance,
                    it,
                    tileWidth,
                    margin,
                    isCentered(it.size),
                    listener
                )

            }
            .toObservable()
    }

    private fun isCentered(itemCount: Int): Boolean {
        // True only on tablets when all tiles plus one margin before, between and after them fit
        // the screen. For example, 3 tiles of 446 px with 40 px margins need 1338 + 160 = 1498 <
        // 1600, but 4 need 1784 + 200 = 1984, so they are not centered.
        return isTablet && itemCount * tileWidth + (itemCount + 1) * margin < screenWidth
    }

    /**
     * Runs from doOnSuccess, so the event fires only for a gallery that loaded.
     */
    private fun sendDataTrackingEvent(triple: RecommendationGallery) {
        AnalyticsUtils.sendInspirationBlockShowRecommendationEvent(
            triple.galleryId,
            triple.sebAnaAlgoCode,
            triple.sebAnaAlgoVersion,
            triple.fallback
        )
    }

    private fun transformToRecommendationBean(it: SuggestionRecipe): RecommendationItem {

        val thumbUrl = if (it.mediaInformation.isValid) {
            // Every "thumb" in the URI becomes the {size} placeholder; invalid media yields an
            // empty URL instead.
            it.mediaInformation.mediaThumbnailUri.replace("thumb", "{size}")
        } else ""

        return RecommendationItem.RecipeItem.SuggestionRecipeItem(
            it.functionalId,
            it.variantId,
            it.title,
            thumbUrl,
            it.domain,
            it.totalTime,
            it.rating,
            it.isUGCRecipe
        )
    }
}
