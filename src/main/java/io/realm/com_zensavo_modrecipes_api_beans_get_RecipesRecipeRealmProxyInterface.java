/*
 * Declares the accessor contract for a recipe record in Realm: each persisted property has one
 * getter named realmGet$ plus the field name and one setter named realmSet$ plus the same name.
 * All getters come first, in alphabetical order of field name, and the setters follow in that same
 * order. Each getter has a setter with the same value type. Properties take three shapes: scalar
 * values (String, Date and one int), single references to other Recipes types, and RealmList
 * collections of Recipes types or plain strings.
 */
package io.realm;

import com.zensavo.modrecipes.api.beans.get.RecipesApplianceGroup;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesBrand;
import com.zensavo.modrecipes.api.beans.get.RecipesClassification;
import com.zensavo.modrecipes.api.beans.get.RecipesCommunity;
import com.zensavo.modrecipes.api.beans.get.RecipesCourses;
import com.zensavo.modrecipes.api.beans.get.RecipesCreator;
import com.zensavo.modrecipes.api.beans.get.RecipesDefaultApplianceGroup;
import com.zensavo.modrecipes.api.beans.get.RecipesDetectedNutrition;
import com.zensavo.modrecipes.api.beans.get.RecipesDomain;
import com.zensavo.modrecipes.api.beans.get.RecipesDuration;
import com.zensavo.modrecipes.api.beans.get.RecipesFid;
import com.zensavo.modrecipes.api.beans.get.RecipesGroupingId;
import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import com.zensavo.modrecipes.api.beans.get.RecipesMarketingProgram;
import com.zensavo.modrecipes.api.beans.get.RecipesNutrition;
import com.zensavo.modrecipes.api.beans.get.RecipesOccasion;
import com.zensavo.modrecipes.api.beans.get.RecipesPack;
import com.zensavo.modrecipes.api.beans.get.RecipesPartner;
import com.zensavo.modrecipes.api.beans.get.RecipesPrivacyLevel;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipeType;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.beans.get.RecipesUtensil;
import com.zensavo.modrecipes.api.beans.get.RecipesVariant;
import com.zensavo.modrecipes.api.beans.get.RecipesYield;

import java.util.Date;

