package com.solsavo.com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solsavo.com.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before upload. The shrunk copies live in the cache folder "upload" until
 * deleteCacheFile removes them.
 */
public class BitmapUtils {
    /** Longest side of an uploaded picture, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private static File cacheDir() {
        return new File(MyApplication.getContext().getCacheDir(), "upload");
    }

    /**
     * Writes a JPEG copy of the picture at path, scaled so its longest side is at most 1280 px,
     * and returns the copy's path; the original path when the picture can't be read or written.
     */
    public static String compressImageUpload(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = cacheDir();
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + StringUtil.getRandomString(6) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the shrunk copies made by compressImageUpload.
     */
    public static void deleteCacheFile() {
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
