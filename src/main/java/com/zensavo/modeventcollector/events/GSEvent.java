/*
 * Base event that stores its type and parameters in one string map, with the type under the key
 * "type".
 */
package com.zensavo.modeventcollector.events;

import java.util.HashMap;
import java.util.Map;

public abstract class GSEvent {

    private static final String sTypeKey = "type";

    protected Map<String, String> mMap = new HashMap<>();

    public GSEvent(String pType) {
        mMap.put(sTypeKey, pType);
    }

    public String getType() {
        return mMap.get(sTypeKey);
    }

    /**
     * Returns the map field itself, so the result includes the type entry.
     */
    public Map<String, String> getParameters() {
        return mMap;
    }
}
