/*
 * Analytics event for displaying a user-generated recipe tile. The constructor presets the element
 * type to "UGC_tile" and the display condition to an empty string, and either setter can overwrite
 * them.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class TileUgcRecipeDisplayEvent extends GSEvent {

    public static final String TYPE = "DISPLAY_ELEMENT_UGC";

    private static final String TILE_UGC_ELEMENT_TYPE = "element_type";
    private static final String TILE_UGC_DISPLAY_CONDITION = "display_condition";

    private static final String TILE_UGC_ELEMENT_TYPE_VALUE = "UGC_tile";

    public TileUgcRecipeDisplayEvent() {
        super(TYPE);

        setTileUgcElementType(TILE_UGC_ELEMENT_TYPE_VALUE);
        // An empty string is stored so the condition key is present even if the caller never sets
        // it.
        setTileUgcDisplayCondition("");
    }

    public String getTileUgcElementType() {
        return mMap.get(TILE_UGC_ELEMENT_TYPE);
    }

    public void setTileUgcElementType(String type) {
        mMap.put(TILE_UGC_ELEMENT_TYPE, type);
    }

    public String getTileUgcDisplayCondition() {
        return mMap.get(TILE_UGC_DISPLAY_CONDITION);
    }

    public void setTileUgcDisplayCondition(String condition) {
        mMap.put(TILE_UGC_DISPLAY_CONDITION, condition);
    }
}
