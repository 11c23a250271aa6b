/*
 * Binds the submit list fragment's layout. mapBindings walks the inflated root once and places
 * seven views by id. The private constructor then casts them, from a RecyclerView to a status
 * DsTextView, into the fields of SubmitListBinding. There are no variables, so the update hooks do
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.ScrollViewWithMaxHeight;
import com.garlevio.dscore.ui.components.DsTextView;
import com.google.android.flexbox.FlexboxLayout;

import fox.one.R;

/**
 * Binds the fragment_manager_submit_list layout. It has no variables, so
 * there is nothing to bind.
 */
public class SubmitListBindingImpl extends SubmitListBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The slot numbers here are the indexes read in the private constructor. Slot 0 stays reserved
     * for the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recycler_view, 1);
        viewIdMap.put(R.id.image_view, 2);
        viewIdMap.put(R.id.linear_container, 3);
        viewIdMap.put(R.id.edit_text, 4);
        viewIdMap.put(R.id.scroll_view, 5);
        viewIdMap.put(R.id.flexbox_layout, 6);
        viewIdMap.put(R.id.status_text, 7);
    }

    public SubmitListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 8 counts the root and the seven ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
     * Each view must have the cast type in the layout. scroll_view must be a
     * ScrollViewWithMaxHeight and flexbox_layout a FlexboxLayout, or construction throws.
     */
    private SubmitListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Index 0 is the tagged root. Every other view comes from viewIdMap.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[4]
                , (ScrollViewWithMaxHeight) bindings[5]
                , (FlexboxLayout) bindings[6]
                , (DsTextView) bindings[7]
        );
        // Clears the root's layout tag, then stores this binding on the root through setRootTag.
        root.setTag(null);
        setRootTag(root);
    }
}
