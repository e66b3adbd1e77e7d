/*
 * Holds the grill's latest reported status as plain mutable fields, along with nested enums that
 * turn single raw bytes into named constants. Each enum's fromByteValue scans its constants in
 * declaration order and falls back to UNKNOWN when no byte matches. The setters store a value and
 * the getters return whatever was last stored, with no checks or cross-field logic; getTotalTime
 * is the only derived value. Per-phase baking times live in an OptiGrillStateBakingTimes map
 * rather than in separate fields, and each Progression constant names the BakingTimesType key that
 * selects one of those times.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans;

import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants;

public class OptiGrillState {

    /**
     * Each of the thirteen constants carries its byte and a cooking flag. Six are flagged as
     * cooking: PREHEATING, WAITING_FOOD, MARK_BAKING, CORE_BAKING, MANUAL_BAKING and
     * MANUAL_PREHEATING.
     */
    public enum FunctionalState {
        UNKNOWN((byte) -1),
        SLEEP((byte) 0),
        SETTINGS((byte) 1),
        PREHEATING((byte) 2, true),
        WAITING_FOOD((byte) 3, true),
        MARK_BAKING((byte) 4, true),
        CORE_BAKING((byte) 5, true),
        KEEPING_WARM((byte) 6),
        MANUAL_BAKING((byte) 7, true),
        CALIBRATION((byte) 8),
        DEFAULT((byte) 9),
        PAIRING((byte) 10),
        MANUAL_PREHEATING((byte) 11, true);

        public static final String TAG = FunctionalState.class.getSimpleName();

        private final byte byteValue;
        private boolean isCookingState;

        /**
         * The cooking flag is set only here, so isCookingState reports exactly what each constant
         * declares.
         */
        FunctionalState(final byte byteValue, boolean isCookingState) {
            this.byteValue = byteValue;
            this.isCookingState = isCookingState;
        }

        /**
         * Constants built with only a byte get false here, so SLEEP, KEEPING_WARM, PAIRING and the
         * other unflagged states report isCookingState() as false.
         */
        FunctionalState(final byte byteValue) {
            this(byteValue, false);
        }

        /**
         * The first constant whose byte equals the input wins. For example, (byte) 5 returns
         * CORE_BAKING, while (byte) 42 matches nothing and returns UNKNOWN. (byte) -1 also gives
         * UNKNOWN, but through a direct match rather than the fallback.
         */
        public static FunctionalState fromByteValue(final byte byteValue) {
            for (final FunctionalState type : FunctionalState.values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        /**
         * This is package-private, so raw byte comparisons stay inside this package and outside
         * callers only see constants.
         */
        byte getByteValue() {
            return byteValue;
        }

        public boolean isCookingState() {
            return isCookingState;
        }
    }

    public static final String ALARM_EVENT_TAG = "ALARM_EVENT_TAG";

    /**
     * This starts at UNKNOWN rather than null, so a read before any setter call still gets a
     * usable constant.
     */
    private FunctionalState mFunctionalState = FunctionalState.UNKNOWN;
    /**
     * This defaults to false and is changed only through its setter; nothing in this class reads
     * it besides the getter.
     */
    private boolean isFirstProgramByteReceivedSinceReconnect;
    private boolean mIsFrozenProgramSelected;
    /**
     * mProgram, mGrillState, mBakingStep, mProgression, mCalibration and mDefault have no initial
     * value, so their getters return null until the matching setter runs, unlike the functional
     * state and manual level.
     */
    private Program mProgram;
    private GrillState mGrillState;

    /**
     * Like the functional state, this starts at UNKNOWN so it is never null before the first set.
     */
    private ManualLevel mManualLevel = ManualLevel.UNKNOWN;
    /**
     * These numeric fields default to 0 and are stored exactly as given; this class does no range
     * checks or unit conversion.
     */
    private short mSleepTimeout;
    private short mPreHeatingEstimatedTime;
    private int mOrderTemperature;
    private short mPreHeatingRemainingTime;
    private short mManualPreHeatingRemainingTime;
    private boolean mHadAction;

    private short mAlarm;
    private short mCurrentBakingTime;
    private short mTimeUntilNext;
    private short mTimeUntilEnd;
    private boolean mIsOrderTemperatureReached;

    private byte mChargeLevel;

    private BakingStep mBakingStep;
    /**
     * This is created eagerly with every time preset to 0, so getBakingTime works before any
     * setBakingTime call.
     */
    private OptiGrillStateBakingTimes mBakingTimes = new OptiGrillStateBakingTimes();
    private Progression mProgression;

    private Calibration mCalibration;

    private Default mDefault;

    /**
     * Each programId string equals the constant's name. (byte) 0xFF is -1, so UNKNOWN matches the
     * byte -1 directly.
     */
    public enum Program {
        UNKNOWN("UNKNOWN", (byte) 0xFF),
        FROZEN("FROZEN", (byte) 0x10),
        NONE("NONE", (byte) 0),
        P1("P1", (byte) 1),
        P2("P2", (byte) 2),
        P3("P3", (byte) 3),
        P4("P4", (byte) 4),
        P5("P5", (byte) 5),
        P6("P6", (byte) 6),
        MANUEL("MANUEL", (byte) 7),
        CONNECTED("CONNECTED", (byte) 12),
        CONNECTED_MANUEL("CONNECTED_MANUEL", (byte) 13);

        public static final String TAG = Program.class.getSimpleName();

        private final String programId;
        private final byte byteValue;

        Program(final String programId, final byte byteValue) {
            this.programId = programId;
            this.byteValue = byteValue;
        }

        /**
         * The search only finds the bytes listed above. For example, (byte) 0x10 returns FROZEN,
         * and (byte) 8, which no constant declares, falls back to UNKNOWN.
         */
        public static Program fromByteValue(final byte byteValue) {
            for (final Program type : Program.values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        public String getProgramId() {
            return programId;
        }

        public byte getByteValue() {
            return byteValue;
        }
    }

    /**
     * UNKNOWN uses 0, so a received 0 and an unmatched byte such as 9 both come back as UNKNOWN
     * and cannot be told apart after decoding.
     */
    public enum GrillState {
        UNKNOWN((byte) 0),
        CLOSED_AND_EMPTY((byte) 1),
        CLOSED((byte) 2),
        OPENED((byte) 3),
        FULL_OPENED((byte) 4);

        private final byte byteValue;

        GrillState(final byte byteValue) {
            this.byteValue = byteValue;
        }

        public static GrillState fromByteValue(final byte byteValue) {
            for (final GrillState type : GrillState.values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }
    }

    /**
     * Here UNKNOWN is (byte) 0xFF, which is -1, and INIT takes 0. Any byte from 4 upward, other
     * than -1, therefore falls back to UNKNOWN.
     */
    public enum BakingStep {
        UNKNOWN((byte) 0xFF),
        INIT((byte) 0),
        WAITING((byte) 1),
        ANALYSE((byte) 2),
        CORE((byte) 3);

        private final byte byteValue;

        BakingStep(final byte byteValue) {
            this.byteValue = byteValue;
        }

        public static BakingStep fromByteValue(final byte byteValue) {
            for (final BakingStep type : BakingStep.values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }
    }

    /**
     * Each step carries the BakingTimesType key for its time, so getType() can be passed straight
     * to getBakingTime. UNKNOWN and INIT both map to NONE, and bytes 1 to 4 map in order to T0
     * through T3.
     */
    public enum Progression {
        UNKNOWN(CookingPreferencesConstants.BakingTimesType.NONE, (byte) 0xFF),
        INIT(CookingPreferencesConstants.BakingTimesType.NONE, (byte) 0),
        BLUE_TO_GREEN(CookingPreferencesConstants.BakingTimesType.T0, (byte) 1),
        GREEN_TO_YELLOW(CookingPreferencesConstants.BakingTimesType.T1, (byte) 2),
        YELLOW_TO_ORANGE(CookingPreferencesConstants.BakingTimesType.T2, (byte) 3),
        ORANGE_TO_RED(CookingPreferencesConstants.BakingTimesType.T3, (byte) 4);

        public static final String TAG = Progression.class.getSimpleName();

        private final CookingPreferencesConstants.BakingTimesType type;
        private final byte byteValue;

        Progression(final CookingPreferencesConstants.BakingTimesType type, final byte byteValue) {
            this.type = type;
            this.byteValue = byteValue;
        }

        /**
         * This uses the same first-match scan as the other enums. For example, (byte) 3 returns
         * YELLOW_TO_ORANGE, whose type is T2.
         */
        public static Progression fromByteValue(final byte byteValue) {
            for (final Progression type : values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }

        public CookingPreferencesConstants.BakingTimesType getType() {
            return type;
        }
    }

    /**
     * No constant uses 0, so a 0 byte decodes to UNKNOWN. DEFAULT matches only the byte -34.
     */
    public enum Calibration {
        UNKNOWN((byte) -1),
        PENDING_0MM((byte) 1),
        COMPLETED_0MM((byte) 2),
        PENDING_40MM((byte) 3),
        DONE((byte) 4),
        DEFAULT((byte) -34);

        private final byte byteValue;

        Calibration(final byte byteValue) {
            this.byteValue = byteValue;
        }

        public static Calibration fromByteValue(final byte byteValue) {
            for (final Calibration type : Calibration.values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }
    }

    /**
     * Only the bytes 10 to 13, 20, 21 and 32 decode to named constants; every other byte,
     * including 0, becomes UNKNOWN.
     */
    public enum Default {
        UNKNOWN((byte) -1),
        CTN_CC((byte) 10),
        CTN_CODEM((byte) 11),
        CTN_COCUIS((byte) 12),
        CTN_CO((byte) 13),
        POT_VDD((byte) 20),
        POT_VSS((byte) 21),
        PB_ETALONNAGE((byte) 32);

        private final byte byteValue;

        Default(final byte byteValue) {
            this.byteValue = byteValue;
        }

        public static Default fromByteValue(final byte byteValue) {
            for (final Default type : Default.values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }
    }

    /**
     * Each manualId equals its constant's name. UNKNOWN is (byte) 0xFF, so both -1 and unmatched
     * bytes such as 7 give UNKNOWN.
     */
    public enum ManualLevel {
        UNKNOWN("UNKNOWN", (byte) 0xFF),
        NONE("NONE", (byte) 0),
        LEVEL_1("LEVEL_1", (byte) 1),
        LEVEL_2("LEVEL_2", (byte) 2),
        LEVEL_3("LEVEL_3", (byte) 3),
        LEVEL_4("LEVEL_4", (byte) 4);

        private final String manualId;
        private final byte byteValue;

        ManualLevel(final String manualId, final byte byteValue) {
            this.manualId = manualId;
            this.byteValue = byteValue;
        }

        public static ManualLevel fromByteValue(final byte byteValue) {
            for (final ManualLevel type : ManualLevel.values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }

        public String getManualId() {
            return manualId;
        }
    }

    public FunctionalState getFunctionalState() {
        return mFunctionalState;
    }

    /**
     * This stores the argument as given, so passing null replaces the UNKNOWN default with null.
     */
    public void setFunctionalState(FunctionalState functionalState) {
        mFunctionalState = functionalState;
    }

    public boolean isFirstProgramByteReceivedSinceReconnect() {
        return isFirstProgramByteReceivedSinceReconnect;
    }

    public void setFirstProgramByteReceivedSinceReconnect(boolean firstProgramByteReceivedSinceReconnect) {
        isFirstProgramByteReceivedSinceReconnect = firstProgramByteReceivedSinceReconnect;
    }

    public boolean isFrozenProgramSelected() {
        return mIsFrozenProgramSelected;
    }

    public void setFrozenProgramSelected(boolean isFrozenProgramSelected) {
        mIsFrozenProgramSelected = isFrozenProgramSelected;
    }

    public Program getProgram() {
        return mProgram;
    }

    public void setProgram(Program program) {
        mProgram = program;
    }

    public GrillState getGrillState() {
        return mGrillState;
    }

    public void setGrillState(GrillState grillState) {
        mGrillState = grillState;
    }

    public short getPreHeatingEstimatedTime() {
        return mPreHeatingEstimatedTime;
    }

    public void setPreHeatingEstimatedTime(short preHeatingEstimatedTime) {
        mPreHeatingEstimatedTime = preHeatingEstimatedTime;
    }

    public ManualLevel getManualLevel() {
        return mManualLevel;
    }

    public void setManualLevel(ManualLevel manualLevel) {
        mManualLevel = manualLevel;
    }

    public short getSleepTimeout() {
        return mSleepTimeout;
    }

    public void setSleepTimeout(short sleepTimeout) {
        mSleepTimeout = sleepTimeout;
    }

    public int getOrderTemperature() {
        return mOrderTemperature;
    }

    public void setOrderTemperature(int orderTemperature) {
        mOrderTemperature = orderTemperature;
    }

    public short getPreHeatingRemainingTime() {
        return mPreHeatingRemainingTime;
    }

    public void setPreHeatingRemainingTime(short preHeatingRemainingTime) {
        mPreHeatingRemainingTime = preHeatingRemainingTime;
    }

    public short getManualPreHeatingRemainingTime() {
        return mManualPreHeatingRemainingTime;
    }

    public void setManualPreHeatingRemainingTime(short manualPreHeatingRemainingTime) {
        mManualPreHeatingRemainingTime = manualPreHeatingRemainingTime;
    }

    public boolean isHadAction() {
        return mHadAction;
    }

    public void setHadAction(boolean hadAction) {
        mHadAction = hadAction;
    }

    public BakingStep getBakingStep() {
        return mBakingStep;
    }

    public void setBakingStep(BakingStep bakingStep) {
        mBakingStep = bakingStep;
    }

    public byte getChargeLevel() {
        return mChargeLevel;
    }

    public void setChargeLevel(byte chargeLevel) {
        mChargeLevel = chargeLevel;
    }

    /**
     * This delegates to the map, so any BakingTimesType constant gets a value: 0 until it is set,
     * then the last stored value.
     */
    public short getBakingTime(final CookingPreferencesConstants.BakingTimesType type) {
        return mBakingTimes.getTime(type);
    }

    /**
     * A later call for the same type overwrites the earlier value; no per-type history is kept.
     */
    public void setBakingTime(final CookingPreferencesConstants.BakingTimesType type,
                              final short value) {
        mBakingTimes.setTime(type, value);
    }

    public Progression getProgression() {
        return mProgression;
    }

    public void setProgression(Progression progression) {
        mProgression = progression;
    }

    public short getTimeUntilNext() {
        return mTimeUntilNext;
    }

    public void setTimeUntilNext(short timeUntilNext) {
        mTimeUntilNext = timeUntilNext;
    }

    public short getTimeUntilEnd() {
        return mTimeUntilEnd;
    }

    public void setTimeUntilEnd(short timeUntilEnd) {
        mTimeUntilEnd = timeUntilEnd;
    }

    public boolean isOrderTemperatureReached() {
        return mIsOrderTemperatureReached;
    }

    public void setOrderTemperatureReached(boolean isOrderTemperatureReached) {
        mIsOrderTemperatureReached = isOrderTemperatureReached;
    }

    public Calibration getCalibration() {
        return mCalibration;
    }

    public void setCalibration(Calibration calibration) {
        mCalibration = calibration;
    }

    public Default getDefault() {
        return mDefault;
    }

    public void setDefault(Default aDefault) {
        mDefault = aDefault;
    }

    public short getAlarm() {
        return mAlarm;
    }

    public void setAlarm(short alarm) {
        mAlarm = alarm;
    }

    public short getCurrentBakingTime() {
        return mCurrentBakingTime;
    }

    public void setCurrentBakingTime(short currentBakingTime) {
        mCurrentBakingTime = currentBakingTime;
    }

    /**
     * This returns the T3 entry widened to float, the same time that ORANGE_TO_RED's type selects.
     * For example, if T3 holds 300, the result is 300.0f.
     */
    public float getTotalTime() {
        return getBakingTime(CookingPreferencesConstants.BakingTimesType.T3);
    }
}
