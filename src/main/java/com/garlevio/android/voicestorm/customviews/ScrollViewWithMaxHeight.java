/*
 * Caps the measured height of a ScrollView. The cap is read once, from the maxHeight attribute,
 * when the view is built, and every measure pass rewrites the height spec as an AT_MOST bound no
 * larger than that cap.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that never grows past android:maxHeight. Taller content scrolls inside it.
 */
public class ScrollViewWithMaxHeight extends ScrollView {
    private final int maxHeight;

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.maxHeight});
        // Without a maximum, the largest size a measure spec can hold leaves the height unlimited.
        maxHeight = a.getDimensionPixelSize(0, MEASURED_SIZE_MASK);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED parent offers no size, so the cap alone bounds the height; otherwise the
        // smaller value wins, so a 500px spec with a 300px cap becomes AT_MOST 300, and an EXACTLY
        // spec is also relaxed to AT_MOST.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? maxHeight : Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }
}
