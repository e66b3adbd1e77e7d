package com.zensavo.modimageloader.api;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.zensavo.modimageloader.bean.Fit;
import com.zensavo.modimageloader.bean.Resolution.ResolutionType;
import com.zensavo.modimageloader.contract.GSImageLoader;
import com.zensavo.modimageloader.contract.GSImageLoaderCallback;
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter;
import com.zensavo.modimageloader.exception.NoSizeManagementConfiguredException;
import com.zensavo.modimageloader.exception.WrongConfigurationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Process-wide entry point for image loading: init() must run before getInstance(), and each call
 * to init() replaces the previous instance and its loader implementation.
 */
public class GSImageLoaderManager {

    private static final String CONFIGURATION_SIZE_ERROR = "You must configure ImageLoader with size management before use this method !";

    private static final String DOWNLOAD_SUCCESS_LOG = "DOWNLOAD SUCCESS : resolution [%s] and URL [%s]";
    private static final String DOWNLOAD_FAIL_LOG = "DOWNLOAD FAIL : resolution [%s] and URL [%s]";

    private GSImageLoaderConfiguration mConfiguration;
    private GSImageLoader mImageLoaderImpl;

    private static GSImageLoaderManager sInstance;

    private GSImageLoaderManager(Context context, GSImageLoaderConfiguration configuration) {
        mConfiguration = configuration;
        mImageLoaderImpl = configuration.getImageLoaderImpl();
        // The library is initialized here, so any load call after init() can assume the loader
        // implementation is ready.
        mImageLoaderImpl.initializeLibrary(context);
    }

