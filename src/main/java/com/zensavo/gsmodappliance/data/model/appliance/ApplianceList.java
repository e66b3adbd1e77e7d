/*
 * Pairs a meta object with the appliances found under the JSON key objects, and lets Realm store
 * both together. Getters and setters go through realmGet$ and realmSet$ accessors so a managed
 * proxy can serve them from the database.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This model represents a List of appliances
 */
public class ApplianceList extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxyInterface {


    /**
     * META and OBJECTS are JSON keys; OBJECTS differs from the Java field name appliances.
     */
    public static final String META = "meta";

    public static final String OBJECTS = "objects";
    @SerializedName("meta")
    private ApplianceMeta meta;
    /**
     * Gson fills this from the objects array; if the key is absent the field stays null.
     */
    @SerializedName("objects")
    private RealmList<Appliance> appliances;

    public ApplianceList() {
        // Only a Realm proxy instance binds an object context here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ApplianceMeta getMeta() {
        return realmGet$meta();
    }

    /**
     * Stores the given value as meta and returns this for chaining.
     */
    public ApplianceList setMeta(ApplianceMeta mapper) {
        realmSet$meta(mapper);
        return this;
    }

    public RealmList<Appliance> getAppliances() {
        return realmGet$appliances();
    }

    public ApplianceList setAppliances(RealmList<Appliance> appliances) {
        realmSet$appliances(appliances);
        return this;
    }

    @Override
    public RealmList<Appliance> realmGet$appliances() {
        return appliances;
    }

    @Override
    public ApplianceMeta realmGet$meta() {
        return meta;
    }

    @Override
    public void realmSet$appliances(RealmList appliances) {
        // The raw RealmList parameter follows the interface signature; the given reference is
        // stored as is.
        this.appliances = appliances;
    }

    @Override
    public void realmSet$meta(ApplianceMeta meta) {
        this.meta = meta;
    }
}
