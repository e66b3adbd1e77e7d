/*
 * Keeps one WeighingIngredientProvider per recipe in a process-wide singleton, keyed by the recipe
 * grouping's functional id and tagged with the recipe's domain key. load adds an entry, but when
 * the domain already holds as many entries as allowed it first evicts that domain's entries,
 * sparing the recipe AddonManager reports as started. loadRecipe makes sure an entry exists, then
 * fills its provider from the recipe and the current search selection. That selection is read from
 * RecipesSearchApi and converted into WeighingIngredient objects. The other methods read providers
 * from the map or convert ingredients and units between the two bean types.
 */
package com.zensavo.cookeat.weighing.manager;

import androidx.core.util.Pair;

import com.zensavo.cookeat.kitchenscale.data.IngredientUnit;
import com.zensavo.cookeat.kitchenscale.data.WeighingIngredient;
import com.zensavo.cookeat.weighing.utils.WeighingFormatter;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import timber.log.Timber;

public class WeighingManager {

    // This constant flags how many weighing instances per domain are allowed in memory at the same
    // time
    // (loaded with a list of weighing ingredients built from search and current recipe)
    private static final int MAP_SLOT_MIN_CAPACITY_PER_DOMAIN = 1;
    /**
     * A domain may hold two entries only while it has a started recipe, so the started recipe and
     * one other can coexist; otherwise it holds one.
     */
    private static final int MAP_SLOT_MAX_CAPACITY_PER_DOMAIN = 2;

    private static WeighingManager sInstance;

    // This map stores weighing instances for each recipe
    private Map<String, Pair<String, WeighingIngredientProvider>> mMapRecipeIdWeighingProvider = new HashMap<>();

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized WeighingManager getInstance() {
        if (sInstance == null) {
            sInstance = new WeighingManager();
        }
        return sInstance;
    }

    private WeighingManager() {
    }

    /**
     * Create the weighing ingredient provider for the recipe if none exists yet,
     * freeing the slots of its domain when they are full.
     */
    public void load(RecipesRecipe recipe) {
        if (recipe == null) {
            return;
        }

        //Do nothing, weighing instance already exists in memory
        if (mMapRecipeIdWeighingProvider.containsKey(recipe.getGroupingId().getFunctionalId())) {
            return;
        }

        // Example with started recipe A in domain d and the map holding A and B: loading C finds 2
        // of 2 slots used, removes B, and the recursive call sees 1 of 2 and stores C. Without a
        // started recipe, B alone fills the single slot, is removed, and C is stored.
        if (isSlotCapacityFullForDomain(recipe.getDomain().getKey())) {

            RecipesRecipe recipeStartedForDomain = AddonManager.getInstance()
                    .getRecipeStartedForDomain(recipe.getDomain().getKey());

            if (recipeStartedForDomain != null) {

                //Flush all value pairs related to domain
                //excepted last one associated with recipe for which cooking is started
                for (Iterator<Map.Entry<String, Pair<String, WeighingIngredientProvider>>> it =
                     mMapRecipeIdWeighingProvider.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Pair<String, WeighingIngredientProvider>> entry = it.next();

                    // Removal goes through the iterator so it does not break the ongoing iteration
                    // over the map.
                    if (entry.getValue().first.equalsIgnoreCase(recipe.getDomain().getKey()) &&
                            !entry.getKey().equalsIgnoreCase(
                                    recipeStartedForDomain.getGroupingId().getFunctionalId())) {
                        it.remove();
                    }
                }

                //Try to load again after 1 slot available for domain
                load(recipe);

            } else {
                //Flush all map value pairs related to domain
                for (Iterator<Map.Entry<String, Pair<String, WeighingIngredientProvider>>> it =
                     mMapRecipeIdWeighingProvider.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Pair<String, WeighingIngredientProvider>> entry = it.next();
                    if (entry.getValue().first.equalsIgnoreCase(recipe.getDomain().getKey())) {
                        it.remove();
                    }
                }

                // Try to load again after 1 slot available for domain
                load(recipe);
            }
        } else {
            // The domain key is stored beside the provider so slot counting and eviction can group
            // entries by domain without the recipe object.
            WeighingIngredientProvider ingredientProvider = new WeighingIngredientProvider();
            Pair<String, WeighingIngredientProvider> pair =
                    new Pair<>(recipe.getDomain().getKey(), ingredientProvider);
            mMapRecipeIdWeighingProvider.put(recipe.getGroupingId().getFunctionalId(), pair);
        }
    }

