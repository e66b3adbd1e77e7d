/*
 * Builds the Section models for the cooking wheel's two layouts, three editing sections or four
 * on-air sections, and maps a percentage of the 0 to 100 wheel to a color. initSections calls
 * createSection once per index, and the two other init methods then disable the first section or
 * every section. The two getColorWithPercent methods find the section that holds a percentage.
 * They pass that section's two colors and the offset into it, through returnAnchorColor, to
 * CookingWheelSectionsView.getColorFromGradient.
 */
package com.zensavo.modrecipes.ui.widget.cookingwheel.optigrill;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelSectionsView;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.ArrayList;
import java.util.List;

public final class OptiGrillCookingSections {

    /**
     * createSection uses the editing palette only when the count equals NB_SECTIONS_EDITING; any
     * other count reads the on-air palette, which holds color pairs for four sections.
     */
    public static final int NB_SECTIONS_EDITING = 3;
    public static final int NB_SECTIONS_ON_AIR = 4;
    public static final float RANGE_MAX = 100f;

    /**
     * Last section index of the editing layout; it is both the loop bound and the clamp in
     * getColorWithPercentPickPref.
     */
    private static final int MIDDLE = 2;
    /** Factor applied as the number of colors on Air mode is double the number of sections **/
    private static final int COLOR_INDEX_FACTOR_ON_AIR = 2;
    private static final int SECTION_DIVISION_COLOR = android.R.color.white;
    /**
     * Zero makes SectionDrawing build a two-stop gradient with no intermediate color.
     */
    private static final int SECTION_INTERMEDIATE_COLOR = 0;
    private static final int SECTION_DISABLED_COLOR = R.color.cooking_wheel_section_disabled;

    private static final int[] SECTIONS_COLOR_ON_AIR = {
            R.color.cooking_wheel_section_1_start, R.color.cooking_wheel_section_1_end,
            R.color.cooking_wheel_section_2_start, R.color.cooking_wheel_section_2_end,
            R.color.cooking_wheel_section_3_start, R.color.cooking_wheel_section_3_end,
            R.color.cooking_wheel_section_4_start, R.color.cooking_wheel_section_4_end
    };

    /**
     * Four entries for three sections: section n runs from entry n to entry n+1, so neighbouring
     * sections share a boundary color.
     */
    private static final int[] SECTIONS_COLOR_EDITING = {
            R.color.cooking_wheel_manual_section_1,
            R.color.cooking_wheel_manual_section_2,
            R.color.cooking_wheel_manual_section_3,
            R.color.cooking_wheel_manual_section_4
    };

    private OptiGrillCookingSections() {
    }

    private static Section createSection(int nbSection, Context context, int numberOfSections) {
        int[] sectionColor;
        int startColor;
        int endColor;
        if (numberOfSections == NB_SECTIONS_EDITING) {
            sectionColor = SECTIONS_COLOR_EDITING;
            startColor = sectionColor[nbSection];
            endColor = sectionColor[nbSection + 1];
        } else {
            sectionColor = SECTIONS_COLOR_ON_AIR;
            // Each on-air section owns its own pair, so section 2 reads entries 4 and 5.
            startColor = sectionColor[nbSection * COLOR_INDEX_FACTOR_ON_AIR];
            endColor = sectionColor[nbSection * COLOR_INDEX_FACTOR_ON_AIR + 1];
        }

        return new Section(nbSection,
                RANGE_MAX / numberOfSections,
                true,
                ContextCompat.getColor(context, startColor),
                SECTION_INTERMEDIATE_COLOR,
                ContextCompat.getColor(context, endColor),
                ContextCompat.getColor(context, SECTION_DISABLED_COLOR),
                ContextCompat.getColor(context, SECTION_DIVISION_COLOR),
                nbSection == 0,
                nbSection == numberOfSections - 1,
                "");
    }

    public static List<Section> initSections(Context context, int numberOfSections) {
        final List<Section> sections = new ArrayList<>();

        for (int nbSection = 0; nbSection < numberOfSections; nbSection++) {
            sections.add(createSection(nbSection, context, numberOfSections));
        }
        return sections;
    }

    public static List<Section> initDisabledSections(Context context, int numberOfSections) {
        final List<Section> sections = OptiGrillCookingSections.initSections(context, numberOfSections);
        // Only the first section is disabled; the others keep the enabled state set by
        // createSection.
        sections.get(0).setEnabled(false);
        return sections;
    }

    public static List<Section> initOnAirSections(Context context) {
        final List<Section> sections = OptiGrillCookingSections.initSections(context, NB_SECTIONS_ON_AIR);
        for (int indexSection = 0; indexSection < NB_SECTIONS_ON_AIR; indexSection++) {
            sections.get(indexSection).setEnabled(false);
        }
        return sections;
    }

    public static int getColorWithPercentPickPref(Context context, float percentSection) {
        float sectionSize = RANGE_MAX / NB_SECTIONS_EDITING;
        float percentNumber = 0;
        int currentColor;
        // Finds the section that holds the percentage, clamped to the last one. For 50, the first
        // boundary of 33.33 is passed and the loop stops at index 1 with percentNumber at 66.67.
        for (currentColor = 0; currentColor <= MIDDLE; currentColor++) {
            percentNumber += sectionSize;
            if (percentSection <= percentNumber || currentColor == MIDDLE) {
                break;
            }
        }
        return returnAnchorColor(sectionSize, context, currentColor, percentNumber, percentSection,
                1, SECTIONS_COLOR_EDITING);
    }

    public static int getColorWithPercentOnAir(Context context, float percentSection) {
        float sectionSize = RANGE_MAX / NB_SECTIONS_ON_AIR;
        float percentNumber = 0;
        int currentColor;
        // The loop breaks at the last valid index at the latest, so an index of NB_SECTIONS_ON_AIR
        // cannot reach returnAnchorColor.
        for (currentColor = 0; currentColor <= NB_SECTIONS_ON_AIR - 1; currentColor++) {
            percentNumber += sectionSize;
            if (percentSection <= percentNumber || currentColor == NB_SECTIONS_ON_AIR - 1) {
                break;
            }
        }
        return returnAnchorColor(sectionSize, context, currentColor, percentNumber, percentSection,
                2, SECTIONS_COLOR_ON_AIR);
    }

    /**
     * percentNumber is the end of the chosen section, so sectionSize - (percentNumber -
     * percentSection) is the offset from that section's start. On air at 60 percent, section 2
     * ends at 75, the offset is 10, and the colors come from indices 4 and 5. Percentages above
     * 100 or below 0 give offsets outside the section.
     */
    private static int returnAnchorColor(float sectionSize, Context context, int currentColor, float percentNumber, float percentSection, int factor, int[] arrayColor) {
        final int[] colorsGradient = {
                context.getResources().getColor(arrayColor[currentColor * factor]),
                context.getResources().getColor(arrayColor[currentColor * factor + 1])};
        // The two anchors sit at the section start and at half the section width.
        final double[] positionGradient = {0.0, sectionSize / 2f};

        return CookingWheelSectionsView.getColorFromGradient(colorsGradient,
                positionGradient, sectionSize - (percentNumber - percentSection));
    }
}
