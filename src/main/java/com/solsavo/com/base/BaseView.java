package com.solsavo.com.base;

/**
 * baseView基类
 */
public interface BaseView {

    /**
     * message 错误信息
     */
    void showError(String msg);

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

}
