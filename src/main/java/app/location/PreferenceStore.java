/*
 * Stores and reads strings and booleans in one SharedPreferences file named AppPreferences, opened
 * in private mode on every call. Writes use commit, which saves before returning, and its success
 * result is discarded.
 */
package app.location;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final Context context;

    public PreferenceStore(Context context2) {
        if (context2 == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context2;
    }

    /**
     * A null value ends in a NullPointerException and nothing is written.
     */
    public final void putString(String str, String str2) {
        if (str2 != null) {
            SharedPreferences.Editor edit = this.context.getSharedPreferences("AppPreferences", 0).edit();
            edit.putString(str, str2);
            edit.commit();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "value");
        throw null;
    }

    public final String getString(String str) {
        // An absent key reads as the empty string, so it cannot be told apart from a stored empty
        // value.
        return this.context.getSharedPreferences("AppPreferences", 0).getString(str, "");
    }

    /**
     * Null for an absent key.
     */
    public final String getString2(String str) {
        return this.context.getSharedPreferences("AppPreferences", 0).getString(str, null);
    }

    public final boolean getBoolean(String str) {
        // An absent key reads as false.
        return this.context.getSharedPreferences("AppPreferences", 0).getBoolean(str, false);
    }

    public final boolean getBoolean2(String str) {
        return getBoolean(str);
    }

    public final void putBoolean(String str, Boolean bool) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("AppPreferences", 0).edit();
        // A null Boolean writes nothing, though the empty edit is still committed.
        if (bool != null) {
            edit.putBoolean(str, bool.booleanValue());
        }
        edit.commit();
    }
}
