/*
 * Builds the settings fragment binding from an inflated root. mapBindings collects thirteen views
 * by id, and the private constructor casts them into the fields of SettingsBinding in one fixed
 * order. There are no variables, so the later binding hooks stay empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dscore.ui.components.DsTextView;

import fox.one.R;

/**
 * Binds the fragment_settings layout. It has no variables, so
 * there is nothing to bind.
 */
public class SettingsBindingImpl extends SettingsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots alternate title, row, title, row. Slot 12 holds the notification check box, slot 13
     * the last row, and slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.first_title, 1);
        viewIdMap.put(R.id.first_row, 2);
        viewIdMap.put(R.id.second_title, 3);
        viewIdMap.put(R.id.second_row, 4);
        viewIdMap.put(R.id.third_title, 5);
        viewIdMap.put(R.id.third_row, 6);
        viewIdMap.put(R.id.fourth_title, 7);
        viewIdMap.put(R.id.fourth_row, 8);
        viewIdMap.put(R.id.fifth_title, 9);
        viewIdMap.put(R.id.fifth_row, 10);
        viewIdMap.put(R.id.sixth_title, 11);
        viewIdMap.put(R.id.notification_check_box, 12);
        viewIdMap.put(R.id.last_row, 13);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 14 is the root plus thirteen ids. An id added to viewIdMap needs a larger count
        // here and a matching argument below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since executeBindings has no work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * For example, third_row maps to slot 6 and is passed as the sixth view, a RelativeLayout. A
     * layout that uses another view type there fails this cast.
     */
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Index 0 is the tagged root. Every other view comes from viewIdMap.
        super(bindingComponent, root, 0
                , (DsTextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (DsTextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (DsTextView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (DsTextView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (DsTextView) bindings[9]
                , (RelativeLayout) bindings[10]
                , (DsTextView) bindings[11]
                , (CheckBox) bindings[12]
                , (RelativeLayout) bindings[13]
        );
        // Drops the layout tag read by mapBindings, then records this binding on the root with
        // setRootTag.
        root.setTag(null);
        setRootTag(root);
    }
}
