/*
 * Models a BLE kitchen scale: it sets up the GSBleProtocol with the scale's service,
 * characteristics and access code, keeps the latest values received, and sends each change to
 * listeners as a PropertyChangeEvent. The onActionFor methods are the entry points for new values.
 * Each saves the old values, applies the new ones through private setters, then notifies every
 * listener once per property. Weights arrive in grams and are also kept converted into the active
 * unit through KitchenScaleWeightUtils. The nested enums map raw codes to named values.
 */
package com.zensavo.cookeat.kitchenscale.ble;

import androidx.collection.ArraySet;

import com.zensavo.cookeat.kitchenscale.KitchenScaleWeightUtils;
import com.zensavo.cookeat.kitchenscale.ble.service.callback.KitchenScaleBleServiceCallback;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.services.GSBleProtocol;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Set;
import java.util.UUID;

public class KitchenScale extends GSBleAppliance {
    private static final String TAG = KitchenScale.class.getSimpleName();

    // ------
    // DEFINE UUIDs
    //
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("43aaa260-2c0d-11e3-90c6-0002a5d5c51b");
    public static final UUID APPLIANCE_SERVICE_UUID = UUID.fromString("358432a0-2c0d-11e3-a895-0002a5d5c51b");

    private static final UUID READ_CHARACTERISTIC_UUID = UUID.fromString("e3344f20-2c0d-11e3-8b13-0002a5d5c51b");
    private static final UUID ACCESS_CHARACTERISTIC_UUID = UUID.fromString("672b49c0-d053-11e3-ad6e-0002a5d5c51b");

    /**
     * Passed as given to the GSBleProtocol together with the access characteristic; nothing in
     * this class reads its content.
     */
    private static final String ACCESS_CODE = "2353454220436F6F6B696E67436F6E6E65637423";

    // ------
    // DEFINE GENERIC FIELDS
    //
    public static final String STATE = "STATE";
    /**
     * Property names carried by change events; listeners compare the event's property name against
     * them, and the private names below are sent too but cannot be referenced from outside.
     */
    public static final String ERROR = "error";
    public static final String WEIGHT_UNIT = "weightUnit";
    public static final String WEIGHT_VALUE = "weightValue";
    public static final String HMI_KEY_STATUS = "hmiKeyStatus";


    private static final String APPLIANCE_TYPE = "applianceType";
    private static final String LAST_FRAME = "LAST_FRAME";
    private static final String CURRENT_OPERATING_MODE = "currentOperatingMode";
    private static final String ENERGY_SAVING_MODE_TIMEOUT = "energySavingModeTimeout";
    private static final String MEMORY = "memory";
    private static final String BATTERY_LEVEL = "batteryLevel";

    /**
     * For example, a G reading of 999 stays in G, while 1000 or -1000 is handled as KG.
     */
    private static final int WEIGHT_LIMIT_SWITCH_G_TO_KG = 1000; // switch from gram unit to kg unit when weight value >= 1kg

    // ------
    // DEFINE KITCHEN SCALE ATTRIBUTES
    //
    private int applianceType;
    /**
     * Always in grams, even when the stored unit is KG or another unit.
     */
    private int mWeightValue; // value in gram
    /**
     * Recomputed only in setWeightValueAndUnit, from the gram value and the stored unit.
     */
    private double mConvertedWeightValue; // weight value expressed in another unit than gram updated after each weight change

    /**
     * ArraySet keeps each listener once, so adding the same listener twice does not double its
     * notifications.
     */
    private Set<PropertyChangeListener> mChangeListeners = new ArraySet<>();
    private KsError mError = KsError.NONE;
    private KsActiveUnit mWeightUnit = KsActiveUnit.UNKNOWN; // weight unit coming from the KS
    private KsBatteryLevel mBatteryLevel = KsBatteryLevel.UNKNOWN;
    private String mMemory = "";
    private int mState; // value coming from the KS
    private int mEnergySavingModeTimeOut;
    private int mCurrentOperatingMode;
    private KsHmiKey mHmiKeyStatus = KsHmiKey.NONE;


    public KitchenScale() {
        super();
        // Builds the protocol from the service UUID, the read, write and access characteristics,
        // the access code, and KitchenScaleBleServiceCallback as the callback class.
        setBleProtocol(new GSBleProtocol(KitchenScaleBleServiceCallback.class, APPLIANCE_SERVICE_UUID, READ_CHARACTERISTIC_UUID,
                WRITE_CHARACTERISTIC_UUID, ACCESS_CHARACTERISTIC_UUID, ACCESS_CODE));
        reset();
    }

