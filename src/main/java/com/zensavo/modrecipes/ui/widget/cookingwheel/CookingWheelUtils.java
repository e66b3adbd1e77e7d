package com.zensavo.modrecipes.ui.widget.cookingwheel;

public class CookingWheelUtils {

    private CookingWheelUtils() {
    }

    /**
     * Given a global percentage value, calculate the corresponding one between 0 and 100 for a specific section
     *
     * @param nbSections Number of sections in the GSCW
     * @param value      Global value [0...100]
     * @return Value for a specific section [0...100]
     */
    public static int getSectionPercentFromGlobalPercent(int nbSections, float value) {
        // With 4 sections, each section covers 25 global percent.
        double sectionMaxValue = 100.0 / nbSections;
        // Truncating gives the section that holds the value; for example, 60 / 25 gives index 2.
        double currentSectionIndex = (int) (value / sectionMaxValue);

        double currentSectionValue = currentSectionIndex * sectionMaxValue;

        // Gives the offset inside that section; for example, 60 - 50 = 10.
        double percentInsideSection = value - currentSectionValue;
        // Scales the offset back to 0..100 inside the section; for example, 4 * 10 = 40. A value
        // of exactly 100 maps to 0 at the start of a past-the-end section.
        return Math.round((nbSections * (float) percentInsideSection));
    }
}
