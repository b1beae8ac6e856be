/*
 * Builds and sends the two requests for the real-name screen: requesting an SMS code and
 * submitting the identity data. Both methods read their input from the view, collect it in a
 * key-sorted map, add a sign from Constant1.getMacData and post the map as a JSON body through
 * apiServer. A response with errcode 0 is passed to the matching view callback.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RealNamePresenter extends BasePresenter<RealNameView> {
    public RealNamePresenter(RealNameView baseView) {
        super(baseView);
    }

    /**
     * 验证码获取
     */
    public void getSmsYzm() {
        // The disposable container is created on first use, so either method can be called first.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // A TreeMap keeps the keys in alphabetical order, so getMacData and the JSON body see the
        // same order on every call.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        params.put("phone", baseView.getPhone());
        params.put("type", "1");
        params.put("version", Constant1.VERSION);
        // The sign is computed before "sign" is added, so it covers only the other four entries;
        // the map is then serialized with the sign included.
        params.put("sign", Constant1.getMacData(params));
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
        addDisposable(apiServer.getYanzhenMa(requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {
                // Only errcode 0 starts the countdown; any other code shows a generic failure and
                // leaves the button usable.
                if (o.getErrcode() == 0) {
                    baseView.getSmsWaitting();
                } else {
                    baseView.showError("获取验证码失败");
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getMoneyRecord() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // With the sorted map, the entries are ordered bankCard, id, idCard, name, phone, smsCode,
        // version when getMacData runs.
        params.put("phone", baseView.getPhone());

        //             * 身份证
        params.put("idCard", baseView.getIdCard());
        //             * 银行卡
        params.put("bankCard", baseView.getBankCard());
        //             * 姓名
        params.put("name", baseView.getName());
        //             * 验证码
        params.put("smsCode", baseView.smsCode());

        params.put("version", Constant1.VERSION);
        params.put("sign", Constant1.getMacData(params));
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
        // Unlike the SMS request, this call also passes the stored token next to the body.
        addDisposable(apiServer.realNameauthentication(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getErrcode() == 0) {
                    // For a nonzero errcode no view method is called here.
                    baseView.getRzResult();
                }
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
