/*
 * Gets images into a memory LruCache keyed in bytes, fetching them on a lazily created
 * three-thread pool and handing each result back to a listener through a Handler on the calling
 * thread. Images fetched from the network are also written to the FileCache singleton. Building
 * the singleton also configures the process-wide Universal Image Loader, with a disk cache in the
 * external app directory or the app cache directory, and displayImage uses that loader, not the
 * memory cache. The memory cache is read and written from both the calling thread and the pool
 * threads.
 */
package com.ixdevo.yishoufu.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.yishoufu.util.StorageUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Lookup order is memory LRU, then the FileCache file, then the network, all keyed by
 * the MD5 file name of the url. displayImage goes through the separate loader set up in
 * initImageLoader.
 */
public class ImageDownLoader {

    private final int maxCount = 100;
    private LruCache<String, Bitmap> memoryCache;
    private ExecutorService executor = null;
    private FileCache fileCache;
    private static ImageDownLoader sInstance;
    private static String TAG = "ImageDownLoader";

    /**
     * The first call must come from a thread with a Looper, because initImageLoader builds a
     * Handler.
     */
    public static ImageDownLoader getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ImageDownLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageDownLoader(context.getApplicationContext());
                    // Runs inside the lock, so this class initialises ImageLoader only once per
                    // process.
                    sInstance.initImageLoader(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads 1024 bytes at a time until read returns -1 and returns them all; an empty stream
     * yields a zero-length array, and the stream is left open for the caller to close.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        // we need to know how may bytes were read to write them to the byteBuffer
        int len = 0;
        while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
            byteBuffer.write(buffer, 0, len);
            byteBuffer.flush();
        }