    /**
     * Initialize ImageLoader
     *
     * @param context       Android context
     * @param configuration Library configuration
     */
    @SuppressWarnings("WeakerAccess")
    public static synchronized void init(Context context, GSImageLoaderConfiguration configuration) {
        // The debug tree is planted only on the first init and only when the host app has planted
        // none, so an app's own logging setup is never doubled.
        if (sInstance == null && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree() {
                @Override
                protected String createStackElementTag(StackTraceElement element) {
                    // Appending the line number to the tag lets a log line be traced to the exact
                    // call site.
                    return super.createStackElementTag(element) + ":" + element.getLineNumber();
                }
            });
        }
        // A second init() call is not ignored: it rebuilds the manager and calls initializeLibrary
        // again with the new configuration.
        sInstance = new GSImageLoaderManager(context, configuration);
    }

    /**
     * @return the instance of GSImageLoaderManager
     */
    public static GSImageLoaderManager getInstance() {
        if (sInstance == null) {
            // Thrown for any use before init(), so callers must initialize during application
            // start-up.
            throw new IllegalArgumentException("Impossible to load the instance. This class must be initialized before");
        }

        return sInstance;
    }

    /**
     * Append needed params to load image with our original image service.
     *
     * @param originalUrl Original URL.
     * @param jpegFormat  Force the image renderer to JPEG.
     * @param fit         Image manipulation strategy.
     * @param widthPixel  Width in pixel
     * @param heightPixel Height in pixel
     * @return Image URL after appending all needed params
     */
    @SuppressWarnings("WeakerAccess")
    public static String appendUrlParameters(String originalUrl, boolean jpegFormat, Fit fit, Integer widthPixel, Integer heightPixel) {
        // Parameters are appended to whatever query the URL already has; a parameter that is
        // already present is added again rather than replaced.
        Uri.Builder builder = Uri.parse(originalUrl).buildUpon();

        if (jpegFormat) {
            builder.appendQueryParameter("jpeg", String.valueOf(true));
        }

        if (fit != null) {
            builder.appendQueryParameter("fit", fit.name());

            // Only one dimension is ever sent: width wins when both are given, e.g. w=300 and
            // h=200 yields "fit=...&w=300" with no h. Without a fit, both sizes are ignored.
            if (widthPixel != null) {
                builder.appendQueryParameter("w", String.valueOf(widthPixel));
            } else if (heightPixel != null) {
                builder.appendQueryParameter("h", String.valueOf(heightPixel));
            }
        }

        return builder.build().toString();
    }

    /**
     * Append needed params to load image with our original image service.
     *
     * @param originalUrl Original URL.
     * @param jpegFormat  Force the image renderer to JPEG.
     * @return Image URL after appending all needed params
     */
    @SuppressWarnings("WeakerAccess")
    public static String appendUrlParameters(String originalUrl, boolean jpegFormat) {
        return appendUrlParameters(originalUrl, jpegFormat, null, null, null);
    }

    /**
     * This method allow you to load a resource, like a drawable
     *
     * @param context    Context
     * @param view       ImageView
     * @param resourceId ResourceId you want to load
     */
    @SuppressWarnings("WeakerAccess")
    public void loadResource(Context context, ImageView view, int resourceId) {
        loadResource(context, view, resourceId, false);
    }

    /**
     * This method allow you to load a resource, like a drawable
     *
     * @param context    Context
     * @param view       ImageView
     * @param resourceId ResourceId you want to load
     * @param fadeIn     set fadIn on load
     */
    @SuppressWarnings("WeakerAccess")
    public void loadResource(Context context, ImageView view, int resourceId, boolean fadeIn) {
        // Callbacks are required by the loader contract; resource loads report nothing back to the
        // caller.
        mImageLoaderImpl.loadResource(context, view, resourceId, fadeIn, new GSImageLoaderCallback() {
            @Override
            public void onResourceReady() {
                // Nothing to do
            }

            @Override
            public void onFailed() {
                // Nothing to do
            }
        });
    }

    /**
     * This method allow you to pre-fetch an image
     * This can be useful if you have to handle the image using its raw type
     *
     * @param context Context
     * @param mediaUrl Url to fetch
     */
    public void fetch(Context context, String mediaUrl) {
        // The fetch result is dropped; this only warms the loader's cache.
        mImageLoaderImpl.fetch(context, mediaUrl, new GSImageLoaderCallback() {
            @Override
            public void onResourceReady() {
                // nothing to do
            }

            @Override
            public void onFailed() {
                // nothing to do
            }
        });
    }

    /**
     * This method loads an image with the size feature.
     * <p>
     * Through this method, the image will be downloaded and loaded at :
     * - The size desired.
     * - The default featured size of the configuration if the download at the desired size fails.
     *
     * @param context   Context
     * @param view      ImageView
     * @param mediaUrl  URL image with the feature Image Url if exist
     * @param widthPx   The desired width
     * @param heightPx  The desired height
     */
    @SuppressWarnings("WeakerAccess")
    public void loadImageWithSize(final Context context, final ImageView view, final String mediaUrl, final int widthPx, final int heightPx) {
        loadImageWithSize(context, view, mediaUrl, widthPx, heightPx, null);
    }

    /**
     * @see #loadImageWithSize(Context, ImageView, String, int, int)
     */
    @SuppressWarnings("WeakerAccess")
    public void loadImageWithSize(final Context context, final ImageView view, final String mediaUrl, final int widthPx, final int heightPx, final GSImageLoaderCallback callback) {
        // Size-based loading depends on the resolution table, so it is refused unless size
        // management was configured.
        if (mConfiguration.getResolution() == null)
            throw new NoSizeManagementConfiguredException(CONFIGURATION_SIZE_ERROR);

        // Custom size key, e.g. 640 and 480 give "640x480", which the URL formatters substitute
        // into the URL.
        final String size = widthPx + "x" + heightPx;
        // Calculate the first desired resolution URL in the case of the desired resolution url fails to load
        final String mediaUrlAtFirstDesiredResolution = transformMediaUrl(mediaUrl, mConfiguration.getFirstDesiredResolution());

        // Caculate the media url at the desired size
        final String mediaUrlAtSizeDesired = applyUrlFormatterWithCustomResolution(mediaUrl, size);

        // Check if the size exact is in cache with our media Url custom extensions
        if (mImageLoaderImpl.isInCache(mediaUrlAtSizeDesired)) {
            // An exact hit in the cache is shown directly, with no low-resolution placeholder
            // step.
            mImageLoaderImpl.load(context, view, mediaUrlAtSizeDesired, false, new GSImageLoaderCallback() {
                @Override
                public void onResourceReady() {
                    manageResourceReady(String.format("Size find in cache : size[%s], url[%s]", size, mediaUrl), callback);
                }

                @Override
                public void onFailed() {
                    manageResourceFailed(String.format("Fail to load size find in cache : size[%s], url[%s]", size, mediaUrl), callback);
                }
            });
        } else {
            // Load image at first desired resolution
            mImageLoaderImpl.load(context, view, mediaUrlAtFirstDesiredResolution, false, new GSImageLoaderCallback() {
                @Override
                public void onResourceReady() {
                    log(String.format(DOWNLOAD_SUCCESS_LOG, mConfiguration.getFirstDesiredResolution(), mediaUrlAtFirstDesiredResolution), GSImageLoaderConfiguration.LogLevel.DEBUG);

                    // when the first desired resolution is in the cache -> try load image in the final desired resolution
                    mImageLoaderImpl.load(context, view, mediaUrlAtSizeDesired, false, new GSImageLoaderCallback() {
                        @Override
                        public void onResourceReady() {
                            manageResourceReady(String.format(DOWNLOAD_SUCCESS_LOG, size, mediaUrlAtSizeDesired), callback);
                        }

                        @Override
                        public void onFailed() {
                            manageResourceFailed(String.format(DOWNLOAD_FAIL_LOG, size, mediaUrlAtSizeDesired), callback);
                        }
                    });
                }

                @Override
                public void onFailed() {
                    manageResourceFailed(String.format(DOWNLOAD_FAIL_LOG, mConfiguration.getFirstDesiredResolution(), mediaUrlAtFirstDesiredResolution), callback);
                }
            });
        }
    }

    /**
     * This method loads an image
     * Through this method, the first available image is downloaded (look at {@link #findBestResolutions(ResolutionType, ResolutionType)})
     * for more details)
     *
     * @param context     Context
     * @param view        ImageView
     * @param originalUrl URL image with the feature Image Url if exist
     */
    @SuppressWarnings("WeakerAccess")
    public void loadImage(Context context, ImageView view, final String originalUrl) {
        loadImage(context, view, originalUrl, false, true, null);
    }

    /**
     * @see #loadImage(Context, ImageView, String)
     */
    @SuppressWarnings("unused")
    public void loadImage(Context context, ImageView view, final String originalUrl, final GSImageLoaderCallback callback) {
        loadImage(context, view, originalUrl, false, true, callback);
    }

    /**
     * @see #loadImage(Context, ImageView, String)
     */
    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public void loadImage(Context context, ImageView view, final String originalUrl, boolean fadeIn, boolean jpegFormat) {
        loadImage(context, view, originalUrl, fadeIn, jpegFormat, null);
    }

    /**
     * @see #loadImage(Context, ImageView, String)
     */
    public void loadImage(Context context, ImageView view, final String originalUrl, boolean fadeIn, boolean jpegFormat, final GSImageLoaderCallback callback) {
        // This overload sends the plain URL with no resolution step, so it is only allowed when no
        // size management is configured; the two modes are mutually exclusive.
        if (mConfiguration.getResolution() != null)
            throw new WrongConfigurationException("You provide size management before, so you have to call loadImage method with ResolutionType !");

        mImageLoaderImpl.load(context, view, appendUrlParameters(originalUrl, jpegFormat), fadeIn, new GSImageLoaderCallback() {
            @Override
            public void onResourceReady() {
                manageResourceReady(String.format(DOWNLOAD_SUCCESS_LOG, "NONE", originalUrl), callback);
            }

            @Override
            public void onFailed() {
                manageResourceFailed(String.format(DOWNLOAD_FAIL_LOG, "NONE", originalUrl), callback);
            }
        });
    }

    /**
     * @param context             Context
     * @param view                ImageView
     * @param originalUrl         URL image with the feature Image Url if exist
     * @param resolutionType The resolution-type to load
     * @see #loadImage(Context, ImageView, String)
     */
    @SuppressWarnings("WeakerAccess")
    public void loadImage(Context context, ImageView view, final String originalUrl, final ResolutionType resolutionType, final GSImageLoaderCallback callback) {
        loadImage(context, view, originalUrl, resolutionType, false, true, callback);
    }

    /**
     * @see #loadImage(Context, ImageView, String, ResolutionType, GSImageLoaderCallback)
     */
    @SuppressWarnings("WeakerAccess")
    public void loadImage(Context context, ImageView view, final String originalUrl, final ResolutionType resolutionType) {
        loadImage(context, view, originalUrl, resolutionType, false, true, null);
    }

    /**
     * @see #loadImage(Context, ImageView, String, ResolutionType, GSImageLoaderCallback)
     */
    @SuppressWarnings({"unused", "SameParameterValue"})
    public void loadImage(Context context, ImageView view, final String originalUrl, final ResolutionType resolutionType, boolean fadeIn, boolean jpegFormat) {
        loadImage(context, view, originalUrl, resolutionType, fadeIn, jpegFormat, null);
    }

    /**
     * @see #loadImage(Context, ImageView, String, ResolutionType, GSImageLoaderCallback)
     */
    public void loadImage(Context context, final ImageView view, final String mediaUrl, final ResolutionType resolutionDesired, final boolean fadeIn, boolean jpegFormat, final GSImageLoaderCallback callback) {
        if (mConfiguration.getResolution() == null)
            throw new NoSizeManagementConfiguredException(CONFIGURATION_SIZE_ERROR);

        // Check if the resolutionType desired is in the configuration
        if (!mConfiguration.getResolution().getValues().containsKey(resolutionDesired))
            throw new WrongConfigurationException("Resolution desired is not contains in the Configuration...");

        final String mediaUrlAtResolutionDesired = transformMediaUrl(appendUrlParameters(mediaUrl, jpegFormat), resolutionDesired);

        // Check if the level of resolution is in cache
        if (mImageLoaderImpl.isInCache(mediaUrlAtResolutionDesired)) {
            // Load at the desired size
            mImageLoaderImpl.load(context, view, mediaUrlAtResolutionDesired, fadeIn, new GSImageLoaderCallback() {
                @Override
                public void onResourceReady() {
                    manageResourceReady(String.format("Resolution find in cache: res[%s], url[%s]", resolutionDesired, mediaUrl), callback);
                }

                @Override
                public void onFailed() {
                    manageResourceFailed(String.format("Failed to load resolution find in cache: res[%s], url[%s]", resolutionDesired, mediaUrl), callback);
                }
            });
        } else {
            ResolutionType firstResolution;
            ResolutionType secondResolution = null;

            // Picks a placeholder-then-target pair. When the target is the first desired
            // resolution there is a single load. When it is one priority step above, the first
            // desired resolution is the placeholder. Otherwise the largest intermediate resolution
            // already cached is used, falling back to the first desired resolution.
            if (mConfiguration.getFirstDesiredResolution() == resolutionDesired) {
                firstResolution = mConfiguration.getFirstDesiredResolution();
            } else if (resolutionDesired.priority - mConfiguration.getFirstDesiredResolution().priority == 1) {
                // Load straight the first desired resolution
                firstResolution = mConfiguration.getFirstDesiredResolution();
                secondResolution = resolutionDesired;
            } else {
                // Find with size is closest to desired resolution in cache
                List<ResolutionType> listResToFind = findBestResolutions(mConfiguration.getFirstDesiredResolution(), resolutionDesired);

                // Uses the same jpeg-appended base URL as loadImages, so the cache keys checked
                // here match the URLs that will later be loaded.
                firstResolution = foundResolutionInCache(appendUrlParameters(mediaUrl, jpegFormat), listResToFind);
                // Else, set the first resolution at the first desired
                if (firstResolution == null) {
                    firstResolution = mConfiguration.getFirstDesiredResolution();
                }
                secondResolution = resolutionDesired;
            }


            // Load at the first available size
            loadImages(context, view, mediaUrl, firstResolution, secondResolution, fadeIn, jpegFormat, callback);
        }
    }

    /**
     * @see #loadImageWithFit(Context, ImageView, String, Fit, Integer, Integer)
     */
    public void loadImageWithFit(Context context, ImageView view, String mediaUrl, Fit fit, Integer widthPx, Integer heightPx) {
        loadImageWithFit(context, view, mediaUrl, fit, widthPx, heightPx, null);
    }

    /**
     * This method loads an image with its fit version.
     * <p>
     * Through this method, the image will be downloaded and loaded at :
     * - The size desired.
     * - The default featured size of the configuration if the download at the desired size fails.
     *
     * @param context   Context
     * @param view      ImageView
     * @param mediaUrl  URL image with the feature Image Url if exist
     * @param fit       The fit desired to apply
     * @param widthPx   The desired width
     * @param heightPx  The desired height
     */
    public void loadImageWithFit(final Context context, final ImageView view, final String mediaUrl, final Fit fit, final Integer widthPx, final Integer heightPx, final GSImageLoaderCallback callback) {
        if (mConfiguration.getResolution() == null)
            throw new NoSizeManagementConfiguredException(CONFIGURATION_SIZE_ERROR);

        // Calculate the first desired resolution URL in the case of the desired resolution url fails to load
        final String mediaUrlAtFirstDesiredResolution = transformMediaUrl(mediaUrl, mConfiguration.getFirstDesiredResolution());

        // Caculate the media url at the desired size
        final String mediaUrlAtSizeDesired = appendUrlParameters(applyUrlFormatterWithCustomResolution(mediaUrl, ""), false, fit, widthPx, heightPx);

        // Check if the size exact is in cache with our media Url custom extensions
        if (mImageLoaderImpl.isInCache(mediaUrlAtSizeDesired)) {
            mImageLoaderImpl.load(context, view, mediaUrlAtSizeDesired, false, new GSImageLoaderCallback() {
                @Override
                public void onResourceReady() {
                    // fit is dereferenced in the log, so this path needs a non-null fit; %d
                    // accepts the Integer sizes, and a null one prints "null".
                    manageResourceReady(String.format(Locale.getDefault(), "Size find in cache : fit[%s], w[%d], h[%d], url[%s]", fit.name(), widthPx, heightPx, mediaUrl), callback);
                }

                @Override
                public void onFailed() {
                    manageResourceFailed(String.format(Locale.getDefault(), "Fail to load size find in cache : fit[%s], w[%d], h[%d], url[%s]", fit.name(), widthPx, heightPx, mediaUrl), callback);
                }
            });
        } else {
            // Load image at first desired resolution
            mImageLoaderImpl.load(context, view, mediaUrlAtFirstDesiredResolution, false, new GSImageLoaderCallback() {
                @Override
                public void onResourceReady() {
                    log(String.format(DOWNLOAD_SUCCESS_LOG, mConfiguration.getFirstDesiredResolution(), mediaUrlAtFirstDesiredResolution), GSImageLoaderConfiguration.LogLevel.DEBUG);

                    // when the first desired resolution is in the cache -> try load image in the final desired resolution
                    mImageLoaderImpl.load(context, view, mediaUrlAtSizeDesired, false, new GSImageLoaderCallback() {
                        @Override
                        public void onResourceReady() {
                            manageResourceReady(String.format(Locale.getDefault(), "Download succeeded for : fit[%s], w[%d], h[%d], url[%s]", fit.name(), widthPx, heightPx, mediaUrl), callback);
                        }

                        @Override
                        public void onFailed() {
                            manageResourceFailed(String.format(Locale.getDefault(), "Download failed for : fit[%s], w[%d], h[%d], url[%s]", fit.name(), widthPx, heightPx, mediaUrl), callback);
                        }
                    });
                }

                @Override
                public void onFailed() {
                    manageResourceFailed(String.format(DOWNLOAD_FAIL_LOG, mConfiguration.getFirstDesiredResolution(), mediaUrlAtFirstDesiredResolution), callback);
                }
            });
        }
    }

    /**
     * Load one or two images.
     *
     * @param context          Context
     * @param view             ImageView
     * @param originalUrl      URL image
     * @param firstResolution  First resolution to try
     * @param secondResolution Second resolution desired: OPTIONAL
     * @param withCrop         Flag passed on to the image loader implementation
     */
    private void loadImages(Context context, final ImageView view, final String originalUrl, final ResolutionType firstResolution, final ResolutionType secondResolution, final boolean withCrop,
                            boolean jpegFormat, final GSImageLoaderCallback callback) {

        // The fadeIn flag arrives as withCrop and is forwarded unchanged to the loader's fourth
        // argument.
        final String firstFeatured = transformMediaUrl(appendUrlParameters(originalUrl, jpegFormat), firstResolution);
        mImageLoaderImpl.load(context, view, firstFeatured, withCrop, new GSImageLoaderCallback() {
            @Override
            public void onResourceReady() {
                log(String.format(DOWNLOAD_SUCCESS_LOG, firstResolution, firstFeatured), GSImageLoaderConfiguration.LogLevel.DEBUG);

                // when the first desired resolution is in the cache -> try load image in the final desired resolution
                if (secondResolution != null) {
                    final String mediaUrlAtTargetSize = transformMediaUrl(GSImageLoaderManager.appendUrlParameters(originalUrl, jpegFormat), secondResolution);
                    mImageLoaderImpl.load(context, view, mediaUrlAtTargetSize, withCrop, new GSImageLoaderCallback() {
                        @Override
                        public void onResourceReady() {
                            manageResourceReady(String.format(DOWNLOAD_SUCCESS_LOG, secondResolution, mediaUrlAtTargetSize), callback);
                        }

                        @Override
                        public void onFailed() {
                            manageResourceFailed(String.format(DOWNLOAD_FAIL_LOG, secondResolution, mediaUrlAtTargetSize), callback);
                        }
                    });
                } else if (callback != null) {
                    callback.onResourceReady();
                }
            }

            @Override
            public void onFailed() {
                manageResourceFailed(String.format(DOWNLOAD_FAIL_LOG, firstResolution, firstFeatured), callback);
            }
        });
    }

    private void manageResourceReady(String logMessage, GSImageLoaderCallback callback) {
        log(logMessage, GSImageLoaderConfiguration.LogLevel.DEBUG);
        if (callback != null) {
            callback.onResourceReady();
        }
    }

    private void manageResourceFailed(String logMessage, GSImageLoaderCallback callback) {
        log(logMessage, GSImageLoaderConfiguration.LogLevel.ERROR);
        if (callback != null) {
            callback.onFailed();
        }
    }

    /**
     * Formatters run in configured order, each receiving the previous output. An empty formatter
     * list returns the URL unchanged.
     */
    private String transformMediaUrl(String mediaUrl, ResolutionType resolutionType) {
        for (GSImageLoaderUrlFormatter urlFormat : mConfiguration.getUrlFormatters()) {
            switch (resolutionType) {
                case LOW:
                    mediaUrl = urlFormat.formatUrl(mediaUrl, mConfiguration.getResolution().getLowResolution());
                    break;
                case QUARTER:
                    mediaUrl = urlFormat.formatUrl(mediaUrl, mConfiguration.getResolution().getQuarterResolution());
                    break;
                case THIRD:
                    mediaUrl = urlFormat.formatUrl(mediaUrl, mConfiguration.getResolution().getThirdResolution());
                    break;
                case HALF:
                    mediaUrl = urlFormat.formatUrl(mediaUrl, mConfiguration.getResolution().getHalfResolution());
                    break;
                case FULL:
                    mediaUrl = urlFormat.formatUrl(mediaUrl, mConfiguration.getResolution().getFullResolution());
                    break;
            }
        }
        return mediaUrl;
    }

    private String applyUrlFormatterWithCustomResolution(String mediaUrl, String size) {
        for (GSImageLoaderUrlFormatter urlFormat : mConfiguration.getUrlFormatters()) {
            mediaUrl = urlFormat.formatUrl(mediaUrl, size);
        }
        return mediaUrl;
    }

    /**
     * Find the best resolutions to find in cache.
     * For example, if the desired resolution is HALF, and the start resolution is QUARTER
     * In this case, check store in cache :
     * - THIRD
     * Then, the first which is in cache is loaded before the desired resolution.
     * <p>
     * The result is sorted by decreasing priority to check first the biggest resolution.
     *
     * @param firstResolution   The start resolution
     * @param resolutionDesired The desired resolution
     * @return the best resolutions
     */
    private List<ResolutionType> findBestResolutions(ResolutionType firstResolution, ResolutionType resolutionDesired) {
        List<ResolutionType> resolutionTypes = new ArrayList<>();

        // Both a gap of 1 and a desired resolution below the start return just the start
        // resolution, so the result is never empty.
        if (resolutionDesired.priority - firstResolution.priority <= 1) {
            // Because there is nothing between
            resolutionTypes.add(firstResolution);
        } else {
            List<ResolutionType> listResTypes = Arrays.asList(ResolutionType.values());
            int indexFirst = listResTypes.indexOf(firstResolution);
            int indexLast = listResTypes.indexOf(resolutionDesired);

            // The enum declaration order is the range used here; e.g. QUARTER to HALF yields the
            // types strictly between them, exclusive of both ends. This holds only if declaration
            // order follows priority.
            resolutionTypes.addAll(listResTypes.subList(indexFirst + 1, indexLast));

            // Sort by decreasing priority
            Collections.sort(resolutionTypes, (type1, type2) -> type2.priority - type1.priority);
        }

        return resolutionTypes;
    }

    /**
     * Find the first resolution that is in cache from a list of resolution types
     *
     * @param urlFeatured    The origin featured url
     * @param listResToFetch List of resolution.
     * @return The first litteral resolution that is in cache. If no one are in cache, null is returned
     */
    private ResolutionType foundResolutionInCache(String urlFeatured, List<ResolutionType> listResToFetch) {
        // Returns on the first cache hit in list order, so the list order decides which
        // placeholder wins.
        for (ResolutionType res : listResToFetch) {
            String urlToCheck = transformMediaUrl(urlFeatured, res);
            if (mImageLoaderImpl.isInCache(urlToCheck)) {
                return res;
            }
        }
        return null;
    }

    private void log(String msg, GSImageLoaderConfiguration.LogLevel logLevel) {
        if (mConfiguration.getLogLevel() != GSImageLoaderConfiguration.LogLevel.NONE) {
            // ALL prints every message at debug level, including errors. DEBUG shows only debug
            // messages, ERROR shows only error messages, and NONE prints nothing.
            if (mConfiguration.getLogLevel() == GSImageLoaderConfiguration.LogLevel.ALL || (mConfiguration.getLogLevel() == GSImageLoaderConfiguration.LogLevel.DEBUG && logLevel == GSImageLoaderConfiguration.LogLevel.DEBUG)) {
                Timber.d(msg);
            } else if (mConfiguration.getLogLevel() == GSImageLoaderConfiguration.LogLevel.ERROR && logLevel == GSImageLoaderConfiguration.LogLevel.ERROR) {
                Timber.e(msg);
            }
        }
    }

    /**
     * Cancel the current load of an ImageView
     *
     * @param view Imageview to be cancelled
     */
    public void cancelLoad(ImageView view) {
        mImageLoaderImpl.cancelLoad(view);
    }
}
