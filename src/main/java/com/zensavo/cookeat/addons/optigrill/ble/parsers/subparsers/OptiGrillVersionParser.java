/*
 * Decodes the version payload (content ID 0x90) into two display strings and passes both to
 * onActionForVersion. The software version comes from bytes 0 and 1, and the firmware string from
 * bytes 2 to 4.
 */
package com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;

import java.util.Locale;

import timber.log.Timber;

public final class OptiGrillVersionParser {

    public static final byte CONTENT_ID = (byte) 0x90;
    private static final int SOFTWARE_VERSION_FIRST_DIGIT_BYTE_INDEX = 0;
    private static final int SOFTWARE_VERSION_SECOND_DIGIT_BYTE_INDEX = 1;
    private static final int FIRMWARE_VERSION_FIRST_DIGIT_BYTE_INDEX = 2;
    private static final int FIRMWARE_VERSION_SECOND_DIGIT_BYTE_INDEX = 3;
    private static final int FIRMWARE_VERSION_THIRD_DIGIT_BYTE_INDEX = 4;

    private OptiGrillVersionParser() {
    }

    public static void parse(OptiGrill optiGrill, OptiGrillFrame optiGrillFrame) {
        // VERSION
        byte[] versionBytes = optiGrillFrame.getData();
        // The length must exceed index 4, so at least five bytes are required.
        if (versionBytes == null || versionBytes.length <= FIRMWARE_VERSION_THIRD_DIGIT_BYTE_INDEX) {
            Timber.e("parse: version frame too short");
            return;
        }
        // The second byte is zero-padded to three digits, so bytes 1 and 5 give "1.005".
        // Formatting uses the default locale, so digit shapes follow the device setting.
        String softwareVersion = String.format(Locale.getDefault(), "%d.%03d",
                versionBytes[SOFTWARE_VERSION_FIRST_DIGIT_BYTE_INDEX], versionBytes[SOFTWARE_VERSION_SECOND_DIGIT_BYTE_INDEX]);

        // Each of the three bytes is padded to two digits after a literal "20" and joined by
        // slashes; the bytes are formatted as signed values.
        String firmwareVersion = String.format(Locale.getDefault(), "20%02d/%02d/%02d",
                versionBytes[FIRMWARE_VERSION_FIRST_DIGIT_BYTE_INDEX], versionBytes[FIRMWARE_VERSION_SECOND_DIGIT_BYTE_INDEX],
                versionBytes[FIRMWARE_VERSION_THIRD_DIGIT_BYTE_INDEX]);
        optiGrill.onActionForVersion(softwareVersion, firmwareVersion);
    }
}
