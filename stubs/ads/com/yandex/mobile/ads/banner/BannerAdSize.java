/* Stand-in for the Yandex Mobile Ads SDK, which is not served here: it lets the app run and shows no ad. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A sticky banner's size: 50 dp high at any width. */
public final class BannerAdSize {
    private BannerAdSize() {
    }

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize();
    }

    public int getHeightInPixels(Context context) {
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }
}
