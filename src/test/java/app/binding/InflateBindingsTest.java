/*
 * Inflates generated bindings and checks that each field is the view its id names, comparing by
 * identity with findViewById on the inflated root. A separate test checks that the submit list's
 * scroll view caps its height however tall its content is.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.garlevio.android.voicestorm.activity.MainActivity;
import com.garlevio.android.voicestorm.customviews.ScrollViewWithMaxHeight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fox.one.R;

@RunWith(RobolectricTestRunner.class)
public class InflateBindingsTest {
    /**
     * Built for each test method from a launched activity, so that inflation uses the app's theme.
     */
    private final LayoutInflater inflater =
            Robolectric.buildActivity(MainActivity.class).setup().get().getLayoutInflater();

    /** Each view must be the root's view with its id, in the order the ids are given. */
    private static void assertViews(View root, View[] views, int... ids) {
        // Indexes both arrays up to ids.length, so views needs at least as many entries, paired
        // with the ids position by position.
        for (int i = 0; i < ids.length; i++) {
            assertSame(root.findViewById(ids[i]), views[i]);
        }
    }

    @Test
    public void inflatesEachBindingWithItsViews() {
        SettingsBinding settings = SettingsBinding.inflate(inflater, null, false);
        assertViews(settings.getRoot(), new View[] {settings.firstTitle, settings.firstRow,
                        settings.secondTitle, settings.secondRow, settings.thirdTitle,
                        settings.thirdRow, settings.fourthTitle, settings.fourthRow,
                        settings.fifthTitle, settings.fifthRow, settings.sixthTitle,
                        settings.notificationCheckBox, settings.lastRow},
                R.id.first_title, R.id.first_row, R.id.second_title, R.id.second_row,
                R.id.third_title, R.id.third_row, R.id.fourth_title, R.id.fourth_row,
                R.id.fifth_title, R.id.fifth_row, R.id.sixth_title, R.id.notification_check_box,
                R.id.last_row);
        // The fifth title is a child of the fifth row itself, a nesting this check pins down.
        assertSame(settings.fifthRow, settings.fifthTitle.getParent());

        SubmitListBinding submitList = SubmitListBinding.inflate(inflater, null, false);
        assertViews(submitList.getRoot(), new View[] {submitList.recyclerView,
                        submitList.imageView, submitList.linearContainer, submitList.editText,
                        submitList.scrollView, submitList.flexboxLayout, submitList.statusText},
                R.id.recycler_view, R.id.image_view, R.id.linear_container, R.id.edit_text,
                R.id.scroll_view, R.id.flexbox_layout, R.id.status_text);

        ImageGalleryFiveBinding gallery = ImageGalleryFiveBinding.inflate(inflater, null, false);
        assertViews(gallery.getRoot(), new View[] {gallery.imageOne, gallery.imageTwo,
                        gallery.imageThree, gallery.divider, gallery.imageFour,
                        gallery.captionText, gallery.imageFive},
                R.id.image_one, R.id.image_two, R.id.image_three, R.id.divider, R.id.image_four,
                R.id.caption_text, R.id.image_five);
    }

    @Test
    public void scrollViewNeverGrowsPastItsMaxHeight() {
        SubmitListBinding binding = SubmitListBinding.inflate(inflater, null, false);
        // A 10000px-tall child is far beyond any cap, so the measured height must come from the
        // cap and not from the content.
        View content = new View(inflater.getContext());
        content.setMinimumHeight(10000);
        binding.flexboxLayout.addView(content);
        ScrollViewWithMaxHeight scrollView = binding.scrollView;
        // Passing the mode constant as a whole spec works because UNSPECIFIED is 0, which is a
        // size of 0 in UNSPECIFIED mode; onMeasure then uses maxHeight as the AT_MOST bound.
        scrollView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        // The expected cap is 96dp, so the pixel value scales with density: at density 2 it is
        // 192.
        assertEquals(Math.round(96 * density), scrollView.getMeasuredHeight());
    }
}
