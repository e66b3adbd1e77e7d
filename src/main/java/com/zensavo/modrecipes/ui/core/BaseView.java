package com.zensavo.modrecipes.ui.core;

/**
 * Base interface used for views.
 *
 * @param <T> The presenter type to set.
 */
public interface BaseView<T> {

    /**
     * Injects the presenter after construction, so the view must not use it before this call.
     */
    void setPresenter(T presenter);

    /**
     * Lets a presenter check the view is still attached before pushing results to it.
     */
    boolean isActive();

}
