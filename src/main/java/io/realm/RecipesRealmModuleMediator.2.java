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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm module mediator mapping each model class of this module to its proxy. Every model class
 * must appear in both dispatch chains below with the same set of classes; a class added to one
 * chain but not the other fails only when that method is called for it.
 */
@RealmModule
class RecipesRealmModuleMediator extends RealmProxyMediator {
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison so that an invalid class argument is rejected by the base
        // class before the chain is reached.
        checkClass(clazz);
        // Classes are matched with equals on the exact Class object, so a subclass of a model
        // class does not match its parent's branch and falls through to the exception.
        if (clazz.equals(RecipesIngredient.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketingFood.class)) {
            return com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesRecipeType.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesDetectedNutrition.class)) {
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
            return com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesNutrition.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesExcludedFood.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesKitchenware.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesHierarchicalPnnsPortion.class)) {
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
            return com_zensavo_modrecipes_api_beans_get_RecipesApplianceGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesYield.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesVariant.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesVariantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesSortParams.class)) {
            return com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesDomain.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesPrivacyLevel.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesPrivacyLevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesType.class)) {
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
            return com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesResourceMedia.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipesProgram.class)) {
            return com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketingFoodList.class)) {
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
            return com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that passed checkClass but has no branch above, so a model
            // class without a proxy branch fails here at schema setup rather than returning null.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same guard as in createColumnInfo, applied before the name lookup.
        checkClass(clazz);
        // Each returned string must equal the class's simple name exactly, as the stored table is
        // looked up by it; renaming a model class without updating its string here points it at a
        // different table.
        if (clazz.equals(RecipesIngredient.class)) {
            return "RecipesIngredient";
        } else if (clazz.equals(MarketingFood.class)) {
            return "MarketingFood";
        } else if (clazz.equals(RecipesRecipeType.class)) {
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
            return "RecipesHierarchicalPnnsGroup";
        } else if (clazz.equals(RecipesResourceMedia.class)) {
            return "RecipesResourceMedia";
        } else if (clazz.equals(RecipesProgram.class)) {
            return "RecipesProgram";
        } else if (clazz.equals(MarketingFoodList.class)) {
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
            return "RecipesCommunity";
        } else {
            // Same fallback as in createColumnInfo: a class missing from this chain throws instead
            // of yielding a null name.
            throw getMissingProxyClassException(clazz);
        }
    }

}
