/*
 * Background job that streams one document to shared storage, then hands the file back to the
 * fragment. Both outcomes, an error toast or opening the file, go through runOnMainThread, so they
 * wait while the fragment is detached.
 */
package com.garlevio.android.voicestorm.activity;

import android.os.Environment;
import android.util.Log;

import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;

import fox.one.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import x4.ToastUtils;

/**
 * Copies the document from its url into the public Downloads folder under its fileName, then opens
 * it. A failed download is told to the user and leaves no file behind.
 */
class DownloadDocumentTask implements Runnable {
    private final PostTaskFragment fragment;
    private final DsApiDocumentInfo documentInfo;

    DownloadDocumentTask(PostTaskFragment fragment, DsApiDocumentInfo documentInfo) {
        this.fragment = fragment;
        this.documentInfo = documentInfo;
    }

    @Override
    public void run() {
        File downloads =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File destinationFile = new File(downloads, documentInfo.fileName);
        // The connection opens before mkdirs, so a url that cannot be opened leaves the folder
        // untouched. The stream closes on both paths.
        try (InputStream input = new URL(documentInfo.url).openStream()) {
            downloads.mkdirs();
            Files.copy(input, destinationFile.toPath());
        } catch (IOException e) {
            Log.e(PostTaskFragment.logTag(), "download failed: " + documentInfo.url, e);
            // Removes a file left partly written by a failed copy. When no file was made, delete
            // just returns false.
            destinationFile.delete();
            fragment.runOnMainThread(() -> ToastUtils.show(fragment.getContext(),
                    fragment.getString(R.string.document_download_failed)));
            return;
        }
        // Reached only after the copy finished without an exception.
        fragment.runOnMainThread(
                () -> fragment.openDownloadedFile(destinationFile, documentInfo.mimeType));
    }
}
