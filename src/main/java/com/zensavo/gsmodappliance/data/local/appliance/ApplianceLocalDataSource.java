/*
 * Persists Appliance records in the Realm obtained from the ApplianceApi singleton. addAppliances
 * replaces the whole Appliance table in one asynchronous transaction, and clearCache empties it
 * synchronously. The read methods query on the calling thread, detach matches with copyFromRealm,
 * and list reads are ordered by SORT_BY_CONNECTIVITY before being passed to the callback.
 */
package com.zensavo.gsmodappliance.data.local.appliance;

import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceConnectionType;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * Appliance implementation relied on the {@link ApplianceApi}.
 * Data follows Realm implementation.
 */
public class ApplianceLocalDataSource implements ApplianceDataSource {

    /**
     * Orders appliances whose connection type is not NONE ahead of those with NONE; within the
     * same group they follow ascending id. For example, a connected appliance with id "b" comes
     * before an unconnected one with id "a", while two connected appliances "b" and "a" are
     * ordered "a", "b".
     */
    private static final Comparator<Appliance> SORT_BY_CONNECTIVITY = (firstAppliance, secondAppliance) -> {
        boolean leftConnected = firstAppliance.getConnectionType() != ApplianceConnectionType.NONE;
        boolean rightConnected = secondAppliance.getConnectionType() != ApplianceConnectionType.NONE;

        if (leftConnected && !rightConnected) {
            return -1;
        } else if (!leftConnected && rightConnected) {
            return 1;
        } else {
            return firstAppliance.getId().compareTo(secondAppliance.getId());
        }
    };

    @Override
    public void addAppliances(final List<Appliance> appliances, final ApplianceListCallback callback) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        // Deleting and copying inside one transaction leaves the table holding exactly the given
        // list; the success and error lambdas run after the transaction ends, and either callback
        // may be null.
        realm.executeTransactionAsync(r -> {
            r.delete(Appliance.class);
            r.copyToRealm(appliances);
        }, () -> {
            Timber.d("addAppliances : %s", appliances);
            if (callback != null) {
                callback.onSuccess(appliances);
            }
        }, error -> {
            if (callback != null) {
                callback.onFailure(error);
            }
        });
        realm.close();
    }

    @Override
    public void getApplianceById(String applianceId, ApplianceCallback callback) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        // findFirst gives null when no appliance has that id, and the callback then receives null.
        Appliance appliance = realm.where(Appliance.class).equalTo("id", applianceId).findFirst();
        if (appliance == null) {
            callback.onSuccess(null);
        } else {
            // The detached copy stays usable after the Realm instance is no longer in use.
            callback.onSuccess(realm.copyFromRealm(appliance));
        }
    }

    @Override
    public Appliance getApplianceById(String applianceId) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        Appliance appliance  = realm.where(Appliance.class).equalTo("id", applianceId).findFirst();
        if (appliance == null) {
            return null;
        } else {
            return realm.copyFromRealm(appliance);
        }
    }

    @Override
    public void getAppliances(ApplianceListCallback callback) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        RealmResults<Appliance> appliances = realm.where(Appliance.class).findAll();
        // The detached list is a plain list, so it can be sorted in place before being handed
        // over.
        List<Appliance> detachedAppliances = realm.copyFromRealm(appliances);
        Collections.sort(detachedAppliances, SORT_BY_CONNECTIVITY);
        callback.onSuccess(detachedAppliances);
    }

    @Override
    public void getAppliancesForDomain(String domain, ApplianceListCallback callback) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        RealmResults<Appliance> applianceRealmResults = realm.where(Appliance.class).findAll();
        List<Appliance> appliances = new ArrayList<Appliance>();
        for (Appliance appliance : applianceRealmResults) {
            // Calling equalsIgnoreCase on domain requires a non-null domain; appliances whose
            // first domain is null simply do not match, and case is ignored.
            if (domain.equalsIgnoreCase(appliance.getFirstDomain())) {
                appliances.add(realm.copyFromRealm(appliance));
            }
        }
        Collections.sort(appliances, SORT_BY_CONNECTIVITY);
        callback.onSuccess(appliances);
    }

    @Override
    public void getAppliancesForFamily(String familyKey, ApplianceListCallback callback) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        RealmResults<Appliance> applianceRealmResults = realm.where(Appliance.class).findAll();
        List<Appliance> appliances = new ArrayList<Appliance>();
        for (Appliance appliance : applianceRealmResults) {
            ApplianceFamily family = appliance.getApplianceFamily();
            // Appliances without a family are skipped; the family id must match familyKey exactly,
            // including case, and a null familyKey matches nothing.
            if (family != null && family.getId().equals(familyKey)) {
                appliances.add(realm.copyFromRealm(appliance));
            }
        }
        Collections.sort(appliances, SORT_BY_CONNECTIVITY);
        callback.onSuccess(appliances);
    }

    @Override
    public void clearCache() {
        Realm realm = ApplianceApi.getInstance().getRealm();
        // Unlike addAppliances, this delete runs synchronously on the calling thread and is
        // finished when the method returns.
        realm.beginTransaction();
        realm.delete(Appliance.class);
        realm.commitTransaction();
        realm.close();
    }
}
