/*
 * Gives typed access to the views of the activity_wallpaer_pager layout. inflate makes the
 * parentless tree, the constructor resolves each id into a public field once, and getRoot hands
 * the tree to the activity. A field stays null when its id is absent, which shows up only on first
 * use.
 */
package com.Telsalor.nightsky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.nightsky.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_wallpaer_pager.xml, written by hand: no binding generator runs in this
 * build.
 */
public final class ActivityWallpaerPagerBinding {
    private final View root;
    public final TextView textMore2;
    public final FrameLayout frame2;
    public final BannerAdView adContainerView;
    public final Space spaceAdFullWallpaper;
    public final ViewPager viewPager;
    public final TextView textButton2;
    public final LinearLayout linerImageBack;

    /**
     * Lookups run once at construction; callers read the fields instead of searching the tree
     * again.
     */
    private ActivityWallpaerPagerBinding(View root) {
        this.root = root;
        textMore2 = root.findViewById(R.id.textMore2);
        frame2 = root.findViewById(R.id.frame2);
        adContainerView = root.findViewById(R.id.adContainerView);
        spaceAdFullWallpaper = root.findViewById(R.id.spaceAdFullWallpaper);
        viewPager = root.findViewById(R.id.viewPager);
        textButton2 = root.findViewById(R.id.textButton2);
        linerImageBack = root.findViewById(R.id.linerImageBack);
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent ignores the root's layout_ attributes; setContentView with
        // this view then makes it fill the window.
        return new ActivityWallpaerPagerBinding(inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }

    public View getRoot() {
        return root;
    }
}
