/*
 * Keeps a context and module config and hands both to SenderFactory, so every createSender call
 * builds a new sender.
 */
package com.zensavo.moddatatracking.data.sender;

import android.content.Context;

import com.zensavo.moddatatracking.DataTrackingModuleConfig;

public class SenderProviderImpl implements SenderProvider {


    private Context mContext;
    private DataTrackingModuleConfig mModuleConfig;

    public SenderProviderImpl(Context context, DataTrackingModuleConfig moduleConfig) {
        mContext = context;
        mModuleConfig = moduleConfig;
    }

    @Override
    public Sender createSender(Sender.Type type) {

        // Unsupported types surface as SenderFactory's IllegalArgumentException.
        return SenderFactory.create(type, mContext, mModuleConfig);
    }
}
