/*
 * Adds nothing to LinearLayout; it gives the broadcast detail layout its own root type, which XML
 * inflation builds through the attribute constructor.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the broadcast detail layout, which stacks the broadcast's parts.
 */
public class BroadcastDetailView extends LinearLayout {
    public BroadcastDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
