/*
 * Describes a Companion appliance as an AddonAppliance. It adds a timer value, a manual-mode flag,
 * a readiness flag and a callback for up to five alarms. Its nested enums translate the device's
 * two- or four-character hex codes, and the program ids parsed from recipe steps, into typed
 * values. Each lookup scans values() in declaration order and returns the first match, or UNKNOWN
 * when nothing matches. Where codes are duplicated, declaration order decides the result.
 */
package com.zensavo.cookeat.addons.companion

import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance

interface CompanionAppliance: AddonAppliance {

    // region Enums
    enum class CompanionType(val hexValue: String) {
        /**
         * Lookup compares exact strings, so "0001" gives ICOMPANION, while "0002" or a lowercase
         * variant gives UNKNOWN.
         */
        ICOMPANION("0001"),
        XL("0003"),
        UNKNOWN("");

        companion object {
            @JvmStatic
            fun fromHexValue(identifier: String): CompanionType {
                CompanionType.values().forEach {
                    if (it.hexValue == identifier) {
                        return it
                    }
                }

                return UNKNOWN
            }
        }
    }

    /**
     * Each state carries both its hex code and its integer equivalent, so either form of a frame
     * field can be decoded.
     */
    enum class CompanionState(val hexValue: String, val intValue: Int) {
        UNKNOWN("", -1),
        SETTING("00", 0),
        MANUAL("01", 1),
        PROGRAM("02", 2),
        PROGCONNECT("03", 3),
        KEEP_WARM("04", 4),
        STANDBY("05", 5),
        FAILURE("06", 6),
        TEST_PROD_MAY("07", 7),
        TEST_AFF_MAY("08", 8),
        DEMO("09", 9),
        /**
         * Matching is case-sensitive: "0A" gives TEST_QUALITY but "0a" falls through to UNKNOWN.
         */
        TEST_QUALITY("0A", 10),
        SCANNING("0B", 11);

        companion object {
            @JvmStatic
            fun fromHexValue(identifier: String): CompanionState {
                CompanionState.values().forEach {
                    if (it.hexValue == identifier) {
                        return it
                    }
                }

                return UNKNOWN
            }

            @JvmStatic
            fun fromIntValue(identifier: Int): CompanionState {
                CompanionState.values().forEach {
                    if (it.intValue == identifier) {
                        return it
                    }
                }

                return UNKNOWN
            }
        }
    }

    /**
     * "FF" marks a slot as inactive, while codes "00" to "09" are active operations; anything else
     * decodes to UNKNOWN, which reports isActive as false.
     */
    enum class CompanionAlarmState(val hexValue: String, val isActive: Boolean) {
        UNKNOWN("", false),
        INACTIVE("FF", false),
        OPERATION0("00", true),
        OPERATION1("01", true),
        OPERATION2("02", true),
        OPERATION3("03", true),
        OPERATION4("04", true),
        OPERATION5("05", true),
        OPERATION6("06", true),
        OPERATION7("07", true),
        OPERATION8("08", true),
        OPERATION9("09", true);

