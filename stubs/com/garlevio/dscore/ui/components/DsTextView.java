// Stand-in for the text view of the maker's UI library (dscore), which can't be had: a plain text
// view.
package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DsTextView extends AppCompatTextView {
    public DsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
