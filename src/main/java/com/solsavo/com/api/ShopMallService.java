package com.solsavo.com.api;

/**
 * 商城模块接口
 */
public interface ShopMallService {
}
