/*
 * Routes every storage operation for a fixed set of 48 model classes to the proxy class that
 * handles each one. The class set lives in one static read-only set, and every operation method
 * repeats the same exact-class test chain over those 48 classes. Each branch calls the matching
 * proxy's static method for schema info, column info, object construction, copying, inserting,
 * JSON import or detached copies. Methods that take an object first recover its model class,
 * stepping up one superclass when the object is a proxy instance. A class matched by no branch
 * ends in the inherited missing-proxy exception, so the set, the schema map and every chain must
 * name the same classes.
 */
package io.realm;

import android.util.JsonReader;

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
import com.zensavo.modrecipes.api.beans.get.RecipesExcludedFood;
import com.zensavo.modrecipes.api.beans.get.RecipesFid;
import com.zensavo.modrecipes.api.beans.get.RecipesFood;
import com.zensavo.modrecipes.api.beans.get.RecipesFrequency;
import com.zensavo.modrecipes.api.beans.get.RecipesGroupingId;
import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroup;
import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroupMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion;
import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import com.zensavo.modrecipes.api.beans.get.RecipesMarketingProgram;
import com.zensavo.modrecipes.api.beans.get.RecipesMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesNutrient;
import com.zensavo.modrecipes.api.beans.get.RecipesNutrition;
import com.zensavo.modrecipes.api.beans.get.RecipesOccasion;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesPack;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesPartner;
import com.zensavo.modrecipes.api.beans.get.RecipesPrivacyLevel;
import com.zensavo.modrecipes.api.beans.get.RecipesProgram;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipeType;
import com.zensavo.modrecipes.api.beans.get.RecipesRecommendedPortion;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesSemanticState;
import com.zensavo.modrecipes.api.beans.get.RecipesSequence;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.beans.get.RecipesTechnique;
import com.zensavo.modrecipes.api.beans.get.RecipesType;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
import com.zensavo.modrecipes.api.beans.get.RecipesUtensil;
import com.zensavo.modrecipes.api.beans.get.RecipesVariant;
import com.zensavo.modrecipes.api.beans.get.RecipesYield;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implement the abstract methods of {@link RealmProxyMediator} to declare the classes in the
 * module.
 */
