/*
 * Realm-stored name and value pair for one event parameter, both kept as Strings that may be null.
 */
package com.zensavo.moddatatracking.data.local.beans;

import io.realm.RealmObject;

public class EventParamRealm extends RealmObject {
    private String mParamName;
    private String mParamValue;

    public String getParamName() {
        return mParamName;
    }

    public void setParamName(String paramName) {
        mParamName = paramName;
    }

    public String getParamValue() {
        return mParamValue;
    }

    public void setParamValue(String paramValue) {
        mParamValue = paramValue;
    }

    /**
     * Gives a compact form of the pair for logs; a null name or value prints as the text null.
     */
    @Override
    public String toString() {
        return "EventParamRealm{" +
            "paramName='" + mParamName + '\'' +
            ", paramValue='" + mParamValue + '\'' +
            '}';
    }
}
