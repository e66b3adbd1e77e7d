package io.realm;

/**
 * The accessors that the model {@code ApplianceMedias} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * The accessors keep the field's is prefix. As a primitive boolean, the field is never null.
     */
    public boolean realmGet$isCoverMedia();
    public void realmSet$isCoverMedia(boolean value);
    public String realmGet$resourceUri();
    public void realmSet$resourceUri(String value);
    public String realmGet$thumbs();
    public void realmSet$thumbs(String value);
}
