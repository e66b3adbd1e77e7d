/*
 * Describes one classification of an appliance: an id, a name, a type and a resource URI read from
 * JSON and stored by Realm. Appliance scans its classifications by id to answer isSupporting and
 * to pick a connection type, so the id carries the meaning while the other fields are descriptive.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This model represents a Classification of appliances
 */
public class ApplianceClassification extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxyInterface {


    /**
     * Compared with String.equals in Appliance.isSupporting and switched on in
     * Appliance.getConnectionType, where a null id throws NullPointerException.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    /**
     * Read from the snake-case key resource_uri, unlike Appliance and ApplianceFamily, which use
     * resourceUri.
     */
    @SerializedName("resource_uri")
    private String resourceUri;

    /**
     * Each constant equals the JSON key of its field, so RESOURCE_URI is the snake-case form.
     */
    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String TYPE = "type";

    public static final String RESOURCE_URI = "resource_uri";

    public ApplianceClassification() {
        // Only a Realm proxy instance binds an object context here; a plain new instance stays
        // unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getId() {
        return realmGet$id();
    }


    /**
     * Setters in this class return void and so cannot be chained.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getResourceUri() {
        return realmGet$resourceUri();
    }

    public void setResourceUri(String resourceUri) {
        realmSet$resourceUri(resourceUri);
    }

    /**
     * Realm's proxy subclass overrides these accessors for managed objects; here they read and
     * write the fields directly.
     */
    @Override
    public String realmGet$id() {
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
    public String realmGet$type() {
        return type;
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

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
