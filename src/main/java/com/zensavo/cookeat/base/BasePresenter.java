/*
 * Presenter contract holding one no-argument start method and nothing else.
 */
package com.zensavo.cookeat.base;

public interface BasePresenter {

    void start();

}
