package com.zensavo.modpairing;

/**
 * This class contains the options used by pairing process.
 */
public class GSPairingConstant {
    /**
     * Automatic pairing mode.
     */
    public static final int PAIRING_MODE_AUTO = 0;
    /**
     * Manual pairing mode, advertise phase.
     */
    public static final int PAIRING_MODE_MANUAL_ADVERTISE = 1;
    /**
     * Manual pairing mode, confirm phase.
     */
    public static final int PAIRING_MODE_MANUAL_CONFIRM = 2;
    /**
     * Default number of pairing steps.
     */
    public static final int DEFAULT_STEPS_NB = 4;
    /**
     * Scan duration for pairing discovery.
     */
    public static final int DISCOVERING_SCAN_DURATION = 15;
    /**
     * Number of retries if connection to appliance failed.
     */
    public static final int RETRY_COUNT = 2;
    /**
     * Index of step 0.
     */
    public static final int STEP_INDEX_0 = 0;
    /**
     * Index of step 1.
     */
    public static final int STEP_INDEX_1 = 1;
    /**
     * Index of step 2.
     */
    public static final int STEP_INDEX_2 = 2;
    /**
     * Index of step 3.
     */
    public static final int STEP_INDEX_3 = 3;
    /**
     * Placeholder for pattern replacement in translations.
     */
    public static final String APPLIANCE_NAME_PLACEHOLDER = "appliance_name";

    /**
     * Check if pairing process is automatic or not.
     *
     * @param pairingMode Pairing mode used on appliance.
     * @return true if is auto pairing, false otherwise.
     */
    public static boolean isAutoPairingMode(int pairingMode) {
        // Both manual modes, advertise and confirm, return false.
        return pairingMode == PAIRING_MODE_AUTO;
    }
}
