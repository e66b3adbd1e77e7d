/*
 * Lists the getter and setter pairs through which the Appliance model's fields are reached. They
 * cover single links to ApplianceFamily and ApplianceGroup, lists of capacities, classifications,
 * domains and medias, and plain string and boolean values. For every list field, the getter
 * returns a RealmList typed with its element class while the setter takes a raw RealmList.
 */
package io.realm;

import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString;

/**
 * The accessors that the model {@code Appliance} of
 * {@code com.zensavo.gsmodappliance.data.model.appliance} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface {
    public ApplianceFamily realmGet$applianceFamily();
    public void realmSet$applianceFamily(ApplianceFamily value);
    /**
     * The setter takes a raw RealmList, so only the getter states the element type; a list passed
     * in is not checked against ApplianceCapacity by the compiler.
     */
    public RealmList<ApplianceCapacity> realmGet$capacities();
    public void realmSet$capacities(RealmList value);
    public RealmList<ApplianceClassification> realmGet$classifications();
    public void realmSet$classifications(RealmList value);
    /**
     * A primitive boolean, so this field has no null state, unlike the object links around it.
     */
    public boolean realmGet$connectable();
    public void realmSet$connectable(boolean value);
    /**
     * Domains are held as ApplianceRealmString objects, each carrying one string in its val field,
     * not as a list of plain strings.
     */
    public RealmList<ApplianceRealmString> realmGet$domains();
    public void realmSet$domains(RealmList value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    /**
     * Unlike its neighbours, this accessor pair keeps the field's m prefix, so code using it has
     * to call realmGet$mApplianceGroup.
     */
    public ApplianceGroup realmGet$mApplianceGroup();
    public void realmSet$mApplianceGroup(ApplianceGroup value);
    public String realmGet$market();
    public void realmSet$market(String value);
    public RealmList<ApplianceMedias> realmGet$medias();
    public void realmSet$medias(RealmList value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$resourceUri();
    public void realmSet$resourceUri(String value);
    public String realmGet$thingType();
    public void realmSet$thingType(String value);
}
