package io.realm;

/**
 * The accessors that the model {@code ApplianceRealmString} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxyInterface {
    /**
     * A single String field, val; Appliance keeps lists of this type as its domains.
     */
    public String realmGet$val();
    public void realmSet$val(String value);
}
