/*
 * Loads news for the inspiration screen and turns clicks on news items into navigation or external
 * launches. load emits Pending, then runs loadRx, which syncs the news source and queries news
 * filtered by the user's appliances once the sync finishes. It sorts the results and turns at most
 * eight of them into item beans. The list becomes a NewsBlockUi with a click listener, which
 * checks for video first and otherwise dispatches on the news type to an in-app path, an
 * ACTION_VIEW intent or nothing.
 */
package com.zensavo.cookeat.inspiration.block.news

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.news.adapter.NewsBlockItemsAdapter
import com.zensavo.cookeat.inspiration.block.news.adapter.NewsBlockItemsBean
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import com.zensavo.cookeat.uiblock.block.mapToSucceeded
import com.zensavo.cookeat.utils.CLog
import com.zensavo.cookeat.utils.module.mapper.NewsUtils.getApplianceConfiguredNewsFilter
import com.zensavo.cookeat.utils.safeOnError
import com.zensavo.cookeat.utils.safeOnSuccess
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.modcore.GSQueryException
import com.zensavo.modcore.callback.GSQueryCallback
import com.zensavo.modcore.callback.GSSyncCallback
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnews.NewsUtils
import com.zensavo.modnews.api.NewsApi
import com.zensavo.modnews.beans.NewsObjects
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.RealmResults
import timber.log.Timber

private const val MAX_COUNT = 8

