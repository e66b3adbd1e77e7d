/*
 * Names one appliance group and one compatibility type that a kitchenware supports, stored as an
 * element of an availability's list. Kitchenware reads the type in isType and the group in
 * getApplianceGroup, from the first element only. Equality and hashing use both fields, so the
 * same group with a different type counts as a different compatibility.
 */
package com.zensavo.gsmodappliance.data.model.kitchenware;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * Embedded class managing kitchenware's compatibility
 */
public class KitchenwareCompatibility extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxyInterface {
    /**
     * Both keys are also the exact Java field names.
     */
    public static final String APPLIANCEGROUP = "applianceGroup";
    public static final String TYPE = "type";

    /**
     * Appliance group for product compatibilities.
     */
    @SerializedName(APPLIANCEGROUP)
    private String applianceGroup;
    /**
     * Type of product compatibilities.
     */
    @SerializedName(TYPE)
    private String type;

    /**
     * A plain new call skips the injection because only a Realm proxy is a RealmObjectProxy;
     * neither field is set here, so both start null.
     */
    public KitchenwareCompatibility() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getApplianceGroup() {
        return realmGet$applianceGroup();
    }

    public void setApplianceGroup(String applianceGroup) {
        realmSet$applianceGroup(applianceGroup);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KitchenwareCompatibility that = (KitchenwareCompatibility) o;
        // Either field may be null; two compatibilities with both fields null are equal.
        return Objects.equals(realmGet$applianceGroup(), that.realmGet$applianceGroup()) &&
                Objects.equals(realmGet$type(), that.realmGet$type());
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, keeping hashing consistent with it.
        return Objects.hash(realmGet$applianceGroup(), realmGet$type());
    }

    public String realmGet$applianceGroup() {
        return applianceGroup;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$applianceGroup(String applianceGroup) {
        this.applianceGroup = applianceGroup;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }
}
