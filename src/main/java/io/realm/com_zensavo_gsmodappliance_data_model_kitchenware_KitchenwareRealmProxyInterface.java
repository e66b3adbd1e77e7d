/*
 * Declares the accessor pairs of the Kitchenware model. Its list fields, availabilities, medias
 * and name, are raw RealmLists in both getter and setter, so no element type is stated here. The
 * three flags are Boolean objects and can be null, while the timestamp is a primitive long.
 */
package io.realm;

/**
 * The accessors that the model {@code Kitchenware} of
 * {@code com.zensavo.gsmodappliance.data.model.kitchenware} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface {
    public RealmList realmGet$availabilities();
    public void realmSet$availabilities(RealmList value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Being a boxed Boolean, a stored value can be null, so a caller unboxing it into a boolean
     * has to handle that case first.
     */
    public Boolean realmGet$isConnectable();
    public void realmSet$isConnectable(Boolean value);
    public Boolean realmGet$isDefault();
    public void realmSet$isDefault(Boolean value);
    public Boolean realmGet$isSelectable();
    public void realmSet$isSelectable(Boolean value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public RealmList realmGet$medias();
    public void realmSet$medias(RealmList value);
    /**
     * Here name is a list, while translatedName below is a single string.
     */
    public RealmList realmGet$name();
    public void realmSet$name(RealmList value);
    public String realmGet$nature();
    public void realmSet$nature(String value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public String realmGet$translatedName();
    public void realmSet$translatedName(String value);
}
