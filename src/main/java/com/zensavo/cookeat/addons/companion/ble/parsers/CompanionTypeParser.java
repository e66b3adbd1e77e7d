/*
 * Decodes a type frame. The hex text of bytes 4 and 5 is joined, so "01" and "2A" become "012A",
 * looked up as a CompanionType and passed to onActionForType. No length check is done first.
 */
package com.zensavo.cookeat.addons.companion.ble.parsers;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.modble.components.ByteUtils;

public class CompanionTypeParser {
    public static final String CONTENT_ID = "80";

    public static void parse(CompanionBleAppliance companionApp, String frame) {
        String typeValue = ByteUtils.getHexInByteAtIndex(frame, 4) + ByteUtils.getHexInByteAtIndex(frame, 5);
        CompanionAppliance.CompanionType type = CompanionAppliance.CompanionType.fromHexValue(typeValue);
        companionApp.onActionForType(type);
    }
}
