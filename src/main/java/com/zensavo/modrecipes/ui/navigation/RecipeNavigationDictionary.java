/*
 * Registers the recipe module's navigation destinations with the navigation library. Each nested
 * path class pairs a TAG, which is its simple class name, with a string resource id PATH, and may
 * also declare the intent-extra keys that its screen reads. The constructor turns each PATH into
 * text through the given Context and adds one NavigationPath per TAG, in a fixed order.
 * getNavigationPaths hands that list to the AbsNavigationDictionary machinery. A destination is
 * reachable only if its class exists and the constructor also registers it. The two Abs classes
 * only hold extra keys and are not registered.
 */
package com.zensavo.modrecipes.ui.navigation;

import android.content.Context;

import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;
import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

public class RecipeNavigationDictionary extends AbsNavigationDictionary {

    /**
     * Holds extra keys alone, with no TAG or PATH, so no destination is built from it. It is
     * abstract and cannot be instantiated.
     */
    public abstract static class AbsStartPairingIotPath {
        public static final String EXTRA_ONLY_LOGIN = "only_login";
        public static final String EXTRA_USER_APPLIANCE_ID = "user_appliance_id";
    }

    /**
     * The key's value is its own name, like most EXTRA_ constants in this class.
     */
    public abstract static class AbsRemoteControlPath {
        public static final String EXTRA_ADDON_ID = "EXTRA_ADDON_ID";
    }

    /**
     * Every path class follows the same shape: TAG comes from getSimpleName, so renaming the class
     * changes the registered tag. PATH is a string resource id, not the path text itself.
     */
    public static class NutritionalInformationPath {
        public static final String TAG = NutritionalInformationPath.class.getSimpleName();
        public static final int PATH = R.string.nutritional_information_path;

        public static final String EXTRA_VARIANT_RECIPE_ID = "EXTRA_VARIANT_RECIPE_ID";
        public static final String EXTRA_APPLIANCE_GROUP_ID = "EXTRA_APPLIANCE_GROUP_ID";

        /**
         * The protected constructor stops instantiation outside this package and subclasses. These
         * classes are used only for their static constants.
         */
        protected NutritionalInformationPath() {
        }
    }

    public static class CookingPreferencesPath {
        public static final String TAG = CookingPreferencesPath.class.getSimpleName();
        public static final int PATH = R.string.cooking_preferences_path;

        /**
         * EXTRA_COOKING_PREFERENCE_NAMES is a key like EXTRA_STEP_ID. The value type stored under
         * it is up to the sender and receiver.
         */
        public static final String EXTRA_STEP_ID = "EXTRA_STEP_ID";
        public static final String EXTRA_COOKING_PREFERENCE_NAMES = "EXTRA_COOKING_PREFERENCE_NAMES";

        protected CookingPreferencesPath() {
        }
    }

    public static class NotebookDetailPath {
        public static final String TAG = NotebookDetailPath.class.getSimpleName();
        public static final int PATH = R.string.notebook_detail_path;

        public static final String EXTRA_NOTEBOOK_ID = "EXTRA_NOTEBOOK_ID";
        public static final String EXTRA_NOTEBOOK_NAME = "EXTRA_NOTEBOOK_NAME";
        /**
         * The value type under this key cannot be seen from the key itself. Only the key string is
         * fixed here.
         */
        public static final String EXTRA_IS_NOTEBOOK_DEFAULT_TYPE =
                "EXTRA_IS_NOTEBOOK_DEFAULT_TYPE";

        protected NotebookDetailPath() {
        }
    }

    /**
     * Declares no extra keys, so this destination is opened without arguments from this
     * dictionary.
     */
    public static class MyCreationsPath {
        public static final String TAG = MyCreationsPath.class.getSimpleName();
        public static final int PATH = R.string.my_creations_path;

        protected MyCreationsPath() {
        }
    }

    public static class SearchRecipesFiltersPath {
        public static final String TAG = SearchRecipesFiltersPath.class.getSimpleName();
        public static final int PATH = R.string.search_recipes_filters_path;

        /**
         * EXTRA_QUERY has the same string here as in MyFridgeRecipesListPath. Extras set with
         * either constant can be read with the other.
         */
        public static final String EXTRA_QUERY = "EXTRA_QUERY";
        public static final String EXTRA_SEARCH_BODY_TYPE = "EXTRA_SEARCH_BODY_TYPE";

        protected SearchRecipesFiltersPath() {
        }
    }

    public static class KitchenwareDeclarationPath {
        public static final String TAG = KitchenwareDeclarationPath.class.getSimpleName();
        public static final int PATH = R.string.kitchenware_declaration_path;

