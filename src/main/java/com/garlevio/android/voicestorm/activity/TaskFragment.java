/*
 * Runs screen work through a fragment. Results come back via runOnMainThread, which holds them
 * while no activity is attached. FragmentCallback reaches a fragment by tag and method name after
 * recreation.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlevio.dsapi.v1.DsApiError;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import x4.ToastUtils;

/**
 * A headless fragment that runs work for the screens and hands results back on the main thread.
 */
public abstract class TaskFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> queued = new ArrayList<>();

    public interface Callback {
        void onResult(Activity activity, Object result);
    }

    /**
     * Runs on the main thread while the fragment is attached. Work that arrives while it is not,
     * for example between the two activities of a rotation, waits until it is attached again.
     */
    public void runOnMainThread(Runnable runnable) {
        // The attach check runs when the post is delivered on the main looper. The main thread is
        // also the only thread that touches queued.
        handler.post(() -> {
            if (getActivity() == null) {
                queued.add(runnable);
            } else {
                runnable.run();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each runnable is posted again rather than run, so the loop and clear finish first. One
        // that finds the fragment detached again is queued anew.
        for (Runnable runnable : queued) {
            runOnMainThread(runnable);
        }
        queued.clear();
    }

    /**
     * Shows the error's own message where it has one, else defaultMessage: in a dialog, or as a
     * toast.
     */
    public void showError(boolean asDialog, String defaultMessage, String title, DsApiError error) {
        // A null error, or one with an empty message, falls back to defaultMessage.
        String message = error != null && !TextUtils.isEmpty(error.message)
                ? error.message
                : defaultMessage;
        if (asDialog) {
            // Adds an OK button and shows the dialog through the manager that holds this fragment.
            GenericDialogFragment.newInstanceWithMessage(getActivity(), title, message)
                    .withButtonText(getString(android.R.string.ok))
                    .show(getParentFragmentManager(), GenericDialogFragment.TAG);
        } else {
            ToastUtils.show(getContext(), message);
        }
    }

    /**
     * The fragment needs a tag, because the callback finds it only by that tag.
     */
    public FragmentCallback callbackFor(String methodName) {
        return new FragmentCallback(getTag(), methodName);
    }

    /**
     * Calls a method of the fragment back. It holds only the fragment's tag, so it can travel in a
     * dialog's arguments and still reach the fragment after the activity is recreated.
     */
    public static class FragmentCallback implements Serializable {
        private final String fragmentTag;
        private final String methodName;
        /**
         * Empty unless withArgs is called. When the callback is serialized, these must be
         * serializable too.
         */
        private Object[] args = {};

        FragmentCallback(String fragmentTag, String methodName) {
            this.fragmentTag = fragmentTag;
            this.methodName = methodName;
        }

        public FragmentCallback withArgs(Object... args) {
            this.args = args;
            return this;
        }

        /**
         * Finds the fragment by its tag in the activity and calls the named method with the args
         * followed by the results.
         */
        public void onResult(Activity activity, Object... results) {
            Object fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag(fragmentTag);
            // For example, withArgs("a") with results 3 and "x" gives the values a, 3, x, so only
            // a three-parameter method matches.
            Object[] values = Arrays.copyOf(args, args.length + results.length);
            System.arraycopy(results, 0, values, args.length, results.length);
            // Only public methods are seen, inherited ones included. The first with the right name
            // and parameter count is invoked, and its parameter types are not checked.
            for (Method method : fragment.getClass().getMethods()) {
                if (method.getName().equals(methodName)
                        && method.getParameterCount() == values.length) {
                    try {
                        method.invoke(fragment, values);
                    } catch (ReflectiveOperationException e) {
                        // Also catches exceptions thrown by the called method, which are rethrown
                        // with the method name as the message.
                        throw new IllegalStateException(methodName, e);
                    }
                    return;
                }
            }
        }
    }
}