    // ------
    // MECHANISM TO NOTIFY LISTENERS OF KITCHEN SCALE ATTRIBUTE CHANGE
    // and GETTERS/SETTERS (where required)
    public void registerChangeListener(final PropertyChangeListener listener) {
        // Replaces every current listener with this one, unlike addChangeListener, which keeps the
        // others.
        mChangeListeners.clear();
        mChangeListeners.add(listener);
    }

    public void addChangeListener(final PropertyChangeListener listener) {
        mChangeListeners.add(listener);
    }

    public void removeChangeListener(final PropertyChangeListener listener) {
        mChangeListeners.remove(listener);
    }

    private void notifyListeners(String property, Object oldValue, Object newValue) {
        // Iterates over a copy, so a listener may add or remove listeners inside its callback
        // without a ConcurrentModificationException. Events are sent even when the old and new
        // values are equal, and a new event object is built for each listener.
        PropertyChangeListener[] listeners = mChangeListeners.toArray(new PropertyChangeListener[mChangeListeners.size()]);
        for (PropertyChangeListener listener : listeners) {
            listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }
    }

    public int getApplianceType() {
        return applianceType;
    }

    private void setApplianceType(int applianceType) {
        this.applianceType = applianceType;
    }

    public KsError getError() {
        return mError;
    }

    private void setError(KsError error) {
        this.mError = error;
    }

    public String getMemory() {
        return mMemory;
    }

    private void setMemory(String memory) {
        this.mMemory = memory;
    }

    /**
     * Parses mMemory as hex, ignoring its last two characters and skipping leading '0' characters;
     * null or empty memory gives 0. Example: "00A1FF" gives offset 2 and substring "A1", so the
     * result is 161.
     */
    public int getStepInMemory() {
        int result = 0;
        if (mMemory != null && !mMemory.isEmpty()) {
            int offset = 0;
            for (int i = 0; i < mMemory.length() - 2; i++) {
                if (mMemory.charAt(i) != '0') {
                    offset = i;
                    break;
                }
            }
            result = Integer.parseInt(mMemory.substring(offset, mMemory.length() - 2), 16);
        }

        return result;
    }

    /**
     * Get the weight value.
     *
     * @return weight value converted into the KS weight unit value. To get weight value (expressed in gram), use getWeightValue().
     */
    public double getConvertedWeightValue() {
        return mConvertedWeightValue;
    }

    /**
     * Get the weight value expressed in gram.
     *
     * @return returns weight value expressed in gram. To get weight value expressed in KS weight unit, use getConvertedWeightValue().
     */
    public int getWeightValue() {
        return mWeightValue;
    }

    private void setWeightValueAndUnit(int weightValue, KsActiveUnit weightUnit) {
        // Only grams switch units: a G reading of 1500 is stored with unit KG, mWeightValue 1500
        // and mConvertedWeightValue 1.5. Other units are kept as received, so getWeightUnit can
        // return KG even when the reading said G.
        if ((weightUnit == KsActiveUnit.G) && (Math.abs(weightValue) >= WEIGHT_LIMIT_SWITCH_G_TO_KG)) {
            weightUnit = KsActiveUnit.KG;
            final String message = TAG + " - setWeightValueAndUnit: simulate unit change on KS over "
                    + WEIGHT_LIMIT_SWITCH_G_TO_KG
                    + "g. New unit is KG.";
            CLog.d(message);
        }
        this.mWeightUnit = weightUnit;
        mWeightValue = weightValue;

        // weight value is expressed in gram by the KS => if needed convert it to KS unit
        mConvertedWeightValue = KitchenScaleWeightUtils.convertWeightValueFromGramToOtherUnit(weightValue, weightUnit);
    }

    /**
     * Get the weight unit of the weight considered as valid by the KS.
     *
     * @return weight unit used by the KS as valid weight unit.
     */
    public KsActiveUnit getWeightUnit() {
        return mWeightUnit;
    }

    public KsBatteryLevel getBatteryLevel() {
        return mBatteryLevel;
    }

    private void setBatteryLevel(KsBatteryLevel batteryLevel) {
        this.mBatteryLevel = batteryLevel;
    }

