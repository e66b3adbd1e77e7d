package com.zensavo.modrecipes.ui.core;

/**
 * Base interface used for presenters.
 */
public interface BasePresenter {

    /**
     * Called by the view owner to begin the presenter's work; no arguments, so all inputs must be
     * set beforehand.
     */
    void start();

}
