package com.zensavo.gsmodappliance.data.userkitchenware;

import com.zensavo.gsmodappliance.api.UserKitchenwareChangeListener;
import com.zensavo.gsmodappliance.api.UserKitchenwareSaverInterface;
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import androidx.core.util.Preconditions;

import io.reactivex.Completable;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Concrete implementation to access user kitchenware through the data source and notify listeners
 */

public class UserKitchenwareRepository implements UserKitchenwareDataSource {

    private UserKitchenwareDataSource mUserKitchenwareLocalDataSource;
    /**
     * Copy-on-write lets listeners register or unregister while a notification loop runs, without
     * a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<UserKitchenwareChangeListener> mUserKitchenwareChangedListeners = new CopyOnWriteArrayList<>();
    private UserKitchenwareSaverInterface mUserKitchenwareSaver;


    /**
     * Create the repository on top of the given data source
     */
    public UserKitchenwareRepository(UserKitchenwareDataSource userKitchenwareLocalDataSource) {
        // Fails at construction if no data source is given.
        mUserKitchenwareLocalDataSource = Preconditions.checkNotNull(userKitchenwareLocalDataSource);
    }

    /**
     * Add a kitchenware for an appliance. Notify all the UserKitchenwareChangeListeners that a
     * new user kitchenware has been saved
     *
     * @param kitchenwareId  kitchenware Id
     * @param applianceId    appliance Id
     * @param applianceGroup appliance group
     * @param isSelectable   true if a kitchenware is selectable
     * @param callback       the callback
     */
    @Override
    public void addUserKitchenware(final String kitchenwareId, final String applianceId,
                                   String applianceGroup, boolean isSelectable,
                                   final UserKitchenwareAddCallback
                                                                              callback) {
        mUserKitchenwareLocalDataSource.addUserKitchenware(kitchenwareId,
                applianceId,
                applianceGroup,
                isSelectable,
                new UserKitchenwareAddCallback() {
                    @Override
                    public void onSuccess(UserKitchenware userKitchenware) {
                        // Listeners are notified even when the data source found an existing row
                        // and wrote nothing.
                        notifyUserKitchenwareChanged();
                        // The saver gets the applianceId argument, not the one on the returned
                        // object.
                        notifyUserKitchenwareAdded(applianceId);
                        if (callback != null) {
                            callback.onSuccess(userKitchenware);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(throwable);
                        }
                    }
                });
    }

