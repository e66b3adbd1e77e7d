/*
 * Argument-less callback fired when the discover tile is tapped.
 */
package com.zensavo.gsmodappliance.ui.product.appliances;

public interface OnDiscoverTileClickListener {

    void onDiscoverTileClick();
}
