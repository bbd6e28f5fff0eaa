/*
 * Acts as the factory for the commission list fragment's lazy view model: invoke looks up
 * ListCommissionViewModel in the root scope of the Koin container reachable from the given
 * component. The fragment wraps it in a lazy holder, so invoke runs on the first getViewModel
 * call.
 */
package app.administration.commission;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the view model lazily from the dependency container.
public final class ViewModelResolver extends Lambda<ListCommissionViewModel> implements Function0<ListCommissionViewModel> {
    public final ComponentCallbacks $this_viewModel;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public ViewModelResolver(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        this.$qualifier = null;
        this.$parameters = null;
    }

    @Override
    public final ListCommissionViewModel invoke() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Whether this returns a new or a shared instance depends on how the type is registered in
        // the container; repeat calls from one fragment are avoided by the lazy holder.
        return (ListCommissionViewModel) ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ListCommissionViewModel.class), qualifier, parameters);
    }
}
