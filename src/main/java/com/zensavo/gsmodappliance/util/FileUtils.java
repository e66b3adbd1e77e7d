package com.zensavo.gsmodappliance.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Load an asset file
     *
     * @param filename asset file name
     * @return file content as string, or null if it could not be read
     */
    public static String loadStringFromAssetFile(Context context, String filename) {
        // The stream is not closed if read throws, since close is outside a finally block.
        try {
            InputStream is = context.getAssets().open(filename);

            // available() is taken as the whole file size, so the content is read in a single
            // call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Asset content is decoded as UTF-8.
            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            Timber.w("loadStringFromAssetFile(filename=" + filename + "): " + e);
            return null;
        }
    }
}
