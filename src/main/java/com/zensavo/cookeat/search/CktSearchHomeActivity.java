package com.zensavo.cookeat.search;

import com.zensavo.cookeat.R;
import com.zensavo.modrecipes.ui.search.home.SearchHomeActivity;

/**
 * The recipes module's search home as a tab of the app's bottom navigation: the app's path for it
 * (ckt_search_home_path) replaces the module's one, and the bottom navigation tells this screen
 * by its class.
 */
public class CktSearchHomeActivity extends SearchHomeActivity {

    /** The module's search home content, with the app's bottom navigation under it. */
    @Override
    public void setContentView(int layoutResID) {
        // Only the module's search home layout is swapped; any other layout id passes through
        // unchanged.
        super.setContentView(layoutResID == R.layout.activity_search_home ? R.layout.activity_ckt_search_home : layoutResID);
    }
}
