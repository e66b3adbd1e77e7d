/*
 * Gives callers recommendation galleries and suggestion recipes, gated on flags read from the
 * gateway. loadRecommendation delegates to the repository only when the enabled, cookies and
 * authentication flags all hold. loadSuggestions wraps the callback-based suggestion source in a
 * Single.
 */
package com.zensavo.modrecipes.api.recommendation

import com.zensavo.modrecipes.api.recommendation.bean.SuggestionRecipe
import com.zensavo.modrecipes.api.recommendation.data.SuggestionDataSource
import com.zensavo.modrecipes.api.recommendation.model.RecommendationGallery

import io.reactivex.Single

class RecommendationService(
    private val repo: RecommendationRepository,
    private val suggestionRepository: SuggestionDataSource,
    private val gateway: RecommendationServiceGateway
) {

    /**
     * These properties read the gateway on every access, so their values are never cached here.
     */
    val isEnabled: Boolean get() = gateway.isEnabled

    val isUserAuthenticated: Boolean get() = gateway.isUserAuthenticated

    val isCookiesAvailable: Boolean get() = gateway.isCookiesAvailable

    fun loadRecommendation(): Single<RecommendationGallery> {
        // The flags are checked when this method is called, not at subscription. For example, if
        // the service is enabled and the user authenticated but cookies are unavailable, this
        // returns an error Single without touching repo.
        return if (isEnabled && isCookiesAvailable && isUserAuthenticated) {
            repo.getRecommendation()
        } else {
            Single.error(Exception("User not authenticated or cookies not available."))
        }
    }

    /**
     * Starts a suggestion request for each subscription and passes the negated authentication
     * flag, so an unauthenticated user sends true. A null suggestion or any failure reaches
     * subscribers as a RuntimeException.
     */
    fun loadSuggestions(): Single<SuggestionRecipe> =
        Single.create { emitter ->
            suggestionRepository.getSuggestionRecipe(!gateway.isUserAuthenticated, object : SuggestionDataSource.SuggestionCallback {
                override fun onSuccess(suggestionRecipe: SuggestionRecipe?) {
                    if (suggestionRecipe != null) {
                        if (!emitter.isDisposed) emitter.onSuccess(
                            suggestionRecipe
                        )
                    } else {
                        if (!emitter.isDisposed) emitter.onError(
                            RuntimeException(
                                "Failed to load suggestion"
                            )
                        )
                    }
                }

                override fun onFailure(t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(RuntimeException())
                }
            })
        }
}
