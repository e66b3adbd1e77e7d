package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

// Detached-copy dispatch: picks the generated proxy for each model's superclass and copies the model with it.
@RealmModule
class RecipesRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of realmObject built by the proxy for its model class, copying
     * linked objects down to maxDepth levels and sharing cache across the walk so an object
     * reached twice maps to one copy. Callers must pass an object whose superclass is one of the
     * models listed here, otherwise getMissingProxyClassException is thrown.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass() is used because a managed object is an instance of the generated proxy
        // subclass, so its own class would match none of the model classes below; the superclass
        // is the model class itself. This also means a plain unmanaged model whose direct
        // superclass is not a listed model falls through to the exception.
        Class clazz = realmObject.getClass().getSuperclass();

        // The checks are exact equals on the class, not instanceof, so order among them does not
        // matter and a subclass of a model never matches a parent's branch. Each model needs its
        // own branch here; adding a model class without adding its branch makes detached copies of
        // it fail at run time.
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesIngredient.class)) {
            // Every branch passes 0 as the starting depth; the proxy compares it against maxDepth
            // as it descends into links, so with maxDepth 0 only the top object's own fields are
            // copied. The cast through clazz.cast only checks the result against the model class;
            // the unchecked (E) cast relies on E being that model type.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesIngredient) realmObject, 0, maxDepth, cache));
        }
        // Models from the myfridge bean package share this mediator with the recipe beans, so one
        // module covers both packages.
        if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood.class)) {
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
        // A search body class is also a stored model here, so it is copied through the same
        // dispatch as the recipe beans.
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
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
        // The recipe is copied like any other model; its linked children are reached through the
        // proxy's own recursion, bounded by maxDepth, not through further calls into this method.
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipe.class)) {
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
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.get.RecipesCommunity) realmObject, 0, maxDepth, cache));
        }
        // Reached only when no listed model class equals clazz, for example a model from another
        // module or a class not registered with this mediator.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Always reports true, telling the Realm runtime that model classes were processed by the
     * bytecode transformer, so field access goes through the generated proxies.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
