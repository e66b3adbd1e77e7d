/*
 * Represents a group that Appliance references through its group key, with an id, a name and a
 * resource URI read from JSON and stored by Realm. Getters and setters go through realmGet$ and
 * realmSet$ accessors so a managed proxy can serve them from the database.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This model represents a group, opposed to the individual appliance
 */
public class ApplianceGroup extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxyInterface {


    @SerializedName("id")
    private String id;


    @SerializedName("name")
    private String name;

    /**
     * Read from the snake-case key resource_uri, as in ApplianceClassification but unlike
     * ApplianceFamily.
     */
    @SerializedName("resource_uri")
    private String resourceUri;

    /**
     * Each constant equals the JSON key of its field, so RESOURCE_URI is the snake-case form.
     */
    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String RESOURCE_URI = "resource_uri";

    //<editor-fold desc="Default Constructors">
    public ApplianceGroup() {
        // public default constructor required by Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Getters And Setters">
    public String getId() {
        return realmGet$id();
    }

    /**
     * Setters return this so calls can be chained.
     */
    public ApplianceGroup setId(String id) {
        realmSet$id(id);
        return this;
    }

    public String getName() {
        return realmGet$name();
    }

    public ApplianceGroup setName(String name) {
        realmSet$name(name);
        return this;
    }


    public String getResourceUri() {
        return realmGet$resourceUri();
    }

    public ApplianceGroup setResourceUri(String resourceUri) {
        realmSet$resourceUri(resourceUri);
        return this;
    }
    //</editor-fold>

    @Override
    public String realmGet$id() {
        // Realm's proxy subclass overrides these accessors for managed objects; in this class they
        // read and write the fields directly.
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
