/*
 * Abstract data-binding holder for a row made of an icon, a label and a button. A concrete
 * subclass supplies the three views, and the constructor stores them as public final fields after
 * ViewDataBinding receives the binding component, root view and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.dscore.ui.components.DsTextView;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final DsTextView labelText;

    public final DsButton actionButton;

    protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, DsTextView labelText, DsButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.actionButton = actionButton;
    }
}
