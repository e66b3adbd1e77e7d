/*
 * Holds the fixed string keys for OptiGrill cooking programs and manual heat levels, and an enum
 * for the two kinds of recipe step.
 */
package com.zensavo.cookeat.addons.optigrill.utils;

/**
 * Constants used by the OptiGrill addon.
 */
public class OptiGrillConstants {

    public static final String PROGRAM_P1 = "P1";
    public static final String PROGRAM_P2 = "P2";
    public static final String PROGRAM_P3 = "P3";
    public static final String PROGRAM_P4 = "P4";
    public static final String PROGRAM_P5 = "P5";
    public static final String PROGRAM_P6 = "P6";
    public static final String PROGRAM_FROZEN = "FROZEN";
    public static final String PROGRAM_CONNECTED = "CONNECTED";
    public static final String PROGRAM_MANUEL = "MANUEL";
    public static final String PROGRAM_CONNECTED_MANUEL = "CONNECTED_MANUEL";
    public static final String PROGRAM_NONE = "NONE";
    public static final String PROGRAM_UNKNOWN = "UNKNOWN";

    public static final String MANUAL_LEVEL_1 = "LEVEL_1";
    public static final String MANUAL_LEVEL_2 = "LEVEL_2";
    public static final String MANUAL_LEVEL_3 = "LEVEL_3";
    public static final String MANUAL_LEVEL_4 = "LEVEL_4";
    /**
     * Same text as PROGRAM_NONE (and MANUAL_UNKNOWN as PROGRAM_UNKNOWN), so an equals check on a
     * stored value cannot tell a program key from a manual-level key.
     */
    public static final String MANUAL_NONE = "NONE";
    public static final String MANUAL_UNKNOWN = "UNKNOWN";

    public enum StepType {
        COOKING,
        PREPARATION
    }
}
