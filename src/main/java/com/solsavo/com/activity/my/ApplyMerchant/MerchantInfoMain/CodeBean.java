package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

/**
 * Reply data of the QR code requests: qrCode is the text the code dialog draws as a QR image.
 */
public class CodeBean {

    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
