/*
 * Provides an empty hook that CookeoFrameParser calls for food cooking frames.
 */
package com.zensavo.cookeat.addons.cookeo.ble.parsers;

public class CookeoFoodCookingFrameParser {

    public static void actionForFoodCooking(String frame) {
    }
}
