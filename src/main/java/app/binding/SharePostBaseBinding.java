/*
 * Holds the views of the share post layout as final fields. A subclass passes them through the
 * constructor in the order listed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garlevio.dscore.ui.components.DsTextView;

/**
 * Views of the share post layout.
 */
public abstract class SharePostBaseBinding extends ViewDataBinding {
    public final DsTextView postTitle;

    public final DsTextView scheduledDate;

    public final Button scheduledEdit;

    public final LinearLayout shareChannelIcons;

    public final LinearLayout shareStats;

    /**
     * The views must arrive in parameter order. The two DsTextViews and the two LinearLayouts
     * share types, so a swap would compile unnoticed.
     */
    protected SharePostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DsTextView postTitle, DsTextView scheduledDate, Button scheduledEdit,
            LinearLayout shareChannelIcons, LinearLayout shareStats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postTitle = postTitle;
        this.scheduledDate = scheduledDate;
        this.scheduledEdit = scheduledEdit;
        this.shareChannelIcons = shareChannelIcons;
        this.shareStats = shareStats;
    }
}
