/*
 * Runs Robolectric checks that generated view bindings match their layouts. Launching a real
 * activity supplies a themed inflater; each test inflates one layout and then checks either that
 * binding fields are the views found by id, that binding expressions configure a list, or that the
 * theme background reaches a container.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fox.one.R;
import theme.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public class BroadcastBindingsTest {
    /**
     * Built again for each test, since JUnit makes a new instance for every test method; the
     * launched activity gives the inflater the app theme.
     */
    private final LayoutInflater inflater =
            Robolectric.buildActivity(MainActivity.class).setup().get().getLayoutInflater();

    @Test
    public void broadcastDetailBindsEachViewByItsId() {
        View root = inflater.inflate(R.layout.broadcast_detail, null);
        BroadcastDetailBinding binding = BroadcastDetailBinding.bind(root);
        // The two arrays are parallel: views[i] must be the view found by ids[i], so a new view
        // needs its id added at the same position.
        View[] views = {binding.completeText, binding.completeTextAlt,
                binding.attachmentView.getRoot(), binding.bodyText, binding.ctaButton,
                binding.priorityIcon, binding.senderLayout, binding.senderImage,
                binding.senderName, binding.sentDate, binding.titleText, binding.documentsView};
        int[] ids = {R.id.broadcast_action_complete_text, R.id.broadcast_action_complete_text_alt,
                R.id.broadcast_attachment_view_root, R.id.broadcast_body, R.id.broadcast_cta,
                R.id.broadcast_priority_icon, R.id.broadcast_sender, R.id.broadcast_sender_image,
                R.id.broadcast_sender_name, R.id.broadcast_sent_date, R.id.broadcast_title,
                R.id.documents_view};
        for (int i = 0; i < ids.length; i++) {
            assertSame(root.findViewById(ids[i]), views[i]);
        }
        // The inflated root is itself the detail view, so the binding's root and detailView are
        // one object.
        assertSame(root, binding.detailView);
        assertSame(root, binding.getRoot());

        // Removing a required view makes bind fail at once with a NullPointerException that names
        // the missing id in package:id form.
        View sentDate = root.findViewById(R.id.broadcast_sent_date);
        ((ViewGroup) sentDate.getParent()).removeView(sentDate);
        NullPointerException missing =
                assertThrows(NullPointerException.class, () -> BroadcastDetailBinding.bind(root));
        assertEquals("Missing required view with ID: fox.one:id/broadcast_sent_date",
                missing.getMessage());
    }

    @Test
    public void invitedContactsConfiguresItsList() {
        InvitedContactsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.invited_contacts, null, false);
        // Runs pending binding expressions now rather than on the next frame, so the layout
        // manager and fixed size exist before the asserts.
        binding.executePendingBindings();
        RecyclerView list = binding.invitedContactsList;
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(list.hasFixedSize());
    }

    @Test
    public void sharePostSetsThemeBackground() {
        SharePostBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.share_post, null, false);
        binding.executePendingBindings();
        View postContainer = ((ViewGroup) binding.getRoot()).getChildAt(0);
        // Drawables from one resource share a constant state, so a match shows the container got
        // the theme background even though each getDrawable call returns its own drawable object.
        assertSame(ThemeHelper.getBackgroundDrawable().getConstantState(),
                postContainer.getBackground().getConstantState());
    }
}
