/*
 * Declares the three remote config reads, each delivered asynchronously as an RxJava Single.
 */
package com.zensavo.cookeat.firebase.remoteconfig

import io.reactivex.Single

interface RemoteConfigDataSource {
    fun getDailyTip(): Single<DailyTipRemote>
    fun isDraftApplianceAvailable(): Single<Boolean>
    fun getMyUniverseHeaderUrl(): Single<String>
}
