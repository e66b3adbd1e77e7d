/*
 * Registers the comment module's only route. The constructor resolves the path string resource
 * once against the given context, pairs it with the CommentPath tag in a single navigation path,
 * and getNavigationPaths hands that list back.
 */
package com.zensavo.mod.comment.navigation;

import android.content.Context;

import com.zensavo.mod.comment.R;
import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes of the comment module, by tag.
 */
public class CommentNavigationDictionary extends AbsNavigationDictionary {

    //key to find the destination to the comment screen.
    public static class CommentPath {
        /**
         * The simple class name, so the literal "CommentPath"; it is the key the route is
         * registered under.
         */
        public static final String TAG = CommentPath.class.getSimpleName();
        private static final int PATH = R.string.comment_path;
        /**
         * Query parameter names read by CommentsActivity from its address: the variant id as a
         * string, the rate as a float and the raters as an int.
         */
        public static final String EXTRA_VARIANT_ID = "extra_variantId";
        public static final String EXTRA_RATE = "extra_rate";
        public static final String EXTRA_RATERS = "extra_raters";

        private CommentPath() {}
    }

    private final List<NavigationPath> mNavigationPaths;

    public CommentNavigationDictionary(Context context) {
        mNavigationPaths = new ArrayList<>();
        mNavigationPaths.add(new NavigationPath.Builder(CommentPath.TAG, context.getString(CommentPath.PATH)).build());
    }

    @Override
    public List<NavigationPath> getNavigationPaths() {
        // Returns the field itself, not a copy, so a caller that changes the list changes this
        // dictionary's routes.
        return mNavigationPaths;
    }
}
