package app.di;

import app.data.OrderRepository;
import app.location.PreferenceStore;
import app.sign.SignViewModel;

public final class PresenterDefinition extends p.q.c.i_2 implements p.q.b.c<s.a.b.o.a, s.a.b.l.a, SignViewModel> {
    public static final PresenterDefinition INSTANCE = new PresenterDefinition();

    public PresenterDefinition() {
        super(2);
    }

    /**
     * Returns a new SignViewModel on every call, built from the scope's OrderRepository and
     * PreferenceStore. A null scope or null second argument never returns normally.
     */
    @Override
    public Object d(Object obj, Object obj2) {
        s.a.b.o.a scope = (s.a.b.o.a) obj;
        if (scope == null) {
            p.q.c.h.f("$receiver");
            throw null;
        } else if (((s.a.b.l.a) obj2) != null) {
            return new SignViewModel((OrderRepository) scope.b(p.q.c.n_2.a(OrderRepository.class), null, null), (PreferenceStore) scope.b(p.q.c.n_2.a(PreferenceStore.class), null, null));
        } else {
            p.q.c.h.f("it");
            throw null;
        }
    }
}
