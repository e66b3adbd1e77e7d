package com.zensavo.moduser.ui.view.legacy.base;

/**
 * Base interface for a view bound to a presenter.
 *
 * @param <T> the presenter
 */
public interface BaseView<T> {
    /**
     * Set the presenter
     *
     * @param presenter the presenter of this view
     */
    void setPresenter(T presenter);

    /**
     * Check if the view is active
     *
     * @return view active
     */
    boolean isActive();

}
