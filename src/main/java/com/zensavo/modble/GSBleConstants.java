/*
 * Holds the shared vocabulary for a Bluetooth Low Energy module: request and intent-extra keys,
 * frame and packet-type numbers, GATT status codes and state codes. The state codes in STATE and
 * STATE.HARDWARE reuse Android's own adapter, bond and profile constants and add the module's own
 * numbers in separate ranges. Three lookups (statusErrorToString, bleStateToString and the two
 * getReadableValueFromInt methods) turn those ints back into text for logs or messages.
 * getActionBleResponse builds the response broadcast action from the app's package name. Nothing
 * here keeps state; every member is a compile-time constant or a pure static function.
 */
package com.zensavo.modble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

/**
 * Only static members are declared, so the class is used by name and never needs an instance.
 */
public class GSBleConstants {

    /**
     * Marker string for text fields that have no value yet; compare against it with equals, since
     * it is an ordinary String.
     */
    public final static String UNSET = "UNSET";
    /**
     * Same value as STATE.UNSET, so an unset signal strength and an unset state are both -1 when
     * they share an int.
     */
    public static final int RSSI_UNSET = -1;

    /**
     * The two activation codes are distinct, so a single result callback can tell the Bluetooth
     * prompt from the location prompt.
     */
    public final static int REQUEST_BLE_ACTIVATION = 13000;
    public final static int REQUEST_LOCATION_ACTIVATION = 14000;

    public static final int REQUEST_CODE_LOCATION_PERMISSION = 150;
    public static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;

    /**
     * Starts with a dot and holds no package, so it only forms a complete action once something is
     * put in front of it.
     */
    public static final String ACTION_BLE_UPDATE = ".action.BLE_MESSAGE_PROCESSING";
    /**
     * Suffix appended to the package name by getActionBleResponse; with a package of
     * com.example.app the action becomes com.example.app.action.BLE_MESSAGE_PROCESSED.
     */
    public static final String ACTION_BLE_RESP = ".action.BLE_MESSAGE_PROCESSED";

    /**
     * Twenty bytes is the payload of one write under the default 23-byte ATT MTU once the 3-byte
     * ATT header is taken off.
     */
    public final static int BLE_MAX_FRAME_LENGTH = 20;

    //Packet type for implemented BLE process
    public final static int PARAM_BLE_TYPE_WRITE = 10;//write type
    /**
     * These packet types are plain ints with gaps between them, so a new type can take an unused
     * number as long as it matches none of the others.
     */
    public final static int PARAM_BLE_TYPE_WRITE_LARGE = 20;//large write type
    public final static int PARAM_BLE_TYPE_STATE = 30;//state type
    public final static int PARAM_BLE_TYPE_APPLIANCE_STATE = 35;//appliance state type
    public final static int PARAM_BLE_TYPE_CANCEL = 40;//cancel type
    public final static int PARAM_BLE_TYPE_ACK = 50;//ACK frame type
    public final static int PARAM_BLE_TYPE_NAK = 60;//NAK frame type
    public final static int PARAM_BLE_TYPE_READ = 70;//Read type
    public final static int PARAM_BLE_TYPE_CLEAR_QUEUE = 80;//clear queue type
    /**
     * The string values, not the constant names, are what travel inside an Intent, so sender and
     * receiver only agree if both read these same constants.
     */
    public final static String PARAM_BLE_EXTRA_REQUEST_ID = "ibleextrarequestid";
    public final static String PARAM_BLE_EXTRA_APPLIANCE_ID = "ibleextraapplianceid";//appliance id
    //contents
    public final static String PARAM_BLE_EXTRA_CALLBACK = "ibleextracallback";//callback
    public final static String PARAM_BLE_EXTRA_COMMAND = "ibleextracommand";//command
    public static final String PARAM_BLE_EXTRA_AUTO_CONNECT = "ibleextraautoconnect";//auto connect
    public final static String PARAM_BLE_EXTRA_CHARACTERISTIC = "ibleextracharacteristic";//characteristic
    public final static String PARAM_BLE_EXTRA_FRAME = "ibleextraframe";//content
    public final static String PARAM_BLE_EXTRA_ID = "ibleextraid";//id
    public final static String PARAM_BLE_EXTRA_DEVICE = "ibleextradevice";//Device
    public final static String PARAM_BLE_EXTRA_ADD_APPLIANCE = "ibleextraaddappliance";//add appliance

