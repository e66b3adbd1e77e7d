package com.zensavo.modble.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.services.callbacks.AbsGSBleServiceCallback;
import com.zensavo.modble.services.callbacks.GSApplianceBleServiceCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.UUID;

/**
 * This class defines the configuration of the BleService on a per-appliance basis.
 * The configuration includes the UUIDs of services/characteristics used by that appliance.
 * It also includes the access code needed to authenticate the appliance.
 */
public final class GSBleProtocol implements Parcelable {
    /**
     * Used only when isSebStandard is false; it selects the callback class built by reflection in
     * getBleServiceCallback.
     */
    private Class<? extends AbsGSBleServiceCallback> bleServiceCallback = null;

    private String accessCode = null;
    // Service UUID
    private UUID applianceServiceUuid = null;
    // Characteristics
    private UUID readCharacteristicUuid = null;
    private UUID writeCharacteristicUuid = null;
    private UUID accessCharacteristicUuid = null;

    /**
     * Set true only by the UUID-only constructor; the two constructors that take a callback class
     * leave it false.
     */
    private boolean isSebStandard = false;

    /**
     * Use this when instructing the BleService that:
     *  -  Your appliance doesn't respect the expected SEB standard Ble configuration.
     *  -  You want to override the callback behavior.
     *
     * @param callback the sub class of AbsGSBleServiceCallback to use for that appliance.
     */
    public GSBleProtocol(final Class<? extends AbsGSBleServiceCallback> callback) {
        // UUIDs and access code stay null with this constructor, so the callback class must not
        // rely on them from this object.
        this.bleServiceCallback = callback;
    }

    /**
     * Use this when instructing the BleService that:
     *  -  Your appliance expects a different UUID for service/characteristic/custom callback.
     *  -  You want to override the callback behavior.
     *
     * @param callback the sub class of AbsGSBleServiceCallback to use for that appliance.
     * @param primaryServiceUuid service UUID
     * @param characNotifyUuid notify characteristic UUID
     * @param characWriteUuid write characteristic UUID
     * @param authenticationCharUuid authentication characteristic UUID
     * @param accessPin access pin code to be transfered on authentication
     */
    public GSBleProtocol(final Class<? extends GSApplianceBleServiceCallback> callback,
                        final UUID primaryServiceUuid, final UUID characNotifyUuid,
                        final UUID characWriteUuid, final UUID authenticationCharUuid,
                        final String accessPin) {
        this.applianceServiceUuid = primaryServiceUuid;
        this.readCharacteristicUuid = characNotifyUuid;
        this.writeCharacteristicUuid = characWriteUuid;
        this.accessCharacteristicUuid = authenticationCharUuid;

        this.accessCode = accessPin;

        this.bleServiceCallback = callback;
    }

    /**
     * Use this when instructing the BleService that:
     *  -  Your appliance is a "standard" SEB appliance.
     *  -  You need only to override one or more UUIDs.
     *  -  You need only to add an access-pin-code.
     *
     * @param primaryServiceUuid service UUID
     * @param characNotifyUuid notify characteristic UUID
     * @param characWriteUuid write characteristic UUID
     * @param authUuid authentication characteristic UUID
     * @param accessPin access pin code to be transfered on authentication
     */
    public GSBleProtocol(final UUID primaryServiceUuid, final UUID characNotifyUuid,
                        final UUID characWriteUuid, final UUID authUuid,
                        final String accessPin) {
        this.applianceServiceUuid = primaryServiceUuid;
        this.readCharacteristicUuid = characNotifyUuid;
        this.writeCharacteristicUuid = characWriteUuid;
        this.accessCharacteristicUuid = authUuid;

        this.accessCode = accessPin;

        this.isSebStandard = true;
    }

    protected GSBleProtocol(final Parcel in) {
        // The order of reads here must match the order of writes in writeToParcel exactly:
        // callback class, access code, the four UUIDs, then the standard flag. Adding or
        // reordering a field on one side only shifts every later value.
        this.bleServiceCallback = (Class<? extends AbsGSBleServiceCallback>) in.readSerializable();

        this.accessCode = in.readString();

        this.applianceServiceUuid = (UUID) in.readSerializable();
        this.readCharacteristicUuid = (UUID) in.readSerializable();
        this.writeCharacteristicUuid = (UUID) in.readSerializable();
        this.accessCharacteristicUuid = (UUID) in.readSerializable();

        // The flag travels as a single byte, 1 for true and 0 for false, since it is written with
        // writeByte rather than as a boolean.
        this.isSebStandard = in.readByte() != 0;
    }

    public boolean isSebStandard() {
        return isSebStandard;
    }

