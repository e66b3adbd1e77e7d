package com.zensavo.moddatatracking.beans.events.feedback;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Display event. The element type is required at construction, while the condition and axis values
 * are optional.
 */
public class DisplayElement extends AbsEvent {
    /**
     * Required params are set here
     *
     * @param elementType The first parameter refers to the type of content being displayed.
     */
    public DisplayElement(String elementType) {
        super();
        setParamElementType(elementType);
    }

    @Override
    public EventType getType() {
        return EventType.DISPLAYELEMENT;
    }

    /**
     * The type of content being displayed: 'cookdog' meaning that is a recipe not personalized from its components , 'personalized_recipe' meaning that it is most likely to be personalised by the user from its components, 'editorial' meaning that it's not a recipe, but rather a content such as an article, an Idea, a wip, ... ; 'product' meaning that the displayed content refers to a product
     *
     * @param elementType The type of content being displayed: 'cookdog', 'personalized_recipe', 'editorial', 'product'
     */
    public void setParamElementType(String elementType) {
        // Null throws, but an empty string is accepted, unlike the optional setters below.
        if (elementType == null) {
            throw new IllegalArgumentException("The type is not valid");
        }
        addParam(EventParamKey.DISPLAY_ELEMENT_TYPE, elementType);
    }

    /**
     * Display condition.
     *
     * @param displayCondition Reason behind the content display : 'random', 'related_to_last_search', 'related_to_search_history', 'related_to_favourite_recipe', 'related_to_last_carousel_selection', 'related_to_ingredient'
     */
    public void setParamDisplayCondition(String displayCondition) {
        // Null or empty values are skipped, so the key is left out of the event rather than sent
        // blank.
        if (displayCondition != null && !displayCondition.isEmpty()) {
            addParam(EventParamKey.DISPLAY_DISPLAY_CONDITION, displayCondition);
        }
    }

    /**
     * x axis value.
     *
     * @param xAxis Range on which the content has been displayed on the home page. Begins at 1.
     */
    public void setParamXAxis(String xAxis) {
        // The axis is passed as a string with 1 as the first position, so the first column is "1".
        if (xAxis != null && !xAxis.isEmpty()) {
            addParam(EventParamKey.DISPLAY_X_AXIS, xAxis);
        }
    }

    /**
     * y axis value.
     *
     * @param yAxis Value of the level at which the content has been displayed on the home
     *              page. Begins at 1.
     */
    public void setParamYAxis(String yAxis) {
        // Empty and null values are dropped here in the same way as for the x axis.
        if (yAxis != null && !yAxis.isEmpty()) {
            addParam(EventParamKey.DISPLAY_Y_AXIS, yAxis);
        }
    }
}
