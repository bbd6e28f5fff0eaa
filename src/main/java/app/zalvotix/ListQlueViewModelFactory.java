/*
 * Resolves ListQlueViewModel from Koin's root scope for the fragment's Lazy field; the arity of
 * zero passed to Lambda matches Function0.
 */
package app.zalvotix;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ListQlueViewModelFactory extends Lambda<ListQlueViewModel> implements Function0<ListQlueViewModel> {
    public final ComponentCallbacks owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ListQlueViewModelFactory(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        // The qualifier and parameters arguments are not stored, so both fields are always null.
        // invoke therefore asks Koin for the unqualified definition with no parameters.
        this.qualifier = null;
        this.parameters = null;
    }

    // Resolves the view model from the dependency container
    @Override
    public final ListQlueViewModel invoke() {
        return (ListQlueViewModel) ComponentCallbackExtKt.getKoin(owner).getRootScope().get(Reflection.getOrCreateKotlinClass(ListQlueViewModel.class), qualifier, parameters);
    }
}
