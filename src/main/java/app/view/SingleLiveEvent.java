package app.view;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import k.o.i_2;
import k.o.n_2;
import k.o.o_2;

import p.q.c.Intrinsics;

/**
 * Delivers each set value at most once, to the first observer that receives it.
 */
public final class SingleLiveEvent<T> extends n_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void e(i_2 owner, final o_2<? super T> observer) {
        if (owner == null) {
            Intrinsics.f("owner");
            throw null;
        }

        if (this.c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        o_2<T> singleObserver = new o_2<T>() {
            @Override
            public final void onChanged(T t) {
                // compareAndSet clears the flag, so only the first wrapped observer to run
                // delivers the value. Later observers, and repeats of the same value, see false
                // and skip it.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }

            }
        };
        super.e(owner, singleObserver);
    }

    @Override
    public void i(T value) {
        // The flag is raised before the value is handed on, so observers reached from the call
        // below find it set.
        this.pending.set(true);
        super.i(value);
    }
}
