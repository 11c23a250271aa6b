/*
 * Asks the server for a short URL for a post, then shares it through
 * PostTaskFragment.sharePostText. request() makes the API call, while onSuccess and onFailure do
 * nothing. onFinished posts the result handling through the task's handler and then onto the
 * fragment's main thread. There the GenericDialogFragment found under its tag is dismissed, and
 * either the post is shared or an error is shown: a capping dialog when sharing is capped,
 * otherwise a generic error.
 */
package com.garlevio.android.voicestorm.activity;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import c5.AppConfig;
import c5.SocialApi;

import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.DsApiUtilities;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiShortenUrl;

import f3.ApiTask;

import fox.one.R;

import java.util.Collections;

import x4.ErrorUtils;

class ShortenUrlTask extends ApiTask {
    final PostTaskFragment fragment;
    final DsApiEnums.ShortUrlTypeEnum shortUrlType;
    final String postId;
    final String shareText;
    /**
     * One-element array shared with shareShortUrl; handleShortenResult stores the
     * GenericDialogFragment it finds by tag in slot 0.
     */
    final GenericDialogFragment[] dialogFrag;
    final int shareIntentFlag;
    final String title;

    ShortenUrlTask(PostTaskFragment fragment, DsApiEnums.ShortUrlTypeEnum shortUrlType, String postId, String shareText, GenericDialogFragment[] dialogFrag, int shareIntentFlag, String title) {
        this.fragment = fragment;
        this.shortUrlType = shortUrlType;
        this.postId = postId;
        this.shareText = shareText;
        this.dialogFrag = dialogFrag;
        this.shareIntentFlag = shareIntentFlag;
        this.title = title;
    }

    @Override
    public DsApiResponse request() {
        // A null type is treated as Email. The two booleans mark Email and CutAndPaste requests,
        // and the share text is sent with the request.
        DsApiEnums.ShortUrlTypeEnum type = this.shortUrlType == null ? DsApiEnums.ShortUrlTypeEnum.Email : this.shortUrlType;
        return SocialApi.shortenUrl(this.postId, DsApiEnums.UserActivitySourceEnum.Android, DsApiEnums.UserActivityReasonEnum.Organic, null, type == DsApiEnums.ShortUrlTypeEnum.Email, type == DsApiEnums.ShortUrlTypeEnum.CutAndPaste, type, Collections.emptyList(), this.shareText, null);
    }

    @Override
    protected void onSuccess() {
    }

    @Override
    protected void onFailure() {
    }

    /**
     * A missing result throws NullPointerException into the error branch, which logs the response
     * and shows either the capping dialog or a generic error; any other exception is only printed.
     */
    private void handleShortenResult(GenericDialogFragment[] dialogFrag, String postId, int shareIntentFlag, String title, String shareText, DsApiEnums.ShortUrlTypeEnum shortUrlType) {
        try {
            GenericDialogFragment frag = (GenericDialogFragment) this.fragment.getFragmentManager().findFragmentByTag(GenericDialogFragment.TAG);
            dialogFrag[0] = frag;
            if (frag != null) {
                frag.dismiss();
            }

            try {
                // A non-empty emailUrl wins and is shared without title or text; otherwise
                // shortUrl is shared together with them.
                if (!TextUtils.isEmpty(((DsApiShortenUrl) this.response.result).emailUrl)) {
                    this.fragment.sharePostText(postId, null, null, ((DsApiShortenUrl) this.response.result).emailUrl, shareIntentFlag);
                } else {
                    this.fragment.sharePostText(postId, title, shareText, ((DsApiShortenUrl) this.response.result).shortUrl, shareIntentFlag);
                }
            } catch (NullPointerException e) {
                DsApiUtilities.logError(PostTaskFragment.logTag(), "shortenPostUrl", this.response);

                // The capping dialog needs both a cap error from the server and capping enabled in
                // config; its message names the URL type, or Email when the type is null.
                if (ErrorUtils.isCapError(this.response.error) && AppConfig.get().isSharingCapped()) {
                    String cappingTitle = this.fragment.getString(R.string.share_capping_title);
                    String message = this.fragment.getString(R.string.em_sharing_capped1, (shortUrlType == null ? DsApiEnums.ShortUrlTypeEnum.Email : shortUrlType).name());
                    String buttonText = this.fragment.getString(R.string.label_back_to_share);
                    FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();
                    GenericDialogFragment.newInstanceWithMessage(null, cappingTitle, message).withButtonText(buttonText).show(fragmentManager, GenericDialogFragment.TAG);
                } else {
                    String defaultErrorMessage = this.fragment.getString(R.string.post_menu_getting_shorten_url_error_default);
                    this.fragment.showError(true, defaultErrorMessage, null, this.response.error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postShortenResult(GenericDialogFragment[] dialogFrag, String postId, int shareIntentFlag, String title, String shareText, DsApiEnums.ShortUrlTypeEnum shortUrlType) {
        this.fragment.runOnMainThread(() -> handleShortenResult(dialogFrag, postId, shareIntentFlag, title, shareText, shortUrlType));
    }

    @Override
    protected void onFinished(boolean success) {
        // Success and failure both end here, so this one path handles results for both.
        handler.post(() -> postShortenResult(this.dialogFrag, this.postId, this.shareIntentFlag, this.title, this.shareText, this.shortUrlType));
    }
}