    /**
     * Resolves the recipe through the addon registered for this top recipe id; when none is found
     * it only logs, so no entry is created.
     */
    public void load(String functionalId) {
        AbsAddon absAddonFound =
                AddonManager.getInstance().getAddonForTopRecipeId(functionalId);

        if (absAddonFound == null) {
            Timber.e("WeighingManager cannot load recipe for functional ID=%s as addon is not found",
                    functionalId);
            return;
        }

        load(absAddonFound.getRecipeHolder().getRecipe());
    }

    /**
     * Counts this domain's entries, matching domain keys ignoring case, and reports full once the
     * count reaches the limit: 1 normally, 2 while AddonManager reports a started recipe for the
     * domain.
     */
    private boolean isSlotCapacityFullForDomain(String domainId) {
        int limitCapacity = MAP_SLOT_MIN_CAPACITY_PER_DOMAIN;

        boolean hasRecipeStartedForDomain = AddonManager.getInstance()
                .hasRecipeStartedForDomain(domainId);

        if (hasRecipeStartedForDomain) {
            limitCapacity = MAP_SLOT_MAX_CAPACITY_PER_DOMAIN;
        }

        int slotCapacityOccupiedForDomain = 0;
        for (String functionalIdKey : mMapRecipeIdWeighingProvider.keySet()) {
            if (mMapRecipeIdWeighingProvider.get(functionalIdKey).first
                    .equalsIgnoreCase(domainId)) {
                slotCapacityOccupiedForDomain++;
            }
        }
        return !(slotCapacityOccupiedForDomain < limitCapacity);
    }

    /**
     * Weighing is allowed when the domain has no started recipe, or when this recipe is that
     * started one, compared by functional id ignoring case.
     */
    public boolean isWeighingAuthorized(RecipesRecipe recipe) {
        RecipesRecipe startedRecipe =
                AddonManager.getInstance().getRecipeStartedForDomain(recipe.getDomain().getKey());

        return startedRecipe == null ||
                recipe.getGroupingId().getFunctionalId().equalsIgnoreCase(
                        startedRecipe.getGroupingId().getFunctionalId()
                );
    }

    /**
     * Expects an entry for the recipe to exist already, as the lookup result is used without a
     * null check. True when its provider's weightible prefix is non-empty.
     */
    public boolean hasWeightibleIngredients(RecipesRecipe recipe) {
        return !mMapRecipeIdWeighingProvider.get(recipe.getGroupingId().getFunctionalId())
                .second.getWeighingIngredients(true).isEmpty();
    }

    public List<WeighingIngredient> getWeighingIngredients(RecipesRecipe recipe,
                                                           boolean weightible) {
        return getWeighingIngredients(recipe.getGroupingId().getFunctionalId(), weightible);
    }

    /**
     * Same precondition: the id must already be in the map.
     */
    public List<WeighingIngredient> getWeighingIngredients(String functionalId, boolean weightible) {
        return mMapRecipeIdWeighingProvider.get(functionalId)
                .second.getWeighingIngredients(weightible);
    }

    /**
     * Builds a fresh provider on every call from the search's selected ingredients. It never goes
     * through loadRecipe, so its weightible limit stays at -1 and only the full list is
     * meaningful.
     */
    public WeighingIngredientProvider getSearchWeighingIngredientProvider() {
        WeighingIngredientProvider ingredientProvider = new WeighingIngredientProvider();
        ingredientProvider.setWeighingIngredients(
                getWeighingIngredientFromRecipesWeighingIngredient(
                        RecipesSearchApi.getInstance()
                                .getCurrentSearchBodyUsed()
                                .getIngredientsSelected()
                )
        );
        return ingredientProvider;
    }

    @Nullable
    public WeighingIngredientProvider getRecipeWeighingIngredientProvider(
            RecipesRecipe recipe) {
        return getRecipeWeighingIngredientProvider(recipe.getGroupingId().getFunctionalId());
    }

    /**
     * Returns null when the id still has no entry after init, for example when no addon was found
     * for it.
     */
    @Nullable
    public WeighingIngredientProvider getRecipeWeighingIngredientProvider(String functionalId) {
        // Load weighing if needed for this recipe
        init(functionalId);
        Pair<String, WeighingIngredientProvider> pair = mMapRecipeIdWeighingProvider.get(functionalId);
        return pair != null ? pair.second : null;
    }

    private void init(RecipesRecipe recipe) {
        init(recipe.getGroupingId().getFunctionalId());
    }

    /**
     * Loads by id only, through the addon lookup, so a recipe without an addon gets no provider.
     */
    private void init(String functionalId) {
        if (mMapRecipeIdWeighingProvider.get(functionalId) == null) {
            load(functionalId);
        }
    }

