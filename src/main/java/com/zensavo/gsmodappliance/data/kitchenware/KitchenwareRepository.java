/*
 * Serves kitchenware through a local store backed by a remote source, keyed by appliance group id.
 * getKitchenware reads the local store first and goes to the remote only when the local list is
 * empty or its first item is older than REFRESH_DURATION_MS; the remote result then replaces the
 * local items through removeKitchenware and saveKitchenware before the caller's callback runs.
 * syncKitchenwareFromAppliances runs that same getKitchenware for one appliance at a time, while
 * fetchKitchenwareOfUserAppliances goes straight to the remote for every appliance and merges the
 * saves into one Completable. The remaining methods pass straight through to the local store.
 */
package com.zensavo.gsmodappliance.data.kitchenware;

import com.google.gson.internal.$Gson$Preconditions;
import com.zensavo.gsmodappliance.data.local.kitchenware.KitchenwareLocalDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.data.remote.kitchenware.KitchenwareRemoteDataSource;
import com.zensavo.gsmodappliance.util.EnumKitchenwareType;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.Instant;

/**
 * Implementation of the kitchenware data source that adds a
 * cache to simplify data operations.
 */
public class KitchenwareRepository implements KitchenwareDataSource {

    /**
     * Cache lifetime: 14 × 86,400,000 ms = 1,209,600,000 ms.
     */
    static final long REFRESH_DURATION_MS = TimeUnit.MILLISECONDS.convert(
            14, TimeUnit.DAYS);


    private final KitchenwareLocalDataSource mKitchenwareLocalDataSource;

    private final KitchenwareRemoteDataSource mKitchenwareRemoteDataSource;

    public KitchenwareRepository(KitchenwareLocalDataSource kitchenwareLocalDataSource,
                                 KitchenwareRemoteDataSource kitchenwareRemoteDataSource) {
        // Both sources are checked here, so a null source fails at construction instead of inside
        // a later callback.
        mKitchenwareLocalDataSource = $Gson$Preconditions.checkNotNull(kitchenwareLocalDataSource);
        mKitchenwareRemoteDataSource = $Gson$Preconditions.checkNotNull(kitchenwareRemoteDataSource);
    }

    @Override
    public List<Kitchenware> getAllKitchenware() {
        return mKitchenwareLocalDataSource.getAllKitchenware();
    }

