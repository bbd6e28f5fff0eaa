/*
 * Completion callback for a Firebase Remote Config fetch task. When the fetch succeeds, it
 * activates the fetched values so that later reads see them.
 */
package app.ui.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class CacheRefreshListener<TResult> implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig cache;

    @Override
    public final void onComplete(Task<Void> task) {

        // A null task throws the Kotlin null-parameter exception.
        if (task == null) {
            Intrinsics.checkNotNullParameter(null, "task");
            throw null;
        }

        // A failed fetch activates nothing, so the values that were already active stay in use.
        if (task.isSuccessful()) {
            // update cache
            this.cache.activate();
        }

    }

    public CacheRefreshListener(FirebaseRemoteConfig configCache) {
        super();
        this.cache = configCache;
    }
}
