/*
 * A LiveData that delivers each value it is given at most once, using one pending flag. setValue
 * raises the flag, and every observer is wrapped so it only receives a value if it manages to
 * clear that flag first.
 */
package app.view;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers each set value at most once, to the first observer that receives it.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (owner == null) {
            Intrinsics.checkNotNullParameter(null, "owner");
            throw null;
        }

        if (hasActiveObservers()) {
            // This only logs a warning: the observer is still registered, but it loses to
            // whichever wrapper clears the flag first.
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        Observer<T> singleObserver = new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // compareAndSet lets exactly one wrapper win per value. It also stops a value from
                // being sent again when an observer becomes active later.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }

            }
        };
        super.observe(owner, singleObserver);
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before super.setValue dispatches, so the wrappers see it set during
        // that dispatch.
        this.pending.set(true);
        super.setValue(value);
    }
}
