/*
 * Builds intents from a screen name alone, so any activity that declares the matching action can
 * handle them.
 */
package com.garlevio.android.voicestorm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the app's screens. Each screen is named by the app's intent action
 * "<package>.action.<Screen>".
 */
public class Navigator {
    public enum Screen {
        BroadcastCompose, NewMessage, Categories, CategoryDetail
    }

    public static void start(Context context, Screen screen, Bundle bundle) {
        context.startActivity(createIntent(context, screen, bundle, 0));
    }

    public static Intent createIntent(Context context, Screen screen, Bundle bundle, int flags) {
        // For example, with package name p, Screen.Categories gives the action
        // p.action.Categories. Renaming a Screen constant changes its action.
        return new Intent(context.getPackageName() + ".action." + screen.name())
                .putExtras(bundle)
                .addFlags(flags);
    }
}
