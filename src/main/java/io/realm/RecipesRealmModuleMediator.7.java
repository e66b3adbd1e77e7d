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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

@RealmModule
class RecipesRealmModuleMediator extends RealmProxyMediator {

    // Finds the proxy class that handles the model's type and delegates the insert-or-update call to it.
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated proxy subclass, so its superclass is
        // taken to get the model class; an unmanaged object is already an instance of the model
        // class itself. Without this unwrapping, no branch below would match a managed object and
        // the call would end in the missing-proxy exception.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses equals on the exact class rather than instanceof, so a subclass of a model
        // type matches no branch and reaches the exception at the end. Each model type must have
        // exactly one branch here, paired with the proxy generated for that same type.
        if (clazz.equals(RecipesIngredient.class)) {
            // The cache is passed through unchanged so that the proxy can record each object it
            // writes and reuse that entry when the same object is reached again through a link,
            // rather than writing it twice.
            com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insertOrUpdate(realm, (RecipesIngredient) obj, cache);
        } else if (clazz.equals(MarketingFood.class)) {
            // The two types from the fridge bean package sit in the same chain as the recipe
            // beans, so the same realm and cache serve a graph that mixes both packages.
            com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.insertOrUpdate(realm, (MarketingFood) obj, cache);
        } else if (clazz.equals(RecipesRecipeType.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.insertOrUpdate(realm, (RecipesRecipeType) obj, cache);
        } else if (clazz.equals(RecipesDetectedNutrition.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy.insertOrUpdate(realm, (RecipesDetectedNutrition) obj, cache);
        } else if (clazz.equals(RecipesPartner.class)) {
            com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy.insertOrUpdate(realm, (RecipesPartner) obj, cache);
        } else if (clazz.equals(RecipesStep.class)) {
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
            // The search sort parameters are part of this module too, so they are stored with the
            // same insert-or-update path as the recipe beans.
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
            // The recipe proxy is reached only when the class is exactly the recipe type. Objects
            // it links to are handled through the same shared cache, so an object that appears in
            // several places is written once per call.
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
            // The list type and its element type each have their own branch, so either one can be
            // passed in directly as the root object.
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
            com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insertOrUpdate(realm, (RecipesCommunity) obj, cache);
        } else {
            // Any class not listed above, including one that belongs to another module, ends here
            // instead of being silently ignored, and nothing is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
