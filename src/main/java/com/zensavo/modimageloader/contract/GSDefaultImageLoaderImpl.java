/*
 * Adapts the GSImageLoader contract onto Universal Image Loader's process-wide ImageLoader
 * singleton. initializeLibrary configures that singleton, and load, loadResource, fetch, isInCache
 * and cancelLoad all act on it through getInstance(), so it has to run first. Each loading method
 * wraps the caller's GSImageLoaderCallback in an ImageLoadingListener that maps a completed load
 * to onResourceReady and a failed load to onFailed, while start and cancel events are passed on as
 * nothing. Images loaded here are kept in the disk cache that isInCache searches.
 */
package com.zensavo.modimageloader.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

/**
 * Contract implementation for {@link GSImageLoader}, see {@link GSImageLoader} to have complete
 * doc on method
 */

public class GSDefaultImageLoaderImpl implements GSImageLoader {

    /**
     * Byte count passed to diskCacheSize: 1024 * 1024 * 64 = 67,108,864 bytes.
     */
    private static final int DISK_CACHE_SIZE_MO = 1024 * 1024 * 64;//64 MB
    /**
     * Byte limit for the LruMemoryCache: 1024 * 1024 * 32 = 33,554,432 bytes, past which the least
     * recently used bitmaps are evicted.
     */
    private static final int MEMORY_CACHE_SIZE_MO = 1024 * 1024 * 32;//32 MB
    /**
     * Number of threads in the loader's task pool.
     */
    private static final int THREAD_POOL_SIZE = 4;

    @Override
    public void initializeLibrary(Context context) {
        // None of the calls below passes its own options, so every displayImage and loadImage uses
        // these defaults: keep downloads on disk, rotate by EXIF orientation, decode scaled to the
        // target size, and use RGB_565, which takes 2 bytes per pixel against 4 for ARGB_8888 and
        // drops alpha.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // UIL config
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .memoryCache(new LruMemoryCache(MEMORY_CACHE_SIZE_MO))
                .diskCacheSize(DISK_CACHE_SIZE_MO)
                .threadPoolSize(THREAD_POOL_SIZE)
                .build();

        ImageLoader.getInstance().init(config);

    }

    @Override
    public void load(Context context, ImageView imageView, String url, boolean skipMemoryCache, final GSImageLoaderCallback callback) {

        ImageLoadingListener listener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onFailed();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onResourceReady();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };

        // The bitmap is shown in imageView and scaled to its size, but it is not handed to the
        // callback.
        ImageLoader.getInstance().displayImage(url, imageView, listener);

    }

    @Override
    public void loadResource(Context context, ImageView imageView, int resId, boolean skipMemoryCache, final GSImageLoaderCallback callback) {


        ImageLoadingListener listener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onFailed();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onResourceReady();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };

        ImageLoader.getInstance().displayImage("drawable://" + resId, imageView, listener);

    }

    @Override
    public void fetch(Context context, String url, final GSImageLoaderCallback callback) {


        ImageLoadingListener listener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onFailed();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onResourceReady();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
        // With no target view the image is only loaded and stored on disk under the default
        // options; the callback gets no bitmap, so showing it takes a later load call with the
        // same url.
        ImageLoader.getInstance().loadImage(url, listener);
    }

    @Override
    public boolean isInCache(String urlAsKey) {
        // Only the disk cache is searched; findInCache returns null when no file exists for the
        // key.
        File file = DiskCacheUtils.findInCache(urlAsKey, ImageLoader.getInstance().getDiskCache());
        return file != null;
    }

    @Override
    public void cancelLoad(ImageView imageView) {
        ImageLoader.getInstance().cancelDisplayTask(imageView);
    }
}
