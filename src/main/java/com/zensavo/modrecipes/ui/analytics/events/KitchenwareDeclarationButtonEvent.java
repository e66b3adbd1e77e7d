/*
 * Analytics event for a button touch in kitchenware declaration. The constructor sets the event
 * type and stores the chosen action's wire string under the ACTION key, which the getter reads
 * back.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class KitchenwareDeclarationButtonEvent extends GSEvent {

    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_KITCHENWARE_DECLARATION";

    private static final String PARAM_NAME = "ACTION";

    public enum PARAM_VALUE {
        KITCHENWARE_DECLARATION_BUY_ONLINE("buy_on_line");

        private final String value;

        PARAM_VALUE(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public KitchenwareDeclarationButtonEvent(PARAM_VALUE value) {
        super(TYPE);

        // The setter is private, so the action is fixed at construction; a null value fails at
        // value.getValue().
        setParamValue(value);
    }

    public String getParamValue() {
        return mMap.get(PARAM_NAME);
    }

    private void setParamValue(PARAM_VALUE value) {
        mMap.put(PARAM_NAME, value.getValue());
    }
}
