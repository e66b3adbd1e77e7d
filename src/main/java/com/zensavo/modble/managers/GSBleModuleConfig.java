/*
 * An immutable set of module settings, built only through the nested Builder. The Builder
 * constructor takes the required context and service class, and optional setters add a
 * notification and its id. build() copies the Builder's current values into a new config whose
 * fields are final. A Builder can be changed and built again, and configs built earlier keep their
 * own values.
 */
package com.zensavo.modble.managers;

import android.app.Notification;
import android.content.Context;

import com.zensavo.modble.services.GSBleService;

public class GSBleModuleConfig {

    private final Context mContext;
    private final Class<? extends GSBleService> mServiceClass;
    private final Notification mNotification;
    private final int mNotificationId;

    public static class Builder {
        private Context context;
        private Class<? extends GSBleService> serviceClass;
        private Notification notification;
        /**
         * Used when setNotificationId is never called; setNotification has no such default, so the
         * notification stays null unless it is set.
         */
        private int notificationId = 1;

        public Builder(final Context context, final Class<? extends GSBleService> serviceClass) {
            this.context = context;
            this.serviceClass = serviceClass;
        }

        public Builder setNotification(final Notification notification) {
            this.notification = notification;
            return this;
        }

        public Builder setNotificationId(final int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public GSBleModuleConfig build() {
            return new GSBleModuleConfig(this);
        }
    }

    private GSBleModuleConfig(final Builder builder) {
        mContext = builder.context;
        mServiceClass = builder.serviceClass;
        mNotification = builder.notification;
        mNotificationId = builder.notificationId;
    }

    public Context getContext() {
        return mContext;
    }

    public Class<? extends GSBleService> getServiceClass() {
        return mServiceClass;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public int getNotificationId() {
        return mNotificationId;
    }
}
