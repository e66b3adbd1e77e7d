/*
 * Models one recipe as returned by search. It holds identity, title, market and language, brand,
 * creator and community data, a cover, grouping and type values, publication date,
 * classifications, durations, yield and free-text extras. Gson fills it from JSON using the key
 * constants, and Realm persists it along with its nested objects such as RecipesIdentifier,
 * RecipesCover and RecipesSearchYield. Every public getter and setter delegates to a
 * realmGet$/realmSet$ method, which a managed proxy overrides to use the database. Most setters
 * return this for chaining, but setPrivacyLevel and every setter from setPublicationDate on return
 * void.
 */
package com.zensavo.modrecipes.api.beans.search;

import com.google.gson.annotations.SerializedName;
import com.zensavo.modrecipes.api.beans.get.RecipesBrand;
import com.zensavo.modrecipes.api.beans.get.RecipesClassification;
import com.zensavo.modrecipes.api.beans.get.RecipesCommunity;
import com.zensavo.modrecipes.api.beans.get.RecipesDuration;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RecipesSearchRecipe extends RealmObject
        implements com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface {

    /**
     * Each constant is both the JSON key and the Java field name. privacyLevel and
     * coreClassifications have no constant, so code that names them must repeat the literal
     * strings.
     */
    public static final String IDENTIFIER = "identifier";
    public static final String TITLE = "title";
    public static final String MARKET = "market";
    public static final String LANG = "lang";
    public static final String BRAND = "brand";
    public static final String DOMAIN = "domain";
    public static final String CREATOR = "creator";
    public static final String COMMUNITY = "community";
    public static final String COVER = "cover";
    public static final String GROUPING_ID = "groupingId";
    public static final String RECIPE_TYPE = "recipeType";
    public static final String GROUP_SIZE = "groupSize";
    public static final String PUBLICATION_DATE = "publicationDate";
    public static final String CLASSIFICATIONS = "classifications";
    public static final String DURATIONS = "durations";
    public static final String YIELD = "yield";
    public static final String MARKETING_FOOD= "marketingFood";
    public static final String TIPS = "tips";

    /**
     * Identity lives in a nested RecipesIdentifier rather than a string, and the class declares no
     * primary key field of its own.
     */
    @SerializedName(IDENTIFIER)
    private RecipesIdentifier identifier;
    @SerializedName(TITLE)
    private String title;
    @SerializedName(MARKET)
    private String market;
    @SerializedName(LANG)
    private String lang;
    @SerializedName(BRAND)
    private RecipesBrand brand;
    @SerializedName(DOMAIN)
    private String domain;
    /**
     * The annotation fixes the JSON key, so renaming this field does not change which key Gson
     * reads.
     */
    @SerializedName("privacyLevel")
    private String privacyLevel;
    @SerializedName(CREATOR)
    private String creator;
    @SerializedName(COMMUNITY)
    private RecipesCommunity community;
    @SerializedName(COVER)
    private RecipesCover cover;
    @SerializedName(GROUPING_ID)
    private String groupingId;
    @SerializedName(RECIPE_TYPE)
    private String recipeType;
    /**
     * As an int, groupSize stays 0 when the key is absent, so callers cannot tell a missing value
     * from zero.
     */
    @SerializedName(GROUP_SIZE)
    private int groupSize;
    /**
     * Parsing follows the date handling of whichever Gson instance deserializes this, and the
     * field stays null with no key.
     */
    @SerializedName(PUBLICATION_DATE)
    private Date publicationDate;
    /**
     * classifications are plain strings while coreClassifications are RecipesClassification
     * objects; both stay null, not empty, when their keys are absent.
     */
    @SerializedName(CLASSIFICATIONS)
    private RealmList<String> classifications;
    @SerializedName("coreClassifications")
    private RealmList<RecipesClassification> coreClassifications;
    /**
     * Holds a single RecipesDuration object despite the plural key.
     */
    @SerializedName(DURATIONS)
    private RecipesDuration durations;
    /**
     * The yield type is RecipesSearchYield, not the RecipesYield class of the get package.
     */
    @SerializedName(YIELD)
    private RecipesSearchYield yield;
    @SerializedName(MARKETING_FOOD)
    private String marketingFood;
    @SerializedName(TIPS)
    private String tips;

    /**
     * Realm needs this no-arg constructor. A proxy instance is bound to its Realm context before
     * any accessor is called, and an unmanaged instance skips the branch and keeps plain fields.
     */
    public RecipesSearchRecipe() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On a managed proxy the returned identifier is itself a live Realm object, valid only while
     * its Realm is open.
     */
    public RecipesIdentifier getIdentifier() {
        return realmGet$identifier();
    }

    public RecipesSearchRecipe setIdentifier(RecipesIdentifier identifier) {
        realmSet$identifier(identifier);
        return this;
    }

    public String getTitle() {
        return realmGet$title();
    }

    public RecipesSearchRecipe setTitle(String title) {
        realmSet$title(title);
        return this;
    }

    public String getMarket() {
        return realmGet$market();
    }

    public RecipesSearchRecipe setMarket(String market) {
        realmSet$market(market);
        return this;
    }

    public String getLang() {
        return realmGet$lang();
    }

    public RecipesSearchRecipe setLang(String lang) {
        realmSet$lang(lang);
        return this;
    }

    public RecipesBrand getBrand() {
        return realmGet$brand();
    }

    public RecipesSearchRecipe setBrand(RecipesBrand brand) {
        realmSet$brand(brand);
        return this;
    }

    public String getDomain() {
        return realmGet$domain();
    }

    public RecipesSearchRecipe setDomain(String domain) {
        realmSet$domain(domain);
        return this;
    }

    public String getPrivacyLevel() {
        return realmGet$privacyLevel();
    }

    /**
     * Unlike the chaining setters above it, this returns void, so it ends a builder chain.
     */
    public void setPrivacyLevel(String privacyLevel) {
        realmSet$privacyLevel(privacyLevel);
    }

    public String getCreator() {
        return realmGet$creator();
    }

    public RecipesSearchRecipe setCreator(String creator) {
        realmSet$creator(creator);
        return this;
    }

    public RecipesCommunity getCommunity() {
        return realmGet$community();
    }

    public RecipesSearchRecipe setCommunity(RecipesCommunity community) {
        realmSet$community(community);
        return this;
    }

    public RecipesCover getCover() {
        return realmGet$cover();
    }

    public RecipesSearchRecipe setCover(RecipesCover cover) {
        realmSet$cover(cover);
        return this;
    }

    public String getGroupingId() {
        return realmGet$groupingId();
    }

    public RecipesSearchRecipe setGroupingId(String groupingId) {
        realmSet$groupingId(groupingId);
        return this;
    }

    public String getRecipeType() {
        return realmGet$recipeType();
    }

    public RecipesSearchRecipe setRecipeType(String recipeType) {
        realmSet$recipeType(recipeType);
        return this;
    }

    public int getGroupSize() {
        return realmGet$groupSize();
    }

    /**
     * Accepts any int, including negatives, with no range check.
     */
    public RecipesSearchRecipe setGroupSize(int groupSize) {
        realmSet$groupSize(groupSize);
        return this;
    }

    public Date getPublicationDate() {
        return realmGet$publicationDate();
    }

    /**
     * This and every setter below return void.
     */
    public void setPublicationDate(Date publicationDate) {
        realmSet$publicationDate(publicationDate);
    }

    public RealmList<String> getClassifications() {
        return realmGet$classifications();
    }

    /**
     * On an unmanaged instance the list reference itself is kept, so later changes to the caller's
     * list show through here.
     */
    public void setClassifications(RealmList<String> classifications) {
        realmSet$classifications(classifications);
    }

    public RealmList<RecipesClassification> getCoreClassifications() {
        return realmGet$coreClassifications();
    }

    public void setCoreClassifications(RealmList<RecipesClassification> coreClassifications) {
        realmSet$coreClassifications(coreClassifications);
    }

    public RecipesDuration getDurations() {
        return realmGet$durations();
    }

    public void setDurations(RecipesDuration duration) {
        realmSet$durations(duration);
    }

    public RecipesSearchYield getYield() {
        return realmGet$yield();
    }

    public void setYield(RecipesSearchYield yield) {
        realmSet$yield(yield);
    }

    public String getMarketingFood() {
        return realmGet$marketingFood();
    }

    public void setMarketingFood(String marketingFood) {
        realmSet$marketingFood(marketingFood);
    }

    public String getTips() {
        return realmGet$tips();
    }

    public void setTips(String tips) {
        realmSet$tips(tips);
    }

    /**
     * The realmGet$ and realmSet$ methods below implement Realm's proxy interface and are the only
     * code that touches the fields. The public accessors route through them, so a managed proxy
     * that overrides them redirects every access.
     */
    @Override
    public RecipesBrand realmGet$brand() {
        return brand;
    }

    /**
     * The interface uses raw RealmList; getClassifications narrows it to RealmList<String>.
     */
    @Override
    public RealmList realmGet$classifications() {
        return classifications;
    }

    @Override
    public RecipesCommunity realmGet$community() {
        return community;
    }

    /**
     * The raw type here is narrowed by getCoreClassifications to RealmList<RecipesClassification>.
     */
    @Override
    public RealmList realmGet$coreClassifications() {
        return coreClassifications;
    }

    @Override
    public RecipesCover realmGet$cover() {
        return cover;
    }

    @Override
    public String realmGet$creator() {
        return creator;
    }

    @Override
    public String realmGet$domain() {
        return domain;
    }

    @Override
    public RecipesDuration realmGet$durations() {
        return durations;
    }

    @Override
    public int realmGet$groupSize() {
        return groupSize;
    }

    @Override
    public String realmGet$groupingId() {
        return groupingId;
    }

    @Override
    public RecipesIdentifier realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public String realmGet$market() {
        return market;
    }

    @Override
    public String realmGet$marketingFood() {
        return marketingFood;
    }

    @Override
    public String realmGet$privacyLevel() {
        return privacyLevel;
    }

    /**
     * Returns the stored Date reference directly, so on an unmanaged instance a caller that
     * mutates it changes this object's value.
     */
    @Override
    public Date realmGet$publicationDate() {
        return publicationDate;
    }

    @Override
    public String realmGet$recipeType() {
        return recipeType;
    }

    @Override
    public String realmGet$tips() {
        return tips;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RecipesSearchYield realmGet$yield() {
        return yield;
    }

    /**
     * The setters store values as given, including null, with no validation.
     */
    @Override
    public void realmSet$brand(RecipesBrand brand) {
        this.brand = brand;
    }

    @Override
    public void realmSet$classifications(RealmList classifications) {
        this.classifications = classifications;
    }

    @Override
    public void realmSet$community(RecipesCommunity community) {
        this.community = community;
    }

    @Override
    public void realmSet$coreClassifications(RealmList coreClassifications) {
        this.coreClassifications = coreClassifications;
    }

    @Override
    public void realmSet$cover(RecipesCover cover) {
        this.cover = cover;
    }

    @Override
    public void realmSet$creator(String creator) {
        this.creator = creator;
    }

    @Override
    public void realmSet$domain(String domain) {
        this.domain = domain;
    }

    @Override
    public void realmSet$durations(RecipesDuration durations) {
        this.durations = durations;
    }

    @Override
    public void realmSet$groupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    @Override
    public void realmSet$groupingId(String groupingId) {
        this.groupingId = groupingId;
    }

    @Override
    public void realmSet$identifier(RecipesIdentifier identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$market(String market) {
        this.market = market;
    }

    @Override
    public void realmSet$marketingFood(String marketingFood) {
        this.marketingFood = marketingFood;
    }

    @Override
    public void realmSet$privacyLevel(String privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    @Override
    public void realmSet$publicationDate(Date publicationDate) {
        // On an unmanaged instance this keeps the caller's Date object itself.
        this.publicationDate = publicationDate;
    }

    @Override
    public void realmSet$recipeType(String recipeType) {
        this.recipeType = recipeType;
    }

    @Override
    public void realmSet$tips(String tips) {
        this.tips = tips;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * Only the reference is replaced; nothing in this class deletes the previous yield object.
     */
    @Override
    public void realmSet$yield(RecipesSearchYield yield) {
        this.yield = yield;
    }
}