    // request type
    public final static String PARAM_BLE_TYPE = "ibletype";//request type

    //request type
    public final static String PARAM_BLE_START = "iblestart";//Start service
    /**
     * The key is named KILL_SERVICE but its value is "iblestop"; anything that logs or compares
     * the raw value sees "iblestop".
     */
    public final static String PARAM_BLE_KILL_SERVICE = "iblestop";//kill and destroy Service
    public final static String PARAM_BLE_DISABLE = "ibledisable";//stop service
    public final static String PARAM_BLE_SCAN = "iblescan";//scan
    public final static String PARAM_BLE_SCAN_UUIDS = "iblescanuuids";//scan: list of UUID to filter
    public final static String PARAM_BLE_SCAN_DURATION = "iblescanduration";//scan: duration of scan
    public final static String PARAM_BLE_SCAN_STOP = "iblescanstop";//scan stop
    public final static String PARAM_BLE_CONNECT = "ibleconnect";//connect
    public final static String PARAM_BLE_CONNECTED_DEVICES = "iblelistdevices";//Connected devices
    /**
     * Differs from PARAM_BLE_EXTRA_AUTO_CONNECT above: that one is an extra key, this one a
     * request type value.
     */
    public final static String PARAM_BLE_AUTO_CONNECT = "ibleautoconnect";//autoconnect
    public final static String PARAM_BLE_DISCONNECT = "ibledisconnect";//disconnect
    public final static String PARAM_BLE_STATE_SERVICE = "iblestateservice";//State service
    public final static String PARAM_BLE_STATE_DEVICE = "ibleserverdevice";//State device
    public static final String PARAM_BLE_REMOVE_DEVICE = "ibleremoveappliance";
    public static final String PARAM_BLE_DEBUG_MANUAL_ON = "ibledebugmanualon";
    public static final String PARAM_BLE_DEBUG_MANUAL_OFF = "ibledebugmanualoff";
    public static final String PARAM_BLE_DEBUG_CONNECT = "ibledebugmanualconnect";
    public static final String PARAM_BLE_DEBUG_SEND_PASS_KEY = "ibledebugmanualpasskey";
    public static final String PARAM_BLE_DEBUG_DISCOVER_SERVICES = "ibledebugmanualdiscover";
    public static final String PARAM_BLE_DEBUG_GET_CHARACTERISTICS = "ibledebugmanualcharacteristic";

