/*
 * Abstract data-binding holder for the settings fragment layout, exposing six title texts, six
 * RelativeLayout rows and a notification check box. Subclasses pass the views in, and the
 * constructor forwards component, root and local field count to ViewDataBinding before storing
 * each view. The shorter inflate overload supplies DataBindingUtil's default component. The longer
 * one inflates R.layout.fragment_settings through ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dscore.ui.components.DsTextView;

import fox.one.R;

public abstract class SettingsBinding extends ViewDataBinding {
    public final DsTextView firstTitle;

    public final RelativeLayout firstRow;

    public final DsTextView secondTitle;

    public final RelativeLayout secondRow;

    public final DsTextView thirdTitle;

    public final RelativeLayout thirdRow;

    public final DsTextView fourthTitle;

    public final RelativeLayout fourthRow;

    public final DsTextView fifthTitle;

    public final RelativeLayout fifthRow;

    public final DsTextView sixthTitle;

    public final CheckBox notificationCheckBox;

    public final RelativeLayout lastRow;

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DsTextView firstTitle, RelativeLayout firstRow, DsTextView secondTitle,
            RelativeLayout secondRow, DsTextView thirdTitle, RelativeLayout thirdRow,
            DsTextView fourthTitle, RelativeLayout fourthRow, DsTextView fifthTitle,
            RelativeLayout fifthRow, DsTextView sixthTitle, CheckBox notificationCheckBox,
            RelativeLayout lastRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTitle = firstTitle;
        this.firstRow = firstRow;
        this.secondTitle = secondTitle;
        this.secondRow = secondRow;
        this.thirdTitle = thirdTitle;
        this.thirdRow = thirdRow;
        this.fourthTitle = fourthTitle;
        this.fourthRow = fourthRow;
        this.fifthTitle = fifthTitle;
        this.fifthRow = fifthRow;
        this.sixthTitle = sixthTitle;
        this.notificationCheckBox = notificationCheckBox;
        this.lastRow = lastRow;
    }

    public static SettingsBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object component) {
        // The cast holds only if this layout resolves to a binding class that extends
        // SettingsBinding; otherwise it throws ClassCastException.
        return (SettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
}
