/*
 * Builds the navigation table the app registers with the navigation module. Each entry pairs a
 * nested class's TAG, which is its simple class name, with a path string that the given Context
 * resolves from resources. The constructor fills the list once, and getNavigationPaths returns
 * that same list. The nested classes only hold constants. TAG is the lookup key that callers such
 * as NewsActivity pass to NavigationManager.goTo, PATH or PATH_CKT is a string resource id, and
 * the EXTRA_* constants name the parameters a screen receives. Several classes extend path classes
 * from the recipe and content dictionaries.
 */
package com.zensavo.cookeat.navigation;

import android.content.Context;

import com.zensavo.cookeat.R;
import com.zensavo.mod.content.navigation.ContentNavigationDictionary;
import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;

import java.util.ArrayList;
import java.util.List;

public class CookeatNavigationDictionary extends AbsNavigationDictionary {
    /**
     * Filled only in the constructor, in the order of the add calls. getNavigationPaths returns
     * this ArrayList itself, not a copy, so any change made through the returned list also changes
     * this field.
     */
    private List<NavigationPath> mNavigationPaths;

    /**
     * Every path string is read with context.getString while the object is built, so the Context
     * must reach this app's string resources. Strings are not re-read later, even if the locale
     * changes.
     */
    public CookeatNavigationDictionary(final Context context) {
        mNavigationPaths = new ArrayList<>();

        // Each add pairs a class's TAG with the text of the same R.string id that the class keeps
        // in PATH. A new path class needs its own add line here, otherwise its TAG never appears
        // in the returned list.
        mNavigationPaths.add(new NavigationPath.Builder(SplashScreenPath.TAG, context
                .getString(R.string.splashscreen_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(InspirationPath.TAG, context
                .getString(R.string.inspiration_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(NewsArticlePath.TAG, context
                .getString(R.string.news_article_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(SettingsPath.TAG, context
                .getString(R.string.settings_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(LegalPath.TAG, context
                .getString(R.string.legal_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(CookiesPath.TAG, context
                .getString(R.string.cookies_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(DemoPath.TAG, context
                .getString(R.string.demo_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(FeedbackPath.TAG, context
                .getString(R.string.feedback_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(DebugPath.TAG, context
                .getString(R.string.debug_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(DebugCompanionPath.TAG, context
                .getString(R.string.debug_companion_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(DebugKitchenScalePath.TAG, context
                .getString(R.string.debug_kitchen_scale_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(DebugActifryPath.TAG, context
                .getString(R.string.debug_actifry_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(ConfigurationPath.TAG, context
                .getString(R.string.configuration_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(WeighingPath.TAG, context
                .getString(R.string.weighing_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(DebugCookingWheelPath.TAG, context
                .getString(R.string.debug_cooking_wheel_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(ScaleDeclarationPath.TAG, context
                .getString(R.string.scale_declaration_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(OnBoardingPath.TAG, context
                .getString(R.string.onboarding_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(DebugOptigrillPath.TAG, context
                .getString(R.string.debug_optigrill_path)).build());
        // RemoteControlPath and IotPairingIncitementPath extend types from
        // RecipeNavigationDictionary. They are still registered here under their own TAG, which is
        // their own simple class name.
        mNavigationPaths.add(new NavigationPath.Builder(RemoteControlPath.TAG, context
                .getString(R.string.remote_control_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(CktApplianceSelectionPath.TAG, context
                .getString(R.string.ckt_appliance_selection_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(IotPairingIncitementPath.TAG, context
                .getString(R.string.iot_pairing_incitement_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(CktNotebookListPath.TAG, context
                .getString(R.string.cookeat_notebook_list_path)).build());
        mNavigationPaths.add(new NavigationPath.Builder(CktMyCreationsPath.TAG, context
                .getString(R.string.cookeat_my_creations_path)).build());
    }

    /**
     * Returns the list built in the constructor without rebuilding it. Every call gets the same 23
     * entries in insertion order.
     */
    @Override
    public List<NavigationPath> getNavigationPaths() {
        return mNavigationPaths;
    }

    /**
     * Path class for OnBoarding.
     */
    public static class OnBoardingPath {
        /**
         * PATH is public here, so other classes can read this resource id directly. TAG evaluates
         * to "OnBoardingPath", the key paired with onboarding_path in the constructor.
         */
        public static final int PATH = R.string.onboarding_path;
        public static final String TAG = OnBoardingPath.class.getSimpleName();

        private OnBoardingPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for Inspiration Screen.
     */
    public static class InspirationPath {
        private static final int PATH = R.string.inspiration_path;
        public static final String TAG = InspirationPath.class.getSimpleName();

        private InspirationPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for SplashScreen.
     */
    public static class SplashScreenPath {
        private static final int PATH = R.string.splashscreen_path;
        public static final String TAG = SplashScreenPath.class.getSimpleName();

        private SplashScreenPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for SettingsPath.
     */
    public static class SettingsPath {
        private static final int PATH = R.string.settings_path;
        public static final String TAG = SettingsPath.class.getSimpleName();

        private SettingsPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for legal screen.
     */
    public static class LegalPath {
        /**
         * Parameter keys for the legal screen. The content-type key is the literal "type", while
         * the other two keys equal their constant names.
         */
        public static final String EXTRA_TITLE = "EXTRA_TITLE";
        public static final String EXTRA_CONTENT_TYPE = "type";
        public static final String EXTRA_DATA = "EXTRA_DATA";
        private static final int PATH = R.string.legal_path;
        public static final String TAG = LegalPath.class.getSimpleName();

        private LegalPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for cookies screen.
     */
    public static class CookiesPath {
        private static final int PATH = R.string.cookies_path;
        public static final String TAG = CookiesPath.class.getSimpleName();

        private CookiesPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for debug screen.
     */
    public static class DebugPath {
        private static final int PATH = R.string.debug_path;
        public static final String TAG = DebugPath.class.getSimpleName();

        private DebugPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for debug companion screen.
     */
    public static class DebugCompanionPath {
        private static final int PATH = R.string.debug_companion_path;
        public static final String TAG = DebugCompanionPath.class.getSimpleName();

        private DebugCompanionPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for debug Kitchen Scale screen.
     */
    public static class DebugKitchenScalePath {
        private static final int PATH = R.string.debug_kitchen_scale_path;
        public static final String TAG = DebugKitchenScalePath.class.getSimpleName();

        private DebugKitchenScalePath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for debug Actifry screen.
     */
    public static class DebugActifryPath {
        private static final int PATH = R.string.debug_actifry_path;
        public static final String TAG = DebugActifryPath.class.getSimpleName();

        private DebugActifryPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for debug Optigrill screen.
     */
    public static class DebugOptigrillPath {
        public static final int PATH = R.string.debug_optigrill_path;
        public static final String TAG = DebugOptigrillPath.class.getSimpleName();

        protected DebugOptigrillPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Demo path class.
     */
    public static class DemoPath {
        private static final int PATH = R.string.demo_path;
        public static final String TAG = DemoPath.class.getSimpleName();

        private DemoPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Feedback path class.
     */
    public static class FeedbackPath {
        private static final int PATH = R.string.feedback_path;
        public static final String TAG = FeedbackPath.class.getSimpleName();

        private FeedbackPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Configuration path class.
     */
    public static class ConfigurationPath {
        private static final int PATH = R.string.configuration_path;
        public static final String TAG = ConfigurationPath.class.getSimpleName();

        private ConfigurationPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Weighing Path class
     */
    public static class WeighingPath {
        private static final int PATH = R.string.weighing_path;
        public static final String TAG = WeighingPath.class.getSimpleName();

        /**
         * Parameter keys that go with WeighingPath.TAG. The key strings drop the EXTRA_ prefix
         * that the constant names carry, for example EXTRA_RECIPE_VARIANT_ID maps to
         * "RECIPE_VARIANT_ID".
         */
        public static final String EXTRA_RECIPE_GROUPING_ID = "RECIPE_GROUPING_ID";
        public static final String EXTRA_RECIPE_VARIANT_ID = "RECIPE_VARIANT_ID";
        public static final String EXTRA_STARTED_INGREDIENT_ID = "STARTED_INGREDIENT_ID";
        public static final String EXTRA_FILTERED_INGREDIENTS_ID = "FILTERED_INGREDIENTS_ID";

        private WeighingPath() {
            // Not called
        }
    }

    public static class DebugCookingWheelPath {
        private static final int PATH = R.string.debug_cooking_wheel_path;
        public static final String TAG = DebugCookingWheelPath.class.getSimpleName();

        private DebugCookingWheelPath() {
            // Not called
        }
    }

    public static class ScaleDeclarationPath {
        private static final int PATH = R.string.scale_declaration_path;
        public static final String TAG = ScaleDeclarationPath.class.getSimpleName();

        private ScaleDeclarationPath(){
            // Not called
        }
    }

    /**
     * Declares its own TAG, which hides any TAG field of the parent class. The constructor
     * therefore registers "RemoteControlPath" rather than a parent value.
     */
    public static class RemoteControlPath extends RecipeNavigationDictionary.AbsRemoteControlPath{
        private static final int PATH = R.string.remote_control_path;
        public static final String TAG = RemoteControlPath.class.getSimpleName();

        private RemoteControlPath(){ }
    }

    public static class CktApplianceSelectionPath {
        public static final int PATH = R.string.ckt_appliance_selection_path;
        public static final String TAG = CktApplianceSelectionPath.class.getSimpleName();

        /**
         * Key of a parameter sent along with CktApplianceSelectionPath.TAG. The key string is
         * identical to the constant name.
         */
        public static final String EXTRA_IS_FIRST_SELECTION = "EXTRA_IS_FIRST_SELECTION";

        private CktApplianceSelectionPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Like RemoteControlPath, it extends a RecipeNavigationDictionary type but registers under its
     * own TAG, "IotPairingIncitementPath".
     */
    public static class IotPairingIncitementPath extends RecipeNavigationDictionary.AbsStartPairingIotPath {
        public static final int PATH = R.string.iot_pairing_incitement_path;
        public static final String TAG = IotPairingIncitementPath.class.getSimpleName();

        private IotPairingIncitementPath() {
            // Class should not be instantiated
        }
    }

    public static class CktNotebookListPath {
        public static final int PATH = R.string.cookeat_notebook_list_path;
        public static final String TAG = CktNotebookListPath.class.getSimpleName();

        private CktNotebookListPath() {
            // Class should not be instantiated
        }
    }
    public static class CktMyCreationsPath {
        public static final int PATH = R.string.cookeat_my_creations_path;
        public static final String TAG = CktMyCreationsPath.class.getSimpleName();

        private CktMyCreationsPath() {
            // Class should not be instantiated
        }
    }

    /** Path class for the recipe detail screen. */
    public static class CktRecipeDetailPath extends RecipeNavigationDictionary.RecipeDetailPath {
        /**
         * Adds only PATH_CKT, a resource id kept next to whatever the parent declares. This class
         * is not one of the entries added in the constructor.
         */
        public static final int PATH_CKT = R.string.ckt_recipe_detail_path;

        private CktRecipeDetailPath() {
            // Class should not be instantiated
        }
    }

    /** Path class for the content detail screen. */
    public static class CktContentDetailPath extends ContentNavigationDictionary.ContentDetailPath {
        /**
         * Adds only PATH_CKT on top of ContentNavigationDictionary.ContentDetailPath. It is not
         * among the entries added in the constructor.
         */
        public static final int PATH_CKT = R.string.ckt_content_detail_path;

        private CktContentDetailPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for contents screen.
     *
     */
    public static class CktContentsPath extends ContentNavigationDictionary.ContentsPath {
        /**
         * Adds only PATH_CKT on top of ContentNavigationDictionary.ContentsPath. It is not among
         * the entries added in the constructor.
         */
        public static final int PATH_CKT = R.string.ckt_contents_path;


        private CktContentsPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for recipes screen.
     *
     */
    public static class CktRecipesPath extends RecipeNavigationDictionary.RecipesPath {
        /**
         * Adds only PATH_CKT on top of RecipeNavigationDictionary.RecipesPath. NewsActivity
         * navigates with CktRecipesPath.TAG, which this class does not declare, so that field
         * comes from the parent.
         */
        public static final int PATH_CKT = R.string.ckt_recipes;

        private CktRecipesPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for search home screen.
     *
     */
    public static class CktSearchHomePath extends RecipeNavigationDictionary.SearchHomePath {
        /**
         * Adds only PATH_CKT on top of RecipeNavigationDictionary.SearchHomePath. It is not among
         * the entries added in the constructor.
         */
        public static final int PATH_CKT = R.string.ckt_search_home_path;

    }

    /**
     * Path class for recipes filters screen.
     *
     */
    public static class CktRecipesFiltersPath extends RecipeNavigationDictionary.RecipesFiltersPath {
        /**
         * Adds only PATH_CKT on top of RecipeNavigationDictionary.RecipesFiltersPath. It is not
         * among the entries added in the constructor.
         */
        public static final int PATH_CKT = R.string.ckt_recipes_filters;

        private CktRecipesFiltersPath() {
            // Class should not be instantiated
        }
    }

    /**
     * Path class for news article screen.
     *
     */
    public static class NewsArticlePath {
        /**
         * Keys that NewsArticleActivity reads back as query parameters of its launch Uri.
         * NewsActivity sends EXTRA_TITLE and EXTRA_BODY under these names but not EXTRA_ID.
         */
        public static final String EXTRA_ID = "extra_id";
        public static final String EXTRA_TITLE = "extra_title";
        public static final String EXTRA_BODY = "extra_body";
        private static final int PATH = R.string.news_article_path;
        public static final String TAG = NewsArticlePath.class.getSimpleName();

        private NewsArticlePath() {
            // Class should not be instantiated
        }
    }
}
