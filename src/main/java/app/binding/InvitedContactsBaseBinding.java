/*
 * Holds the two views of the invited contacts layout as final fields that a subclass fills through
 * the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.dscore.ui.components.DsTextView;

/**
 * Views of the invited contacts layout: a label over the contacts list.
 */
public abstract class InvitedContactsBaseBinding extends ViewDataBinding {
    public final DsTextView invitedContactsLabel;

    public final RecyclerView invitedContactsList;

    /**
     * The views arrive already found and cast by the subclass, and _localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected InvitedContactsBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DsTextView invitedContactsLabel,
            RecyclerView invitedContactsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invitedContactsLabel = invitedContactsLabel;
        this.invitedContactsList = invitedContactsList;
    }
}
