package com.zensavo.gsmodappliance.ui.base;

/**
 * Base class for all presenters, mainly used to manage the lifecycle
 */
public interface BasePresenter {

    /**
     * Called by views when they become visible to (re)load their data.
     */
    void start();
}
