/*
 * Turns a layout id and its already inflated root view into a new binding object, and gives null
 * for any layout it does not list. Every call builds a fresh binding, and the single-view form is
 * the only one that maps anything.
 */
package androidx.databinding;

import android.view.View;

import app.binding.DiagnosticsSettingsBinding;
import app.binding.ImageGalleryFiveBindingImpl;
import app.binding.InvitedContactsBinding;
import app.binding.SettingsBindingImpl;
import app.binding.SharePostBinding;
import app.binding.SubmitListBindingImpl;
import fox.one.R;

/**
 * Maps each data-binding layout of the app to its binding class. Layout ids are not constants, so
 * they are compared one by one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are checked in turn and the first match wins. Each binding then walks the given view
        // itself.
        if (layoutId == R.layout.diagnostics_settings) {
            return new DiagnosticsSettingsBinding(component, view);
        } else if (layoutId == R.layout.invited_contacts) {
            return new InvitedContactsBinding(component, view);
        } else if (layoutId == R.layout.share_post) {
            return new SharePostBinding(component, view);
        } else if (layoutId == R.layout.fragment_settings) {
            return new SettingsBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_manager_submit_list) {
            return new SubmitListBindingImpl(component, view);
        } else if (layoutId == R.layout.include_image_gallery_five) {
            return new ImageGalleryFiveBindingImpl(component, view);
        }
        // An unknown id falls through to null, so callers must handle a missing binding.
        return null;
    }

    /**
     * This form maps no layout and always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
