/*
 * Maps each of the four manual grill program keys to a target temperature, a temperature level and
 * an icon resource, and maps every other key to UNKNOWN. fromProgramKey scans all constants in
 * order, and isManualProgram is built on that lookup. The request helper reads the temperature
 * byte and level when it builds a manual cooking command.
 */
package com.zensavo.cookeat.addons.optigrill.ble.requests;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.TemperatureLevel;

public enum DCPManualProgram {
    /**
     * UNKNOWN has a null id, so lookups never match it and it serves only as the fallback.
     */
    UNKNOWN(null, -1, null, -1),
    DCP_MANUAL_PROGRAM_URI_GREEN("PROGRAM_200069", 90, TemperatureLevel.GREEN, R.drawable.ic_prog_manuel_green),
    DCP_MANUAL_PROGRAM_URI_YELLOW("PROGRAM_200070", 160, TemperatureLevel.YELLOW, R.drawable.ic_prog_manuel_yellow),
    DCP_MANUAL_PROGRAM_URI_ORANGE("PROGRAM_200071", 200, TemperatureLevel.ORANGE, R.drawable.ic_prog_manuel_orange),
    DCP_MANUAL_PROGRAM_URI_RED("PROGRAM_200072", 240, TemperatureLevel.RED, R.drawable.ic_prog_manuel_red);

    private String mProgramId;
    private int mConsigneTemperature;
    private TemperatureLevel mTemperatureLevel;
    private int mProgramIconResId;

    DCPManualProgram(String id, int temp, TemperatureLevel level, int icon) {
        this.mProgramId = id;
        this.mConsigneTemperature = temp;
        this.mTemperatureLevel = level;
        this.mProgramIconResId = icon;
    }

    public static DCPManualProgram fromProgramKey(String programKey) {
        DCPManualProgram[] values = DCPManualProgram.values();
        for (DCPManualProgram value : values) {
            String id = value.getProgramId();
            // The null check skips UNKNOWN. A null programKey matches nothing and yields UNKNOWN.
            if (id != null && id.equals(programKey)) {
                return value;
            }
        }

        return UNKNOWN;
    }

    /**
     * Indicate whether or not the given program is a manual program
     *
     * @param programKey the program key
     * @return {@code true} if the program is a manual program otherwise, {@code false}
     */
    public static boolean isManualProgram(String programKey) {
        return (fromProgramKey(programKey) != UNKNOWN);
    }

    public String getProgramId() {
        return mProgramId;
    }

    public byte getConsigneTemperature() {
        // Keeps the low 8 bits, so 240 becomes the Java byte -16, with bit pattern 0xF0.
        return (byte) (mConsigneTemperature & 0xFF);
    }

    public TemperatureLevel getTemperatureLevel() {
        return mTemperatureLevel;
    }

    public int getProgramIconResId() {
        return mProgramIconResId;
    }
}
