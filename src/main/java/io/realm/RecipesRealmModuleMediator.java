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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 48 equals the number of add calls below. It only sets the initial size
        // of the HashSet. Adding a class past 48 still works, and the set grows as needed.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(48);
        // These add calls can come in any order, because HashSet keeps no insertion order. Adding
        // the same class twice has no effect, so the set still counts 48 distinct classes.
        set.add(RecipesIngredient.class);
        // MarketingFood and MarketingFoodList come from a different package than the Recipes
        // beans, yet they belong to the same module and are listed alongside them.
        set.add(MarketingFood.class);
        set.add(RecipesRecipeType.class);
        set.add(RecipesDetectedNutrition.class);
        set.add(RecipesPartner.class);
        set.add(RecipesStep.class);
        set.add(RecipesPack.class);
        set.add(RecipesNutrient.class);
        set.add(RecipesOccasion.class);
        set.add(RecipesOperation.class);
        set.add(RecipesFood.class);
        set.add(RecipesNutrition.class);
        set.add(RecipesExcludedFood.class);
        set.add(RecipesKitchenware.class);
        set.add(RecipesHierarchicalPnnsPortion.class);
        set.add(RecipesCreator.class);
        set.add(RecipesFid.class);
        set.add(RecipesUtensil.class);
        set.add(RecipesClassification.class);
        set.add(RecipesApplianceGroup.class);
        set.add(RecipesYield.class);
        set.add(RecipesVariant.class);
        set.add(RecipesSortParams.class);
        set.add(RecipesDomain.class);
        set.add(RecipesPrivacyLevel.class);
        set.add(RecipesType.class);
        set.add(RecipesBinary.class);
        set.add(RecipesCourses.class);
        set.add(RecipesBrand.class);
        set.add(RecipesSequence.class);
        set.add(RecipesDefaultApplianceGroup.class);
        set.add(RecipesRecipe.class);
        set.add(RecipesHierarchicalPnnsGroupMedia.class);
        set.add(RecipesMarketingProgram.class);
        set.add(RecipesParameter.class);
        set.add(RecipesUnit.class);
        set.add(RecipesFrequency.class);
        set.add(RecipesHierarchicalPnnsGroup.class);
        set.add(RecipesResourceMedia.class);
        set.add(RecipesProgram.class);
        set.add(MarketingFoodList.class);
        set.add(RecipesRecommendedPortion.class);
        set.add(RecipesDuration.class);
        set.add(RecipesSemanticState.class);
        set.add(RecipesGroupingId.class);
        set.add(RecipesTechnique.class);
        set.add(RecipesMedia.class);
        set.add(RecipesCommunity.class);
        // Wrapped as unmodifiable so that code reading MODEL_CLASSES cannot add or remove classes
        // after the static initializer runs. Any attempt to change it throws
        // UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a new map on every call, one entry per model class, pairing the class with the schema
     * its generated proxy expects. Callers get a fresh mutable map, so changes they make never
     * reach the static class set.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 48 matches the 48 classes put below. It is only a sizing hint,
        // so a map with more entries still works and just resizes. A class missing here, but
        // present in MODEL_CLASSES, has no expected schema in the returned map.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(48);
        // Each proxy name is the fully qualified model class name with dots replaced by
        // underscores, followed by RealmProxy. For example,
        // com.zensavo.modrecipes.api.beans.get.RecipesIngredient maps to
        // com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy. Renaming or moving a
        // model class changes the proxy name this line must call.
        infoMap.put(RecipesIngredient.class, com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.getExpectedObjectSchemaInfo());
        // MarketingFood lives in the myfridge.data.bean package, so its proxy prefix differs from
        // that of the beans.get classes. Both kinds of class share this one module and this one
        // map.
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
        // RecipesSortParams comes from the search.body package, not beans.get, and its proxy name
        // carries that package. It is still stored as a model class of this module.
        infoMap.put(RecipesSortParams.class, com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesDomain.class, com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesPrivacyLevel.class, com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesType.class, com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesBinary.class, com_zensavo_modrecipes_api_beans_get_RecipesBinaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesCourses.class, com_zensavo_modrecipes_api_beans_get_RecipesCoursesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesBrand.class, com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesSequence.class, com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesDefaultApplianceGroup.class, com_zensavo_modrecipes_api_beans_get_RecipesDefaultApplianceGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesRecipe.class, com_zensavo_modrecipes_api_beans_get_RecipesRecipeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesHierarchicalPnnsGroupMedia.class, com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesMarketingProgram.class, com_zensavo_modrecipes_api_beans_get_RecipesMarketingProgramRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesParameter.class, com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesUnit.class, com_zensavo_modrecipes_api_beans_get_RecipesUnitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesFrequency.class, com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesHierarchicalPnnsGroup.class, com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesResourceMedia.class, com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesProgram.class, com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketingFoodList.class, com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesRecommendedPortion.class, com_zensavo_modrecipes_api_beans_get_RecipesRecommendedPortionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesDuration.class, com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesSemanticState.class, com_zensavo_modrecipes_api_beans_get_RecipesSemanticStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesGroupingId.class, com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesTechnique.class, com_zensavo_modrecipes_api_beans_get_RecipesTechniqueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesMedia.class, com_zensavo_modrecipes_api_beans_get_RecipesMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipesCommunity.class, com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map has one entry for each class in MODEL_CLASSES, since both lists name
        // the same 48 classes. Keeping them equal is up to whoever edits either list.
        return infoMap;
    }

}
