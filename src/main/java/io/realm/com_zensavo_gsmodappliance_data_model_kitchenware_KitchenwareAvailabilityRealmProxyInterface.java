package io.realm;

/**
 * The accessors that the model {@code KitchenwareAvailability} of
 * {@code com.zensavo.gsmodappliance.data.model.kitchenware} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxyInterface {
    /**
     * compatibilities is a raw RealmList in both getter and setter, so no element type is stated
     * here.
     */
    public RealmList realmGet$compatibilities();
    public void realmSet$compatibilities(RealmList value);
    public String realmGet$market();
    public void realmSet$market(String value);
}
