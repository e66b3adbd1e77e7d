/*
 * Integer codes for building and reading kitchen-scale BLE frames, grouped by byte position and,
 * for some positions, by message group. The same number often means different things in different
 * groups; for example, several BYTE_4 values are 0. A value is therefore only meaningful inside
 * its own region. KitchenScaleConnectionHolder takes its tara, unit, energy-saving, button and
 * target-weight values from here. KEY_IGNORE_TARGET_WEIGHT is the only value computed from other
 * constants.
 */
package com.zensavo.cookeat.kitchenscale.ble;

public class KitchenScaleFrameConstants {
    //region CONTENT ID
    public static final int CONTENT_ID_KS_MID_TYPE_KITCHEN_SCALE = 0x80;
    /**
     * The KS_MID ids 0x80 and 0x81 equal the MID_KS ids 0 and 1 plus 0x80, pairing
     * TYPE_KITCHEN_SCALE and STATE_KITCHEN_SCALE. The other content ids have no such pair.
     */
    public static final int CONTENT_ID_KS_MID_SEND_INFO_SW = 0x92;
    public static final int CONTENT_ID_KS_MID_STATE_KITCHEN_SCALE = 0x81;
    public static final int CONTENT_ID_MID_KS_ASK_MEM = 4;
    public static final int CONTENT_ID_KS_MID_SEND_MEM = 8;
    public static final int CONTENT_ID_MID_KS_TYPE_KITCHEN_SCALE = 0;
    public static final int CONTENT_ID_MID_KS_ASK_OP = 3;
    public static final int CONTENT_ID_MID_KS_STATE_KITCHEN_SCALE = 1;
    public static final int CONTENT_ID_MID_KS_WRITE_MEM = 5;
    public static final int CONTENT_ID_ENERGY_SAVING_MODE = 6;
    //endregion

    //region KITCHEN SCALE TYPE
    public static final int TYPE_STANDARD = 0;
    //endregion

    //region BYTE 4
    public static final int BYTE_4_MSB_MODEL = 0;
    /**
     * MSB_MODEL, INFO_GROUP_VERSIONS_SW and WEIGHT_TARA_NO_COMMAND all equal 0, so which one
     * applies depends on the frame being built or read.
     */
    public static final int BYTE_4_INFO_GROUP_VERSIONS_SW = 0;
    public static final int BYTE_4_INFO_GROUP_USE_TIME = 1;
    @SuppressWarnings("unused")
    public static final int BYTE_4_FUNCTIONAL_TEST_MODE = 4;
    /**
     * Together with the change-working-unit group, the command values 0x34 to 0x37 go to tara
     * reset, start measuring, stop measuring and tara plus start, so these BYTE_4 commands never
     * collide.
     */
    public static final int BYTE_4_TARA_PLUS_START_WEIGHT_MEASURING = 0x37;
    /**
     * The holder sends this for a unit change without tare and for power-off.
     */
    public static final int BYTE_4_WEIGHT_TARA_NO_COMMAND = 0;
    /**
     * Sent both by sendTaraOperation and by a unit change with needsTare true.
     */
    public static final int BYTE_4_WEIGHT_TARA_RESET = 0x34;
    //endregion

