/*
 * Serves appliance lookups cache-first. Each asynchronous read asks the local source and answers
 * from it when it has data. Otherwise it pulls the whole remote list, stores it locally, and then
 * answers. Both sources are injected and non-null, every result and failure reaches the caller
 * only through the passed callback, and a failure at any stage goes straight to that callback.
 * Writes, the synchronous lookup and clearCache touch only the local source, while fetchAppliance
 * forces a remote refresh. Nothing here switches threads, so callbacks run on whatever thread the
 * sources use.
 */
package com.zensavo.gsmodappliance.data.appliance;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import static com.google.gson.internal.$Gson$Preconditions.checkNotNull;

/**
 * Concrete implementation of a data source as a {@link ApplianceDataSource}.
 */
public class ApplianceRepository implements ApplianceDataSource {

    private final ApplianceDataSource mAppliancesLocalDataSource;
    private final ApplianceDataSource mAppliancesRemoteDataSource;


    /**
     * Constructor of ApplianceRepository
     *
     * @param appliancesLocalDataSource  , ApplianceDataSource Local Repository
     * @param appliancesRemoteDataSource , ApplianceDataSource Remote Repository
     */
    public ApplianceRepository(ApplianceDataSource appliancesLocalDataSource,
                               ApplianceDataSource appliancesRemoteDataSource) {
        // checkNotNull rejects a null source at construction, so the methods below use both
        // sources without further null checks.
        this.mAppliancesLocalDataSource = checkNotNull(appliancesLocalDataSource);
        this.mAppliancesRemoteDataSource = checkNotNull(appliancesRemoteDataSource);
    }

    @Override
    public void addAppliances(List<Appliance> appliances, ApplianceListCallback callback) {
        // Writes go only to the local source; this class only reads from the remote source.
        mAppliancesLocalDataSource.addAppliances(appliances, callback);
    }

    @Override
    public void getApplianceById(final String applianceId, final ApplianceCallback callback) {
        // Rejects a null callback at once, before any lookup starts, rather than later inside a
        // nested callback.
        checkNotNull(callback);

        mAppliancesLocalDataSource.getApplianceById(applianceId, new ApplianceCallback() {
            @Override
            public void onSuccess(final Appliance localAppliance) {
                // A null local result, not a failure, is the cache miss that triggers the remote
                // lookup; a local failure is passed on without trying the remote.
                if (localAppliance != null) {
                    callback.onSuccess(localAppliance);
                } else {
                    mAppliancesRemoteDataSource.getApplianceById(applianceId, new ApplianceCallback() {
                        @Override
                        public void onSuccess(final Appliance remoteAppliance) {
                            // The remote appliance is stored before the caller hears of it, so a
                            // later lookup of the same id is served locally; if storing fails, the
                            // caller gets that failure instead of the appliance.
                            mAppliancesLocalDataSource.addAppliances(Collections.singletonList(remoteAppliance),
                                    new ApplianceListCallback() {
                                        @Override
                                        public void onSuccess(List<Appliance> appliances) {
                                            callback.onSuccess(remoteAppliance);
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            callback.onFailure(throwable);
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            callback.onFailure(throwable);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Nullable
    @Override
    public Appliance getApplianceById(String applianceId) {
        // Synchronous path that reads only the local source with no remote fallback, so an id not
        // yet cached yields null.
        return mAppliancesLocalDataSource.getApplianceById(applianceId);
    }

    @Override
    public void getAppliances(final ApplianceListCallback callback) {
        checkNotNull(callback);

        mAppliancesLocalDataSource.getAppliances(new ApplianceListCallback() {
            @Override
            public void onSuccess(List<Appliance> appliances) {
                // Only an empty local list counts as a miss; a non-empty one is returned as it is,
                // without contacting the remote.
                if (!appliances.isEmpty()) {
                    callback.onSuccess(appliances);
                } else {
                    mAppliancesRemoteDataSource.getAppliances(new ApplianceListCallback() {
                        @Override
                        public void onSuccess(List<Appliance> appliances) {
                            // The caller receives whatever addAppliances reports rather than the
                            // remote list directly, so a failed store shows up as a failure.
                            mAppliancesLocalDataSource.addAppliances(appliances, callback);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            callback.onFailure(throwable);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void getAppliancesForDomain(final String domain, final ApplianceListCallback callback) {
        checkNotNull(callback);

        mAppliancesLocalDataSource.getAppliancesForDomain(domain, new ApplianceListCallback() {
            @Override
            public void onSuccess(List<Appliance> appliances) {
                if (!appliances.isEmpty()) {
                    callback.onSuccess(appliances);
                } else {
                    // On a miss, the whole remote catalogue is fetched through getAppliances, not
                    // just this domain; the filtering by domain happens in the local store
                    // afterwards.
                    mAppliancesRemoteDataSource.getAppliances(new ApplianceListCallback() {
                        @Override
                        public void onSuccess(List<Appliance> appliances) {
                            mAppliancesLocalDataSource.addAppliances(appliances, new ApplianceListCallback() {
                                @Override
                                public void onSuccess(List<Appliance> appliances) {
                                    // The result comes from this second local read after storing.
                                    // It may still be empty when the remote catalogue has nothing
                                    // in this domain, and no further retry follows.
                                    mAppliancesLocalDataSource.getAppliancesForDomain(domain, callback);
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    callback.onFailure(throwable);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            callback.onFailure(throwable);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void getAppliancesForFamily(final String applianceFamily, final ApplianceListCallback callback) {
        checkNotNull(callback);

        mAppliancesLocalDataSource.getAppliancesForFamily(applianceFamily, new ApplianceListCallback() {
            @Override
            public void onSuccess(List<Appliance> appliances) {
                if (!appliances.isEmpty()) {
                    callback.onSuccess(appliances);
                } else {
                    // Same miss handling as getAppliancesForDomain: fetch every remote appliance,
                    // store them all, then filter locally by family.
                    mAppliancesRemoteDataSource.getAppliances(new ApplianceListCallback() {
                        @Override
                        public void onSuccess(List<Appliance> appliances) {
                            mAppliancesLocalDataSource.addAppliances(appliances, new ApplianceListCallback() {
                                @Override
                                public void onSuccess(List<Appliance> appliances) {
                                    // The result comes from this second local read, which may be
                                    // empty if no fetched appliance is in this family.
                                    mAppliancesLocalDataSource.getAppliancesForFamily(applianceFamily, callback);
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    callback.onFailure(throwable);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            callback.onFailure(throwable);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    public void fetchAppliance(final ApplianceListCallback callback) {
        // Skips the local read and always fetches from the remote, storing the result before
        // reporting it; the caller gets the list handed back by the local store, or the first
        // failure met.
        mAppliancesRemoteDataSource.getAppliances(new ApplianceListCallback() {
            @Override
            public void onSuccess(List<Appliance> appliances) {
                mAppliancesLocalDataSource.addAppliances(appliances, new ApplianceListCallback() {
                    @Override
                    public void onSuccess(List<Appliance> appliances) {
                        callback.onSuccess(appliances);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        callback.onFailure(throwable);
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void clearCache() {
        // Clears only the local cache; a later asynchronous read that finds no local data refills
        // the cache from the remote.
        this.mAppliancesLocalDataSource.clearCache();
    }
}
