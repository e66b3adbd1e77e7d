package com.zensavo.cookeat.search;

import com.zensavo.modrecipes.ui.search.home.SearchHomeActivity;

/**
 * The recipes module's search home as a tab of the app's bottom navigation: the app's path for it
 * (ckt_search_home_path) replaces the module's one, and the bottom navigation tells this screen
 * by its class.
 */
public class CktSearchHomeActivity extends SearchHomeActivity {
}
