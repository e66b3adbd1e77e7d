package com.zensavo.modrecipes.api.search.recipes.ingredients.utils;

/**
 * Helper for computing weights.
 */

public class RecipesWeighingUtils {

    /** Millilitres unit key */
    public static final String KEY_UNIT_ML = "UNIT_35";
    /** Centilitres unit key */
    public static final String KEY_UNIT_CL = "UNIT_14";
    /** Decilitre unit key */
    public static final String KEY_UNIT_DL = "UNIT_22";
    /** Litre unit key */
    public static final String KEY_UNIT_L = "UNIT_32";
    /** Fluid ounce unit key */
    public static final String KEY_UNIT_FL_OZ = "UNIT_39";
    /** Gram unit key */
    public static final String KEY_UNIT_G = "UNIT_27";
    /** Milligram unit key */
    public static final String KEY_UNIT_MG = "UNIT_54";
    /** Kilogram unit key */
    public static final String KEY_UNIT_KG = "UNIT_56";
    /** Ounce unit key */
    public static final String KEY_UNIT_OZ = "UNIT_95";
    /** Pounds unit key */
    public static final String KEY_UNIT_LB = "UNIT_34";

    private RecipesWeighingUtils() {
        // Prevent instanciation
    }

    /**
     * Get the final weight of an ingredient AFTER the pourcentage of range.
     * @param weighing The weight before change.
     * @param percent The range you want to apply.
     * @return the final weight. Rounded up to the next high value.
     */
    public static double getCalculatedValueFromRange(int weighing, float percent) {
        // Rounds up, so any non-zero fraction becomes the next whole unit: 250 at 30 percent gives
        // 75.0, and 101 at 30 percent gives 30.3, returned as 31.0.
        return Math.ceil(weighing * (percent / 100f));
    }

}
