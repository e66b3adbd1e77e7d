package io.realm;

/**
 * The accessors that the model {@code ApplianceGroup} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxyInterface {
    /**
     * The method names carry the model's field names, so a renamed field needs renamed accessors.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$resourceUri();
    public void realmSet$resourceUri(String value);
}