    //Broadcasting parameter
    public final static String PARAM_OUT_BLE_REQUEST_CONTENT = "oblerequestcontent";//request content
    /**
     * Keys for outgoing broadcast extras use the "oble" or "ostate" prefix, which keeps them apart
     * from the "ible" request keys above.
     */
    public final static String PARAM_OUT_BLE_REQUEST_TYPE = "oblerequesttype";//request type
    public final static String PARAM_OUT_BLE_REQUEST_ID= "oblerequestid";//request id
    public final static String PARAM_OUT_BLE_APPLIANCE_ID= "obleapplianceid";//appliance id
    public final static String PARAM_OUT_BLE_ADVERTISE_UUID= "obleadvertiseuuid";//advertise uuid
    public final static String PARAM_OUT_BLE_SERVICE_STATE= "obleservicestate";//Service state
    public final static String PARAM_OUT_BLE_DEVICE_STATE= "obledevicestate";//Device state
    public final static String PARAM_OUT_BLE_RSSI= "oblerssi";//Signal strength
    public final static String PARAM_OUT_BLE_SCAN_RECORD= "oblescanrecord";//Scan data
    public final static String PARAM_OUT_BLE_ERROR= "obleerror";//Error code
    public final static String PARAM_OUT_BLE_ERROR_METHOD= "obleerrormethod";//error method
    public final static String PARAM_OUT_BLE_GATT_STATE= "oblegattstate";//gatt state
    public final static String PARAM_OUT_STATE_HARDWARE_BLE= "ostatehardwareble";//hardware BLE state
    public final static String PARAM_OUT_STATE_HARDWARE_LOCATION= "ostatehardwarelocation";//hardware location state
    public final static String PARAM_OUT_BLE_DEVICE= "obledevice";//Device
    public final static String PARAM_OUT_BLE_DEVICES= "obledevices";//Device list
    public final static String PARAM_OUT_BLE_APPLIANCE= "obleappliance";//appliance
    /**
     * Unlike its neighbours this key carries no "oble" prefix, so it must be read back with
     * exactly "characteristic_uuid".
     */
    public final static String PARAM_OUT_BLE_CHARACTERISTIC_UUID= "characteristic_uuid";//characteristic uuid
    public final static String PARAM_OUT_BLE_PROGRESS= "obleprogress";//progress
    public final static String PARAM_OUT_BLE_MSG= "oblemsg";//BLE msg



    /**
     * No case in statusErrorToString matches -10, so formatting this value yields "BLE ERROR
     * unknown (-10)".
     */
    public static final int
            ERROR_UNSET = -10;
    /**
     * Shares -10 with ERROR_UNSET; a field that may hold either needs its own context to tell them
     * apart.
     */
    public final static int PROGRESS_UNSET = -10;
    public final static int MAX_DATA_LENGTH           = 16;  // maximum length for data packets that ignore the MTU

    /*
     * Parameter error codes for attribute protocol
     */

    // Invalid handle
    @SuppressWarnings("WeakerAccess")
    public static final int GATT_INVALID_HANDLE = 0x01;

    // invalid PDU
    public static final int GATT_INVALID_PDU = 0x04;

    // insufficient authorization
    public static final int GATT_INSUF_AUTHORIZATION = 0x08;

    // prepare write request already queued
    public static final int GATT_PREPARE_Q_FULL = 0x09;

    // attribute not found
    public static final int GATT_NOT_FOUND = 0x0a;

    // attribute not long
    public static final int GATT_NOT_LONG = 0x0b;

    // insufficient encryption key size
    public static final int GATT_INSUF_KEY_SIZE = 0x0c;

    // invalid value length
    public static final int GATT_ERR_UNLIKELY = 0x0d;

    // encrypted connection required
    public static final int GATT_ENCRYPTED_NO_MITM = 0x8D;

    // not encrypted connection required
    public static final int GATT_NOT_ENCRYPTED = 0x8E;

     //Command started normally [success].
    public static final int GATT_CMD_STARTED = 0x86;


    //  Allocation failure in GATT
    public static final int GATT_NO_RESOURCES = 0x80;

    // unsupported group type
    public static final int GATT_UNSUPPORT_GRP_TYPE = 0x10;

    // insufficient resources
    public static final int GATT_INSUF_RESOURCE = 0x11;

    /**
     * No comment names this code; statusErrorToString prints it as GATT_INTERNAL_ERROR (129).
     */
    public static final int GATT_INTERNAL_ERROR = 0x81;

    /**
     * Printed by statusErrorToString as GATT_WRONG_STATE (130).
     */
    public static final int GATT_WRONG_STATE = 0x82;

    // connection attempt, but not enough resources
    public static final int GATT_DB_FULL = 0x83;

    // connect attempt, server busy
    public static final int GATT_BUSY = 0x84;

    // error condition in the ATT layer
    public static final int GATT_ERROR = 0x85;

    // parameter out of range
    public static final int GATT_ILLEGAL_PARAMETER = 0x87;

    //procedure is in progress
    public static final int GATT_PENDING = 0x88;

