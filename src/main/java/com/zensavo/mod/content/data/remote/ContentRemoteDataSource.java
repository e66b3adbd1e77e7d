/*
 * Fetches content lists from the remote service through Retrofit calls that run asynchronously,
 * then converts each successful body into ContentObject instances on a background AsyncTask.
 * Results reach the caller's onContentsLoaded from onPostExecute, which AsyncTask runs on the main
 * thread. HTTP error codes and transport failures both go to onDataNotAvailable. Lookups by single
 * content id are not served here and fail at once. Language, market and API version are read once
 * from the ContentApi singleton when the object is built, so that singleton must be configured
 * first.
 */
package com.zensavo.mod.content.data.remote;

import android.os.AsyncTask;

import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.api.RetrofitContentInterface;
import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.data.remote.bean.BaseObjects;
import com.zensavo.mod.content.data.remote.bean.DataRoot;
import com.zensavo.mod.content.data.remote.bean.content.DcpContentObjects;
import com.zensavo.mod.content.data.remote.bean.faq.DcpFaqObjects;
import com.zensavo.mod.content.data.remote.exceptions.RetrofitHttpErrorException;
import com.zensavo.mod.content.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContentRemoteDataSource implements ContentDataSource {

	/**
	 * Prefix for the failure message of id lookups; the requested content id is appended to it.
	 */
	private static final String UNSUPPORTED_REMOTE_MESSAGE = "Calling remote instead of local with id:";

	private final RetrofitContentInterface mService;
	private final String mLang;
	private final String mMarket;
	private final String mVersion;

	/**
	 * Configuration is captured here only, so later changes to the module configuration are not
	 * seen by an existing instance.
	 */
	public ContentRemoteDataSource() {
		mService = ContentApi.getInstance().getService();
		mLang = ContentApi.getInstance().getModuleConfiguration().getLang();
		mMarket = ContentApi.getInstance().getModuleConfiguration().getMarket();
		mVersion = ContentApi.getInstance().getModuleConfiguration().getAPIVersion();
	}

	@Override
	public void getContentsByType(ContentType type, String appliance, List<String> dcpIds,
	                              final LoadContentsCallback callback) {
		// Delegates using the enum constant's name, so both overloads share the string-based
		// routing below.
		getContentsByType(type.name(), appliance, dcpIds, callback);
	}

	@Override
	public void getContentsByType(String type, String appliance, List<String> dcpIds,
	                              final LoadContentsCallback callback) {
		// The match ignores case, so a lowercase string equal to the FAQ constant's text still
		// takes the FAQ endpoint; every other string is sent to the general contents endpoint as a
		// one-element type list.
		if (ContentType.FAQ.toString().equalsIgnoreCase(type)) {
			mService.syncFaq(mVersion, mLang, mMarket, appliance, 0, 1000).enqueue(new Callback<DataRoot<DcpFaqObjects>>() {

				@Override
				public void onResponse(Call<DataRoot<DcpFaqObjects>> call, Response<DataRoot<DcpFaqObjects>> response) {
					if (response.isSuccessful()) {
						DataRoot<DcpFaqObjects> dataRoot = response.body();
						// A successful response with no body is treated as an empty result rather
						// than an error.
						if (dataRoot != null) {
							// Parsing runs off the main thread; the method reference adapts the
							// caller's callback to the task's listener.
							ParsingResponseTask task = new ParsingResponseTask(callback::onContentsLoaded);
							//noinspection unchecked
							task.execute(dataRoot);
						} else {
							callback.onContentsLoaded(Collections.emptyList());
						}
					} else {
						// Non-successful status codes are wrapped with the numeric code, e.g. a
						// 404 gives the message "http code : 404".
						callback.onDataNotAvailable(new RetrofitHttpErrorException("http code : " + response.code()));
					}
				}

				@Override
				public void onFailure(Call<DataRoot<DcpFaqObjects>> call, Throwable t) {
					callback.onDataNotAvailable(t);
				}

			});
		} else {
			// The single-type contents request passes no domain filter.
			mService.syncContents(mVersion, mLang, mMarket, Collections.singletonList(type), null).enqueue(new Callback<DataRoot<DcpContentObjects>>() {

				@Override
				public void onResponse(Call<DataRoot<DcpContentObjects>> call, Response<DataRoot<DcpContentObjects>> response) {
					if (response.isSuccessful()) {
						DataRoot<DcpContentObjects> dataRoot = response.body();
						if (dataRoot != null) {
							ParsingResponseTask task = new ParsingResponseTask(callback::onContentsLoaded);
							//noinspection unchecked
							task.execute(dataRoot);
						} else {
							callback.onContentsLoaded(Collections.emptyList());
						}
					} else {
						callback.onDataNotAvailable(new RetrofitHttpErrorException("http code : " + response.code()));
					}

				}

				@Override
				public void onFailure(Call<DataRoot<DcpContentObjects>> call, Throwable t) {
					callback.onDataNotAvailable(t);
				}

			});

		}

	}

	/**
	 * Each requested type is sent by its enum name in one request, with the domain passed through
	 * unchanged.
	 */
	@Override
	public void getContentsByTypes(List<ContentType> types, String domain, final LoadContentsCallback callback) {
		List<String> typesString = new ArrayList<>();
		for (ContentType type : types) {
			typesString.add(type.name());
		}

		mService.syncContents(mVersion, mLang, mMarket, typesString, domain).enqueue(new Callback<DataRoot<DcpContentObjects>>() {

			@Override
			public void onResponse(Call<DataRoot<DcpContentObjects>> call, Response<DataRoot<DcpContentObjects>> response) {
				if (response.isSuccessful()) {
					DataRoot<DcpContentObjects> dataRoot = response.body();
					if (dataRoot != null) {
						ParsingResponseTask task = new ParsingResponseTask(callback::onContentsLoaded);
						// noinspection unchecked
						task.execute(dataRoot);
					} else {
						callback.onContentsLoaded(Collections.emptyList());
					}
				} else {
					callback.onDataNotAvailable(new RetrofitHttpErrorException("http code : " + response.code()));
				}
			}

			@Override
			public void onFailure(Call<DataRoot<DcpContentObjects>> call, Throwable t) {
				callback.onDataNotAvailable(t);
			}

		});
	}

	@Override
	public void getContentsByTypeAndDomain(ContentType type, String dcpId, String domain, List<String> dcpIds, LoadContentsCallback callback) {
		// The domain is passed into the appliance slot, so for the FAQ type it becomes the
		// appliance argument of the FAQ request.
		getContentsByType(type.name(), domain, dcpIds, callback);
	}

	@Override
	public void getContentsByTypeAndDomain(String type, String dcpId, String domain, List<String> dcpIds, LoadContentsCallback callback) {
		getContentsByType(type, domain, dcpIds, callback);
	}

	@Override
	public void getContentById(String contentId, GetContentCallback callback) {
		// Fails synchronously, before returning, with no network call.
		callback.onDataNotAvailable(new UnsupportedOperationException(UNSUPPORTED_REMOTE_MESSAGE + contentId));
	}

	@Override
	public void getSonContents(String contentId, LoadContentsCallback callback) {
		callback.onDataNotAvailable(new UnsupportedOperationException(UNSUPPORTED_REMOTE_MESSAGE + contentId));
	}

	@Override
	public void getContentDetail(String contentId, GetContentCallback callback) {
		callback.onDataNotAvailable(new UnsupportedOperationException(UNSUPPORTED_REMOTE_MESSAGE + contentId));
	}

	/**
	 * Converts only the first DataRoot given to execute; the listener receives the list on the
	 * main thread in onPostExecute.
	 */
	private static class ParsingResponseTask extends AsyncTask<DataRoot<? extends BaseObjects>, Void, List<ContentObject>> {

		final OnTaskCompletedListener listener;

		ParsingResponseTask(OnTaskCompletedListener listener) {
			this.listener = listener;
		}


		@SafeVarargs
		@Override
		protected final List<ContentObject> doInBackground(DataRoot<? extends BaseObjects>... dataRoots) {
			// With no arguments the task yields an empty list instead of failing on the array
			// access.
			if (dataRoots.length > 0) {
				return ModelUtil.convertObjectsToContent(dataRoots[0].getObjects());
			} else {
				return Collections.emptyList();
			}
		}

		@Override
		protected void onPostExecute(List<ContentObject> list) {
			listener.onTaskCompleted(list);
		}

	}

	/**
	 * Lets the task deliver its result without holding the data source's callback type directly.
	 */
	private interface OnTaskCompletedListener {

		void onTaskCompleted(List<ContentObject> contents);
	}

}
