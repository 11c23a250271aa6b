/*
 * Abstract base that holds every view of the settings screen as a public final field, plus one
 * bindable view model. A subclass finds the views, passes them through the constructor in its
 * fixed order, and implements setViewModel to store and bind the model.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dscore.ui.components.DsTextView;

import viewmodel.DiagnosticsSettingsViewModel;

/**
 * Views of the diagnostics settings layout and its view model variable.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    /**
     * Set once in the constructor. Like every view field here, it is never reassigned.
     */
    public final View allowInvalidSslDivider;

    public final DsTextView allowInvalidSslLabel;

    public final SwitchCompat allowInvalidSslSwitch;

    public final DsTextView authHostTitle;

    public final EditText authHostInput;

    public final SwitchCompat disableCopyPasteSwitch;

    public final DsTextView disableCopyPasteLabel;

    public final SwitchCompat enableBoxerEmailSwitch;

    public final View enableBoxerEmailDivider;

    public final DsTextView enableBoxerEmailLabel;

    public final DsTextView forceCrash;

    public final DsTextView logCount;

    public final DsTextView showLog;

    public final LinearLayout sphereContainer;

    public final HorizontalScrollView sphereContainerScroll;

    public final DsTextView titleDiagnostics;

    public final DsTextView titleEnvironment;

    public final DsTextView titleSettings;

    @Bindable
    protected DiagnosticsSettingsViewModel mViewModel;

    /**
     * The parameter order is the contract with subclasses. Each view must go to its matching slot,
     * because swapping two DsTextViews or two SwitchCompats would still compile but bind the wrong
     * view.
     */
    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View allowInvalidSslDivider, DsTextView allowInvalidSslLabel,
            SwitchCompat allowInvalidSslSwitch, DsTextView authHostTitle, EditText authHostInput,
            SwitchCompat disableCopyPasteSwitch, DsTextView disableCopyPasteLabel,
            SwitchCompat enableBoxerEmailSwitch, View enableBoxerEmailDivider,
            DsTextView enableBoxerEmailLabel, DsTextView forceCrash, DsTextView logCount,
            DsTextView showLog, LinearLayout sphereContainer,
            HorizontalScrollView sphereContainerScroll, DsTextView titleDiagnostics,
            DsTextView titleEnvironment, DsTextView titleSettings) {
        // ViewDataBinding gets the component, the root and the field count before any field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.allowInvalidSslDivider = allowInvalidSslDivider;
        this.allowInvalidSslLabel = allowInvalidSslLabel;
        this.allowInvalidSslSwitch = allowInvalidSslSwitch;
        this.authHostTitle = authHostTitle;
        this.authHostInput = authHostInput;
        this.disableCopyPasteSwitch = disableCopyPasteSwitch;
        this.disableCopyPasteLabel = disableCopyPasteLabel;
        this.enableBoxerEmailSwitch = enableBoxerEmailSwitch;
        this.enableBoxerEmailDivider = enableBoxerEmailDivider;
        this.enableBoxerEmailLabel = enableBoxerEmailLabel;
        this.forceCrash = forceCrash;
        this.logCount = logCount;
        this.showLog = showLog;
        this.sphereContainer = sphereContainer;
        this.sphereContainerScroll = sphereContainerScroll;
        this.titleDiagnostics = titleDiagnostics;
        this.titleEnvironment = titleEnvironment;
        this.titleSettings = titleSettings;
    }

    public abstract void setViewModel(DiagnosticsSettingsViewModel viewModel);
}
