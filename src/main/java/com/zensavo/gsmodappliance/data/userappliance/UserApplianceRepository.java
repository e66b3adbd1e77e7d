/*
 * Wraps another UserApplianceDataSource and forwards every call to it, adding notifications once
 * writes succeed. Each registered change listener receives the full stored list, and an optional
 * saver is told which user appliances were added or which appliance ids were removed; reads pass
 * straight through. Adding a single entry first clears its first domain with notifications
 * suppressed, and adding a list drops entries that share a first domain. syncWithAppliances turns
 * a fresh appliance list into refreshes and removals that run only when the returned Completable
 * is subscribed.
 */
package com.zensavo.gsmodappliance.data.userappliance;

import com.zensavo.gsmodappliance.api.UserAppliancesChangeListener;
import com.zensavo.gsmodappliance.api.UserAppliancesSaverInterface;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import androidx.core.util.Preconditions;

import io.reactivex.Completable;
import io.reactivex.annotations.CheckReturnValue;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Concrete implementation to access UserAppliance through a local data source.
 * <p>
 * Additions and removals are forwarded to a {@link UserAppliancesSaverInterface} if one is set.
 * <p>
 * You can also register a {@link UserAppliancesChangeListener} to monitor change.
 */
public class UserApplianceRepository implements UserApplianceDataSource {

