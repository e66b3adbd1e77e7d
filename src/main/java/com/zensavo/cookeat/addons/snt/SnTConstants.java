/*
 * Lists the SnT step types and maps each known program key, written as PROGRAM_ followed by a
 * number, to its dashboard icon drawable.
 */
package com.zensavo.cookeat.addons.snt;

import com.zensavo.cookeat.R;

public class SnTConstants {

    /**
     * Enum containing the types of steps.
     */
    public enum StepType {
        COOKING,
        PREPARATION
    }

    public enum PROGRAMS {
        /**
         * -1 stands for no icon; callers receive it from getIconDrawableResId unchanged.
         */
        PROGRAM_200036(-1),
        PROGRAM_101788(R.drawable.ic_prog_pressure),
        PROGRAM_101785(R.drawable.ic_prog_pressure),
        PROGRAM_101783(R.drawable.ic_prog_1_legume),
        PROGRAM_101786(R.drawable.ic_prog_1_legume),
        PROGRAM_101784(R.drawable.ic_prog_2_viande),
        PROGRAM_101787(R.drawable.ic_prog_2_viande),
        PROGRAM_101804(R.drawable.ic_prog_p_1),
        PROGRAM_101805(R.drawable.ic_prog_p_2),
        PROGRAM_101806(R.drawable.ic_prog_p_3),
        PROGRAM_101807(R.drawable.ic_prog_p_4);

        private final int iconDrawableResId;

        PROGRAMS(int iconDrawableResId) {
            this.iconDrawableResId = iconDrawableResId;
        }

        /**
         * Tells whether value is exactly one of the constant names, such as "PROGRAM_101804"; a
         * bare "101804", a different letter case, or null gives false, so valueOf can then be
         * called without throwing.
         */
        public static boolean isValidEnum(String value) {
            if (value == null) {
                return false;
            }
            try {
                PROGRAMS.valueOf(value);
            } catch (IllegalArgumentException e) {
                return false;
            }
            return true;
        }

        public int getIconDrawableResId() {
            return iconDrawableResId;
        }
    }
}
