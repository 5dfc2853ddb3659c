package w;

import android.app.Activity;

/**
 * Stand-in for androidx.core's permission request: hands on to the framework.
 */
public final class a_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
