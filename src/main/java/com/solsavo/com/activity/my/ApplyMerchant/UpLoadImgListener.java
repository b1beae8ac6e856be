package com.solsavo.com.activity.my.ApplyMerchant;

/**
 * 图片上传结果监听
 */
public interface UpLoadImgListener {

    /**
     *
     * @param url   上传后的地址
     * @param path  上传时传入的 key
     */
    void success(String url, String path);


    /**
     *
     * @param errMsg  失败信息
     */
    void failed(String errMsg);

}
