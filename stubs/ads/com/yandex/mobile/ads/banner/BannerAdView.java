/* Stand-in for the Yandex Mobile Ads SDK, which is not served here: it lets the app run and shows no ad. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

/** A load takes the ad size's height and reports loaded at once. */
public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        setMinimumHeight(adSize.getHeightInPixels(getContext()));
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void destroy() {
    }
}
