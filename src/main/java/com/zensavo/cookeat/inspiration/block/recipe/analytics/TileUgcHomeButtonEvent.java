/*
 * Analytics event of type BUTTON_TOUCHED_INSIDE_UGC_HOME that carries an action string under the
 * lowercase key "action" in the inherited mMap.
 */
package com.zensavo.cookeat.inspiration.block.recipe.analytics;

import com.zensavo.modeventcollector.events.GSEvent;

public class TileUgcHomeButtonEvent extends GSEvent {
    // ActionValue
    public static final String TILE_UGC_ACTION_VALUE = "home_create_recipe";
    // TYPE
    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_UGC_HOME";
    private static final String TILE_UGC_ACTION = "action";

    /**
     * The constructor stores no action; the key is written only by setTileUgcAction, with
     * TILE_UGC_ACTION_VALUE or any other string passed to it.
     */
    public TileUgcHomeButtonEvent() {
        super(TYPE);
    }

    public String getTileUgcAction() {
        return mMap.get(TILE_UGC_ACTION);
    }

    public void setTileUgcAction(String action) {
        mMap.put(TILE_UGC_ACTION, action);
    }
}
