/* Stand-in for the Yandex Mobile Ads SDK, which is not served here: it lets the app run and shows no ad. */
package com.yandex.mobile.ads.common;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
