/*
 * Serves as the base class for activity tests: before each test it launches the main activity and
 * fetches its post task fragment by tag. settle drains the three places work runs so that
 * assertions see finished results, and nextStarted returns the next activity the app tried to
 * start.
 */
package com.garlevio.android.voicestorm.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: the launcher activity, which holds the PostTaskFragment.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;
    PostTaskFragment fragment;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (PostTaskFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PostTaskFragment.fragmentTag);
    }

    /**
     * Lets the main thread, the task executor and background image saving finish their work.
     */
    void settle() throws Exception {
        // Work that finishes in one place can queue more work in another, so repeated rounds with
        // short sleeps let such chains finish before the final main-thread idle.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Waiting on an empty task blocks until the executor has reached it, so earlier work
            // queued ahead of it has been picked up.
            VoiceStormApp.instance.getTaskExecutor().submit(() -> { }).get();
            FutureTask<Void> asyncTasksDone = new FutureTask<>(() -> null);
            // SERIAL_EXECUTOR runs one task at a time, in order, so once this no-op finishes,
            // every AsyncTask queued before it has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(asyncTasksDone);
            asyncTasksDone.get();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent nextStarted() throws Exception {
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static DsApiPost post(String postId, String title) {
        DsApiPost post = new DsApiPost();
        post.postId = postId;
        post.title = title;
        post.permaLink = "https://ds.example/posts/" + postId;
        post.description = "About " + title;
        return post;
    }
}
