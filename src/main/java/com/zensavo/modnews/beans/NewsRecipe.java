package com.zensavo.modnews.beans;

import io.realm.RealmList;
import io.realm.RealmObject;

public class NewsRecipe extends RealmObject {

    /**
     * Every field name must match its key constant in the block below. Renaming only one of the
     * pair breaks the mapping from JSON key to stored field.
     */
    private String id;
    private String name;

    private String lang;
    private String market;

    private String domain;

    /**
     * Each of these lists holds NewsRealmString wrappers, one string value per element. Each stays
     * null until its setter assigns it, so readers have to handle null as well as an empty list.
     */
    private RealmList<NewsRealmString> appliances;
    private RealmList<NewsRealmString> applianceGroups;

    private RealmList<NewsRealmString> binaries;

    private RealmList<NewsRealmString> medias;
    private RealmList<NewsRealmString> origins;
    /**
     * This holds pack references as plain string values. It has no object link to NewsPack.
     */
    private RealmList<NewsRealmString> packs;
    private RealmList<NewsRealmString> tags;
    private RealmList<NewsRealmString> terms;
    private RealmList<NewsRealmString> variants;

    private String version;
    private String resource_uri;
    /**
     * A primitive boolean cannot be null, so a recipe with no value here reads as false.
     */
    private boolean food_cooking;

    // Json Bean util
    public final static String APPLIANCE_GROUPS = "applianceGroups";
    public final static String APPLIANCES = "appliances";
    public final static String BINARIES = "binaries";
    public final static String DOMAIN = "domain";
    public final static String FOOD_COOKING = "food_cooking";
    public final static String ID = "id";
    public final static String NAME = "name";
    public final static String LANG = "lang";
    public final static String MARKET = "market";
    public final static String MEDIAS = "medias";
    public final static String ORIGINS = "origins";
    public final static String PACKS = "packs";
    public final static String TAGS = "tags";
    public final static String TERMS = "terms";
    public final static String VARIANTS = "variants";
    public final static String VERSION = "version";
    public final static String RESOURCE_URI = "resource_uri";


    /**
     * Getter for the property {@link #id}
     *
     * @return Value of the property id
     */
    public String getId() {
        return id;
    }

    /**
     * Setter for the property {@link #id}
     *
     * @param id New value for the property id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Getter for the property {@link #name}
     *
     * @return Value of the property name
     */
    public String getName() {
        return name;
    }

    /**
     * Setter for the property {@link #name}
     *
     * @param name New value for the property name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter for the property {@link #lang}
     *
     * @return Value of the property lang
     */
    public String getLang() {
        return lang;
    }

    /**
     * Setter for the property {@link #lang}
     *
     * @param lang New value for the property lang
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Getter for the property {@link #market}
     *
     * @return Value of the property market
     */
    public String getMarket() {
        return market;
    }

    /**
     * Setter for the property {@link #market}
     *
     * @param market New value for the property market
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Getter for the property {@link #appliances}
     *
     * @return Value of the property appliances
     */
    public RealmList<NewsRealmString> getAppliances() {
        // This returns the stored list itself, not a copy, so edits made through it change this
        // recipe.
        return appliances;
    }

    /**
     * Setter for the property {@link #appliances}
     *
     * @param appliances New value for the property appliances
     */
    public void setAppliances(RealmList<NewsRealmString> appliances) {
        // This swaps the whole list reference. Nothing from the previous list is kept.
        this.appliances = appliances;
    }

    /**
     * Getter for the property {@link #applianceGroups}
     *
     * @return Value of the property applianceGroups
     */
    public RealmList<NewsRealmString> getApplianceGroups() {
        return applianceGroups;
    }

    /**
     * Setter for the property {@link #applianceGroups}
     *
     * @param applianceGroups New value for the property applianceGroups
     */
    public void setApplianceGroups(RealmList<NewsRealmString> applianceGroups) {
        this.applianceGroups = applianceGroups;
    }

    /**
     * Getter for the property {@link #binaries}
     *
     * @return Value of the property binaries
     */
    public RealmList<NewsRealmString> getBinaries() {
        return binaries;
    }

    /**
     * Setter for the property {@link #binaries}
     *
     * @param binaries New value for the property binaries
     */
    public void setBinaries(RealmList<NewsRealmString> binaries) {
        this.binaries = binaries;
    }

    /**
     * Getter for the property {@link #medias}
     *
     * @return Value of the property medias
     */
    public RealmList<NewsRealmString> getMedias() {
        return medias;
    }

    /**
     * Setter for the property {@link #medias}
     *
     * @param medias New value for the property medias
     */
    public void setMedias(RealmList<NewsRealmString> medias) {
        this.medias = medias;
    }

    /**
     * Getter for the property {@link #origins}
     *
     * @return Value of the property origins
     */
    public RealmList<NewsRealmString> getOrigins() {
        return origins;
    }

    /**
     * Setter for the property {@link #origins}
     *
     * @param origins New value for the property origins
     */
    public void setOrigins(RealmList<NewsRealmString> origins) {
        this.origins = origins;
    }

    /**
     * Getter for the property {@link #packs}
     *
     * @return Value of the property packs
     */
    public RealmList<NewsRealmString> getPacks() {
        return packs;
    }

    /**
     * Setter for the property {@link #packs}
     *
     * @param packs New value for the property packs
     */
    public void setPacks(RealmList<NewsRealmString> packs) {
        this.packs = packs;
    }

    /**
     * Getter for the property {@link #tags}
     *
     * @return Value of the property tags
     */
    public RealmList<NewsRealmString> getTags() {
        return tags;
    }

    /**
     * Setter for the property {@link #tags}
     *
     * @param tags New value for the property tags
     */
    public void setTags(RealmList<NewsRealmString> tags) {
        this.tags = tags;
    }

    /**
     * Getter for the property {@link #terms}
     *
     * @return Value of the property terms
     */
    public RealmList<NewsRealmString> getTerms() {
        return terms;
    }

    /**
     * Setter for the property {@link #terms}
     *
     * @param terms New value for the property terms
     */
    public void setTerms(RealmList<NewsRealmString> terms) {
        this.terms = terms;
    }

    /**
     * Getter for the property {@link #variants}
     *
     * @return Value of the property variants
     */
    public RealmList<NewsRealmString> getVariants() {
        return variants;
    }

    /**
     * Setter for the property {@link #variants}
     *
     * @param variants New value for the property variants
     */
    public void setVariants(RealmList<NewsRealmString> variants) {
        this.variants = variants;
    }

    /**
     * Getter for the property {@link #version}
     *
     * @return Value of the property version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Setter for the property {@link #version}
     *
     * @param version New value for the property version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Getter for the property {@link #domain}
     *
     * @return Value of the property domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Setter for the property {@link #domain}
     *
     * @param domain New value for the property domain
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Getter for the property {@link #resource_uri}
     *
     * @return Value of the property resource_uri
     */
    public String getResource_uri() {
        return resource_uri;
    }

    /**
     * Setter for the property {@link #resource_uri}
     *
     * @param resource_uri New value for the property resource_uri
     */
    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    /**
     * Getter for the property {@link #food_cooking}
     *
     * @return Value of the property food_cooking
     */
    public boolean getFood_cooking() {
        return food_cooking;
    }

    /**
     * Setter for the property {@link #food_cooking}
     *
     * @param food_cooking New value for the property food_cooking
     */
    public void setFood_cooking(boolean food_cooking) {
        this.food_cooking = food_cooking;
    }

}
