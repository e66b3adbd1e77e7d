/*
 * Loads appliances from the remote API for a lang and market fixed at construction. Each fetch
 * first resolves a status query value from the optional remote config service. It then moves to
 * the Android main thread and enqueues a Retrofit sync call with lang, market and that status,
 * handing the list or an error to the caller's callback. The by-id lookup reuses the same
 * full-list fetch and searches it locally. Domain, family, synchronous by-id and add operations
 * throw UnsupportedOperationException, and clearing the cache does nothing.
 */
package com.zensavo.gsmodappliance.data.remote.appliance;

import com.zensavo.gsmodappliance.api.ApplianceRemoteConfigService;
import com.zensavo.gsmodappliance.api.RetrofitApplianceInterface;
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceList;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Remote data source for the Appliance module. Fetches the appliances from the remote service.
 */
public class ApplianceRemoteDataSource implements ApplianceDataSource {

    /**
     * Joins several statuses into one query value, so one request can ask for both drafts and
     * published appliances.
     */
    private static final String SEPARATOR = ",";
    private static final String DRAFT_STATUS = "DRAFT";
    private static final String PUBLISHED_STATUS = "PUBLISHED";

    private final RetrofitApplianceInterface mService;
    /**
     * Lang and market never change for the life of this instance and are sent with every sync
     * request.
     */
    private final String mLang;
    private final String mMarket;
    /**
     * May be null. When it is null, only published appliances are requested.
     */
    private ApplianceRemoteConfigService mApplianceRemoteConfigService;

    /**
     * Instantiates a new {@link ApplianceRemoteDataSource}, set the different parameters of queries to be passed.
     *
     * @param service the service interface needed to make the calls to the remote
     * @param lang the lang to pass to the remote queries
     * @param market the market to pass to the remote queries
     * @param applianceRemoteConfigService the service telling whether draft appliances are available, may be null
     */
    public ApplianceRemoteDataSource(RetrofitApplianceInterface service, String lang, String market,
            ApplianceRemoteConfigService applianceRemoteConfigService) {
        mService = service;
        mLang = lang;
        mMarket = market;
        mApplianceRemoteConfigService = applianceRemoteConfigService;
    }

    @Override
    public void getAppliances(final ApplianceListCallback callback) {
        // The status must be known before the request because it is one of the query parameters.
        // Results are observed on the main thread, so the Retrofit call is enqueued from there.
        getStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Empty implementation
                    }

                    @Override
                    public void onSuccess(String status) {
                        mService.syncAppliances(mLang, mMarket, status).enqueue(new Callback<ApplianceList>() {
                            @Override
                            public void onResponse(Call<ApplianceList> call, Response<ApplianceList> response) {
                                // A non-2xx code, a null body or a null appliance list all count
                                // as failure. An empty list still goes to onSuccess.
                                if (response.isSuccessful() && response.body() != null && response.body().getAppliances() != null) {
                                    callback.onSuccess(response.body().getAppliances());
                                } else {
                                    callback.onFailure(new Exception("Something wrong happened when trying to get the appliances from the remote"));
                                }
                            }

                            @Override
                            public void onFailure(Call<ApplianceList> call, Throwable t) {
                                // Network and conversion errors from Retrofit are passed on to the
                                // caller unchanged.
                                callback.onFailure(t);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Logs the error before forwarding it, so the failure is recorded even if
                        // the caller ignores it.
                        Timber.e(throwable);
                        callback.onFailure(throwable);
                    }
                });
    }

    /**
     * Filtering by domain or by family is not offered by this source, so any call throws.
     */
    @Override
    public void getAppliancesForDomain(String domain, ApplianceListCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getAppliancesForFamily(String family, ApplianceListCallback callback) {
        throw new UnsupportedOperationException();
    }

    /**
     * There is no synchronous lookup here; callers must use the callback overload.
     */
    @Override
    public Appliance getApplianceById(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getApplianceById(String id, ApplianceCallback callback) {
        String finalId = id;
        getStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Empty implementation
                    }

                    @Override
                    public void onSuccess(String status) {
                        mService.syncAppliances(mLang, mMarket, status).enqueue(new Callback<ApplianceList>() {
                            @Override
                            public void onResponse(Call<ApplianceList> call, Response<ApplianceList> response) {
                                if (response.isSuccessful() && response.body() != null && response.body().getAppliances() != null) {
                                    // No single-appliance request is made. The whole list is
                                    // fetched and scanned in order, so with duplicate ids the
                                    // first match wins, and the return stops the not-found failure
                                    // below.
                                    for (Appliance appliance: response.body().getAppliances()) {
                                        if (finalId.equals(appliance.getId())) {
                                            callback.onSuccess(appliance);
                                            return;
                                        }
                                    }
                                    // Reached only when the request succeeded but no appliance id
                                    // equals the requested one, and this includes an empty list.
                                    callback.onFailure(new Exception("No fetched appliance with id " + finalId + " found"));
                                } else {
                                    callback.onFailure(new Exception("Something wrong happened when trying to get the appliances from the remote"));
                                }
                            }

                            @Override
                            public void onFailure(Call<ApplianceList> call, Throwable t) {
                                callback.onFailure(t);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                        callback.onFailure(throwable);
                    }
                });
    }

    /**
     * This source keeps no cache, so there is nothing to clear.
     */
    @Override
    public void clearCache() {
        // NOP
    }

    /**
     * Not supported by the remote data source.
     */
    @Override
    public void addAppliances(List<Appliance> appliances, ApplianceListCallback callback) {
        throw new UnsupportedOperationException();
    }

    /**
     * Get REST parameter status
     * @return observable String that represent status parameters
     */
    private Single<String> getStatus() {
        // Example: a true flag gives "DRAFT,PUBLISHED" and false gives "PUBLISHED". If the config
        // Single fails, onErrorReturnItem falls back to "PUBLISHED", so the fetch still goes ahead
        // with published appliances only.
        return getIsDraftApplianceAvailableObservable()
                .map((Boolean isDraftApplianceAvailable) -> {
                    return isDraftApplianceAvailable ? DRAFT_STATUS + SEPARATOR + PUBLISHED_STATUS
                            : PUBLISHED_STATUS;
                })
                .onErrorReturnItem(PUBLISHED_STATUS);
    }

    /**
     * Get if draft appliances are available
     * @return Boolean observable : True If draft appliances is available
     */
    private Single<Boolean> getIsDraftApplianceAvailableObservable() {
        // With no config service, drafts count as unavailable, and getStatus turns that into
        // "PUBLISHED".
        if (mApplianceRemoteConfigService == null) {
            return Single.just(false);
        } else {
            return mApplianceRemoteConfigService.isDraftApplianceAvailable();
        }
    }
}
