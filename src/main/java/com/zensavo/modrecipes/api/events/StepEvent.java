package com.zensavo.modrecipes.api.events;

/**
 * Event used to notify the application about the status of the step currently displayed
 */
public class StepEvent {

    public final StepState stepState;

    public StepEvent(StepState stepState) {
        this.stepState = stepState;
    }

    /**
     * Public, so code outside this package can name a StepState value.
     */
    public enum StepState {
        NONE,
        TIMER_IDLE,
        TIMER_RUNNING,
        TIMER_PAUSED
    }
}
