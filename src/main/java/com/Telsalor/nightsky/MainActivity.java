/*
 * Launcher that forwards straight to SecongPage and finishes. The interstitial tap counter, ad and
 * loader are static, so they outlive any one SecongPage instance.
 */
package com.Telsalor.nightsky;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * The launcher: opens SecongPage. Holds the interstitial state that SecongPage shares across its
 * instances.
 */
public class MainActivity extends AppCompatActivity {
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SecongPage.class));
        // Finishing removes the launcher from the back stack, so Back from SecongPage leaves the
        // app.
        finish();
    }
}
