/*
 * The Builder stores labels, item ids, an argument and a FragmentCallback in the bundle at show
 * time. onCreateDialog turns the parallel lists into one clickable row each, and a click calls
 * back into a fragment by tag.
 */
package com.garlevio.android.voicestorm.customviews;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.activity.TaskFragment;

import java.util.ArrayList;

/**
 * A menu at the bottom of the screen. Picking an item dismisses it and calls back with the item id
 * and the argument. Everything it needs is in its arguments, so it survives being recreated.
 */
public class BottomSheetFragment extends AppCompatDialogFragment {
    public static final String TAG = BottomSheetFragment.class.getName();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Parallel with itemIds: addItem grows both, so index i pairs a label resource with its
         * item id.
         */
        private final ArrayList<Integer> labels = new ArrayList<>();
        private final ArrayList<Integer> itemIds = new ArrayList<>();
        private final Bundle args = new Bundle();

        public Builder addItem(int labelRes, int itemId) {
            labels.add(labelRes);
            itemIds.add(itemId);
            return this;
        }

        public Builder setArgument(String argument) {
            args.putString("argument", argument);
            return this;
        }

        public Builder setCallback(TaskFragment.FragmentCallback callback) {
            args.putSerializable("callback", callback);
            return this;
        }

        public void show(FragmentManager manager) {
            // The lists go into the bundle only here, after all addItem calls.
            args.putIntegerArrayList("labels", labels);
            args.putIntegerArrayList("itemIds", itemIds);
            BottomSheetFragment fragment = new BottomSheetFragment();
            fragment.setArguments(args);
            fragment.show(manager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ArrayList<Integer> labels = args.getIntegerArrayList("labels");
        ArrayList<Integer> itemIds = args.getIntegerArrayList("itemIds");
        LinearLayout items = new LinearLayout(requireContext());
        items.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < labels.size(); i++) {
            // Copied to a local on each turn, so each click uses its own row's id.
            int itemId = itemIds.get(i);
            TextView item = new TextView(requireContext());
            // labels.get(i) unboxes to a resource id, so setText loads the string rather than
            // showing the number.
            item.setText(labels.get(i));
            // Padding is in pixels, not dp.
            item.setPadding(48, 32, 48, 32);
            // The callback and argument are read from the bundle at click time. The target method
            // gets the withArgs values, then the item id, then the argument, which is null if
            // setArgument was never called.
            item.setOnClickListener(view -> {
                ((TaskFragment.FragmentCallback) args.getSerializable("callback"))
                        .onResult(requireActivity(), itemId, args.getString("argument"));
                dismiss();
            });
            items.addView(item);
        }
        Dialog dialog = new AppCompatDialog(requireContext());
        dialog.setContentView(items);
        // Pins the dialog window to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