    //region BYTE 10
    public static final int BYTE_10_BUTTON_STANDALONE = 0;
    /**
     * Each unit's active-unit code here matches its BYTE_5 working-unit code; KG is 0x36, G 0x39
     * and CL 0x37 in both groups.
     */
    public static final int BYTE_10_ACTIVE_UNIT_KG = 0x36;
    public static final int BYTE_10_ACTIVE_UNIT_G = 0x39;
    public static final int BYTE_10_ACTIVE_UNIT_LB_OZ = 0x41;
    public static final int BYTE_10_ACTIVE_UNIT_FL_OZ = 0x42;
    public static final int BYTE_10_ACTIVE_UNIT_CL = 0x37;
    public static final int BYTE_10_ACTIVE_UNIT_ML = 0x40;
    /**
     * RETURN_ON (0x81) and RETURN_OFF (0x80) are the pair the holder chooses between with
     * isCancelEnabled. BUTTON_STANDALONE (0) is used for tare and power-off.
     */
    public static final int BYTE_10_BUTTON_RETURN_ON = 0x81;
    @SuppressWarnings("unused")
    public static final int BYTE_10_BUTTON_RETURN_VALID_ON = 0x83;
    @SuppressWarnings("unused")
    public static final int BYTE_10_BUTTON_VALID_ON = 2;
    @SuppressWarnings("unused")
    public static final int BYTE_10_BUTTON_VALID_OFF = 1;
    @SuppressWarnings("unused")
    public static final int BYTE_10_BUTTON_RETURN_VALID_OFF = 0x82;
    @SuppressWarnings("unused")
    public static final int BYTE_10_BUTTON_RETURN_OFF = 0x80;
    @SuppressWarnings("unused")
    public static final int BYTE_10_BUTTON_VALID_CYCLE_1 = 3;
    @SuppressWarnings("unused")
    public static final int BYTE_10_BUTTON_VALID_CYCLE_2 = 4;
    //endregion

    //region BYTE 11
    public static final int BYTE_11_REMOTE_DISPLAY_HMI_INACTIVE = 0x00;
    public static final int BYTE_11_REMOTE_DISPLAY_HMI_ACTIVE = 0x01;
    /**
     * Same value, 0x2F, as BYTE_9_HMI_CAPACITIVE_KEYBOARD_DISABLED in the energy-saving group.
     */
    @SuppressWarnings("unused")
    public static final int BYTE_11_REMOTE_DISPLAY_HMI_CAPACITIVE_KEY_DISABLE = 0x2F;
    //endregion

    //region BYTE 4 / GROUP ENERGY SAVING MODE
    @SuppressWarnings("unused")
    public static final int BYTE_4_ON_STATE_WEIGHING = 0;
    /**
     * The acknowledgement codes run consecutively from 10 to 14.
     */
    public static final int BYTE_4_ACK_ENERGY_MODE_ACCEPT_KS_DEMAND = 10;
    public static final int BYTE_4_ACK_ENERGY_MODE_REFUSED_KS_DEMAND = 11;
    public static final int BYTE_4_ACK_ENERGY_MODE_FORCE_ENTERING_MODE_1 = 12;
    public static final int BYTE_4_ACK_ENERGY_MODE_FORCE_ENTERING_MODE_2 = 13;
    public static final int BYTE_4_ACK_ENERGY_MODE_FORCE_ENTERING_MODE_3 = 14;
    //endregion

    //region BYTE 5 / GROUP ENERGY SAVING MODE
    public static final int BYTE_5_ENERGY_SAVING_MODE_NO_TIMEOUT = 0;
    /**
     * Timeout modes are 1 to 3, and 0 means no timeout.
     */
    @SuppressWarnings("unused")
    public static final int BYTE_5_ENERGY_SAVING_MODE_TIMEOUT_MODE_1 = 1;
    @SuppressWarnings("unused")
    public static final int BYTE_5_ENERGY_SAVING_MODE_TIMEOUT_MODE_2 = 2;
    @SuppressWarnings("unused")
    public static final int BYTE_5_ENERGY_SAVING_MODE_TIMEOUT_MODE_3 = 3;
    //endregion

