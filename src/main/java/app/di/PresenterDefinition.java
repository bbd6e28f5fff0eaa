/*
 * Koin definition function that builds a SignViewModel from a scope. invoke resolves an
 * OrderRepository and a PreferenceStore from that scope by class, with no qualifier and no
 * parameters, and passes both to the constructor. The single shared INSTANCE can be registered
 * wherever the definition lambda is expected.
 */
package app.di;

import app.data.OrderRepository;
import app.location.PreferenceStore;
import app.sign.SignViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PresenterDefinition extends Lambda<SignViewModel> implements Function2<Scope, DefinitionParameters, SignViewModel> {
    public static final PresenterDefinition INSTANCE = new PresenterDefinition();

    public PresenterDefinition() {
        // The 2 is the arity, matching the two arguments of invoke.
        super(2);
    }

    @Override
    public SignViewModel invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            return new SignViewModel((OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null), (PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
    }
}
