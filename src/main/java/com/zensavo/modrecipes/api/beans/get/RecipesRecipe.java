/*
 * A recipe record that Gson fills from JSON and Realm stores as a RealmObject. It also implements
 * CacheObject, so a cache layer can read and write the date it was cached and the cache policy it
 * falls under. Each field marked @SerializedName takes its value from the JSON key of the same
 * spelling. The primary key functionalId, the cache fields and marketingFood carry no such
 * annotation. Most setters return this so calls can be chained, while the appliance-group helpers
 * at the end search the applianceGroups list by key.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;
import com.zensavo.modcache.contract.CacheObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * Recipe associated to a locale (language + market)
 */
public class RecipesRecipe extends RealmObject implements CacheObject {

    /**
     * Each constant spells the name of one field exactly, so it can stand in for that field's name
     * wherever a field is named by string. Renaming a field without changing its constant leaves
     * the constant naming a field that no longer exists. No constants exist for classifications,
     * nutrition, detectedNutrition, difficulty or marketingFood.
     */
    public static final String COMMUNITY = "community";
    public static final String COMMUNITY_TOP_RECIPE = "communityTopRecipe";
    public static final String PRIVACY_LEVEL = "privacyLevel";
    public static final String GROUPING_ID = "groupingId";
    public static final String APPLIANCE_GROUPS = "applianceGroups";
    public static final String DEFAULT_APPLIANCE_GROUP = "defaultApplianceGroup";
    public static final String DURATIONS = "durations";
    public static final String YIELD = "yield";
    public static final String BINARIES = "binaries";
    public static final String CACHE_DATE = "cacheDate";
    public static final String CACHE_POLICY_IDENTIFIER = "cachePolicyIdentifier";
    public static final String PACKS = "packs";
    public static final String FID = "fid";
    public static final String FUNCTIONAL_ID = "functionalId";
    public static final String COURSES = "courses";
    public static final String OCCASIONS = "occasions";
    public static final String CREATOR = "creator";
    public static final String MARKET = "market";
    public static final String INSTRUCTIONS = "instructions";
    public static final String PARTNER = "partner";
    public static final String SHORT_TITLE = "shortTitle";
    public static final String TITLE = "title";
    public static final String VARIANTS = "variants";
    public static final String TIPS = "tips";
    public static final String BRAND = "brand";
    public static final String UTENSILS = "utensils";
    public static final String RESOURCE_MEDIAS = "resourceMedias";
    public static final String RECIPE_TYPE = "recipeType";
    public static final String DOMAIN = "domain";
    public static final String INGREDIENTS = "ingredients";
    public static final String LANG = "lang";
    public static final String STATUS = "status";
    public static final String KITCHENWARES = "kitchenwares";
    public static final String MARKETING_PROGRAMS = "marketingPrograms";
    public static final String STEPS = "steps";
    public static final String PUBLICATION_DATE = "publicationDate";
    public static final String SUMMARY = "summary";

    /**
     * Stays null when the JSON has no "fid" key; the same holds for every object and list field
     * below, so readers must check for null.
     */
    @SerializedName("fid")
    private RecipesFid fid;
    @SerializedName("communityTopRecipe")
    private RecipesCommunity communityTopRecipe;
    @SerializedName("courses")
    private RealmList<RecipesCourses> courses;
    @SerializedName("market")
    private String market;
    @SerializedName("brand")
    private RecipesBrand brand;
    @SerializedName("community")
    private RecipesCommunity community;
    @SerializedName("creator")
    private RecipesCreator creator;
    @SerializedName("yield")
    private RecipesYield yield;
    /**
     * As the Realm primary key, no two stored recipes may share this value: Realm's copyToRealm
     * throws on a duplicate, while copyToRealmOrUpdate overwrites the stored recipe instead.
     */
    @PrimaryKey
    @Index
    private String functionalId;