@RealmModule
class RecipesRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every class listed here is part of this module, so each one must also appear in
     * getExpectedObjectSchemaInfoMap. A class added to only one of the two places leaves the
     * module's class set and its schema map out of step.
     *
     * The full set of model classes for this module; the same instance is handed to every caller
     * of getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 48 becomes a 64-slot table whose resize threshold, at the default
        // load factor of 0.75, is 64 × 0.75 = 48. The 48 adds below therefore fill the set without
        // a single rehash; a 49th class would trigger one growth step, which is harmless but no
        // longer free.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(48);
        // The order of these adds has no effect on the set, which keeps no order. The dispatch
        // chains below happen to test classes in this same listing order, but each chain carries
        // its own order.
        set.add(RecipesIngredient.class);
        // MarketingFood lives in a different package from most entries. Membership is by Class
        // identity, so two classes sharing a simple name in different packages would be two
        // separate entries here.
        set.add(MarketingFood.class);
        set.add(RecipesRecipeType.class);
        set.add(RecipesDetectedNutrition.class);
        set.add(RecipesPartner.class);
        set.add(RecipesStep.class);
        set.add(RecipesPack.class);
        set.add(RecipesNutrient.class);
        set.add(RecipesOccasion.class);
        set.add(RecipesOperation.class);
        // RecipesFood, RecipesExcludedFood and MarketingFood are three distinct classes. Each
        // needs its own entry here, its own schema entry and its own branch in every chain.
        set.add(RecipesFood.class);
        set.add(RecipesNutrition.class);
        set.add(RecipesExcludedFood.class);
        set.add(RecipesKitchenware.class);
        // RecipesHierarchicalPnnsPortion and RecipesRecommendedPortion are unrelated entries as
        // far as this set is concerned; Class equality never treats one as the other.
        set.add(RecipesHierarchicalPnnsPortion.class);
        set.add(RecipesCreator.class);
        set.add(RecipesFid.class);
        set.add(RecipesUtensil.class);
        set.add(RecipesClassification.class);
        // RecipesApplianceGroup and RecipesDefaultApplianceGroup are listed separately. The chains
        // compare exact classes, so neither entry can stand in for the other.
        set.add(RecipesApplianceGroup.class);
        set.add(RecipesYield.class);
        set.add(RecipesVariant.class);
        // RecipesSortParams comes from the search body package rather than the get package. For
        // the module, only its presence in this set and in each chain matters.
        set.add(RecipesSortParams.class);
        set.add(RecipesDomain.class);
        set.add(RecipesPrivacyLevel.class);
        // RecipesType and RecipesRecipeType are two separate classes, each added on its own line.
        set.add(RecipesType.class);
        set.add(RecipesBinary.class);
        set.add(RecipesCourses.class);
        set.add(RecipesBrand.class);
        set.add(RecipesSequence.class);
        set.add(RecipesDefaultApplianceGroup.class);
        set.add(RecipesRecipe.class);
        // RecipesHierarchicalPnnsGroupMedia, RecipesResourceMedia and RecipesMedia are three
        // distinct entries. Each needs a matching branch in every dispatch chain.
        set.add(RecipesHierarchicalPnnsGroupMedia.class);
        set.add(RecipesMarketingProgram.class);
        set.add(RecipesParameter.class);
        set.add(RecipesUnit.class);
        set.add(RecipesFrequency.class);
        // RecipesHierarchicalPnnsGroup is a separate class from RecipesHierarchicalPnnsGroupMedia.
        // Adding one does not register the other.
        set.add(RecipesHierarchicalPnnsGroup.class);
        set.add(RecipesResourceMedia.class);
        set.add(RecipesProgram.class);
        // MarketingFoodList is distinct from MarketingFood. Both come from the same non-get
        // package, and each has its own entry.
        set.add(MarketingFoodList.class);
        set.add(RecipesRecommendedPortion.class);
        set.add(RecipesDuration.class);
        set.add(RecipesSemanticState.class);
        set.add(RecipesGroupingId.class);
        set.add(RecipesTechnique.class);
        set.add(RecipesMedia.class);
        set.add(RecipesCommunity.class);
        // The backing set is only referenced by the local variable, so this read-only view is all
        // that escapes class initialization. Calling add or remove on the returned view throws
        // UnsupportedOperationException, which keeps the set at exactly these 48 classes for the
        // life of the process.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a new map on every call, asking each proxy for the expected schema description of its
     * class. Keys are the model classes, not the proxy classes.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the class set: 48 puts stay at the 48-entry threshold of a 64-slot table, so
        // the map is filled without growing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(48);
        // Each proxy name is the fully qualified model class name with dots replaced by
        // underscores, followed by RealmProxy. For example,
        // com.zensavo.modrecipes.api.beans.get.RecipesIngredient maps to
        // com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy. Renaming or moving a
        // model class changes the proxy name this line must call.
        infoMap.put(RecipesIngredient.class, com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.getExpectedObjectSchemaInfo());
        // The MarketingFood proxy name carries the path of its own package. That is why its middle
        // differs from its neighbours while the key is still the plain MarketingFood class.
        infoMap.put(MarketingFood.class, com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesRecipeType.class, com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesDetectedNutrition.class, com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesPartner.class, com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesStep.class, com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesPack.class, com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesNutrient.class, com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesOccasion.class, com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesOperation.class, com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesFood.class, com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesNutrition.class, com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesExcludedFood.class, com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesKitchenware.class, com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesHierarchicalPnnsPortion.class, com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesCreator.class, com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesFid.class, com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesUtensil.class, com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesClassification.class, com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesApplianceGroup.class, com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesYield.class, com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesVariant.class, com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.getExpectedObjectSchemaInfo());
        // The RecipesSortParams proxy follows the same naming rule with the search body package
        // path, so its prefix differs from the get-package entries around it.
        infoMap.put(RecipesSortParams.class, com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesDomain.class, com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesPrivacyLevel.class, com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesType.class, com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesBinary.class, com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesCourses.class, com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesBrand.class, com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesSequence.class, com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesDefaultApplianceGroup.class, com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.getExpectedObjectSchemaInfo());
        // RecipesRecipe is keyed by its own class. None of the other Recipes-prefixed entries
        // shares its key, so each put adds a new entry rather than replacing one.
        infoMap.put(RecipesRecipe.class, com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesHierarchicalPnnsGroupMedia.class, com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesMarketingProgram.class, com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesParameter.class, com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesUnit.class, com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesFrequency.class, com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesHierarchicalPnnsGroup.class, com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesResourceMedia.class, com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesProgram.class, com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.getExpectedObjectSchemaInfo());
        // MarketingFoodList gets its own put with its own proxy; its entry is independent of the
        // MarketingFood entry above.
        infoMap.put(MarketingFoodList.class, com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesRecommendedPortion.class, com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesDuration.class, com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesSemanticState.class, com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesGroupingId.class, com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesTechnique.class, com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesMedia.class, com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.getExpectedObjectSchemaInfo());
        // This is the 48th put. After it, the map holds one entry per class in MODEL_CLASSES and
        // none for the proxy types.
        infoMap.put(RecipesCommunity.class, com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.getExpectedObjectSchemaInfo());
        // The map is mutable, but a new one is built on each call, so a caller changing the
        // returned map cannot affect later calls.
        return infoMap;
    }

    /**
     * Returns the column description for one model class by handing the OS schema info to that
     * class's proxy. copyOrUpdate later casts the schema's ColumnInfo for a class to that proxy's
     * nested ColumnInfo type, so the two must agree for each class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited class check runs before any comparison, so an invalid class argument is
        // rejected there rather than inside the chain.
        checkClass(clazz);
        if (clazz.equals(RecipesIngredient.class)) {
            // The tests use Class.equals, which is identity for classes. A subclass of a listed
            // model does not match any branch and falls through to the exception below.
            return com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketingFood.class)) {
            // MarketingFood is the second test, so it is found after two equals calls. A class
            // near the end of the chain, such as RecipesCommunity, costs 48.
            return com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesRecipeType.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesDetectedNutrition.class)) {
            // RecipesDetectedNutrition, RecipesNutrient and RecipesNutrition each have their own
            // branch. Adding one does not cover the others.
            return com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesPartner.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesStep.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesPack.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesNutrient.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesOccasion.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesOperation.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesFood.class)) {
            // RecipesFood matches here only for that exact class. RecipesExcludedFood two tests
            // later and MarketingFood at the second test take their own proxies.
            return com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesNutrition.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesExcludedFood.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesKitchenware.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
            // RecipesHierarchicalPnnsPortion and RecipesRecommendedPortion are tested separately.
            // The portion-named classes do not share column info.
            return com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesCreator.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesFid.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesUtensil.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesClassification.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesApplianceGroup.class)) {
            // RecipesApplianceGroup is the 20th test. RecipesDefaultApplianceGroup, at the 31st,
            // is a different class with its own proxy and its own ColumnInfo.
            return com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesYield.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesVariant.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesSortParams.class)) {
            // RecipesSortParams uses the proxy named after its search body package. Apart from
            // that, the call has the same shape as every other branch.
            return com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesDomain.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesPrivacyLevel.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesType.class)) {
            // RecipesType is checked here, at the 26th test, and is not confused with
            // RecipesRecipeType at the third: the equals test compares classes, not names.
            return com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesBinary.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesCourses.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesBrand.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesSequence.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesRecipe.class)) {
            // RecipesRecipe sits at position 32. A lookup for it runs 31 failed comparisons before
            // reaching this return.
            return com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesMarketingProgram.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesParameter.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesUnit.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesFrequency.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
            // RecipesHierarchicalPnnsGroup, at the 38th test, is distinct from
            // RecipesHierarchicalPnnsGroupMedia at the 33rd. Each gets its own ColumnInfo.
            return com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesResourceMedia.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesProgram.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketingFoodList.class)) {
            // MarketingFoodList, at the 41st test, uses its own proxy. Its column info is separate
            // from MarketingFood's.
            return com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesRecommendedPortion.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesDuration.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesSemanticState.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesGroupingId.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesTechnique.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesMedia.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesCommunity.class)) {
            // RecipesCommunity is the 48th and last test. Any class still unmatched after it
            // reaches the throw below.
            return com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // The inherited helper builds the exception and this throw raises it, so no ColumnInfo
            // is returned for a class outside the module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed literal equal to the class's simple name. The literals are
     * spelled out, so renaming a model class means editing its literal here too, or this method
     * keeps returning the old spelling.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same inherited check as in createColumnInfo, applied before the chain so an invalid
        // argument never reaches the equals calls.
        checkClass(clazz);
        if (clazz.equals(RecipesIngredient.class)) {
            // Example: RecipesIngredient.class matches the first test and yields
            // "RecipesIngredient", with no package part. Two model classes sharing a simple name
            // would get the same string from this method.
            return "RecipesIngredient";
        } else if (clazz.equals(MarketingFood.class)) {
            // "MarketingFood" carries no trace of its package, unlike its proxy name. Only the
            // simple name is returned.
            return "MarketingFood";
        } else if (clazz.equals(RecipesRecipeType.class)) {
            // "RecipesRecipeType" and, further down, "RecipesType" are different literals for
            // different classes. A typo that made them equal would give two classes the same name.
            return "RecipesRecipeType";
        } else if (clazz.equals(RecipesDetectedNutrition.class)) {
            return "RecipesDetectedNutrition";
        } else if (clazz.equals(RecipesPartner.class)) {
            return "RecipesPartner";
        } else if (clazz.equals(RecipesStep.class)) {
            return "RecipesStep";
        } else if (clazz.equals(RecipesPack.class)) {
            return "RecipesPack";
        } else if (clazz.equals(RecipesNutrient.class)) {
            return "RecipesNutrient";
        } else if (clazz.equals(RecipesOccasion.class)) {
            return "RecipesOccasion";
        } else if (clazz.equals(RecipesOperation.class)) {
            return "RecipesOperation";
        } else if (clazz.equals(RecipesFood.class)) {
            return "RecipesFood";
        } else if (clazz.equals(RecipesNutrition.class)) {
            return "RecipesNutrition";
        } else if (clazz.equals(RecipesExcludedFood.class)) {
            return "RecipesExcludedFood";
        } else if (clazz.equals(RecipesKitchenware.class)) {
            return "RecipesKitchenware";
        } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
            return "RecipesHierarchicalPnnsPortion";
        } else if (clazz.equals(RecipesCreator.class)) {
            return "RecipesCreator";
        } else if (clazz.equals(RecipesFid.class)) {
            return "RecipesFid";
        } else if (clazz.equals(RecipesUtensil.class)) {
            return "RecipesUtensil";
        } else if (clazz.equals(RecipesClassification.class)) {
            return "RecipesClassification";
        } else if (clazz.equals(RecipesApplianceGroup.class)) {
            return "RecipesApplianceGroup";
        } else if (clazz.equals(RecipesYield.class)) {
            return "RecipesYield";
        } else if (clazz.equals(RecipesVariant.class)) {
            return "RecipesVariant";
        } else if (clazz.equals(RecipesSortParams.class)) {
            // RecipesSortParams returns its bare simple name, even though its package differs from
            // the get-package classes around it.
            return "RecipesSortParams";
        } else if (clazz.equals(RecipesDomain.class)) {
            return "RecipesDomain";
        } else if (clazz.equals(RecipesPrivacyLevel.class)) {
            return "RecipesPrivacyLevel";
        } else if (clazz.equals(RecipesType.class)) {
            return "RecipesType";
        } else if (clazz.equals(RecipesBinary.class)) {
            return "RecipesBinary";
        } else if (clazz.equals(RecipesCourses.class)) {
            return "RecipesCourses";
        } else if (clazz.equals(RecipesBrand.class)) {
            return "RecipesBrand";
        } else if (clazz.equals(RecipesSequence.class)) {
            return "RecipesSequence";
        } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
            return "RecipesDefaultApplianceGroup";
        } else if (clazz.equals(RecipesRecipe.class)) {
            return "RecipesRecipe";
        } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
            return "RecipesHierarchicalPnnsGroupMedia";
        } else if (clazz.equals(RecipesMarketingProgram.class)) {
            return "RecipesMarketingProgram";
        } else if (clazz.equals(RecipesParameter.class)) {
            return "RecipesParameter";
        } else if (clazz.equals(RecipesUnit.class)) {
            return "RecipesUnit";
        } else if (clazz.equals(RecipesFrequency.class)) {
            return "RecipesFrequency";
        } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
            // "RecipesHierarchicalPnnsGroup" and "RecipesHierarchicalPnnsGroupMedia" differ only
            // by a suffix. Each literal must match its own class exactly.
            return "RecipesHierarchicalPnnsGroup";
        } else if (clazz.equals(RecipesResourceMedia.class)) {
            return "RecipesResourceMedia";
        } else if (clazz.equals(RecipesProgram.class)) {
            return "RecipesProgram";
        } else if (clazz.equals(MarketingFoodList.class)) {
            // "MarketingFoodList" is returned only for the list class; MarketingFood gets its own
            // shorter literal at the second test.
            return "MarketingFoodList";
        } else if (clazz.equals(RecipesRecommendedPortion.class)) {
            return "RecipesRecommendedPortion";
        } else if (clazz.equals(RecipesDuration.class)) {
            return "RecipesDuration";
        } else if (clazz.equals(RecipesSemanticState.class)) {
            return "RecipesSemanticState";
        } else if (clazz.equals(RecipesGroupingId.class)) {
            return "RecipesGroupingId";
        } else if (clazz.equals(RecipesTechnique.class)) {
            return "RecipesTechnique";
        } else if (clazz.equals(RecipesMedia.class)) {
            return "RecipesMedia";
        } else if (clazz.equals(RecipesCommunity.class)) {
            // Last literal in the chain. Every one of the 48 classes in MODEL_CLASSES has exactly
            // one literal above.
            return "RecipesCommunity";
        } else {
            // For a class outside the module there is no fallback name: the method throws instead
            // of deriving one from the class.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Builds an empty proxy object for an existing row. The realm, row, column info, default-value
     * flag and excluded fields are stored in the shared object context first, and the proxy is
     * then constructed with no arguments while that context is filled.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    // The context object is fetched once and used both for the set at the start and for the clear
    // in the finally block, so both act on the same instance.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    try {
        // baseRealm is typed Object and cast to BaseRealm here. An argument of another type fails
        // with ClassCastException before any proxy exists, and the finally block still runs clear.
        objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
        // The class check sits inside the try, after the set. If it throws, the finally block
        // still clears the context that was just filled.
        checkClass(clazz);

        // These tests use fully qualified names, but they name the same classes as the imports, so
        // this chain matches exactly as the others do.
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesIngredient.class)) {
            // clazz.cast verifies at run time that the new proxy is a RecipesIngredient. This
            // holds because each proxy extends its model class, which is also what lets the other
            // methods step from a proxy instance to its superclass.
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood.class)) {
            // The MarketingFood proxy is constructed while the context is filled, the same as in
            // every other branch. Only which proxy is built depends on the class.
            return clazz.cast(new com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipeType.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDetectedNutrition.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPartner.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesStep.class)) {
            // Example: clazz equal to RecipesStep fails the first five tests and matches here at
            // the sixth. A new RecipesStep proxy is built, cast to RecipesStep and returned before
            // the finally block clears the context.
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPack.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesNutrient.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesOccasion.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFood.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesNutrition.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesExcludedFood.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesKitchenware.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCreator.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFid.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesUtensil.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesClassification.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesApplianceGroup.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesYield.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesVariant.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            // RecipesSortParams is matched by its fully qualified search body name; its proxy is
            // constructed the same way as the get-package ones.
            return clazz.cast(new com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDomain.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPrivacyLevel.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesType.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesBinary.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCourses.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesBrand.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesSequence.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDefaultApplianceGroup.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipe.class)) {
            // RecipesRecipe returns a proxy cast to RecipesRecipe. A subclass of RecipesRecipe
            // passed as clazz would not match and would fall to the exception.
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroupMedia.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesMarketingProgram.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesParameter.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesUnit.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFrequency.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroup.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesProgram.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList.class)) {
            // MarketingFoodList is matched by its full name from its own package, separate from
            // the MarketingFood test near the top.
            return clazz.cast(new com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecommendedPortion.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDuration.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesSemanticState.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesGroupingId.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesTechnique.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesMedia.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCommunity.class)) {
            // RecipesCommunity is the last constructed type. Construction happens before the
            // finally block, so the proxy sees a filled context.
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy());
        } else {
            // When no class matches, no proxy is built. The exception leaves through the finally
            // block, which still empties the context.
            throw getMissingProxyClassException(clazz);
        }
    } finally {
        // Runs on every exit, normal or exceptional, so whatever this call stored in the context
        // is cleared whether or not a proxy was built.
        objectContext.clear();
    }
}

    /**
     * Returns the static set built at class load, without a copy, so the same object goes back to
     * every caller.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The returned set is read-only. Adding a class to the module means editing the static
        // block and every chain, not changing this value.
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or hands it to the proxy for update handling, after
     * recovering its model class. The update flag, cache and import flags pass through unchanged;
     * the proxy decides what they do.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // There is no class check in this method: the class comes from obj itself. A null obj
        // fails on getClass with NullPointerException before any test.
        if (clazz.equals(RecipesIngredient.class)) {
            // Example: an unmanaged RecipesIngredient matches directly, while a managed one's
            // runtime class is its proxy, so the step to the superclass yields RecipesIngredient.
            // Both land here. The schema's ColumnInfo is cast to the proxy's own ColumnInfo type
            // and fails with ClassCastException if it is another kind.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.RecipesIngredientColumnInfo) realm.getSchema().getColumnInfo(RecipesIngredient.class), (RecipesIngredient) obj, update, cache, flags));
        } else if (clazz.equals(MarketingFood.class)) {
            // The MarketingFood branch looks up column info by MarketingFood.class, the model
            // class, not by the proxy class; the schema is keyed by model classes.
            return clazz.cast(com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.MarketingFoodColumnInfo) realm.getSchema().getColumnInfo(MarketingFood.class), (MarketingFood) obj, update, cache, flags));
        } else if (clazz.equals(RecipesRecipeType.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.RecipesRecipeTypeColumnInfo) realm.getSchema().getColumnInfo(RecipesRecipeType.class), (RecipesRecipeType) obj, update, cache, flags));
        } else if (clazz.equals(RecipesDetectedNutrition.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.RecipesDetectedNutritionColumnInfo) realm.getSchema().getColumnInfo(RecipesDetectedNutrition.class), (RecipesDetectedNutrition) obj, update, cache, flags));
        } else if (clazz.equals(RecipesPartner.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.RecipesPartnerColumnInfo) realm.getSchema().getColumnInfo(RecipesPartner.class), (RecipesPartner) obj, update, cache, flags));
        } else if (clazz.equals(RecipesStep.class)) {
            // RecipesStep is found at the sixth test. Its column info comes from the realm passed
            // in, so copying into a different realm uses that realm's schema.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.RecipesStepColumnInfo) realm.getSchema().getColumnInfo(RecipesStep.class), (RecipesStep) obj, update, cache, flags));
        } else if (clazz.equals(RecipesPack.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.RecipesPackColumnInfo) realm.getSchema().getColumnInfo(RecipesPack.class), (RecipesPack) obj, update, cache, flags));
        } else if (clazz.equals(RecipesNutrient.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.RecipesNutrientColumnInfo) realm.getSchema().getColumnInfo(RecipesNutrient.class), (RecipesNutrient) obj, update, cache, flags));
        } else if (clazz.equals(RecipesOccasion.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.RecipesOccasionColumnInfo) realm.getSchema().getColumnInfo(RecipesOccasion.class), (RecipesOccasion) obj, update, cache, flags));
        } else if (clazz.equals(RecipesOperation.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.RecipesOperationColumnInfo) realm.getSchema().getColumnInfo(RecipesOperation.class), (RecipesOperation) obj, update, cache, flags));
        } else if (clazz.equals(RecipesFood.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.RecipesFoodColumnInfo) realm.getSchema().getColumnInfo(RecipesFood.class), (RecipesFood) obj, update, cache, flags));
        } else if (clazz.equals(RecipesNutrition.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.RecipesNutritionColumnInfo) realm.getSchema().getColumnInfo(RecipesNutrition.class), (RecipesNutrition) obj, update, cache, flags));
        } else if (clazz.equals(RecipesExcludedFood.class)) {
            // RecipesExcludedFood has its own ColumnInfo type and cast, separate from
            // RecipesFood's two branches earlier.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.RecipesExcludedFoodColumnInfo) realm.getSchema().getColumnInfo(RecipesExcludedFood.class), (RecipesExcludedFood) obj, update, cache, flags));
        } else if (clazz.equals(RecipesKitchenware.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.RecipesKitchenwareColumnInfo) realm.getSchema().getColumnInfo(RecipesKitchenware.class), (RecipesKitchenware) obj, update, cache, flags));
        } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.RecipesHierarchicalPnnsPortionColumnInfo) realm.getSchema().getColumnInfo(RecipesHierarchicalPnnsPortion.class), (RecipesHierarchicalPnnsPortion) obj, update, cache, flags));
        } else if (clazz.equals(RecipesCreator.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.RecipesCreatorColumnInfo) realm.getSchema().getColumnInfo(RecipesCreator.class), (RecipesCreator) obj, update, cache, flags));
        } else if (clazz.equals(RecipesFid.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.RecipesFidColumnInfo) realm.getSchema().getColumnInfo(RecipesFid.class), (RecipesFid) obj, update, cache, flags));
        } else if (clazz.equals(RecipesUtensil.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.RecipesUtensilColumnInfo) realm.getSchema().getColumnInfo(RecipesUtensil.class), (RecipesUtensil) obj, update, cache, flags));
        } else if (clazz.equals(RecipesClassification.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.RecipesClassificationColumnInfo) realm.getSchema().getColumnInfo(RecipesClassification.class), (RecipesClassification) obj, update, cache, flags));
        } else if (clazz.equals(RecipesApplianceGroup.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.RecipesApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(RecipesApplianceGroup.class), (RecipesApplianceGroup) obj, update, cache, flags));
        } else if (clazz.equals(RecipesYield.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.RecipesYieldColumnInfo) realm.getSchema().getColumnInfo(RecipesYield.class), (RecipesYield) obj, update, cache, flags));
        } else if (clazz.equals(RecipesVariant.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.RecipesVariantColumnInfo) realm.getSchema().getColumnInfo(RecipesVariant.class), (RecipesVariant) obj, update, cache, flags));
        } else if (clazz.equals(RecipesSortParams.class)) {
            // RecipesSortParams follows the same pattern: look up column info by class, cast to
            // the proxy's ColumnInfo type, cast obj to RecipesSortParams, then delegate.
            return clazz.cast(com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.RecipesSortParamsColumnInfo) realm.getSchema().getColumnInfo(RecipesSortParams.class), (RecipesSortParams) obj, update, cache, flags));
        } else if (clazz.equals(RecipesDomain.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.RecipesDomainColumnInfo) realm.getSchema().getColumnInfo(RecipesDomain.class), (RecipesDomain) obj, update, cache, flags));
        } else if (clazz.equals(RecipesPrivacyLevel.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.RecipesPrivacyLevelColumnInfo) realm.getSchema().getColumnInfo(RecipesPrivacyLevel.class), (RecipesPrivacyLevel) obj, update, cache, flags));
        } else if (clazz.equals(RecipesType.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.RecipesTypeColumnInfo) realm.getSchema().getColumnInfo(RecipesType.class), (RecipesType) obj, update, cache, flags));
        } else if (clazz.equals(RecipesBinary.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.RecipesBinaryColumnInfo) realm.getSchema().getColumnInfo(RecipesBinary.class), (RecipesBinary) obj, update, cache, flags));
        } else if (clazz.equals(RecipesCourses.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.RecipesCoursesColumnInfo) realm.getSchema().getColumnInfo(RecipesCourses.class), (RecipesCourses) obj, update, cache, flags));
        } else if (clazz.equals(RecipesBrand.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.RecipesBrandColumnInfo) realm.getSchema().getColumnInfo(RecipesBrand.class), (RecipesBrand) obj, update, cache, flags));
        } else if (clazz.equals(RecipesSequence.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.RecipesSequenceColumnInfo) realm.getSchema().getColumnInfo(RecipesSequence.class), (RecipesSequence) obj, update, cache, flags));
        } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.RecipesDefaultApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(RecipesDefaultApplianceGroup.class), (RecipesDefaultApplianceGroup) obj, update, cache, flags));
        } else if (clazz.equals(RecipesRecipe.class)) {
            // The cast of obj to RecipesRecipe cannot fail here, because clazz is either obj's
            // class or, for a proxy, its direct superclass, and both are RecipesRecipe or a
            // subtype of it.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.RecipesRecipeColumnInfo) realm.getSchema().getColumnInfo(RecipesRecipe.class), (RecipesRecipe) obj, update, cache, flags));
        } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.RecipesHierarchicalPnnsGroupMediaColumnInfo) realm.getSchema().getColumnInfo(RecipesHierarchicalPnnsGroupMedia.class), (RecipesHierarchicalPnnsGroupMedia) obj, update, cache, flags));
        } else if (clazz.equals(RecipesMarketingProgram.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.RecipesMarketingProgramColumnInfo) realm.getSchema().getColumnInfo(RecipesMarketingProgram.class), (RecipesMarketingProgram) obj, update, cache, flags));
        } else if (clazz.equals(RecipesParameter.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.RecipesParameterColumnInfo) realm.getSchema().getColumnInfo(RecipesParameter.class), (RecipesParameter) obj, update, cache, flags));
        } else if (clazz.equals(RecipesUnit.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.RecipesUnitColumnInfo) realm.getSchema().getColumnInfo(RecipesUnit.class), (RecipesUnit) obj, update, cache, flags));
        } else if (clazz.equals(RecipesFrequency.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.RecipesFrequencyColumnInfo) realm.getSchema().getColumnInfo(RecipesFrequency.class), (RecipesFrequency) obj, update, cache, flags));
        } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.RecipesHierarchicalPnnsGroupColumnInfo) realm.getSchema().getColumnInfo(RecipesHierarchicalPnnsGroup.class), (RecipesHierarchicalPnnsGroup) obj, update, cache, flags));
        } else if (clazz.equals(RecipesResourceMedia.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.RecipesResourceMediaColumnInfo) realm.getSchema().getColumnInfo(RecipesResourceMedia.class), (RecipesResourceMedia) obj, update, cache, flags));
        } else if (clazz.equals(RecipesProgram.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.RecipesProgramColumnInfo) realm.getSchema().getColumnInfo(RecipesProgram.class), (RecipesProgram) obj, update, cache, flags));
        } else if (clazz.equals(MarketingFoodList.class)) {
            // MarketingFoodList copies through its own proxy with its own ColumnInfo cast,
            // independent of MarketingFood's branch.
            return clazz.cast(com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.MarketingFoodListColumnInfo) realm.getSchema().getColumnInfo(MarketingFoodList.class), (MarketingFoodList) obj, update, cache, flags));
        } else if (clazz.equals(RecipesRecommendedPortion.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.RecipesRecommendedPortionColumnInfo) realm.getSchema().getColumnInfo(RecipesRecommendedPortion.class), (RecipesRecommendedPortion) obj, update, cache, flags));
        } else if (clazz.equals(RecipesDuration.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.RecipesDurationColumnInfo) realm.getSchema().getColumnInfo(RecipesDuration.class), (RecipesDuration) obj, update, cache, flags));
        } else if (clazz.equals(RecipesSemanticState.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.RecipesSemanticStateColumnInfo) realm.getSchema().getColumnInfo(RecipesSemanticState.class), (RecipesSemanticState) obj, update, cache, flags));
        } else if (clazz.equals(RecipesGroupingId.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.RecipesGroupingIdColumnInfo) realm.getSchema().getColumnInfo(RecipesGroupingId.class), (RecipesGroupingId) obj, update, cache, flags));
        } else if (clazz.equals(RecipesTechnique.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.RecipesTechniqueColumnInfo) realm.getSchema().getColumnInfo(RecipesTechnique.class), (RecipesTechnique) obj, update, cache, flags));
        } else if (clazz.equals(RecipesMedia.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.RecipesMediaColumnInfo) realm.getSchema().getColumnInfo(RecipesMedia.class), (RecipesMedia) obj, update, cache, flags));
        } else if (clazz.equals(RecipesCommunity.class)) {
            // RecipesCommunity is the last candidate; 48 equals calls are made before this branch
            // runs.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.RecipesCommunityColumnInfo) realm.getSchema().getColumnInfo(RecipesCommunity.class), (RecipesCommunity) obj, update, cache, flags));
        } else {
            // Example: an unmanaged object of a class that extends RecipesRecipe keeps its own
            // runtime class, because it is not a proxy. It matches no test and ends here, since
            // only one superclass step is ever taken.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object as a new row through its proxy, with no update flag. The cache maps
     * objects to Long values and is passed to the proxy unchanged.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
            // Same class recovery as in copyOrUpdate: a proxy instance steps up one superclass,
            // and any other object keeps its own class.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // No class check here either; a null object fails on getClass with NullPointerException.
        if (clazz.equals(RecipesIngredient.class)) {
            // Example: a RecipesIngredient object matches at the first test. It is cast to
            // RecipesIngredient and written with the caller's cache.
            com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insert(realm, (RecipesIngredient) object, cache);
        } else if (clazz.equals(MarketingFood.class)) {
            com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.insert(realm, (MarketingFood) object, cache);
        } else if (clazz.equals(RecipesRecipeType.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.insert(realm, (RecipesRecipeType) object, cache);
        } else if (clazz.equals(RecipesDetectedNutrition.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.insert(realm, (RecipesDetectedNutrition) object, cache);
        } else if (clazz.equals(RecipesPartner.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.insert(realm, (RecipesPartner) object, cache);
        } else if (clazz.equals(RecipesStep.class)) {
            // A RecipesStep, whether unmanaged or a proxy instance, resolves to RecipesStep and is
            // written here.
            com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.insert(realm, (RecipesStep) object, cache);
        } else if (clazz.equals(RecipesPack.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.insert(realm, (RecipesPack) object, cache);
        } else if (clazz.equals(RecipesNutrient.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insert(realm, (RecipesNutrient) object, cache);
        } else if (clazz.equals(RecipesOccasion.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.insert(realm, (RecipesOccasion) object, cache);
        } else if (clazz.equals(RecipesOperation.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.insert(realm, (RecipesOperation) object, cache);
        } else if (clazz.equals(RecipesFood.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.insert(realm, (RecipesFood) object, cache);
        } else if (clazz.equals(RecipesNutrition.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.insert(realm, (RecipesNutrition) object, cache);
        } else if (clazz.equals(RecipesExcludedFood.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.insert(realm, (RecipesExcludedFood) object, cache);
        } else if (clazz.equals(RecipesKitchenware.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insert(realm, (RecipesKitchenware) object, cache);
        } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insert(realm, (RecipesHierarchicalPnnsPortion) object, cache);
        } else if (clazz.equals(RecipesCreator.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.insert(realm, (RecipesCreator) object, cache);
        } else if (clazz.equals(RecipesFid.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insert(realm, (RecipesFid) object, cache);
        } else if (clazz.equals(RecipesUtensil.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insert(realm, (RecipesUtensil) object, cache);
        } else if (clazz.equals(RecipesClassification.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insert(realm, (RecipesClassification) object, cache);
        } else if (clazz.equals(RecipesApplianceGroup.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.insert(realm, (RecipesApplianceGroup) object, cache);
        } else if (clazz.equals(RecipesYield.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.insert(realm, (RecipesYield) object, cache);
        } else if (clazz.equals(RecipesVariant.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.insert(realm, (RecipesVariant) object, cache);
        } else if (clazz.equals(RecipesSortParams.class)) {
            // RecipesSortParams writes through the proxy named for its search body package;
            // otherwise the call matches its neighbours.
            com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insert(realm, (RecipesSortParams) object, cache);
        } else if (clazz.equals(RecipesDomain.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.insert(realm, (RecipesDomain) object, cache);
        } else if (clazz.equals(RecipesPrivacyLevel.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.insert(realm, (RecipesPrivacyLevel) object, cache);
        } else if (clazz.equals(RecipesType.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insert(realm, (RecipesType) object, cache);
        } else if (clazz.equals(RecipesBinary.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.insert(realm, (RecipesBinary) object, cache);
        } else if (clazz.equals(RecipesCourses.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.insert(realm, (RecipesCourses) object, cache);
        } else if (clazz.equals(RecipesBrand.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insert(realm, (RecipesBrand) object, cache);
        } else if (clazz.equals(RecipesSequence.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insert(realm, (RecipesSequence) object, cache);
        } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.insert(realm, (RecipesDefaultApplianceGroup) object, cache);
        } else if (clazz.equals(RecipesRecipe.class)) {
            // RecipesRecipe is cast and handed over here. The same cache map the caller passed in
            // reaches the proxy.
            com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.insert(realm, (RecipesRecipe) object, cache);
        } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.insert(realm, (RecipesHierarchicalPnnsGroupMedia) object, cache);
        } else if (clazz.equals(RecipesMarketingProgram.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.insert(realm, (RecipesMarketingProgram) object, cache);
        } else if (clazz.equals(RecipesParameter.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insert(realm, (RecipesParameter) object, cache);
        } else if (clazz.equals(RecipesUnit.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.insert(realm, (RecipesUnit) object, cache);
        } else if (clazz.equals(RecipesFrequency.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.insert(realm, (RecipesFrequency) object, cache);
        } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.insert(realm, (RecipesHierarchicalPnnsGroup) object, cache);
        } else if (clazz.equals(RecipesResourceMedia.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insert(realm, (RecipesResourceMedia) object, cache);
        } else if (clazz.equals(RecipesProgram.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insert(realm, (RecipesProgram) object, cache);
        } else if (clazz.equals(MarketingFoodList.class)) {
            // MarketingFoodList has its own insert path, distinct from MarketingFood's at the
            // second test.
            com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.insert(realm, (MarketingFoodList) object, cache);
        } else if (clazz.equals(RecipesRecommendedPortion.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.insert(realm, (RecipesRecommendedPortion) object, cache);
        } else if (clazz.equals(RecipesDuration.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insert(realm, (RecipesDuration) object, cache);
        } else if (clazz.equals(RecipesSemanticState.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.insert(realm, (RecipesSemanticState) object, cache);
        } else if (clazz.equals(RecipesGroupingId.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.insert(realm, (RecipesGroupingId) object, cache);
        } else if (clazz.equals(RecipesTechnique.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.insert(realm, (RecipesTechnique) object, cache);
        } else if (clazz.equals(RecipesMedia.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.insert(realm, (RecipesMedia) object, cache);
        } else if (clazz.equals(RecipesCommunity.class)) {
            // Last class in the chain. A match here has already cost 48 comparisons.
            com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insert(realm, (RecipesCommunity) object, cache);
        } else {
            // An object of an unlisted class is not written; the exception propagates to the
            // caller.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection as new rows. The first element picks the proxy; that element is
     * written on its own, and the remaining elements are handed to the same proxy through the
     * shared iterator.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sized to the collection, so a map with one entry per object fits the requested capacity.
        // The same map serves the first single insert and the batch that follows, so anything
        // recorded while writing the first object is visible for the rest.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is looked up and nothing is written.
        if (iterator.hasNext()) {
            //noinspection unchecked
            RealmModel object = iterator.next();
            // Only the first element decides the class. Example: for a list of three RecipesStep
            // objects, the first is written through the single-object call and the other two
            // through the iterator call below.
            final Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(RecipesIngredient.class)) {
                // This single call consumes the first element. next() has already moved the
                // iterator past it, so the batch call sees only the rest.
                com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insert(realm, (RecipesIngredient) object, cache);
            } else if (clazz.equals(MarketingFood.class)) {
                // For a MarketingFood first element, the single-object proxy call writes it before
                // any of the remaining elements.
                com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.insert(realm, (MarketingFood) object, cache);
            } else if (clazz.equals(RecipesRecipeType.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.insert(realm, (RecipesRecipeType) object, cache);
            } else if (clazz.equals(RecipesDetectedNutrition.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.insert(realm, (RecipesDetectedNutrition) object, cache);
            } else if (clazz.equals(RecipesPartner.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.insert(realm, (RecipesPartner) object, cache);
            } else if (clazz.equals(RecipesStep.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.insert(realm, (RecipesStep) object, cache);
            } else if (clazz.equals(RecipesPack.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.insert(realm, (RecipesPack) object, cache);
            } else if (clazz.equals(RecipesNutrient.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insert(realm, (RecipesNutrient) object, cache);
            } else if (clazz.equals(RecipesOccasion.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.insert(realm, (RecipesOccasion) object, cache);
            } else if (clazz.equals(RecipesOperation.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.insert(realm, (RecipesOperation) object, cache);
            } else if (clazz.equals(RecipesFood.class)) {
                // RecipesFood's single-object insert; elements of RecipesExcludedFood would need
                // their own first element to reach their proxy.
                com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.insert(realm, (RecipesFood) object, cache);
            } else if (clazz.equals(RecipesNutrition.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.insert(realm, (RecipesNutrition) object, cache);
            } else if (clazz.equals(RecipesExcludedFood.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.insert(realm, (RecipesExcludedFood) object, cache);
            } else if (clazz.equals(RecipesKitchenware.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insert(realm, (RecipesKitchenware) object, cache);
            } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insert(realm, (RecipesHierarchicalPnnsPortion) object, cache);
            } else if (clazz.equals(RecipesCreator.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.insert(realm, (RecipesCreator) object, cache);
            } else if (clazz.equals(RecipesFid.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insert(realm, (RecipesFid) object, cache);
            } else if (clazz.equals(RecipesUtensil.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insert(realm, (RecipesUtensil) object, cache);
            } else if (clazz.equals(RecipesClassification.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insert(realm, (RecipesClassification) object, cache);
            } else if (clazz.equals(RecipesApplianceGroup.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.insert(realm, (RecipesApplianceGroup) object, cache);
            } else if (clazz.equals(RecipesYield.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.insert(realm, (RecipesYield) object, cache);
            } else if (clazz.equals(RecipesVariant.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.insert(realm, (RecipesVariant) object, cache);
            } else if (clazz.equals(RecipesSortParams.class)) {
                // RecipesSortParams as first element is written here with the shared cache.
                com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insert(realm, (RecipesSortParams) object, cache);
            } else if (clazz.equals(RecipesDomain.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.insert(realm, (RecipesDomain) object, cache);
            } else if (clazz.equals(RecipesPrivacyLevel.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.insert(realm, (RecipesPrivacyLevel) object, cache);
            } else if (clazz.equals(RecipesType.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insert(realm, (RecipesType) object, cache);
            } else if (clazz.equals(RecipesBinary.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.insert(realm, (RecipesBinary) object, cache);
            } else if (clazz.equals(RecipesCourses.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.insert(realm, (RecipesCourses) object, cache);
            } else if (clazz.equals(RecipesBrand.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insert(realm, (RecipesBrand) object, cache);
            } else if (clazz.equals(RecipesSequence.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insert(realm, (RecipesSequence) object, cache);
            } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.insert(realm, (RecipesDefaultApplianceGroup) object, cache);
            } else if (clazz.equals(RecipesRecipe.class)) {
                // RecipesRecipe's first element goes through the single-object insert before the
                // iterator is checked again.
                com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.insert(realm, (RecipesRecipe) object, cache);
            } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.insert(realm, (RecipesHierarchicalPnnsGroupMedia) object, cache);
            } else if (clazz.equals(RecipesMarketingProgram.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.insert(realm, (RecipesMarketingProgram) object, cache);
            } else if (clazz.equals(RecipesParameter.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insert(realm, (RecipesParameter) object, cache);
            } else if (clazz.equals(RecipesUnit.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.insert(realm, (RecipesUnit) object, cache);
            } else if (clazz.equals(RecipesFrequency.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.insert(realm, (RecipesFrequency) object, cache);
            } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.insert(realm, (RecipesHierarchicalPnnsGroup) object, cache);
            } else if (clazz.equals(RecipesResourceMedia.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insert(realm, (RecipesResourceMedia) object, cache);
            } else if (clazz.equals(RecipesProgram.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insert(realm, (RecipesProgram) object, cache);
            } else if (clazz.equals(MarketingFoodList.class)) {
                // MarketingFoodList as first element goes to its own proxy, not to
                // MarketingFood's.
                com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.insert(realm, (MarketingFoodList) object, cache);
            } else if (clazz.equals(RecipesRecommendedPortion.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.insert(realm, (RecipesRecommendedPortion) object, cache);
            } else if (clazz.equals(RecipesDuration.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insert(realm, (RecipesDuration) object, cache);
            } else if (clazz.equals(RecipesSemanticState.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.insert(realm, (RecipesSemanticState) object, cache);
            } else if (clazz.equals(RecipesGroupingId.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.insert(realm, (RecipesGroupingId) object, cache);
            } else if (clazz.equals(RecipesTechnique.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.insert(realm, (RecipesTechnique) object, cache);
            } else if (clazz.equals(RecipesMedia.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.insert(realm, (RecipesMedia) object, cache);
            } else if (clazz.equals(RecipesCommunity.class)) {
                // The last single-object branch; 48 comparisons have been made to reach it.
                com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insert(realm, (RecipesCommunity) object, cache);
            } else {
                // Thrown before the batch step, so when the first element's class is unknown,
                // nothing in the collection is written.
                throw getMissingProxyClassException(clazz);
            }
            // The remaining objects share the first one's class and are inserted in one batch.
            if (iterator.hasNext()) {
                if (clazz.equals(RecipesIngredient.class)) {
                    // The proxy receives the live iterator, positioned just after the first
                    // element, along with the cache already used for that element.
                    com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketingFood.class)) {
                    // MarketingFood batch: the same iterator continues from the second element
                    // onward.
                    com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesRecipeType.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesDetectedNutrition.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesPartner.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesStep.class)) {
                    // Example: for a list of five RecipesStep objects, this call receives an
                    // iterator with four elements left.
                    com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesPack.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesNutrient.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesOccasion.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesOperation.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesFood.class)) {
                    // The branch is picked by the first element's class, not by the class of each
                    // remaining element.
                    com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesNutrition.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesExcludedFood.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesKitchenware.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesCreator.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesFid.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesUtensil.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesClassification.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesApplianceGroup.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesYield.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesVariant.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesSortParams.class)) {
                    // RecipesSortParams batch, chosen by the same clazz that picked the
                    // single-object branch above.
                    com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesDomain.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesPrivacyLevel.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesType.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesBinary.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesCourses.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesBrand.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesSequence.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesRecipe.class)) {
                    // RecipesRecipe batch; the proxy walks what is left of the iterator.
                    com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesMarketingProgram.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesParameter.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesUnit.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesFrequency.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesResourceMedia.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesProgram.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketingFoodList.class)) {
                    // MarketingFoodList batch, picked by the same first-element class test as its
                    // single-object branch.
                    com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesRecommendedPortion.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesDuration.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesSemanticState.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesGroupingId.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesTechnique.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesMedia.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipesCommunity.class)) {
                    // Last batch branch, matching the last single-object branch above.
                    com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This throw cannot be reached with a class that passed the first chain, since
                    // both chains list the same 48 classes in the same order.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    // Finds the proxy class that handles the model's type and delegates the insert-or-update call to it.
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The cast to a RealmModel class type is unchecked, which the annotation silences; each
        // branch below still compares against a concrete model class.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a proxy instance of RecipesIngredient steps up to RecipesIngredient and matches
        // at the first test. A null obj fails earlier, on getClass.
        if (clazz.equals(RecipesIngredient.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insertOrUpdate(realm, (RecipesIngredient) obj, cache);
        } else if (clazz.equals(MarketingFood.class)) {
            // MarketingFood's proxy receives the same cache the caller passed in.
            com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.insertOrUpdate(realm, (MarketingFood) obj, cache);
        } else if (clazz.equals(RecipesRecipeType.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.insertOrUpdate(realm, (RecipesRecipeType) obj, cache);
        } else if (clazz.equals(RecipesDetectedNutrition.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.insertOrUpdate(realm, (RecipesDetectedNutrition) obj, cache);
        } else if (clazz.equals(RecipesPartner.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.insertOrUpdate(realm, (RecipesPartner) obj, cache);
        } else if (clazz.equals(RecipesStep.class)) {
            // RecipesStep insert-or-update delegates with the caller's cache; nothing is written
            // by this method itself.
            com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.insertOrUpdate(realm, (RecipesStep) obj, cache);
        } else if (clazz.equals(RecipesPack.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.insertOrUpdate(realm, (RecipesPack) obj, cache);
        } else if (clazz.equals(RecipesNutrient.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insertOrUpdate(realm, (RecipesNutrient) obj, cache);
        } else if (clazz.equals(RecipesOccasion.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.insertOrUpdate(realm, (RecipesOccasion) obj, cache);
        } else if (clazz.equals(RecipesOperation.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.insertOrUpdate(realm, (RecipesOperation) obj, cache);
        } else if (clazz.equals(RecipesFood.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.insertOrUpdate(realm, (RecipesFood) obj, cache);
        } else if (clazz.equals(RecipesNutrition.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.insertOrUpdate(realm, (RecipesNutrition) obj, cache);
        } else if (clazz.equals(RecipesExcludedFood.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.insertOrUpdate(realm, (RecipesExcludedFood) obj, cache);
        } else if (clazz.equals(RecipesKitchenware.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insertOrUpdate(realm, (RecipesKitchenware) obj, cache);
        } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insertOrUpdate(realm, (RecipesHierarchicalPnnsPortion) obj, cache);
        } else if (clazz.equals(RecipesCreator.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.insertOrUpdate(realm, (RecipesCreator) obj, cache);
        } else if (clazz.equals(RecipesFid.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insertOrUpdate(realm, (RecipesFid) obj, cache);
        } else if (clazz.equals(RecipesUtensil.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insertOrUpdate(realm, (RecipesUtensil) obj, cache);
        } else if (clazz.equals(RecipesClassification.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insertOrUpdate(realm, (RecipesClassification) obj, cache);
        } else if (clazz.equals(RecipesApplianceGroup.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.insertOrUpdate(realm, (RecipesApplianceGroup) obj, cache);
        } else if (clazz.equals(RecipesYield.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.insertOrUpdate(realm, (RecipesYield) obj, cache);
        } else if (clazz.equals(RecipesVariant.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.insertOrUpdate(realm, (RecipesVariant) obj, cache);
        } else if (clazz.equals(RecipesSortParams.class)) {
            // RecipesSortParams uses the same insert-or-update call as the get-package classes.
            com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insertOrUpdate(realm, (RecipesSortParams) obj, cache);
        } else if (clazz.equals(RecipesDomain.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.insertOrUpdate(realm, (RecipesDomain) obj, cache);
        } else if (clazz.equals(RecipesPrivacyLevel.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.insertOrUpdate(realm, (RecipesPrivacyLevel) obj, cache);
        } else if (clazz.equals(RecipesType.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insertOrUpdate(realm, (RecipesType) obj, cache);
        } else if (clazz.equals(RecipesBinary.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.insertOrUpdate(realm, (RecipesBinary) obj, cache);
        } else if (clazz.equals(RecipesCourses.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.insertOrUpdate(realm, (RecipesCourses) obj, cache);
        } else if (clazz.equals(RecipesBrand.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insertOrUpdate(realm, (RecipesBrand) obj, cache);
        } else if (clazz.equals(RecipesSequence.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insertOrUpdate(realm, (RecipesSequence) obj, cache);
        } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.insertOrUpdate(realm, (RecipesDefaultApplianceGroup) obj, cache);
        } else if (clazz.equals(RecipesRecipe.class)) {
            // RecipesRecipe is matched by exact class; an unmanaged subclass would not reach this
            // line.
            com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.insertOrUpdate(realm, (RecipesRecipe) obj, cache);
        } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.insertOrUpdate(realm, (RecipesHierarchicalPnnsGroupMedia) obj, cache);
        } else if (clazz.equals(RecipesMarketingProgram.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.insertOrUpdate(realm, (RecipesMarketingProgram) obj, cache);
        } else if (clazz.equals(RecipesParameter.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insertOrUpdate(realm, (RecipesParameter) obj, cache);
        } else if (clazz.equals(RecipesUnit.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.insertOrUpdate(realm, (RecipesUnit) obj, cache);
        } else if (clazz.equals(RecipesFrequency.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.insertOrUpdate(realm, (RecipesFrequency) obj, cache);
        } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.insertOrUpdate(realm, (RecipesHierarchicalPnnsGroup) obj, cache);
        } else if (clazz.equals(RecipesResourceMedia.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insertOrUpdate(realm, (RecipesResourceMedia) obj, cache);
        } else if (clazz.equals(RecipesProgram.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insertOrUpdate(realm, (RecipesProgram) obj, cache);
        } else if (clazz.equals(MarketingFoodList.class)) {
            // MarketingFoodList's insert-or-update, separate from MarketingFood's branch.
            com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.insertOrUpdate(realm, (MarketingFoodList) obj, cache);
        } else if (clazz.equals(RecipesRecommendedPortion.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.insertOrUpdate(realm, (RecipesRecommendedPortion) obj, cache);
        } else if (clazz.equals(RecipesDuration.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insertOrUpdate(realm, (RecipesDuration) obj, cache);
        } else if (clazz.equals(RecipesSemanticState.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.insertOrUpdate(realm, (RecipesSemanticState) obj, cache);
        } else if (clazz.equals(RecipesGroupingId.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.insertOrUpdate(realm, (RecipesGroupingId) obj, cache);
        } else if (clazz.equals(RecipesTechnique.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.insertOrUpdate(realm, (RecipesTechnique) obj, cache);
        } else if (clazz.equals(RecipesMedia.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.insertOrUpdate(realm, (RecipesMedia) obj, cache);
        } else if (clazz.equals(RecipesCommunity.class)) {
            // Last class, 48 comparisons in.
            com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insertOrUpdate(realm, (RecipesCommunity) obj, cache);
        } else {
            // An unlisted class is not stored; the exception reaches the caller.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Insert-or-update for a collection, with the same first-element-decides shape as the
     * collection insert: one single-object call, then one iterator call for the rest.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache entry per object fits the requested capacity, and the map is shared between
        // the first element's call and the batch call.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        RealmModel object;
        // An empty collection does nothing: no class lookup, no proxy call.
        if (iterator.hasNext()) {
            object = iterator.next();
            // Raw Class type here. The equals tests still compare exact classes, so the raw type
            // does not change which branch runs.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(RecipesIngredient.class)) {
                // Example: for a list whose first element is a RecipesIngredient, that element is
                // handled here and the iterator now points at the second.
                com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insertOrUpdate(realm, (RecipesIngredient) object, cache);
            } else if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood.class)) {
                // The fully qualified MarketingFood name is the same class as the import used
                // elsewhere, so this test behaves exactly like the other chains.
                com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood) object, cache);
            } else if (clazz.equals(RecipesRecipeType.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.insertOrUpdate(realm, (RecipesRecipeType) object, cache);
            } else if (clazz.equals(RecipesDetectedNutrition.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.insertOrUpdate(realm, (RecipesDetectedNutrition) object, cache);
            } else if (clazz.equals(RecipesPartner.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.insertOrUpdate(realm, (RecipesPartner) object, cache);
            } else if (clazz.equals(RecipesStep.class)) {
                // RecipesStep's first element goes through the single-object insert-or-update
                // before the batch check.
                com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.insertOrUpdate(realm, (RecipesStep) object, cache);
            } else if (clazz.equals(RecipesPack.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.insertOrUpdate(realm, (RecipesPack) object, cache);
            } else if (clazz.equals(RecipesNutrient.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insertOrUpdate(realm, (RecipesNutrient) object, cache);
            } else if (clazz.equals(RecipesOccasion.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.insertOrUpdate(realm, (RecipesOccasion) object, cache);
            } else if (clazz.equals(RecipesOperation.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.insertOrUpdate(realm, (RecipesOperation) object, cache);
            } else if (clazz.equals(RecipesFood.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.insertOrUpdate(realm, (RecipesFood) object, cache);
            } else if (clazz.equals(RecipesNutrition.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.insertOrUpdate(realm, (RecipesNutrition) object, cache);
            } else if (clazz.equals(RecipesExcludedFood.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.insertOrUpdate(realm, (RecipesExcludedFood) object, cache);
            } else if (clazz.equals(RecipesKitchenware.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insertOrUpdate(realm, (RecipesKitchenware) object, cache);
            } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insertOrUpdate(realm, (RecipesHierarchicalPnnsPortion) object, cache);
            } else if (clazz.equals(RecipesCreator.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.insertOrUpdate(realm, (RecipesCreator) object, cache);
            } else if (clazz.equals(RecipesFid.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insertOrUpdate(realm, (RecipesFid) object, cache);
            } else if (clazz.equals(RecipesUtensil.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insertOrUpdate(realm, (RecipesUtensil) object, cache);
            } else if (clazz.equals(RecipesClassification.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insertOrUpdate(realm, (RecipesClassification) object, cache);
            } else if (clazz.equals(RecipesApplianceGroup.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.insertOrUpdate(realm, (RecipesApplianceGroup) object, cache);
            } else if (clazz.equals(RecipesYield.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.insertOrUpdate(realm, (RecipesYield) object, cache);
            } else if (clazz.equals(RecipesVariant.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.insertOrUpdate(realm, (RecipesVariant) object, cache);
            } else if (clazz.equals(RecipesSortParams.class)) {
                // RecipesSortParams first element handled here with the shared cache.
                com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insertOrUpdate(realm, (RecipesSortParams) object, cache);
            } else if (clazz.equals(RecipesDomain.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.insertOrUpdate(realm, (RecipesDomain) object, cache);
            } else if (clazz.equals(RecipesPrivacyLevel.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.insertOrUpdate(realm, (RecipesPrivacyLevel) object, cache);
            } else if (clazz.equals(RecipesType.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insertOrUpdate(realm, (RecipesType) object, cache);
            } else if (clazz.equals(RecipesBinary.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.insertOrUpdate(realm, (RecipesBinary) object, cache);
            } else if (clazz.equals(RecipesCourses.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.insertOrUpdate(realm, (RecipesCourses) object, cache);
            } else if (clazz.equals(RecipesBrand.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insertOrUpdate(realm, (RecipesBrand) object, cache);
            } else if (clazz.equals(RecipesSequence.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insertOrUpdate(realm, (RecipesSequence) object, cache);
            } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.insertOrUpdate(realm, (RecipesDefaultApplianceGroup) object, cache);
            } else if (clazz.equals(RecipesRecipe.class)) {
                // RecipesRecipe as first element picks this proxy for the whole collection.
                com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.insertOrUpdate(realm, (RecipesRecipe) object, cache);
            } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.insertOrUpdate(realm, (RecipesHierarchicalPnnsGroupMedia) object, cache);
            } else if (clazz.equals(RecipesMarketingProgram.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.insertOrUpdate(realm, (RecipesMarketingProgram) object, cache);
            } else if (clazz.equals(RecipesParameter.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insertOrUpdate(realm, (RecipesParameter) object, cache);
            } else if (clazz.equals(RecipesUnit.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.insertOrUpdate(realm, (RecipesUnit) object, cache);
            } else if (clazz.equals(RecipesFrequency.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.insertOrUpdate(realm, (RecipesFrequency) object, cache);
            } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.insertOrUpdate(realm, (RecipesHierarchicalPnnsGroup) object, cache);
            } else if (clazz.equals(RecipesResourceMedia.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insertOrUpdate(realm, (RecipesResourceMedia) object, cache);
            } else if (clazz.equals(RecipesProgram.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insertOrUpdate(realm, (RecipesProgram) object, cache);
            } else if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList.class)) {
                // MarketingFoodList is matched and cast by its fully qualified name; the class is
                // the same as the imported one.
                com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList) object, cache);
            } else if (clazz.equals(RecipesRecommendedPortion.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.insertOrUpdate(realm, (RecipesRecommendedPortion) object, cache);
            } else if (clazz.equals(RecipesDuration.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insertOrUpdate(realm, (RecipesDuration) object, cache);
            } else if (clazz.equals(RecipesSemanticState.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.insertOrUpdate(realm, (RecipesSemanticState) object, cache);
            } else if (clazz.equals(RecipesGroupingId.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.insertOrUpdate(realm, (RecipesGroupingId) object, cache);
            } else if (clazz.equals(RecipesTechnique.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.insertOrUpdate(realm, (RecipesTechnique) object, cache);
            } else if (clazz.equals(RecipesMedia.class)) {
                com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.insertOrUpdate(realm, (RecipesMedia) object, cache);
            } else if (clazz.equals(RecipesCommunity.class)) {
                // Last single-object branch.
                com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insertOrUpdate(realm, (RecipesCommunity) object, cache);
            } else {
                // For an unknown first element nothing is stored, and the remaining elements are
                // never visited.
                throw getMissingProxyClassException(clazz);
            }
            // Only the first element's class was inspected. Every remaining element goes to that
            // class's proxy through the shared iterator; this method does not test the classes of
            // later elements.
            if (iterator.hasNext()) {
                if (clazz.equals(RecipesIngredient.class)) {
                    // The iterator passed here has already given up the first element, so the
                    // proxy handles elements two onward.
                    com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood.class)) {
                    // MarketingFood batch, selected by the fully qualified class test.
                    com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesRecipeType.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesDetectedNutrition.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesPartner.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesStep.class)) {
                    // Example: a list of four RecipesStep objects leaves three for this call.
                    com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesPack.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesNutrient.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesOccasion.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesOperation.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesFood.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesNutrition.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesExcludedFood.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesKitchenware.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesCreator.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesFid.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesUtensil.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesClassification.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesApplianceGroup.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesYield.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesVariant.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesSortParams.class)) {
                    // RecipesSortParams batch with the shared cache.
                    com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesDomain.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesPrivacyLevel.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesType.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesBinary.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesCourses.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesBrand.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesSequence.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesRecipe.class)) {
                    // RecipesRecipe batch continues from the second element.
                    com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesMarketingProgram.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesParameter.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesUnit.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesFrequency.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesResourceMedia.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesProgram.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList.class)) {
                    // MarketingFoodList batch, matched by its full name as in the first chain.
                    com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesRecommendedPortion.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesDuration.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesSemanticState.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesGroupingId.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesTechnique.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesMedia.class)) {
                    com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipesCommunity.class)) {
                    // Last batch branch.
                    com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Unreachable for any class that passed the first chain, as both chains list
                    // the same 48 classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /*
     * Creates or updates a Realm model object from a JSON object by dispatching on the requested
     * model class to the matching generated proxy.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class check runs first, so an invalid argument fails before any JSON is touched.
        checkClass(clazz);
        // Separate if blocks, each ending in return, behave like an else-if chain: only the first
        // matching block runs, and the order of tests only affects how many comparisons are made.
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesIngredient.class)) {
            // clazz.cast checks the proxy's result at run time and throws ClassCastException if it
            // is not an instance of the requested class. A JSONException from the proxy propagates
            // unchanged.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood.class)) {
            // The update flag and the JSON object go to the MarketingFood proxy as received; this
            // method reads nothing from the JSON itself.
            return (E) clazz.cast(com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipeType.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDetectedNutrition.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPartner.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesStep.class)) {
            // Example: clazz RecipesStep fails five tests and returns here, at the sixth, with
            // whatever the RecipesStep proxy built from json.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPack.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesNutrient.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesOccasion.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFood.class)) {
            // RecipesFood is compared by exact class; a request for RecipesExcludedFood skips this
            // block and matches two tests later.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesNutrition.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesExcludedFood.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesKitchenware.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCreator.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFid.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesUtensil.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesClassification.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesApplianceGroup.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesYield.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesVariant.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            // RecipesSortParams is requested by its fully qualified search body name and built by
            // its own proxy.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDomain.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPrivacyLevel.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesType.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesBinary.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCourses.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesBrand.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesSequence.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDefaultApplianceGroup.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipe.class)) {
            // RecipesRecipe, the 32nd block. A match here returns without evaluating the 16 blocks
            // below.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroupMedia.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesMarketingProgram.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesParameter.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesUnit.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFrequency.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroup.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesProgram.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList.class)) {
            // MarketingFoodList JSON goes to its own proxy; a JSON object meant for MarketingFood
            // must be requested with that class.
            return (E) clazz.cast(com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecommendedPortion.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDuration.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesSemanticState.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesGroupingId.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesTechnique.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesMedia.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCommunity.class)) {
            // Last block; reached after 47 failed comparisons.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Falls through here only when all 48 tests fail; no object is created for the JSON.
        throw getMissingProxyClassException(clazz);
    }

    /*
     * Routes streaming JSON creation of each requested model class to its matching proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Same inherited check as the other class-taking methods. It runs before the reader is
        // passed anywhere.
        checkClass(clazz);

        if (clazz.equals(RecipesIngredient.class)) {
            // Unlike the JSONObject variant, there is no update flag; the proxy gets only the
            // realm and the reader. An IOException from reading propagates out unchanged.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketingFood.class)) {
            // MarketingFood is built from the stream by its own proxy; this method never reads
            // from the reader itself.
            return clazz.cast(com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesRecipeType.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesDetectedNutrition.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesPartner.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesStep.class)) {
            // Example: clazz RecipesStep matches at the sixth test, and the reader goes to the
            // RecipesStep proxy.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesPack.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesNutrient.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesOccasion.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesOperation.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesFood.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesNutrition.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesExcludedFood.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesKitchenware.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesCreator.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesFid.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesUtensil.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesClassification.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesApplianceGroup.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesYield.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesVariant.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesSortParams.class)) {
            // RecipesSortParams streams through the proxy named for its search body package.
            return clazz.cast(com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesDomain.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesPrivacyLevel.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesType.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesBinary.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesCourses.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesBrand.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesSequence.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesDefaultApplianceGroup.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesRecipe.class)) {
            // RecipesRecipe from a stream; clazz.cast checks the proxy result against the
            // requested class.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesHierarchicalPnnsGroupMedia.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesMarketingProgram.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesParameter.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesUnit.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesFrequency.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesHierarchicalPnnsGroup.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesResourceMedia.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesProgram.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketingFoodList.class)) {
            // MarketingFoodList is read by its own proxy, distinct from MarketingFood's.
            return clazz.cast(com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesRecommendedPortion.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesDuration.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesSemanticState.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesGroupingId.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesTechnique.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesMedia.class)) {
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipesCommunity.class)) {
            // Last branch of the stream chain.
            return clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // For an unknown class the reader is left untouched, since no proxy is ever handed it.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Detached-copy dispatch: picks the generated proxy for each model's superclass and copies the model with it.
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This method always steps to the superclass without checking for a proxy instance, so
        // realmObject must be a proxy. A plain model object's superclass is not one of the 48
        // classes, so it reaches the exception at the end.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesIngredient.class)) {
            // The copy starts at depth 0 with the caller's maxDepth. The cache, keyed by source
            // object, is passed through for the whole copy.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesIngredient) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood.class)) {
            // MarketingFood's detached copy is made by its own proxy, with the same starting depth
            // and cache.
            return (E) clazz.cast(com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipeType.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesRecipeType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDetectedNutrition.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesDetectedNutrition) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPartner.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesPartner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesStep.class)) {
            // Example: a managed RecipesStep has its proxy as runtime class; the superclass is
            // RecipesStep, which matches here at the sixth test.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesStep) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPack.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPackRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesPack) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesNutrient.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesNutrient) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesOccasion.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesOccasionRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesOccasion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesOperation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFood.class)) {
            // RecipesFood detached copies go through this block only; RecipesExcludedFood objects
            // reach their own block two tests later.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesFood) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesNutrition.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesNutrition) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesExcludedFood.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesExcludedFood) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesKitchenware.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesKitchenware) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCreator.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCreatorRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesCreator) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFid.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesFid) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesUtensil.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesUtensil) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesClassification.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesClassification) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesApplianceGroup.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesApplianceGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesYield.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesYield) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesVariant.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesVariant) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            // RecipesSortParams copies start at depth 0 like every other class.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDomain.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesDomain) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPrivacyLevel.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesPrivacyLevel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesType.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesBinary.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesBinary) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCourses.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesCourses) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesBrand.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesBrand) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesSequence.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesSequence) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDefaultApplianceGroup.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesDefaultApplianceGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipe.class)) {
            // RecipesRecipe, block 32; the same cache map the caller passed in reaches the proxy.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesRecipe) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroupMedia.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroupMedia) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesMarketingProgram.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesMarketingProgram) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesParameter.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesParameter) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesUnit.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesUnit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesFrequency.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesFrequency) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroup.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesProgram.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesProgram) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList.class)) {
            // MarketingFoodList's detached copy uses its own proxy.
            return (E) clazz.cast(com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecommendedPortion.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesRecommendedPortion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDuration.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesDuration) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesSemanticState.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesSemanticState) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesGroupingId.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesGroupingId) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesTechnique.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesTechnique) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesMedia.class)) {
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesMedia) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesCommunity.class)) {
            // Last block, reached after 47 failed comparisons.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesCommunity) realmObject, 0, maxDepth, cache));
        }
        // Reached for any object whose superclass is none of the 48 model classes, including
        // unmanaged instances.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports a constant true; the answer does not depend on any class, realm or object.
     */
    @Override
    public boolean transformerApplied() {
        // No state is read, so every call returns the same value.
        return true;
    }
}
