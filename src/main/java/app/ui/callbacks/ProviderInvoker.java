package app.ui.callbacks;

import p.k_2;

public final class ProviderInvoker implements p.q.b.a {
    public final Provider provider;
    public final int index;

    public ProviderInvoker(Provider provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    /**
     * Always passes the index fixed at construction, not a current one.
     */
    @Override
    public Object invoke() {
        return provider.provide(index);
    }

    public interface Provider {
        k_2 provide(int index);
    }
}
