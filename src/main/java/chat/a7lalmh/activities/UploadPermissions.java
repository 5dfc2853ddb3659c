package chat.a7lalmh.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The permissions that the upload chooser needs.
 */
public final class UploadPermissions {
    /**
     * The camera, and external storage, where the camera's photo is written.
     */
    public static String[] required() {
        // A new array on each call, so a caller may change its copy without affecting other
        // callers.
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Whether every one of the permissions is granted.
     */
    public static boolean allGranted(Context context, String[] permissions) {
        // Returns false at the first permission not granted. An empty array gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
