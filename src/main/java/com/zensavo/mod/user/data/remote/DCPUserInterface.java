/*
 * Declares, as a Retrofit service interface, the HTTP endpoints of the common API that the remote
 * data sources call: login, token refresh and logout; profile, member, household and account reads
 * and writes; measures; products; and transactions. Retrofit builds the implementation. Each
 * method returns a Call that the caller enqueues, and the caller's callback receives the response.
 * Values marked @Path replace the matching {placeholder} in the annotation's path. @Query values
 * are appended as URL parameters, and @Body objects are serialized by the converter configured on
 * the Retrofit instance. Every path starts with "/", so Retrofit resolves it against the host root
 * and drops any path segment in the base URL.
 */
package com.zensavo.mod.user.data.remote;

import com.zensavo.mod.user.beans.DcpProfile;
import com.zensavo.mod.user.beans.HouseHoldMember;
import com.zensavo.mod.user.beans.HouseHoldMemberBody;
import com.zensavo.mod.user.beans.LoginBody;
import com.zensavo.mod.user.beans.LoginResponse;
import com.zensavo.mod.user.beans.Measure;
import com.zensavo.mod.user.beans.MeasureBody;
import com.zensavo.mod.user.beans.MeasureResponseBody;
import com.zensavo.mod.user.beans.RefreshTokenBody;
import com.zensavo.mod.user.beans.ResetPasswordBody;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.beans.coaching.GSTransactionResponse;
import com.zensavo.mod.user.beans.coaching.Transaction;
import com.zensavo.mod.user.beans.coaching.TransactionParameters;
import com.zensavo.mod.user.data.model.Account;
import com.zensavo.mod.user.data.model.Product;
import com.zensavo.mod.user.data.model.RootHousehold;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DCPUserInterface {

    //Profile urls
    String URL_PROFILE_ME = "/common-api/profiles/me";
    /**
     * These paths are compile-time constants, which lets the HTTP-method annotations below use
     * them and lets other code refer to the same path strings.
     */
    String URL_LOGIN = "/common-api/login";
    String URL_REFRESH_TOKEN = "/common-api/refreshToken";
    String URL_LOGOUT = "/common-api/signout";

    //Transaction urls
    String URL_CREATE_TRANSACTIONS = "/common-api/transactions/batchAdd";
    /**
     * Read by retrieveTransactions, which takes no parameters, so the profile whose transactions
     * come back depends only on what the HTTP client attaches to the request.
     */
    String URL_READ_TRANSACTIONS = "/common-api/profiles/me/transactions";

    //Base
    @POST(URL_LOGIN)
    Call<LoginResponse> login(@Query("market") String market, @Body LoginBody loginBody);

    /**
     * Takes no identifier, so the profile returned depends only on what the HTTP client attaches
     * to the request (for example the token obtained from login).
     */
    @GET(URL_PROFILE_ME)
    Call<DcpProfile> getAuthenticatedProfile();

    /**
     * Returns the same LoginResponse type as login, so one response handler can serve both calls.
     */
    @POST(URL_REFRESH_TOKEN)
    Call<LoginResponse> refreshToken(@Body RefreshTokenBody body);

    /**
     * Void response: only the HTTP status tells the caller whether the reset was accepted.
     */
    @PUT("/common-api/profiles/resetPassword")
    Call<Void> resetPassword(@Query("market") String market, @Body ResetPasswordBody body);

    //Members
    @POST("/common-api/profiles/{sourceSystem}")
    Call<DcpProfile> createUser(@Path("sourceSystem") String sourceSystem, @Query("market") String market, @Body DcpProfile drcProfile);

    /**
     * readProfile uses the same path. Retrofit picks the converter from the declared return type,
     * so the one resource is parsed either as a HouseHoldMember or as a DcpProfile.
     */
    @GET("/common-api/profiles/{sourceSystem}/{functionalId}")
    Call<HouseHoldMember> readMember(@Path("sourceSystem") String sourceSystem, @Path("functionalId") String functionalId);

    /**
     * Same endpoint as readMember, parsed into DcpProfile instead.
     */
    @GET("/common-api/profiles/{sourceSystem}/{functionalId}")
    Call<DcpProfile> readProfile(@Path("sourceSystem") String sourceSystem, @Path("functionalId") String functionalId);

    /**
     * Overloaded with the v2 "me" variant below. Java picks the overload from the argument types
     * (String, String, String, boolean, DcpProfile versus boolean, String, DcpProfile).
     * returnUpdatedObject asks for the stored profile in the response body.
     */
    @PUT("/common-api/profiles/{sourceSystem}/{profileId}")
    Call<DcpProfile> updateProfile(@Path("sourceSystem") String sourceSystem, @Path("profileId") String profileId, @Query ("market") String market,
                                   @Query("returnUpdatedObject") boolean returnUpdatedObject, @Body DcpProfile dcpProfile);

    /**
     * Same path as updateProfile, but it sends no market parameter and expects no response body.
     */
    @PUT("/common-api/profiles/{sourceSystem}/{functionalId}")
    Call<Void> updateMember(@Path("sourceSystem") String sourceSystem, @Path("functionalId") String functionalId, @Body HouseHoldMember member);

    /**
     * Targets the authenticated profile, so no sourceSystem or profileId is needed. updateProduct
     * sends a PUT to this same URL with a different body type.
     */
    @PUT("/common-api/v2/profiles/me")
    Call<DcpProfile> updateProfile(@Query("returnUpdatedObject") boolean returnUpdatedObject, @Query ("market") String market, @Body DcpProfile dcpProfile);

    /**
     * The trailing slash is part of the path Retrofit sends.
     */
    @POST("/common-api/accounts/{sourceSystem}/")
    Call<Void> createAccount(@Path("sourceSystem") String sourceSystem, @Query("market") String market, @Body Account account);

    @PUT("/common-api/profiles/{sourceSystem}/{functionalId}/accounts/{Type}")
    Call<Void> updateAccount(@Path("sourceSystem") String sourceSystem, @Path("functionalId") String functionalId, @Path("Type") String type, @Query ("market") String market, @Body Account account);

    /**
     * Unlike updateAccount, market comes first here. Callers passing positional Strings must
     * follow this order.
     */
    @DELETE("/common-api/profiles/{sourceSystem}/{functionalId}/accounts/{Type}")
    Call<Void> deleteAccount(@Query("market") String market, @Path("sourceSystem") String sourceSystem, @Path("functionalId") String functionalId, @Path("Type") String type);

    /**
     * The household goes in the path, while the member to remove is named by a query parameter.
     * The response is a list of HouseHoldMember.
     */
    @DELETE("/common-api/households/{sourceSystem}/{functionalId_houseHold}/members")
    Call<List<HouseHoldMember>> deleteMember(@Path("sourceSystem") String sourceSystem, @Path("functionalId_houseHold") String houseHoldFunctionalId,
                                             @Query("memberFunctionalId") String memberFunctionalId);

    /**
     * Same URL as deleteMember and createMember; only the HTTP method differs.
     */
    @GET("/common-api/households/{sourceSystem}/{functionalId_houseHold}/members")
    Call<List<HouseHoldMember>> getMembers(@Path("sourceSystem") String sourceSystem, @Path("functionalId_houseHold") String houseHoldFunctionalId);

    /**
     * onlyCreated is sent as a query flag, and the response is a list of HouseHoldMember.
     */
    @POST("/common-api/households/{sourceSystem}/{functionalId_houseHold}/members")
    Call<List<HouseHoldMember>> createMember(@Path("sourceSystem") String sourceSystem, @Path("functionalId_houseHold") String houseHoldFunctionalId,
                                             @Body HouseHoldMemberBody member, @Query("onlyCreated") boolean onlyCreated);

    //Account
    @PUT("/common-api/profiles/PRO/{functionalId}/accounts/")
    Call<DcpProfile> editPassword(@Path("functionalId") String functionalId, @Query("type") String type, @Body UpdatePasswordBody updatePasswordBody);

    //measures
    @GET("/common-api/v2/sync/measures/{timestamp}")
    Call<MeasureResponseBody> getMeasures(@Path("timestamp") long timestamp, @Query("page") int page, @Query("size") int pageSize, @Query("householdId") String householdId);

    /**
     * Posts a MeasureBody under a profile and expects a list of Measure back.
     */
    @POST("/common-api/profiles/{sourceSystem}/{functionalId}/measures")
    Call<List<Measure>> createMeasure(@Path("sourceSystem") String sourceSystem, @Path("functionalId") String functionalId, @Body MeasureBody measure);

    /**
     * Void response: success or failure is judged from the status alone.
     */
    @DELETE("/common-api/measures/{sourceSystem}/{functionalId}")
    Call<Void> deleteMeasure(@Path("sourceSystem") String sourceSystem, @Path("functionalId") String functionalId);

    //products
    @POST("/common-api/products/serialnumber/check")
    Call<Void> validateSerial(@Body Product product);

    /**
     * Adds a product to the authenticated profile and returns the product as the server stores it.
     */
    @POST("/common-api/v2/profiles/me/products")
    Call<Product> createProduct(@Query("market") String market, @Body Product product);

    /**
     * Same URL and method as the v2 updateProfile, but it sends a RootHousehold wrapper and
     * ignores the response body.
     */
    @PUT("/common-api/v2/profiles/me")
    Call<Void> updateProduct(@Query("market") String market, @Body RootHousehold rootHousehold);

    /**
     * Deletes one product by source system and functional id.
     */
    @DELETE("/common-api/products/{sourceSystem}/{functionalId}")
    Call<Void> deleteProduct(@Path("sourceSystem") String sourceSystem, @Path("functionalId") String functionalId);

    /**
     * The body is a raw String, so how it is encoded depends on the converters registered with
     * Retrofit.
     */
    @POST(URL_LOGOUT)
    Call<Void> logout(@Query("market") String market, @Body String body);

    /**
     * Response is parsed as a plain list of Transaction.
     */
    @GET(URL_READ_TRANSACTIONS)
    Call<List<Transaction>> retrieveTransactions();

    /**
     * Sends all transactions in one TransactionParameters body to the batch endpoint.
     */
    @POST(URL_CREATE_TRANSACTIONS)
    Call<GSTransactionResponse> createTransactions(@Body TransactionParameters transactionParameters);
}
