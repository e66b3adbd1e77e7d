/*
 * Reads an asset file into a string decoded as UTF-8, logging a warning and returning null when
 * opening or reading throws an IOException.
 */
package com.zensavo.mod_android_legal.Utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility class for file loading operations
 */

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Returns null rather than throwing, so callers must check the result before using it.
     */
    public static String loadStringFromAssetFile(Context context, String fileName) {
        String ret = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            ret = new String(buffer, "UTF-8");
        } catch (IOException e) {
            Log.w(TAG, "loadStringFromAssetFile(filename=" + fileName + "): " + e);
            ret = null;
        }
        return ret;
    }


}
