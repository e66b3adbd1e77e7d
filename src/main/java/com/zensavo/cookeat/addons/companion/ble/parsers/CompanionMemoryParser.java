/*
 * Handles memory frames, recognised by content ID "84", by cutting a slice out of the frame string
 * and passing it to the appliance as the raw memory data. Frames under 10 characters are logged
 * and ignored.
 */
package com.zensavo.cookeat.addons.companion.ble.parsers;

import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.modble.components.SLog;

/**
 * Parser for Companion memory frames
 */
public class CompanionMemoryParser {

    public static final String CONTENT_ID = "84";

    public static void parse(CompanionBleAppliance appliance, String frame) {
        if (frame.length() >= 10) {
            // The slice runs from character 8 up to character 36 or the end of the frame,
            // whichever comes first. For example, a 20-character frame yields characters 8 to 19,
            // which is 12 characters.
            String memories = frame.substring(8, Math.min(frame.length(), 36));
            appliance.onActionForMemory(memories);
        } else {
            SLog.e("# CompanionMemoryParser # parse : Frame NOT PARSED ! Frame is SHORTER than  10 chars ! Frame = [" + frame + "]");
        }
    }
}