    //region BYTE 6 / GROUP ENERGY SAVING MODE
    public static final int BYTE_6_CURRENT_OP_MODE_NO_SAVING = 0;
    /**
     * BYTE_6 modes 1 to 3 use the same numbers as the similarly named BYTE_8 energy-saving modes 1
     * to 3. At 0, however, BYTE_6 means no saving and BYTE_8 means ignore the command.
     */
    @SuppressWarnings("unused")
    public static final int BYTE_6_CURRENT_OP_MODE_LOW_SAMPLING_RATE = 1;
    @SuppressWarnings("unused")
    public static final int BYTE_6_CURRENT_OP_MODE_CONVERTER_OFF_SENSOR_OFF_NO_WEIGHT_MEAS = 2;
    @SuppressWarnings("unused")
    public static final int BYTE_6_CURRENT_OP_MODE_NO_CONVERTER_NO_BACKLIGHT = 3;
    //endregion

    //region BYTE 8 / GROUP ENERGY SAVING MODE
    public static final int BYTE_8_ENERGY_SAVING_MODE_IGNORE_COMMAND = 0;
    @SuppressWarnings("unused")
    public static final int BYTE_8_ENERGY_SAVING_MODE_LOW_SAMPLING_RATE = 1;
    @SuppressWarnings("unused")
    public static final int BYTE_8_ENERGY_SAVING_MODE_CONVERTER_OFF_SENSOR_OFF_NO_WEIGHT_MEAS = 2;
    @SuppressWarnings("unused")
    public static final int BYTE_8_ENERGY_SAVING_MODE_CONVERTER_OFF_NO_BACKLIGHT = 3;
    /**
     * Only sendPowerOffOperation sends this value.
     */
    public static final int BYTE_8_ENERGY_SAVING_MODE_KITCHEN_SCALE_OFF = 0x33;
    /**
     * sendUnitOperation sends this with every unit change.
     */
    public static final int BYTE_8_ENERGY_SAVING_MODE_FULL_POWER = 0x34;
    //endregion

    //region BYTE 9 / GROUP ENERGY SAVING MODE
    @SuppressWarnings("unused")
    public static final int BYTE_9_LCD_BACKLIGHT_LEVEL_MIN = 0;
    /**
     * Min 0 and max 255 span the full unsigned byte range.
     */
    @SuppressWarnings("unused")
    public static final int BYTE_9_LCD_BACKLIGHT_LEVEL_MAX = 255;
    @SuppressWarnings("unused")
    public static final int BYTE_9_HMI_NO_KEY_PRESSED = 0xAA;
    @SuppressWarnings("unused")
    public static final int BYTE_9_HMI_CAPACITIVE_KEYBOARD_DISABLED = 0x2F;
    @SuppressWarnings("unused")
    public static final int BYTE_9_HMI_KEY_PRESSED_TARA = 0x41;
    @SuppressWarnings("unused")
    public static final int BYTE_9_HMI_KEY_PRESSED_UNIT = 0x42;
    @SuppressWarnings("unused")
    public static final int BYTE_9_HMI_KEY_PRESSED_RETURN = 0x47;
    @SuppressWarnings("unused")
    public static final int BYTE_9_HMI_KEY_PRESSED_ON_OFF = 0x4F;
    @SuppressWarnings("unused")
    public static final int BYTE_9_HMI_KEY_PRESSED_VALID = 0x50;
    //endregion

    //region BYTE 11 / GROUP ENERGY SAVING MODE
    @SuppressWarnings("unused")
    public static final int BYTE_11_BATTERY_LEVEL_FULL = 100;
    @SuppressWarnings("unused")
    public static final int BYTE_11_BATTERY_LEVEL_MEDIUM = 50;
    @SuppressWarnings("unused")
    public static final int BYTE_11_BATTERY_LEVEL_LOW = 16;
    //endregion

    //region BYTE 7 / GROUP ENERGY SAVING MODE
    public static final int BYTE_7_V_STEP_MIN = 1;
    /**
     * Step bytes exclude 0, so valid values run from 1 to 255.
     */
    public static final int BYTE_7_V_STEP_MAX = 255;
    //endregion

    //region BYTE 6 / GROUP ENERGY SAVING MODE
    public static final int BYTE_6_A_STEP_MIN = 1;
    public static final int BYTE_6_A_STEP_MAX = 255;
    //endregion

