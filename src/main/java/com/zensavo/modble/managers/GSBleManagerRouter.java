/*
 * Holds one GSBleService subclass given at construction and returns it unchanged from
 * getBleServiceClass; nothing else is stored.
 */
package com.zensavo.modble.managers;

import com.zensavo.modble.services.GSBleService;

public class GSBleManagerRouter {
    protected Class<? extends GSBleService> mBleServiceClass;

    public GSBleManagerRouter(Class<? extends GSBleService> bleServiceClass) {
        mBleServiceClass = bleServiceClass;
    }

    public Class<? extends GSBleService> getBleServiceClass() {
        return mBleServiceClass;
    }
}
