/*
 * Stand-in for Firebase Remote Config, whose client is not served and whose server can't be had
 * here: a fetch completes at once with nothing new, and activate() makes the fetched set active.
 * Only the members the app calls.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private boolean fetched;
    private boolean activated;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> fetch() {
        fetched = true;
        return Tasks.forResult(null);
    }

    /** True when a fetched set became active. */
    public Task<Boolean> activate() {
        boolean changed = fetched && !activated;
        activated |= fetched;
        return Tasks.forResult(changed);
    }
}
