/*
 * Zero-argument function that captures a provider and an index, calls provide with that index only
 * when invoked, and returns its Unit result.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0<Unit> {
    public final Provider provider;
    public final int index;

    public ProviderInvoker(Provider provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return provider.provide(index);
    }

    public interface Provider {
        Unit provide(int index);
    }
}