    public KsHmiKey getHmiKeyStatus() {
        return mHmiKeyStatus;
    }

    private void setHmiKeyStatus(KsHmiKey hmiKeyStatus) {
        this.mHmiKeyStatus = hmiKeyStatus;
    }

    public int getCurrentOperatingMode() {
        return mCurrentOperatingMode;
    }

    private void setCurrentOperatingMode(int currentOperatingMode) {
        this.mCurrentOperatingMode = currentOperatingMode;
    }

    public int getEnergySavingModeTimeOut() {
        return mEnergySavingModeTimeOut;
    }

    private void setEnergySavingModeTimeOut(int energySavingModeTimeOut) {
        this.mEnergySavingModeTimeOut = energySavingModeTimeOut;
    }

    /**
     * Public, unlike the other setters, and sends no notification; only onActionForWeighting and
     * onActionForError notify STATE.
     */
    public void setState(int state) {
        this.mState = state;
    }


    public void onActionForFrame(String frame) {
        final String message = TAG + " - onActionForFrame: frame = [" + frame + "]";
        CLog.d(message);

        // lastFrame and setLastFrame are not declared in this class; the old frame is read before
        // it is replaced so the event carries both values.
        String oldFrame = lastFrame;
        setLastFrame(frame);
        notifyListeners(LAST_FRAME, oldFrame, lastFrame);
    }

    /**
     * The appliance type is kept as the raw int, not mapped to an enum, and APPLIANCE_TYPE is sent
     * even when it repeats.
     */
    public void onActionForContentType(int applianceType) {
        final String message = TAG + " - onActionForContentType: applianceType = [" + applianceType + "]";
        CLog.d(message);

        int oldApplianceType = getApplianceType();
        setApplianceType(applianceType);
        notifyListeners(APPLIANCE_TYPE, oldApplianceType, getApplianceType());
    }

    public void onActionForWeighting(int state, int energySavingModeTimeOut, int currentOperatingMode,
                                     int weightValue, KsHmiKey hmiKeyStatus,
                                     KsActiveUnit weightUnit, KsBatteryLevel batteryLevel) {

        final String message = TAG + " - onActionForWeighting: state = " + state
                + ", energySavingModeTimeout = " + energySavingModeTimeOut
                + ", currentOperationMode = " + currentOperatingMode
                + ", weight = " + weightValue
                + ", hmiKeyStatus = " + hmiKeyStatus
                + ", unit = " + weightUnit
                + ", batteryLevel = " + batteryLevel;
        CLog.d(message);

        // Save current attribute values before their refresh and trigger change listener notification for each change.
        final int oldState = mState;
        final int oldEnergySavingModeTimeOut = mEnergySavingModeTimeOut;
        final int oldCurrentOperatingMode = mCurrentOperatingMode;
        final KsHmiKey oldHmiKeyStatus = mHmiKeyStatus;
        final int oldWeightValue = mWeightValue;
        // The old unit is needed because setWeightValueAndUnit may store KG even when the reading
        // said G.
        final KsActiveUnit oldWeightUnit = mWeightUnit;
        final KsBatteryLevel oldBatteryLevel = mBatteryLevel;

        // 1. Set the new attribute values
        setState(state);
        setEnergySavingModeTimeOut(energySavingModeTimeOut);
        setCurrentOperatingMode(currentOperatingMode);
        setHmiKeyStatus(hmiKeyStatus);
        setWeightValueAndUnit(weightValue, weightUnit);
        setBatteryLevel(batteryLevel);

        // 2. Trigger the notification of the change listeners
        notifyListeners(STATE, oldState, mState);
        // Every setter has already run, so a listener reacting to STATE sees the new weight, unit
        // and battery level through the getters.
        notifyListeners(ENERGY_SAVING_MODE_TIMEOUT, oldEnergySavingModeTimeOut, getEnergySavingModeTimeOut());
        notifyListeners(CURRENT_OPERATING_MODE, oldCurrentOperatingMode, getCurrentOperatingMode());
        notifyListeners(HMI_KEY_STATUS, oldHmiKeyStatus, getHmiKeyStatus());
        // Carries grams, not the converted value; getConvertedWeightValue already holds the value
        // in the new unit when this event is sent.
        notifyListeners(WEIGHT_VALUE, oldWeightValue, getWeightValue());
        notifyListeners(WEIGHT_UNIT, oldWeightUnit, getWeightUnit());
        notifyListeners(BATTERY_LEVEL, oldBatteryLevel, getBatteryLevel());
    }

