/*
 * Drives document downloads through the post task fragment, using file: Uris as sources. The tests
 * check that the copy lands in the public downloads folder, which viewer intent follows, which
 * toasts are shown, and how a permission result resumes a waiting download.
 */
package com.garlevio.android.voicestorm.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DownloadDocumentTest extends AppTest {
    private static DsApiDocumentInfo document(String fileName, String url) {
        DsApiDocumentInfo document = new DsApiDocumentInfo();
        document.fileName = fileName;
        document.mimeType = "application/pdf";
        document.url = url;
        return document;
    }

    /**
     * The expected destination, since a download keeps the document's file name.
     */
    private static File downloaded(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    @Test
    public void documentIsDownloadedOnceAndOpened() throws Exception {
        File source = File.createTempFile("source", ".pdf");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        DsApiDocumentInfo document = document("doc.pdf", source.toURI().toString());

        fragment.requestDocumentDownload(document);
        Intent view = nextStarted();
        assertEquals("Downloading document", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(downloaded("doc.pdf").toPath()));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(downloaded("doc.pdf")), view.getData());
        assertEquals("application/pdf", view.getType());

        // Deleting the source shows that the second request reuses the existing download: it still
        // opens the same file, and the toast count stays at 1, so no second download began.
        source.delete();
        fragment.requestDocumentDownload(document);
        assertEquals(view.getData(), nextStarted().getData());
        assertEquals(1, ShadowToast.shownToastCount());

        // A null document starts nothing and does not throw.
        fragment.requestDocumentDownload(null);
        assertNull(nextStarted());
    }

    @Test
    public void failedDownloadTellsTheUserAndLeavesNoFile() throws Exception {
        fragment.requestDocumentDownload(document("missing.pdf", "file:///no/such/file.pdf"));
        assertNull(nextStarted());
        assertEquals("The document could not be downloaded.", ShadowToast.getTextOfLatestToast());
        // This matters because an existing file is treated as already downloaded, as the first
        // test shows.
        assertFalse(downloaded("missing.pdf").exists());
    }

    @Test
    public void grantedPermissionResumesThePendingDownload() throws Exception {
        File source = File.createTempFile("source", ".txt");
        // Sets the waiting document directly and then reports a grant with request code 9, the
        // code to which the fragment answers by resuming that download.
        fragment.pendingDocument = document("pending.txt", source.toURI().toString());
        fragment.onRequestPermissionsResult(9, new String[0],
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Uri.fromFile(downloaded("pending.txt")), nextStarted().getData());
    }
}
