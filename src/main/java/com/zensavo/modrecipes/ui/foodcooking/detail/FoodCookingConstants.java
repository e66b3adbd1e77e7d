/*
 * Holds seven public string constants that name cooking modes; each shares one prefix and has a
 * five-digit suffix from 00001 to 00007, so a new mode needs a code not already taken here.
 */
package com.zensavo.modrecipes.ui.foodcooking.detail;

public class FoodCookingConstants {

    // Cooking Modes Constants
    public static final String COOKING_MODE_FRIED = "RC_COOKING_MODE_00001";
    public static final String COOKING_MODE_BOIL = "RC_COOKING_MODE_00002";
    public static final String COOKING_MODE_STEAM = "RC_COOKING_MODE_00003";
    public static final String COOKING_MODE_HIGH_PRESSURE = "RC_COOKING_MODE_00004";
    public static final String COOKING_MODE_LOW_PRESSURE = "RC_COOKING_MODE_00005";
    public static final String COOKING_MODE_ACTIFRY = "RC_COOKING_MODE_00006";
    public static final String COOKING_MODE_GRILL = "RC_COOKING_MODE_00007";

}