    /**
     * Changes only the state and the error; the weight and the other readings keep their previous
     * values.
     */
    public void onActionForError(int state, KsError error) {
        // Save current attribute values before their refresh and trigger change listener notification for each change.
        final int oldState = mState;
        final KsError oldError = mError;

        // 1. Set the new attribute values
        setState(state);
        setError(error);

        // 2. Trigger the notification of the change listeners
        notifyListeners(STATE, oldState, mState);
        notifyListeners(ERROR, oldError, getError());
    }

    public void onActionForMemory(String memory) {
        //Save current memory for notification later and set new memory value
        String oldMemory = getMemory();
        // This string is what getStepInMemory parses afterwards.
        setMemory(memory);

        notifyListeners(MEMORY, oldMemory, getMemory());
    }

    /* ---------- ENUMS ---------- */

    public enum KsError {

        NONE(-1),
        SENSOR_DEFAULT(0),
        LOW_BATTERY(1),
        MEMORY_CORRUPTION(2),
        TARA_OVERLOAD(3),
        MAX_WEIGHT_REACHED(4);

        private final int errorCode;

        KsError(int errorCode) {
            this.errorCode = errorCode;
        }

        /**
         * Linear search from the last constant down to the first, returning the constant whose
         * code matches, e.g. 3 gives TARA_OVERLOAD.
         */
        public static KsError fromErrorCode(int errorCode) {
            int i;
            for (i = KsError.values().length - 1; i >= 0; i--) {
                if (errorCode == KsError.values()[i].errorCode) {
                    break;
                }
            }
            return KsError.values()[i];
        }
    }

    public enum KsActiveUnit {

        /**
         * Raw unit codes; fromUnitCode maps 0x39 to G, and KitchenScaleWeightUtils converts
         * UNKNOWN as grams and logs a warning.
         */
        UNKNOWN(-1),
        KG(0x36),
        CL(0x37),
        G(0x39),
        ML(0x40),
        LB_OZ(0x41),
        FL_OZ(0x42);

        private final int unitCode;

        KsActiveUnit(int unitCode) {
            this.unitCode = unitCode;
        }

        public static KsActiveUnit fromUnitCode(int unitCode) {
            int i;
            for (i = KsActiveUnit.values().length - 1; i >= 0; i--) {
                if (unitCode == KsActiveUnit.values()[i].unitCode) {
                    break;
                }
            }
            return KsActiveUnit.values()[i];
        }

        /**
         * The only enum here that exposes its raw code.
         */
        public int getUnitCode() {
            return unitCode;
        }
    }


    public enum KsBatteryLevel {

        UNKNOWN(-1),
        FULL(100),
        MEDIUM(50),
        LOW(16);

        private final int batteryCode;

        KsBatteryLevel(int batteryCode) {
            this.batteryCode = batteryCode;
        }

        /**
         * Codes are matched exactly, not as ranges, e.g. 16 gives LOW and 50 gives MEDIUM.
         */
        public static KsBatteryLevel fromBatteryCode(int batteryCode) {
            int i;
            for (i = KsBatteryLevel.values().length - 1; i >= 0; i--) {
                if (batteryCode == KsBatteryLevel.values()[i].batteryCode) {
                    break;
                }
            }
            return KsBatteryLevel.values()[i];
        }
    }

    public enum KsHmiKey {

        /**
         * NONE is 0xAA rather than 0; fromKeyCode(0x41) gives TARA, using the same search as the
         * other enums.
         */
        NONE(0xAA),
        DISABLE(0x2F),
        ON_OFF(0x4F),
        TARA(0x41),
        UNIT(0x42),
        RETURN(0x47),
        VALID(0x50);

        private final int keyCode;

        KsHmiKey(int hmiKeyCode) {
            this.keyCode = hmiKeyCode;
        }

        public static KsHmiKey fromKeyCode(int hmiKeyCode) {
            int i;
            for (i = KsHmiKey.values().length - 1; i >= 0; i--) {
                if (hmiKeyCode == KsHmiKey.values()[i].keyCode) {
                    break;
                }
            }
            return KsHmiKey.values()[i];
        }
    }

}
