/*
 * Binds the broadcast detail layout to typed view fields by looking up each required child under a
 * root that must itself be a BroadcastDetailView. bind checks the ids in a fixed order and stops
 * at the first child that is absent, turning that id into a NullPointerException that names the
 * resource. When every child is found, the private constructor stores all the views and getRoot
 * returns the root. The attachment area is not kept as a raw view: AttachmentBinding.bind wraps
 * it, and that call handles its children.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevio.android.voicestorm.customviews.BroadcastDetailView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.dscore.ui.components.DsTextView;

import fox.one.R;

public final class BroadcastDetailBinding implements ViewBinding {
    /**
     * Holds the same object as detailView, because bind passes the root view in for both.
     */
    private final BroadcastDetailView rootView;

    public final DsTextView completeText;

    public final DsTextView completeTextAlt;

    /**
     * Built from the view with id broadcast_attachment_view_root rather than stored as that view.
     */
    public final AttachmentBinding attachmentView;

    public final DsTextView bodyText;

    public final DsButton ctaButton;

    public final BroadcastDetailView detailView;

    public final ImageView priorityIcon;

    public final RelativeLayout senderLayout;

    public final ImageView senderImage;

    public final DsTextView senderName;

    public final DsTextView sentDate;

    public final DsTextView titleText;

    public final DocumentsView documentsView;

    private BroadcastDetailBinding(BroadcastDetailView rootView, DsTextView completeText,
            DsTextView completeTextAlt, AttachmentBinding attachmentView, DsTextView bodyText,
            DsButton ctaButton, BroadcastDetailView detailView, ImageView priorityIcon,
            RelativeLayout senderLayout, ImageView senderImage, DsTextView senderName,
            DsTextView sentDate, DsTextView titleText, DocumentsView documentsView) {
        this.rootView = rootView;
        this.completeText = completeText;
        this.completeTextAlt = completeTextAlt;
        this.attachmentView = attachmentView;
        this.bodyText = bodyText;
        this.ctaButton = ctaButton;
        this.detailView = detailView;
        this.priorityIcon = priorityIcon;
        this.senderLayout = senderLayout;
        this.senderImage = senderImage;
        this.senderName = senderName;
        this.sentDate = sentDate;
        this.titleText = titleText;
        this.documentsView = documentsView;
    }

    @Override
    public BroadcastDetailView getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a BroadcastDetailView, or the cast below throws
     * ClassCastException. That cast runs only after the first five lookups succeed, so a missing
     * earlier child is reported first.
     */
    public static BroadcastDetailBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it names the child that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block instead of returning, so the code
        // after the block runs only on failure. Example: if broadcast_sender is absent, id still
        // equals R.id.broadcast_sender when control leaves the block, and the message names that
        // resource.
        missingId: {
            id = R.id.broadcast_action_complete_text;
            DsTextView completeText = ViewBindings.findChildViewById(rootView, id);
            if (completeText == null) {
                break missingId;
            }

            id = R.id.broadcast_action_complete_text_alt;
            DsTextView completeTextAlt = ViewBindings.findChildViewById(rootView, id);
            if (completeTextAlt == null) {
                break missingId;
            }

            id = R.id.broadcast_attachment_view_root;
            View broadcastAttachmentViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (broadcastAttachmentViewRoot == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so its result is discarded if a later child
            // turns out to be missing.
            AttachmentBinding attachmentView = AttachmentBinding.bind(broadcastAttachmentViewRoot);

            id = R.id.broadcast_body;
            DsTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.broadcast_cta;
            DsButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            // The detail view is the root itself, not a child, so it needs no lookup and no null
            // check.
            BroadcastDetailView detailView = (BroadcastDetailView) rootView;

            id = R.id.broadcast_priority_icon;
            ImageView priorityIcon = ViewBindings.findChildViewById(rootView, id);
            if (priorityIcon == null) {
                break missingId;
            }

            id = R.id.broadcast_sender;
            RelativeLayout senderLayout = ViewBindings.findChildViewById(rootView, id);
            if (senderLayout == null) {
                break missingId;
            }

            id = R.id.broadcast_sender_image;
            ImageView senderImage = ViewBindings.findChildViewById(rootView, id);
            if (senderImage == null) {
                break missingId;
            }

            id = R.id.broadcast_sender_name;
            DsTextView senderName = ViewBindings.findChildViewById(rootView, id);
            if (senderName == null) {
                break missingId;
            }

            id = R.id.broadcast_sent_date;
            DsTextView sentDate = ViewBindings.findChildViewById(rootView, id);
            if (sentDate == null) {
                break missingId;
            }

            id = R.id.broadcast_title;
            DsTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.documents_view;
            DocumentsView documentsView = ViewBindings.findChildViewById(rootView, id);
            if (documentsView == null) {
                break missingId;
            }

            return new BroadcastDetailBinding((BroadcastDetailView) rootView, completeText,
                    completeTextAlt, attachmentView, bodyText, ctaButton, detailView, priorityIcon,
                    senderLayout, senderImage, senderName, sentDate, titleText, documentsView);
        }
        // getResourceName turns the numeric id into a readable name of the form package:type/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
