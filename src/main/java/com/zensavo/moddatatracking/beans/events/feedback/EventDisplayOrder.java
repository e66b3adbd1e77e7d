package com.zensavo.moddatatracking.beans.events.feedback;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * The display-order event needs both the element type and the card order, and the constructor
 * enforces both by way of the throwing setters.
 */
public class EventDisplayOrder extends AbsEvent {
    /**
     * Required params are set here
     *
     * @param elementType The type of content being ordered: cookdog, personalized_recipe, editorial, or product
     * @param cardsOrder   The ordered Card's IDs list : user will be able to navigate in Cards
     */
    public EventDisplayOrder(String elementType, String cardsOrder) {
        super();
        setParamElementType(elementType);
        setParamCardsOrder(cardsOrder);
    }

    @Override
    public EventType getType() {
        return EventType.DISPLAYORDER;
    }

    /**
     * The type of content being ordered: cookdog, personalized_recipe, editorial, or product
     *
     * @param elementType The type of content being ordered
     */
    public void setParamElementType(String elementType) {
        if (elementType == null) {
            throw new IllegalArgumentException("The element type is not valid");
        }
        addParam(EventParamKey.DISPLAY_ORDER_ELEMENT_TYPE, elementType);
    }

    /**
     * The ordered Card's IDs list : user will be able to navigate in Cards
     *
     * @param cardsOrder The ordered Card's IDs list
     */
    public void setParamCardsOrder(String cardsOrder) {
        // The card order is sent as a single string. Only null is rejected, so an empty order is
        // still recorded.
        if (cardsOrder == null) {
            throw new IllegalArgumentException("The card order is not valid");
        }
        addParam(EventParamKey.DISPLAY_ORDER_CARD_ORDERED_LIST, cardsOrder);
    }
}