    @SerializedName("recipeType")
    private RecipesRecipeType recipeType;
    @SerializedName("title")
    private String title;
    @SerializedName("shortTitle")
    private String shortTitle;
    @SerializedName("occasions")
    private RealmList<RecipesOccasion> occasions;
    @SerializedName("domain")
    private RecipesDomain domain;
    @SerializedName("resourceMedias")
    private RealmList<RecipesResourceMedia> resourceMedias;
    /**
     * A Realm list of plain strings, kept in the order the JSON array gives them.
     */
    @SerializedName("instructions")
    private RealmList<String> instructions;
    @SerializedName("summary")
    private String summary;
    @SerializedName("tips")
    private String tips;
    @SerializedName("lang")
    private String lang;
    @SerializedName("status")
    private String status;
    @SerializedName("partner")
    private RecipesPartner partner;
    @SerializedName("groupingId")
    private RecipesGroupingId groupingId;
    @SerializedName("packs")
    private RealmList<RecipesPack> packs;
    @SerializedName("durations")
    private RecipesDuration durations;
    @SerializedName("privacyLevel")
    private RecipesPrivacyLevel privacyLevel;
    @SerializedName("steps")
    private RealmList<RecipesStep> steps;

    /**
     * The only field the key-search helpers at the bottom of the class read; the helpers treat a
     * null list the same as an empty one.
     */
    @SerializedName("applianceGroups")
    private RealmList<RecipesApplianceGroup> applianceGroups;
    @SerializedName("defaultApplianceGroup")
    private RecipesDefaultApplianceGroup defaultApplianceGroup;

    @SerializedName("ingredients")
    private RealmList<RecipesIngredient> ingredients;
    @SerializedName("publicationDate")
    private Date publicationDate;
    /**
     * Read from the JSON key "classifications", which has no name constant above, unlike most
     * other list fields.
     */
    @SerializedName("classifications")
    private RealmList<RecipesClassification> classifications;
    @SerializedName("variants")
    private RealmList<RecipesVariant> variants;
    @SerializedName("binaries")
    private RealmList<RecipesBinary> binaries;

    @SerializedName("utensils")
    private RealmList<RecipesUtensil> utensils;

    @SerializedName("kitchenwares")
    private RealmList<RecipesKitchenware> kitchenwares;

    @SerializedName("marketingPrograms")
    private RealmList<RecipesMarketingProgram> marketingPrograms;

    /**
     * Both nutrition fields come from their own JSON keys and have no name constants; the class
     * does nothing to relate the two.
     */
    @SerializedName("nutrition")
    private RecipesNutrition nutrition;
    @SerializedName("detectedNutrition")
    private RecipesDetectedNutrition detectedNutrition;

    /**
     * A primitive, so a recipe whose JSON lacks "difficulty" keeps Java's default of 0. Callers
     * cannot tell that case apart from a real value of 0.
     */
    @SerializedName("difficulty")
    private int difficulty;

    private String marketingFood;

    /**
     * Filled through the CacheObject overrides rather than from JSON, yet Realm persists both
     * fields with the rest of the recipe.
     */
    private Date cacheDate;
    private String cachePolicyIdentifier;


    /**
     * Realm requires a public no-argument constructor on RealmObject subclasses, and Gson can use
     * it to create instances, so it must stay even though it is empty.
     */
    public RecipesRecipe() {
    }

    public String getFunctionalId() {
        return functionalId;
    }

    /**
     * Returning this lets calls chain, e.g. new RecipesRecipe().setFunctionalId(id).setTitle(t)
     * yields one recipe with both fields set.
     */
    public RecipesRecipe setFunctionalId(String functionalId) {
        this.functionalId = functionalId;
        return this;
    }

    public RecipesFid getFid() {
        return fid;
    }

    public RecipesRecipe setFid(RecipesFid fid) {
        this.fid = fid;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public RecipesRecipe setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public RecipesRecipe setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
        return this;
    }

    public String getTips() {
        return tips;
    }

    public RecipesRecipe setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public RecipesYield getYield() {
        return yield;
    }

    public RecipesRecipe setYield(RecipesYield yield) {
        this.yield = yield;
        return this;
    }

    public RealmList<RecipesVariant> getVariants() {
        return variants;
    }

    public RecipesRecipe setVariants(RealmList<RecipesVariant> variants) {
        this.variants = variants;
        return this;
    }

    public RecipesDuration getDurations() {
        return durations;
    }

    /**
     * Stores the single RecipesDuration object that the plural field name refers to.
     */
    public RecipesRecipe setDurations(RecipesDuration duration) {
        this.durations = duration;
        return this;
    }

    public RealmList<RecipesIngredient> getIngredients() {
        return ingredients;
    }

    public RecipesRecipe setIngredients(RealmList<RecipesIngredient> ingredients) {
        this.ingredients = ingredients;
        return this;
    }

