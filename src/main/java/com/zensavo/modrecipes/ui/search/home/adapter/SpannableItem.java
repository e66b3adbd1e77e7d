/*
 * Lets an item read and store its own span value.
 */
package com.zensavo.modrecipes.ui.search.home.adapter;

public interface SpannableItem {
    int getSpan();
    void setSpan(int span);
}
