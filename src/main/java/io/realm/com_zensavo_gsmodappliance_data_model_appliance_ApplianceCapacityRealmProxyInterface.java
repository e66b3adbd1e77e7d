package io.realm;

/**
 * The accessors that the model {@code ApplianceCapacity} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxyInterface {
    /**
     * A primitive float cannot hold null; an unset quantity reads as 0.
     */
    public float realmGet$quantity();
    public void realmSet$quantity(float value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
}
