package io.realm;

/**
 * The accessors that the model {@code KitchenwareCompatibility} of
 * {@code com.zensavo.gsmodappliance.data.model.kitchenware} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxyInterface {
    /**
     * applianceGroup is stored as a String, as in UserKitchenware, not as an ApplianceGroup link.
     */
    public String realmGet$applianceGroup();
    public void realmSet$applianceGroup(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
