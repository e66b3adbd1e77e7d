/*
 * Gives an adapter a span value for each item position.
 */
package com.zensavo.modrecipes.ui.search.home.adapter;

public interface SpannableAdapter {
    int getItemSpan(int position);
}
