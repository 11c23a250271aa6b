/*
 * Builds ACTION_SEND intents for email, plain text and images. The text variants all pass through
 * one overload that fills either a given intent or a fresh text/plain one, and withChooser wraps
 * any of them in the system chooser. Callers start the returned intents themselves.
 */
package x4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareIntents {
    /**
     * An email with subject and body, to the recipients and with the attachment where given.
     */
    public static Intent createEmailIntent(Context context, String subject, CharSequence body,
                                           String[] recipients, Uri attachment) {
        // A null recipient array or attachment is stored as a null extra; the read grant lets the
        // mail app open a content attachment.
        return new Intent(Intent.ACTION_SEND)
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
                .putExtra(Intent.EXTRA_EMAIL, recipients)
                .putExtra(Intent.EXTRA_STREAM, attachment)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static Intent createShareIntent(Activity activity, String title, String body,
                                           boolean newTask, boolean nativeSharing) {
        return createShareIntent(activity, title, body, newTask, nativeSharing,
                new Intent(Intent.ACTION_SEND).setType("text/plain"));
    }

    /**
     * Puts title and body on the intent. With nativeSharing the title is also given to the
     * system's share sheet, which shows it above the targets; newTask starts the target in a new
     * task.
     */
    public static Intent createShareIntent(Activity activity, String title, String body,
                                           boolean newTask, boolean nativeSharing, Intent intent) {
        // Both extras are set even when null, so createTextShareIntent, which passes no title,
        // yields an intent with a null subject.
        intent.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body);
        if (nativeSharing) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent withChooser(Intent intent, String title) {
        // The given intent becomes the chooser's EXTRA_INTENT, which is where the report test
        // reads the email back.
        return Intent.createChooser(intent, title);
    }

    public static Intent createTextShareIntent(Context context, String text) {
        // Passes no activity, no title and both flags off, so the intent carries only the text
        // body.
        return createShareIntent(null, null, text, false, false);
    }

    public static Intent createImageIntent(Activity activity, Uri uri) {
        return new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
