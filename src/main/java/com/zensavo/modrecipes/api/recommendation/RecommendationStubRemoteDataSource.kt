/*
 * Supplies a recommendation from a bundled JSON asset instead of the network. getRecommendation
 * reads the whole asset into a string on the RxJava io scheduler, then maps it through Gson into a
 * RecommendationRemoteModel.
 */
package com.zensavo.modrecipes.api.recommendation

import android.content.Context
import com.google.gson.Gson
import com.zensavo.modrecipes.api.recommendation.model.RecommendationRemoteModel
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

private const val RECOMMENDATION_DATA_FILE_PATH = "recommendationStub.json"

class RecommendationStubRemoteDataSource(private val context: Context) : RecommendationDataSource {

    override fun getRecommendation(): Single<RecommendationRemoteModel> =
            loadStubFromAsset(context)
                    .map { response -> parse(response) }

    /**
     * Single.create sends an exception from assets.open or the read to the subscriber's onError,
     * so a missing asset shows up as a failed Single.
     */
    private fun loadStubFromAsset(context: Context): Single<String> = Single.create<String> { emitter: SingleEmitter<String> ->
        emitter.onSuccess(context.assets.open(RECOMMENDATION_DATA_FILE_PATH).bufferedReader().readText())
    }.subscribeOn(Schedulers.io())

    private fun parse(content: String): RecommendationRemoteModel {
        return Gson().fromJson(content, RecommendationRemoteModel::class.java)
    }
}
