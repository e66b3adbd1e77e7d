package com.zensavo.mod.content.ui.base;

/**
 * View side of an MVP pair, which receives its presenter
 */
public interface BaseView<T> {
    /**
     * Called once the view is created, so the view can forward user actions to it.
     */
    void setPresenter(T presenter);

    boolean isActive();
}
