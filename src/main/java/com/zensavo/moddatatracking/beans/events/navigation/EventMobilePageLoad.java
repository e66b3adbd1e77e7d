package com.zensavo.moddatatracking.beans.events.navigation;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * The section label and element type are required. Their setters throw on null, so the constructor
 * fails fast.
 */
public class EventMobilePageLoad extends AbsEvent {
    public EventMobilePageLoad(String sectionLabel, String elementType) {
        super();
        setParamSectionLabel(sectionLabel);
        setParamElementType(elementType);
    }

    @Override
    public EventType getType() {
        return EventType.MOBILEPAGELOAD;
    }

    /**
     * The type of content being displayed: 'cookdog' meaning that is a recipe not personalized from its components , 'personalized_recipe' meaning that it is most likely to be personalised by the user from its components, 'editorial' meaning that it's not a recipe, but rather a content such as an article, an Idea, a wip, ... ; 'product' meaning that the displayed content refers to a product
     *
     * @param elementType The type of content being displayed: 'cookdog', 'personalized_recipe', 'editorial', 'product'
     */
    public void setParamElementType(String elementType) {
        // Null throws, but an empty string is still accepted.
        if (elementType == null) {
            throw new IllegalArgumentException("The element type can not be null");
        }
        addParam(EventParamKey.MOBILEPAGELOAD_PARAM_ELEMENT_TYPE, elementType);
    }

    /**
     * Identifier of the element
     *
     * @param elementId Identifier of the element
     */
    public void setParamElementId(String elementId) {
        // The element id and label are optional and have no null check.
        addParam(EventParamKey.MOBILEPAGELOAD_PARAM_ELEMENT_ID, elementId);
    }

    /**
     * Section displayed in the app
     *
     * @param sectionLabel Section displayed in the app
     */
    public void setParamSectionLabel(String sectionLabel) {
        // This check is reached from the constructor before the element type is set, so a null
        // label throws first.
        if (sectionLabel == null) {
            throw new IllegalArgumentException("The section label can not be null");
        }
        addParam(EventParamKey.MOBILEPAGELOAD_PARAM_SECTION_LABEL, sectionLabel);
    }

    /**
     * Label of the element.
     *
     * @param elementLabel The label of the element
     */
    public void setParamElementLabel(String elementLabel) {
        addParam(EventParamKey.MOBILEPAGELOAD_PARAM_ELEMENT_LABEL, elementLabel);
    }
}
