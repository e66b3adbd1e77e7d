/*
 * Starts the content screens by tag through the navigation manager, writing each value as a named
 * navigation parameter, and rebuilds typed parameter objects from the query parameters of the
 * intent's data URI. The tags used by goTo are the ones registered by initNavigator's dictionary.
 * Readers demand a URI and a recognised content type, throwing IllegalStateException otherwise,
 * while title falls back to an empty string.
 */
package com.zensavo.mod.content.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.navigation.ContentNavigationDictionary.ContentDetailPath;
import com.zensavo.mod.content.navigation.ContentNavigationDictionary.ContentsPath;
import com.zensavo.mod.content.navigation.parameters.ContentDetailParameter;
import com.zensavo.mod.content.navigation.parameters.ContentsParameter;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;

import java.util.ArrayList;
import java.util.List;

public final class ContentNavigatorImpl implements ContentNavigator {

	@Override
	public void initNavigator(Context context) {
		NavigationManager.getInstance().addNavigationDictionary(new ContentNavigationDictionary(context));
	}

	@Override
	public void startContentsActivity(Activity activity, ContentType type, String id,
	                                  List<String> applianceIds, String title) {
		// Type and title are always sent; id and each appliance id only when present (the URI
		// leaves out null values). When absent, the reading side gets a null id and an empty
		// appliance list.
		List<NavigationParameter> parameters = new ArrayList<>();
		// The type is written by enum name and read back through ContentType.asContentType.
		parameters.add(new NavigationParameter(ContentsPath.EXTRA_CONTENT_TYPE, type.name()));
		parameters.add(new NavigationParameter(ContentsPath.EXTRA_CONTENT_ID, id));
		if (applianceIds != null) {
			for (String applianceId : applianceIds) {
				// The same key is repeated once per appliance so the reader can collect all values
				// as a list.
				parameters.add(new NavigationParameter(ContentsPath.EXTRA_APPLIANCE_ID, applianceId));
			}
		}
		parameters.add(new NavigationParameter(ContentsPath.EXTRA_TITLE, title));
		NavigationManager.getInstance().goTo(activity, ContentsPath.TAG,
				parameters.toArray(new NavigationParameter[0]));
	}

	@Override
	public ContentsParameter getContentsParameter(Intent intent) {
		Uri uri = intent.getData();

		if (uri == null) {
			throw new IllegalStateException("ContentsActivity must be started with a valid URI.");
		}

		// A missing title becomes an empty string rather than null.
		String title = UriQueryParameterHelper.getStringQueryParameter(uri, ContentsPath.EXTRA_TITLE, "");
		String type = UriQueryParameterHelper.getStringQueryParameter(uri, ContentsPath.EXTRA_CONTENT_TYPE, null);
		String id = UriQueryParameterHelper.getStringQueryParameter(uri, ContentsPath.EXTRA_CONTENT_ID, null);
		// All values under the repeated appliance key are read back together.
		List<String> applianceIds = UriQueryParameterHelper.getStringQueryParameters(uri, ContentsPath.EXTRA_APPLIANCE_ID);


		if (type == null) {
			throw new IllegalStateException("ContentsActivity must be started with a ContentType.");
		}

		// An unrecognised type string yields null here, which is turned into an exception below.
		ContentType contentType = ContentType.asContentType(type);
		if (contentType != null) {
			return new ContentsParameter(title, contentType, id, applianceIds);
		} else {
			throw new IllegalStateException("ContentsActivity must be started with a valid content type.");
		}
	}

	@Override
	public void startContentDetailActivity(Activity activity, ContentType type, String id, String title) {
		// Unlike the list screen, every value is passed directly with no null check on the list.
		NavigationManager.getInstance().goTo(activity, ContentDetailPath.TAG,
				new NavigationParameter(ContentDetailPath.EXTRA_CONTENT_TYPE, type.name()),
				new NavigationParameter(ContentDetailPath.EXTRA_CONTENT_ID, id),
				new NavigationParameter(ContentDetailPath.EXTRA_TITLE, title));
	}

	@Override
	public ContentDetailParameter getContentDetailParameter(Intent intent) {

		Uri uri = intent.getData();

		if (uri == null) {
			throw new IllegalStateException("ContentDetailActivity must be started with a valid URI.");
		}

		// Reading mirrors the contents screen, but uses the detail screen's keys, including its
		// own id key.
		String title = UriQueryParameterHelper.getStringQueryParameter(uri, ContentDetailPath.EXTRA_TITLE, "");
		String type = UriQueryParameterHelper.getStringQueryParameter(uri, ContentDetailPath.EXTRA_CONTENT_TYPE, null);
		String contentId = UriQueryParameterHelper.getStringQueryParameter(uri, ContentDetailPath.EXTRA_CONTENT_ID, null);

		if (type == null) {
			throw new IllegalStateException("ContentDetailActivity must be started with a ContentType.");
		}

		// Both a missing and an unrecognised type end the read with an IllegalStateException.
		ContentType contentType = ContentType.asContentType(type);
		if (contentType != null) {
			return new ContentDetailParameter(title, contentType, contentId);
		} else {
			throw new IllegalStateException("ContentDetailActivity must be started with a valid ContentType.");
		}
	}
}
