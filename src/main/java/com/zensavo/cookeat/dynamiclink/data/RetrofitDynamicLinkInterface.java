/*
 * Declares the deep-link GET. For example, resource "recipe", functionalId "42", market "FR" and
 * lang "fr" request common-api/v2/recipe/PRO/42/deepLinks?market=FR&lang=fr relative to the base
 * URL.
 */
package com.zensavo.cookeat.dynamiclink.data;

import com.zensavo.cookeat.dynamiclink.beans.Link;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitDynamicLinkInterface {
    @GET("common-api/v2/{resource}/PRO/{functionalId}/deepLinks")
    Call<List<Link>> getLink(@Path("resource") String resource, @Path("functionalId") String functionalId, @Query("market") String market, @Query("lang") String lang);
}