    private UserApplianceDataSource mUserApplianceLocalDataSource;
    private UserAppliancesSaverInterface mUserApplianceSaver;
    /**
     * Copy-on-write storage lets listeners register or unregister while notifyUserApplianceChanged
     * iterates, without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<UserAppliancesChangeListener> mUserAppliancesChangeListeners = new CopyOnWriteArrayList<>();

    public UserApplianceRepository(UserApplianceDataSource userApplianceDataSource) {
        // The wrapped source receives every call, so null is rejected here rather than failing on
        // first use.
        this.mUserApplianceLocalDataSource = Preconditions.checkNotNull(userApplianceDataSource);
    }

    @Override
    public void addUserAppliance(UserAppliance addedUserAppliance,
                                 final UserApplianceAddCallback callback) {
        // A user appliance needs both an appliance and a first domain; if either is missing, the
        // callback fails and the data source is never reached.
        Appliance appliance = addedUserAppliance.getAppliance();
        if (appliance != null) {
            String domain = appliance.getFirstDomain();
            if (domain != null) {
                removeUserApplianceForDomainBeforeAdd(domain, addedUserAppliance, callback);
            } else {
                if (callback != null)
                    callback.onFailure(new Exception("There is no domain into the given UserAppliance#Appliance field"));
            }
        } else {
            if (callback != null)
                callback.onFailure(new Exception("There is no appliance into the given UserAppliance field"));
        }
    }

    @Override
    public void refreshUserAppliance(UserAppliance userAppliance, Appliance appliance) {
        mUserApplianceLocalDataSource.refreshUserAppliance(userAppliance, appliance);
    }

    private void removeUserApplianceForDomainBeforeAdd(String domain,
                                                       final UserAppliance addedUserAppliance,
                                                       final UserApplianceAddCallback callback) {
        // Passing true means that replacing an entry of the same domain reports no removal to
        // listeners or to the saver; only the change and the addition are reported once the add
        // succeeds.
        removeUserApplianceForDomain(domain, true, new UserApplianceRemoveCallback() {
            @Override
            public void onSuccess(UserAppliance ignore) {
                mUserApplianceLocalDataSource.addUserAppliance(addedUserAppliance, new UserApplianceAddCallback() {
                    @Override
                    public void onSuccess(UserAppliance addedUserAppliance) {
                        // Listeners are notified before the saver, and both before the caller's
                        // callback.
                        notifyUserApplianceChanged();
                        notifyUserApplianceAdded(addedUserAppliance);
                        if (callback != null)
                            callback.onSuccess(addedUserAppliance);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        if (callback != null)
                            callback.onFailure(error);
                    }
                });
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null)
                    callback.onFailure(error);
            }
        });
    }

    @Override
    public void addUserAppliances(List<UserAppliance> addedUserAppliances,
                                  final UserApplianceListAddCallback callback) {
        // Changes the caller's list in place before passing it on. With the local data source, the
        // success list is the merged list, so kept old entries are also reported to the saver as
        // added.
        checkOnlyOneApplianceByDomain(addedUserAppliances);

        mUserApplianceLocalDataSource.addUserAppliances(addedUserAppliances, new UserApplianceListAddCallback() {
            @Override
            public void onSuccess(List<UserAppliance> addedUserAppliances) {
                notifyUserApplianceChanged();
                for (UserAppliance addedUserAppliance : addedUserAppliances)
                    notifyUserApplianceAdded(addedUserAppliance);
                if (callback != null)
                    callback.onSuccess(addedUserAppliances);
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null)
                    callback.onFailure(error);
            }
        });
    }

    @Override
    public UserAppliance getUserApplianceFromApplianceId(String applianceId) {
        return mUserApplianceLocalDataSource.getUserApplianceFromApplianceId(applianceId);
    }

    @Override
    public List<UserAppliance> getUserAppliancesFromDomain(String domain) {
        return mUserApplianceLocalDataSource.getUserAppliancesFromDomain(domain);
    }

    @Override
    public RealmResults<UserAppliance> getUserAppliances() {
        return mUserApplianceLocalDataSource.getUserAppliances();
    }

    @Override
    public void removeUserAppliance(final String applianceId, final UserApplianceRemoveCallback callback) {
        mUserApplianceLocalDataSource.removeUserAppliance(applianceId, new UserApplianceRemoveCallback() {
            @Override
            public void onSuccess(UserAppliance removedUserAppliance) {
                notifyUserApplianceChanged();
                // Reports the requested id even when the data source found nothing and passed
                // null.
                notifyUserApplianceRemoved(applianceId);
                if (callback != null)
                    callback.onSuccess(removedUserAppliance);
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null)
                    callback.onFailure(error);
            }
        });
    }

    @Override
    public void removeUserApplianceForDomain(String applianceDomain, UserApplianceRemoveCallback callback) {
        // Defaults the flag to true, so this overload removes without notifying anyone but the
        // caller.
        removeUserApplianceForDomain(applianceDomain, true, callback);
    }

    @Override
    public void removeUserApplianceForDomain(final String applianceDomain, final boolean preventSyncWithWS, final UserApplianceRemoveCallback callback) {
        mUserApplianceLocalDataSource.removeUserApplianceForDomain(applianceDomain, preventSyncWithWS, new UserApplianceRemoveCallback() {
            @Override
            public void onSuccess(UserAppliance removedUserAppliance) {
                // When true, only the caller's callback runs. When false, listeners are notified,
                // and the saver only when an entry was actually removed.
                if (!preventSyncWithWS) {
                    notifyUserApplianceChanged();
                    if (removedUserAppliance != null)
                        notifyUserApplianceRemoved(removedUserAppliance.getAppliance().getId());
                }
                if (callback != null)
                    callback.onSuccess(removedUserAppliance);
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null)
                    callback.onFailure(error);
            }
        });
    }

    @Override
    public void clearUserAppliances() {
        // Forwards without notifying listeners or the saver.
        mUserApplianceLocalDataSource.clearUserAppliances();
    }

    @Override
    public void setUserAppliances(List<UserAppliance> newUserAppliances,
                                  final UserApplianceListAddCallback callback) {
        // The stored list is replaced as a whole, yet only additions are reported to the saver;
        // entries dropped by the replacement produce no removal notice.
        mUserApplianceLocalDataSource.setUserAppliances(newUserAppliances, new UserApplianceListAddCallback() {
            @Override
            public void onSuccess(List<UserAppliance> addedUserAppliances) {
                notifyUserApplianceChanged();
                for (UserAppliance addedUserAppliance : addedUserAppliances)
                    notifyUserApplianceAdded(addedUserAppliance);
                if (callback != null)
                    callback.onSuccess(addedUserAppliances);
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null)
                    callback.onFailure(error);
            }
        });
    }

    @Override
    @CheckReturnValue
    public Completable syncWithAppliances(List<Appliance> appliances) {
        UserApplianceRepository repository = this;
        List<Completable> listCompletables = new ArrayList<>();
        Map<String, Appliance> mapAppliances = new HashMap<>();
        // Indexed by appliance id, so each stored user appliance needs one lookup against the
        // fresh list.
        for (Appliance appliance : appliances)
            mapAppliances.put(appliance.getId(), appliance);
        // The stored list is read at call time, but the work runs only on subscription. An entry
        // whose id is a key is refreshed from the matching appliance. Any other entry is removed
        // through the data source directly, so the saver hears of no removal.
        for (final UserAppliance userAppliance : mUserApplianceLocalDataSource.getUserAppliances())
            if (mapAppliances.containsKey(userAppliance.getId()))
                listCompletables.add(
                        Completable.fromAction(() -> mUserApplianceLocalDataSource.refreshUserAppliance(userAppliance, mapAppliances.get(userAppliance.getId())))
                );
            else
                listCompletables.add(
                        Completable.create(emitter ->
                                mUserApplianceLocalDataSource.removeUserAppliance(userAppliance.getId(),
                                        new UserApplianceRemoveCallback() {
                                            @Override
                                            public void onSuccess(UserAppliance removedUserAppliance) {
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void onFailure(Throwable error) {
                                                emitter.onError(error);
                                            }
                                        }
                                )
                        )
                );

        // merge subscribes to all parts together, completes once every part completes and fails on
        // the first error. Listeners are notified once on completion, even when nothing was
        // stored.
        return Completable.merge(listCompletables).doOnComplete(repository::notifyUserApplianceChanged);
    }

    public void registerOnUserAppliancesChangeListener(UserAppliancesChangeListener userAppliancesChangeListener) {
        mUserAppliancesChangeListeners.add(userAppliancesChangeListener);
    }

    public void unregisterOnUserAppliancesChangeListener(UserAppliancesChangeListener userAppliancesChangeListener) {
        mUserAppliancesChangeListeners.remove(userAppliancesChangeListener);
    }

    private void notifyUserApplianceChanged() {
        // Each listener receives the result of a fresh getUserAppliances call.
        for (UserAppliancesChangeListener userAppliancesChangeListener : mUserAppliancesChangeListeners)
            userAppliancesChangeListener.onUserAppliancesChange(getUserAppliances());
    }

    public void setUserApplianceSaver(UserAppliancesSaverInterface userApplianceSaver) {
        this.mUserApplianceSaver = userApplianceSaver;
    }

    public void removeUserApplianceSaver() {
        // Stops add and remove reports; registered change listeners keep receiving change
        // notifications.
        setUserApplianceSaver(null);
    }

    private void notifyUserApplianceAdded(UserAppliance userAppliance) {
        if (mUserApplianceSaver != null)
            mUserApplianceSaver.onApplianceAdded(userAppliance);
    }

    private void notifyUserApplianceRemoved(String applianceId) {
        if (mUserApplianceSaver != null)
            mUserApplianceSaver.onApplianceRemoved(applianceId);
    }

    /**
     * Remove from a list of userAppliances every userAppliance whose domain is shared with another one
     *
     * @param userAppliances : userAppliance list to check
     */
    private void checkOnlyOneApplianceByDomain(List<UserAppliance> userAppliances) {
        // Groups by exact, case-sensitive first domain, unlike the case-insensitive merge in the
        // local source; entries without a first domain stay in the list.
        Map<String, List<UserAppliance>> userAppliancesByDomain = new HashMap<>();
        for (UserAppliance userAppliance : userAppliances) {
            String domain = userAppliance.getAppliance().getFirstDomain();
            if (domain != null) {
                List<UserAppliance> appliancesWithSameDomain = userAppliancesByDomain.get(domain);
                if (userAppliancesByDomain.get(domain) == null)
                    appliancesWithSameDomain = new ArrayList<>();
                appliancesWithSameDomain.add(userAppliance);
                userAppliancesByDomain.put(domain, appliancesWithSameDomain);
            }
        }

        for (Map.Entry<String, List<UserAppliance>> entry : userAppliancesByDomain.entrySet()) {
            if (entry.getValue().size() > 1) {
                // Removes every member of a duplicated group, not just the extras. Example: first
                // domains a, b, a leave only b.
                for (UserAppliance userAppliance : entry.getValue())
                    userAppliances.remove(userAppliance);
            }
        }
    }
}
