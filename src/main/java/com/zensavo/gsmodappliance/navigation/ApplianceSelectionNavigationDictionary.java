/*
 * Declares the single navigation path for the appliance selection screen, tagged with the nested
 * class's simple name. Its path string is read from a resource with the given context when the
 * dictionary is built.
 */
package com.zensavo.gsmodappliance.navigation;

import android.content.Context;

import com.zensavo.gsmodappliance.R;
import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;

import java.util.ArrayList;
import java.util.List;

public class ApplianceSelectionNavigationDictionary extends AbsNavigationDictionary {
    /**
     * getNavigationPaths hands out this same mutable list, not a copy.
     */
    private List<NavigationPath> mNavigationPaths = new ArrayList<>();


    public ApplianceSelectionNavigationDictionary(Context context) {
        super();
        mNavigationPaths.add(new NavigationPath.Builder(
                ApplianceSelectionPath.TAG, context.getString(ApplianceSelectionPath.PATH)).build());
    }

    @Override
    public List<NavigationPath> getNavigationPaths() {
        return mNavigationPaths;
    }

    public static class ApplianceSelectionPath {
        private ApplianceSelectionPath() {
            // NOOP
        }

        public static final String TAG = ApplianceSelectionPath.class.getSimpleName();
        public static final String EXTRA_IS_FIRST_SELECTION = "EXTRA_IS_FIRST_SELECTION";

        /**
         * A string resource id, not the path itself; the constructor turns it into text with
         * Context.getString.
         */
        public static final int PATH = R.string.appliance_selection_path;
    }
}
