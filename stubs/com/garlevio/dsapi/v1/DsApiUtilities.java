// Stand-in for the DS API client library's utilities (the maker's library, which can't be had).
package com.garlevio.dsapi.v1;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class DsApiUtilities {
    /**
     * The text that stands for a user: the email, or a generic name when there is none.
     */
    public static String describeUser(Context context, String email) {
        return TextUtils.isEmpty(email) ? "Unknown user" : email;
    }

    public static void logError(String tag, String method, DsApiResponse response) {
        String message = response.error == null ? "no result" : response.error.code + " " + response.error.message;
        Log.e(tag, method + ": " + message);
    }
}