    // authentication fail
    public static final int GATT_AUTH_FAIL = 0x89;

     // MORE_RESOURCES_TO_SEND
    public static final int GATT_MORE = 0x8a;

    // service configuration is not supported
    public static final int GATT_INVALID_CFG = 0x8b;

    // service has not been started
    public static final int GATT_SERVICE_STARTED = 0x8c;

    /**
     * Holds one flat int space of states; its values are used as case labels in the lookups below,
     * which the compiler only accepts if the labels of each single switch are distinct.
     */
    public static class STATE{

        /**
         * Adapter and location states, kept apart from STATE because the adapter values 10 to 13
         * equal the bond values declared in STATE.
         */
        public static class HARDWARE{

            /**
             * OFF, TURNING_ON, ON and TURNING_OFF take Android's adapter values 10, 11, 12 and 13;
             * UNSUPPORTED and the 86000-range location codes sit well away from them.
             */
            public static final int
                    UNSUPPORTED = 211,
                    OFF = BluetoothAdapter.STATE_OFF,
                    ON = BluetoothAdapter.STATE_ON,
                    TURNING_ON = BluetoothAdapter.STATE_TURNING_ON,
                    TURNING_OFF = BluetoothAdapter.STATE_TURNING_OFF,

                    LOCATION_OFF = 86000,
                    LOCATION_OFF_OPTIONAL = 86001,
                    LOCATION_PERMISSION_OFF = 86021,

                    LOCATION_HARDWARE_AND_PERMISSION_ON = 86010,
                    LOCATION_ON_OPTIONAL = 86011;

            /**
             * Maps only this nested class's codes; a connection or bond state passed here falls
             * through to the empty string.
             */
            public static final String getReadableValueFromInt(int value) {
                switch (value) {
                    case UNSUPPORTED:
                        return "UNSUPPORTED";
                    case OFF:
                        return "OFF";
                    case ON:
                        return "ON";
                    case TURNING_ON:
                        return "TURNING_ON";
                    case TURNING_OFF:
                        return "TURNING_OFF";

                    case LOCATION_OFF:
                        return "LOCATION_OFF";
                    case LOCATION_OFF_OPTIONAL:
                        return "LOCATION_OFF_OPTIONAL";
                    case LOCATION_HARDWARE_AND_PERMISSION_ON:
                        return "LOCATION_HARDWARE_AND_PERMISSION_ON";
                    case LOCATION_ON_OPTIONAL:
                        return "LOCATION_ON_OPTIONAL";
                    case LOCATION_PERMISSION_OFF:
                        return "LOCATION_PERMISSION_OFF";
                }
                // Reached for any unmatched value, including -1, so callers get "" rather than
                // null.
                return "";
            }

        }

        /**
         * Combines Android's profile states 0 to 3 and bond states 10 to 12 with the module's own
         * codes in the 220, 5530, 87000 and 88000 ranges, so all of them fit one switch.
         */
        public static final int
                SERVICE_STARTED = 220,
                SERVICE_STOPPED = 221,
                SERVICE_KILLED = 222,

                SCANNING = 87452,
                NOT_FOUND = 87453,
                DETECTED = 87454,
                SCANNING_OVER = 87455,

                CONNECTING = BluetoothProfile.STATE_CONNECTING,
                CONNECTED = BluetoothProfile.STATE_CONNECTED,
                DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED,
                DISCONNECTING = BluetoothProfile.STATE_DISCONNECTING,

                BOND_NONE = BluetoothDevice.BOND_NONE,
                BONDING = BluetoothDevice.BOND_BONDING,
                BONDED = BluetoothDevice.BOND_BONDED,

                DEVICE_REMOVED = 87600,

                WRITE_SUCCESS = 87471,
                WRITING = 87470,

                NOTIFY_ENABLED = 5531,
                READY = 5532,
                READY_TO_SYNC_PACKS = 5533,
                READY_TO_SYNC_RECIPES = 5534,
                SYNC_OVER = 5535,

