/*
 * Replacement for BGA PhotoPicker 1.2.x (cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil), which no
 * registry serves: a working replacement written from the app's calls. Shows short messages without a context
 * of the caller's own, through the running application.
 */
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class BGAPhotoPickerUtil {

    private BGAPhotoPickerUtil() {
    }

    /**
     * Shows the string as a short toast.
     */
    public static void show(@StringRes int resId) {
        Toast.makeText(app(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The running application, as the framework's ActivityThread knows it.
     */
    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
