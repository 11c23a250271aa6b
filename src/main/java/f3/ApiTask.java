/*
 * Runs one API call as a template: a subclass supplies request, and run stores the response,
 * chooses the success or failure hook by the error field, then always calls onFinished with that
 * outcome. The hooks share state only through response, which getResult also exposes.
 */
package f3;

import android.os.Handler;
import android.os.Looper;

import com.garlevio.dsapi.v1.DsApiResponse;

/**
 * A DS API call run on the app's task executor. The response is kept in response, then onSuccess
 * or onFailure runs by whether it holds an error, then onFinished. All three run on the executor's
 * thread; handler posts to the main thread.
 */
public abstract class ApiTask implements Runnable {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected DsApiResponse response;

    /**
     * Blocks for the call on whichever thread runs the task; it must not return null, because run
     * reads the error field next.
     */
    public abstract DsApiResponse request();

    protected void onSuccess() {
    }

    protected void onFailure() {
    }

    protected void onFinished(boolean success) {
    }

    /**
     * The response itself, so that a callback can tell failure (an error) from success (a result).
     */
    public DsApiResponse getResult() {
        return response;
    }

    @Override
    public void run() {
        response = request();
        boolean success = response.error == null;
        if (success) {
            onSuccess();
        } else {
            onFailure();
        }
        onFinished(success);
    }
}
