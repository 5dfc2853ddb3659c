package x;

import android.content.Context;

/**
 * Stand-in for androidx.core's permission check: hands on to the framework.
 */
public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
