/*
 * Holds a connected product of the user as a Realm object. It has naming and serial fields, two
 * firmware versions, the appliance type and an acquisition date. It also links Capacity and Iot
 * records and keeps three lists: kitchenware names, domain names and attached media. The lists
 * start empty. getFirstDomain still checks for null because every list setter accepts null.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * A connected product of the user's household: the appliance it is, its capacity, its kitchenware
 * and the domains it cooks in.
 */
public class Product extends RealmObject {

    private CoupleID identifier;
    private String externalId;
    private String name;
    private String serialNumber;
    private String firmwareVersion;
    private String bleFirmwareVersion;
    private String appliance;
    private Date acquisitionDate;
    private Capacity capacity;
    private Iot iot;
    /**
     * A RealmList of plain strings, so its entries are stored as values with no identity of their
     * own. Starting empty means a fresh product never hands readers a null list.
     */
    private RealmList<String> kitchenwares = new RealmList<>();
    private RealmList<String> domains = new RealmList<>();
    /**
     * Each entry is a ResourceMedia that links a UserMedia file record and flags whether it is the
     * cover.
     */
    private RealmList<ResourceMedia> resourceMedias = new RealmList<>();

    public Product() {
    }

    public CoupleID getIdentifier() {
        return identifier;
    }

    public void setIdentifier(CoupleID identifier) {
        this.identifier = identifier;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getBleFirmwareVersion() {
        return bleFirmwareVersion;
    }

    public void setBleFirmwareVersion(String bleFirmwareVersion) {
        this.bleFirmwareVersion = bleFirmwareVersion;
    }

    public String getAppliance() {
        return appliance;
    }

    public void setAppliance(String appliance) {
        this.appliance = appliance;
    }

    public Date getAcquisitionDate() {
        return acquisitionDate;
    }

    public void setAcquisitionDate(Date acquisitionDate) {
        this.acquisitionDate = acquisitionDate;
    }

    public Capacity getCapacity() {
        return capacity;
    }

    public void setCapacity(Capacity capacity) {
        this.capacity = capacity;
    }

    public Iot getIot() {
        return iot;
    }

    public void setIot(Iot iot) {
        this.iot = iot;
    }

    public RealmList<String> getKitchenwares() {
        return kitchenwares;
    }

    public void setKitchenwares(RealmList<String> kitchenwares) {
        this.kitchenwares = kitchenwares;
    }

    public RealmList<String> getDomains() {
        return domains;
    }

    public void setDomains(RealmList<String> domains) {
        this.domains = domains;
    }

    /**
     * @return the first domain of the product, null when it has none.
     */
    public String getFirstDomain() {
        // The null check covers a list replaced through setDomains(null), and the empty check
        // keeps get(0) from throwing. For domains ["a", "b"] the result is "a"; for [] or null it
        // is null.
        return domains == null || domains.isEmpty() ? null : domains.get(0);
    }

    public RealmList<ResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public void setResourceMedias(RealmList<ResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
    }
}
