/*
 * Holds one appliance record that Gson fills from the JSON keys named in @SerializedName and that
 * Realm stores as an object keyed by id. Every public getter and setter goes through a realmGet$
 * or realmSet$ accessor instead of the field, so Realm's proxy subclass can redirect reads and
 * writes to the database for managed objects. The classifications list drives two derived answers,
 * isSupporting and getConnectionType, and the domains list drives getFirstDomain. Equality and
 * hashing use the id alone, matching its role as primary key.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * This model represents an appliance, as get by querying the appliances with this library.
 */
public class Appliance extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface {

    //<editor-fold desc="REALM">

    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("lang")
    private String lang;

    @SerializedName("market")
    private String market;

    @SerializedName("medias")
    private RealmList<ApplianceMedias> medias;

    /**
     * Order matters: getFirstDomain reads only the first entry of this list.
     */
    @SerializedName("domains")
    private RealmList<ApplianceRealmString> domains;

    /**
     * Scanned in list order by isSupporting and getConnectionType; in getConnectionType the first
     * entry with a known pairing id decides the result.
     */
    @SerializedName("classifications")
    private RealmList<ApplianceClassification> classifications;

    @SerializedName("resourceUri")
    private String resourceUri;

    /**
     * Named mApplianceGroup in Java while its JSON key is group, so its accessors take the
     * realmGet$mApplianceGroup and realmSet$mApplianceGroup form.
     */
    @SerializedName("group")
    private ApplianceGroup mApplianceGroup;

    /**
     * A primitive, so it stays false when the JSON omits the key; getConnectionType falls back on
     * it when no classification matches.
     */
    @SerializedName("connectable")
    private boolean connectable;

    @SerializedName("applianceFamily")
    private ApplianceFamily applianceFamily;

    /**
     * ApplianceCapacity compares by quantity only, so sorting this list orders it by quantity
     * whatever the units.
     */
    @SerializedName("capacities")
    private RealmList<ApplianceCapacity> capacities;

    @SerializedName("thingType")
    private String thingType;

    //</editor-fold>

    //<editor-fold desc="Realm related constants">

    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String LANG = "lang";

    public static final String MARKET = "market";

    public static final String MEDIAS = "medias";

    public static final String DOMAINS = "domains";

    public static final String CLASSIFICATIONS = "classifications";

    public static final String RESOURCE_URI = "resourceUri";

    public static final String GROUP = "group";

    public static final String CONNECTABLE = "connectable";

    public static final String APPLIANCE_FAMILY = "applianceFamily";

    public static final String CAPACITIES = "capacities";

    public static final String THING_TYPE = "thingType";
    //</editor-fold>


