/*
 * Declares which model classes make up the Realm schema of the recipes module. The set spans
 * recipe beans, search sort parameters and fridge marketing food beans, not only the get-response
 * beans. Because the annotation marks a library module, an application must name
 * RecipesRealmModule in its own Realm configuration to store these classes. The class body is
 * empty, since the module exists only to carry the annotation.
 */
package com.zensavo.modrecipes.api;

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

/**
 * Lists 48 classes. Any RealmObject type that queries such as RecipesQuery or nested fields of
 * listed beans need must appear here, or Realm cannot resolve it in a configuration built from
 * this module. Adding or removing a class changes the schema of every Realm opened with the
 * module, which Realm treats as a schema change needing a migration. The library = true setting
 * keeps these classes out of a default module and makes inclusion through the app's configuration
 * a requirement.
 */
@RealmModule(classes = { RecipesApplianceGroup.class,
                         RecipesBinary.class,
                         RecipesCommunity.class,
                         RecipesCourses.class,
                         RecipesDefaultApplianceGroup.class,
                         RecipesDomain.class,
                         RecipesDuration.class,
                         RecipesExcludedFood.class,
                         RecipesFid.class,
                         RecipesGroupingId.class,
                         RecipesIngredient.class,
                         RecipesKitchenware.class,
                         RecipesMarketingProgram.class,
                         RecipesMedia.class,
                         RecipesOccasion.class,
                         RecipesOperation.class,
                         RecipesPack.class,
                         RecipesParameter.class,
                         RecipesPartner.class,
                         RecipesPrivacyLevel.class,
                         RecipesProgram.class,
                         RecipesRecipe.class,
                         RecipesRecipeType.class,
                         RecipesBrand.class,
                         RecipesResourceMedia.class,
                         RecipesSequence.class,
                         RecipesStep.class,
                         RecipesTechnique.class,
                         RecipesType.class,
                         RecipesUnit.class,
                         RecipesUtensil.class,
                         RecipesVariant.class,
                         RecipesYield.class,
                         RecipesCreator.class,
                         RecipesClassification.class,
                         RecipesFood.class,
                         RecipesSortParams.class,
                         MarketingFood.class,
                         MarketingFoodList.class,
                         RecipesNutrition.class,
                         RecipesNutrient.class,
                         RecipesSemanticState.class,
                         RecipesDetectedNutrition.class,
                         RecipesFrequency.class,
                         RecipesHierarchicalPnnsGroup.class,
                         RecipesHierarchicalPnnsPortion.class,
                         RecipesRecommendedPortion.class,
                         RecipesHierarchicalPnnsGroupMedia.class },
                        library = true)
public class RecipesRealmModule
{
}
