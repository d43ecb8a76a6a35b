/* Stand-in for the Yandex Mobile Ads SDK, which is not served here: it lets the app run and shows no ad. */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public final class InterstitialAd {
    /** Shows nothing. */
    public void show(Activity activity) {
    }
}
