/*
 * Converts a bitmap to a Base64 string and formats a Unix timestamp given in either seconds or
 * milliseconds.
 */
package com.solsavo.com.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UniversalTool {
    /**
     * 将bitmap转化成base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap skips encoding and the method returns null.
            if (bitmap != null) {

                baos = new ByteArrayOutputStream();

                // JPEG at quality 100; any transparency in the bitmap is not kept by this format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                byte[] bitmapBytes = baos.toByteArray();

                // DEFAULT inserts line breaks in the output every 76 characters.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);


            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 时间戳转时间
     */
    public static String timestamp2Date(long timeStamp, String format) {
        // No shift: the formatter already applies the default time zone.
        long offset = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Exactly 13 digits is read as milliseconds; any other length, such as a 10-digit value,
        // is read as seconds and multiplied by 1000.
        if (String.valueOf(timeStamp).length() == 13) {
            return sdf.format(new Date(timeStamp - offset));
        } else {
            // 秒级时间戳先换算成毫秒
            return sdf.format(new Date(timeStamp * 1000 - offset));
        }
    }
}
