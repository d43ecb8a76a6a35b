/*
 * Checks that the grid screen and the pager screen each load the image at one chosen position.
 * Each test gives the other positions a missing URL and hands the target view to
 * assertImageArrives, which waits for a bitmap.
 */
package com.Telsalor.nightsky;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Needs the stand-in wallpaper site (stubs/starwalls/run.sh). All other URLs are ones that the
 * site answers with 404, so an image shows only where the screen loads the right URL.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSiteTest {
    private static final String MISSING = "https://www.starwalls.example/starrysky/missing.jpg";

    private static void assertImageArrives(View view) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms sleep and a main-looper idle (about ten seconds) let work
        // that a background load posts to the main thread reach the view.
        for (int wait = 0; wait < 1000 && !(((ImageView) view).getDrawable() instanceof BitmapDrawable); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((ImageView) view).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void gridCellShowsItsWallpaper() throws Exception {
        ActivityController<SecongPage> controller = Robolectric.buildActivity(SecongPage.class).create();
        // The list is edited after create() and before start(), so the test relies on the grid not
        // yet having bound its URLs.
        ArrayList<String> urls = controller.get().imgArrylist;
        for (int i = 0; i < urls.size(); i++) {
            if (i != 4) {
                urls.set(i, MISSING);
            }
        }
        controller.start().resume().visible();
        RecyclerView grid = controller.get().findViewById(R.id.rcvMain);
        assertImageArrives(grid.findViewHolderForAdapterPosition(4).itemView);
    }

    @Test
    public void pagerPageAtPosShowsThatWallpaper() throws Exception {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(MISSING, MISSING, "https://www.starwalls.example/starrysky/3.jpg"));
        Intent intent = new Intent().putExtra("pos", 2).putStringArrayListExtra("list", list);
        ViewPager pager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get().findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the page on screen.
            // With pos 2 that is the third page, the only one with a real URL.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                assertImageArrives(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no page in view");
    }
}
