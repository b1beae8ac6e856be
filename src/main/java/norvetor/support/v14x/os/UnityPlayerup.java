package norvetor.support.v14x.os;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the game engine's player: the engine is not part of this build, so init, load and
 * show only record the steps the host screen takes.
 */
public class UnityPlayerup {

    private static final String TAG = "UnityPlayerup";
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        Log.i(TAG, "init");
    }

    public static void load(Activity activity) {
        Log.i(TAG, "load " + activity.getClass().getSimpleName());
    }

    public static void show(Activity activity) {
        Log.i(TAG, "show " + activity.getClass().getSimpleName());
    }
}
