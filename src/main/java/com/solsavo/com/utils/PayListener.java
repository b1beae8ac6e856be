/*
 * Callback contract reporting a payment's cancel, success, or error-with-message outcome.
 */
package com.solsavo.com.utils;

/*支付状态回调监听*/
public interface PayListener {

    public void onPayCancel();

    public void onPaySuccess();

    // 第三方支付错误
    public void onPayError(String str);
}
