/*
 * Receives the context and the model of the clicked item.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.content.Context;

public interface OnAdapterItemClick {
    void onItemClick(Context context, AbsAdapterModel absAdapterModel);
}