    @Override
    public void getKitchenware(final String applianceGroupId, final Boolean isSelectable,
                               final EnumKitchenwareType type, final KitchenwareListCallback callback) {
        $Gson$Preconditions.checkNotNull(callback);

        mKitchenwareLocalDataSource.getKitchenware(applianceGroupId, isSelectable, type,
                new KitchenwareListCallback() {

                    @Override
                    public void onSuccess(final List<Kitchenware> localKitchenware) {
                        // Freshness is judged only from the first local item's timestamp. An empty
                        // list always forces a remote fetch. For example, an item stamped 15 days
                        // ago gives an age of 1,296,000,000 ms, which is not below the limit, so
                        // the data is refetched.
                        if (localKitchenware.isEmpty() || !isDataCacheUpToDate(localKitchenware.get(0))) {
                            mKitchenwareRemoteDataSource
                                    .getKitchenware(applianceGroupId, isSelectable, type,
                                            new KitchenwareListCallback() {
                                                @Override
                                                public void onSuccess(final List<Kitchenware> remoteKitchenware) {
                                                    // Old local items are removed before the remote ones
                                                    // are saved, so items no longer returned remotely do
                                                    // not stay cached; the caller receives the saved
                                                    // list, not the raw remote one.
                                                    removeKitchenware(localKitchenware);
                                                    saveKitchenware(remoteKitchenware, new KitchenwareSaveCallback() {
                                                        @Override
                                                        public void onSuccess(List<Kitchenware> savedKitchenwares) {
                                                            callback.onSuccess(savedKitchenwares);
                                                        }

                                                        @Override
                                                        public void onFailure(Throwable error) {
                                                            callback.onFailure(error);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(Throwable error) {
                                                    // On remote failure the stale local list is not
                                                    // returned; only the error reaches the caller.
                                                    callback.onFailure(error);
                                                }
                                            });
                        } else {
                            callback.onSuccess(localKitchenware);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        callback.onFailure(error);
                    }
                });
    }

    @Override
    public Kitchenware getKitchenwareByKey(String applianceGroupId, String kitchenwareKey) {
        return mKitchenwareLocalDataSource.getKitchenwareByKey(applianceGroupId, kitchenwareKey);
    }

    @Override
    public void syncKitchenwareFromAppliances(final List<Appliance> appliances,
                                              final KitchenwareSyncFromApplianceCallback callback) {
        // Recursion ends here; an empty list finishes at once without touching any data source.
        if (appliances.isEmpty()) {
            callback.onSyncFinished();
        } else {
            // Passing null for both filters loads all kitchenware of the first appliance's group,
            // refreshing it through the cache rules of getKitchenware.
            getKitchenware(appliances.get(0).getApplianceGroup().getId(),
                    null, null,
                    new KitchenwareListCallback() {
                        @Override
                        public void onSuccess(List<Kitchenware> kitchenware) {
                            // Each step drops the head appliance, so three appliances lead to
                            // three getKitchenware calls and then onSyncFinished.
                            List<Appliance> remainingAppliances = appliances.subList(1, appliances.size());
                            syncKitchenwareFromAppliances(remainingAppliances, callback);
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            // A failure for one appliance is ignored and the walk goes on, so this
                            // method never calls onError.
                            List<Appliance> remainingAppliances = appliances.subList(1, appliances.size());
                            syncKitchenwareFromAppliances(remainingAppliances, callback);
                        }
                    });
        }
    }

    @Override
    public Completable fetchKitchenwareOfUserAppliances(List<Appliance> appliances) {
        // One Completable per appliance; two appliances in the same group cause two fetches and
        // two saves of that group.
        List<Completable> completables = new ArrayList<>(appliances.size());
        for (Appliance appliance : appliances) {
            ApplianceGroup applianceGroup = appliance.getApplianceGroup();
            // Unlike getKitchenware, this path skips the freshness check and always saves whatever
            // the remote returns.
            completables.add(mKitchenwareRemoteDataSource.getKitchenware(applianceGroup.getId(), null, null)
                    .flatMapCompletable(
                            kitchenware -> mKitchenwareLocalDataSource.saveKitchenware(applianceGroup, kitchenware)));

        }
        // merge subscribes to all sources, completes once every one completes, and errors as soon
        // as any one errors; an empty list completes immediately.
        return Completable.merge(completables);
    }

    @Override
    public void removeKitchenware(List<Kitchenware> kitchenwareList) {
        mKitchenwareLocalDataSource.removeKitchenware(kitchenwareList);
    }

    @Override
    public void saveKitchenware(List<Kitchenware> kitchenwareList, KitchenwareSaveCallback callback) {
        mKitchenwareLocalDataSource.saveKitchenware(kitchenwareList, callback);
    }

    @Override
    public Completable saveKitchenware(ApplianceGroup applianceGroup, List<Kitchenware> kitchenwareList) {
        return mKitchenwareLocalDataSource.saveKitchenware(applianceGroup, kitchenwareList);
    }

    @Override
    public void clearCache() {
        mKitchenwareLocalDataSource.clearCache();
    }

    private long currentTimeMillis() {
        return Instant.now().getMillis();
    }

    /**
     * Strict less-than: data exactly 14 days old counts as stale.
     */
    private boolean isDataCacheUpToDate(Kitchenware kitchenware) {
        return (currentTimeMillis() - kitchenware.getTimestamp()) < REFRESH_DURATION_MS;
    }
}
