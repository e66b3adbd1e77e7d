/*
 * Collects a grill's cooking parameters and serializes them into the three frames that carry them
 * to the grill. These are ten short coefficients, three temperatures, two frozen values, three
 * regulation temperatures, a cooking time, two flags and a mode. The constructor zero-fills every
 * map entry, then, given recipe parameters, looks each value up by name: enum constant names for
 * coefficients, temperatures and frozen values, and fixed keys such as REGUL_A or CRTL_TIME for
 * the rest. getFrame writes the fields in a fixed order through one reused ByteBuffer, and getTime
 * combines the coefficients into a weighted sum.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans;

import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper;
import com.zensavo.cookeat.addons.optigrill.ble.utils.OptiGrillFrameHelper;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class OptiGrillParams {

    /**
     * Each EnumMap gets an entry for every constant in the constructor, and the setters take
     * primitives, so the private getters never unbox a null.
     */
    private final Map<Coeff, Short> mCoeffs = new EnumMap<>(Coeff.class);
    private final Map<TemperatureType, Byte> mTemperatures;
    private final Map<Frozen, Byte> mFrozens;
    private byte mPreHeatingTemperature;
    private byte mCoreTemperature;
    private byte mFrozenTemperature;
    private short mCookingTime;
    private boolean mIsFrozenSelected;
    private boolean mIsTimeAnalysed;
    private Mode mMode;

    /**
     * With no parameter list every value stays zero or false, and the mode stays UNKNOWN.
     */
    public OptiGrillParams() {
        this(null);
    }

    public OptiGrillParams(List<RecipesParameter> parameters) {

        for (Coeff coeff : Coeff.values()) {
            mCoeffs.put(coeff, (short) 0);
        }

        mTemperatures = new EnumMap<>(TemperatureType.class);
        for (TemperatureType temperatureType : TemperatureType.values()) {
            mTemperatures.put(temperatureType, (byte) 0x00);
        }
        mFrozens = new EnumMap<>(Frozen.class);
        for (Frozen frozen : Frozen.values()) {
            mFrozens.put(frozen, (byte) 0x00);
        }
        mMode = Mode.UNKNOWN;

        if (parameters != null) {
            // Lookup uses each constant's name(), so renaming a Coeff, TemperatureType or Frozen
            // constant changes which parameter it reads.
            for (Coeff coeff : Coeff.values()) {
                setCoeff(coeff, RecipesUtils.parseShortOrZero(
                        RecipesUtils.findParameterValue(parameters, coeff.name())));
            }

            for (TemperatureType temperatureType : TemperatureType.values()) {
                setTemperature(temperatureType, getByteFromParameters(parameters, temperatureType.name()));
            }

            for (Frozen frozen : Frozen.values()) {
                setFrozen(frozen, getByteFromParameters(parameters, frozen.name()));
            }

            mPreHeatingTemperature = getByteFromParameters(parameters, "REGUL_A");
            mCoreTemperature = getByteFromParameters(parameters, "REGUL_B");
            mFrozenTemperature = getByteFromParameters(parameters, "REGUL_C");

            mCookingTime = RecipesUtils.parseShortOrZero(RecipesUtils.findParameterValue(parameters, "CRTL_TIME"));
            // Any nonzero byte counts as selected; the CHARGE flag below follows the same rule.
            mIsFrozenSelected = getByteFromParameters(parameters, "FROZEN") != 0;
            mIsTimeAnalysed = getByteFromParameters(parameters, "CHARGE") != 0;
            // A FCT_TYPE byte that matches no mode yields Mode.UNKNOWN.
            mMode = Mode.fromByteValue(getByteFromParameters(parameters, "FCT_TYPE"));
        }
    }

    private static byte getByteFromParameters(List<RecipesParameter> parameters, String param) {
        return ByteUtils.intToUnsignedByte(RecipesUtils.parseIntOrZero(
                RecipesUtils.findParameterValue(parameters, param)));
    }

    public void setCoeff(Coeff coeff, short coeffValue) {
        mCoeffs.put(coeff, coeffValue);
    }

    private short getCoeff(Coeff coeff) {
        return mCoeffs.get(coeff);
    }

    public void setTemperature(TemperatureType type, byte value) {
        mTemperatures.put(type, value);
    }

    private byte getTemperature(TemperatureType type) {
        return mTemperatures.get(type);
    }

    public void setFrozen(Frozen type, byte value) {
        mFrozens.put(type, value);
    }

    private byte getFrozen(Frozen type) {
        return mFrozens.get(type);
    }

    public byte getPreHeatingTemperature() {
        return mPreHeatingTemperature;
    }

    public void setPreHeatingTemperature(byte preHeatingTemperature) {
        mPreHeatingTemperature = preHeatingTemperature;
    }

    public byte getCoreTemperature() {
        return mCoreTemperature;
    }

    public void setCoreTemperature(byte coreTemperature) {
        mCoreTemperature = coreTemperature;
    }

    public byte getFrozenTemperature() {
        return mFrozenTemperature;
    }

    public void setFrozenTemperature(byte frozenTemperature) {
        mFrozenTemperature = frozenTemperature;
    }

    public short getCookingTime() {
        return mCookingTime;
    }

    public void setCookingTime(short cookingTime) {
        mCookingTime = cookingTime;
    }

    public boolean isFrozenSelected() {
        return mIsFrozenSelected;
    }

    public void setFrozenSelected(boolean frozenSelected) {
        mIsFrozenSelected = frozenSelected;
    }

    public boolean isTimeAnalysed() {
        return mIsTimeAnalysed;
    }

    public void setTimeAnalysed(boolean timeAnalysed) {
        mIsTimeAnalysed = timeAnalysed;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Builds three frames that share the id of the SEND_PARAM_CONNECT command, each payload
     * opening with its SettingsFrame marker. ByteBuffer writes shorts big-endian, high byte first.
     * The first two payloads fill the 15-byte buffer exactly, and the third uses six bytes.
     */
    public List<OptiGrillFrame> getFrame() {

        final byte id = OptiGrillBleRequestHelper.CommandPrefix.SEND_PARAM_CONNECT.getFrame().getId();

        final List<OptiGrillFrame> frames = new ArrayList<>();

        final ByteBuffer bb = ByteBuffer.allocate(CoeffFrames.TIME);

        bb.put((byte) SettingsFrame.FIRST.getByteValue());

        // Marker plus seven shorts is 1 + 14 = 15 bytes, so one more put here would throw
        // BufferOverflowException.
        bb.putShort(getCoeff(Coeff.COEF_1));
        bb.putShort(getCoeff(Coeff.COEF_2));
        bb.putShort(getCoeff(Coeff.COEF_3));
        bb.putShort(getCoeff(Coeff.COEF_4));
        bb.putShort(getCoeff(Coeff.COEF_5));
        bb.putShort(getCoeff(Coeff.COEF_6));
        bb.putShort(getCoeff(Coeff.COEF_7));

        // array() exposes the backing array, which the next payload overwrites after clear(), so
        // each payload is cloned before use.
        frames.add(OptiGrillFrameHelper.generateOptiGrillFrameFromIdAndData(id, bb.array().clone()));

        // clear() only resets the position; old bytes stay until overwritten, which is harmless
        // here because the second payload again fills all 15.
        bb.clear();

        bb.put((byte) SettingsFrame.SECOND.getByteValue());

        // Marker, three shorts, three temperatures, three regulation temperatures and two frozen
        // values: 1 + 6 + 3 + 3 + 2 = 15 bytes.
        bb.putShort(getCoeff(Coeff.COEF_8));
        bb.putShort(getCoeff(Coeff.COEF_9));
        bb.putShort(getCoeff(Coeff.COEF_10));

        bb.put(getTemperature(TemperatureType.T1));
        bb.put(getTemperature(TemperatureType.T2));
        bb.put(getTemperature(TemperatureType.T3));

        bb.put(mPreHeatingTemperature);
        bb.put(mCoreTemperature);
        bb.put(mFrozenTemperature);

        bb.put(getFrozen(Frozen.FROZEN_F1));
        bb.put(getFrozen(Frozen.FROZEN_F2));

        frames.add(OptiGrillFrameHelper.generateOptiGrillFrameFromIdAndData(id, bb.array().clone()));

        bb.clear();

        bb.put((byte) SettingsFrame.THIRD.getByteValue());

        bb.put((byte) (mIsFrozenSelected ? 1 : 0));
        bb.put((byte) (mIsTimeAnalysed ? 1 : 0));

        bb.putShort(mCookingTime);
        bb.put(mMode.getByteValue());

        // Keeps only the six bytes written (marker, two flags, two-byte time, mode) and cuts off
        // bytes left in the backing array by the second payload.
        byte[] array = Arrays.copyOf(bb.array().clone(), bb.position());
        frames.add(OptiGrillFrameHelper.generateOptiGrillFrameFromIdAndData(id, array));
        return frames;
    }

    /**
     * Weighted sum with weights 1, 100, 10, 100, 1000, 1000, 1000, 100, 1000 and 10000, computed
     * in int. For example, COEF_1 = 5 and COEF_3 = 2 with the rest zero gives 25. Even with every
     * coefficient at 32767 the total, 468,928,537, fits in an int.
     */
    public int getTime() {
        return getCoeff(Coeff.COEF_1)
                + getCoeff(Coeff.COEF_2) * 100
                + getCoeff(Coeff.COEF_3) * 10
                + getCoeff(Coeff.COEF_4) * 100
                + getCoeff(Coeff.COEF_5) * 1000
                + getCoeff(Coeff.COEF_6) * 1000
                + getCoeff(Coeff.COEF_7) * 1000
                + getCoeff(Coeff.COEF_8) * 100
                + getCoeff(Coeff.COEF_9) * 1000
                + getCoeff(Coeff.COEF_10) * 10000;
    }

    /**
     * Each mode carries the byte written last in the third payload; fromByteValue returns UNKNOWN
     * for any byte that matches no mode.
     */
    public enum Mode {

        UNKNOWN(CoeffModes.UNKNOWN), NORMAL(CoeffModes.NORMAL), BACON(CoeffModes.BACON), SANDWICH(CoeffModes.SANDWICH);
        private final byte byteValue;

        Mode(byte byteValue) {
            this.byteValue = byteValue;
        }

        public static Mode fromByteValue(byte byteValue) {
            for (Mode mode : values()) {
                if (mode.getByteValue() == byteValue) {
                    return mode;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }
    }

    /**
     * TIME is the ByteBuffer capacity used by getFrame, matching the two 15-byte payloads.
     */
    private static class CoeffFrames {

        private static final int TIME = 15;

    }

    private static class CoeffModes {

        private static final byte UNKNOWN = (byte) 0xFF;
        private static final byte NORMAL = (byte) 0x00;
        private static final byte BACON = (byte) 0xBA;
        private static final byte SANDWICH = (byte) 90;

    }

    /**
     * Marker bytes that open each payload from getFrame; fromByteValue maps any other byte to
     * UNKNOWN.
     */
    public enum SettingsFrame {

        UNKNOWN((byte) 0xFF),
        FIRST((byte) 0x01),
        SECOND((byte) 0x02),
        THIRD((byte) 0x03);

        private final byte byteValue;

        SettingsFrame(byte byteValue) {
            this.byteValue = byteValue;
        }

        public static SettingsFrame fromByteValue(byte byteValue) {
            for (SettingsFrame settings : values()) {
                if (settings.getByteValue() == byteValue) {
                    return settings;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }
    }

    /**
     * Constant names here, in Frozen and in Coeff double as recipe parameter keys, so they must
     * match those names.
     */
    public enum TemperatureType {
        T1,
        T2,
        T3
    }

    public enum Frozen {
        FROZEN_F1,
        FROZEN_F2
    }

    public enum Coeff {
        COEF_1,
        COEF_2,
        COEF_3,
        COEF_4,
        COEF_5,
        COEF_6,
        COEF_7,
        COEF_8,
        COEF_9,
        COEF_10
    }
}
