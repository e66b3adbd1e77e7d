package com.zensavo.cookeat.kitchenscale.ble.mapper;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.cookeat.kitchenscale.data.IngredientUnit;

/**
 * Unit code mapper.
 */
public class UnitCodeMapper {

    /**
     * Method to transform an IngredientUnit into a KitchenScaleUnit comprehensible by the scales.
     *
     * @param ingredientUnit the unit to transform
     * @return kitchenScaleUnit comprehensible by the scales.
     */
    public static int transformIngredientUnitToKitchenScaleUnit(IngredientUnit ingredientUnit) {
        // 0 is returned for any key not listed, so callers cannot tell an unknown unit from a real
        // scale code of 0.
        int kitchenScaleUnit = 0;

        // Several ingredient keys share one scale code, so this mapping is many-to-one and cannot
        // be inverted exactly; a null unit or null key throws here.
        switch (ingredientUnit.getKey()) {
            case "UNIT_56":
                kitchenScaleUnit = 0x39;
                break;
            case "UNIT_27":
                kitchenScaleUnit = 0x39;
                break;
            case "UNIT_54":
                kitchenScaleUnit = 0x39;
                break;
            case "UNIT_34":
                kitchenScaleUnit = 0x41;
                break;
            case "UNIT_95":
                kitchenScaleUnit = 0x41;
                break;
            case "UNIT_32":
                kitchenScaleUnit = 0x38;
                break;
            case "UNIT_22":
                kitchenScaleUnit = 0x38;
                break;
            case "UNIT_14":
                kitchenScaleUnit = 0x37;
                break;
            case "UNIT_35":
                kitchenScaleUnit = 0x40;
                break;
            case "UNIT_39":
                kitchenScaleUnit = 0x42;
                break;
            default:
                break;
        }

        return kitchenScaleUnit;
    }


    /**
     * Method to transform a KitchenScale unit into an IngredientUnit.
     *
     * @param kitchenScaleUnit the unit returned by the scale
     * @return ingredient unit key
     */
    public static String transformKitchenScaleUnitToIngredientUnit(KitchenScale.KsActiveUnit kitchenScaleUnit) {
        // An empty string means the scale unit has no ingredient key; a null argument throws in
        // the switch.
        String ingredientUnit = "";

        switch (kitchenScaleUnit) {
            // G and KG both map to UNIT_27, so a round trip through the other method loses which
            // of the two the scale showed.
            case G:
                ingredientUnit = "UNIT_27";
                break;
            case KG:
                ingredientUnit = "UNIT_27";
                break;
            case LB_OZ:
                ingredientUnit = "UNIT_34";
                break;
            case FL_OZ:
                ingredientUnit = "UNIT_39";
                break;
            case CL:
                ingredientUnit = "UNIT_14";
                break;
            case ML:
                ingredientUnit = "UNIT_35";
                break;
            default:
                break;
        }

        return ingredientUnit;
    }

}
