package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Mediator for the recipes module: it maps each model class to its proxy and reports which classes
 * the module holds.
 */
@io.realm.annotations.RealmModule
class RecipesRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * The full set of model classes for this module; the same instance is handed to every caller
     * of getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds an unmanaged-looking proxy for clazz that is bound to the given realm, row and column
     * info through the thread's object context. acceptDefaultValue and excludeFields go into that
     * context for the proxy constructor to use. The branches are tested in order, and the first
     * equal class wins.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    // The context is per thread, so concurrent calls on different threads do not see each other's
    // values; it must be filled before the proxy constructor runs, because that constructor reads
    // it.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    try {
        // This is set before checkClass so that the finally block always clears state this call
        // wrote, even when checkClass or the lookup throws.
        objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
        // Rejects a null or unsupported class before any proxy is built; whatever it throws still
        // passes through the finally block.
        checkClass(clazz);

        // The match uses equals on the exact class, so a subclass of a model, or a proxy class
        // itself, finds no branch and ends in the exception below. Each model class needs its own
        // branch naming its matching proxy; adding a model without a branch here makes every load
        // of it fail.
        if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesIngredient.class)) {
            // The cast cannot fail, because the proxy built in each branch is for the same class
            // that branch tested.
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_myfridge_data_bean_MarketingFoodRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesRecipeType.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesRecipeTypeRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesDetectedNutrition.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesDetectedNutritionRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesPartner.class)) {
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesPartnerRealmProxy());
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.get.RecipesStep.class)) {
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
            return clazz.cast(new com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy());
        } else {
            throw getMissingProxyClassException(clazz);
        }
    } finally {
        // Clearing in finally stops a failed or finished call from leaving its realm, row and
        // column info on this thread, where the next newInstance on the same thread could pick
        // them up.
        objectContext.clear();
    }
}

    /**
     * Returns the shared MODEL_CLASSES set itself rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
