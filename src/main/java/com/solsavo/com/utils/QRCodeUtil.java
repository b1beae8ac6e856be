package com.solsavo.com.utils;

import android.graphics.Bitmap;

import zxing.encoding.EncodingUtils;

/**
 * QR code images.
 */
public class QRCodeUtil {

    /**
     * A width x height QR code of content with logo (may be null) in its centre; null when
     * content is empty or can't be encoded.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        return EncodingUtils.createQRCode(content, width, height, logo);
    }
}
