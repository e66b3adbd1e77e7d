/*
 * Retrofit service for the two content sync endpoints. Each is versioned by an apiVersion path
 * segment and filtered by lang and market query parameters. syncContents sends one types parameter
 * per list entry plus hierarchicalPnnsGroup, and Retrofit leaves out any query parameter passed as
 * null. syncFaq filters by a single type and pages results with page and size. ContentApi exposes
 * the built implementation through getService.
 */
package com.zensavo.mod.content.api;

import com.zensavo.mod.content.data.remote.bean.DataRoot;
import com.zensavo.mod.content.data.remote.bean.content.DcpContentObjects;
import com.zensavo.mod.content.data.remote.bean.faq.DcpFaqObjects;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitContentInterface {

    /**
     * Synchronize contents matching parameters.
     */
    @GET("common-api/{apiVersion}/sync/contents/0")
    Call<DataRoot<DcpContentObjects>> syncContents(
            @Path("apiVersion") String apiVersion,
            @Query("lang") String language,
            @Query("market") String market,
            @Query("types") List<String> types,
            @Query("hierarchicalPnnsGroup") String hierarchicalPnnsGroup
    );

    /**
     * Synchronize FAQ matching parameters.
     */
    @GET("common-api/{apiVersion}/sync/libraries/0")
    Call<DataRoot<DcpFaqObjects>> syncFaq(
            @Path("apiVersion") String apiVersion,
            @Query("lang") String language,
            @Query("market") String market,
            @Query("type") String type,
            @Query("page") int page,
            @Query("size") int size
    );

}
