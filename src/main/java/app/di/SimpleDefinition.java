package app.di;

import app.view.ObservableViewModel;

public final class SimpleDefinition extends p.q.c.i_2 implements p.q.b.c<s.a.b.o.a, s.a.b.l.a, ObservableViewModel> {
    public static final SimpleDefinition INSTANCE = new SimpleDefinition();

    public SimpleDefinition() {
        super(2);
    }

    /**
     * Each call returns a fresh ObservableViewModel. The second argument is only null-checked, and
     * a null argument never returns normally.
     */
    @Override
    public Object d(Object obj, Object obj2) {
        s.a.b.o.a scope = (s.a.b.o.a) obj;
        if (scope == null) {
            p.q.c.h.f("$receiver");
            throw null;
        } else if (((s.a.b.l.a) obj2) != null) {
            return new ObservableViewModel();
        } else {
            p.q.c.h.f("it");
            throw null;
        }
    }
}
