package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

import app.sign.SignViewModel;

/**
 * Binding for the signature layout.
 */
public abstract class SignPadBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final Button clearButton;
    public final Button cancelButton;
    public final CheckBox agreeCheckBox;
    public final SignaturePad signaturePad;
    /**
     * Set through setViewModel; the subclass holds the binding logic.
     */
    @Bindable public SignViewModel viewModel;

    /**
     * Only the buttons, checkbox and signature pad are kept as fields; the text views and footer
     * layout are accepted and dropped.
     */
    public SignPadBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        Button confirmButton,
        Button clearButton,
        Button cancelButton,
        CheckBox agreeCheckBox,
        TextView titleText,
        TextView descriptionText,
        TextView errorText,
        TextView signatureText,
        TextView orderNumber,
        LinearLayout footerLayout,
        SignaturePad signaturePad
    ) {
        // localFieldCount is passed on unchanged for the subclass to size its observed slots.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.clearButton = clearButton;
        this.cancelButton = cancelButton;
        this.agreeCheckBox = agreeCheckBox;
        this.signaturePad = signaturePad;
    }

    public abstract void setViewModel(SignViewModel viewModel);
}
