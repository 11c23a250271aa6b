/*
 * Decides from the code alone whether an API error is the share-cap case; a null error never is.
 */
package x4;

import com.garlevio.dsapi.v1.DsApiError;

public class ErrorUtils {
    /**
     * The DS API answers 429 (too many requests) once a share cap is reached.
     */
    public static boolean isCapError(DsApiError error) {
        return error != null && error.code == 429;
    }
}
