/*
 * Loads the signed-in user's nickname through a callback-based profile lookup wrapped in an Rx
 * Single, and turns it into a title block state. The stream emits Pending first and then a single
 * Succeeded state holding a TitleBlockUi with the nickname and an hour of day. A failed profile
 * lookup still ends in Succeeded, with a null nickname, so the title falls back to a template
 * without the name.
 */
package com.zensavo.cookeat.inspiration.block.title

import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import com.zensavo.cookeat.utils.safeOnError
import com.zensavo.cookeat.utils.safeOnSuccess
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar

/**
 * Block displaying the welcome title with the nickname of the user.
 */
class TitleBlock(override val uniqueId: Int, private val userManager: GSUserManager) : Block {

    override fun load(): Observable<BlockState> {
        // The fallback item is built while this chain is assembled, so its hour is taken when load
        // is called, whereas the success path reads the hour when the nickname arrives.
        return loadUserNameRX()
                .toObservable()
                .map { userName -> TitleBlockUi(uniqueId, userName, Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) }
                .onErrorReturnItem(TitleBlockUi(uniqueId, userName = null, hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)))
                .map { BlockState.Succeeded(it) as BlockState }
                .startWith(BlockState.Pending)
    }

    /**
     * Adapts the callback lookup to a Single that succeeds with the nickname or fails with an
     * IllegalStateException carrying the error code and name; the lookup runs again for each
     * subscription.
     */
    private fun loadUserNameRX(): Single<String> {
        return Single.create { emitter ->
            userManager.getAuthenticatedProfile(object : UserDataSource.GetProfileCallback {
                override fun onProfileLoaded(profile: Profile) {
                    emitter.safeOnSuccess(profile.nickname)
                }

                override fun onProfileLoadedError(error: UserError, errorCode: Int) {
                    emitter.safeOnError(IllegalStateException(
                            "Can't retrieve authenticated Profile with error $errorCode : ${error.name}"))
                }
            })
        }
    }
}
