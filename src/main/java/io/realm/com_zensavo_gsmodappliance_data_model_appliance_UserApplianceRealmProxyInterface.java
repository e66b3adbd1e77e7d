package io.realm;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity;

/**
 * The accessors that the model {@code UserAppliance} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxyInterface {
    /**
     * appliance and selectedCapacity are links to other Realm objects, not copies of ids, and
     * either link may be null.
     */
    public Appliance realmGet$appliance();
    public void realmSet$appliance(Appliance value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public ApplianceCapacity realmGet$selectedCapacity();
    public void realmSet$selectedCapacity(ApplianceCapacity value);
}