                SCAN_FAILED = 88100,
                WRITE_FAILED = 88200,
                PAIRING_FAILED = 88300,
                CONNECTION_FAILED_TOO_MANY_ATTEMPT = 88400,
                STACK_FAILED = 88500,

                UNSET = -1;

        /**
         * Reads the value in the STATE namespace only: 12 returns "BONDED" even when it came from
         * STATE.HARDWARE.ON, so the caller must pass the right kind of value.
         */
        public static final String getReadableValueFromInt(int value) {
            switch (value) {
                case SERVICE_STARTED:
                    return "SERVICE_STARTED";
                case SERVICE_STOPPED:
                    return "SERVICE_STOPPED";
                case SERVICE_KILLED:
                    return "SERVICE_KILLED";

                case SCANNING:
                    return "SCANNING";
                case NOT_FOUND:
                    return "NOT_FOUND";
                case DETECTED:
                    return "DETECTED";
                case SCANNING_OVER:
                    return "SCANNING_OVER";

                case CONNECTING:
                    return "CONNECTING";
                case CONNECTED:
                    return "CONNECTED";
                case DISCONNECTED:
                    return "DISCONNECTED";
                case DISCONNECTING:
                    return "DISCONNECTING";

                case BOND_NONE:
                    return "BOND_NONE";
                case BONDING:
                    return "BONDING";
                case BONDED:
                    return "BONDED";

                case WRITE_SUCCESS:
                    return "WRITE_SUCCESS";
                case WRITING:
                    return "WRITING";

                case NOTIFY_ENABLED:
                    return "NOTIFY_ENABLED";
                case READY:
                    return "READY";
                case READY_TO_SYNC_PACKS:
                    return "READY_TO_SYNC_PACKS";
                case READY_TO_SYNC_RECIPES:
                    return "READY_TO_SYNC_RECIPES";
                case SYNC_OVER:
                    return "SYNC_OVER";

                case SCAN_FAILED:
                    return "SCAN_FAILED";
                case WRITE_FAILED:
                    return "WRITE_FAILED";
                case PAIRING_FAILED:
                    return "PAIRING_FAILED";
                case CONNECTION_FAILED_TOO_MANY_ATTEMPT:
                    return "CONNECTION_FAILED_TOO_MANY_ATTEMPT";
                case STACK_FAILED:
                    return "STACK_FAILED";

                case DEVICE_REMOVED:
                    return "DEVICE_REMOVED";
            }
            // UNSET (-1) has no case, so it also ends here and yields "".
            return "";
        }
    }

