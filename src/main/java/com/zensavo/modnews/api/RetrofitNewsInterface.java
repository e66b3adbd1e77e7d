/*
 * Retrofit endpoint that fetches news changes since a timestamp.
 */
package com.zensavo.modnews.api;

import com.zensavo.modnews.beans.NewsDataRoot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface
 */
public interface RetrofitNewsInterface {

    /**
     * For example, syncNews(0, "fr", "FR") requests common-api/v2/sync/news/0?lang=fr&market=FR.
     */
    @GET("common-api/v2/sync/news/{timestamp}")
    Call<NewsDataRoot> syncNews(@Path("timestamp") int timestamp, @Query("lang") String lang, @Query("market") String market);

}
