/*
 * Gives themed views one shared background drawable, read through the application instance so that
 * callers need no Context.
 */
package theme;

import android.graphics.drawable.Drawable;

import com.garlevio.android.voicestorm.VoiceStormApp;

import fox.one.R;

public class ThemeHelper {
    /**
     * The background behind themed content, loaded from the app's resources.
     */
    public static Drawable getBackgroundDrawable() {
        return VoiceStormApp.instance.getDrawable(R.drawable.theme_background);
    }
}
