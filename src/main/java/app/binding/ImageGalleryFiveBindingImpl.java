/*
 * Collects the gallery's views once, at construction. The public constructor has mapBindings fill
 * an array by view id, and the private constructor casts each slot into the fields of
 * ImageGalleryFiveBinding. After that the binding hooks have nothing to update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dscore.ui.components.DsTextView;

import fox.one.R;

/**
 * Binds the include_image_gallery_five layout. It has no variables, so
 * there is nothing to bind.
 */
public class ImageGalleryFiveBindingImpl extends ImageGalleryFiveBinding {
    /**
     * Null, so no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its array slot. Slot 0 stays the root, so the ids take slots 1 to 7.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.image_one, 1);
        viewIdMap.put(R.id.image_two, 2);
        viewIdMap.put(R.id.image_three, 3);
        viewIdMap.put(R.id.divider, 4);
        viewIdMap.put(R.id.image_four, 5);
        viewIdMap.put(R.id.caption_text, 6);
        viewIdMap.put(R.id.image_five, 7);
    }

    public ImageGalleryFiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 8 is the root plus the seven mapped ids. It must grow if an id is added.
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
     * Each cast must match the view in the layout, or construction fails with a
     * ClassCastException. Slot 4, the divider, is taken as a plain View.
     */
    private ImageGalleryFiveBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Index 0 is the tagged root. Every other view comes from viewIdMap.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (ImageView) bindings[5]
                , (DsTextView) bindings[6]
                , (ImageView) bindings[7]
        );
        // Clears the tag that mapBindings read, then setRootTag records this binding on the root
        // view.
        root.setTag(null);
        setRootTag(root);
    }
}
