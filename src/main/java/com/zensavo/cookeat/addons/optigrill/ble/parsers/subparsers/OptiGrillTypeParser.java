/*
 * Decodes the type payload (content ID 0x80): byte 0 goes to the OptiGrill as a raw type byte and
 * byte 1 is mapped to a CountryGroup, both in one onActionForType call. Payloads under two bytes
 * are logged and ignored.
 */
package com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillType;

import timber.log.Timber;

public final class OptiGrillTypeParser {

    public static final byte CONTENT_ID = (byte) 0x80;

    private OptiGrillTypeParser() {
    }

    public static void parse(OptiGrill optiGrill, OptiGrillFrame optiGrillFrame) {
        byte[] typeBytes = optiGrillFrame.getData();
        if (typeBytes == null || typeBytes.length < 2) {
            Timber.e("parse: type frame too short");
            return;
        }
        optiGrill.onActionForType(typeBytes[0], OptiGrillType.CountryGroup.fromByteValue(typeBytes[1]));
    }
}
