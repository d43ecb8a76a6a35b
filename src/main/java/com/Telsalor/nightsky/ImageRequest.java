package com.Telsalor.nightsky;

import android.widget.ImageView;

/** An asset path and the view that waits for its thumbnail. */
public class ImageRequest {
    final ImageView imageView;
    final String path;

    public ImageRequest(ImageView imageView, String path) {
        this.imageView = imageView;
        this.path = path;
    }
}
