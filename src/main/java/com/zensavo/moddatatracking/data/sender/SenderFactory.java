/*
 * Maps a sender type to a new concrete sender built from the given context and module config.
 */
package com.zensavo.moddatatracking.data.sender;

import android.content.Context;

import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.DataTrackingModuleConfig;
import com.zensavo.moddatatracking.data.sender.googleanalytics.GAEventSender;
import com.zensavo.moddatatracking.data.sender.kibana.KibanaSender;
import com.zensavo.moddatatracking.data.sender.sebanalytics.SebAnalyticsSender;

public class SenderFactory {

    private SenderFactory() {
        // Nothing to do
    }

    /**
     * Each call returns a new instance. A null type makes the enum switch throw
     * NullPointerException before any case runs.
     */
    public static Sender create(Sender.Type senderType, Context context, DataTrackingModuleConfig
            config) {

        Sender sender;

        switch (senderType) {
            case KIBANA:
                sender = new KibanaSender(context, config);
                break;

            case SEBANA:
                sender = new SebAnalyticsSender(context, config);
                break;

            case GOOGLEANA:
                sender = new GAEventSender(context, config);
                break;

            // Reached only by a type with no case above, which none of the three current constants
            // is; the error is reported to DataTrackingApi before the exception is thrown.
            default:
                DataTrackingApi.getInstance().onErrorOccurred(new Throwable("Creation of an" +
                        " SenderCallback must match with the supported sender types"));
                throw new IllegalArgumentException("Creation of an SenderCallback must match with " +
                        "the supported sender types");
        }

        return sender;
    }
}