/**
 * The name follows Realm's naming for a model's proxy interface: the model's full package and
 * class name with dots turned into underscores, then RealmProxyInterface.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxyInterface {
    /**
     * Collection properties are returned as a RealmList, Realm's own list type, not a java.util
     * collection. The matching setters take a whole RealmList rather than single elements.
     */
    public RealmList<RecipesApplianceGroup> realmGet$applianceGroups();
    public RealmList<RecipesBinary> realmGet$binaries();
    public RecipesBrand realmGet$brand();
    /**
     * cacheDate and publicationDate are the only two Date properties. cachePolicyIdentifier sits
     * next to cacheDate only because of the alphabetical order.
     */
    public Date realmGet$cacheDate();
    public String realmGet$cachePolicyIdentifier();
    public RealmList<RecipesClassification> realmGet$classifications();
    public RecipesCommunity realmGet$community();
    /**
     * community and communityTopRecipe are separate properties that share the type
     * RecipesCommunity. The compiler cannot catch a call to the wrong one of the two, so check the
     * name when changing either.
     */
    public RecipesCommunity realmGet$communityTopRecipe();
    public RealmList<RecipesCourses> realmGet$courses();
    public RecipesCreator realmGet$creator();
    public RecipesDefaultApplianceGroup realmGet$defaultApplianceGroup();
    public RecipesDetectedNutrition realmGet$detectedNutrition();
    /**
     * difficulty is the only primitive property in the contract. Every other property is a
     * reference type, so difficulty alone cannot be null, and a missing value has to be stored as
     * some int.
     */
    public int realmGet$difficulty();
    public RecipesDomain realmGet$domain();
    public RecipesDuration realmGet$durations();
    public RecipesFid realmGet$fid();
    public String realmGet$functionalId();
    public RecipesGroupingId realmGet$groupingId();
    public RealmList<RecipesIngredient> realmGet$ingredients();
    /**
     * instructions is the only list of plain String values. Every other RealmList here holds a
     * Recipes type.
     */
    public RealmList<String> realmGet$instructions();
    public RealmList<RecipesKitchenware> realmGet$kitchenwares();
    public String realmGet$lang();
    public String realmGet$market();
    public String realmGet$marketingFood();
    public RealmList<RecipesMarketingProgram> realmGet$marketingPrograms();
    public RecipesNutrition realmGet$nutrition();
    public RealmList<RecipesOccasion> realmGet$occasions();
    public RealmList<RecipesPack> realmGet$packs();
    public RecipesPartner realmGet$partner();
    public RecipesPrivacyLevel realmGet$privacyLevel();
    public Date realmGet$publicationDate();
    public RecipesRecipeType realmGet$recipeType();
    public RealmList<RecipesResourceMedia> realmGet$resourceMedias();
    public String realmGet$shortTitle();
    public String realmGet$status();
    public RealmList<RecipesStep> realmGet$steps();
    public String realmGet$summary();
    public String realmGet$tips();
    public String realmGet$title();
    public RealmList<RecipesUtensil> realmGet$utensils();
    public RealmList<RecipesVariant> realmGet$variants();
    public RecipesYield realmGet$yield();
    /**
     * The setters below repeat the getter order and types one for one, 42 of each. A new property
     * needs both a realmGet$ and a realmSet$ method to keep the pairs matched.
     */
    public void realmSet$applianceGroups(RealmList<RecipesApplianceGroup> value);
    public void realmSet$binaries(RealmList<RecipesBinary> value);
    public void realmSet$brand(RecipesBrand value);
    public void realmSet$cacheDate(Date value);
    public void realmSet$cachePolicyIdentifier(String value);
    public void realmSet$classifications(RealmList<RecipesClassification> value);
    public void realmSet$community(RecipesCommunity value);
    public void realmSet$communityTopRecipe(RecipesCommunity value);
    public void realmSet$courses(RealmList<RecipesCourses> value);
    public void realmSet$creator(RecipesCreator value);
    public void realmSet$defaultApplianceGroup(RecipesDefaultApplianceGroup value);
    public void realmSet$detectedNutrition(RecipesDetectedNutrition value);
    /**
     * Takes a primitive int. A caller that passes a null Integer gets a NullPointerException from
     * unboxing before this method runs.
     */
    public void realmSet$difficulty(int value);
    public void realmSet$domain(RecipesDomain value);
    public void realmSet$durations(RecipesDuration value);
    public void realmSet$fid(RecipesFid value);
    public void realmSet$functionalId(String value);
    public void realmSet$groupingId(RecipesGroupingId value);
    public void realmSet$ingredients(RealmList<RecipesIngredient> value);
    /**
     * Takes a RealmList of String, matching the instructions getter. This is the only setter whose
     * list holds plain strings.
     */
    public void realmSet$instructions(RealmList<String> value);
    public void realmSet$kitchenwares(RealmList<RecipesKitchenware> value);
    public void realmSet$lang(String value);
    public void realmSet$market(String value);
    public void realmSet$marketingFood(String value);
    public void realmSet$marketingPrograms(RealmList<RecipesMarketingProgram> value);
    public void realmSet$nutrition(RecipesNutrition value);
    public void realmSet$occasions(RealmList<RecipesOccasion> value);
    public void realmSet$packs(RealmList<RecipesPack> value);
    public void realmSet$partner(RecipesPartner value);
    public void realmSet$privacyLevel(RecipesPrivacyLevel value);
    public void realmSet$publicationDate(Date value);
    public void realmSet$recipeType(RecipesRecipeType value);
    public void realmSet$resourceMedias(RealmList<RecipesResourceMedia> value);
    public void realmSet$shortTitle(String value);
    public void realmSet$status(String value);
    public void realmSet$steps(RealmList<RecipesStep> value);
    public void realmSet$summary(String value);
    public void realmSet$tips(String value);
    public void realmSet$title(String value);
    public void realmSet$utensils(RealmList<RecipesUtensil> value);
    public void realmSet$variants(RealmList<RecipesVariant> value);
    /**
     * yield is the last property alphabetically, so its setter closes the list, just as its getter
     * closes the getter list.
     */
    public void realmSet$yield(RecipesYield value);
}
