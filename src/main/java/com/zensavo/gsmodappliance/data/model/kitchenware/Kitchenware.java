/*
 * Describes one kitchenware as delivered by the server and stored in Realm: localized names,
 * medias, per-market availabilities with their compatibilities, and default, selectable and
 * connectable flags. Gson fills the fields from the keys in the constants, and id is the Realm
 * primary key and the sole basis of equals and hashCode. The helpers isType and getApplianceGroup
 * read only the first compatibility of the first availability, checking each list for null and
 * emptiness before calling first(). All access goes through the realmGet$ and realmSet$ pair so a
 * managed proxy can serve stored values.
 */
package com.zensavo.gsmodappliance.data.model.kitchenware;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zensavo.gsmodappliance.util.EnumKitchenwareType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * This class represents a kitchenware.
 */
@SuppressWarnings("unused")
public class Kitchenware extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface {
    /**
     * JSON keys for Gson, each spelled exactly like its Java field, so the same strings also name
     * the stored fields.
     */
    public static final String AVAILABILITIES = "availabilities";
    public static final String MEDIAS = "medias";
    public static final String NAME = "name";
    public static final String IS_DEFAULT = "isDefault";
    public static final String IS_SELECTABLE = "isSelectable";
    public static final String IS_CONNECTABLE = "isConnectable";
    public static final String NATURE = "nature";
    public static final String KEY = "key";
    /**
     * The nature value that marks a kitchen scale, matched exactly and case-sensitively by
     * isKitchenScale.
     */
    private static final String NATURE_KITCHEN_SCALE = "KITCHEN_SCALE";
    public static final String TRANSLATED_NAME = "translatedName";

    /**
     * Availability market depending on compatibilities
     */
    @SerializedName(AVAILABILITIES)
    private RealmList<KitchenwareAvailability> availabilities;
    /**
     * Medias of the kitchenware
     */
    @SerializedName(MEDIAS)
    private RealmList<KitchenwareMedias> medias;
    /**
     * Name of the kitchenware
     */
    @SerializedName(NAME)
    private RealmList<KitchenwareName> name;
    /**
     * Indicate if the kitchenware is a default one.
     */
    @SerializedName(IS_DEFAULT)
    private Boolean isDefault;
    /**
     * Indicate if the kitchenware is directly selectable by the user
     */
    @SerializedName(IS_SELECTABLE)
    private Boolean isSelectable;
    /**
     * Indicate if the kitchenware can be "data-connectable"
     */
    @SerializedName(IS_CONNECTABLE)
    private Boolean isConnectable;
    /**
     * The nature of the kitchenware
     */
    @SerializedName(NATURE)
    private String nature;
    /**
     * Key of the kitchenware
     */
    @SerializedName(KEY)
    private String key;
    /**
     * Translated name of the kitchenware
     */
    @SerializedName(TRANSLATED_NAME)
    private String translatedName;

    /**
     * Stored alongside the server fields and changed only through setTimestamp.
     */
    private long timestamp;
    /**
     * Primary key and the only field that equals and hashCode look at; two instances with a null
     * id are equal.
     */
    @PrimaryKey
    private String id;

    /**
     * Only a Realm proxy subclass is a RealmObjectProxy, so a plain new call skips the context
     * injection.
     */
    public Kitchenware() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public RealmList<KitchenwareName> getName() {
        return realmGet$name();
    }

    public void setName(RealmList<KitchenwareName> name) {
        realmSet$name(name);
    }

    public RealmList<KitchenwareMedias> getMedias() {
        return realmGet$medias();
    }

    public void setMedias(RealmList<KitchenwareMedias> medias) {
        realmSet$medias(medias);
    }

    /**
     * Returns the boxed flag, which is null when the response omitted the key, so callers must
     * handle null as well as true and false.
     */
    public Boolean getIsDefault() {
        return realmGet$isDefault();
    }

    public void setIsDefault(Boolean isDefault) {
        realmSet$isDefault(isDefault);
    }

    /**
     * Named like a boolean test, but returns the same boxed value as the other flags and can be
     * null.
     */
    public Boolean isSelectable() {
        return realmGet$isSelectable();
    }

