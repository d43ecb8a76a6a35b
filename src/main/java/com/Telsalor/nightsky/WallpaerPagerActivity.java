/*
 * Full-screen pager over the image list passed in the launching intent, opened at the requested
 * position, with a sticky banner at the bottom. onCreate sets edge-to-edge padding, reserves
 * banner space and defers the banner load until its container is laid out, then reads the intent
 * extras, builds the pager adapter and wires a store link and a back button. onDestroy frees the
 * banner.
 */
package com.Telsalor.nightsky;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.nightsky.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {

    /**
     * Start page taken from the int extra pos, 0 when that extra is absent.
     */
    int pos;
    /**
     * This empty list is replaced in onCreate by the string list extra named list.
     */
    ArrayList<String> allImageList = new ArrayList<>();
    private ActivityWallpaerPagerBinding mBinding;
    /**
     * Same object as the binding's banner container after the first layout; null before it.
     */
    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());

        View view = mBinding.getRoot();
        setContentView(view);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), ((v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            mBinding.textMore2.setPadding(0, systemBarsInsets.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, systemBarsInsets.bottom);

            // Returned unconsumed so child views also receive the insets.
            return insets;
        }));

        // load ads banner
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before loading so the banner is requested only once despite repeated
                // layout passes.
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });

        // yandex ads banner size
        mBinding.spaceAdFullWallpaper.getLayoutParams().height =
                getAdSize().getHeightInPixels(this);
        // Set during onCreate, before layout, so getAdSize falls back to the screen width for this
        // spacer height.
        mBinding.spaceAdFullWallpaper.requestLayout();

        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");

        PagerAdapter pagerAdapter = new PagerAdapter(this,allImageList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Set after the adapter is attached, so the index refers to the pages that adapter
        // provides.
        mBinding.viewPager.setCurrentItem(pos);

        //google Play link
        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                // Restricted to the store app's package; startActivity throws
                // ActivityNotFoundException if that app is absent, and nothing here catches it.
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Behaves like the system back action for this screen.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the banner is freed; this screen never touches MainActivity's interstitial fields.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    // for banner
    @NonNull
    private BannerAdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = mBinding.adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        // Same dp conversion as in SecongPage: for example 720 px at density 2.0 gives 360 dp.
        int adWidth = Math.round(widthPixels / density);

        return BannerAdSize.stickySize(this, adWidth);
    }

    // load ads method
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        // Uses the container itself as the banner view and returns it, so the caller stores this
        // same object.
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

            // Failure and the other events below are ignored, with no retry.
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
        // Request built from an empty builder; results come back only through the listener above.
        bannerAdView.loadAd(adRequest);
        return bannerAdView;
    }
}
