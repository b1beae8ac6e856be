package com.solsavo.com.activity.my.bindphone;

import com.google.gson.Gson;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of the phone login / phone binding screen. It requests the SMS code, logs in with
 * phone and code, or binds the phone to the current user, and hands each reply to BindPhoneView.
 * None of these calls carries the token header, since there may be no session yet.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneView> {
    public BindPhonePresenter(BindPhoneView baseView) {
        super(baseView);
    }

    /**
     * 获取验证码. type is "0" in binding mode and "1" in login mode; id is the stored user id,
     * which is "" before any login.
     */
    public void getYanzhanMa(String phone, String id, String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("id", id);
        map.put("type", type);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getYanzhenMa(requestBody), new BaseObserver<BaseModel>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                baseView.onYanZhenMa(result);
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
     * 绑定手机. id is the user created by the WeChat or Alipay login, who gets the phone.
     */
    public void getBindPhone(String phone, String smsCode, String id) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        map.put("id", id);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getBindPhone(requestBody), new BaseObserver<BaseModel<BindPhoneBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<BindPhoneBean> result) {
                baseView.onBindPhone(result);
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
     * 手机号登录.
     */
    public void getPhoneLogin(String phone, String smsCode) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getPhoneLogin(requestBody), new BaseObserver<BaseModel<BindPhoneBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<BindPhoneBean> result) {
                baseView.onPhoneLogin(result);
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