    public void setIsSelectable(Boolean isSelectable) {
        realmSet$isSelectable(isSelectable);
    }

    public Boolean getIsConnectable() {
        return realmGet$isConnectable();
    }

    public void setIsConnectable(Boolean isConnectable) {
        realmSet$isConnectable(isConnectable);
    }

    public String getNature() {
        return realmGet$nature();
    }

    public void setNature(String nature) {
        realmSet$nature(nature);
    }

    public RealmList<KitchenwareAvailability> getAvailabilities() {
        return realmGet$availabilities();
    }

    public void setAvailabilities(RealmList<KitchenwareAvailability> availabilities) {
        realmSet$availabilities(availabilities);
    }

    public String getTranslatedName() {
        return realmGet$translatedName();
    }

    public void setTranslatedName(String translatedName) {
        realmSet$translatedName(translatedName);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * @param type The kitchenware type to check
     * @return True if the kitchenware type matches with the given one
     */
    public boolean isType(EnumKitchenwareType type) {
        // The checks must run in this order because first() on an empty RealmList throws; if any
        // list on the path is null or empty the method returns false.
        if (getAvailabilities() != null &&
                !getAvailabilities().isEmpty() &&
                getAvailabilities().first().getCompatibilities() != null &&
                !getAvailabilities().first().getCompatibilities().isEmpty()) {
            // Only the first compatibility of the first availability is inspected; later markets
            // and compatibilities never affect the result.
            final String compatibilityType = getAvailabilities().first().getCompatibilities().first().getType();

            // Case-insensitive, so a stored type "x" matches a value "X"; a null compatibility
            // type gives false, while a null type argument throws.
            return type.getValue().equalsIgnoreCase(compatibilityType);
        }
        return false;
    }

    public boolean isKitchenScale() {
        // TextUtils.equals accepts null, so a kitchenware with no nature is simply not a scale.
        return TextUtils.equals(getNature(), NATURE_KITCHEN_SCALE);
    }

    /**
     * This method takes the first available compatibility to fetch and return the appliance group.
     *
     * @return The first Appliance group compatible.
     */
    @Nullable
    public String getApplianceGroup() {
        // Follows the same checked path as isType and returns null when any list on it is null or
        // empty, hence @Nullable.
        if (getAvailabilities() != null &&
                !getAvailabilities().isEmpty() &&
                getAvailabilities().first().getCompatibilities() != null &&
                !getAvailabilities().first().getCompatibilities().isEmpty()) {
            return getAvailabilities().first().getCompatibilities().first().getApplianceGroup();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Kitchenware that = (Kitchenware) o;
        return Objects.equals(realmGet$id(), that.realmGet$id());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals.
        return Objects.hash(realmGet$id());
    }

    /**
     * These accessors return raw RealmList types to implement the proxy interface; the typed
     * getters above hand them back as parameterized lists through an unchecked conversion.
     */
    public RealmList realmGet$availabilities() {
        return availabilities;
    }

    public String realmGet$id() {
        return id;
    }

    public Boolean realmGet$isConnectable() {
        return isConnectable;
    }

    public Boolean realmGet$isDefault() {
        return isDefault;
    }

    public Boolean realmGet$isSelectable() {
        return isSelectable;
    }

    public String realmGet$key() {
        return key;
    }

    public RealmList realmGet$medias() {
        return medias;
    }

    public RealmList realmGet$name() {
        return name;
    }

    public String realmGet$nature() {
        return nature;
    }

    public long realmGet$timestamp() {
        return timestamp;
    }

    public String realmGet$translatedName() {
        return translatedName;
    }

    public void realmSet$availabilities(RealmList availabilities) {
        this.availabilities = availabilities;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isConnectable(Boolean isConnectable) {
        this.isConnectable = isConnectable;
    }

    public void realmSet$isDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void realmSet$isSelectable(Boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$medias(RealmList medias) {
        this.medias = medias;
    }

    public void realmSet$name(RealmList name) {
        this.name = name;
    }

    public void realmSet$nature(String nature) {
        this.nature = nature;
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void realmSet$translatedName(String translatedName) {
        this.translatedName = translatedName;
    }
}
