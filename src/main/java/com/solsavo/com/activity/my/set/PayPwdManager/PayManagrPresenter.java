/*
 * Sends the two payment-management requests and reports the results to the view. Each method
 * builds a TreeMap of the stored user id and the app version. It adds a sign computed from those
 * entries, posts the map as JSON with the stored token, and registers the subscription through
 * addDisposable. getPayMentData hands the returned Payment to the view, while getMoneyRecord calls
 * the password-free payment endpoint and only signals that it finished.
 */
package com.solsavo.com.activity.my.set.PayPwdManager;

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

public class PayManagrPresenter extends BasePresenter<PayManagerView>{
    public PayManagrPresenter(PayManagerView baseView) {
        super(baseView);
    }

    public void getPayMentData() {
        // compositeDisposable comes from BasePresenter and is created here when null, so the
        // subscription below has a container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // The sign is computed before it is put in, so it covers only id and version; TreeMap
        // iterates its keys in sorted order, id then version.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getPayManagerData(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<Payment>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<Payment> o) {
                baseView.getPayMentData(o.getData());
            }

            @Override
            public void onError(String msg) {
                // Errors are dropped silently when no view is attached.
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
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The body carries no on/off value, only id, version and sign, and success passes no data
        // on.
        addDisposable(apiServer.mmPayStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.getMmPayStatus();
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
