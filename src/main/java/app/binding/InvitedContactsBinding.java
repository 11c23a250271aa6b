/*
 * Binds a layout that holds a label and a list of invited contacts. It has no variables and
 * observes nothing, so its only work is setting up the list. The constructor maps three slots,
 * clears tags and calls invalidateAll, which sets flag 0x1. executeBindings then clears the flags
 * and, while 0x1 is set, passes the list to BindingAdapters.configureRecyclerView with true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.dscore.ui.components.DsTextView;

import fox.one.R;

public class InvitedContactsBinding extends InvitedContactsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the label is found by resource id, at slot 2; slot 0 is the root container and slot 1
     * is the list.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout container;
    /**
     * Starts at -1 so that hasPendingBindings reports work before the first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.invited_contacts_label, 2);
    }

    public InvitedContactsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            adapters.BindingAdapters.configureRecyclerView(this.invitedContactsList, true);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private InvitedContactsBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (DsTextView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.invitedContactsList.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
