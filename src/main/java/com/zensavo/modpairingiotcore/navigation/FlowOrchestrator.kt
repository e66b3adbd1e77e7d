package com.zensavo.modpairingiotcore.navigation

import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration

import timber.log.Timber

/**
 * Walks the linked pages one step at a time, tracking the current page, its error page and a
 * 1-based step index for main steps.
 */
internal class FlowOrchestrator(
    private val startPageKey: String,
    private val pages: Map<String, PageConfiguration>
) {
    private var currentPageKey: String? = null
    private var currentErrorPageConfiguration: PageConfiguration? = null
    var errorsCountInARow = 0
        private set
    /**
     * Only the start page is seeded, with index 1; other pages get an index when first reached
     * through next().
     */
    private val mapIndex = mutableMapOf<String, Int>(startPageKey to 1)

    /**
     * Allow to go in the next page of the flow one time
     */
    fun next(): PageConfiguration? {
        // The first call always loads the start page; later calls follow nextPageKey, giving null
        // at the end of the flow.
        val nextPageKey = if (null == currentPageKey) {
            startPageKey
        } else {
            pages[currentPageKey]?.nextPageKey
        }

        val nextPageConfiguration = pages[nextPageKey]

        // Indexing runs before currentPageKey moves, because updateMapIndex reads the index of the
        // page being left.
        nextPageConfiguration?.apply { updateMapIndex(nextPageKey, this.isMainStep) }
        currentPageKey = nextPageKey
        resetErrorsCountInARow()
        Timber.d("next() - New loaded page : \"%s\"", currentPageKey)
        return nextPageConfiguration
    }

    /**
     * Back on the previous page in the flow if the current page is not the beginning
     */
    fun back(): PageConfiguration? {
        pages[currentPageKey]?.apply {
            // On the first page previousPageKey is null, so the flow ends with no current page and
            // the next next() restarts at the start page.
            currentPageKey = previousPageKey
        }
        resetErrorsCountInARow()

        return pages[currentPageKey]
    }

    /**
     * Get the error page for the specified errorKey
     */
    fun onError(errorKey: String): PageConfiguration? {
        // Errors are looked up only among the current page's errorPagesKeys; an unknown key gives
        // null but still counts as an error.
        currentErrorPageConfiguration = getCurrentErrorPageFromKey(errorKey)
        increaseErrorsCountInARow()
        Timber.d("onError() - New loaded error page of \"%s\" of type : \"%s\" (%s errors in a row)", currentPageKey,
            errorKey, errorsCountInARow)
        return currentErrorPageConfiguration
    }

    /**
     * Allow to go to the next page defined after the error page
     */
    fun onErrorNext(): PageConfiguration? {
        val previousPageKey = currentPageKey

        // The current error page is kept afterwards, so a help link from error still resolves to
        // it until the next error.
        currentPageKey = currentErrorPageConfiguration?.nextPageKey

        Timber.d("onErrorNext() - New loaded page \"%s\" after the error page of \"%s\" has finished", currentPageKey,
            previousPageKey)

        return pages[currentPageKey]
    }

    /**
     * Provides current page help link if it has one associated
     */
    fun onHelpLinkClick(fromError: Boolean): HelpLink? {
        return if (fromError) {
            currentErrorPageConfiguration?.helpLink
        } else {
            pages[currentPageKey]?.helpLink
        }
    }

    /**
     * Get the current index of the page
     * Returns null if the current page has no index yet
     */
    fun getCurrentIndex(): Int? {
        return mapIndex[currentPageKey]
    }

    /**
     * Get the number of main steps in the configuration
     */
    fun getStepsCount(): Int {
        // Counts every main step page in the map, reached or not.
        return pages.filterValues { it.isMainStep }.size
    }

    /**
     * Allows to know if the current page of the flow is backable or not
     * If it is not, it's mean the user is not allowed to go back to the previous page
     */
    fun isCurrentPageBackable(): Boolean? {
        return pages[currentPageKey]?.isBackable
    }

    /**
     * Returns the current error page configuration described in [pages]
     */
    private fun getCurrentErrorPageFromKey(errorKey: String): PageConfiguration? {
        val errorPage = pages[currentPageKey]
        var errorPageForCurrentPageKey: PageConfiguration? = null

        errorPage?.let {
            val errorPagesKeys = it.errorPagesConfiguration

            errorPageForCurrentPageKey = errorPagesKeys
                ?.filterKeys { errorPageKey -> errorPageKey == errorKey }
                ?.values
                ?.firstOrNull()
        }

        return errorPageForCurrentPageKey
    }

    /**
     * Assign an index to the next page if it doesn't have one yet
     */
    private fun updateMapIndex(nextPageKey: String?, isNextPageMainStep: Boolean) {
        nextPageKey?.apply {
            val currentPageIndex = mapIndex[currentPageKey]
            // Indexes are assigned once, so pages revisited after back() keep their first index.
            // Example: start at 1, a main step page gets 2, a following non-main page also gets 2.
            if (!mapIndex.containsKey(this) && null != currentPageIndex) {
                if (isNextPageMainStep) {
                    mapIndex[this] = currentPageIndex + 1
                } else {
                    mapIndex[this] = currentPageIndex
                }
            }
        }
    }

    /**
     * Increase number of error in a row
     */
    private fun increaseErrorsCountInARow() {
        errorsCountInARow++
    }

    /**
     * Reset error counter (back to zero)
     */
    private fun resetErrorsCountInARow() {
        errorsCountInARow = 0
    }

}