        public static final String EXTRA_APPLIANCE_ID = "EXTRA_APPLIANCE_ID";
        public static final String EXTRA_APPLIANCE_GROUP = "EXTRA_APPLIANCE_GROUP";
        /**
         * Three keys are declared for this screen. They are ordinary strings, so a sender and
         * receiver must use these exact constants to match.
         */
        public static final String EXTRA_KITCHENWARE_KEYS = "EXTRA_KITCHENWARE_KEYS";

        protected KitchenwareDeclarationPath() {
        }
    }

    public static class MyFridgeRecipesListPath {
        public static final String TAG = MyFridgeRecipesListPath.class.getSimpleName();
        public static final int PATH = R.string.my_fridge_recipes_list_path;

        /**
         * Same key text as SearchRecipesFiltersPath.EXTRA_QUERY, but it is declared separately, so
         * changing one does not change the other.
         */
        public static final String EXTRA_QUERY = "EXTRA_QUERY";

        protected MyFridgeRecipesListPath() {
        }
    }

    /**
     * Like MyFridgeSummaryPath, this one has only TAG and PATH.
     */
    public static class MyFridgeIngredientSelectionPath {
        public static final String TAG = MyFridgeIngredientSelectionPath.class.getSimpleName();
        public static final int PATH = R.string.my_fridge_ingredient_selection_path;

        protected MyFridgeIngredientSelectionPath() {
        }
    }

    public static class MyFridgeSummaryPath {
        public static final String TAG = MyFridgeSummaryPath.class.getSimpleName();
        public static final int PATH = R.string.my_fridge_summary_path;

        protected MyFridgeSummaryPath() {
        }
    }

    public static class PacksListPath {
        public static final String TAG = PacksListPath.class.getSimpleName();
        public static final int PATH = R.string.packs_list_path;

        /**
         * The value here is "EXTRA_DOMAIN". PackDetailPath.EXTRA_DOMAIN is "domain", so a domain
         * put with one constant cannot be read with the other.
         */
        public static final String EXTRA_DOMAIN = "EXTRA_DOMAIN";

        protected PacksListPath() {
        }
    }

    public static class PackDetailPath {

        public static final String TAG = PackDetailPath.class.getSimpleName();

        public static final int PATH = R.string.pack_detail_path;

        /**
         * These keys are short lowercase words, not their constant names. A sender must use these
         * constants rather than spelling keys like "EXTRA_PACK_KEY".
         */
        public static final String EXTRA_PACK_KEY = "id";
        public static final String EXTRA_PACK_NAME = "name";
        public static final String EXTRA_PACK_IMAGE_URL = "imageUrl";
        public static final String EXTRA_DOMAIN = "domain";

        protected PackDetailPath() {
        }
    }

    public static class VocalSlideshowPath {
        public static final String TAG = VocalSlideshowPath.class.getSimpleName();
        public static final int PATH = R.string.vocal_slideshow_path;

        protected VocalSlideshowPath() {
        }
    }

    /**
     * Its extras carry a marketing food entry and a recipe name and image URL for the food cooking
     * screen.
     */
    public static class FoodCookingPath {
        public static final String TAG = FoodCookingPath.class.getSimpleName();
        public static final int PATH = R.string.food_cooking_path;

        public static final String EXTRA_MARKETING_FOOD = "EXTRA_MARKETING_FOOD";
        public static final String EXTRA_RECIPE_NAME = "EXTRA_RECIPE_NAME";
        public static final String EXTRA_RECIPE_IMAGE_URL = "EXTRA_RECIPE_IMAGE_URL";

        protected FoodCookingPath() {
        }
    }

    public static class FoodCookingListPath {
        public static final String TAG = FoodCookingListPath.class.getSimpleName();
        public static final int PATH = R.string.food_cooking_list_path;

        protected FoodCookingListPath() {
        }
    }

    /**
     * Its extras mix two key styles. The image size, step index and domain keys equal their
     * constant names, while the variant and top recipe keys are camelCase words.
     */
    public static class RecipeDetailPath {

        public static final String TAG = RecipeDetailPath.class.getSimpleName();

        public static final int PATH = R.string.recipe_detail_path;

        /**
         * Width and height travel as separate extras. Their units are whatever the sender uses,
         * since none is fixed here.
         */
        public static final String EXTRA_IMG_WIDTH = "EXTRA_IMG_WIDTH";
        public static final String EXTRA_IMG_HEIGHT = "EXTRA_IMG_HEIGHT";
        public static final String EXTRA_CURRENT_STEP_INDEX = "EXTRA_CURRENT_STEP_INDEX";

