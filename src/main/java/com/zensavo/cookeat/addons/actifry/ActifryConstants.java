/*
 * Groups constants for the Actifry addon: a step type enum and an enum of genius programs, each
 * tied to an icon drawable resource. The program enum can also check plain strings against its
 * constant names. Null and unknown names give false instead of an exception, so callers can test
 * names from outside data without a try block.
 */
package com.zensavo.cookeat.addons.actifry;

import com.zensavo.cookeat.R;

public class ActifryConstants {

    /**
     * Separates cooking steps from preparation steps.
     */
    public enum StepType {
        COOKING, PREPARATION
    }

    /**
     * Twenty programs in two runs of ten. The first of each run has -1 instead of an icon, and the
     * other nine use the same icons in the same order in both runs.
     */
    public enum GeniusPrograms {
        PROGRAM_200036 (-1), /*Manuel cuisson*/
        PROGRAM_200037 (R.drawable.ic_prog_frites),
        PROGRAM_200038 (R.drawable.ic_prog_recettespanees),
        PROGRAM_200039 (R.drawable.ic_prog_beignets),
        PROGRAM_200040 (R.drawable.ic_prog_nems),
        PROGRAM_200041 (R.drawable.ic_prog_boulettes),
        PROGRAM_200042 (R.drawable.ic_prog_poulet),
        PROGRAM_200043 (R.drawable.ic_prog_wok),
        PROGRAM_200044 (R.drawable.ic_prog_cuisinedumonde),
        PROGRAM_200045 (R.drawable.ic_prog_dessert),
        PROGRAM_200046 (-1), /*Manuel 1/2 actifry*/
        PROGRAM_200047 (R.drawable.ic_prog_frites),
        PROGRAM_200048 (R.drawable.ic_prog_recettespanees),
        PROGRAM_200049 (R.drawable.ic_prog_beignets),
        PROGRAM_200050 (R.drawable.ic_prog_nems),
        PROGRAM_200051 (R.drawable.ic_prog_boulettes),
        PROGRAM_200052 (R.drawable.ic_prog_poulet),
        PROGRAM_200053 (R.drawable.ic_prog_wok),
        PROGRAM_200054 (R.drawable.ic_prog_cuisinedumonde),
        PROGRAM_200055 (R.drawable.ic_prog_dessert);

        /**
         * Drawable resource id, or -1 for the two manual programs that have no icon.
         */
        private final int mIconDrawableResId;

        GeniusPrograms(int iconDrawableResId) {
            this.mIconDrawableResId = iconDrawableResId;
        }

        /**
         * Relies on valueOf throwing IllegalArgumentException for any name that is not an exact,
         * case-sensitive constant name. For example, "PROGRAM_200037" gives true and "200037"
         * gives false.
         */
        public static boolean isValidEnum(String enumName) {
            if (enumName == null) {
                return false;
            }
            try {
                valueOf(enumName);
                return true;
            } catch (IllegalArgumentException ex) {
                return false;
            }
        }

        public static boolean isGeniusManualMode(String enumName) {
            boolean isGeniusManualMode = false;

            if (enumName == null) {
                return false;
            }

            try {
                GeniusPrograms enumValue = valueOf(enumName);

                // Only these two constants count as manual. A valid name such as PROGRAM_200040
                // returns false, as does an unknown name.
                if (enumValue == PROGRAM_200036 || enumValue == PROGRAM_200046) {
                    isGeniusManualMode = true;
                }
            } catch (IllegalArgumentException ex) {
                isGeniusManualMode = false;
            }

            return isGeniusManualMode;
        }

        /**
         * Returns -1 for the two manual programs, so the result is not always a usable resource
         * id.
         */
        public int getIconDrawableResId() {
            return mIconDrawableResId;
        }
    }
}
