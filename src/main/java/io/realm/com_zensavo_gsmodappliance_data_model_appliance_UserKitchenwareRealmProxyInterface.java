package io.realm;

/**
 * The accessors that the model {@code UserKitchenware} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxyInterface {
    /**
     * applianceGroup, applianceId and kitchenwareId are plain Strings here, not links to the
     * models they name.
     */
    public String realmGet$applianceGroup();
    public void realmSet$applianceGroup(String value);
    public String realmGet$applianceId();
    public void realmSet$applianceId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isSelectable();
    public void realmSet$isSelectable(boolean value);
    public String realmGet$kitchenwareId();
    public void realmSet$kitchenwareId(String value);
}
