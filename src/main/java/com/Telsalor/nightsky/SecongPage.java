/*
 * Shows a three-column grid of 129 remote wallpaper image addresses and hosts the banner and
 * interstitial ads around it. onCreate binds the layout, pads the top text and bottom frame for
 * system bars, reserves space for a sticky banner and defers the banner load until its container
 * is laid out, starts rate-dialog tracking, wires two links and fills the grid adapter.
 * Interstitial state lives in static fields of MainActivity: showInterstitial counts calls, shows
 * the cached ad on even counts and calls reloadInterstitialAds, which builds a loader that
 * loadInterstitialAd then uses to request the next ad. onDestroy frees the banner and drops the
 * shared loader.
 */
package com.Telsalor.nightsky;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.nightsky.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Image addresses handed to the grid adapter; filled once in onCreate, so each new activity
     * instance starts from an empty list and ends with 129 entries.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

    /**
     * Becomes the same object as mBinding.adContainerView once loadBannerAd runs, and stays null
     * until the first global layout, which is why onDestroy and the load callback check it first.
     */
    private BannerAdView mediation_banner_yandex = null;
    /**
     * Set in onCreate; getAdSize and loadBannerAd both read it, so neither may run before the
     * binding is inflated.
     */
    private ActivitySecongPageBinding mBinding;

    public SecongPage() {
        // The layout passed here is replaced in onCreate, where setContentView installs the
        // binding's root view.
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());

        View view = mBinding.getRoot();
        setContentView(view);

        // Lets content draw behind the status and navigation bars; the insets listener below adds
        // top padding to the heading text and bottom padding to the frame so they are not covered.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), ((v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            mBinding.textMore1.setPadding(0, systemBarsInsets.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, systemBarsInsets.bottom);

            // Returned unconsumed so child views still receive the same insets.
            return insets;
        }));

        // load ads banner
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first because global layout fires on every layout pass; this keeps the
                // banner from being configured and requested more than once.
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Runs after layout, so getAdSize reads the container's real width instead of
                // falling back to the screen width.
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });

        // yandex ads banner size
        mBinding.SpaceAdsSecondPage.getLayoutParams().height =
                getAdSize().getHeightInPixels(this);
        // The spacer height is computed during onCreate, before any layout, so getAdSize sees a
        // container width of 0 and sizes from the full screen width; requestLayout makes the new
        // height take effect.
        mBinding.SpaceAdsSecondPage.requestLayout();

        //for rate page
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Only logs the pressed dialog button's code under this class's name.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

        //google Play link
        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                // Restricting the view intent to the store app's package means startActivity
                // throws ActivityNotFoundException when that app is not installed, and nothing
                // here catches it.
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        //Privacy Policy link
        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent to InfoPage; this screen is not finished, so it stays on the
                // back stack.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);
            }
        });

        // add images to arrylist
        imgArrylist.add("https://www.starwalls.example/starrysky/1.jpg");
        // The addresses differ only in the file number, which runs from 1 to 129 in order, so grid
        // position n shows file n+1.
        imgArrylist.add("https://www.starwalls.example/starrysky/2.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/3.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/4.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/5.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/6.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/7.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/8.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/9.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/10.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/11.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/12.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/13.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/14.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/15.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/16.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/17.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/18.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/19.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/20.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/21.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/22.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/23.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/24.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/25.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/26.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/27.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/28.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/29.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/30.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/31.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/32.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/33.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/34.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/35.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/36.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/37.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/38.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/39.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/40.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/41.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/42.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/43.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/44.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/45.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/46.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/47.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/48.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/49.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/50.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/51.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/52.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/53.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/54.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/55.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/56.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/57.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/58.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/59.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/60.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/61.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/62.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/63.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/64.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/65.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/66.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/67.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/68.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/69.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/70.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/71.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/72.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/73.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/74.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/75.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/76.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/77.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/78.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/79.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/80.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/81.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/82.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/83.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/84.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/85.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/86.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/87.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/88.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/89.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/90.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/91.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/92.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/93.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/94.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/95.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/96.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/97.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/98.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/99.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/100.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/101.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/102.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/103.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/104.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/105.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/106.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/107.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/108.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/109.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/110.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/111.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/112.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/113.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/114.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/115.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/116.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/117.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/118.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/119.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/120.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/121.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/122.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/123.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/124.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/125.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/126.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/127.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/128.jpg");
        imgArrylist.add("https://www.starwalls.example/starrysky/129.jpg");

        // Three columns, so the 129 images fill exactly 43 rows.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        // Created only after every entry has been added, with this activity as the adapter's
        // context.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, imgArrylist);
        mBinding.rcvMain.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // The banner and the shared interstitial loader are bound to this activity.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        // With the shared loader null, a later loadInterstitialAd call makes no request until
        // reloadInterstitialAds builds a new loader with a live activity.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }

    public void showInterstitial() {
        // Every second call shows the ad if it's ready, then loads the next one.
        MainActivity.clickCounterAd ++;
        // Worked example starting from 0: the first call makes the counter 1 and does nothing, the
        // second makes it 2 and shows and reloads, the third makes it 3 and does nothing. The
        // counter is static on MainActivity, so any other code that changes it shifts this parity.
        if (MainActivity.clickCounterAd % 2 == 0) {
            // When no ad has loaded yet, the show is skipped but the reload below still runs.
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
            }

            // Requests the next ad; mInterstitialAd keeps its current value until the new load
            // reports success.
            reloadInterstitialAds();
        }
    }

    /**
     * Builds a fresh loader bound to this activity, stores it in MainActivity's shared field,
     * attaches the listener and only then starts the request through loadInterstitialAd.
     */
    public void reloadInterstitialAds(){
        // A destroyed activity makes no loader and only logs, so no loader is created with a
        // destroyed activity as its context.
        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The interstitial ad is loaded and ready to be shown.
                    // Save the reference to the ad object.
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                // Failure only logs; mInterstitialAd keeps whatever it held before and no retry is
                // scheduled.
                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    // This method is called if the ad fails to load.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }
    // load ads method
    public void loadInterstitialAd() {
        // The loader is null after this activity's onDestroy, in which case no request is made.
        if (MainActivity.mInterstitialAdLoader != null) {
            // The ad unit id comes from a string resource, so each request uses the unit
            // configured in resources.
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(
                    getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    // for banner
    @NonNull
    private BannerAdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        // getWidth returns 0 until the view has been laid out, which is the case on the call from
        // onCreate.
        float widthPixels = mBinding.adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        // Worked example: a 1080 px width at density 2.75 gives 392.7, which rounds to 393 dp for
        // stickySize.
        int adWidth = Math.round(widthPixels / density);

        // Both the spacer sizing in onCreate and the banner load call this, each with the width
        // available at that moment.
        return BannerAdSize.stickySize(this, adWidth);
    }

    // load ads method
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        // The container view itself is configured as the banner, so the returned view is the same
        // object stored in mediation_banner_yandex.
        final BannerAdView bannerAdView = mBinding.adContainerView;
        // Set the desired ad size
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Destroy the banner if the activity was destroyed before it loaded.
                if (isDestroyed()) {
                    // Destroy the mediation_banner_yandex
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                }
            }

            // Failure, leave, return, impression and click events are all ignored; no retry is
            // made here.
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                // Ad failed to load with AdRequestError.

            }

            @Override
            public void onLeftApplication() {
                // Ad has left application.
            }

            @Override
            public void onReturnedToApplication() {
                // Ad has returned to application.
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {

            }

            @Override
            public void onAdClicked() {
                // Notify ad click.
            }
        });

        // request
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the request from an empty builder; results arrive only through the listener set
        // above.
        bannerAdView.loadAd(adRequest);
        return bannerAdView;
    }

}
