package com.zensavo.gsmodappliance.ui.base;

/**
 * Base class for all views, mainly used to link with the presenter
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    /**
     * Presenters check this before updating the view from asynchronous callbacks.
     */
    boolean isActive();
}
