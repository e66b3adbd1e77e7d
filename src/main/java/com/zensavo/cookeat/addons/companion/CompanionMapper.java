/*
 * Turns a Companion appliance selection into a display name read from the app's string resources
 * through the given Context. Each named selection maps to its own resource, while null and UNKNOWN
 * give an empty string.
 */
package com.zensavo.cookeat.addons.companion;

import android.content.Context;

import com.zensavo.cookeat.R;

public class CompanionMapper {

    private CompanionMapper() {
        // not called
    }

    /**
     * The context is used only for resource lookups, so it is not touched when selection is null
     * or UNKNOWN; for every other case it must be non-null.
     */
    public static String getProgramName(Context context, CompanionAppliance.Selection selection) {
        // Null is checked before the switch because switching on a null enum reference throws a
        // NullPointerException.
        if (null == selection) {
            return "";
        }

        switch (selection) {
            case MANUAL:
                return context.getString(R.string.companion_program_name_manual);
            case SAUCE:
                return context.getString(R.string.companion_program_name_sauce);
            case SOUP_P1:
                return context.getString(R.string.companion_program_name_soup_p1);
            case SOUP_P2:
                return context.getString(R.string.companion_program_name_soup_p2);
            case SLOW_COOK_P1:
                return context.getString(R.string.companion_program_name_slow_cook_p1);
            case SLOW_COOK_P2:
                return context.getString(R.string.companion_program_name_slow_cook_p2);
            case SLOW_COOK_P3:
                return context.getString(R.string.companion_program_name_slow_cook_p3);
            case MIJOTE_P1:
                return context.getString(R.string.companion_program_name_mijote_p1);
            case MIJOTE_P2:
                return context.getString(R.string.companion_program_name_mijote_p2);
            case MIJOTE_P3:
                return context.getString(R.string.companion_program_name_mijote_p3);
            case STEAM_P1:
                return context.getString(R.string.companion_program_name_steam_p1);
            case STEAM_P2:
                return context.getString(R.string.companion_program_name_steam_p2);
            case PASTRY_P1:
                return context.getString(R.string.companion_program_name_pastry_p1);
            case PASTRY_P2:
                return context.getString(R.string.companion_program_name_pastry_p2);
            case PASTRY_P3:
                return context.getString(R.string.companion_program_name_pastry_p3);
            case DESSERT:
                return context.getString(R.string.companion_program_name_dessert);
            case TIMER:
                return context.getString(R.string.companion_program_name_timer);
            // UNKNOWN returns the same empty string as a null selection, so callers see no program
            // name in either case.
            case UNKNOWN:
                return "";
            // Any Selection constant not listed above lands here and gets the fixed, untranslated
            // text "Unknown" instead of a resource string.
            default:
                return "Unknown";
        }
    }
}
