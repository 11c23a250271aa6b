/*
 * Exposes four diagnostics preferences to data binding. Each getter reads its key fresh from the
 * default shared preferences, and each change writes the key and then names the property to
 * reread. Nothing is cached, so a second instance over the same context sees the same values.
 */
package viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Diagnostics settings kept in the app's shared preferences. Each change is notified with the
 * property id the binding reads: authHost 5, allowInvalidSsl 4, copyPasteDisabled 21 and
 * boxerEmailEnabled 27.
 */
public class DiagnosticsSettingsViewModel extends BaseObservable {
    private final SharedPreferences preferences;

    public DiagnosticsSettingsViewModel(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Bindable
    public String getAuthHost() {
        // Null until a host has been saved.
        return preferences.getString("auth_host", null);
    }

    public void setAuthHost(String authHost) {
        // apply updates the in-memory preferences at once and writes to disk later, so the getter
        // the binding calls after the notification already sees the new host.
        preferences.edit().putString("auth_host", authHost).apply();
        notifyPropertyChanged(5);
    }

    @Bindable
    public boolean isAllowInvalidSsl() {
        return preferences.getBoolean("allow_invalid_ssl", false);
    }

    @Bindable
    public boolean isCopyPasteDisabled() {
        return preferences.getBoolean("copy_paste_disabled", false);
    }

    @Bindable
    public boolean isBoxerEmailEnabled() {
        return preferences.getBoolean("boxer_email_enabled", false);
    }

    public void onAllowInvalidSslClick() {
        flip("allow_invalid_ssl", 4);
    }

    public void onDisableCopyPasteClick() {
        flip("copy_paste_disabled", 21);
    }

    public void onEnableBoxerEmailClick() {
        flip("boxer_email_enabled", 27);
    }

    private void flip(String key, int fieldId) {
        // Reads the current value, which defaults to false, and stores the opposite; a key that
        // was never set becomes true on the first click and false on the second.
        preferences.edit().putBoolean(key, !preferences.getBoolean(key, false)).apply();
        notifyPropertyChanged(fieldId);
    }
}
