/*
 * Drives the My Universe screen. start loads the header image from remote config and then the
 * user's profile, and stop clears the tracked subscriptions. The profile path stops early if the
 * view is inactive, shows a not-connected state for anonymous users, and otherwise shows loading
 * and asks the user manager for the authenticated profile. Each failed profile request retries
 * until MAX_RETRY is reached, then shows an error state. The tab list is rebuilt on each read from
 * the recipes module configuration.
 */
package com.zensavo.cookeat.myuniverse

import com.zensavo.cookeat.firebase.remoteconfig.RemoteConfigDataSource
import com.zensavo.cookeat.myuniverse.adapter.MyUniversePages
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.ui.loading.LoadingWidget
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MyUniversePresenter(private val view: MyUniverseContract.View,
                          private val userManager: GSUserManager,
                          private val recipesApi: RecipesApi,
                          private val remoteConfigDataSource: RemoteConfigDataSource) : MyUniverseContract.Presenter {
    /**
     * Retries made since the last loadUserStatus; reset there so each fresh load gets the full
     * retry budget.
     */
    private var retryCount: Int = 0
    private val compositeDisposable = CompositeDisposable()

    companion object {
        // With 3, one profile request plus up to three retries gives at most four calls before the
        // error state; being a var, it can be changed at runtime.
        internal var MAX_RETRY = 3
    }

    init {
        view.setPresenter(this)
    }

    /**
     * Computed on every read: NOTEBOOK is always first, and MY_CREATION is added second only when
     * user-generated content is enabled.
     */
    override val pages: List<MyUniversePages> get() {
        val pages = ArrayList<MyUniversePages>()
        pages.add(MyUniversePages.NOTEBOOK)
        if (recipesApi.getModuleConfiguration().isUgcEnabled) {
            pages.add(MyUniversePages.MY_CREATION)
        }
        return pages
    }

    override fun start() {
        loadMyUniverseHeaderImage()
        loadUserStatus()
    }

    override fun stop() {
        // clear disposes the header subscription but leaves the composite usable, so a later start
        // can add to it again.
        compositeDisposable.clear()
    }

    override fun loadUserStatus() {
        if (!view.isActive) {
            return
        }

        if (!userManager.isUserAuthenticated) {
            view.showUserNotConnected()
            return
        }

        retryCount = 0
        view.showLoadingMyUniverseState(LoadingWidget.STATE.LOADING)
        getAuthenticatedProfile()
    }

    override fun loadMyUniverseHeaderImage() {
        // Any failure fetching the URL falls back to the default header image and is logged.
        remoteConfigDataSource.getMyUniverseHeaderUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy (
                        onError = {
                            view.showMyUniverseDefaultHeaderImage()
                            Timber.e(it)
                        },
                        onSuccess = {
                            view.showMyUniverseHeaderImage(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    private fun getAuthenticatedProfile() {
        userManager.getAuthenticatedProfile(object : UserDataSource.GetProfileCallback {
            override fun onProfileLoaded(profile: Profile) {
                // The callback can arrive after the view stopped being active, so nothing is shown
                // then.
                if (!view.isActive) {
                    return
                }

                view.showMyUniverse(profile.nickname)
                view.showLoadingMyUniverseState(LoadingWidget.STATE.VALID)
            }

            override fun onProfileLoadedError(error: UserError, errorCode: Int) {
                retryLoadingProfile()
            }
        })
    }

    private fun retryLoadingProfile() {
        // Example with MAX_RETRY 3: failures at counts 0, 1 and 2 each retry, and the fourth
        // failure, at count 3, shows ERROR.
        if (retryCount < MAX_RETRY) {
            retryCount++
            getAuthenticatedProfile()
        } else {
            if (!view.isActive) {
                return
            }
            view.showLoadingMyUniverseState(LoadingWidget.STATE.ERROR)
        }
    }
}
