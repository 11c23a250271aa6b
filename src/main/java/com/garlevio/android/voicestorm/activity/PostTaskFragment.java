/*
 * Runs post actions for screens as a retained fragment with no view: the post bottom-sheet menu,
 * sharing a post as text, short URL, email or saved image, reporting a post by email, opening
 * categories, downloading documents, bookmarking and loading posts. Most public entry points hop
 * onto the main thread with runOnMainThread. From there they either start an intent or hand slow
 * work to the app's task executor (LoadPostsTask, DownloadDocumentTask, ShortenUrlTask) or to
 * ImageShareTask. Results come back through callbacks named by method, such as onPathsToImageUri
 * and onBottomSheetBuild. Below Android 10, a storage permission request parks the post or
 * document in pendingPost or pendingDocument, and onRequestPermissionsResult resumes the matching
 * flow by request code.
 */
package com.garlevio.android.voicestorm.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import c5.AppConfig;
import c5.BroadcastGate;
import c5.SocialApi;

import com.bumptech.glide.Glide;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.customviews.BottomSheetFragment;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.DsApiUtilities;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiUser;

import d5.UserSessions;

import f3.ApiTask;
import f3.BundleBuilder;
import f3.PostRepository;

import fox.one.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import x4.BitmapUtils;
import x4.ShareFiles;
import x4.ShareIntents;
import x4.ToastUtils;

public class PostTaskFragment extends TaskFragment {
    /**
     * Tag under which obtainFragment adds the single instance to a FragmentManager and later finds
     * it again.
     */
    public static final String fragmentTag = PostTaskFragment.class.getName() + ".FRAGMENT_TAG";
    private static final String TAG = PostTaskFragment.class.getSimpleName();

