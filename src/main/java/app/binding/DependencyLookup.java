/*
 * Resolves a Picasso instance from a Koin scope each time it is invoked, as a zero-argument Kotlin
 * function that can back a lazy holder.
 */
package app.binding;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class DependencyLookup extends Lambda<Picasso> implements Function0<Picasso> {
    public final Scope val$scope;
    public final Qualifier val$qualifier;
    public final Function0 val$parameters;

    public DependencyLookup(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.val$scope = scope;
        // The qualifier and parameters are stored as null whatever is passed, so invoke asks the
        // scope for its default Picasso binding.
        this.val$qualifier = null;
        this.val$parameters = null;
    }

    @Override
    public final Picasso invoke() {
        Scope scope = this.val$scope;
        Qualifier qualifier = this.val$qualifier;
        Function0 parameters = this.val$parameters;
        return (Picasso) scope.get(Reflection.getOrCreateKotlinClass(Picasso.class), qualifier, parameters);
    }
}
