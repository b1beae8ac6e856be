/*
 * Builds signed coupon-list requests and returns the result list to the view. Both overloads put
 * their parameters into a sorted map and add a sign computed over that map. They send the map as a
 * JSON body along with the stored token. On success the coupon list from the response data is
 * passed to the view's getCouponsList, and on error a message is shown.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CardVoucherCenterPresenter extends BasePresenter<CardVoucherCenterView> {
    public CardVoucherCenterPresenter(CardVoucherCenterView baseView) {
        super(baseView);
    }

    public void getCouponsList(String type,int page){
        // A TreeMap keeps the keys sorted, so the sign is computed over a fixed key order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", type);
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // The page size is fixed at 10 rows per request.
        map.put("size", "10");
        map.put("version", Constant1.VERSION);
        map.put("currentPage", String.valueOf(page));

        // The sign is added last, after every other field, so it is not part of its own input.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        // The stored token goes as the first argument beside the body. The boolean passed to
        // BaseObserver is true here and false in the other overload.
        addDisposable(apiServer.getCouponsList(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver(getBaseView(),true) {
            @Override
            public void onSuccess(BaseModel result) {
                BaseModel<CardBean> result1 = result;
                // Only the list inside the data object reaches the view; other fields of the
                // response are not passed on.
                baseView.getCouponsList(result1.getData().getList());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }

    /**
     * This overload sends a merchant id and an amount in place of the type code, and logs the
     * request map before sending.
     */
    public void getCouponsList(String merchantId,int amount,int page){
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("size", "10");
        map.put("merchantId", merchantId);
        map.put("amount", String.valueOf(amount));
        map.put("version", Constant1.VERSION);
        map.put("currentPage", String.valueOf(page));

        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("获取优惠券:"+map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.getCouponsList(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver(getBaseView(),false) {
            @Override
            public void onSuccess(BaseModel result) {
                BaseModel<CardBean> result1 = result;
                baseView.getCouponsList(result1.getData().getList());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
