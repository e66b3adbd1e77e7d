/*
 * Names a family that groups related appliances, with an id, a name and a resource URI read from
 * JSON and kept in Realm. Appliance holds at most one family reference, and every getter and
 * setter here goes through a realmGet$ or realmSet$ accessor so a managed proxy can redirect it to
 * the database.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This model represents a family which regroups appliances related to one another.
 */
public class ApplianceFamily extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxyInterface {

    //<editor-fold desc="REALM">
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is camel-case resourceUri, unlike ApplianceGroup and ApplianceClassification,
     * which use resource_uri.
     */
    @SerializedName("resourceUri")
    private String resourceUri;
    //</editor-fold>

    //<editor-fold desc="Realm related constants">
    public static final String ID = "id";

    /**
     * These constants, with ID above, equal the JSON keys of the fields.
     */
    public static final String NAME = "name";

    public static final String RESOURCE_URI = "resourceUri";
    //</editor-fold>


    //<editor-fold desc="Default Constructors">
    public ApplianceFamily() {
        // Only a Realm proxy instance binds an object context; a plain new family stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Getters And Setters">
    public String getId() {
        // Unlike Appliance.id this id carries no @PrimaryKey, so Realm does not keep families with
        // the same id unique.
        return realmGet$id();
    }

    /**
     * Setters return this so calls can be chained.
     */
    public ApplianceFamily setId(String id) {
        realmSet$id(id);
        return this;
    }


    public String getName() {
        return realmGet$name();
    }

    public ApplianceFamily setName(String name) {
        realmSet$name(name);
        return this;
    }

    public String getResourceUri() {
        return realmGet$resourceUri();
    }

    public ApplianceFamily setResourceUri(String resourceUri) {
        realmSet$resourceUri(resourceUri);
        return this;
    }
    //</editor-fold>

    @Override
    public String realmGet$id() {
        // Realm's proxy subclass overrides these accessors for managed objects; here they only
        // touch the fields.
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$resourceUri() {
        return resourceUri;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$resourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }
}
