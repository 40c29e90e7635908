/*
 * Keeps bitmap files in a cache folder named AndroidCache, placed on external storage when it is
 * mounted and otherwise under the app's internal cache directory. One instance is created lazily
 * with double-checked locking, and its constructor records the internal cache path in a static
 * field. The folder is worked out again on every call, so a file saved while external storage was
 * mounted is looked for in the internal folder once storage is unmounted.
 */
package com.ixdevo.yishoufu.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.ixdevo.android.network.util.NetworkLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache {

    private static FileCache sInstance = null;
    /**
     * Read once when the class loads, so a later change of the external storage root is not seen.
     */
    private static String sExternalPath = Environment.getExternalStorageDirectory().getPath();
    private static String sCachePath = null;
    private static String cacheDirName = "/AndroidCache";
    private String TAG = "FileHelper";

    private FileCache(Context context) {
        sCachePath = context.getCacheDir().getPath();
    }

    public static FileCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (FileCache.class) {
                if (sInstance == null) {
                    // The application context is passed, so the singleton keeps no reference to
                    // the caller's activity.
                    sInstance = new FileCache(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private String getCacheDirPath() {
        // Re-checked on every call, so every method follows the current mount state.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return sExternalPath + cacheDirName;
        } else {
            return sCachePath + cacheDirName;
        }
    }
    
    /**
     * Returns null when the file is missing or cannot be decoded, and also when decoding runs out
     * of memory, because that error is caught and dropped.
     */
    public Bitmap loadBitmap(String fileName) {
        Bitmap returnBitmap = null;
        try {
            returnBitmap = BitmapFactory.decodeFile(getCacheDirPath() + File.separator + fileName);
        } catch (OutOfMemoryError e) {
        }
        return returnBitmap;
    }
    

    /**
     * 存储bitmap数据到文件中
     * 
     * @param fileName
     * @param bm
     * @return 保存后的文件路径，bm为空时返回空字符串
     */
    public String saveBitmap(String fileName, Bitmap bm) throws IOException {
        // A null bitmap writes nothing and yields an empty path rather than an exception.
        if (bm == null) {
            return "";
        }
        String path = getCacheDirPath();
        NetworkLogger.logInfoWithTag(TAG, "path" + path);
        File folderFile = new File(path);
        if (!folderFile.exists()) {
            // mkdir creates only the last path segment, so the parent directory must already
            // exist.
            folderFile.mkdir();
        }
        File myCaptureFile = new File(path + File.separator + fileName);
        // An existing file is not an error here; the output stream below truncates it and writes
        // over it.
        myCaptureFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(myCaptureFile);
        // Saved as JPEG at quality 70, so any alpha channel is lost and each save recompresses the
        // image.
        bm.compress(Bitmap.CompressFormat.JPEG, 70, fos);
        fos.flush();
        fos.close();
        return myCaptureFile.getPath();
    }

    public boolean fileExists(String fileName) {
        File file = new File(getCacheDirPath() + File.separator + fileName);
        return file.exists();
    }

    public long getFileSize(String fileName) {
        File file = new File(getCacheDirPath() + File.separator + fileName);
        // File.length returns 0 for a file that does not exist, so callers cannot tell a missing
        // file from an empty one by size alone.
        return file.length();
    }
    
}
