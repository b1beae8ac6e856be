/*
 * Sends the WeChat profile to the app's login endpoint as signed JSON and reports the outcome to
 * the view. Success passes the full response model, and failure triggers both a fail callback and
 * an error message.
 */
package com.solsavo.com.wxapi;

import com.google.gson.Gson;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WxentryPresenter extends BasePresenter<WxView> {
    public WxentryPresenter(WxView baseView) {
        super(baseView);
    }
    public void getWxLogin(String nickName,String headImgUrl,String authorizationAppid){
        // A TreeMap keeps keys sorted, so the signed fields and the JSON body come out in the same
        // stable order.
        TreeMap<String,String> map = new TreeMap<String,String>();
        map.put("merchantSource","微信");
        map.put("businessLongitude","0");
        map.put("businessLatitude","0");
        map.put("nickName",nickName);
        map.put("headImgUrl",headImgUrl);
        map.put("authorizationAppid",authorizationAppid);
        map.put("productShort", Constant1.productShort);
        // The signature is computed over the seven entries already present, before sign itself is
        // added.
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(map));
        addDisposable(apiServer.getWxLogin(body), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.onWxLoginSuccess(data);
            }
            @Override
            public void onError(String msg) {
                baseView.onWxLoginFail();
                baseView.showError(msg);
            }
        });
    }
}
