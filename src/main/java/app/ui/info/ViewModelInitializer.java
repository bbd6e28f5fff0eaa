package app.ui.info;

import android.content.ComponentCallbacks;

import p.q.b.Function0;
import p.q.c.Lambda;
import p.q.c.Reflection;

public final class ViewModelInitializer extends Lambda implements Function0<InfoViewModel> {
    public final ComponentCallbacks callbacks;
    public final s.a.b.m.a qualifier;
    public final Function0 parameters;

    @Override
    public final InfoViewModel invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        s.a.b.m.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return (InfoViewModel) p.m.n_2.t(callbacks).b.b(Reflection.a(InfoViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(ComponentCallbacks callbacks, s.a.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = null;
        this.parameters = null;
    }
}
