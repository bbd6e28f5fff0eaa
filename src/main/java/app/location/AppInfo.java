/*
 * Reads details about the running app and device from the Context given at construction: the
 * installed package's version name and the name of the current SDK level's constant.
 */
package app.location;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.Field;

public final class AppInfo {
    public final Context context;

    public AppInfo(Context context2) {
        if (context2 == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context2;
    }

    public final String getVersionName() {
        try {
            // Flag 0 asks for no extra package details; a missing package raises the checked
            // NameNotFoundException, which the catch rethrows unchanged.
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final String getVersionCodeName() {
        // Takes the public field of VERSION_CODES at position SDK_INT in getFields() and returns
        // its name; an SDK_INT at or past the field count throws ArrayIndexOutOfBoundsException.
        Field field = Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT];
        Intrinsics.checkNotNullExpressionValue(field, "Build.VERSION_CODES::cla\u2026ds[Build.VERSION.SDK_INT]");
        String name = field.getName();
        Intrinsics.checkNotNullExpressionValue(name, "Build.VERSION_CODES::cla\u2026ild.VERSION.SDK_INT].name");
        return name;
    }

    // Rethrows any throwable, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
