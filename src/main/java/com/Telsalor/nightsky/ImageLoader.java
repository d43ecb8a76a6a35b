/*
 * Turns asset paths into square thumbnails for image views. getDrawable answers from an LRU cache
 * on a hit. On a miss it queues a decode on one background thread, crops the bitmap to the view's
 * layout width, and posts the result to the main thread. There the result is cached and set on the
 * view if the view's tag still names that path. getInstance keeps one shared loader bound to the
 * application context.
 */
package com.Telsalor.nightsky;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads assets as square thumbnails, decoding off the main thread and caching the results.
 */
public class ImageLoader {
    private static ImageLoader instance;

    private final Context context;
    /**
     * With the default sizeOf each entry counts as one, so the cache keeps the 64 most recently
     * used thumbnails whatever their byte size.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<>(64);
    /**
     * A single thread runs decodes one at a time, in the order they were queued.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            // Storing the application context means the long-lived singleton references no
            // activity.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the cached thumbnail, or null after starting its decode; the decoded thumbnail goes
     * into the request's view only if the view's tag still holds the path.
     */
    public BitmapDrawable getDrawable(String path, ImageRequest request) {
        BitmapDrawable cached = cache.get(path);
        if (cached != null) {
            return cached;
        }
        // The width is read on the calling thread before the task runs; e.g. a 360-pixel-wide view
        // gets a 360 by 360 center-cropped thumbnail.
        int size = request.imageView.getLayoutParams().width;
        AssetManager assets = context.getAssets();
        // A second miss for the same path before the first decode finishes queues another decode.
        decoder.execute(() -> {
            try (InputStream input = assets.open(path)) {
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeStream(input), size, size);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), thumbnail);
                // The cache write and the view update both run on the main thread, the only thread
                // that may touch views.
                mainHandler.post(() -> {
                    cache.put(path, drawable);
                    // The tag check drops results for views that were rebound to another path
                    // while the decode ran.
                    if (path.equals(request.imageView.getTag())) {
                        request.imageView.setImageDrawable(drawable);
                    }
                });
            } catch (IOException e) {
                Log.e("ImageLoader", "Cannot read " + path, e);
            }
        });
        // Null means the thumbnail will reach the view later through the posted task.
        return null;
    }
}
