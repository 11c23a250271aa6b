/*
 * A LinearLayout with no behavior of its own, plus a static helper that hands a file Uri and its
 * MIME type to whichever activity can view that type.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The documents of a broadcast, and the way to open one.
 */
public class DocumentsView extends LinearLayout {
    public DocumentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the system's viewer for the file.
     */
    public static void open(Context context, Uri uri, String mimeType) {
        // The read grant lets the viewer open a content Uri it holds no permission for; if no
        // activity matches, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