    /**
     * Always prefixes "BLE ERROR " and suffixes the decimal value, so status 133 returns "BLE
     * ERROR GATT_ERROR (133)" and an unmapped 200 returns "BLE ERROR unknown (200)".
     */
    public static String statusErrorToString(int status){
        String code = "BLE ERROR ";
        switch(status){
            // Zero counts as success yet still comes back with the "BLE ERROR" prefix, since the
            // prefix is set before the switch.
            case 0x00:
                code+="GATT_SUCCESS";
                break;
            case GATT_INVALID_HANDLE:
                code+="GATT_INVALID_HANDLE";
                break;
            case 0x02:
                code+="GATT_READ_NOT_PERMITTED GATT read operation is not permitted";
                break;
            case 0x03:
                code+="GATT_WRITE_NOT_PERMITTED write operation is not permitted";
                break;
            case GATT_INVALID_PDU:
                code+="GATT_INVALID_PDU";
                break;
            case 0x05:
                code+="GATT_INSUFFICIENT_AUTHENTICATION Insufficient authentication for a given operation";
                break;
            case 0x06:
                code+="GATT_REQUEST_NOT_SUPPORTED The given request is not supported";
                break;
            case 0x07:
                code+="GATT_INVALID_OFFSET A read or write operation was requested with an invalid offset";
                break;
            case 0x0F:
                code+="GATT_INSUFFICIENT_ENCRYPTION Insufficient encryption for a given operation";
                break;
            case GATT_INSUF_AUTHORIZATION:
                code+="GATT_INSUF_AUTHORIZATION";
                break;
            case GATT_PREPARE_Q_FULL:
                code+="GATT_PREPARE_Q_FULL";
                break;
            case GATT_NOT_FOUND:
                code+="GATT_NOT_FOUND";
                break;
            case GATT_NOT_LONG:
                code+="GATT_NOT_LONG";
                break;
            case GATT_INSUF_KEY_SIZE:
                code+="GATT_INSUF_KEY_SIZE";
                break;
            case GATT_ERR_UNLIKELY:
                // The text printed here is the attribute-length label, not the constant's own
                // name.
                code+="GATT_INVALID_ATTRIBUTE_LENGTH A write operation exceeds the maximum length of the attribute";
                break;
            case GATT_UNSUPPORT_GRP_TYPE:
                code+="GATT_UNSUPPORT_GRP_TYPE";
                break;
            case GATT_INSUF_RESOURCE:
                code+="GATT_INSUF_RESOURCE";
                break;
            case GATT_NO_RESOURCES:
                code+="GATT_NO_RESOURCES";
                break;
            case GATT_INTERNAL_ERROR:
                code+="GATT_INTERNAL_ERROR";
                break;
            case GATT_WRONG_STATE:
                code+="GATT_WRONG_STATE";
                break;
            case GATT_DB_FULL:
                code+="GATT_DB_FULL";
                break;
            case GATT_BUSY:
                code+="GATT_BUSY";
                break;
            case GATT_ERROR:
                code+="GATT_ERROR";
                break;
            case GATT_CMD_STARTED:
                code+="GATT_CMD_STARTED";
                break;
            case GATT_ILLEGAL_PARAMETER:
                code+="GATT_ILLEGAL_PARAMETER";
                break;
            case GATT_PENDING:
                code+="GATT_PENDING";
                break;
            case GATT_AUTH_FAIL:
                code+="GATT_AUTH_FAIL";
                break;
            case GATT_MORE:
                code+="GATT_MORE";
                break;
            case GATT_INVALID_CFG:
                code+="GATT_INVALID_CFG";
                break;
            case GATT_SERVICE_STARTED:
                code+="GATT_SERVICE_STARTED";
                break;
            case GATT_ENCRYPTED_NO_MITM:
                code+="GATT_ENCRYPTED_NO_MITM";
                break;
            case GATT_NOT_ENCRYPTED:
                code+="GATT_NOT_ENCRYPTED";
                break;
            // 0x101 is 257, above the byte range of the other ATT codes, so it cannot clash with
            // them.
            case 0x101:
                code+="GATT_FAILURE A GATT operation failed, errors other than the above";
                break;

            // The module's own failure codes are accepted here as well, so one formatter covers
            // both stack statuses and these app-level failures; their values 88400, 88500 and
            // 86000 stay clear of every GATT case.
            case STATE.CONNECTION_FAILED_TOO_MANY_ATTEMPT:
                code+="CONNECTION_FAILED_TOO_MANY_ATTEMPT";
                break;
            case STATE.STACK_FAILED:
                code+="STACK_FAILED";
                break;

            case STATE.HARDWARE.LOCATION_OFF:
                code+="LOCATION_OFF";
                break;

            // Any value not listed, including the -10 unset markers, is labelled "unknown" but
            // keeps its number in the suffix.
            default:
                code+="unknown";
                break;
        }
        // The raw status is always appended in decimal, so the number survives even when the label
        // is "unknown".
        return code+" ("+status+")";
    }

