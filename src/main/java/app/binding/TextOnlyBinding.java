/*
 * Abstract data-binding holder for a layout with a single text view, which a subclass passes in
 * and the constructor stores after ViewDataBinding receives the component, root and field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlevio.dscore.ui.components.DsTextView;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final DsTextView textView;

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DsTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
