package app.administration.commission;

import android.content.ComponentCallbacks;

import p.q.c.Lambda;
import p.q.c.Reflection;

// Resolves the view model lazily from the dependency container.
public final class ViewModelResolver extends Lambda implements p.q.b.a<ListCommissionViewModel> {
    public final ComponentCallbacks $this_viewModel;
    public final s.a.b.m.a $qualifier;
    public final p.q.b.a $parameters;

    public ViewModelResolver(ComponentCallbacks componentCallbacks, s.a.b.m.a qualifier, p.q.b.a parameters) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        // Qualifier and parameters are always stored as null, so the lookup below is by the
        // ListCommissionViewModel type alone.
        this.$qualifier = null;
        this.$parameters = null;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        s.a.b.m.a qualifier = this.$qualifier;
        p.q.b.a parameters = this.$parameters;
        // Each call repeats the container lookup.
        return p.m.n_2.t(componentCallbacks).b.b(Reflection.a(ListCommissionViewModel.class), qualifier, parameters);
    }
}