class NewsBlock(
    override val uniqueId: Int,
    private val newsApi: NewsApi,
    private val applianceApi: ApplianceApi,
    private val onGoToActivityListener: OnGoToActivityListener
) : Block {
    companion object {
        /**
         * Caps the bean list built by getNewsBlockListItemsFromNewsObjects.
         */
        const val MAX_NEWS_ITEM_COUNT = 8
    }

    /**
     * startWith emits Pending before subscribing to loadRx, and the sync only starts on
     * subscription because Single.create runs its body once per subscriber.
     */
    override fun load(): Observable<BlockState> {
        return loadRx()
                .mapToSucceeded { NewsBlockUi(uniqueId, it, createOnItemClickListener()) }
                .toObservable()
                .startWith(BlockState.Pending)
    }

    /**
     * Internal visibility lets code in the same module get the bean list without the UI wrapping.
     * The callbacks run in order: sync, then query, then one success or error on the emitter.
     */
    internal fun loadRx(): Single<List<NewsBlockItemsBean>> {
        return Single.create { emitter ->
            newsApi.sync(object : GSSyncCallback {
                override fun onSyncFinish() {
                    // The filter uses the user's appliances as read after the sync finishes, not
                    // when load was called.
                    val newsToLoad = getApplianceConfiguredNewsFilter(applianceApi.userAppliances)
                    newsApi.query(newsToLoad, object : GSQueryCallback<NewsObjects> {
                        override fun onQuerySuccess(realmResults: RealmResults<NewsObjects>) {
                            // Order comes from NewsUtils.sortNewsObjectList; the cap below keeps
                            // only the first entries of that order.
                            val sortedNewsFromRealm = NewsUtils.sortNewsObjectList(realmResults)
                            val newsBlockItemsBeen = getNewsBlockListItemsFromNewsObjects(sortedNewsFromRealm)
                            emitter.safeOnSuccess(newsBlockItemsBeen)
                        }

                        override fun onQueryFail(e: GSQueryException) {
                            // The GSQueryException is passed on unchanged as the stream error.
                            emitter.safeOnError(e)
                        }
                    })
                }

                override fun onSyncFail() {
                    // The sync callback gives no cause, so a generic RuntimeException becomes the
                    // error.
                    Timber.e("onSyncFail() called !")
                    emitter.safeOnError(RuntimeException("Sync fail"))
                }
            })
        }

    }

    /**
     * Walks the sorted news in order, building one bean per entry and stopping once eight are
     * collected: with 12 news the first 8 are kept, with 3 all 3 are kept, and with none the list
     * is empty.
     */
    private fun getNewsBlockListItemsFromNewsObjects(sortedList: List<NewsObjects>): List<NewsBlockItemsBean> {
        val newsToDisplay = ArrayList<NewsBlockItemsBean>()

        for (newsObjects in sortedList) {
            // recipe and pack may be null; the safe calls then pass null ids and domain to the
            // builder.
            val recipe = newsObjects.recipe
            val pack = newsObjects.pack
            val newsBlockItemsBeanBuilder = NewsBlockItemsBean.Builder(newsObjects.getType(), newsObjects.title,
                    NewsUtils.getImageUrlFromNewsObject(newsObjects))

            newsBlockItemsBeanBuilder
                    .setRecipeId(recipe?.id)
                    .setRecipeDomain(recipe?.domain)
                    .setPackId(pack?.id)
                    .setBody(newsObjects.body)
                    .setExternalLink(newsObjects.externalLink)
                    .setId(newsObjects.id)

            // Only YouTube news get the video flag and id, and the click listener checks that flag
            // before the type.
            if (newsObjects.isYoutubeVideo) {
                newsBlockItemsBeanBuilder.setIsVideo(true).setVideoId(newsObjects.youtubeVideoId)
            }

            newsToDisplay.add(newsBlockItemsBeanBuilder.build())

            // Checked after adding, so the list holds exactly MAX_NEWS_ITEM_COUNT items when the
            // loop breaks.
            if (newsToDisplay.size >= MAX_NEWS_ITEM_COUNT) {
                break
            }
        }

        return newsToDisplay
    }

    private fun createOnItemClickListener(): NewsBlockItemsAdapter.OnItemClickListener {
        return object : NewsBlockItemsAdapter.OnItemClickListener {
            override fun onItemClickListener(context: Context, selectedNews: NewsBlockItemsBean) {
                Timber.d("NewsBlock item clicked (type = %s)", selectedNews.type)

                // Video wins over type: video news of any type opens the player and skips the type
                // dispatch.
                if (selectedNews.isVideo) {
                    processIsVideo(context, selectedNews)
                    return
                }

                // Any type not listed here falls to the empty branch, and the click does nothing.
                when (selectedNews.type) {
                    NewsObjects.NEWS_TYPE.RECIPE -> processTypeRecipe(selectedNews)
                    NewsObjects.NEWS_TYPE.PACK -> processTypePack(selectedNews)
                    NewsObjects.NEWS_TYPE.LINK -> processTypeLink(context, selectedNews)
                    NewsObjects.NEWS_TYPE.ARTICLE -> processTypeArticle(selectedNews)
                    NewsObjects.NEWS_TYPE.SHOULD_UPGRADE -> processTypeShouldUpgrade(context, selectedNews)
                    else -> {
                    }
                }
            }

            private fun processIsVideo(context: Context, selectedNews: NewsBlockItemsBean) {
                // The toast replaces the launch only in compatibility mode with no connection;
                // outside that mode the player is launched whether or not the device is online.
                if (NewsUtils.shouldUseYoutubeCompatibilityMode(context) && !NewsUtils.isConnected(context)) {
                    Toast.makeText(context, R.string.news_alert_no_internet_connexion_for_youtube_message, Toast.LENGTH_LONG).show()
                } else {
                    NewsUtils.launchYoutubeActivity(context, selectedNews.videoId, true)
                }
            }

            private fun processTypeShouldUpgrade(context: Context, selectedNews: NewsBlockItemsBean) {
                // Opens externalLink with ACTION_VIEW, the same handling as LINK.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(selectedNews.externalLink)
                startActivityIfPossible(context, intent)
            }

            private fun processTypeArticle(selectedNews: NewsBlockItemsBean) {
                onGoToActivityListener.onGoToActivityRequested(CookeatNavigationDictionary.NewsArticlePath.TAG,
                        NavigationParameter("extra_title", selectedNews.title),
                        NavigationParameter("extra_body", selectedNews.body),
                        NavigationParameter("extra_id", selectedNews.id))
            }

            private fun processTypeLink(context: Context, selectedNews: NewsBlockItemsBean) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(selectedNews.externalLink)
                startActivityIfPossible(context, intent)
            }

            private fun processTypePack(selectedNews: NewsBlockItemsBean) {
                // Without a pack id the click is ignored.
                val packId = selectedNews.packId
                if (packId != null) {
                    onGoToActivityListener.onGoToActivityRequested(CookeatNavigationDictionary.CktRecipesPath.TAG,
                            NavigationParameter("EXTRA_PACK_ID", packId))
                }
            }

            private fun processTypeRecipe(selectedNews: NewsBlockItemsBean) {
                val recipeId = selectedNews.recipeId
                val recipeDomain = selectedNews.recipeDomain

                // Both id and domain are needed; if either is missing the click is ignored.
                if (recipeId != null && recipeDomain != null) {
                    onGoToActivityListener.onGoToActivityRequested(RecipeNavigationDictionary.RecipeDetailPath.TAG,
                            NavigationParameter("variantId", recipeId),
                            NavigationParameter("EXTRA_DOMAIN", recipeDomain))
                }
            }

            private fun startActivityIfPossible(context: Context, intent: Intent) {
                // Only ActivityNotFoundException is caught and logged, so a link that no installed
                // app can open fails quietly; other exceptions still propagate.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    CLog.e(e, "Unable to start activity intent: $intent")
                }
            }
        }
    }
}
