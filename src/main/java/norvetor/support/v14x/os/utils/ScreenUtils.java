/*
 * Gives the screen's size in density-independent pixels, each side's pixels divided by density:
 * 1080 pixels at density 3.0 give 360 dp.
 */
package norvetor.support.v14x.os.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static float getWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static float getHeightDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density;
    }
}