    /**
     * Instantiates the right callback instance for the appliance.
     *
     * The default object is a {@link GSApplianceBleServiceCallback} but
     * in case of a non-standard Ble appliance this method will instantiate and return the
     * custom callback designed for Ble communication with that appliance.
     *
     * @param service the BleService
     * @param appliance the appliance to be used by AbsGSBleServiceCallback
     * @return an instance of the callback or null if something goes wrong.
     */
    public AbsGSBleServiceCallback getBleServiceCallback(final GSBleService service, final GSBleAppliance appliance) {
        AbsGSBleServiceCallback callback = null;

        // Standard appliances ignore bleServiceCallback entirely, so a class passed alongside the
        // standard flag would never be instantiated.
        if (isSebStandard) {
            // SEB standard Ble appliances
            callback = new GSApplianceBleServiceCallback(new WeakReference<>(service), appliance);
        } else {
            // Any other Ble appliances
            try {
                final Class<?> classCallback = (Class<?>) bleServiceCallback;
                // The callback class must expose a public constructor taking exactly
                // (WeakReference, GSBleAppliance); getConstructor only finds public ones, so any
                // other signature ends in NoSuchMethodException and a null return.
                final Constructor<?> constructor = classCallback.getConstructor(WeakReference.class,
                                                                                GSBleAppliance.class);
                // The service is wrapped in a fresh WeakReference so the callback does not keep
                // the service alive.
                final Object o = constructor.newInstance(new WeakReference<GSBleService>(service), appliance);
                callback = (AbsGSBleServiceCallback) o;

            } catch (InstantiationException e) {
                SLog.e("# BLE # getBleServiceCallback - Instantiation failed " + e.getMessage());
            } catch (IllegalAccessException e) {
                SLog.e("# BLE # getBleServiceCallback - Illegal access to constructor" + e.getMessage());
            } catch (NoSuchMethodException e) {
                SLog.e("# BLE # getBleServiceCallback - Reflexion failed " + e.getMessage());
            } catch (InvocationTargetException e) {
                SLog.e("# BLE # getBleServiceCallback - Invocation target failed " + e.getMessage());
            }
        }

        return callback;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Write order must mirror the Parcel constructor field by field; see the reads there.
        dest.writeSerializable(bleServiceCallback);

        dest.writeString(accessCode);

        dest.writeSerializable(applianceServiceUuid);
        dest.writeSerializable(readCharacteristicUuid);
        dest.writeSerializable(writeCharacteristicUuid);
        dest.writeSerializable(accessCharacteristicUuid);

        dest.writeByte((byte) (isSebStandard ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GSBleProtocol> CREATOR = new Creator<GSBleProtocol>() {
        @Override
        public GSBleProtocol createFromParcel(final Parcel in) {
            return new GSBleProtocol(in);
        }

        @Override
        public GSBleProtocol[] newArray(final int size) {
            return new GSBleProtocol[size];
        }
    };

    public UUID getAccessCharacteristicUuid() {
        return accessCharacteristicUuid;
    }

    public void setAccessCharacteristicUuid(final UUID accessCharacteristicUuid) {
        this.accessCharacteristicUuid = accessCharacteristicUuid;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(final String accessCode) {
        this.accessCode = accessCode;
    }

    public UUID getApplianceServiceUuid() {
        return applianceServiceUuid;
    }

    public void setApplianceServiceUuid(final UUID applianceServiceUuid) {
        this.applianceServiceUuid = applianceServiceUuid;
    }

    public UUID getReadCharacteristicUuid() {
        return readCharacteristicUuid;
    }

    public void setReadCharacteristicUuid(final UUID readCharacteristicUuid) {
        this.readCharacteristicUuid = readCharacteristicUuid;
    }

    public UUID getWriteCharacteristicUuid() {
        return writeCharacteristicUuid;
    }

    public void setWriteCharacteristicUuid(final UUID writeCharacteristicUuid) {
        this.writeCharacteristicUuid = writeCharacteristicUuid;
    }

    @Override
    public String toString() {
        // The access code is printed as is, so logging this object writes the pin into the log.
        return "GSBleProtocol{" +
                "bleServiceCallback=" + bleServiceCallback +
                ", accessCode='" + accessCode + '\'' +
                ", applianceServiceUuid=" + applianceServiceUuid +
                ", readCharacteristicUuid=" + readCharacteristicUuid +
                ", writeCharacteristicUuid=" + writeCharacteristicUuid +
                ", accessCharacteristicUuid=" + accessCharacteristicUuid +
                ", isSebStandard=" + isSebStandard +
                '}';
    }
}
