/*
 * Describes one media entry of an appliance: an id, a thumbs string, a cover flag and a resource
 * URI, read from JSON and stored by Realm. Appliance keeps a list of these entries, and every
 * getter and setter here goes through a realmGet$ or realmSet$ accessor so a managed proxy can
 * serve it from the database.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This model represents the medias of an appliance
 */
public class ApplianceMedias extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxyInterface {


    @SerializedName("id")
    private String id;

    @SerializedName("thumbs")
    private String thumbs;

    /**
     * A primitive, so it reads false when the JSON omits isCoverMedia; nothing in this class
     * limits how many entries of one list are marked as cover.
     */
    @SerializedName("isCoverMedia")
    private boolean isCoverMedia;

    /**
     * Read from the snake-case key resource_uri, unlike Appliance, which uses resourceUri.
     */
    @SerializedName("resource_uri")
    private String resourceUri;

    /**
     * Each constant equals the JSON key of its field.
     */
    public static final String ID = "id";

    public static final String THUMBS = "thumbs";

    public static final String IS_COVER_MEDIA = "isCoverMedia";

    public static final String RESOURCE_URI = "resource_uri";

    public ApplianceMedias() {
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
     * Setters return this so calls can be chained.
     */
    public ApplianceMedias setId(String id) {
        realmSet$id(id);
        return this;
    }


    public String getThumbs() {
        return realmGet$thumbs();
    }

    public ApplianceMedias setThumbs(String thumbs) {
        realmSet$thumbs(thumbs);
        return this;
    }

    /**
     * Returns the stored cover flag through realmGet$isCoverMedia, so a managed proxy answers from
     * the database.
     */
    public boolean getIsCoverMedia() {
        return realmGet$isCoverMedia();
    }

    public ApplianceMedias setIsCoverMedia(boolean isCoverMedia) {
        realmSet$isCoverMedia(isCoverMedia);
        return this;
    }

    public String getResourceUri() {
        return realmGet$resourceUri();
    }

    public ApplianceMedias setResourceUri(String resourceUri) {
        realmSet$resourceUri(resourceUri);
        return this;
    }

    @Override
    public String realmGet$id() {
        // Realm's proxy subclass overrides these accessors for managed objects; here they read and
        // write the fields directly.
        return id;
    }

    @Override
    public boolean realmGet$isCoverMedia() {
        return isCoverMedia;
    }

    @Override
    public String realmGet$resourceUri() {
        return resourceUri;
    }

    @Override
    public String realmGet$thumbs() {
        return thumbs;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isCoverMedia(boolean isCoverMedia) {
        this.isCoverMedia = isCoverMedia;
    }

    @Override
    public void realmSet$resourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    @Override
    public void realmSet$thumbs(String thumbs) {
        this.thumbs = thumbs;
    }
}
