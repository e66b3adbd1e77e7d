/*
 * Central singleton of the comments module. initialize builds it from a GSModuleConfig, turning
 * the config's base URL and OkHttp client into the Retrofit service that CommentsRemoteDataSource
 * calls, and registers the module's navigation dictionary. initialize must run before getInstance,
 * which throws otherwise. The data source reaches the service through getInstance. The instance
 * also holds two presenter listeners supplied by the host, and declares the Status values and
 * callback interfaces that the data layer passes around.
 */
package com.zensavo.mod.comment.api;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.zensavo.mod.comment.data.CommentsRemoteDataSource;
import com.zensavo.mod.comment.navigation.CommentNavigationDictionary;
import com.zensavo.mod.comment.ui.fragments.write.CommentsWritePresenter;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modnavigation.service.NavigationManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommentsApi {

    private CommentsRemoteDataSource mCommentsRemoteDataSource;

    /**
     * Each initialize call replaces this with a new instance; volatile so other threads see the
     * newest one.
     */
    private static volatile CommentsApi sCommentsApi = null;

    private GSModuleConfig mModuleConfig;

    private RetrofitCommentsInterface mService;

    private CommentsWritePresenter.OnRateSentWithSuccessListener mOnRateSentWithSuccessListener;

    private CommentsWritePresenter.OnUserInformationListener mOnUserInformationListener;

    /**
     * Configures the service before navigation, so a built instance always has a service. Each
     * initialize call runs this again and calls addNavigationDictionary again.
     */
    private CommentsApi(Context context, GSModuleConfig config) {
        resetAndConfigure(config);

        NavigationManager.init("", "");
        NavigationManager.getInstance().addNavigationDictionary(new CommentNavigationDictionary(context));
    }

    public static void initialize(Context context, GSModuleConfig config) {
        synchronized (CommentsApi.class) {
            sCommentsApi = new CommentsApi(context, config);
        }
    }

    /**
     * Only reads the field and never creates an instance, so a call before initialize ends in
     * IllegalStateException.
     */
    public static CommentsApi getInstance() {
        synchronized (CommentsApi.class) {
            synchronized (CommentsApi.class) {
                if (sCommentsApi == null)
                    throw new IllegalStateException("You must call initialize() method first !");
                return sCommentsApi;
            }
        }
    }

    /**
     * Built on the first call and reused after that. The data source reads the service once, when
     * it is built, so a later resetAndConfigure does not reach it.
     */
    public CommentsRemoteDataSource getCommentsRemoteDataSource() {
        if (mCommentsRemoteDataSource == null) mCommentsRemoteDataSource = new CommentsRemoteDataSource();

        return mCommentsRemoteDataSource;
    }

    public GSModuleConfig getModuleConfiguration() {
        return mModuleConfig;
    }

    public RetrofitCommentsInterface getService() {
        return mService;
    }

    public CommentsWritePresenter.OnRateSentWithSuccessListener getOnCommentsClickListener() {
        return mOnRateSentWithSuccessListener;
    }

    public void setOnCommentsClickListener(CommentsWritePresenter.OnRateSentWithSuccessListener mOnRateSentWithSuccessListener) {
        this.mOnRateSentWithSuccessListener = mOnRateSentWithSuccessListener;
    }

    public CommentsWritePresenter.OnUserInformationListener getOnUserInformationListener() {
        return mOnUserInformationListener;
    }

    public void setOnUserInformationListener(CommentsWritePresenter.OnUserInformationListener mOnUserInformationListener) {
        this.mOnUserInformationListener = mOnUserInformationListener;
    }

    public void resetAndConfigure(GSModuleConfig moduleConfig) {
        mModuleConfig = moduleConfig;

        // The base URL comes from the config; Retrofit's builder rejects a null or malformed one
        // here, before any request is made. Dates are read to the second: SimpleDateFormat would
        // read the digits of the fraction that follows as a count, not as a fraction.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mModuleConfig.getBaseUrl())
                .client(mModuleConfig.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()))
                .build();

        mService = retrofit.create(RetrofitCommentsInterface.class);
    }

    /**
     * toString gives the exact text sent to the server: the status query parameter of loadComments
     * and the status field of createComment.
     */
    public enum Status {
        PENDING("PENDING"),
        PUBLISHED("PUBLISHED"),
        PRIVATE("PRIVATE");

        private String name = "";

        Status(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * isSuccess is Retrofit's isSuccessful (HTTP 2xx) and code is the HTTP status; on a non-2xx
     * reply the response is null. onFailure receives the error when no response was obtained, for
     * example a network failure.
     */
    public interface CommentCallback<T> {
        void onResponse(T response, boolean isSuccess, int code);

        void onFailure(Throwable e);
    }

    /**
     * Same contract as CommentCallback, used by getRate and sendRate.
     */
    public interface RateCallback<T> {
        void onResponse(T response, boolean isSuccess, int code);

        void onFailure(Throwable e);
    }
}
