/*
 * Defines the single HTTP call that fetches legal contents.
 */
package com.zensavo.mod_android_legal.api;

import com.zensavo.mod_android_legal.api.beans.LegalDataRoot;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the legal contents sync
 */
public interface RetrofitLegalInterface {
    /**
     * apiVersion fills the path segment, and because types is a list, Retrofit repeats the types
     * query parameter once per element.
     */
    @GET("common-api/{apiVersion}/sync/contents/0/")
    Call<LegalDataRoot> syncLegal(@Path("apiVersion") String apiVersion, @Query("lang") String lang, @Query("market") String market, @Query("types") List<String> types);
}
