package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event which is sent after user gets a recipe pack.
 */
public class EventGetRecipePack extends AbsEvent {

    /**
     * Price and store platform are optional and stored only when their setters are called after
     * construction.
     */
    public EventGetRecipePack(String packId, String packType) {
        setParamPackId(packId);
        setParamPackType(packType);
    }

    /**
     * Sets the pack identifier.
     *
     * @param packId The pack identifier.
     */
    public void setParamPackId(String packId) {
        addParam(EventParamKey.GET_RECIPE_PACK_ID, packId);
    }

    /**
     * Sets the pack type.
     *
     * @param packType The pack type.
     */
    public void setParamPackType(String packType) {
        addParam(EventParamKey.GET_RECIPE_PACK_TYPE, packType);
    }

    /**
     * Sets the pack price.
     *
     * @param packPrice The pack price.
     */
    public void setParamPackPrice(String packPrice) {
        // The price is kept as a string, so no currency or numeric format is enforced here.
        addParam(EventParamKey.GET_RECIPE_PACK_PRICE, packPrice);
    }

    /**
     * Sets the name of the recipe pack store platform.
     *
     * @param storePlatform The name of the recipe pack store platform.
     */
    public void setParamStorePlatform(String storePlatform) {
        addParam(EventParamKey.GET_RECIPE_PACK_STORE_PLATFORM, storePlatform);
    }

    @Override
    public EventType getType() {
        return EventType.GETRECIPEPACK;
    }
}