    /**
     * Covers both STATE and STATE.HARDWARE in one switch. Because adapter and bond states share
     * 10, 11 and 12, each of those values has a single case that prints both meanings. Anything
     * unmatched keeps the starting label, so -1 returns "unknown (-1)".
     */
    public static String bleStateToString(int state){
        String code = "unknown";
        switch(state){
            // BOND_NONE and HARDWARE.OFF are both 10, and a second case label of 10 would not
            // compile, so one label serves both.
            case STATE.BOND_NONE:
                code="BOND_NONE OR OFF";
                break;
            case STATE.BONDING:
                code="BONDING OR TURNING_ON";
                break;
            case STATE.BONDED:
                code="BONDED OR ON";
                break;
            // TURNING_OFF is 13, which no bond state uses, so it gets its own unshared label.
            case STATE.HARDWARE.TURNING_OFF:
                code="TURNING_OFF";
                break;

            case STATE.CONNECTED:
                code="CONNECTED";
                break;
            case STATE.CONNECTING:
                code="CONNECTING";
                break;
            case STATE.DISCONNECTING:
                code="DISCONNECTING";
                break;
            case STATE.DISCONNECTED:
                code="DISCONNECTED";
                break;

            case STATE.NOT_FOUND:
                code = "NOT_FOUND";
                break;
            case STATE.DETECTED:
                code = "DETECTED";
                break;
            case STATE.SCANNING:
                code = "SCANNING";
                break;
            case STATE.SCANNING_OVER:
                code = "SCANNING_OVER";
                break;

            case STATE.WRITING:
                code = "WRITING";
                break;
            case STATE.WRITE_SUCCESS:
                code = "WRITE_SUCCESS";
                break;

            case STATE.DEVICE_REMOVED:
                code = "DEVICE_REMOVED";
                break;

            case STATE.SERVICE_STARTED:
                code = "SERVICE_STARTED";
                break;
            case STATE.SERVICE_STOPPED:
                code = "SERVICE_STOPPED";
                break;
            case STATE.SERVICE_KILLED:
                code = "SERVICE_KILLED";
                break;

            case STATE.NOTIFY_ENABLED:
                code = "NOTIFY_ENABLED";
                break;

            case STATE.READY:
                code = "READY";
                break;
            case STATE.READY_TO_SYNC_PACKS:
                code = "READY_TO_SYNC_PACKS";
                break;
            case STATE.READY_TO_SYNC_RECIPES:
                code = "READY_TO_SYNC_RECIPES";
                break;
            case STATE.SYNC_OVER:
                code = "SYNC_OVER";
                break;

            case STATE.WRITE_FAILED:
                code = "WRITE_FAILED";
                break;
            case STATE.SCAN_FAILED:
                code = "SCAN_FAILED";
                break;

            case STATE.CONNECTION_FAILED_TOO_MANY_ATTEMPT:
                code = "CONNECTION_FAILED_TOO_MANY_ATTEMPT";
                break;

            case STATE.STACK_FAILED:
                code = "STACK_FAILED";
                break;

            // Only some of the location codes have cases here; LOCATION_PERMISSION_OFF (86021)
            // comes back as "unknown (86021)".
            case STATE.HARDWARE.LOCATION_OFF:
                code = "LOCATION_OFF";
                break;

            case STATE.HARDWARE.LOCATION_OFF_OPTIONAL:
                code = "LOCATION_OFF_OPTIONAL";
                break;

            // Prints the shorter "LOCATION_ON", not the constant's full name.
            case STATE.HARDWARE.LOCATION_HARDWARE_AND_PERMISSION_ON:
                code = "LOCATION_ON";
                break;

            case STATE.HARDWARE.LOCATION_ON_OPTIONAL:
                code = "LOCATION_ON_OPTIONAL";
                break;

            case STATE.HARDWARE.UNSUPPORTED:
                code = "UNSUPPORTED";
                break;
        }

        // Same "label (number)" shape as statusErrorToString, with the raw state always kept in
        // parentheses.
        return code+" ("+state+")";
    }

    /**
     * Needs a non-null Context, since getPackageName is called on it; building the action from the
     * package name gives each app that embeds the module its own response action.
     */
    public static String getActionBleResponse(Context context) {
        return context.getPackageName() + GSBleConstants.ACTION_BLE_RESP;
    }
}
