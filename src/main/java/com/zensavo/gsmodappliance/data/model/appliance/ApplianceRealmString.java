/*
 * Wraps one String in a RealmObject so a list of plain strings can be stored as a RealmList of
 * these rows. The value is read and written only through the realmGet$val and realmSet$val pair,
 * so a managed proxy can serve it.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This class is used to store a single string value inside a RealmList.
 */
public class ApplianceRealmString extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxyInterface {
    /**
     * Spelled exactly as the Java field below, so it can name that field wherever a field name
     * string is needed.
     */
    public static final String VAL = "val";
    @SerializedName("")
    private String val;

    public ApplianceRealmString() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVal() {
        return realmGet$val();
    }

    /**
     * Returns this so the value can be set inline, e.g. new ApplianceRealmString().setVal("x").
     */
    public ApplianceRealmString setVal(String val) {
        realmSet$val(val);
        return this;
    }

    public String realmGet$val() {
        return val;
    }

    public void realmSet$val(String val) {
        this.val = val;
    }
}
