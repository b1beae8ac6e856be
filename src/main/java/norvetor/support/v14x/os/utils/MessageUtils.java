/*
 * Sends the shell's messages out: print writes an info line to the log under the tag box,
 * showNotice shows a long toast.
 */
package norvetor.support.v14x.os.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class MessageUtils {

    private static final String TAG = "box";

    public static void print(String message) {
        Log.i(TAG, message);
    }

    public static void showNotice(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
