/*
 * Records an appliance chosen by a user, with an optional selected capacity, as a Realm row keyed
 * by the appliance's id. Setting the appliance copies its id into the primary key the first time
 * only. Equality and hashing compare the linked appliance rather than the key.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * This class is used to store Appliance for a given user
 */
@SuppressWarnings("unused")
public class UserAppliance extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxyInterface {
    /**
     * Spelled exactly as the two link fields below.
     */
    public static String APPLIANCE = "appliance";
    public static String SELECTED_CAPACITY = "selectedCapacity";


    /**
     * Primary key taken from the first non-null appliance passed to setAppliance; nothing else in
     * this class assigns it.
     */
    @PrimaryKey
    private String id;

    private Appliance appliance;

    private ApplianceCapacity selectedCapacity;

    public UserAppliance() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through setAppliance so the id is filled from the appliance during construction.
     */
    public UserAppliance(Appliance appliance) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setAppliance(appliance);
    }

    /**
     * Delegates to the one-argument constructor, so the id is set before the capacity; the
     * capacity never affects the id.
     */
    public UserAppliance(Appliance appliance, ApplianceCapacity capacity) {
        this(appliance);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSelectedCapacity(capacity);
    }

    public Appliance getAppliance() {
        return realmGet$appliance();
    }

    public void setAppliance(Appliance appliance) {
        realmSet$appliance(appliance);
        refreshId();
    }

    public ApplianceCapacity getSelectedCapacity() {
        return realmGet$selectedCapacity();
    }

    public void setSelectedCapacity(ApplianceCapacity capacity) {
        realmSet$selectedCapacity(capacity);
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Copies the id only while the key is still null, so it is fixed once set: setAppliance(a1)
     * with id "a1" then setAppliance(a2) keeps id "a1" while the link points to a2. A null
     * appliance leaves the id unchanged.
     */
    private void refreshId() {
        if (realmGet$appliance() != null) {
            if (realmGet$id() == null) {
                realmSet$id(realmGet$appliance().getId());
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserAppliance that = (UserAppliance) o;
        // Two entries are equal when their appliance links are equal by Appliance.equals, whatever
        // their id or selected capacity; two entries with no appliance are equal as well.
        return Objects.equals(realmGet$appliance(), that.realmGet$appliance());
    }

    @Override
    public int hashCode() {
        // Hashes the same appliance that equals compares, keeping the two consistent.
        return Objects.hash(realmGet$appliance());
    }

    public Appliance realmGet$appliance() {
        return appliance;
    }

    public String realmGet$id() {
        return id;
    }

    public ApplianceCapacity realmGet$selectedCapacity() {
        return selectedCapacity;
    }

    public void realmSet$appliance(Appliance appliance) {
        this.appliance = appliance;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$selectedCapacity(ApplianceCapacity selectedCapacity) {
        this.selectedCapacity = selectedCapacity;
    }
}
