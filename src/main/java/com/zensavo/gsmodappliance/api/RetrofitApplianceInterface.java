/*
 * Declares two Retrofit GET calls that fetch the appliance catalogue and the kitchenware list,
 * each filtered by query parameters; the caller runs the returned Call.
 */
package com.zensavo.gsmodappliance.api;

import com.zensavo.gsmodappliance.data.model.appliance.ApplianceList;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface used with RetroFit to retrieve data about Appliances.
 */
public interface RetrofitApplianceInterface {

    /**
     * The leading slash resolves this path against the host root rather than the base URL's path,
     * and a null argument leaves its query parameter out.
     */
    @GET("/common-api/sync/appliances/0/")
    Call<ApplianceList> syncAppliances(@Query("lang") String lang,
                                       @Query("market") String marketCode,
                                       @Query("status") String status);

    /**
     * Sends the language under the key language, not lang; isSelectable goes out as true or false
     * and is left out when null.
     */
    @GET("/common-api/v2/kitchenwares")
    Call<List<Kitchenware>> syncKitchenware(@Query(value = "language") String lang,
                                    @Query(value = "market") String marketCode,
                                    @Query(value = "applianceGroup") String domain,
                                    @Query(value = "isSelectable") Boolean isSelectable,
                                    @Query(value = "type") String type);
}
