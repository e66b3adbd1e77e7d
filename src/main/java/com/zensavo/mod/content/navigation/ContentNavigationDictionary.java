/*
 * Registers two navigation paths for the content screens, each pairing a tag with a path string
 * resolved from resources through the given context. Nested holders keep each screen's tag, path
 * resource and extra keys together, and the list built in the constructor is what
 * getNavigationPaths returns.
 */
package com.zensavo.mod.content.navigation;

import android.content.Context;

import com.zensavo.mod.content.R;
import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationPath;

import java.util.ArrayList;
import java.util.List;

public class ContentNavigationDictionary extends AbsNavigationDictionary {

	private List<NavigationPath> mNavigationPaths;

	@SuppressWarnings("SpellCheckingInspection")
	public ContentNavigationDictionary(Context context) {
		// Resources are resolved once here, so the context is needed only during construction.
		mNavigationPaths = new ArrayList<>();
		mNavigationPaths.add(new NavigationPath.Builder(ContentsPath.TAG,
				context.getString(ContentsPath.PATH)).build());
		mNavigationPaths.add(new NavigationPath.Builder(ContentDetailPath.TAG,
				context.getString(ContentDetailPath.PATH)).build());
	}

	/**
	 * ContentsActivity
	 */
	public static class ContentsPath {
		/**
		 * The tag is the simple class name and is what callers pass to the navigation manager to
		 * reach this path.
		 */
		public static final String TAG = ContentsPath.class.getSimpleName();
		private static final int PATH = R.string.contents_path;
		public static final String EXTRA_TITLE = "title";
		public static final String EXTRA_CONTENT_TYPE = "type";
		/**
		 * This screen's id key differs from the detail screen's key, so each screen must be read
		 * with its own holder's constants.
		 */
		public static final String EXTRA_CONTENT_ID = "CONTENT_ID";
		public static final String EXTRA_APPLIANCE_ID = "APPLIANCE_ID";

		protected ContentsPath() {}
	}

	/**
	 * ContentDetailActivity
	 */
	public static class ContentDetailPath {
		public static final String TAG = ContentDetailPath.class.getSimpleName();
		public static final int PATH = R.string.content_detail_path;
		/**
		 * Key for the content id on the detail screen, distinct from the list screen's id key.
		 */
		public static final String EXTRA_CONTENT_ID = "id";
		public static final String EXTRA_TITLE = "title";
		public static final String EXTRA_CONTENT_TYPE = "type";

		protected ContentDetailPath() {}
	}

	@Override
	public List<NavigationPath> getNavigationPaths() {
		return mNavigationPaths;
	}
}
