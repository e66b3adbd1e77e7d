/*
 * A concrete parser that runs a CRC16 over each received frame and logs any frame whose result is
 * not "0000"; its progress and state hooks do nothing.
 */
package com.zensavo.modble.parsers;

import android.content.Context;

import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modble.components.SLog;

public class GSFrameParser extends AbsGSFrameParser {

    public GSFrameParser(final Context context, Class<? extends GSBleAppliance> requiredApplianceType) {
        super(context, requiredApplianceType);
    }

    @Override
    protected String actionForFrame(final GSBleAppliance appliance, final String frame) {

        // A null appliance or a null or empty frame skips the CRC check entirely.
        if(appliance != null && frame != null && !frame.isEmpty()) {
            // A frame with a valid CRC yields "0000"
            String crc = CRC16Utils.createHexCRC16(frame);
            // Both branches return an empty string, as does the skipped case, so the caller gets
            // "" for every frame.
            if(!(crc.equals("0000"))) {
                SLog.ble("GSFrameParser : CRC is false : " + CRC16Utils.createHexCRC16(frame));

                return "";
            } else {
                return "";
            }
        }
        return "";
    }

    @Override
    protected void actionForBleProgress(final GSBleAppliance appliance, final int percent) {

    }

    @Override
    protected void actionForBleState(final GSBleAppliance appliance, final int state) {

    }
}
