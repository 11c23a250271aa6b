/*
 * Binds a share-post layout whose only dynamic work is setting the post container's background to
 * the drawable from theme.ThemeHelper. The constructor maps seven slots, passes five of them to
 * SharePostBaseBinding, keeps the root frame and the post container itself, and calls
 * invalidateAll. executeBindings then applies the background whenever flag 0x1 is pending. With no
 * variables and no observed fields, the background is applied again only after another
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garlevio.dscore.ui.components.DsTextView;

import fox.one.R;

public class SharePostBinding extends SharePostBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 2 to 6 are found by resource id; slots 0 and 1, the root frame and the post container,
     * are not in this map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout postContainer;
    private final FrameLayout frameRoot;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.share_channel_icons, 2);
        viewIdMap.put(R.id.post_title, 3);
        viewIdMap.put(R.id.share_stats, 4);
        viewIdMap.put(R.id.scheduled_date, 5);
        viewIdMap.put(R.id.scheduled_edit, 6);
    }

    public SharePostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a concurrent invalidateAll is not
        // lost: either this pass sees it, or it leaves 0x1 set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(this.postContainer, theme.ThemeHelper.getBackgroundDrawable());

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

    private SharePostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DsTextView) bindings[3]
                , (DsTextView) bindings[5]
                , (Button) bindings[6]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
        );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.postContainer = (LinearLayout) bindings[1];
        this.postContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
