/*
 * Keeps a diagnostics settings screen in step with a DiagnosticsSettingsViewModel through a set of
 * dirty flag bits. setViewModel and change callbacks from the registered view model set bits.
 * executeBindings then clears the whole set under the lock, reads only the values whose bits are
 * set, and pushes them into the auth host field and three switches. Switch clicks reach onClick by
 * small integer ids and are forwarded to the view model, while text typed into the auth host field
 * flows back through an inverse listener. The 0x20 bit is the only one that attaches the listeners
 * and the text watcher.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlevio.dscore.ui.components.DsTextView;

import callback.ClickListener;
import fox.one.R;
import viewmodel.DiagnosticsSettingsViewModel;

public class DiagnosticsSettingsBinding extends SettingsBaseBinding implements ClickListener.ClickCallback {

    /**
     * These are created in the constructor and attached to the switches only during a pass with
     * flag 0x20 set.
     */
    private final View.OnClickListener enableBoxerEmailClick;
    private final View.OnClickListener allowInvalidSslClick;
    private final View.OnClickListener disableCopyPasteClick;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns slots 5 to 18 of the mapBindings array to views found by resource id. Slot 0 is the
     * root layout and slots 1 to 4 hold the EditText and three SwitchCompat views that receive
     * values.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 is the view model object, 0x2 to 0x10 are single view model properties, and 0x20
     * is a full rebind. Starting at -1 marks everything pending before the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.title_settings, 5);
        viewIdMap.put(R.id.sphere_container_scroll, 6);
        viewIdMap.put(R.id.sphere_container, 7);
        viewIdMap.put(R.id.auth_host_title, 8);
        viewIdMap.put(R.id.allow_invalid_ssl_divider, 9);
        viewIdMap.put(R.id.allow_invalid_ssl_label, 10);
        viewIdMap.put(R.id.title_diagnostics, 11);
        viewIdMap.put(R.id.show_log, 12);
        viewIdMap.put(R.id.log_count, 13);
        viewIdMap.put(R.id.force_crash, 14);
        viewIdMap.put(R.id.title_environment, 15);
        viewIdMap.put(R.id.disable_copy_paste_label, 16);
        viewIdMap.put(R.id.enable_boxer_email_divider, 17);
        viewIdMap.put(R.id.enable_boxer_email_label, 18);
    }

    /**
     * mapBindings fills a 19-slot array, indexes 0 to 18, from root, and the private constructor
     * unpacks it.
     */
    public DiagnosticsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    /**
     * Turns a change notification into a dirty bit: id 0 sets 0x1, 5 sets 0x2, 4 sets 0x4, 21 sets
     * 0x8 and 27 sets 0x10. Returning true asks for a rebind; any other id returns false and
     * nothing is redrawn.
     */
    private boolean updateViewModelFlag(
            DiagnosticsSettingsViewModel viewModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        } else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        // The case numbers match the ids given to each ClickListener in the constructor. When no
        // view model is set, a click does nothing.
        switch (id) {
            case 1: {
                DiagnosticsSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAllowInvalidSslClick();
                }
                break;
            }
            case 2: {
                DiagnosticsSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDisableCopyPasteClick();
                }
                break;
            }
            case 3: {
                DiagnosticsSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEnableBoxerEmailClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a change arriving during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiagnosticsSettingsViewModel viewModel = mViewModel;
        String authHost;
        boolean allowInvalidSsl;
        boolean copyPasteDisabled;
        boolean boxerEmailEnabled;

        // A value is read only when one of its bits is set. Every mask includes 0x1 and 0x20, so a
        // new view model or a full rebind refreshes all four. Example: a change to property 21
        // sets 0x8, which matches only 0x29, so only the copy-paste switch is read and updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            // A null view model gives null text and unchecked switches rather than an exception.
            authHost = (dirtyFlags & 0x23L) != 0 && viewModel != null ? viewModel.getAuthHost() : null;
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                copyPasteDisabled = viewModel.isCopyPasteDisabled();
            } else {
                copyPasteDisabled = false;
            }
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                boxerEmailEnabled = viewModel.isBoxerEmailEnabled();
            } else {
                boxerEmailEnabled = false;
            }
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                allowInvalidSsl = viewModel.isAllowInvalidSsl();
            } else {
                allowInvalidSsl = false;
            }
        } else {
            authHost = null;
            allowInvalidSsl = false;
            copyPasteDisabled = false;
            boxerEmailEnabled = false;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.allowInvalidSslSwitch, allowInvalidSsl);
        }
        // Listeners and the text watcher do not depend on view model values, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.allowInvalidSslSwitch.setOnClickListener(this.allowInvalidSslClick);
            TextViewBindingAdapter.setTextWatcher(this.authHostInput, null, null, null, authHostInputAttrChanged);
            this.disableCopyPasteSwitch.setOnClickListener(this.disableCopyPasteClick);
            this.enableBoxerEmailSwitch.setOnClickListener(this.enableBoxerEmailClick);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.authHostInput, authHost);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.disableCopyPasteSwitch, copyPasteDisabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableBoxerEmailSwitch, boxerEmailEnabled);
        }
    }

    // Writes text typed into the auth host field back to the view model
    private InverseBindingListener authHostInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When no view model is bound, the typed text is not stored anywhere.
            String textString = TextViewBindingAdapter.getTextString(authHostInput);
            DiagnosticsSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAuthHost(textString);
            }
        }
    };

    @Override
    public void setViewModel(DiagnosticsSettingsViewModel viewModel) {
        // Registering under local field 0 routes the view model's property changes to
        // onFieldChange. Variable 74 in notifyPropertyChanged is the same id that setVariable
        // accepts.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed.
        switch (localFieldId) {
            case 0 :
                return updateViewModelFlag(
                        ((DiagnosticsSettingsViewModel) object), fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 74 is accepted; any other id returns false and leaves the binding unchanged.
        if (74 == variableId) {
            setViewModel((DiagnosticsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private DiagnosticsSettingsBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The 1 is the local field count, for the single observed view model; the views follow
        // from their mapped slots.
        super(bindingComponent, root, 1
                , (View) bindings[9]
                , (DsTextView) bindings[10]
                , (SwitchCompat) bindings[2]
                , (DsTextView) bindings[8]
                , (EditText) bindings[1]
                , (SwitchCompat) bindings[3]
                , (DsTextView) bindings[16]
                , (SwitchCompat) bindings[4]
                , (View) bindings[17]
                , (DsTextView) bindings[18]
                , (DsTextView) bindings[14]
                , (DsTextView) bindings[13]
                , (DsTextView) bindings[12]
                , (LinearLayout) bindings[7]
                , (HorizontalScrollView) bindings[6]
                , (DsTextView) bindings[11]
                , (DsTextView) bindings[15]
                , (DsTextView) bindings[5]
        );
        // Clears the tags on the bound views and on the root layout once mapping is done.
        this.allowInvalidSslSwitch.setTag(null);
        this.authHostInput.setTag(null);
        this.disableCopyPasteSwitch.setTag(null);
        this.enableBoxerEmailSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The click ids do not follow the field order: enableBoxerEmailClick carries id 3. The
        // listeners exist before the 0x20 pass attaches them.
        enableBoxerEmailClick = new ClickListener(this, 3);
        allowInvalidSslClick = new ClickListener(this, 1);
        disableCopyPasteClick = new ClickListener(this, 2);
        // Schedules the first pass, which applies every value.
        invalidateAll();
    }

}