    /**
     * Add a list of user kitchenware. Notify all the UserKitchenware that a new list of user kitchenware
     * has been added
     *
     * @param userKitchenwareList the user kitchenware list to add
     * @param callback            the callback
     */
    @Override
    public void addUserKitchenware(final List<UserKitchenware> userKitchenwareList,
                                   final UserKitchenwareListAddCallback callback) {
        mUserKitchenwareLocalDataSource.addUserKitchenware(userKitchenwareList,
                new UserKitchenwareListAddCallback() {
                    @Override
                    public void onSuccess(List<UserKitchenware> userKitchenwareList1) {
                        notifyUserKitchenwareChanged();
                        // Only the first element's applianceId goes to the saver, so lists
                        // spanning several appliances notify just one.
                        if (!userKitchenwareList.isEmpty()) {
                            notifyUserKitchenwareAdded(userKitchenwareList.get(0).getApplianceId());
                        }
                        if (callback != null) {
                            // Forwards the caller's original list, not the one passed back by the
                            // data source.
                            callback.onSuccess(userKitchenwareList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(throwable);
                        }
                    }
                });
    }

    /**
     * Get the all the user kitchenware from an appliance group
     *
     * @param applianceGroup the appliance group
     * @return the list of user kitchenware corresponding to the appliance user kitchenware
     */
    @Override
    public RealmResults<UserKitchenware> getUserKitchenwareFromApplianceGroup(String applianceGroup) {
        return mUserKitchenwareLocalDataSource.getUserKitchenwareFromApplianceGroup(applianceGroup);
    }

    /**
     * Get the all the user kitchenware from an appliance Id
     *
     * @param applianceId  Id of the kitchenware
     * @param isSelectable The optional parameter that allows to search only the user kitchenware
     *                     associated with an appliance and the selectable category
     * @return the list of user kitchenware corresponding to the appliance user kitchenware
     */
    @Override
    public RealmResults<UserKitchenware> getUserKitchenwareFromApplianceId(String applianceId,
                                                                           Boolean isSelectable) {
        return mUserKitchenwareLocalDataSource.getUserKitchenwareFromApplianceId(applianceId, isSelectable);
    }

    /**
     * Get the all the user kitchenware from an appliance Id
     *
     * @param applianceId Id of the kitchenware
     * @return the list of user kitchenware corresponding to the appliance user kitchenware
     */
    @Override
    public RealmResults<UserKitchenware> getUserKitchenwareFromApplianceId(String applianceId) {
        return mUserKitchenwareLocalDataSource.getUserKitchenwareFromApplianceId(applianceId);
    }

    /**
     * Get all the user kitchenware
     *
     * @return the list of all user kitchenware contained in the database
     */
    @Override
    public RealmResults<UserKitchenware> getUserKitchenware() {
        return mUserKitchenwareLocalDataSource.getUserKitchenware();
    }

    /**
     * Remove a user kitchenware from the database. Notify all the UserKitchenware that new user
     * kitchenware has been removed
     *
     * @param kitchenwareId the Id of the kitchenware
     * @param applianceId   the Id of the appliance
     * @param callback      the callback
     */
    @Override
    public void removeUserKitchenware(final String kitchenwareId, final String applianceId,
                                      final UserKitchenwareRemoveCallback
                                                  callback) {
        mUserKitchenwareLocalDataSource.removeUserKitchenware(kitchenwareId,
                applianceId,
                new UserKitchenwareRemoveCallback() {
                    @Override
                    public void onSuccess(UserKitchenware userKitchenware) {
                        // This also runs when nothing matched and the data source reported success
                        // with null.
                        notifyUserKitchenwareChanged();
                        notifyUserKitchenwareRemoved(applianceId);
                        if (callback != null) {
                            callback.onSuccess(userKitchenware);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(throwable);
                        }
                    }
                });
    }

    /**
     * Remove user kitchenware from the database. Notify all the UserKitchenware that a list of
     * kitchenware has been removed
     *
     * @param userKitchenwareList list of user kitchenware to remove
     * @param callback            the callback
     */
    @Override
    public void removeUserKitchenware(final List<UserKitchenware> userKitchenwareList,
                                      final UserKitchenwareListRemoveCallback callback) {
        mUserKitchenwareLocalDataSource.removeUserKitchenware(userKitchenwareList,
                new UserKitchenwareListRemoveCallback() {
                    @Override
                    public void onSuccess(List<UserKitchenware> userKitchenwareList1) {
                        notifyUserKitchenwareChanged();
                        // As with adds, only the first element's appliance is reported as removed.
                        if (!userKitchenwareList.isEmpty()) {
                            notifyUserKitchenwareRemoved(userKitchenwareList.get(0).getApplianceId());
                        }
                        if (callback != null) {
                            callback.onSuccess(userKitchenwareList1);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(throwable);
                        }
                    }
                });
    }

    /**
     * Remove user kitchenware from a specific appliance Id. Notify all the UserKitchenware that
     * user kitchenware associated to an applianceId has been removed
     *
     * @param applianceId id of the appliance
     * @param callback    the callback
     */
    @Override
    public void removeUserKitchenwareFromApplianceId(final String applianceId, final UserKitchenwareListRemoveCallback callback) {
        mUserKitchenwareLocalDataSource.removeUserKitchenwareFromApplianceId(applianceId,
                new UserKitchenwareListRemoveCallback() {

                    @Override
                    public void onSuccess(List<UserKitchenware> userKitchenwareList) {
                        notifyUserKitchenwareChanged();
                        // The saver hears of a removal even when the appliance had no rows and the
                        // result list is empty.
                        notifyUserKitchenwareRemoved(applianceId);
                        if (callback != null) {
                            callback.onSuccess(userKitchenwareList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(throwable);
                        }
                    }
                });
    }

    /**
     * Clear the UserKitchenware table
     */
    @Override
    public void clearUserKitchenware() {
        // The clear is synchronous, so listeners see the emptied table. The saver is not notified.
        mUserKitchenwareLocalDataSource.clearUserKitchenware();
        notifyUserKitchenwareChanged();
    }

    /**
     * Remove the old kitchenware from an appliance and save a list of new user kitchenware.
     * Notify the repository listeners that a list of user kitchenware has been saved
     *
     * @param applianceId         the applianceId
     * @param userKitchenwareList the list of user kitchenware to save
     * @param callback            the callback
     */
    @Override
    public void setUserKitchenware(final String applianceId, List<UserKitchenware> userKitchenwareList,
                                   final UserKitchenwareListAddCallback callback) {
        mUserKitchenwareLocalDataSource.setUserKitchenware(applianceId,
                userKitchenwareList,
                new UserKitchenwareListAddCallback() {
                    @Override
                    public void onSuccess(List<UserKitchenware> userKitchenwareList1) {
                        // Only change listeners are notified; the saver gets neither an add nor a
                        // remove event for a replace.
                        notifyUserKitchenwareChanged();
                        if (callback != null) {
                            callback.onSuccess(userKitchenwareList1);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(throwable);
                        }
                    }
                });
    }

    /**
     * Remove all the old user kitchenware from the database and notify the listeners on completion.
     *
     * @param kitchenwareList list of all the current kitchenware
     */
    @Override
    public Completable removeOldUserKitchenware(List<Kitchenware> kitchenwareList) {
        // Listeners are notified only on successful completion, not on error.
        return mUserKitchenwareLocalDataSource.removeOldUserKitchenware(kitchenwareList)
                .doOnComplete(this::notifyUserKitchenwareChanged);
    }

    /**
     * Register a new listener for user kitchenware changed in database
     *
     * @param onUserKitchenwareChangeListener the listener
     */
    public void registerOnUserKitchenwareChangeListener(
            UserKitchenwareChangeListener onUserKitchenwareChangeListener) {
        mUserKitchenwareChangedListeners.add(onUserKitchenwareChangeListener);
    }

    /**
     * Unregister a listener for user kitchenware changed in database
     *
     * @param onUserKitchenwareChangeListener the listener to be removed
     */
    public void unregisterOnUserKitchenwareChangeListener(
            UserKitchenwareChangeListener onUserKitchenwareChangeListener) {
        mUserKitchenwareChangedListeners.remove(onUserKitchenwareChangeListener);
    }

    /**
     * Notify all user kitchenware changed listeners that the user kitchenware saved in db changed
     */
    private void notifyUserKitchenwareChanged() {
        for (UserKitchenwareChangeListener listener : mUserKitchenwareChangedListeners) {
            // Each listener gets the live results for all rows, queried again for every listener.
            listener.onUserKitchenwareChange(getUserKitchenware());
        }
    }

    /**
     * Set the interface which is notified when a kitchenware has been added or removed
     *
     * @param userKitchenwareSaver the user kitchenware saver
     */
    public void setUserKitchenwareSaver(UserKitchenwareSaverInterface userKitchenwareSaver) {
        // Only one saver is held; setting another replaces it, and null disables saver
        // notifications.
        mUserKitchenwareSaver = userKitchenwareSaver;
    }

    /**
     * Remove the current user kitchenware saver
     */
    public void removeUserKitchenwareSaver() {
        setUserKitchenwareSaver(null);
    }

    /**
     * Notify an appliance of a kitchenware addition
     *
     * @param applianceId the appliance Id
     */
    private void notifyUserKitchenwareAdded(String applianceId) {
        if (mUserKitchenwareSaver != null) {
            mUserKitchenwareSaver.onKitchenwareAdded(applianceId);
        }
    }

    /**
     * Notify an appliance of a kitchenware removal
     *
     * @param applianceId the appliance Id
     */
    private void notifyUserKitchenwareRemoved(String applianceId) {
        if (mUserKitchenwareSaver != null) {
            mUserKitchenwareSaver.onKitchenwareRemoved(applianceId);
        }
    }

}
