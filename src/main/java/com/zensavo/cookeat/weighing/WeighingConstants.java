/*
 * Holds the unit keys accepted for weighing and the conversion factors between grams and those
 * units. The only method reports whether an ingredient unit uses one of these keys.
 */
package com.zensavo.cookeat.weighing;

import com.zensavo.cookeat.kitchenscale.data.IngredientUnit;

/**
 * Helper class that contains weighing constants.
 */
public class WeighingConstants {

    public static final String KEY_UNIT_G = "UNIT_27";
    public static final String KEY_UNIT_KG = "UNIT_56";
    public static final String KEY_UNIT_MG = "UNIT_54";
    public static final String KEY_UNIT_L = "UNIT_32";
    public static final String KEY_UNIT_ML = "UNIT_35";
    public static final String KEY_UNIT_DL = "UNIT_22";
    public static final String KEY_UNIT_CL = "UNIT_14";
    public static final String KEY_UNIT_OZ = "UNIT_95";
    public static final String KEY_UNIT_LB = "UNIT_34";
    public static final String KEY_UNIT_FL_OZ = "UNIT_39";
    /**
     * Each factor is the amount of the unit in one gram, with volumes counted at one millilitre
     * per gram. For example, 500 g × 0.001 gives 0.5 kg or 0.5 L, and the pound factor gives about
     * 1.1 lb for the same weight.
     */
    public static final double UNIT_FACTOR_CL_TO_G = 0.1d;
    public static final double UNIT_FACTOR_DL_TO_G = 0.01d;
    public static final double UNIT_FACTOR_ML_TO_G = 1d;
    public static final double UNIT_FACTOR_L_TO_G = 0.001d;
    public static final double UNIT_FACTOR_KG_TO_G = 0.001d;
    public static final double UNIT_FACTOR_MG_TO_G = 1000d;
    public static final double UNIT_FACTOR_LB_OZ_TO_G = 0.002204623d;
    public static final double UNIT_FACTOR_FL_OZ_TO_G = 0.03527396195d;

    private WeighingConstants() {
        // private constructor
    }

    /**
     * Checks if this is a weighing compatible unit
     *
     * @param unit {@link IngredientUnit}
     * @return true if this unit is compatible
     */
    public static boolean isWeighingUnit(IngredientUnit unit) {
        // A switch on a null String throws, so a null unit or key is answered with false before
        // it.
        if (unit == null || unit.getKey() == null) {
            return false;
        }
        // Exactly the ten unit keys listed are accepted; any other key returns false.
        switch (unit.getKey()) {
            case KEY_UNIT_KG:
            case KEY_UNIT_L:
            case KEY_UNIT_CL:
            case KEY_UNIT_DL:
            case KEY_UNIT_G:
            case KEY_UNIT_MG:
            case KEY_UNIT_ML:
            case KEY_UNIT_LB:
            case KEY_UNIT_OZ:
            case KEY_UNIT_FL_OZ:
                return true;
            default:
                return false;
        }
    }
}