        public static final String EXTRA_DOMAIN = "EXTRA_DOMAIN";
        /**
         * The key string is "variantId", so reading "EXTRA_VARIANT_ID" literally would find
         * nothing.
         */
        public static final String EXTRA_VARIANT_ID = "variantId";
        public static final String EXTRA_TOP_RECIPE_ID = "topRecipeId";

        protected RecipeDetailPath() {
        }
    }

    /**
     * Extending RecipesPath hides its TAG and PATH with this class's own values, so
     * RecipesFiltersPath.TAG is "RecipesFiltersPath". The EXTRA_ constants are inherited, so
     * RecipesFiltersPath.EXTRA_PACK_ID gives RecipesPath's "EXTRA_PACK_ID".
     */
    public static class RecipesFiltersPath extends RecipesPath {
        public static final String TAG = RecipesFiltersPath.class.getSimpleName();

        public static final int PATH = R.string.recipes_filters_path;

        /**
         * This constructor chains to RecipesPath's protected constructor, which the subclass can
         * reach.
         */
        protected RecipesFiltersPath() {
        }
    }

    public static class RecipesPath {
        public static final String TAG = RecipesPath.class.getSimpleName();

        public static final int PATH = R.string.recipes_path;

        /**
         * The stored key is "REQUEST_SEARCH_FOCUS", without the EXTRA_ prefix its constant name
         * has.
         */
        public static final String EXTRA_REQUEST_SEARCH_FOCUS = "REQUEST_SEARCH_FOCUS";
        /**
         * The facet field and value are passed as two separate extras under the plain keys "field"
         * and "value".
         */
        public static final String EXTRA_FACET_FIELD = "field";
        public static final String EXTRA_FACET_VALUE = "value";
        public static final String EXTRA_PACK_ID = "EXTRA_PACK_ID";

        protected RecipesPath() {
        }
    }

    public static class SearchHomePath {

        public static final String TAG = SearchHomePath.class.getSimpleName();

        public static final int PATH = R.string.search_home_path;

        protected SearchHomePath() {
        }
    }

    /***********************************
     * Paths                           *
     ***********************************/

    private List<NavigationPath> mNavigationPaths = new ArrayList<>();

    /**
     * The Context must be non-null because each PATH is resolved at once. The path strings
     * therefore reflect that Context's resources at construction time. The list ends with 18
     * entries in the order they are added here. Any new path class needs a matching add line.
     */
    public RecipeNavigationDictionary(Context context) {
        // Each entry is built from a TAG and the resolved path text. No other Builder options are
        // set, so every path uses the Builder's defaults.
        mNavigationPaths.add(new NavigationPath.Builder(SearchHomePath.TAG,
                context.getString(SearchHomePath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(RecipesPath.TAG,
                context.getString(RecipesPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(RecipesFiltersPath.TAG,
                context.getString(RecipesFiltersPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(RecipeDetailPath.TAG,
                context.getString(RecipeDetailPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(FoodCookingListPath.TAG,
                context.getString(FoodCookingListPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(FoodCookingPath.TAG,
                context.getString(FoodCookingPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(VocalSlideshowPath.TAG,
                context.getString(VocalSlideshowPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(PackDetailPath.TAG,
                context.getString(PackDetailPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(PacksListPath.TAG,
                context.getString(PacksListPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(MyFridgeRecipesListPath.TAG,
                context.getString(MyFridgeRecipesListPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(MyFridgeSummaryPath.TAG,
                context.getString(MyFridgeSummaryPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(MyFridgeIngredientSelectionPath.TAG,
                context.getString(MyFridgeIngredientSelectionPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(KitchenwareDeclarationPath.TAG,
                context.getString(KitchenwareDeclarationPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(SearchRecipesFiltersPath.TAG,
                context.getString(SearchRecipesFiltersPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(MyCreationsPath.TAG,
                context.getString(MyCreationsPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(NotebookDetailPath.TAG,
                context.getString(NotebookDetailPath.PATH)).build());
        mNavigationPaths.add(new NavigationPath.Builder(CookingPreferencesPath.TAG,
                context.getString(CookingPreferencesPath.PATH)).build());
        // The last registration. This destination's extras are read under the keys declared in
        // NutritionalInformationPath.
        mNavigationPaths.add(new NavigationPath.Builder(NutritionalInformationPath.TAG,
                context.getString(NutritionalInformationPath.PATH)).build());
    }

    /**
     * Returns the field itself, not a copy. A caller that changes the list changes what later
     * calls see.
     */
    @Override
    public List<NavigationPath> getNavigationPaths() {
        return mNavigationPaths;
    }
}
