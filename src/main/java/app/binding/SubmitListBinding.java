/*
 * Abstract data-binding holder for a submit-list fragment layout, exposing a list, an image, a
 * linear container, a text input, a ScrollViewWithMaxHeight, a flexbox layout and a status text.
 * The constructor forwards component, root and local field count to ViewDataBinding before storing
 * the views. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_manager_submit_list, and the three-argument one fills in DataBindingUtil's
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.ScrollViewWithMaxHeight;
import com.garlevio.dscore.ui.components.DsTextView;
import com.google.android.flexbox.FlexboxLayout;

import fox.one.R;

public abstract class SubmitListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final ImageView imageView;

    public final LinearLayout linearContainer;

    public final EditText editText;

    public final ScrollViewWithMaxHeight scrollView;

    public final FlexboxLayout flexboxLayout;

    public final DsTextView statusText;

    protected SubmitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ImageView imageView, LinearLayout linearContainer,
            EditText editText, ScrollViewWithMaxHeight scrollView, FlexboxLayout flexboxLayout,
            DsTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.linearContainer = linearContainer;
        this.editText = editText;
        this.scrollView = scrollView;
        this.flexboxLayout = flexboxLayout;
        this.statusText = statusText;
    }

    public static SubmitListBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubmitListBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object component) {
        // The result is cast to this abstract type, so the layout must resolve to a subclass of it
        // or a ClassCastException follows.
        return (SubmitListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manager_submit_list, root, attachToRoot, component);
    }
}
