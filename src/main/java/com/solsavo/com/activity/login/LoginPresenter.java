/*
 * Builds and sends the three Alipay login requests and passes each server reply straight to the
 * matching LoginView callback. Every method follows the same steps: fill a TreeMap, and add a sign
 * computed by Constant1.getMacData from the entries already present. It then serializes the map to
 * a JSON body with Gson and subscribes through addDisposable with a BaseObserver. Errors reach
 * showError only while a view is attached.
 */
package com.solsavo.com.activity.login;

import com.google.gson.Gson;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginView>{

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }


    /**
     *
     * @desc 获取支付宝授权签名
     */

    public void getZhifubaoSigo(){
        TreeMap<String, String> map = new TreeMap<>();

        map.put("version", Constant1.VERSION);
        // The sign is put last because it is computed from the map as it stands; here that map
        // holds only the version.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getZhifubaoSigo(requestBody),
                new BaseObserver<BaseModel>(getBaseView(),true) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // The untyped BaseModel is forwarded as is; the view's typed parameter
                        // decides how its data is read.
                        baseView.onZhiFubaoSigo(model);
                    }

                    @Override
                    public void onError(String msg) {
                        if(baseView != null)
                            baseView.showError(msg);
                    }
                });
    }

    /**
     * 获取支付宝详情的接口
     *
     * @param appAuthCode
     */
    public void getZhifubaoInfo(String appAuthCode) {
        // TreeMap keeps keys sorted, so getMacData sees the entries in the same order whatever the
        // order of the put calls.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appAuthCode", appAuthCode);
        map.put("version", Constant1.VERSION);
        map.put("appSystemName", "Android");
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getZhifubaoInfo(requestBody),
                new BaseObserver<BaseModel>(getBaseView(), true) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.onZhiFubaoInfo(model);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null)
                            baseView.showError(msg);
                    }
                });
    }

    /**
     * 支付宝登录登录接口
     *
     * @param aliNickName
     * @param aliAvatar
     * @param alipayUserId
     */
    public void getZhifubaoLogin(String aliNickName, String aliAvatar, String alipayUserId) {

        // A null nickname becomes the default name; avatar and user id are sent as given, even
        // when null.
        if(aliNickName == null){
            aliNickName = "支付宝用户";
        }

        TreeMap<String, String> map = new TreeMap<>();
        map.put("aliNickName", aliNickName);
        map.put("aliAvatar", aliAvatar);
        map.put("alipayUserId", alipayUserId);
        map.put("merchantSource", "支付宝");
        map.put("productShort", Constant1.productShort);
        // The business coordinates are always sent as the string "0".
        String businessLongitude = "0";
        String businessLatitude = "0";
        map.put("businessLongitude", businessLongitude);
        map.put("businessLatitude", businessLatitude);
        // Computed from a map already holding all seven other fields, so it must stay after every
        // other put.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getZhifubaoLogin(requestBody),
                new BaseObserver<BaseModel>(getBaseView(), true) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.onZhiFubaoLogin(model);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null)
                            baseView.showError(msg);
                    }
                });
    }
}
