/*
 * Abstract data-binding holder for a gallery of five images with a divider and a caption, plus
 * factories that inflate its layout. The three-argument inflate fills in DataBindingUtil's default
 * component. The four-argument form passes include_image_gallery_five to
 * ViewDataBinding.inflateInternal and casts the result, so the layout must map to a subclass of
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dscore.ui.components.DsTextView;

import fox.one.R;

public abstract class ImageGalleryFiveBinding extends ViewDataBinding {
    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final View divider;

    public final ImageView imageFour;

    public final DsTextView captionText;

    public final ImageView imageFive;

    protected ImageGalleryFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageOne, ImageView imageTwo, ImageView imageThree, View divider,
            ImageView imageFour, DsTextView captionText, ImageView imageFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.divider = divider;
        this.imageFour = imageFour;
        this.captionText = captionText;
        this.imageFive = imageFive;
    }

    public static ImageGalleryFiveBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageGalleryFiveBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object component) {
        // When attachToRoot is true the inflated view is added to root, following the usual
        // LayoutInflater rule.
        return (ImageGalleryFiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_image_gallery_five, root, attachToRoot, component);
    }
}
