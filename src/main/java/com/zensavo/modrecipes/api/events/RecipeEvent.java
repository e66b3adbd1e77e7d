package com.zensavo.modrecipes.api.events;

/**
 * Event used to notify the application about the status of a recipe
 */
public class RecipeEvent {

    /**
     * Current recipe state; ACTIVE, INACTIVE or COOKING.
     */
    public final RecipeState state;

    public RecipeEvent(RecipeState state) {
        this.state = state;
    }

    public enum RecipeState {
        ACTIVE,
        INACTIVE,
        COOKING
    }
}
