/*
 * Checks two-way binding between the diagnostics layout and its view model: values saved before
 * binding show in the views, switch clicks and text edits write the preferences, and view-model
 * changes reach the switches once pending bindings run.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.garlevio.android.voicestorm.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fox.one.R;
import viewmodel.DiagnosticsSettingsViewModel;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsSettingsBindingTest {
    @Test
    public void bindsViewModelBothWays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DiagnosticsSettingsBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.diagnostics_settings, null, false);
        DiagnosticsSettingsViewModel viewModel = new DiagnosticsSettingsViewModel(activity);
        // These writes are what the first asserts read back: a saved host, and invalid SSL allowed
        // after flipping from false.
        viewModel.setAuthHost("a.example");
        viewModel.onAllowInvalidSslClick();
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals("a.example", binding.authHostInput.getText().toString());
        assertTrue(binding.allowInvalidSslSwitch.isChecked());
        assertFalse(binding.disableCopyPasteSwitch.isChecked());

        // Each switch's click flips its own setting.
        binding.allowInvalidSslSwitch.performClick();
        binding.disableCopyPasteSwitch.performClick();
        binding.enableBoxerEmailSwitch.performClick();
        assertFalse(viewModel.isAllowInvalidSsl());
        assertTrue(viewModel.isCopyPasteDisabled());
        assertTrue(viewModel.isBoxerEmailEnabled());

        // A change made in the view model reaches its switch.
        viewModel.onDisableCopyPasteClick();
        binding.executePendingBindings();
        assertFalse(binding.disableCopyPasteSwitch.isChecked());

        binding.authHostInput.setText("b.example");
        // A fresh view model reads the same preferences, which shows the edit was saved and not
        // just held by the binding.
        assertEquals("b.example", new DiagnosticsSettingsViewModel(activity).getAuthHost());
        // setVariable accepts only the id of the layout's own variable: it returns true for 74 and
        // false for 73.
        assertTrue(binding.setVariable(74, viewModel));
        assertFalse(binding.setVariable(73, viewModel));
    }
}
