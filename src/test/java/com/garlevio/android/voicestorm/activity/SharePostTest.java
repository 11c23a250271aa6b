/*
 * Checks how the fragment shares a post and what it shows when sharing fails. Most tests publish a
 * post to SocialApi, load it into the fragment and start a share. They then read the send intent
 * out of the chooser the activity started, or read the dialog or toast shown instead.
 * SocialApi.shareCap and AppConfig's sharingCapped are static and global, so the test that changes
 * them has them reset after it ends.
 */
package com.garlevio.android.voicestorm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import c5.AppConfig;
import c5.SocialApi;

import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;

import f3.PostRepository;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SharePostTest extends AppTest {
    /**
     * SocialApi stores this same object, so fields a test changes later, such as shareImagesOnly
     * or images, also change the post the server answers with.
     */
    private DsApiPost loaded(String postId, boolean sharable) throws Exception {
        DsApiPost post = post(postId, "Title " + postId);
        post.sharable = sharable;
        // Every share text asserted below starts from this "Read <id>" text.
        post.suggestedShareText = "Read " + postId;
        SocialApi.putPost(post);
        fragment.loadPost(postId, null);
        settle();
        return post;
    }

    /**
     * The send intent is wrapped in a chooser and carried as its EXTRA_INTENT. Checking the action
     * first makes a start that is not a chooser fail here, with a clear message.
     */
    private static Intent sharedIntent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private AlertDialog shownDialog() throws Exception {
        settle();
        // When no dialog has been shown, this lookup gives null, and the next line fails with a
        // NullPointerException.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GenericDialogFragment.TAG);
        return (AlertDialog) dialog.getDialog();
    }

    @After
    public void uncap() {
        // Puts back the uncapped values, so that a capped test cannot turn the share in a later
        // test into a cap error.
        SocialApi.shareCap = Integer.MAX_VALUE;
        AppConfig.get().sharingCapped = false;
    }

    @Test
    public void sharableLinkPostSharesTextWithShortLink() throws Exception {
        fragment.sharePostWithImages(loaded("share1", true));
        String text = sharedIntent(nextStarted()).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("Read share1\nhttps://ds\\.example/s/\\w+"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(GenericDialogFragment.TAG));
    }

    @Test
    public void postNotSharableSharesItsTextWithoutAskingTheServer() throws Exception {
        // With a cap of 0, any shortenUrl call would answer a 429 error. Getting the plain text
        // back therefore shows that no short link was asked for.
        SocialApi.shareCap = 0;
        fragment.sharePostWithImages(loaded("share2", false));
        assertEquals("Read share2", sharedIntent(nextStarted()).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void imagesOnlyPostSharesASavedJpegWithInstagram() throws Exception {
        File png = File.createTempFile("local", ".png");
        // A real 4×4 PNG on disk serves as the post's local image, which the share has to turn
        // into a JPEG.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        DsApiPost post = loaded("share3", true);
        post.shareImagesOnly = true;
        DsApiImageInfo image = new DsApiImageInfo();
        image.url = png.getPath();
        post.images = Collections.singletonMap("imageSizePostLocal", image);

        fragment.sharePostWithImages(post);
        Intent instagram = sharedIntent(nextStarted());
        assertEquals("com.instagram.android", instagram.getPackage());
        Uri uri = instagram.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("fox.one.fileprovider", uri.getAuthority());
        // The shared file is found by taking the last segment of the FileProvider URI and looking
        // it up under the cache's "shared" folder.
        File jpeg = new File(activity.getCacheDir(), "shared/" + uri.getLastPathSegment());
        assertTrue(jpeg.getName().endsWith(".jpg") && jpeg.length() > 0);
    }

    @Test
    public void shareFromRequestSharesTheEmailLink() throws Exception {
        fragment.shareFromRequest(loaded("share4", true));
        String text = sharedIntent(nextStarted()).getStringExtra(Intent.EXTRA_TEXT);
        // The email link comes from the server with the title URL-encoded. For example, "Title
        // share4" becomes "Title%20share4".
        assertTrue(text, text.startsWith("mailto:?subject=Title%20share4&body="));
    }

    @Test
    public void failedImageSaveShowsAToastAndSharesNothing() throws Exception {
        DsApiPost post = loaded("share8", true);
        post.shareImagesOnly = true;
        DsApiImageInfo image = new DsApiImageInfo();
        // This file is never created, so saving the image must fail.
        image.url = new File(activity.getCacheDir(), "missing.png").getPath();
        post.images = Collections.singletonMap("imageSizePostLocal", image);

        fragment.sharePostWithImages(post);
        assertNull(nextStarted());
        assertEquals("The image could not be saved for sharing.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailShareOfAPostNotSharableCarriesTitleAndText() throws Exception {
        // A post that is not sharable gets no email link, so the subject and the text arrive as
        // separate extras.
        fragment.shareFromRequest(loaded("share9", false));
        Intent email = sharedIntent(nextStarted());
        assertEquals("Title share9", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Read share9", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void capErrorWhileCappedShowsTheCappingDialog() throws Exception {
        SocialApi.shareCap = 0;
        AppConfig.get().sharingCapped = true;
        fragment.sharePostWithImages(loaded("share5", true));
        AlertDialog dialog = shownDialog();
        assertEquals("Back to sharing",
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Showing the capping dialog leaves the same fragment instance registered with the
        // fragment manager.
        assertSame(fragment, PostTaskFragment.obtainFragment(activity.getSupportFragmentManager()));
    }

    @Test
    public void otherFailureShowsTheErrorDialog() throws Exception {
        DsApiPost post = post("gone", "Gone");
        post.sharable = true;
        // The post is saved locally but never published to SocialApi, so shortenUrl answers 404
        // "No post gone". That message is what the dialog shows.
        PostRepository.savePosts(Collections.singletonList(post));
        fragment.sharePostWithImages(post);
        TextView message = shownDialog().findViewById(android.R.id.message);
        assertEquals("No post gone", message.getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void grantedPermissionResumesThePendingShare() throws Exception {
        // The pending post is set directly, and a grant for request code 3 has to resume sharing
        // it with its plain text.
        fragment.pendingPost = loaded("share7", false);
        fragment.onRequestPermissionsResult(3, new String[0],
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Read share7", sharedIntent(nextStarted()).getStringExtra(Intent.EXTRA_TEXT));
    }
}
