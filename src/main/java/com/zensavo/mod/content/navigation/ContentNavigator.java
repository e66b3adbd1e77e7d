package com.zensavo.mod.content.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.navigation.parameters.ContentDetailParameter;
import com.zensavo.mod.content.navigation.parameters.ContentsParameter;

import java.util.List;

/**
 * Contract for registering the content screens, starting them with parameters, and reading those
 * parameters back from the starting intent.
 */
public interface ContentNavigator {

	/**
	 * Expected to register the screens' navigation paths before either start method relies on
	 * them.
	 */
	void initNavigator(Context context);

	void startContentsActivity(Activity activity, ContentType type, String id,
	                           List<String> applianceIds, String title);

	/**
	 * Declares IllegalStateException for an intent whose data cannot yield valid contents
	 * parameters.
	 */
	ContentsParameter getContentsParameter(final Intent intent) throws IllegalStateException;

	void startContentDetailActivity(Activity activity, ContentType type, String id, String title);

	ContentDetailParameter getContentDetailParameter(final Intent intent);

}
