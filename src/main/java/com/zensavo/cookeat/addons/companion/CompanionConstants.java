/*
 * Holds shared string constants, two step type names and one appliance group id, and is never
 * instantiated.
 */
package com.zensavo.cookeat.addons.companion;

public class CompanionConstants {

    public static final String COOKING = "COOKING";
    public static final String PREPARATION = "PREPARATION";

    public static final String COMPANION_XL_GROUP_ID = "APPLIANCE_GROUP_1009";

    private CompanionConstants() {
        //not called
    }
}
