/*
 * Creates the app-wide state: a static self reference and a single-thread executor made along with
 * the app object.
 */
package com.garlevio.android.voicestorm;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application. It keeps itself in instance and runs the app's tasks off the main thread, one
 * at a time, in the order they are queued.
 */
public class VoiceStormApp extends Application {
    /**
     * Null until onCreate runs, so earlier code cannot use it.
     */
    public static VoiceStormApp instance;

    /**
     * There is one thread, so a slow task delays every task queued after it.
     */
    private final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public ExecutorService getTaskExecutor() {
        return taskExecutor;
    }
}
