/*
 * Keeps all dialog content in the argument bundle and reads it back in onCreateDialog. A dialog
 * recreated by the fragment manager therefore shows the same title, message, button and spinner.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog with an optional title, a message and an optional button, or a progress spinner.
 */
public class GenericDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = GenericDialogFragment.class.getName();

    /**
     * Shows the dialog in the activity under TAG, with a spinner when progress is set.
     */
    public static GenericDialogFragment newInstance(Activity activity, String message,
                                                    boolean progress) {
        GenericDialogFragment fragment = newInstanceWithMessage(activity, null, message);
        // Added to the existing arguments before show, so onCreateDialog sees it.
        fragment.requireArguments().putBoolean("progress", progress);
        // The activity must be a FragmentActivity, or this cast throws.
        fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        return fragment;
    }

    /**
     * Only builds the fragment. The caller must show it, and may add a button first with
     * withButtonText.
     */
    public static GenericDialogFragment newInstanceWithMessage(Activity activity, String title,
                                                               String message) {
        GenericDialogFragment fragment = new GenericDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    public GenericDialogFragment withButtonText(String buttonText) {
        // Writes into the same bundle, so it must run before the dialog is created to take effect.
        requireArguments().putString("button", buttonText);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // A missing key reads as null. The button has no listener, so a click only dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("button"), null);
        // A missing progress key reads as false, so message-only dialogs get no spinner.
        if (args.getBoolean("progress")) {
            builder.setView(new ProgressBar(requireContext()));
        }
        return builder.create();
    }
}