        companion object {
            @JvmStatic
            fun fromHexValue(hexValue: String): CompanionAlarmState {
                CompanionAlarmState.values().forEach {
                    if (it.hexValue == hexValue)
                        return it
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Besides the hex code, each speed has a stepValue that matches the text parsed from recipe
     * steps, e.g. "V10" gives V10 while its hex code is "0A".
     */
    enum class CompanionMotorSpeed(val hexValue: String, val stepValue: String, readableName: String?): Comparable<CompanionMotorSpeed> {
        OFF("00", "OFF", "0"),
        /**
         * OFF and UNKNOWN share "00"; OFF is declared first, so fromHexValue("00") returns OFF.
         * Enum comparison follows declaration order, which places UNKNOWN between OFF and V1.
         */
        UNKNOWN("00", "", "-"),
        V1("01", "V1", "1"),
        V2("02", "V2", "2"),
        V3("03", "V3", "3"),
        V4("04", "V4", "4"),
        V5("05", "V5", "5"),
        V6("06", "V6", "6"),
        V7("07", "V7", "7"),
        V8("08", "V8", "8"),
        V9("09", "V9", "9"),
        V10("0A", "V10", "10"),
        V11("0B", "V11", "11"),
        V12("0C", "V12", "12"),
        V13("0D", "V13", "13"),
        TURBO("0E", "TURBO", "TURBO"),
        PULSE("0F", "PULSE", "PULSE");

        /**
         * The getter falls back to the enum constant's name if a null readable name was passed.
         */
        val readableName: String? = readableName
            get() = field ?: this.name

        companion object {
            @JvmStatic
            fun fromHexValue(hexValue: String): CompanionMotorSpeed {
                CompanionMotorSpeed.values().forEach {
                    if (it.hexValue == hexValue) {
                        return it
                    }
                }

                return UNKNOWN
            }

            @JvmStatic
            fun fromParsedStepValue(stepContent: String): CompanionMotorSpeed {
                CompanionMotorSpeed.values().forEach {
                    if (it.stepValue == stepContent) {
                        return it
                    }
                }

                return UNKNOWN
            }
        }
    }

    enum class CompanionProgType {
        MANUAL,
        AUTO,
        CONNECTED_MANUAL,
        CONNECTED_AUTO,
        UNKNOWN
    }

    /**
     * Each selection holds its hex code plus four program ids: non-connected, non-connected XL,
     * connected and connected XL. "NONE" marks a mode that has no program in that variant.
     */
    enum class Selection(val hexValue: String,
                         val progIdNonConnect: String,
                         val progIdNonConnectXL: String,
                         val progIdConnect: String,
                         val progIdConnectXL: String) {

        /**
         * MANUAL, UNKNOWN and TIMER all use "00", so fromHexValue("00") always yields MANUAL.
         */
        MANUAL("00", "PROGRAM_000013", "PROGRAM_200033", "PROGRAM_000031", "PROGRAM_200018"),
        UNKNOWN("00", "", "", "", ""),
        SAUCE("01", "PROGRAM_000001", "PROGRAM_200021", "PROGRAM_000034", "PROGRAM_200006"),
        SOUP_P1("02", "PROGRAM_000002", "PROGRAM_200022", "PROGRAM_000021", "PROGRAM_200007"),
        SOUP_P2("03", "PROGRAM_000003", "PROGRAM_200023", "PROGRAM_000022", "PROGRAM_200008"),
        /**
         * The MIJOTE entries exist only for connected programs and the SLOW_COOK entries only for
         * non-connected ones. They share codes "04" to "06", and because MIJOTE is declared first,
         * fromHexValue("04") returns MIJOTE_P1.
         */
        MIJOTE_P1("04", "NONE", "NONE", "PROGRAM_000023", "PROGRAM_200009"),
        MIJOTE_P2("05","NONE", "NONE", "PROGRAM_000024", "PROGRAM_200010"),
        MIJOTE_P3("06","NONE", "NONE", "PROGRAM_000025", "PROGRAM_200011"),
        SLOW_COOK_P1("04", "PROGRAM_000004", "PROGRAM_200024", "NONE", "NONE"),
        SLOW_COOK_P2("05","PROGRAM_000005", "PROGRAM_200025", "NONE", "NONE"),
        SLOW_COOK_P3("06","PROGRAM_000006", "PROGRAM_200026", "NONE", "NONE"),
        STEAM_P1("07", "PROGRAM_000007", "PROGRAM_200027", "PROGRAM_000026", "PROGRAM_200012"),
        STEAM_P2("08", "PROGRAM_000008", "PROGRAM_200028", "PROGRAM_000027", "PROGRAM_200013"),
        PASTRY_P1("09", "PROGRAM_000009", "PROGRAM_200029", "PROGRAM_000028", "PROGRAM_200014"),
        PASTRY_P2("0A", "PROGRAM_000010", "PROGRAM_200030", "PROGRAM_000029", "PROGRAM_200015"),
        PASTRY_P3("0B", "PROGRAM_000011", "PROGRAM_200031", "PROGRAM_000030", "PROGRAM_200016"),
        DESSERT("0C", "PROGRAM_000012", "PROGRAM_200032", "PROGRAM_000035", "PROGRAM_200017"),
        TIMER("00", "PROGRAM_000015", "PROGRAM_200035", "PROGRAM_000033", "PROGRAM_200020");

        companion object {
            @JvmStatic
            fun fromHexValue(hexValue: String): Selection {
                Selection.values().forEach {
                    if (it.hexValue == hexValue) {
                        return it
                    }
                }

                return UNKNOWN
            }

            @JvmStatic
            fun fromParsedStepIdDb(idDb: String): Selection {
                Selection.values().forEach {
                    if (it.progIdConnectXL == idDb
                            || it.progIdConnect == idDb
                            || it.progIdNonConnect == idDb
                            || it.progIdNonConnectXL == idDb) {
                        return it
                    }
                }

                return UNKNOWN
            }
        }
    }
    //endregion

    /**
     * Get the timer displayed information
     */
    fun getTimeDisplayed(): Int

    /**
     * Get the appliance's manual mode current status
     *
     * @return <p>true</p> if the appliance is in manual mode, <p>false</p> otherwise
     */
    fun isInManualMode(): Boolean

    /**
     * Get the appliance status to know it's readiness
     *
     * @return <p>true</p> if the appliance is ready, <p>false</p> otherwise
     */
    val isReady: Boolean

    /**
     * Handle up to 5 alarms from companion
     *
     * @param alarm1State Alarm 1 current state
     * @param timeAlarm1 Alarm 1 time
     * @param alarm2State Alarm 2 current state
     * @param timeAlarm2 Alarm 2 time
     * @param alarm3State Alarm 3 current state
     * @param timeAlarm3 Alarm 3 time
     * @param alarm4State Alarm 4 current state
     * @param timeAlarm4 Alarm 4 time
     * @param alarm5State Alarm 5 current state
     * @param timeAlarm5 Alarm 5 time
     */
    fun onActionForAlarms(alarm1State: CompanionAlarmState, timeAlarm1: Int,
                          alarm2State: CompanionAlarmState, timeAlarm2: Int,
                          alarm3State: CompanionAlarmState, timeAlarm3: Int,
                          alarm4State: CompanionAlarmState, timeAlarm4: Int,
                          alarm5State: CompanionAlarmState, timeAlarm5: Int)
}
