package com.zensavo.mod.comment.ui;

/**
 * A presenter, started when its view shows.
 */
public interface BasePresenter {

    void start();
}
