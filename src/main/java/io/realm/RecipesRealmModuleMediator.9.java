package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Creates or updates a Realm model object from a JSON object by dispatching on the requested
 * model class to the matching generated proxy.
 */
@RealmModule
class RecipesRealmModuleMediator extends RealmProxyMediator {

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before any comparison, so a bad clazz is rejected here rather than
        // falling through to the exception for an unknown model at the end.
        checkClass(clazz);
        // Matching uses equals on the exact Class, not isAssignableFrom. A subclass or any other
        // class that is not listed here gets no branch and reaches the final throw. Each model
        // class must have exactly one branch, paired with the proxy whose name is that class's
        // fully qualified name with dots replaced by underscores plus "RealmProxy".
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesIngredient.class)) {
            // clazz.cast checks the proxy's result against the requested class at runtime, so a
            // branch wired to the wrong proxy fails here with a ClassCastException rather than
            // handing back an object of the wrong type. The (E) cast only satisfies the compiler.
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // This model lives in a different package (myfridge.data.bean) from most of the others,
        // but it is dispatched the same way. Only the fully qualified class name decides which
        // proxy is picked.
        if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood.class)) {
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
        // RecipesSortParams comes from the search.body package rather than get. Its proxy name
        // carries that package path, so moving the class to another package means renaming the
        // proxy reference here as well.
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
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
        // RecipesRecipe has its own branch like every other model. This method only passes json
        // and update through to the proxy. Any handling of nested objects inside the JSON happens
        // in the proxy, not in this method.
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipe.class)) {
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
        // MarketingFoodList and MarketingFood each have their own branch. Each class is matched
        // exactly, so one never stands in for the other.
        if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList.class)) {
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
            return (E) clazz.cast(com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached only when clazz matched none of the branches above. Adding a model class without
        // adding a branch here makes every JSON import for it throw at this point, with no
        // compile-time error.
        throw getMissingProxyClassException(clazz);
    }

}