    public RealmList<String> getInstructions() {
        return instructions;
    }

    public RecipesRecipe setInstructions(RealmList<String> instructions) {
        this.instructions = instructions;
        return this;
    }

    public String getMarket() {
        return market;
    }

    public RecipesRecipe setMarket(String market) {
        this.market = market;
        return this;
    }

    public String getLang() {
        return lang;
    }

    public RecipesRecipe setLang(String lang) {
        this.lang = lang;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public RecipesRecipe setStatus(String status) {
        this.status = status;
        return this;
    }

    public RecipesDomain getDomain() {
        return domain;
    }

    public RecipesRecipe setDomain(RecipesDomain domain) {
        this.domain = domain;
        return this;
    }

    public RealmList<RecipesCourses> getCourses() {
        return courses;
    }

    public RecipesRecipe setCourses(RealmList<RecipesCourses> courses) {
        this.courses = courses;
        return this;
    }

    public RealmList<RecipesApplianceGroup> getApplianceGroups() {
        return applianceGroups;
    }

    public RecipesRecipe setApplianceGroups(RealmList<RecipesApplianceGroup> applianceGroups) {
        this.applianceGroups = applianceGroups;
        return this;
    }

    public RecipesDefaultApplianceGroup getDefaultApplianceGroup() {
        return defaultApplianceGroup;
    }

    public RecipesRecipe setDefaultApplianceGroup(RecipesDefaultApplianceGroup defaultApplianceGroup) {
        this.defaultApplianceGroup = defaultApplianceGroup;
        return this;
    }

    public RecipesPrivacyLevel getPrivacyLevel() {
        return privacyLevel;
    }

    public RecipesRecipe setPrivacyLevel(RecipesPrivacyLevel privacyLevel) {
        this.privacyLevel = privacyLevel;
        return this;
    }

    public RealmList<RecipesResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public RecipesRecipe setResourceMedias(RealmList<RecipesResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
        return this;
    }

    public RealmList<RecipesOccasion> getOccasions() {
        return occasions;
    }

    public RecipesRecipe setOccasions(RealmList<RecipesOccasion> occasions) {
        this.occasions = occasions;
        return this;
    }

    public RealmList<RecipesUtensil> getUtensils() {
        return utensils;
    }

    public RecipesRecipe setUtensils(RealmList<RecipesUtensil> utensils) {
        this.utensils = utensils;
        return this;
    }

    public RealmList<RecipesMarketingProgram> getMarketingPrograms() {
        return marketingPrograms;
    }

    public RecipesRecipe setMarketingPrograms(RealmList<RecipesMarketingProgram> marketingPrograms) {
        this.marketingPrograms = marketingPrograms;
        return this;
    }

    public RealmList<RecipesKitchenware> getKitchenwares() {
        return kitchenwares;
    }

    public RecipesRecipe setKitchenwares(RealmList<RecipesKitchenware> kitchenwares) {
        this.kitchenwares = kitchenwares;
        return this;
    }

    public RecipesPartner getPartner() {
        return partner;
    }

    public RecipesRecipe setPartner(RecipesPartner partner) {
        this.partner = partner;
        return this;
    }

    public RecipesCommunity getCommunityTopRecipe() {
        return communityTopRecipe;
    }

    public RecipesRecipe setCommunityTopRecipe(RecipesCommunity communityTopRecipe) {
        this.communityTopRecipe = communityTopRecipe;
        return this;
    }

    public RecipesCommunity getCommunity() {
        return community;
    }

    public RecipesRecipe setCommunity(RecipesCommunity community) {
        this.community = community;
        return this;
    }

    public RealmList<RecipesStep> getSteps() {
        return steps;
    }

    public RecipesRecipe setSteps(RealmList<RecipesStep> steps) {
        this.steps = steps;
        return this;
    }

    public RecipesGroupingId getGroupingId() {
        return groupingId;
    }

    public RecipesRecipe setGroupingId(RecipesGroupingId groupingId) {
        this.groupingId = groupingId;
        return this;
    }

    public RecipesRecipeType getRecipeType() {
        return recipeType;
    }

    public RecipesRecipe setRecipeType(RecipesRecipeType recipeType) {
        this.recipeType = recipeType;
        return this;
    }

    public RecipesBrand getBrand() {
        return brand;
    }

    public RecipesRecipe setBrand(RecipesBrand brand) {
        this.brand = brand;
        return this;
    }

    public RealmList<RecipesBinary> getBinaries() {
        return binaries;
    }

    public RecipesRecipe setBinaries(RealmList<RecipesBinary> binaries) {
        this.binaries = binaries;
        return this;
    }

    public RealmList<RecipesPack> getPacks() {
        return packs;
    }

    public RecipesRecipe setPacks(RealmList<RecipesPack> packs) {
        this.packs = packs;
        return this;
    }

    public RecipesCreator getCreator() {
        return creator;
    }

    public RecipesRecipe setCreator(RecipesCreator creator) {
        this.creator = creator;
        return this;
    }

    public Date getPublicationDate() {
        return publicationDate;
    }

    public RecipesRecipe setPublicationDate(Date publicationDate) {
        this.publicationDate = publicationDate;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    public RecipesRecipe setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public RealmList<RecipesClassification> getClassifications() {
        return classifications;
    }

    /**
     * Like the other setters from here down, this one returns void, so it cannot be chained the
     * way the earlier setters can.
     */
    public void setClassifications(RealmList<RecipesClassification> classifications) {
        this.classifications = classifications;
    }

    public RecipesNutrition getNutrition() {
        return nutrition;
    }

    public void setNutrition(RecipesNutrition nutrition) {
        this.nutrition = nutrition;
    }

    public RecipesDetectedNutrition getDetectedNutrition() {
        return detectedNutrition;
    }

    public void setDetectedNutrition(RecipesDetectedNutrition detectedNutrition) {
        this.detectedNutrition = detectedNutrition;
    }

    /**
     * Implements CacheObject, so code holding only that interface can read when this recipe was
     * cached.
     */
    @Override
    public Date getCacheDate() {
        return cacheDate;
    }

    @Override
    public void setCacheDate(Date cacheDate) {
        this.cacheDate = cacheDate;
    }

    @Override
    public String getCachePolicyIdentifier() {
        return cachePolicyIdentifier;
    }

    @Override
    public void setCachePolicyIdentifier(String cachePolicyIdentifier) {
        this.cachePolicyIdentifier = cachePolicyIdentifier;
    }

    public String getMarketingFood() {
        return marketingFood;
    }

    public void setMarketingFood(String marketingFood) {
        this.marketingFood = marketingFood;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * Walks applianceGroups in list order and returns the first key that is not null, skipping
     * groups with a null key. For groups with keys [null, "oven", "grill"] it returns "oven". It
     * returns null when the list is null, empty, or holds only null keys, so callers must handle a
     * null result.
     */
    public String getFirstApplianceGroupKey() {
        // A null list means the JSON had no "applianceGroups" entry, and the check keeps the loop
        // from throwing in that case.
        if(applianceGroups != null && !applianceGroups.isEmpty()) {
            for(RecipesApplianceGroup recipesApplianceGroup : applianceGroups) {
                String key = recipesApplianceGroup.getKey();
                if(key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    /**
     *
     * @param keys the keys to search for inside the applianceGroups
     * @return if one of the keys is found inside the AppliancesGroup list
     */
    public boolean doesContainApplianceGroupKey(List<String> keys){
        // Checks each wanted key in turn and stops at the first one found, so an empty list
        // returns false. keys itself must not be null, or the loop throws. The work grows as the
        // number of keys times the number of groups.
        for(String key : keys){
            if(doesContainApplianceGroupKey(key)){
                return true;
            }
        }
        return false;
    }

    /**
     * Matching ignores case: groups with keys ["Oven"] and key "oven" give true. A null key never
     * matches, because equalsIgnoreCase returns false for a null argument. Groups whose own key is
     * null are skipped.
     */
    public boolean doesContainApplianceGroupKey(String key){
        if(applianceGroups != null && !applianceGroups.isEmpty()) {
            for(RecipesApplianceGroup recipesApplianceGroup : applianceGroups) {
                String recipesApplianceGroupKey = recipesApplianceGroup.getKey();
                // The null check on the group's key must come first, since calling
                // equalsIgnoreCase on a null key would throw instead of moving on to the next
                // group.
                if(recipesApplianceGroupKey != null && recipesApplianceGroupKey.equalsIgnoreCase(key)) {
                    return true;
                }
            }
        }
        // Reached when the list is null or empty, or when no group's key matches, so a recipe
        // without appliance groups never matches any key.
        return false;
    }
}
