package com.solsavo.com.fragment.receivepacket;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap work for the map's red-packet markers.
 */
public class BitmapUtil {

    /**
     * The bitmap scaled to newWidth x newHeight pixels.
     */
    public static Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * icon drawn over the centre of background, on a copy the size of background.
     */
    public static Bitmap addbackground4onlyicon(Bitmap background, Bitmap icon) {
        Bitmap output = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(icon, (background.getWidth() - icon.getWidth()) / 2f,
                (background.getHeight() - icon.getHeight()) / 2f, null);
        return output;
    }

    /**
     * The bitmap with its corners rounded to an oval, i.e. a circle for a square bitmap; outside
     * transparent.
     */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, width, height);
        canvas.drawRoundRect(new RectF(rect), width / 2f, height / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
