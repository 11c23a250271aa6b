/*
 * Fetches the posts with the given ids and stores them, then passes the result to an optional
 * callback through the fragment.
 */
package com.garlevio.android.voicestorm.activity;

import c5.SocialApi;

import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiPost;

import f3.ApiTask;
import f3.PostRepository;

import java.util.List;

/**
 * Loads the posts from the DS API into PostRepository and hands the response to the callback on
 * the main thread.
 */
class LoadPostsTask extends ApiTask {
    private final PostTaskFragment fragment;
    private final List<String> postIds;
    private final TaskFragment.Callback callback;

    LoadPostsTask(PostTaskFragment fragment, List<String> postIds, TaskFragment.Callback callback) {
        this.fragment = fragment;
        this.postIds = postIds;
        this.callback = callback;
    }

    @Override
    public DsApiResponse request() {
        return SocialApi.getPosts(postIds);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess() {
        PostRepository.savePosts((List<DsApiPost>) response.result);
    }

    @Override
    protected void onFinished(boolean success) {
        // The success flag is ignored. With a callback, the result is passed on either way;
        // without one, nothing is posted.
        if (callback != null) {
            // getActivity is read when the runnable runs, which happens only while the fragment is
            // attached, so it gives the current activity.
            fragment.runOnMainThread(() -> callback.onResult(fragment.getActivity(), getResult()));
        }
    }
}
