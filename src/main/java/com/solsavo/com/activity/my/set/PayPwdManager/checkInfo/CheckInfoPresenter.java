/*
 * Sends the SMS-code request and the identity check for the payment-password flow. Each method
 * takes its values from CheckInfoView, puts them in a key-sorted TreeMap, signs the map with
 * Constant1.getMacData and posts it as JSON. A response with errcode 0 triggers the view callback:
 * getSmsWaitting after a code request, getRzResult after the check.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.checkInfo;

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

public class CheckInfoPresenter extends BasePresenter<CheckInfoView> {
    public CheckInfoPresenter(CheckInfoView baseView) {
        super(baseView);
    }

    /**
     * 验证码获取
     */
    public void getSmsYzm() {
        // The container is created on first use, so either request can come first.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        params.put("phone", baseView.getPhone());
        params.put("type", "1");
        params.put("version", Constant1.VERSION);
        // The sign is computed over id, phone, type and version before "sign" itself is added,
        // then sent with them.
        params.put("sign", Constant1.getMacData(params));
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
        addDisposable(apiServer.getYanzhenMa(requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {

                // A nonzero errcode shows a generic failure instead of starting the countdown.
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
        params.put("phone", baseView.getPhone());

        //             * 姓名
        params.put("name", baseView.getName());
        //             * 验证码
        params.put("smsCode", baseView.smsCode());

        params.put("version", Constant1.VERSION);
        // The signed keys are id, name, phone, smsCode and version, taken in that sorted order.
        params.put("sign", Constant1.getMacData(params));
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
        // The stored token is passed with this request but not with the SMS request.
        addDisposable(apiServer.checkInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {
                // Only errcode 0 advances to password setup; other codes produce no view call
                // here.
                if (o.getErrcode() == 0) {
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
