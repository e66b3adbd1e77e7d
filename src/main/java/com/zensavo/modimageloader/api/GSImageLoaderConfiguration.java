/*
 * Holds the image loader settings: which loader implementation to use, whether the device is a
 * tablet, phone and tablet resolutions, the first desired resolution type, a log level and an
 * ordered list of URL formatters. Callers fill a Builder, whose setters each return the builder
 * for chaining, then call build(), which refuses to proceed unless a loader implementation was
 * chosen. The private constructor copies every builder field, and the class has no setters.
 */
package com.zensavo.modimageloader.api;

import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl;
import com.zensavo.modimageloader.contract.GSImageLoader;
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("DanglingJavadoc")
public final class GSImageLoaderConfiguration {

    private GSImageLoader mImageLoaderImpl;

    private boolean mIsTablet;
    /**
     * @deprecated Use urlFormatter List instead.
     */
    @Deprecated
    private String mSizePlaceholder;
    private Resolution mPhoneResolution;
    private Resolution mTabletResolution;
    private Resolution.ResolutionType mFirstDesiredResolution;
    private LogLevel mLogLevel;
    private List<GSImageLoaderUrlFormatter> mUrlFormatters;

    private GSImageLoaderConfiguration(Builder builder) {
        mIsTablet = builder.isTablet;

        mImageLoaderImpl = builder.mImageLoaderImpl;

        mSizePlaceholder = builder.sizePlaceholder;
        mPhoneResolution = builder.phoneResolution;
        mTabletResolution = builder.tabletResolution;
        mFirstDesiredResolution = builder.firstDesiredResolution;
        mLogLevel = builder.mLogLevel;

        // The list reference is taken as is, so formatters added to the builder after build() also
        // appear in this configuration's list.
        mUrlFormatters = builder.mUrlFormatters;
    }

    public LogLevel getLogLevel() {
        return mLogLevel;
    }

    public boolean isTablet() {
        return mIsTablet;
    }

    GSImageLoader getImageLoaderImpl() {
        return mImageLoaderImpl;
    }

    /**
     * @deprecated use {@link #getUrlFormatters()} instead
     */
    @Deprecated
    String getSizePlaceholder() {
        return mSizePlaceholder;
    }

    /**
     * Chooses by the tablet flag set through withSizeManagement; if neither overload was called,
     * the flag is false and the phone resolution, which may then be null, is returned.
     */
    Resolution getResolution() {
        if (mIsTablet) {
            return getTabletResolution();
        } else {
            return getPhoneResolution();
        }
    }

    Resolution getPhoneResolution() {
        return mPhoneResolution;
    }

    @SuppressWarnings("WeakerAccess")
    public Resolution getTabletResolution() {
        return mTabletResolution;
    }

    Resolution.ResolutionType getFirstDesiredResolution() {
        return mFirstDesiredResolution;
    }

    public List<GSImageLoaderUrlFormatter> getUrlFormatters() {
        return mUrlFormatters;
    }

    @SuppressWarnings("unused")
    public enum LogLevel {
        ALL, DEBUG, ERROR, NONE;

        private LogLevel() {
        }
    }

    public static class Builder {

        private GSImageLoader mImageLoaderImpl;

        boolean isTablet;
        /**
         * @deprecated Use {@link #mUrlFormatters Url formatter list} instead.
         */
        @Deprecated
        String sizePlaceholder;
        Resolution.ResolutionType firstDesiredResolution;
        Resolution phoneResolution;
        Resolution tabletResolution;
        private LogLevel mLogLevel;
        private List<GSImageLoaderUrlFormatter> mUrlFormatters;

        public Builder () {
            // Defaults are logging off and an empty formatter list, so addUrlFormatter and both
            // withSizeManagement overloads can append without null checks; no loader
            // implementation is set here, which build() checks.
            mLogLevel = LogLevel.NONE;
            mUrlFormatters = new ArrayList<>();
        }

        public Builder useDefaultImpl() {
            // Each call creates a new default instance, replacing any implementation set earlier,
            // including one from useCustomImpl.
            mImageLoaderImpl = new GSDefaultImageLoaderImpl();

            return this;
        }

        /**
         * @param imageLoader The instance of the custom GSImageLoader impl.
         */
        public Builder useCustomImpl(GSImageLoader imageLoader) {
            // A null argument is accepted here, but build() will then throw.
            mImageLoaderImpl = imageLoader;

            return this;
        }


        public Builder logLevel(LogLevel logLevel) {
            mLogLevel = logLevel;

            return this;
        }
        /**
         * @param placeholder The placeholder String will be replaced by the image width.
         */
        @Deprecated
        public Builder withSizeManagement(boolean isTablet,
                                          String placeholder,
                                          Resolution phoneResolution,
                                          Resolution tabletResolution,
                                          Resolution.ResolutionType firstDesiredResolution) {
            // Overwrites the flag, placeholder and resolutions from any earlier withSizeManagement
            // call, while the formatter built from the placeholder is appended, so repeated calls
            // accumulate formatters.
            this.isTablet = isTablet;
            this.sizePlaceholder = placeholder;
            this.firstDesiredResolution = firstDesiredResolution;
            this.phoneResolution = phoneResolution;
            this.tabletResolution = tabletResolution;

            // converts the size placeholder to a retained UrlFormatter
            mUrlFormatters.add(new GSImageLoaderSimpleSizeReplaceUrlFormatter(placeholder));

            return this;
        }

        public Builder withSizeManagement(boolean isTablet,
                                          List<GSImageLoaderUrlFormatter> urlFormatterList,
                                          Resolution phoneResolution,
                                          Resolution tabletResolution,
                                          Resolution.ResolutionType firstDesiredResolution) {
            // urlFormatterList must not be null, since isEmpty is called on it below; flag and
            // resolutions overwrite earlier values, but formatters are appended.
            this.isTablet = isTablet;
            this.firstDesiredResolution = firstDesiredResolution;
            this.phoneResolution = phoneResolution;
            this.tabletResolution = tabletResolution;

            // an empty list falls back to a formatter that leaves urls unchanged
            if (urlFormatterList.isEmpty()) {
                mUrlFormatters.add(new GSImageLoaderNoFormatter());
            } else {
                // Appends after any formatters added earlier, keeping the given order; the
                // caller's list object itself is not stored.
                mUrlFormatters.addAll(urlFormatterList);
            }

            return this;
        }

        /**
         * Appends to the builder's own formatter list, in call order with the formatters added by
         * withSizeManagement.
         */
        public Builder addUrlFormatter(GSImageLoaderUrlFormatter urlFormatter) {
            mUrlFormatters.add(urlFormatter);
            return this;
        }


        public GSImageLoaderConfiguration build() {
            // Only the loader implementation is checked; resolutions, the first desired resolution
            // type and the placeholder may all be left unset.
            if (mImageLoaderImpl == null) {
                throw new IllegalStateException("You have to provide ImageLoaderImpl (default or custom).");
            }

            return new GSImageLoaderConfiguration(this);
        }



    }
}
