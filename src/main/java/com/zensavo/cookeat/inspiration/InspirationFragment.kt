/*
 * Builds the block list of the inspiration screen and hands it to BlockFragment as its presenter.
 * The host activity must implement InspirationListener: onAttach enforces this and stores the
 * host, and it runs before onCreate. onCreate then builds the presenter from the listener's
 * sign-up and cookies callbacks, Koin-provided services, the user manager, tablet mode, screen
 * width and the UGC flag. Block navigation requests go through NavigationManager with the host
 * activity, and the listener is cleared again on detach.
 */
package com.zensavo.cookeat.inspiration

import android.content.Context
import android.os.Bundle
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.inspiration.block.recipe.data.RecipeBlockService
import com.zensavo.cookeat.inspiration.provider.InspirationBlockProvider
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.BlockFragment
import com.zensavo.cookeat.uiblock.block.BlockPresenter
import com.zensavo.cookeat.utils.screenDimension
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modcore.component.CompatibilityUtil
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.recommendation.RecommendationService
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class InspirationFragment : BlockFragment() {

    private var listener: InspirationListener? = null
    private val recipeApi by inject<RecipesApi>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If listener is null, presenter is left unassigned here.
        listener?.run {
            val inspirationPresenter = BlockPresenter()
                    .withFooter()
                    .withBackground()
                    .withBlocks(
                            InspirationBlockProvider(
                                    object : OnGoToActivityListener {
                                        override fun onGoToActivityRequested(tag: String, vararg dataArray: NavigationParameter) {
                                            // The spread operator passes each NavigationParameter
                                            // to goTo as a separate argument.
                                            NavigationManager.getInstance().goTo(activity, tag, *dataArray)
                                        }
                                    },
                                    get<CookeatFeatureService>(),
                                    get<RecipeBlockService>(),
                                    get<RecommendationService>(),
                                    GSUserManager.getInstance(),
                                    ::startSingUp,
                                    ::openCookies,
                                    CompatibilityUtil.isTablet(activity),
                                    activity!!.screenDimension().x,
                                    recipeApi.moduleConfiguration.isUgcEnabled)
                    )

            presenter = inspirationPresenter
        }
    }

    override fun showPlaceholder() { /* Inspiration has no placeholder */ }

    /**
     * Defines the contract required to be an [InspirationFragment] listener.
     */
    interface InspirationListener {

        /**
         * Invoked when the user clicks on ths sing up action.
         */
        fun startSingUp()

        /**
         * Invoked when the user wants to open the cookies page.
         */
        fun openCookies()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement InspirationListener fails at attach time rather than
        // later, when a callback fires.
        if (context !is InspirationListener) {
            throw RuntimeException("Context must implement InspirationListener")
        }

        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding a detached activity.
        listener = null
    }
}
