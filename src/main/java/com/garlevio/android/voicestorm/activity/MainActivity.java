/*
 * Launcher that only makes sure PostTaskFragment is obtained through its own fragment manager.
 */
package com.garlevio.android.voicestorm.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. It holds the retained PostTaskFragment that the post actions run through.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, recreations included.
        PostTaskFragment.obtainFragment(getSupportFragmentManager());
    }
}
