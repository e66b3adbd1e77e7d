/*
 * Holds the shared string values used to tag analytics events. Section labels name the app areas,
 * element types name individual screens and lists, and the vocal values name step-by-step voice
 * states. The strings are used exactly as written, so editing one changes every event that carries
 * it.
 */
package com.zensavo.modrecipes.ui.analytics;

public class AnalyticsConstants {

    /**
     * Private constructor, because the class holds only static constants.
     */
    private AnalyticsConstants() {
        //Do not instantiate this class
    }

    //COMMON
    public static final String SECTION_LABEL_ON_AIR = "ONAIR";
    /**
     * Same text as RecipeStepByStepEvent.SECTION_LABEL_VALUE, which keeps its own copy, so the two
     * must be changed together.
     */
    public static final String SECTION_LABEL_RECIPE = "RECIPE";
    public static final String SECTION_LABEL_FRIDGE = "FRIDGE";
    public static final String SECTION_LABEL_PACK = "PACK";
    public static final String SECTION_LABEL_FOOD_COOKING = "FOOD_COOKING";
    public static final String SECTION_LABEL_ACCOUNT = "ACCOUNT";

    //Element types
    public static final String ELEMENT_TYPE_RECIPE_FILTER_ACCESSORIES = "Recipe_Filters_Accessories_List";
    public static final String ELEMENT_TYPE_RECIPE_FILTERS = "Recipe_Filters";
    public static final String ELEMENT_TYPE_RECIPE_SEARCH_HOME = "Recipe_Search_Homepage";
    public static final String ELEMENT_TYPE_MY_UNIVERSE = "Account_My_Universe";
    public static final String ELEMENT_TYPE_MY_CREATIONS = "Account_My_Creations";
    public static final String ELEMENT_TYPE_NOTEBOOK_DETAIL = "Account_Notebook_Detailed";
    public static final String ELEMENT_TYPE_ACCOUNT_ADD_RENAME_NOTEBOOK = "Account_Add_Rename_Notebook";
    /**
     * Same text as RecipeStepByStepEvent.ELEMENT_TYPE_VALUE, which keeps its own copy, so change
     * both together.
     */
    public static final String ELEMENT_TYPE_RECIPE_DETAIL = "Recipe_Detailed";
    public static final String ELEMENT_TYPE_RECIPE_PERSONAL_NOTE = "Recipe_Personal_Note";
    public static final String ELEMENT_TYPE_RECIPE_NUTRITIONAL_INFO = "Recipe_Nutritional_Info";
    public static final String ELEMENT_TYPE_FRIDGE_MY_INGREDIENTS = "Fridge_My_Ingredients";
    public static final String ELEMENT_TYPE_FRIDGE_ALL_INGREDIENTS_LIST = "Fridge_All_Ingredients_List";
    public static final String ELEMENT_TYPE_RECIPE_ADD_ACCESSORIES = "Recipe_Add_Accessories";
    public static final String ELEMENT_TYPE_RECIPE_COOKING_PREFERENCE = "Recipe_Cooking_Preference";
    public static final String ELEMENT_TYPE_FOOD_COOKING_LIST = "Food_Cooking_FoodCooking_List";
    public static final String ELEMENT_TYPE_FOOD_COOKING_DETAILED = "Food_Cooking_Detailed";
    public static final String ELEMENT_TYPE_FOOD_COOKING_CHARACTERISTICS = "Food_Cooking_Characteristics";
    public static final String ELEMENT_TYPE_PACK_DISPLAY = "Pack_Display";
    /**
     * The plural "Packs_List" differs from "Pack_Display" above; a value must match exactly for
     * events of the same screen to group together.
     */
    public static final String ELEMENT_TYPE_PACK_LIST = "Packs_List";
    /**
     * The tutorial variant keeps the same prefix as ELEMENT_TYPE_VOCAL with a "_tuto" suffix, so
     * the two can be told apart by suffix alone.
     */
    public static final String ELEMENT_TYPE_TUTO_VOCAL = "Recipe_StepByStep_vocal_tuto";
    public static final String ELEMENT_TYPE_VOCAL = "Recipe_StepByStep_vocal";
    public static final String ELEMENT_TYPE_ON_AIR = "On_Air";
    public static final String ELEMENT_TYPE_RECIPE_SEARCH = "Recipe_Search";

    /**
     * Step states share the STEP_ prefix, while the start and stop values below use STEP_BY_STEP_
     * instead.
     */
    public static final String VOCAL_STATE_STEP_READ = "STEP_READ";
    public static final String VOCAL_STATE_STEP_NEXT = "STEP_NEXT";
    public static final String VOCAL_STATE_STEP_PREVIOUS = "STEP_PREVIOUS";
    public static final String VOCAL_STEP_BY_STEP_START = "STEP_BY_STEP_START";
    public static final String VOCAL_STEP_BY_STEP_STOP = "STEP_BY_STEP_STOP";


}
