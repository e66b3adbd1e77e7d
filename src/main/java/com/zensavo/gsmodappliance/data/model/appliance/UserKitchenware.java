/*
 * Links a kitchenware to an appliance for a user, keeping the appliance's group and a selectable
 * flag with it. The primary key is rebuilt from the kitchenware id and appliance id whenever
 * either setter runs and both are known. Equality and hashing use that key alone. The
 * four-argument constructor sets the kitchenware id before the appliance id, so the key is formed
 * on the second call.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * This class is used to store Kitchenware for a given user and appliance.
 */
@SuppressWarnings("unused")
public class UserKitchenware extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxyInterface {
    public static String KITCHENWARE_ID = "kitchenwareId";
    public static String APPLIANCE_ID = "applianceId";
    public static String APPLIANCE_GROUP = "applianceGroup";
    public static String IS_SELECTABLE = "isSelectable";


    /**
     * The key is built as kitchenwareId + "_" + applianceId, e.g. "k12" and "a7" give "k12_a7".
     * Rows stored before appliance ids were kept carry kitchenwareId + "_" + applianceGroup.
     */
    @PrimaryKey
    private String id;

    private String kitchenwareId;

    private String applianceId;

    /**
     * Stored with the row but not part of the key; changing it never changes id.
     */
    private String applianceGroup;

    private boolean isSelectable;

    public UserKitchenware() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * With kitchenwareId "k12" and applianceId "a7", the first setter leaves id null and the
     * second sets it to "k12_a7"; if either id is null the key stays null.
     */
    public UserKitchenware(String kitchenwareId, String applianceId, String applianceGroup, boolean isSelectable) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setKitchenwareId(kitchenwareId);
        setApplianceId(applianceId);
        setApplianceGroup(applianceGroup);
        setSelectable(isSelectable);
    }

    public String getKitchenwareId() {
        return realmGet$kitchenwareId();
    }

    /**
     * Recomputes the key after the change, so the key follows the current ids.
     */
    public void setKitchenwareId(String kitchenwareId) {
        realmSet$kitchenwareId(kitchenwareId);
        refreshId();
    }

    public String getApplianceGroup() {
        return realmGet$applianceGroup();
    }

    public void setApplianceGroup(String applianceGroup) {
        realmSet$applianceGroup(applianceGroup);
    }

    public String getApplianceId() {
        return realmGet$applianceId();
    }

    public void setApplianceId(String applianceId) {
        realmSet$applianceId(applianceId);
        refreshId();
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean getSelectable() {
        return realmGet$isSelectable();
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null raises a
     * NullPointerException.
     */
    public void setSelectable(Boolean selectable) {
        realmSet$isSelectable(selectable);
    }

    /**
     * Overwrites any earlier key whenever both parts are non-null, unlike UserAppliance, which
     * keeps its first id; if either part is null the previous key is kept.
     */
    private void refreshId() {
        if (realmGet$applianceId() != null) {
            if (realmGet$kitchenwareId() != null) {
                realmSet$id(realmGet$kitchenwareId() + "_" + realmGet$applianceId());
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserKitchenware that = (UserKitchenware) o;
        // Compares only the key, so two objects with the same ids but a different group or
        // selectable flag are equal, and two with null keys are equal too.
        return Objects.equals(realmGet$id(), that.realmGet$id());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id());
    }

    public String realmGet$applianceGroup() {
        return applianceGroup;
    }

    public String realmGet$applianceId() {
        return applianceId;
    }

    public String realmGet$id() {
        return id;
    }

    public boolean realmGet$isSelectable() {
        return isSelectable;
    }

    public String realmGet$kitchenwareId() {
        return kitchenwareId;
    }

    public void realmSet$applianceGroup(String applianceGroup) {
        this.applianceGroup = applianceGroup;
    }

    public void realmSet$applianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isSelectable(boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    public void realmSet$kitchenwareId(String kitchenwareId) {
        this.kitchenwareId = kitchenwareId;
    }
}