    //<editor-fold desc="Default Constructors">
    public Appliance() {
        // Realm's proxy subclass runs this constructor too; the check lets it bind its object
        // context, while a plain new Appliance() skips the call and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Getters And Setters">
    public String getId() {
        // Reads through realmGet$id so a managed proxy returns the stored value rather than this
        // class's field.
        return realmGet$id();
    }

    /**
     * Returns this so setters can be chained, as in new Appliance().setId(a).setName(b).
     */
    public Appliance setId(String id) {
        realmSet$id(id);
        return this;
    }


    public String getName() {
        return realmGet$name();
    }

    public Appliance setName(String name) {
        realmSet$name(name);
        return this;
    }

    public String getLang() {
        return realmGet$lang();
    }

    public Appliance setLang(String lang) {
        realmSet$lang(lang);
        return this;
    }

    public String getMarket() {
        return realmGet$market();
    }

    public Appliance setMarket(String market) {
        realmSet$market(market);
        return this;
    }

    public RealmList<ApplianceMedias> getMedias() {
        return realmGet$medias();
    }

    public Appliance setMedias(RealmList<ApplianceMedias> medias) {
        realmSet$medias(medias);
        return this;
    }

    public RealmList<ApplianceRealmString> getDomains() {
        return realmGet$domains();
    }

    public Appliance setDomains(RealmList<ApplianceRealmString> domains) {
        realmSet$domains(domains);
        return this;
    }

    public RealmList<ApplianceClassification> getClassifications() {
        return realmGet$classifications();
    }

    /**
     * Unlike most setters here this returns void, so it ends a setter chain; setApplianceFamily,
     * setCapacities and setThingType behave the same way.
     */
    public void setClassifications(RealmList<ApplianceClassification> classifications) {
        realmSet$classifications(classifications);
    }

    public String getResourceUri() {
        return realmGet$resourceUri();
    }

    public Appliance setResourceUri(String resourceUri) {
        realmSet$resourceUri(resourceUri);
        return this;
    }

    public ApplianceGroup getApplianceGroup() {
        return realmGet$mApplianceGroup();
    }

    public Appliance setApplianceGroup(ApplianceGroup applianceGroup) {
        realmSet$mApplianceGroup(applianceGroup);
        return this;
    }

    /**
     * Reports only the stored flag; getConnectionType combines it with the classifications.
     */
    public boolean isConnectable() {
        return realmGet$connectable();
    }

    public Appliance setConnectable(boolean connectable) {
        realmSet$connectable(connectable);
        return this;
    }
    //</editor-fold>

    /**
     * Tells if this appliance supports the classification sent in parameter.
     *
     * @param classification Classification to check if it is supported by this.
     * @return true if it is the case, false otherwise.
     */
    public boolean isSupporting(String classification) {
        // This returns false when no classifications were set. A classification whose id is null
        // throws here.
        if (realmGet$classifications() == null) {
            return false;
        }
        // The match is exact and case-sensitive through String.equals; a null argument never
        // matches a non-null id.
        for (ApplianceClassification applianceClassification : realmGet$classifications()) {
            if (applianceClassification.getId().equals(classification)) {
                return true;
            }
        }
        return false;
    }

    public ApplianceFamily getApplianceFamily() {
        return realmGet$applianceFamily();
    }

    public void setApplianceFamily(ApplianceFamily applianceFamily) {
        realmSet$applianceFamily(applianceFamily);
    }

    public RealmList<ApplianceCapacity> getCapacities() {
        return realmGet$capacities();
    }

    public void setCapacities(RealmList<ApplianceCapacity> capacities) {
        realmSet$capacities(capacities);
    }

    public String getThingType() {
        return realmGet$thingType();
    }

    public void setThingType(String thingType) {
        realmSet$thingType(thingType);
    }

    //<editor-fold desc="Equals and hashcode">

    @Override
    public boolean equals(Object o) {
        // Identity shortcut first; after that getClass must match exactly, so an instance never
        // equals an object of a subclass even with the same id.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Appliance appliance = (Appliance) o;
        // Only the primary key counts: two appliances with the same id but different names are
        // equal, and two with null ids are equal as well.
        return Objects.equals(realmGet$id(), appliance.realmGet$id());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals; a null id gives Objects.hash(null),
        // which is 31.
        return Objects.hash(realmGet$id());
    }
    //</editor-fold>

    /**
     * Returns the first element of the domains list, that is meant to be the main one.
     * @return first element of the list of domains.
     */
    public String getFirstDomain() {
        // Yields null when the list is null, empty or starts with a null entry; otherwise the
        // first entry's value, so domains [a, b] give the value of a and [] gives null.
        return realmGet$domains() != null && !realmGet$domains().isEmpty() && realmGet$domains().first() != null ? realmGet$domains().first().getVal() : null;
    }

    /**
     * Return ApplianceConnectionType matching the appliance classifications.
     * @return ApplianceConnectionType matching the first BLE or IoT classification found among the appliance ones.
     */
    public ApplianceConnectionType getConnectionType() {
        // Entries are checked in list order and the first known pairing id wins: for [other,
        // AC_PAIRING_IOT_ROBART, AC_PAIRING_BLE_SEB] the result is IOT.
        if(realmGet$classifications() != null) {
            for(ApplianceClassification classification: realmGet$classifications()) {
                // A switch on a null String throws NullPointerException, so a classification
                // without an id aborts the lookup; unknown ids fall through to the next entry.
                switch (classification.getId()) {
                    case "AC_PAIRING_BLE_SEB":
                    case "AC_PAIRING_BLE_KRELL":
                        return ApplianceConnectionType.BLE;

                    case "AC_PAIRING_IOT_ROBART":
                    case "AC_PAIRING_IOT_SCREENFULL":
                    case "AC_PAIRING_IOT_SCREENLESS":
                        return ApplianceConnectionType.IOT;
                }
            }
        }

        // Reached when classifications are null or none matched: the connectable flag then yields
        // BLE, otherwise NONE.
        return isConnectable() ? ApplianceConnectionType.BLE : ApplianceConnectionType.NONE;
    }

    //<editor-fold desc="Realm proxy accessors">
    @Override
    public ApplianceFamily realmGet$applianceFamily() {
        // Realm's proxy subclass overrides these accessors to use the database for managed
        // objects; in this class they only read and write the fields.
        return applianceFamily;
    }

    @Override
    public RealmList<ApplianceCapacity> realmGet$capacities() {
        return capacities;
    }

    @Override
    public RealmList<ApplianceClassification> realmGet$classifications() {
        return classifications;
    }

    @Override
    public boolean realmGet$connectable() {
        return connectable;
    }

    @Override
    public RealmList<ApplianceRealmString> realmGet$domains() {
        return domains;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public ApplianceGroup realmGet$mApplianceGroup() {
        return mApplianceGroup;
    }

    @Override
    public String realmGet$market() {
        return market;
    }

    @Override
    public RealmList<ApplianceMedias> realmGet$medias() {
        return medias;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$resourceUri() {
        return resourceUri;
    }

    @Override
    public String realmGet$thingType() {
        return thingType;
    }

    @Override
    public void realmSet$applianceFamily(ApplianceFamily applianceFamily) {
        this.applianceFamily = applianceFamily;
    }

    @Override
    public void realmSet$capacities(RealmList capacities) {
        // The raw RealmList parameter follows the interface signature; the given reference is
        // stored as is.
        this.capacities = capacities;
    }

    @Override
    public void realmSet$classifications(RealmList classifications) {
        this.classifications = classifications;
    }

    @Override
    public void realmSet$connectable(boolean connectable) {
        this.connectable = connectable;
    }

    @Override
    public void realmSet$domains(RealmList domains) {
        this.domains = domains;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$mApplianceGroup(ApplianceGroup mApplianceGroup) {
        this.mApplianceGroup = mApplianceGroup;
    }

    @Override
    public void realmSet$market(String market) {
        this.market = market;
    }

    @Override
    public void realmSet$medias(RealmList medias) {
        this.medias = medias;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$resourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    @Override
    public void realmSet$thingType(String thingType) {
        this.thingType = thingType;
    }
    //</editor-fold>
}
