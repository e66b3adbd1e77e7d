package io.realm;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta;

/**
 * The accessors that the model {@code ApplianceList} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxyInterface {
    public RealmList<Appliance> realmGet$appliances();
    /**
     * The setter takes a raw RealmList while the getter returns RealmList<Appliance>; pass only
     * Appliance elements.
     */
    public void realmSet$appliances(RealmList value);
    public ApplianceMeta realmGet$meta();
    public void realmSet$meta(ApplianceMeta value);
}
