/*
 * Analytics event for a touch on a user-generated recipe tile, holding the tile uuid and an
 * action. The constructor sets neither, so callers must fill both.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class TileUgcRecipeButtonEvent extends GSEvent {

    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_UGC_RECIPE";

    private static final String TILE_UGC_UUID = "uuid";
    private static final String TILE_UGC_ACTION = "action";

    /**
     * The public action value meant for setTileUgcAction; it is not applied automatically.
     */
    public static final String TILE_UGC_ACTION_VALUE = "UGC_redirection";

    public TileUgcRecipeButtonEvent() {
        super(TYPE);
    }

    public String getTileUgcId() {
        return mMap.get(TILE_UGC_UUID);
    }

    public void setTileUgcId(String id) {
        mMap.put(TILE_UGC_UUID, id);
    }

    public String getTileUgcAction() {
        return mMap.get(TILE_UGC_ACTION);
    }

    public void setTileUgcAction(String action) {
        mMap.put(TILE_UGC_ACTION, action);
    }
}
