/*
 * Checks that launching builds a retained PostTaskFragment that survives recreation of the
 * activity, and that the activity's application is the shared VoiceStormApp.instance.
 */
package com.garlevio.android.voicestorm.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlevio.android.voicestorm.VoiceStormApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchHoldsOneRetainedPostTaskFragment() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        PostTaskFragment fragment = PostTaskFragment.obtainFragment(
                controller.get().getSupportFragmentManager());
        assertTrue(fragment.getRetainInstance());
        assertSame(controller.get().getApplication(), VoiceStormApp.instance);

        // recreate destroys and rebuilds the activity; a retained fragment is kept across that, so
        // obtainFragment must find the same object and not make a new one.
        controller.recreate();
        assertSame(fragment, PostTaskFragment.obtainFragment(
                controller.get().getSupportFragmentManager()));
    }
}
