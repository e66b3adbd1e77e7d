/*
 * Serves queries from a persisted cache and falls back to a fetcher, judging each stored object by
 * the policy named inside it. A get first asks the Persistor, and the object found is rated by age
 * as VALID, NEED_REFRESH, EXPIRED or NOT_CACHED. The Fetcher is called for the last three; its
 * result is stamped with the policy identifier and the current date, then saved through the
 * Persistor. Policies live in a map keyed by identifier, so an object whose policy was never added
 * is always NOT_CACHED. Results arrive only through callbacks.
 */
package com.zensavo.modcache;

import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.CacheProviderCallback;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Fetcher;
import com.zensavo.modcache.contract.Persistor;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CacheProvider<Q, E> {

    public enum CacheState {
        NEED_REFRESH, EXPIRED, NOT_CACHED, VALID
    }

    private Map<String, CachePolicy> mCachePolicies;
    private Persistor<Q, E> mPersistor;
    private Fetcher<Q, E> mFetcher;

    public CacheProvider(Persistor<Q, E> persistor, Fetcher<Q, E> fetcher) {
        this(persistor, fetcher, new HashMap<String, CachePolicy>());
    }

    public CacheProvider(Persistor<Q, E> persistor, Fetcher<Q, E> fetcher, Map<String, CachePolicy> cachePolicies) {
        mCachePolicies = cachePolicies;
        mPersistor = persistor;
        mFetcher = fetcher;
    }

    /**
     * The identifier passed in is used only when nothing usable is stored; a stored object is
     * refreshed under the policy named inside it.
     */
    public void get(final String cachePolicyIdentifier, final Q query, final DataProviderCallback<E> dataProviderCallback) {
        mPersistor.get(query, new DataProviderCallback<E>() {
            @Override
            public void onSuccess(CacheObject object) {
                switch (getObjectCacheState(object)) {
                    case VALID:
                        if (dataProviderCallback != null) {
                            dataProviderCallback.onSuccess(object);
                        }
                        break;
                    // The stale object is handed back at once, while a refresh with a null
                    // callback replaces it in storage, so this call never returns the new value.
                    case NEED_REFRESH:
                        refreshCache(getCachePolicyByIdentifier(object.getCachePolicyIdentifier()), query, null);
                        if (dataProviderCallback != null) {
                            dataProviderCallback.onSuccess(object);
                        }
                        break;
                    // Only the freshly fetched and saved object, or the fetch error, reaches the
                    // caller; the expired object is not returned.
                    case EXPIRED:
                        refreshCache(getCachePolicyByIdentifier(object.getCachePolicyIdentifier()), query, dataProviderCallback);
                        break;
                    case NOT_CACHED:
                    default:
                        // NOT_CACHED also covers an object with an unknown policy or no date. If
                        // this identifier is not registered, cachePolicy is null and the fetch
                        // result is passed through unsaved.
                        final CachePolicy cachePolicy = getCachePolicyByIdentifier(cachePolicyIdentifier);
                        refreshCache(cachePolicy, query, new DataProviderCallback<E>() {
                            @Override
                            public void onSuccess(CacheObject savedObject) {
                                if (dataProviderCallback != null) {
                                    dataProviderCallback.onSuccess(savedObject);
                                    // Only this branch trims, and only when the caller gave a
                                    // callback.
                                    trimCache(cachePolicy);
                                }
                            }

                            @Override
                            public void onFail(E e) {
                                if (dataProviderCallback != null) {
                                    dataProviderCallback.onFail(e);
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void onFail(E e) {
                if (dataProviderCallback != null) {
                    dataProviderCallback.onFail(e);
                }
            }
        });
    }

    /**
     * Any max element other than -1, including 0, triggers a trim; a null policy is skipped.
     */
    private void trimCache(CachePolicy cachePolicy) {
        if (cachePolicy != null && cachePolicy.getMaxElement() != CachePolicy.UNLIMITED_CACHE_ELEMENT) {
            mPersistor.trimCache(cachePolicy);
        }
    }

    /**
     * On success the caller's callback goes to Persistor.save, so its onSuccess comes from the
     * Persistor rather than from here.
     */
    private void refreshCache(final CachePolicy cachePolicy, Q query, final DataProviderCallback<E> dataProviderCallback) {

        mFetcher.get(query, new DataProviderCallback<E>() {
            @Override
            public void onSuccess(CacheObject object) {
                // A null fetch result, or one without a known policy, is not saved and is passed on
                // as a success as it is.
                if (object != null && cachePolicy != null) {
                    object.setCachePolicyIdentifier(cachePolicy.getIdentifier());
                    object.setCacheDate(new Date());
                    mPersistor.save(object, dataProviderCallback);
                } else if (dataProviderCallback != null) {
                    dataProviderCallback.onSuccess(object);
                }
            }

            @Override
            public void onFail(E e) {
                if (dataProviderCallback != null) {
                    dataProviderCallback.onFail(e);
                }
            }
        });
    }

    /**
     * With refresh 60000 and expiration 300000, an object cached 30 s ago is VALID, 2 min ago
     * NEED_REFRESH and 10 min ago EXPIRED. Both bounds are inclusive, and an expiration shorter
     * than the refresh duration makes anything past refresh EXPIRED.
     */
    private CacheState getObjectCacheState(CacheObject data) {
        CacheState cacheState;
        if (data == null) {
            cacheState = CacheState.NOT_CACHED;
        } else {
            CachePolicy cachePolicy = getCachePolicyByIdentifier(data.getCachePolicyIdentifier());
            if (cachePolicy == null || data.getCacheDate() == null) {
                cacheState = CacheState.NOT_CACHED;
            } else {
                long cacheDate = data.getCacheDate().getTime();
                // A cache date in the future gives a negative age, which counts as VALID.
                long timeSpentInCache = System.currentTimeMillis() - cacheDate;
                boolean isDataValid = timeSpentInCache <= cachePolicy.getRefreshDurationInMs();
                if (isDataValid) {
                    cacheState = CacheState.VALID;
                } else {
                    boolean needRefresh = timeSpentInCache <= cachePolicy.getExpirationDurationInMs();
                    if (needRefresh) {
                        cacheState = CacheState.NEED_REFRESH;
                    } else {
                        cacheState = CacheState.EXPIRED;
                    }
                }
            }
        }
        return cacheState;
    }

    /**
     * A policy with the same identifier replaces the earlier one.
     */
    public void addCachePolicy(CachePolicy cachePolicy) {
        mCachePolicies.put(cachePolicy.getIdentifier(), cachePolicy);
    }

    /**
     * The policy leaves the map only after the Persistor reports the clear succeeded; on failure
     * it stays and the error is dropped. An unknown identifier sends null to clearCache.
     */
    public void removeCachePolicy(final String cachePolicyIdentifier) {
        mPersistor.clearCache(getCachePolicyByIdentifier(cachePolicyIdentifier), new CacheProviderCallback<E>() {
            @Override
            public void onSuccess() {
                mCachePolicies.remove(cachePolicyIdentifier);
            }

            @Override
            public void onFail(E error) {
            }
        });
    }

    public CachePolicy getCachePolicyByIdentifier(String identifier) {
        return mCachePolicies.get(identifier);
    }

    /**
     * The cache date is left unchanged, so the object is then judged by the new policy's
     * durations.
     */
    public void setCachePolicyForObject(CacheObject cacheObject, CachePolicy cachePolicy) {
        if (cacheObject != null && cachePolicy != null) {
            cacheObject.setCachePolicyIdentifier(cachePolicy.getIdentifier());
            mPersistor.save(cacheObject, null);
        }
    }

}
