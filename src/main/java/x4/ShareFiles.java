/*
 * Prepares image files for sharing. createImageFile makes an empty, uniquely named JPEG under the
 * cache's shared folder, getAuthority names the provider that turns such files into content Uris,
 * and grantUriPermission opens one Uri to every app that accepts shared images.
 */
package x4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garlevio.android.voicestorm.VoiceStormApp;

import java.io.File;
import java.io.IOException;

/**
 * Files the app shares with other apps, through the manifest's FileProvider (res/xml/file_paths).
 */
public class ShareFiles {
    public static File createImageFile() throws IOException {
        File directory = new File(VoiceStormApp.instance.getCacheDir(), "shared");
        // The result is ignored because mkdirs returns false when the folder already exists; a
        // folder that truly could not be made causes createTempFile to throw IOException.
        directory.mkdirs();
        return File.createTempFile("image", ".jpg", directory);
    }

    public static String getAuthority() {
        // This must equal the authority the manifest gives the FileProvider, or the provider
        // cannot resolve files under it.
        return VoiceStormApp.instance.getPackageName() + ".fileprovider";
    }

    /**
     * Lets every app that takes shared images read the Uri.
     */
    public static void grantUriPermission(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
        for (ResolveInfo info : context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
