/*
 * Registers the language selection screen with the navigation module by pairing a tag with a path
 * name resolved from a string resource. The list of paths is built once in the constructor from a
 * Context, and the same list is returned on every call. LanguagesPath holds the constants.
 */
package com.zensavo.modlanguageselector.ui.navigation;

import android.content.Context;

import androidx.annotation.StringRes;

import com.zensavo.modlanguageselector.ui.R;
import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation dictionary to relate path name and the corresponding view
 */
public class LanguagesNavigationDictionary extends AbsNavigationDictionary {

    /**
     * Holds exactly one entry, added in the constructor.
     */
    private List<NavigationPath> mNavigationPaths;

    public LanguagesNavigationDictionary(Context context) {
        mNavigationPaths = new ArrayList<>();
        // The path string must be resolved here because PATH is only a resource id.
        mNavigationPaths.add(new NavigationPath.Builder(LanguagesPath.TAG, context.getString(LanguagesPath.PATH))
                .build());
    }

    @Override
    public List<NavigationPath> getNavigationPaths() {
        return mNavigationPaths;
    }

    public static class LanguagesPath {
        /**
         * Evaluates to "LanguagesPath", the simple name of this nested class.
         */
        public static final String TAG = LanguagesPath.class.getSimpleName();
        public static final String EXTRA_IS_FIRST_SELECTION = "EXTRA_IS_FIRST_SELECTION";

        @StringRes
        public static final int PATH = R.string.languages_path;

        /**
         * Private constructor keeps this a constants-only holder.
         */
        private LanguagesPath() {}
    }
}
