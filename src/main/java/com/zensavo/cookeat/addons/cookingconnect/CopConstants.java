/*
 * String keys for the cooking-connect addon: step type keys matched against a step type's key by
 * the dashboard and recipe holder, an appliance key and a program key.
 */
package com.zensavo.cookeat.addons.cookingconnect;

public class CopConstants {

    //Steps type keys
    public static final String WEIGHING = "WEIGHING";
    public static final String PREPARATION = "PREPARATION";
    public static final String COOKING = "COOKING";
    public static final String REST = "REST";

    public static final String COOKING_CONNECT_APPLIANCE_ID = "APPLIANCE_146";

    public class ProgramKey {
        /**
         * Passed to RecipesUtils.hasOnlyOneTimerProgram to decide whether a step's operations
         * qualify for the timer alarm.
         */
        public static final String TIMER = "PROGRAM_102008";

        private ProgramKey() {
            // Empty
        }
    }

    private CopConstants() {
    }
}