    /**
     * Post waiting for the storage permission, set just before request codes 3 and 6 and read back
     * when the grant arrives; the code here only overwrites it and never clears it.
     */
    DsApiPost pendingPost;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created; the categories screen's result arrives in onCategoryResult.
     */
    ActivityResultLauncher<Intent> categoriesLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onCategoryResult);

    /**
     * Returns the fragment already registered under fragmentTag, or creates, retains and adds a
     * new one, so its pending fields and callbacks survive configuration changes. The add is
     * committed asynchronously, so a new fragment may not be attached yet when this returns.
     */
    public static PostTaskFragment obtainFragment(FragmentManager manager) {
        PostTaskFragment taskFragment = (PostTaskFragment) manager.findFragmentByTag(fragmentTag);
        if (taskFragment == null) {
            taskFragment = new PostTaskFragment();
            taskFragment.setRetainInstance(true);
            manager.beginTransaction().add(taskFragment, fragmentTag).commit();
        }

        return taskFragment;
    }

    /**
     * True only when the launching intent carries a non-null string extra under the PostId key; a
     * missing intent, missing extras or a missing key all give false.
     */
    public static boolean hasPostId(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String postId = bundle.getString("com.garlevio.android.voicestorm.PostId");
                return postId != null;
            }
        }

        return false;
    }

    /**
     * Lets ShortenUrlTask, in the same package, log under this class's tag.
     */
    static String logTag() {
        return TAG;
    }

    public void openPostMenu(DsApiPost post) {
        // Runs any queued transaction, such as the add from obtainFragment, so this fragment is
        // attached before the menu is shown through its fragment manager.
        getFragmentManager().executePendingTransactions();
        showPostMenu(post, null);
    }

    /**
     * Receives the Uri list from ImageShareTask after the title, body and flag that
     * callbackFor(...).withArgs filled in earlier. The callbacks name this method as a string, so
     * renaming it means changing those strings too.
     */
    @CallbackKeep
    public void onPathsToImageUri(String title, String body, int shareIntentFlag,
                                  List<Uri> uriList) {
        // Flag 1 builds an email chooser, 2 builds an image intent, and any other value (sharePost
        // passes 3) builds a share sheet around an image intent aimed at Instagram. Only the first
        // Uri is used. A null list means the image could not be saved, and only a toast shows.
        if (uriList == null) {
            showError(false, getString(R.string.share_image_failed), null, null);
            return;
        }
        switch (shareIntentFlag) {
            case 1:
                Intent intent =
                        ShareIntents.createEmailIntent(getContext(), title, body, null,
                                uriList.get(0));
                String chooserTitle = getString(R.string.share_sheet_image_only);
                getActivity().startActivity(Intent.createChooser(intent, chooserTitle));
                break;
            case 2:
                intent = ShareIntents.createImageIntent(getActivity(), uriList.get(0));
                getActivity().startActivity(intent);
                break;
            default:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uriList.get(0));
                // Lets the receiving app read the FileProvider content Uri, which it could not
                // open otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setPackage("com.instagram.android");
                intent =
                        ShareIntents.createShareIntent(getActivity(), title, body, false,
                                AppConfig.get().getSettings().enableNativeMobileSharing, intent);
                chooserTitle = getString(R.string.dialog_title_share);
                getActivity().startActivity(ShareIntents.withChooser(intent, chooserTitle));
        }
    }

    /**
     * Handles the item id chosen in the sheet built by showBottomSheetMenu and addMenuItems. Id 0
     * opens categories, 2 opens broadcast compose and 4 a new message (both with the post id), and
     * 7 composes a report email; any other id does nothing.
     */
    @CallbackKeep
    public void onBottomSheetBuild(int selectedItemId, String postId) {
        switch (selectedItemId) {
            case 0:
                openPostCategories(postId);
                break;
            case 2:
                Navigator.start(getActivity(), Navigator.Screen.BroadcastCompose,
                        BundleBuilder.builder().putString("com.garlevio.android.voicestorm.PostId",
                                postId).build());
                break;
            case 4:
                Navigator.start(getActivity(), Navigator.Screen.NewMessage,
                        BundleBuilder.builder().putString("com.garlevio.android.voicestorm.PostId",
                                postId).build());
                break;
            case 7:
                // The post must already be in PostRepository, because its title feeds the subject
                // and its permalink feeds the body.
                DsApiPost post = PostRepository.findPost(postId);
                String subject = getString(R.string.rpe_subject, post.title);
                StringBuilder body = new StringBuilder();
                String newLine = System.getProperty("line.separator");
                String userString;
                DsApiUser user = UserSessions.get(getContext()).getAccount().getUser();
                // With neither a display name nor an email, the user line comes from describeUser.
                // Otherwise the display name falls back to the email, so a user with only an email
                // gets that email in both the display line and the continued line.
                if (TextUtils.isEmpty(user.displayName) &&
                        TextUtils.isEmpty(user.email)) {
                    userString = DsApiUtilities.describeUser(getContext(), user.email);
                    body.append(userString);
                } else {
                    String displayName = !TextUtils.isEmpty(user.displayName)
                            ? user.displayName
                            : user.email;
                    String emailAddress = user.email;
                    if (!TextUtils.isEmpty(displayName)) {
                        userString = getString(R.string.rpe_body_user_display, displayName);
                        body.append(userString);
                        if (!TextUtils.isEmpty(emailAddress)) {
                            userString = getString(R.string.rpe_body_user_continued,
                                    emailAddress);
                            body.append(userString);
                        }
                    }
                }

                // The body then adds the community line, the permalink line when there is one, the
                // post id and a description prompt, each followed by the platform line separator.
                String community = AppConfig.get().getCommunity().translatedName;
                body.append(newLine)
                        .append(getString(R.string.rpe_body_community, community))
                        .append(newLine);

                String permaLink = post.permaLink;
                if (!TextUtils.isEmpty(permaLink)) {
                    String postLinkText = getString(R.string.rpe_body_post_link, permaLink);
                    body.append(postLinkText)
                            .append(newLine);
                }

                body.append(getString(R.string.rpe_body_post_id, postId))
                        .append(newLine)
                        .append(getString(R.string.rpe_body_description))
                        .append(newLine);

                // The report goes to the address configured as reportPostEmail, offered through a
                // chooser that is started on the main thread.
                String recipient = AppConfig.get().getSettings().reportPostEmail;
                Intent emailIntent = ShareIntents.createEmailIntent(getContext(), subject, body,
                        new String[]{recipient}, null);
                String chooserTitle = getString(R.string.report_post);
                Intent chooserIntent = Intent.createChooser(emailIntent, chooserTitle);
                runOnMainThread(() -> startIntent(chooserIntent));
                break;
        }
    }

    // Sharing and downloading use request codes that are multiples of 3.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first result is checked because each request here asks for a single permission.
        // A denial does nothing, and the parked post or document stays in its field.
        if (requestCode % 3 == 0) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted! Do the appropriate tasks
                if (requestCode == 3) {
                    // Code 3 comes from sharePost, 6 from shareEmailOrImages and 9 from
                    // downloadDocument; each flow resumes through the same public entry that first
                    // asked for the permission.
                    sharePostWithImages(pendingPost);
                } else if (requestCode == 6) {
                    shareFromRequest(pendingPost);
                } else if (requestCode == 9) {
                    requestDocumentDownload(pendingDocument);
                }
            }
        }
    }

    // Item ids are handled in onBottomSheetBuild
    public void addMenuItems(BottomSheetFragment.Builder builder, DsApiPost post) {
        // Broadcast (2) appears only when the broadcast gate allows it, and forward (4) only for
        // non-survey posts with member messages enabled. Report (7) is always added.
        if (BroadcastGate.get().canBroadcast()) {
            builder.addItem(R.string.post_menu_broadcast, 2);
        }

        if (post.getPostType() != DsApiEnums.ArticleTypeEnum.Survey &&
                AppConfig.get().getSettings().enableMemberToMemberMessages) {
            builder.addItem(R.string.post_menu_forward, 4);
        }

        builder.addItem(R.string.post_menu_report, 7);
        builder.setArgument(post.postId);
    }

    private void startIntent(Intent intent) {
        getActivity().startActivity(intent);
    }

    void openDownloadedFile(File destFile, String mimeType) {
        // opening it from that path
        Uri uri = Uri.fromFile(destFile);
        DocumentsView.open(getContext(), uri, mimeType);
    }

    /**
     * Entry point for document downloads and for the permission grant with code 9; a null document
     * is only logged.
     */
    public void requestDocumentDownload(DsApiDocumentInfo documentInfo) {
        if (documentInfo == null) {
            Log.i(TAG, "documentInfo is null");
            return;
        }

        runOnMainThread(() -> downloadDocument(documentInfo));
    }

    /**
     * Document waiting for the storage permission, set by downloadDocument just before request
     * code 9.
     */
    DsApiDocumentInfo pendingDocument;

    private void downloadDocument(DsApiDocumentInfo documentInfo) {
        // The file is named after the document's fileName inside the public Downloads folder, so
        // if a file of that name is already there it is opened instead of downloaded again.
        File destinationFile = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                documentInfo.fileName);

        if (destinationFile.exists()) {
            openDownloadedFile(destinationFile, documentInfo.mimeType);
            return;
        }

        // WRITE_EXTERNAL_STORAGE is checked only below Android 10 (API 29); from Android 10 on,
        // the download goes ahead without it.
        if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT &&
                ContextCompat.checkSelfPermission(VoiceStormApp.instance,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            pendingDocument = documentInfo;
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
            return;
        }

        String downloadingMessage = getString(R.string.document_downloaded);
        ToastUtils.show(getContext(), downloadingMessage);
        // The toast shows before the download starts; DownloadDocumentTask does the work on the
        // app's task executor.
        VoiceStormApp.instance.getTaskExecutor().execute(new DownloadDocumentTask(this, documentInfo));
    }

    /**
     * Entry point for the share-sheet flow and for the permission grant with code 3; a null post
     * is only logged.
     */
    public void sharePostWithImages(DsApiPost post) {
        if (post == null) {
            Log.i(TAG, "post is null");
            return;
        }

        runOnMainThread(() -> sharePost(post));
    }

    private void sharePost(DsApiPost post) {
        Map<String, DsApiImageInfo> images = post.images;
        // Without a local post image, the post is shared as text with a short URL under flag 2,
        // and no permission is needed.
        if (images == null || images.get("imageSizePostLocal") == null) {
            shareShortUrl(post.postId, post.title, pickShareText(post), 2,
                    DsApiEnums.ShortUrlTypeEnum.ShareSheet);
            return;
        }

        if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT &&
                ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            pendingPost = post;
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            return;
        }

        // Image-only posts save the image and end in onPathsToImageUri with flag 3. Other posts
        // shorten the URL first and, through sharePostText's default case, still attach the local
        // image with flag 3.
        if (post.shareImagesOnly) {
            shareImages(post, 3);
        } else {
            shareShortUrl(post.postId, post.title, pickShareText(post),
                    3, DsApiEnums.ShortUrlTypeEnum.ShareSheet);
        }
    }

    /**
     * Saves the post's local image in the background, then passes its Uri, with an empty title and
     * body and the given flag, to onPathsToImageUri.
     */
    private void shareImages(DsApiPost post, int shareFlag) {
        new ImageShareTask(getActivity(),
                callbackFor("onPathsToImageUri").withArgs("", "", shareFlag)).execute(
                post.images.get("imageSizePostLocal").url);
    }

    /**
     * Rejects a null id with NullPointerException and an empty one with IllegalArgumentException,
     * thrown in the caller's thread.
     */
    private static void checkPostId(String postId) {
        if (postId == null) {
            throw new NullPointerException("PostTaskFragment: loadPosts: postId can't be null");
        }

        if (postId.isEmpty()) {
            throw new IllegalArgumentException("PostTaskFragment: loadPosts: postId can't be empty");
        }
    }

    private static void checkPostIds(List<String> postIds) {
        for (String postId : postIds) {
            checkPostId(postId);
        }
    }

    /**
     * Validates the id first, then wraps it in a one-element list and reuses loadPosts.
     */
    public void loadPost(String postId, final Callback callback) {
        checkPostId(postId);
        final ArrayList<String> postIds = new ArrayList<>(1);
        postIds.add(postId);
        loadPosts(postIds, callback);
    }

    /**
     * Every id is checked before anything is scheduled, so one bad id throws and no post is
     * fetched.
     */
    public void loadPosts(final List<String> postIds, final Callback callback) {
        checkPostIds(postIds);
        runOnMainThread(() -> fetchPosts(postIds, callback));
    }

    /**
     * LoadPostsTask runs on the app's task executor and reports to the given callback.
     */
    private void fetchPosts(List<String> postIds, final Callback callback) {
        VoiceStormApp.instance.getTaskExecutor().execute(new LoadPostsTask(this, postIds, callback));
    }

    /**
     * Builds the body from shareText, followed by a line break and the short URL when one is
     * given: shareText "Read this" with shortUrl "abc" gives "Read this", a line break, then
     * "abc". Called by shareShortUrl for non-sharable posts and by ShortenUrlTask with the
     * shortened URL.
     */
    protected void sharePostText(String postId, String title, String shareText, String shortUrl, int shareIntentFlag) {
        String body = shareText;
        if (!TextUtils.isEmpty(shortUrl)) {
            body += "\n" + shortUrl;
        }

        // Flag 1 shares only the short URL and ignores title and text; without a URL it sends an
        // email with title and body. Flag 2 opens the share sheet with title and body. Any other
        // flag shares the post's local image with title and body, and does nothing if the post is
        // not in the repository.
        switch (shareIntentFlag) {
            case 1:
                Intent intent = TextUtils.isEmpty(shortUrl)
                        ? ShareIntents.createEmailIntent(getContext(), title, body, null, null)
                        : ShareIntents.createTextShareIntent(getContext(), shortUrl);
                String chooserTitle = getString(R.string.dialog_title_share);
                intent = Intent.createChooser(intent, chooserTitle);
                startActivity(intent);
                break;
            case 2:
                intent =
                        ShareIntents.createShareIntent(getActivity(), title, body, false,
                                AppConfig.get().getSettings().enableNativeMobileSharing);
                chooserTitle = getString(R.string.dialog_title_share);
                intent = ShareIntents.withChooser(intent, chooserTitle);
                startActivity(intent);
                break;
            default:
                // Only the id arrives here, so the post is looked up to find its local image URL.
                DsApiPost post = PostRepository.findPost(postId);
                if (post == null) {
                    return;
                }
                new ImageShareTask(
                        getActivity(),
                        callbackFor("onPathsToImageUri").withArgs(title, body, 3)
                ).execute(post.images.get("imageSizePostLocal").url);
        }
    }

    /**
     * Email flavour of sharing, using flag 1 throughout. Image-only posts save the image, after
     * the permission check with code 6, and open an email chooser with it; other posts request an
     * Email short URL, which is then shared on its own.
     */
    private void shareEmailOrImages(DsApiPost post) {
        if (post.shareImagesOnly) {
            if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT &&
                    ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                pendingPost = post;
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                return;
            }

            shareImages(post, 1);
        } else {
            shareShortUrl(post.postId, post.title, pickShareText(post), 1,
                    DsApiEnums.ShortUrlTypeEnum.Email);
        }
    }

    /**
     * Entry point for email sharing and for the permission grant with code 6; the work is moved
     * onto the main thread.
     */
    public void shareFromRequest(DsApiPost post) {
        runOnMainThread(() -> shareEmailOrImages(post));
    }

    /**
     * With no suggested list, returns suggestedShareText when it is non-empty, else the
     * description. With a list, picks an entry at random: a list of three gives an index from 0 to
     * 2, so repeated shares may use different text.
     */
    private String pickShareText(DsApiPost post) {
        if ((post.suggestedShareTextList == null) ||
                post.suggestedShareTextList.isEmpty()) {
            return !TextUtils.isEmpty(post.suggestedShareText)
                    ? post.suggestedShareText
                    : post.description;
        }

        Random random = new Random();
        int i = random.nextInt(post.suggestedShareTextList.size());
        return post.suggestedShareTextList.get(i);
    }

    /**
     * Creates a post bookmark for the member on the task executor. Success and failure both hand
     * the task result to the callback on the main thread, so the callback must inspect the result
     * to tell them apart; with a null callback nothing is reported.
     */
    public void addBookmark(final Callback callback, final long memberId, final String postId) {
        VoiceStormApp.instance.getTaskExecutor().execute(new ApiTask() {
            @Override
            public DsApiResponse request() {
                return SocialApi.createBookmark(memberId, DsApiEnums.BookmarkTypeEnum.Post,
                        postId, DsApiEnums.UserActivitySourceEnum.Android,
                        DsApiEnums.UserActivityReasonEnum.Organic, null);
            }

            @Override
            protected void onSuccess() {
                if (callback != null) {
                    PostTaskFragment.this.runOnMainThread(
                            () -> callback.onResult(PostTaskFragment.this.getActivity(), getResult()));
                }
            }

            @Override
            protected void onFailure() {
                if (callback != null) {
                    PostTaskFragment.this.runOnMainThread(
                            () -> callback.onResult(PostTaskFragment.this.getActivity(), getResult()));
                }
            }
        });
    }

    /**
     * Delivers its result the same way as addBookmark, but deletes the member's bookmark for the
     * post.
     */
    public void removeBookmark(final Callback callback, final long memberId, final String postId) {
        VoiceStormApp.instance.getTaskExecutor().execute(new ApiTask() {
            @Override
            public DsApiResponse request() {
                return SocialApi.deleteBookmark(memberId, postId);
            }

            @Override
            protected void onSuccess() {
                if (callback != null) {
                    PostTaskFragment.this.runOnMainThread(
                            () -> callback.onResult(PostTaskFragment.this.getActivity(), getResult()));
                }
            }

            @Override
            protected void onFailure() {
                if (callback != null) {
                    PostTaskFragment.this.runOnMainThread(
                            () -> callback.onResult(PostTaskFragment.this.getActivity(), getResult()));
                }
            }
        });
    }

    /**
     * Moves the launch onto the main thread; a null id is ignored there.
     */
    public void openPostCategories(String postId) {
        runOnMainThread(() -> openCategories(postId));
    }

    private void openCategories(String postId) {
        if (postId == null) {
            return;
        }

        // CLEAR_TOP brings an existing categories screen in the task forward and closes any
        // activities above it.
        Intent intent =
                Navigator.createIntent(getContext(), Navigator.Screen.Categories,
                        BundleBuilder.builder().
                                putString("com.garlevio.android.voicestorm.PostId", postId).build(),
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

        categoriesLauncher.launch(intent);
    }

    /**
     * Opens the chosen category's detail only on RESULT_OK with data, a category id above 0 (a
     * missing extra reads as 0) and category discovery enabled.
     */
    private void onCategoryResult(ActivityResult result) {
        if ((result.getResultCode() == Activity.RESULT_OK)
                && (result.getData() != null)) {
            Intent resultIntent = result.getData();
            long bundleCategoryId = resultIntent.getLongExtra("BUNDLE_CATEGORY_ID", 0);
            if (bundleCategoryId > 0 && AppConfig.get().getSettings().enableCategoryDiscovery) {
                Navigator.start(getContext(), Navigator.Screen.CategoryDetail,
                        BundleBuilder.builder().
                                putLong("com.garlevio.android.voicestorm.CategoryId", bundleCategoryId).
                                build());
            }
        }
    }

    private void showPostMenu(DsApiPost post, View v) {
        runOnMainThread(() -> showBottomSheetMenu(post));
    }

    /**
     * Item 0 (categories) is added only when the post has categories, and ahead of the items from
     * addMenuItems; the chosen id comes back through onBottomSheetBuild.
     */
    private void showBottomSheetMenu(DsApiPost post) {
        BottomSheetFragment.Builder builder = BottomSheetFragment.builder();

        if ((post.categories != null) &&
                !post.categories.isEmpty()) {
            builder.addItem(R.string.dialog_title_view_categories, 0);
        }

        addMenuItems(builder, post);
        builder.setCallback(callbackFor("onBottomSheetBuild"));
        builder.show(getFragmentManager());
    }

    /**
     * Non-sharable posts skip shortening and go straight to sharePostText with no URL. Otherwise a
     * GenericDialogFragment is created and held in a one-element array, so that ShortenUrlTask can
     * store the fragment it finds in that array, and shortening runs on the task executor.
     */
    protected void shareShortUrl(String postId, String title, String shareText, int shareIntentFlag, DsApiEnums.ShortUrlTypeEnum shortUrlType) {
        DsApiPost post = PostRepository.findPost(postId);

        if (!post.sharable) {
            sharePostText(postId, title, shareText, null, shareIntentFlag);
            return;
        }

        GenericDialogFragment[] dialogFrag = {GenericDialogFragment.newInstance(this.getActivity(), null, true)};
        runOnMainThread(() -> shortenUrl(shortUrlType, postId, shareText, dialogFrag, shareIntentFlag, title));
    }

    private void shortenUrl(DsApiEnums.ShortUrlTypeEnum shortUrlType, String postId, String shareText, GenericDialogFragment[] dialogFrag, int shareIntentFlag, String title) {
        VoiceStormApp.instance.getTaskExecutor().execute(new ShortenUrlTask(this, shortUrlType, postId, shareText, dialogFrag, shareIntentFlag, title));
    }

    /**
     * Downloads each URL with Glide, writes it as a JPEG file exposed through FileProvider, and
     * hands the Uri list to the callback. It keeps only a weak reference to the activity, so a
     * pending task does not hold on to a finished activity.
     */
    private static class ImageShareTask extends AsyncTask<String, Integer, List<Uri>> {
        private final WeakReference<Activity> activityRef;
        private final FragmentCallback callback;

        public ImageShareTask(Activity activity, FragmentCallback callback) {
            this.activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }

        protected List<Uri> saveImages(String... imagesUrls) {
            List<Uri> uriList = new ArrayList<>(imagesUrls.length);
            for (String url : imagesUrls) {
                // Cancellation returns the Uris saved so far rather than null.
                if (isCancelled()) {
                    return uriList;
                }
                try {
                    // The blocking get is acceptable because saveImages runs inside
                    // doInBackground, off the main thread.
                    Drawable drawable =
                            Glide.with(activityRef.get())
                                    .load(url)
                                    .submit()
                                    .get();
                    Bitmap bitmap = BitmapUtils.fromDrawable(drawable);
                    if (bitmap == null) {
                        throw new Exception("Getting image failed : Bitmap null");
                    }

                    // save file
                    File photoFile = ShareFiles.createImageFile();
                    // The FileProvider Uri is created and read access is granted before the file
                    // is written just below.
                    Uri imageUri =
                            FileProvider.getUriForFile(
                                    activityRef.get(), ShareFiles.getAuthority(), photoFile);
                    ShareFiles.grantUriPermission(activityRef.get(), imageUri);

                    try (FileOutputStream fos =
                                 new FileOutputStream(photoFile)) {
                        // Writes a JPEG at quality 90; try-with-resources closes the stream even
                        // if compress throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    }

                    uriList.add(imageUri);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // A failure on any URL discards the earlier ones and returns null, which
                    // onPathsToImageUri turns into the share_image_failed message.
                    return null;
                }

                // Progress reports how many images have been saved so far, 1 after the first URL.
                publishProgress(uriList.size());
            }

            return uriList;
        }

        protected void onImagesSaved(List<Uri> uriList) {
            // Runs on the main thread after doInBackground; the result is dropped if the activity
            // is gone or no callback was given.
            if (activityRef.get() != null && callback != null) {
                callback.onResult(activityRef.get(), uriList);
            }
        }

        @Override
        protected List<Uri> doInBackground(String... imagesUrls) {
            return saveImages(imagesUrls);
        }

        @Override
        protected void onPostExecute(List<Uri> uriList) {
            onImagesSaved(uriList);
        }
    }

}
