package com.solsavo.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Bitmap helpers and double-click throttling.
 */
public class CommonUtils {
    /** Clicks closer together than this count as one. */
    private static final int DOUBLE_CLICK_TIME = 1000;
    private static long lastClickTime;

    /**
     * The bitmap as JPEG in Base64 (standard alphabet, with line breaks), as the image upload
     * expects; null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        return UniversalTool.bitmapToBase64(bitmap);
    }

    /**
     * True when called again within one second of the last call that returned false.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < DOUBLE_CLICK_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Saves the bitmap into the phone's gallery and tells the user whether it worked.
     */
    public static void saveBitmap2file(Bitmap bitmap, Context context) {
        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "qrcode_" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, url != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * The largest centred circle of the bitmap, outside transparent.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }
}
