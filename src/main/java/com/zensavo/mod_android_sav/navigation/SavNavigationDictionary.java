/*
 * Supplies the navigation framework with one path, keyed by the simple name of the nested SavPath
 * holder and resolved from a string resource; getNavigationPaths returns that single-entry list.
 */
package com.zensavo.mod_android_sav.navigation;

import android.content.Context;

import com.zensavo.mod_android_sav.R;
import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;

import java.util.ArrayList;
import java.util.List;

public class SavNavigationDictionary extends AbsNavigationDictionary {

    public static class SavPath {

        public static final String TAG = SavPath.class.getSimpleName();
        public static final int PATH = R.string.sav_path;

        private SavPath() {
        }
    }

    private List<NavigationPath> mNavigationPaths;

    public SavNavigationDictionary(Context context) {
        mNavigationPaths = new ArrayList<>();

        // The string is read once with the given context, so the path keeps the value current at
        // construction.
        mNavigationPaths.add(new NavigationPath.Builder(SavPath.TAG, context.getString(SavPath.PATH))
                .build());
    }

    @Override
    public List<NavigationPath> getNavigationPaths() {
        return mNavigationPaths;
    }

}