    //region BYTE 4/5 / GROUP REPLY
    public static final int BYTE_4_R_ID_MSB_MIN = 1;
    /**
     * Both reply id bytes run from 1 to 255. Read as MSB << 8 plus LSB, the smallest id is (1 <<
     * 8) + 1 = 257 and the largest is 0xFFFF = 65535.
     */
    public static final int BYTE_4_R_ID_MSB_MAX = 255;
    public static final int BYTE_5_R_ID_LSB_MIN = 1;
    public static final int BYTE_5_R_ID_LSB_MAX = 255;
    //endregion

    //region BYTE 4 / GROUP ERROR
    @SuppressWarnings("unused")
    public static final int BYTE_4_ERROR = 3;
    //endregion

    //region BYTE 5 / GROUP ERROR
    public static final int BYTE_5_ERROR_SENSOR_DEFAULT = 0;
    /**
     * Error causes are numbered 0 to 4, with SENSOR_DEFAULT at 0.
     */
    @SuppressWarnings("unused")
    public static final int BYTE_5_ERROR_LOW_BATTERY = 1;
    @SuppressWarnings("unused")
    public static final int BYTE_5_ERROR_MEMORY = 2;
    @SuppressWarnings("unused")
    public static final int BYTE_5_ERROR_OVERLOAD_AFTER_TARA_COMMAND = 3;
    @SuppressWarnings("unused")
    public static final int BYTE_5_ERROR_MAX_WEIGHT_REACHED = 4;
    //endregion

    //region BYTE 5 / GROUP MODEL V2
    public static final int BYTE_5_LSB_TYPE = 1;
    //endregion

    //region BYTE 4 / GROUP CHANGE WORKING UNIT
    public static final int BYTE_4_WEIGHT_START_MEASURING = 0x35;
    public static final int BYTE_4_WEIGHT_STOP_MEASURING = 0x36;
    //endregion

    //region BYTE 5 / GROUP CHANGE WORKING UNIT
    public static final int BYTE_5_WORKING_UNIT_CHANGE_TO_KG = 0x36;
    public static final int BYTE_5_WORKING_UNIT_CHANGE_TO_G = 0x39;
    public static final int BYTE_5_WORKING_UNIT_CHANGE_TO_LB_OZ = 0x41;
    public static final int BYTE_5_WORKING_UNIT_CHANGE_TO_FL_OZ = 0x42;
    public static final int BYTE_5_WORKING_UNIT_CHANGE_TO_CL = 0x37;
    public static final int BYTE_5_WORKING_UNIT_CHANGE_TO_ML = 0x40;
    /**
     * DL has a working-unit code but no matching BYTE_10 active-unit code.
     */
    public static final int BYTE_5_WORKING_UNIT_CHANGE_TO_DL = 0x38;
    /**
     * 0 keeps the current unit. The holder sends it for tare and power-off.
     */
    public static final int BYTE_5_WORKING_UNIT_NO_CHANGE = 0;
    //endregion

    //region BYTE 6/7 / GROUP TARGET WEIGHT
    /**
     * Even if we don't use this once (to stay compatible)
     * we need this value to fill the BLE frame
     */
    public static final int BYTE_6_WEIGHT_WORKING_UNIT_MSB_NO_TARGET = 0xFF;
    public static final int BYTE_7_WEIGHT_WORKING_UNIT_LSB_NO_TARGET = 0xFF;
    /**
     * 0xFF << 8 is 0xFF00, and adding 0xFF gives 0xFFFF (65535). The holder passes this as the
     * third argument in all three of its sendOperation calls.
     */
    public static final int KEY_IGNORE_TARGET_WEIGHT = (BYTE_6_WEIGHT_WORKING_UNIT_MSB_NO_TARGET << 8) +
            BYTE_6_WEIGHT_WORKING_UNIT_MSB_NO_TARGET;
    //endregion
}
