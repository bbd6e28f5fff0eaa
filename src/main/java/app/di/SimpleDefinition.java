/*
 * Koin definition function that returns a fresh ObservableViewModel on each call; it resolves
 * nothing from the scope and ignores the parameters.
 */
package app.di;

import app.view.ObservableViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SimpleDefinition extends Lambda<ObservableViewModel> implements Function2<Scope, DefinitionParameters, ObservableViewModel> {
    public static final SimpleDefinition INSTANCE = new SimpleDefinition();

    public SimpleDefinition() {
        super(2);
    }

    @Override
    public ObservableViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Both arguments must be non-null even though neither is used; a null one ends in a
        // NullPointerException.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            return new ObservableViewModel();
        } else {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
    }
}