        // and then we can return your byte array.
        return byteBuffer.toByteArray();
    }

    private void initImageLoader(Context context) {
        File imageCacheFolder = StorageUtils.getExternalAppDir();
        File cacheDir = imageCacheFolder;
        // Falls back to the internal app cache directory when no external app directory is
        // available.
        if (imageCacheFolder == null)
            cacheDir = StorageUtils.getCacheAppDir(context);

        // Memory class is the per-app heap limit in MB. For example, 64 gives size_limit / 4 = 16 MB.
        int size_limit = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        NetworkLogger.logErrorWithTag(TAG, "size_limit=" + size_limit);

        DisplayImageOptions.Builder imageOptionsBuilder = new DisplayImageOptions.Builder();
        // The Handler binds to the Looper of the thread that runs this method.
        imageOptionsBuilder.handler(new Handler()).cacheInMemory(true);

        // RGB_565 takes 2 bytes per pixel, half of ARGB_8888, and power-of-two sampling shrinks
        // large images as they are decoded.
        imageOptionsBuilder.cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true);

        // LIFO serves the newest display requests first, which suits fast scrolling lists.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(100 * 1024 * 1024) // 100 Mb
                .memoryCacheExtraOptions(4096, 4096)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(size_limit / 4 * 1024 * 1024))
                .memoryCacheSize(4 * 1024 * 1024)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(imageOptionsBuilder.build())
                .build();

        ImageLoader.getInstance().init(config);
    }

    /**
     * Blocking GET that returns the decoded bitmap, or null on any exception or undecodable data;
     * a new client is made and shut down on every call, so it is run from the executor in
     * loadImage.
     */
    public static Bitmap downloadBitmap(String url) {
        NetworkLogger.logInfoWithTag(TAG, "getting from url");
        Bitmap bitmap = null;
        DefaultHttpClient client = new DefaultHttpClient();
        InputStream inputStream = null;

        try {
            final HttpGet getRequest = new HttpGet(url);
            final HttpEntity entity = client.execute(getRequest).getEntity();

            // Buffers the whole response body in memory before it is read.
            HttpEntity bufferedEntity = new BufferedHttpEntity(entity);
            inputStream = bufferedEntity.getContent();

            BufferedInputStream bis = new BufferedInputStream(inputStream, 8192);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;

            byte[] data = readBytes(inputStream);
            // decodeByteArray returns null when the bytes are not an image, which callers treat as
            // a miss.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

            bis.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // In finally, so connections are released on success and failure alike.
            client.getConnectionManager().shutdown();
        }
        return bitmap;
    }

    private ImageDownLoader(Context context) {
        // 取最大内存的1/8作为缓存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // For example, a maxMemory of 268435456 bytes gives a cache limit of 33554432 bytes; the
        // limit is in bytes because sizeOf reports bytes.
        int cacheSize = maxMemory / 8;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return getBitmapSize(key, value);
            }

            protected int getBitmapSize(String key, Bitmap value) {
                // Bytes per row times height, e.g. 100x100 in ARGB_8888 is 400 * 100 = 40000
                // bytes.
                return value.getRowBytes() * value.getHeight();
            }
        };
        fileCache = FileCache.getInstance(context);
    }

    public Bitmap getFromCache(String key) {
        NetworkLogger.logInfoWithTag(TAG, "getting from cache");
        return memoryCache.get(key);
    }

    /**
     * Returns the bitmap and calls the listener at once on a memory hit; on a miss it returns null
     * and the listener runs later, and it is never called if both the file and the download fail.
     */
    public Bitmap loadImage(final String url, final int position, final ImageLoadedListener listener) {
        Bitmap bitmap = null;
        // The MD5 name of the url is the key for both the memory entry and the cache file.
        final String key = new Md5FileNameGenerator().generate(url);
        bitmap = getFromCache(key);

        if (bitmap != null) {
            listener.imageLoaded(bitmap, url, position);
        } else {
            // Created on the caller's thread, so the listener runs there and not on a pool thread.
            final Handler handler = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    Bitmap bm = (Bitmap) msg.obj;
                    listener.imageLoaded(bm, url, position);
                };
            };
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    boolean getFromFile = true;
                    Bitmap bitmap = loadFromFile(key);
                    // Only a file miss goes to the network, and the flag records where the bitmap
                    // came from.
                    if (bitmap == null) {
                        bitmap = downloadBitmap(url);
                        getFromFile = false;
                    }
                    if (bitmap != null) {
                        android.os.Message msg = handler.obtainMessage();
                        msg.obj = bitmap;
                        // Posted before the disk write, so the listener does not wait on saving.
                        handler.sendMessage(msg);

                        if (!getFromFile) {
                            try {
                                // Only downloaded bitmaps are written; one read from the file is
                                // already on disk.
                                fileCache.saveBitmap(key, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // On a file hit loadFromFile has already cached it, and cacheBitmap skips
                        // keys that are present.
                        cacheBitmap(key, bitmap);
                    }
                }
            });
        }
        return bitmap;
    }

    /**
     * Built lazily with double-checked locking as a fixed pool of three threads.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ExecutorService.class) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(3);
                }
            }
        }
        return executor;
    }

    public void cacheBitmap(String key, Bitmap bitmap) {
        // An entry that is already cached is kept and never replaced, and a null bitmap is
        // ignored.
        if (getFromCache(key) == null) {
            if (bitmap != null) {
                memoryCache.put(key, bitmap);
            }
        }
    }

    public void displayImage(String path, ImageView iv) {
        // Goes through the Universal Image Loader set up in initImageLoader, separate from
        // memoryCache.
        ImageLoader.getInstance().displayImage(path, iv);
    }

    public Bitmap loadFromFile(String key) {
        Bitmap bitmap = null;
        NetworkLogger.logInfoWithTag(TAG, "getting from file");
        if (fileCache.fileExists(key)) {
            // A zero-length file counts as a miss, which also covers a file that does not exist.
            if (fileCache.getFileSize(key) != 0) {
                bitmap = fileCache.loadBitmap(key);
                cacheBitmap(key, bitmap);
            }
        }
        return bitmap;
    }

    public interface ImageLoadedListener {
        /**
         * The position passes through unchanged, so an adapter can check the callback still
         * matches its row.
         */
        void imageLoaded(Bitmap imageBitmap, String key, int position);
    }

}
