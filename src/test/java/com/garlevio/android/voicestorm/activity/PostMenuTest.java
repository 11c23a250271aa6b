/*
 * Tests the post bottom sheet and the actions behind it. openMenu opens the sheet through the
 * fragment, settles, and returns the container whose children are the item labels in order. Global
 * settings and the signed-in user are set directly on shared singletons before each step, and
 * started intents are read back through nextStarted.
 */
package com.garlevio.android.voicestorm.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import c5.AppConfig;
import c5.BroadcastGate;
import c5.SocialApi;

import com.garlevio.android.voicestorm.customviews.BottomSheetFragment;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiUser;

import d5.UserSessions;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PostMenuTest extends AppTest {
    private ViewGroup openMenu(DsApiPost post) throws Exception {
        fragment.openPostMenu(post);
        settle();
        BottomSheetFragment sheet = (BottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BottomSheetFragment.TAG);
        // The dialog's content frame holds the item container as its first child, and that
        // container's children are TextViews in display order.
        return (ViewGroup) ((ViewGroup) sheet.getDialog().findViewById(android.R.id.content))
                .getChildAt(0);
    }

    private static String[] labels(ViewGroup items) {
        String[] labels = new String[items.getChildCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((TextView) items.getChildAt(i)).getText().toString();
        }
        return labels;
    }

    @Test
    public void menuItemsFollowTheirRulesAndForwardOpensNewMessage() throws Exception {
        // With both gates open and one category, the expected menu lists categories, broadcast,
        // forward and report, in that order.
        BroadcastGate.get().broadcastAllowed = true;
        AppConfig.get().getSettings().enableMemberToMemberMessages = true;
        DsApiPost post = post("menu1", "Menu");
        post.categories = Collections.singletonList("News");
        ViewGroup items = openMenu(post);
        assertArrayEquals(new String[]{"View categories", "Broadcast", "Forward", "Report"},
                labels(items));

        // Index 2 is Forward in the list just asserted; clicking it starts the new-message action
        // carrying the post id.
        items.getChildAt(2).performClick();
        Intent intent = nextStarted();
        assertEquals("fox.one.action.NewMessage", intent.getAction());
        assertEquals("menu1", intent.getStringExtra("com.garlevio.android.voicestorm.PostId"));

        // Closing broadcast, clearing the categories and making the post a survey together leave
        // only Report.
        BroadcastGate.get().broadcastAllowed = false;
        post.postType = DsApiEnums.ArticleTypeEnum.Survey;
        post.categories = null;
        assertArrayEquals(new String[]{"Report"}, labels(openMenu(post)));
    }

    /**
     * Sets the signed-in user whom the report email names, then builds the report for the post;
     * the email comes back wrapped in a chooser as its EXTRA_INTENT.
     */
    private Intent report(DsApiUser user) throws Exception {
        UserSessions.get(activity).getAccount().setUser(user);
        fragment.onBottomSheetBuild(7, "report1");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void reportEmailsThePostAndTheUser() throws Exception {
        SocialApi.putPost(post("report1", "Bad post"));
        // Loading first puts the post in the repository, so that the report can include its title
        // and link.
        fragment.loadPost("report1", null);
        settle();
        AppConfig.get().getSettings().reportPostEmail = "abuse@example.com";
        DsApiUser ann = new DsApiUser();
        ann.displayName = "Ann";
        ann.email = "ann@example.com";

        Intent email = report(ann);
        assertArrayEquals(new String[]{"abuse@example.com"},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).contains("Bad post"));
        String body = email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // Each expected line must appear somewhere in the body, in any order; the body is passed
        // as the failure message, so a miss shows the whole text.
        for (String line : Arrays.asList("Reported by Ann (ann@example.com)", "Community: VoiceStorm",
                "Post link: https://ds.example/posts/report1", "Post ID: report1")) {
            assertTrue(body, body.contains(line));
        }

        // An empty user, with no name or email, makes the body open with the unknown-user line
        // instead.
        body = report(new DsApiUser()).getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.startsWith("Unknown user"));
    }

    @Test
    public void categoriesResultOpensCategoryDetailWhenDiscoveryIsOn() throws Exception {
        // A null category id starts nothing.
        fragment.openPostCategories(null);
        assertNull(nextStarted());

        // The categories screen opens in both runs, and only the result handling depends on
        // discovery: when on, a returned id of 7 opens category detail with that id; when off,
        // nothing starts.
        for (boolean discovery : new boolean[]{true, false}) {
            AppConfig.get().getSettings().enableCategoryDiscovery = discovery;
            fragment.openPostCategories("cat1");
            Intent categories = nextStarted();
            assertEquals("fox.one.action.Categories", categories.getAction());
            shadowOf(activity).receiveResult(categories, Activity.RESULT_OK,
                    new Intent().putExtra("BUNDLE_CATEGORY_ID", 7L));
            Intent detail = nextStarted();
            if (discovery) {
                assertEquals("fox.one.action.CategoryDetail", detail.getAction());
                assertEquals(7L, detail.getLongExtra("com.garlevio.android.voicestorm.CategoryId", 0));
            } else {
                assertNull(detail);
            }
        }
        AppConfig.get().getSettings().enableCategoryDiscovery = true;
        fragment.openPostCategories("cat1");
        // A result that carries no category id starts nothing, even with discovery on.
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent());
        assertNull(nextStarted());
    }
}
