package app.zalvotix;

import android.content.ComponentCallbacks;

import p.m.n_2;
import p.q.b.Function0;
import p.q.c.Lambda;
import p.q.c.Reflection;

import s.a.b.m.Qualifier;

/**
 * Supplier for the fragment's Lazy view model field. It runs on the first getViewModel call, not
 * when the fragment is constructed.
 */
public final class ListQlueViewModelFactory extends Lambda implements Function0<ListQlueViewModel> {
    public final ComponentCallbacks owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    /**
     * owner selects the dependency container that is searched for ListQlueViewModel.
     */
    public ListQlueViewModelFactory(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

    // Resolves the view model from the dependency container
    @Override
    public final ListQlueViewModel invoke() {
        return n_2.t(owner).b.b(Reflection.getOrCreateKotlinClass(ListQlueViewModel.class), qualifier, parameters);
    }
}
