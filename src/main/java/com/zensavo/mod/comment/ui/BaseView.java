package com.zensavo.mod.comment.ui;

/**
 * A view bound to its presenter.
 *
 * @param <T> the presenter
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    boolean isActive();
}
