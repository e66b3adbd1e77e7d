/*
 * Decodes alarm frames, recognised by content ID "86", into five alarm slots and reports all of
 * them to the appliance in a single onActionForAlarms call. The slots are read in a fixed stride
 * of three: a state at one index followed by a time spread over the next two indices, starting at
 * index 4. Frames shorter than 36 characters are logged and dropped, and the appliance is not
 * called for them.
 */
package com.zensavo.cookeat.addons.companion.ble.parsers;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;

/**
 * Parser for Companion alarm frames
 */
public class CompanionAlarmParser {

    public static final String CONTENT_ID = "86";

    public static void parse(CompanionAppliance appliance, String frame) {
        // The length is checked on the frame string in characters, before any index is read.
        if (frame.length() >= 36) {
            CompanionAppliance.CompanionAlarmState alarm1State = CompanionAppliance.CompanionAlarmState.fromHexValue(ByteUtils.getHexInByteAtIndex(frame, 4));
            CompanionAppliance.CompanionAlarmState alarm2State = CompanionAppliance.CompanionAlarmState.fromHexValue(ByteUtils.getHexInByteAtIndex(frame, 7));
            CompanionAppliance.CompanionAlarmState alarm3State = CompanionAppliance.CompanionAlarmState.fromHexValue(ByteUtils.getHexInByteAtIndex(frame, 10));
            CompanionAppliance.CompanionAlarmState alarm4State = CompanionAppliance.CompanionAlarmState.fromHexValue(ByteUtils.getHexInByteAtIndex(frame, 13));
            CompanionAppliance.CompanionAlarmState alarm5State = CompanionAppliance.CompanionAlarmState.fromHexValue(ByteUtils.getHexInByteAtIndex(frame, 16));

            // Each time spans the two indices right after its state. Alarm 1 has its state at 4
            // and its time at 5 to 6, alarm 2 has 7 and 8 to 9, and so on up to alarm 5 with 16
            // and 17 to 18.
            int alarm1Time = ByteUtils.getIntInHexAtRange(frame, 5, 6);
            int alarm2Time = ByteUtils.getIntInHexAtRange(frame, 8, 9);
            int alarm3Time = ByteUtils.getIntInHexAtRange(frame, 11, 12);
            int alarm4Time = ByteUtils.getIntInHexAtRange(frame, 14, 15);
            int alarm5Time = ByteUtils.getIntInHexAtRange(frame, 17, 18);


            // States and times are passed in pairs, in slot order from alarm 1 to alarm 5.
            appliance.onActionForAlarms(alarm1State, alarm1Time, alarm2State, alarm2Time, alarm3State, alarm3Time, alarm4State, alarm4Time, alarm5State, alarm5Time);
        } else {
            SLog.e("# CompanionAlarmParser # parse : Frame NOT PARSED ! Frame is SHORTER than  36 chars ! Frame = [" + frame + "]");
        }
    }
}
