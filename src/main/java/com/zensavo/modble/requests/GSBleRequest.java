/*
 * Sends read and write requests to the BLE service as Intents passed to startService, so the BLE
 * work itself runs in the service. Each instance draws one request id at construction from a
 * counter shared by all instances. It puts that id on every intent it sends and returns it, so
 * callers can match later results to the request. The target service class comes from the router
 * that GSBleManager returns, and the appliance travels only as its sequence number.
 */
package com.zensavo.modble.requests;

import android.content.Context;
import android.content.Intent;

import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class GSBleRequest extends AbsGSBleRequest {
    /**
     * Shared by all instances; AtomicLong keeps ids distinct when requests are created on several
     * threads, so the first instance gets 0, the next 1, and so on.
     */
    private static final AtomicLong seq = new AtomicLong(0);

    private long mSeqNum;
    protected Context mContext;

    public GSBleRequest(final Context context) {
        // The request methods never draw a new id, so several calls on one instance send and
        // return the same id.
        mSeqNum = seq.getAndIncrement();
        mContext = context;
    }

    @Override
    public long writeFrameToAppliance(GSBleAppliance appliance, UUID uuidServiceCharacteristic, String frame, boolean addCrc) {

        if (addCrc) {
            // The CRC is appended before the appliance null check, so it is computed even when
            // nothing is sent.
            frame = prepareFrameWithCRC(frame);
        }


        // If null check is needed here
        if(appliance != null) {
            // Prepare the message
            Intent intentRequest = new Intent(mContext, GSBleManager.getBleManagerRouter().getBleServiceClass());
            // The service tells request kinds apart by ibletype; the single write, the list write
            // and the read each send a different value.
            intentRequest.putExtra("ibletype", 10);
            intentRequest.putExtra("ibleextraapplianceid", appliance.getSeqNum());
            intentRequest.putExtra("ibleextraframe", frame);
            intentRequest.putExtra("ibleextracharacteristic",uuidServiceCharacteristic);
            intentRequest.putExtra("ibleextrarequestid", mSeqNum);
            // Send the message with intent
            mContext.startService(intentRequest);

            return mSeqNum;
        }
        SLog.ble("sendFrameToAppliance : NULL appliance, frame won't be written.");
        // Only this method returns -1 for a null appliance; the list write and the read return the
        // instance id even when nothing was sent.
        return -1;
    }



    @Override
    public long writeLargeFrameToAppliance(GSBleAppliance appliance, UUID uuidServiceCharacteristic, List<String> frames) {

        // If null check is needed here
        if(appliance != null) {
            // Prepare the message
            Intent intentRequest = new Intent(mContext, GSBleManager.getBleManagerRouter().getBleServiceClass());
            intentRequest.putExtra("ibletype", 20);
            intentRequest.putExtra("ibleextraapplianceid", appliance.getSeqNum());
            // Copied into an ArrayList, a Serializable type that putExtra accepts, whatever List
            // implementation the caller passed.
            intentRequest.putExtra("ibleextraframe", new ArrayList<>(frames));
            intentRequest.putExtra("ibleextracharacteristic",uuidServiceCharacteristic);
            intentRequest.putExtra("ibleextrarequestid", mSeqNum);
            // Send the message with intent
            mContext.startService(intentRequest);
        } else {
            SLog.ble("sendLargeFrameToAppliance : NULL appliance, frames won't be written.");
        }
        return mSeqNum;
    }

    @Override
    public long readFrameFromAppliance(GSBleAppliance appliance, UUID uuidServiceCharacteristic) {

        // If null check is needed here
        if(appliance != null) {
            // Prepare the message
            Intent intentRequest = new Intent(mContext, GSBleManager.getBleManagerRouter().getBleServiceClass());
            intentRequest.putExtra("ibletype", 70);
            intentRequest.putExtra("ibleextraapplianceid", appliance.getSeqNum());
            intentRequest.putExtra("ibleextracharacteristic",uuidServiceCharacteristic);
            intentRequest.putExtra("ibleextrarequestid", mSeqNum);
            // Send the message with intent
            mContext.startService(intentRequest);
        } else {
            SLog.ble("readFrameFromAppliance : NULL appliance, frames won't be read.");
        }
        return mSeqNum;
    }



    /**
     * Append CRC16 at the ending of the string.
     *
     * @param  hexData the frame to add CRC to.
     * @return the frame with CRC appended.
     */
    @Override
    public String prepareFrameWithCRC(String hexData) {
        SLog.ble("before prepareFrameWithCRC() HexData = " + hexData + " size = " + hexData.length());
        // The returned frame is the input followed by its CRC16 in hex.
        hexData = hexData + CRC16Utils.createHexCRC16(hexData);
        SLog.ble("prepareFrameWithCRC() HexData = " + hexData + " size = " + hexData.length());
        return hexData;
    }

    public long getSeqNum() {
        return mSeqNum;
    }

    private long incrementSeqNum() {
        mSeqNum = seq.getAndIncrement();
        return mSeqNum;
    }
}
