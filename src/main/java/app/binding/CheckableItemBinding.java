/*
 * Abstract data-binding holder for a list item with a title, a subtitle, an icon and a check box.
 * Subclasses pass in views they have already found, and the constructor hands the component, root
 * and local field count to ViewDataBinding before storing each view.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.garlevio.dscore.ui.components.DsTextView;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public final DsTextView titleText;

    public final CheckBox checkBox;

    public final DsTextView subtitleText;

    public final ImageView iconView;

    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DsTextView titleText, CheckBox checkBox, DsTextView subtitleText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }
}
