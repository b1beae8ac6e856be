package norvetor.support.v14x.os.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/**
 * Finds the packages that ads downloaded (kept in the app's download folder) and checks them
 * against what is installed.
 */
public class AppRecordUtils {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    private static File[] downloads(Context ctx) {
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * The downloaded package file named after the package, or null.
     */
    public static File findByFileName(Context ctx, String packageName) {
        for (File f : downloads(ctx)) {
            if (f.getName().equals(packageName + ".apk")) {
                return f;
            }
        }
        return null;
    }

    /**
     * The path of a downloaded package whose file name holds the app's name, or null.
     */
    public static String findByAppName(Context ctx, String appName) {
        for (File f : downloads(ctx)) {
            if (appName != null && f.getName().endsWith(".apk") && f.getName().contains(appName)) {
                return f.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * True when the file at path is a readable package that is installed on the device.
     */
    public static boolean verify(Context ctx, String path) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
        if (archive == null) {
            return false;
        }
        try {
            pm.getPackageInfo(archive.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
