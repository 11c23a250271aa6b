/*
 * An AppCompatButton with nothing added, so that layouts can name it and XML can build it through
 * the attribute constructor.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DsButton extends AppCompatButton {
    public DsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
