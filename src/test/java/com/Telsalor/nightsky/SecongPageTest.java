/*
 * Robolectric tests for SecongPage: the wallpaper grid and its interstitial cadence, the store and
 * privacy links, the rating prompt's launch count, and banner sizing on both SecongPage and
 * WallpaerPagerActivity. The interstitial state lives in MainActivity's static fields, so every
 * test starts from a reset.
 */
package com.Telsalor.nightsky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {

    @Before
    public void resetSharedAdState() {
        // Static fields survive from one test to the next, so the counter, ad and loader are
        // cleared before each test; otherwise tap counts from an earlier test would shift the
        // cadence.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
    }

    /**
     * Shared check for the store link: a VIEW intent pinned to the store app's package, with the
     * developer page address as its data.
     */
    static void assertStoreIntent(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", intent.getDataString());
    }

    @Test
    public void gridOpensThePagerAndEverySecondTapShowsTheInterstitial() {
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        RecyclerView grid = page.findViewById(R.id.rcvMain);
        // 129 wallpaper URLs in a 3-column grid.
        assertEquals(129, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Tap 1, taking the counter from 0 to 1, opens the pager at position 4 with the same list
        // but leaves the loader unset.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("pos", -1));
        assertEquals(page.imgArrylist, opened.getStringArrayListExtra("list"));
        assertNull(MainActivity.mInterstitialAdLoader);

        // Tap 2 creates a loader and an ad; tap 3 keeps that loader; tap 4 replaces it, so a new
        // loader comes on every second tap.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        InterstitialAdLoader loader = MainActivity.mInterstitialAdLoader;
        assertNotNull(loader);
        assertNotNull(MainActivity.mInterstitialAd);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertSame(loader, MainActivity.mInterstitialAdLoader);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotSame(loader, MainActivity.mInterstitialAdLoader);
        // Four taps in all, whatever positions were tapped.
        assertEquals(4, MainActivity.clickCounterAd);
    }

    @Test
    public void linksOpenTheStoreAndThePrivacyPolicy() {
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        page.findViewById(R.id.textGoMarketSecondPage).performClick();
        assertStoreIntent(shadowOf(page).getNextStartedActivity());

        page.findViewById(R.id.PrivacyClick).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), opened.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(InfoPage.class, opened).setup().get();
        TextView policy = (TextView) ((android.view.ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.privacy_policy), policy.getText().toString());
    }

    @Test
    public void ratePromptShowsOnTheThirdLaunch() {
        // Clearing the rating library's stored settings resets its launch count, so the loop's
        // first build counts as launch 1.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        for (int launch = 1; launch <= 3; launch++) {
            Robolectric.buildActivity(SecongPage.class).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // No dialog may show on launches 1 and 2; on launch 3 the latest dialog must be
            // showing.
            assertEquals(launch == 3, dialog != null && dialog.isShowing());
        }
    }

    @Test
    public void bannersLoadAfterTheFirstLayoutAndTheSpacerTakesTheirHeight() {
        // Both screens with a banner are checked the same way; the pager screen gets an empty list
        // extra so it has a list to read.
        ActivityController<?>[] screens = {Robolectric.buildActivity(SecongPage.class),
                Robolectric.buildActivity(WallpaerPagerActivity.class,
                        new Intent().putStringArrayListExtra("list", new java.util.ArrayList<>()))};
        int[] spacers = {R.id.SpaceAdsSecondPage, R.id.spaceAdFullWallpaper};
        for (int i = 0; i < screens.length; i++) {
            // After create alone no layout has run, so the banner's minimum height is still 0.
            Activity screen = screens[i].create().get();
            BannerAdView banner = screen.findViewById(R.id.adContainerView);
            assertEquals(0, banner.getMinimumHeight());
            screens[i].start().resume().visible();
            // Idling runs the work queued once the screen is laid out, which must give the banner
            // a height.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(banner.getMinimumHeight() > 0);
            // Each screen's spacer must take exactly the banner's minimum height.
            assertEquals(banner.getMinimumHeight(), screen.findViewById(spacers[i]).getLayoutParams().height);
        }
    }
}
