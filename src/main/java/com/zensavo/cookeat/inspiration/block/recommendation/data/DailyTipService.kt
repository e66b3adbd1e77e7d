/*
 * Maps the daily tip from the remote-config repository into a DailyTip, picking one of its
 * comma-separated image URLs by the current day of the month.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.data

import com.zensavo.cookeat.firebase.remoteconfig.DailyTipRemote
import com.zensavo.cookeat.firebase.remoteconfig.RemoteConfigRepository

import io.reactivex.Single

import java.util.Calendar

class DailyTipService(private val remoteConfigRepository: RemoteConfigRepository) {

    fun get(): Single<DailyTip> {
        return remoteConfigRepository.getDailyTip()
                .map { dailyTipRemote -> transformRemoteToDailyTip(dailyTipRemote) }
    }

    private fun transformRemoteToDailyTip(dailyTipRemote: DailyTipRemote): DailyTip? {
        // Picks one of the comma-separated images depending on the day of the month
        val imageUrls = dailyTipRemote.imageUrls.split(",")
        // The modulo keeps the index below the list size: with three URLs on day 31, 31 % 3 = 1
        // picks the second; an empty string splits into one empty entry, giving index 0.
        val imageUrl = imageUrls.getOrNull(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % imageUrls.size)

        // A DailyTip is built only when an image URL was found, with the remote dynamicLink stored
        // as the link.
        return imageUrl?.let {
            DailyTip(dailyTipRemote.title, dailyTipRemote.header, dailyTipRemote.dynamicLink, it)
        }
    }
}
