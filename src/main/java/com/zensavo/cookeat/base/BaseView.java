/*
 * Generic view contract: takes a presenter of type T and reports whether it is active.
 */
package com.zensavo.cookeat.base;

public interface BaseView<T> {

    void setPresenter(T presenter);

    boolean isActive();

}
