package com.zensavo.modimageloader.contract;

import android.content.Context;
import android.widget.ImageView;

/**
 * The main public interface that defines how images are loaded. Implementations must be
 * completely thread safe and  handle  more than one call to any method at a time. This interface
 * must be used instead of external lib like Picasso or UIL directly
 *
 */

public interface GSImageLoader {

    /**
     * Initialize the image loading library
     *
     * @param context the application application context. The context must not be null.
     */
    void initializeLibrary(Context context);


    /**
     * Load the image asynchronously
     *
     * @param context          the application application context. The context must not be null.
     * @param view        the view to display the image in.
     * @param url              the url of the image.
     * @param skipMemoryCache whether to skip the in memory cache and load directly from disk.
     * @param callback         the callback to notify when resource is ready or loading failed.
     */
    void load(Context context, ImageView view, String url,
              boolean skipMemoryCache, final GSImageLoaderCallback callback);

    /**
     * Load the resource of the app drawable
     *
     * @param context          the application application context. The context must not be null.
     * @param view        the view to display the image in.
     * @param resId            the resource id representing an image to decode and load.
     * @param skipMemoryCache whether to skip the in memory cache and load directly from disk.
     * @param callback         the callback to notify when resource is ready or decoding failed.
     */
    void loadResource(Context context, final ImageView view, int resId,
                      boolean skipMemoryCache, final GSImageLoaderCallback callback);

    /**
     * Fetch the url and store in cache but do not display the image (right now you cannot get the
     * Bitmap but in the onResourceReady() you need to use the load() method with the same
     * parameters so it is loaded from the cache)
     *
     * @param context  the application application context. The context must not be null.
     * @param url      the url of the image.
     * @param callback the callback to notify when resource is ready or decoding failed.
     */
    void fetch(Context context, String url, final GSImageLoaderCallback callback);


    /**
     * Return true if the image is available in cache
     *
     * @param urlAsKey the url of the image, used as cache key.
     * @return true if the image is in the cache
     */
    boolean isInCache(String urlAsKey);

    /**
     * Cancel a load the given image
     *
     * @param imageView the view whose load is cancelled.
     */
    void cancelLoad(ImageView imageView);

}
