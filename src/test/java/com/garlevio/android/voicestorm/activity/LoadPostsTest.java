/*
 * Checks the fragment's post-loading calls against posts seeded through SocialApi: loading saves
 * the posts into PostRepository and passes the response on, bad ids fail at once, and bookmark
 * calls report failures through the response's error.
 */
package com.garlevio.android.voicestorm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import c5.SocialApi;

import com.garlevio.dsapi.v1.DsApiResponse;

import f3.PostRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoadPostsTest extends AppTest {
    private final List<DsApiResponse> results = new ArrayList<>();
    /**
     * Collects responses in arrival order; the tests index them by call order, which relies on the
     * tasks finishing in the order they were queued.
     */
    private final TaskFragment.Callback callback =
            (activity, result) -> results.add((DsApiResponse) result);

    @Test
    public void loadPostsKeepsThePostsAndHandsThemOn() throws Exception {
        SocialApi.putPost(post("load1", "First"));
        SocialApi.putPost(post("load2", "Second"));

        fragment.loadPosts(Arrays.asList("load1", "load2"), callback);
        settle();

        // The first response's result is the list of both loaded posts.
        assertEquals(2, ((List<?>) results.get(0).result).size());
        assertEquals("First", PostRepository.findPost("load1").title);
        assertEquals("Second", PostRepository.findPost("load2").title);
    }

    @Test
    public void badPostIdsThrowBeforeAnyWork() {
        // Empty and null ids are rejected synchronously, each with its own exception type, so no
        // callback ever sees them.
        assertThrows(IllegalArgumentException.class, () -> fragment.loadPost("", callback));
        assertThrows(NullPointerException.class, () -> fragment.loadPost(null, callback));
    }

    @Test
    public void bookmarkResultsTellFailureFromSuccess() throws Exception {
        SocialApi.putPost(post("mark", "Marked"));

        fragment.addBookmark(callback, 5, "mark");
        fragment.removeBookmark(callback, 5, "mark");
        fragment.removeBookmark(callback, 5, "mark");
        fragment.addBookmark(callback, 5, "unknown");
        settle();

        // Adding and then removing succeeds; a second removal of the same bookmark fails, and so
        // does bookmarking an unknown post.
        assertNull(results.get(0).error);
        assertNull(results.get(1).error);
        assertNotNull(results.get(2).error);
        assertNotNull(results.get(3).error);
    }

    @Test
    public void hasPostIdReadsTheActivitysIntent() {
        // The launched activity's intent has no post id extra, while an activity built with that
        // extra is recognized even without setup.
        assertFalse(PostTaskFragment.hasPostId(activity));
        Intent intent = new Intent().putExtra("com.garlevio.android.voicestorm.PostId", "p");
        assertTrue(PostTaskFragment.hasPostId(
                Robolectric.buildActivity(MainActivity.class, intent).get()));
    }
}
