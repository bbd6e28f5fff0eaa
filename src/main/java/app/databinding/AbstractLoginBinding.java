/*
 * Abstract data-binding base for the login layout. It receives every view the layout binds and
 * keeps the login button, root layout, three text inputs, progress bar and version label as public
 * fields. It also holds the bindable login view model that a concrete subclass sets and binds to
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.login.LoginViewModel;

/**
 * Binding for the login layout.
 */
public abstract class AbstractLoginBinding extends ViewDataBinding {

    public final Button loginButton;
    public final CoordinatorLayout rootLayout;
    public final EditText emailInput;
    public final EditText codeInput;
    public final EditText nipInput;
    public final ProgressBar progressBar;
    public final TextView versionText;
    /**
     * Public and bindable; assigning it directly bypasses setViewModel, which is what registers
     * the subclass for change notifications and requests a rebind.
     */
    @Bindable public LoginViewModel viewModel;

    /**
     * @param bindingComponent The databinding component.
     * @param root             The root element.
     * @param localFieldCount  The number of fields.
     */
    public AbstractLoginBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        Button btnLogin,
        Button loginButton,
        CoordinatorLayout rootLayout,
        LinearLayout emailLoginForm,
        EditText emailInput,
        EditText codeInput,
        EditText nipInput,
        LinearLayout loginForm,
        ProgressBar progressBar,
        ScrollView loginScroll,
        TextView versionText
    ) {
        // The two layout forms, the scroll view and btnLogin are accepted but not kept in any
        // field; only the seven views below are stored.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.rootLayout = rootLayout;
        this.emailInput = emailInput;
        this.codeInput = codeInput;
        this.nipInput = nipInput;
        this.progressBar = progressBar;
        this.versionText = versionText;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
