/*
 * Represents one cover entry of a search result: an identifier string, a flag marking the entry as
 * the cover, and a nested RecipesSearchMedia. Gson maps JSON keys through the constants and Realm
 * persists the object. Every public getter and setter delegates to the realmGet$/realmSet$
 * methods, so a managed proxy can take over storage. Setters return this for chaining.
 */
package com.zensavo.modrecipes.api.beans.search;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesCover extends RealmObject
        implements com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxyInterface {

    public static final String IDENTIFIER = "identifier";
    public static final String IS_COVER = "isCover";
    public static final String MEDIA = "media";

    @SerializedName(IDENTIFIER)
    private String identifier;
    /**
     * A missing key leaves the flag false. The getter is named getIsCover, not isCover.
     */
    @SerializedName(IS_COVER)
    private boolean isCover;
    @SerializedName(MEDIA)
    private RecipesSearchMedia media;

    /**
     * A proxy instance is bound to its Realm context here; an unmanaged instance skips the call.
     */
    public RecipesCover() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public RecipesCover setIdentifier(String identifier) {
        realmSet$identifier(identifier);
        return this;
    }

    public boolean getIsCover() {
        return realmGet$isCover();
    }

    public RecipesCover setIsCover(boolean isCover) {
        realmSet$isCover(isCover);
        return this;
    }

    public RecipesSearchMedia getMedia() {
        return realmGet$media();
    }

    /**
     * Stores the reference as given, and null clears the media link.
     */
    public RecipesCover setMedia(RecipesSearchMedia media) {
        realmSet$media(media);
        return this;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public boolean realmGet$isCover() {
        return isCover;
    }

    @Override
    public RecipesSearchMedia realmGet$media() {
        return media;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$isCover(boolean isCover) {
        this.isCover = isCover;
    }

    @Override
    public void realmSet$media(RecipesSearchMedia media) {
        this.media = media;
    }
}
