/*
 * Handles operation frames, recognised by content ID "82". The operation duration at index 4 and
 * the remaining time at index 5 are read and passed to the appliance in that order. Frames shorter
 * than 28 characters are logged and ignored, and the appliance is not called for them.
 */
package com.zensavo.cookeat.addons.companion.ble.parsers;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;

public class CompanionOperationParser {

    public static final String CONTENT_ID = "82";

    public static void parse(CompanionBleAppliance appliance, String frame) {
        if (frame.length() >= 28) {
            // Both values come from a single index each, unlike the two-index range reads used for
            // alarm times.
            int operationDuration = ByteUtils.getIntInHexAtIndex(frame, 4);
            int remainingTime = ByteUtils.getIntInHexAtIndex(frame, 5);

            // The remaining fields are read but not used
            ByteUtils.getIntInHexAtIndex(frame, 6);
            ByteUtils.getIntInHexAtIndex(frame, 7);

            CompanionAppliance.Selection.fromHexValue(ByteUtils.getHexInByteAtIndex(frame, 8));
            CompanionAppliance.CompanionMotorSpeed.fromHexValue(ByteUtils.getHexInByteAtIndex(frame, 9));

            ByteUtils.getIntInHexAtIndex(frame, 10);
            ByteUtils.getIntInHexAtRange(frame, 11, 12);

            ByteUtils.getIntInHexAtIndex(frame, 13);
            ByteUtils.getIntInHexAtIndex(frame, 14);
            appliance.onActionForOperation(operationDuration, remainingTime);
        } else {
            SLog.e("# CompanionOperationParser # parse : Frame NOT PARSED ! Frame is SHORTER than  28 chars ! Frame = [" + frame + "]");
        }
    }
}