    /**
     * Launch creation of sorted ingredients list from search and current recipe for current id.
     */
    public void loadRecipe(RecipesRecipe recipe) {
        if (recipe == null) {
            return;
        }

        // Load recipe in weighing provider if not already done
        init(recipe);

        // Then try loading recipe content in weighing provider
        // (weighing ingredients list creation based on search selection)
        WeighingIngredientProvider provider =
                getRecipeWeighingIngredientProvider(recipe.getGroupingId().getFunctionalId());

        // provider is null when the recipe could not be loaded, and then nothing is filled. The
        // search selection is passed in as the source of names and grams for unweighed
        // ingredients.
        if (provider != null) {
            provider.loadRecipe(recipe,
                    getSearchWeighingIngredientProvider().getWeighingIngredients());
        }
    }

    public RecipesWeighingIngredient getRecipesWeighingIngredientFromWeighingIngredient(
            WeighingIngredient weighingIngredient) {
        // Wraps the single ingredient so the list conversion is shared, and returns its one
        // result.
        return getRecipesWeighingIngredientFromWeighingIngredient(
                Collections.singletonList(weighingIngredient)).get(0);
    }

    public List<RecipesWeighingIngredient> getRecipesWeighingIngredientFromWeighingIngredient(
            List<WeighingIngredient> weighingIngredients) {
        List<RecipesWeighingIngredient> outList = new ArrayList<>();

        for (WeighingIngredient weighingIngredient : weighingIngredients) {
            // The referenced name fills both name arguments. The grams feed both the raw quantity
            // and the display string formatted for the ingredient's unit.
            RecipesWeighingIngredient weighingIngredientTmp = new RecipesWeighingIngredient(
                    weighingIngredient.getNameReferenced(),
                    weighingIngredient.getNameReferenced(),
                    weighingIngredient.getWeighingQuantityGram()
            );

            weighingIngredientTmp.setFormattedValueDisplayed(
                    WeighingFormatter.convertAndFormatGramWeightInDcpFormat(
                            weighingIngredient.getWeighingQuantityGram(),
                            weighingIngredient.getUnit())
            );

            // A null unit leaves the output unit unset rather than converting it.
            if (weighingIngredient.getUnit() != null) {
                weighingIngredientTmp.setRecipesUnit(
                        getRecipeUnitFromIngredientUnit(weighingIngredient.getUnit())
                );
            }
            outList.add(weighingIngredientTmp);
        }

        return outList;
    }

    private List<WeighingIngredient> getWeighingIngredientFromRecipesWeighingIngredient(
            List<RecipesWeighingIngredient> weighingIngredients) {
        List<WeighingIngredient> outList = new ArrayList<>();

        for (RecipesWeighingIngredient weighingIngredient : weighingIngredients) {
            // The search ingredient's name becomes both displayed and referenced name, and its
            // ingredient id becomes the functional id used for lookups. Grams and the weighed flag
            // are copied so the provider's name matching can reuse them.
            WeighingIngredient weighingIngredientTmp = new WeighingIngredient();
            weighingIngredientTmp.setNameDisplayed(weighingIngredient.getName());
            weighingIngredientTmp.setNameReferenced(weighingIngredient.getName());
            weighingIngredientTmp.setWeighingQuantityGram(
                    weighingIngredient.getWeighingQuantityGram());
            weighingIngredientTmp.setFunctionalId(weighingIngredient.getIngredientId());
            weighingIngredientTmp.setAlreadyWeighed(weighingIngredient.isAlreadyWeighed());
            if (weighingIngredient.getRecipesUnit() != null) {
                weighingIngredientTmp.setUnit(
                        getIngredientUnitFromRecipeUnit(weighingIngredient.getRecipesUnit()));
            }

            outList.add(weighingIngredientTmp);
        }

        return outList;
    }

    /**
     * Builds a new unit from the key and copies name, abbreviation and plural name; the inverse
     * below copies the same four fields back.
     */
    public IngredientUnit getIngredientUnitFromRecipeUnit(RecipesUnit recipesUnit) {
        IngredientUnit ingredientUnit = new IngredientUnit(recipesUnit.getKey());
        ingredientUnit.setName(recipesUnit.getName());
        ingredientUnit.setAbbreviation(recipesUnit.getAbbreviation());
        ingredientUnit.setPluralName(recipesUnit.getPluralName());
        return ingredientUnit;
    }

    private RecipesUnit getRecipeUnitFromIngredientUnit(IngredientUnit ingredientUnit) {
        RecipesUnit recipesUnit = new RecipesUnit();
        recipesUnit.setKey(ingredientUnit.getKey());
        recipesUnit.setName(ingredientUnit.getName());
        recipesUnit.setAbbreviation(ingredientUnit.getAbbreviation());
        recipesUnit.setPluralName(ingredientUnit.getPluralName());
        return recipesUnit;
    }

}
