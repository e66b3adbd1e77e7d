package com.zensavo.modble.services;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicLong;

/**
 * This class describes a service command
 */
public final class GSServiceCommand {
    private final long requestId;
    private final long seqNum;
    private int type;
    private Intent intent;

    /**
     * Shared by every command in the process; getAndIncrement gives each new command a distinct,
     * increasing number even when created from several threads, starting at 0.
     */
    public static final AtomicLong seq = new AtomicLong(0);

    /**
     * Constructor of a service command
     * @param requestId request id
     * @param type type of service command
     * @param intent android Intent that contains command
     */
    public GSServiceCommand(final long requestId, final int type, final Intent intent) {
        this.requestId = requestId;
        this.type = type;
        this.intent = intent;
        // seqNum orders commands by creation, independent of requestId, which the caller may
        // reuse.
        this.seqNum = seq.getAndIncrement();
    }

    /**
     * Get the type of the service command
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Get the intent of the service command
     * @return android Intent that contains command
     */
    public Intent getIntent() {
        return intent;
    }

    /**
     * Get the request ID of the service command
     * @return request id
     */
    public long getRequestId() {
        return requestId;
    }

    /**
     * Get the sequence number of the service command
     * @return the sequence number
     */
    public long getSeqNum() {
        return seqNum;
    }
}
