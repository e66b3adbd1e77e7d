/*
 * Declares the Retrofit requests sent to SalesForce: reading and PATCH-updating an Account record
 * under the v20.0 sobjects path, revoking a token, refreshing an OAuth token and fetching public
 * keys. Paths are relative, so Retrofit resolves them against the base URL the client was built
 * with.
 */
package com.zensavo.mod.user.data.remote;

import com.zensavo.mod.user.beans.SFAccount;
import com.zensavo.mod.user.beans.SFPublicKeysResponseBody;
import com.zensavo.mod.user.beans.SFRefreshTokenResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SalesForceInterface {

    String URL_LOGOUT = "services/oauth2/revoke";
    String URL_REFRESH_TOKEN = "services/oauth2/token?grant_type=refresh_token";

    /**
     * Retrofit puts the account id in place of {account_id} in the path, URL-encoded. The PATCH
     * below uses the same path.
     */
    @GET("services/data/v20.0/sobjects/Account/{account_id}")
    Call<SFAccount> getAccount(@Path("account_id") String accountId);

    @PATCH("services/data/v20.0/sobjects/Account/{account_id}")
    Call<Void> updateAccount(@Path("account_id") String accountId, @Body SFAccount sfAccount);

    @POST(URL_LOGOUT)
    Call<Void> logout(@Query("token") String token);

    @POST(URL_REFRESH_TOKEN)
    Call<SFRefreshTokenResponseBody> refreshToken(
            @Query("client_id") String clientId,
            @Query("refresh_token") String refreshToken);

    @GET("id/keys")
    Call<SFPublicKeysResponseBody> getPublicKeys();
}
