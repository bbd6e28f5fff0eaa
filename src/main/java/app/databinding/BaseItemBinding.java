/*
 * Abstract base for bindings whose layout variable is an InfoViewModel kept in the bindable item
 * field; subclasses implement setItem, as RefreshListBinding does.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.info.InfoViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {

    @Bindable
    public InfoViewModel item;

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable InfoViewModel item);


}
