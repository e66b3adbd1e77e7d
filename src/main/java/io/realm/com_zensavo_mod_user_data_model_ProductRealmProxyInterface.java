/*
 * Declares the Realm accessor pairs for a product record, covering text identifiers and firmware
 * versions, an acquisition Date, linked Iot, Capacity and CoupleID objects, and list-valued
 * properties. Each property is reached only through its matching getter and setter, whose types
 * must agree.
 */
package io.realm;

import com.zensavo.mod.user.data.model.Capacity;
import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.Iot;
import com.zensavo.mod.user.data.model.ResourceMedia;

import java.util.Date;

public interface com_zensavo_mod_user_data_model_ProductRealmProxyInterface {
    public String realmGet$externalId();
    public void realmSet$externalId(String value);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String value);
    /**
     * Iot, like Capacity and identifier below, is a linked model object, so the getter returns
     * another stored record rather than a plain value.
     */
    public Iot realmGet$iot();
    public void realmSet$iot(Iot value);
    public Date realmGet$acquisitionDate();
    public void realmSet$acquisitionDate(Date value);
    public CoupleID realmGet$identifier();
    public void realmSet$identifier(CoupleID value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$firmwareVersion();
    public void realmSet$firmwareVersion(String value);
    public String realmGet$bleFirmwareVersion();
    public void realmSet$bleFirmwareVersion(String value);
    public Capacity realmGet$capacity();
    public void realmSet$capacity(Capacity value);
    /**
     * kitchenwares and domains are RealmLists of plain strings, while resourceMedias at the end
     * holds linked ResourceMedia objects.
     */
    public RealmList<String> realmGet$kitchenwares();
    public void realmSet$kitchenwares(RealmList<String> value);
    public String realmGet$appliance();
    public void realmSet$appliance(String value);
    public RealmList<String> realmGet$domains();
    public void realmSet$domains(RealmList<String> value);
    public RealmList<ResourceMedia> realmGet$resourceMedias();
    public void realmSet$resourceMedias(RealmList<ResourceMedia> value);
}
