/*
 * Supplies the value for InfoFragment's lazy viewModel property. When invoked, it finds the Koin
 * instance attached to the given component and asks its root scope for an InfoViewModel.
 */
package app.ui.info;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda<InfoViewModel> implements Function0<InfoViewModel> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final InfoViewModel invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The lookup is keyed by the Kotlin class of InfoViewModel in the root scope, so it
        // returns whatever instance the Koin module definition provides.
        return (InfoViewModel) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(InfoViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // The argument 0 is the lambda's arity: invoke takes no parameters.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = null;
        this.parameters = null;
    }
}
