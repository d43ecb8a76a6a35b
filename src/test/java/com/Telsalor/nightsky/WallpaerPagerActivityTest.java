/*
 * Drives the pager screen through Robolectric with three URLs and start position 2. It checks that
 * the pager holds one page per URL and opens on that index, and that the two buttons start the
 * store activity and close the screen.
 */
package com.Telsalor.nightsky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {

    @Test
    public void pagerOpensOnPosAndItsRowsGoBackAndToTheStore() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("https://a.example/1.jpg", "https://a.example/2.jpg", "https://a.example/3.jpg"));
        Intent intent = new Intent().putExtra("pos", 2).putStringArrayListExtra("list", list);
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(2, viewPager.getCurrentItem());

        pager.findViewById(R.id.textButton2).performClick();
        // The same store check is shared with SecongPageTest, so both screens must start an
        // identical intent.
        SecongPageTest.assertStoreIntent(shadowOf(pager).getNextStartedActivity());
        pager.findViewById(R.id.linerImageBack).performClick();
        // Robolectric doesn't tear the activity down on finish(), so isFinishing() is what shows
        // the back row closed it.
        assertTrue(pager.isFinishing());
    }
}
