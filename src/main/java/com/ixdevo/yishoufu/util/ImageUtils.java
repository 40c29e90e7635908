package com.ixdevo.yishoufu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class ImageUtils {

    /**
     * Saves the bitmap to the picture gallery under the given name. A null bitmap or a failed
     * insert gives false.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null) != null;
    }
}
