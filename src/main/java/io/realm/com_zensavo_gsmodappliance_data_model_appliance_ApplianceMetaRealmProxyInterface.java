package io.realm;

/**
 * The accessors that the model {@code ApplianceMeta} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxyInterface {
    public boolean realmGet$isAnonymous();
    public void realmSet$isAnonymous(boolean value);
    /**
     * The six counters are primitive int, so none can be null and an unset one reads as 0.
     * isAnonymous reads false when unset.
     */
    public int realmGet$latest();
    public void realmSet$latest(int value);
    public int realmGet$limit();
    public void realmSet$limit(int value);
    public int realmGet$offset();
    public void realmSet$offset(int value);
    public int realmGet$page();
    public void realmSet$page(int value);
    public int realmGet$pages();
    public void realmSet$pages(int value);
    public int realmGet$totalCount();
    public void realmSet$totalCount(int value);
}
