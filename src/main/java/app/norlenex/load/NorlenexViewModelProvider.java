/*
 * Supplies NorlenexViewModel to a Kotlin Lazy: on each invoke() it looks up the Koin instance
 * reached from the given component callbacks and fetches the view model type from its root scope.
 * Because it is used as a Function0, the lookup happens only when the Lazy is first read.
 */
package app.norlenex.load;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazy factory for NorlenexViewModel, resolved through the Koin container reached from
 * callbacks.
 */
public final class NorlenexViewModelProvider extends Lambda<NorlenexViewModel> implements Function0<NorlenexViewModel> {

    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final NorlenexViewModel invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;

        return (NorlenexViewModel) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(NorlenexViewModel.class), qualifier, parameters);
    }

    public NorlenexViewModelProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // super(0) declares the lambda's arity as zero, matching Function0.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = null;
        this.parameters = null;
    }
}
