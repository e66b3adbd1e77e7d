package com.zensavo.modble.components;

/**
 * Thrown when a BLE request cannot be sent as asked: unknown appliance, odd-length frame, empty
 * frame list or out-of-range values.
 */
public class MalformedBleRequestException extends Exception {

    /**
     * Checked, so every caller that builds a request must handle the refusal.
     */
    public MalformedBleRequestException(String message) {
        super(message);
    }
}
