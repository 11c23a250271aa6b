/*
 * Wraps the attachment layout. Its root view is the only view, so binding needs no id lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The attachment layout, which is only its root image.
 */
public final class AttachmentBinding implements ViewBinding {
    private final ImageView rootView;

    private AttachmentBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    /**
     * The root must be an ImageView, or this cast throws.
     */
    public static AttachmentBinding bind(View rootView) {
        return new AttachmentBinding((ImageView) rootView);
    }
}
