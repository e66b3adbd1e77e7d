package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils;

/**
 * Constants of the cooking preferences (grill doneness wheel).
 */
public final class CookingPreferencesConstants {

    /**
     * This class only holds constants and is never instantiated.
     */
    private CookingPreferencesConstants() {
    }

    /**
     * Baking phases of a grill program, in cooking order. num is the number of phases consumed
     * before the phase starts (T0 starts at 0, T3 after three phases); NONE is no phase.
     */
    public enum BakingTimesType {
        /**
         * NONE is -1 so that section indexes worked out from num come out negative and are
         * rejected.
         */
        NONE(-1),
        T0(0),
        T1(1),
        T2(2),
        T3(3);

        private final int num;

        BakingTimesType(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * Cooking preferences a user can pick on the editing wheel, one per wheel section in section
     * order (section index = ordinal), each bound to the baking phase it falls in.
     */
    public enum CookingPreferencesType {
        /**
         * The order matters: the ordinal is the wheel section index, so reordering moves each
         * preference to another section.
         */
        RARE(BakingTimesType.T1),
        MEDIUM(BakingTimesType.T2),
        WELL_DONE(BakingTimesType.T3);

        private final BakingTimesType type;

        CookingPreferencesType(BakingTimesType type) {
            this.type = type;
        }

        public BakingTimesType getType() {
            return type;
        }
    }
}
