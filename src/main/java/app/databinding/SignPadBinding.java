/*
 * Abstract data-binding base for the signature layout. It takes every bound view and keeps the
 * three buttons, the confirmation check box and the signature pad as fields. It holds a protected
 * bindable SignViewModel that subclasses assign through the abstract setter and that the getter
 * exposes.
 */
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

    public final Button btnClear;
    public final Button btnInput;
    public final Button btnSave;
    public final CheckBox checkConfirm;
    public final SignaturePad signaturePad;
    @Bindable protected SignViewModel viewModel;

    public SignPadBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        Button btnClear,
        Button btnInput,
        Button btnSave,
        CheckBox checkConfirm,
        TextView titleText,
        TextView descriptionText,
        TextView errorText,
        TextView signatureText,
        TextView orderNumber,
        LinearLayout footerLayout,
        SignaturePad signaturePad
    ) {
        // The five text views and the footer layout are accepted but not stored in any field, so
        // this class offers no access to them.
        super(bindingComponent, root, localFieldCount);
        this.btnClear = btnClear;
        this.btnInput = btnInput;
        this.btnSave = btnSave;
        this.checkConfirm = checkConfirm;
        this.signaturePad = signaturePad;
    }

    public abstract void setViewModel(SignViewModel viewModel);

    public SignViewModel getViewModel() { return viewModel; }
}
