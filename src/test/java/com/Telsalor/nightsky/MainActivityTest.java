/*
 * Checks that launching MainActivity starts SecongPage and finishes the launcher.
 */
package com.Telsalor.nightsky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensSecongPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), started.getComponent().getClassName());
        // isFinishing is true because onCreate called finish(); the activity is not yet destroyed
        // at this point.
        assertTrue(main.isFinishing());
    }
}
