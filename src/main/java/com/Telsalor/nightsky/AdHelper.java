/*
 * Replaces whatever the given layout holds with one new banner, sizes it as a sticky banner for
 * the screen's full width in dp, then starts its load.
 */
package com.Telsalor.nightsky;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public final class AdHelper {
    /** Puts a banner into the layout and loads it. */
    public static void loadContentAd(Activity activity, LinearLayout layout) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        BannerAdView banner = new BannerAdView(activity, null);
        // Pixel width over density gives dp, e.g. 1080 px at density 3 is 360 dp; the sticky size
        // is computed for that width.
        banner.setAdSize(BannerAdSize.stickySize(activity, Math.round(metrics.widthPixels / metrics.density)));
        banner.setAdUnitId(activity.getString(R.string.Banner_Ad_Unit_ID));
        // Clearing first means a repeat call on the same layout leaves one banner, not two.
        layout.removeAllViews();
        layout.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
