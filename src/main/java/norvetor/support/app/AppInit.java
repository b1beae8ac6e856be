package norvetor.support.app;

import android.content.Context;

import norvetor.support.v14x.os.utils.AppRecordUtils;

/**
 * First call of the shell: keeps the application context for the shell's utilities.
 */
public class AppInit {

    public static void init(Context context) {
        AppRecordUtils.setContext(context.getApplicationContext());
    }
}
