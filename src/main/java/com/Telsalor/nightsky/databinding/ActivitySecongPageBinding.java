/*
 * Holds the views of the activity_secong_page layout. inflate builds the tree with no parent, and
 * the constructor looks up each id once. getRoot returns the tree for setContentView. An id
 * missing from the layout leaves its field null rather than failing at inflate time.
 */
package com.Telsalor.nightsky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.nightsky.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_secong_page.xml, written by hand: no binding generator runs in this build.
 */
public final class ActivitySecongPageBinding {
    private final View root;
    public final TextView textMore1;
    public final FrameLayout frame1;
    public final BannerAdView adContainerView;
    public final Space SpaceAdsSecondPage;
    public final TextView textGoMarketSecondPage;
    public final TextView PrivacyClick;
    public final RecyclerView rcvMain;

    /**
     * Fields are filled by findViewById on the root, so each lookup searches the whole inflated
     * tree once, here, and never again.
     */
    private ActivitySecongPageBinding(View root) {
        this.root = root;
        textMore1 = root.findViewById(R.id.textMore1);
        frame1 = root.findViewById(R.id.frame1);
        adContainerView = root.findViewById(R.id.adContainerView);
        SpaceAdsSecondPage = root.findViewById(R.id.SpaceAdsSecondPage);
        textGoMarketSecondPage = root.findViewById(R.id.textGoMarketSecondPage);
        PrivacyClick = root.findViewById(R.id.PrivacyClick);
        rcvMain = root.findViewById(R.id.rcvMain);
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // With no parent the root's own layout_ attributes are dropped; setContentView with a
        // plain view then sizes it to fill the window.
        return new ActivitySecongPageBinding(inflater.inflate(R.layout.activity_secong_page, null, false));
    }

    public View getRoot() {
        return root;
    }
}
