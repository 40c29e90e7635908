/*
 * Resolves the app's lepos/lepos folder, either on external storage or under the app cache
 * directory, and creates it when it is absent.
 */
package com.ixdevo.yishoufu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;

@SuppressLint("NewApi")
public class StorageUtils {
    private static String TAG = "FileUtils";
    public static String IMAGE_EXT_JPG = ".jpg";
    public static String IMAGE_EXT_PNG = ".png";
    public static String IMAGE_EXT_GIF = ".gif";
    public static String APP_DIR_NAME = "lepos/lepos";

    public static File getExternalAppDir() {
        File rootDir = new File(Environment.getExternalStorageDirectory(),
                APP_DIR_NAME);

        // Returns null when the folder is missing and cannot be created, so callers must check the
        // result.
        if (!rootDir.exists() && !rootDir.mkdirs()) {
            return null;
        }
        return rootDir;
    }

    public static File getCacheAppDir(Context context) {
        File rootDir = new File(context.getCacheDir(),
                APP_DIR_NAME);

        // The mkdirs result is ignored; the File is returned whether or not creation succeeded.
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir;
    }
}
