package norvetor.support.v14x.os.utils;

import android.content.Context;

/**
 * Looks resources up by name, so the shell needs no R class of the app.
 */
public class ResUtils {

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
