/*
 * Fetches a merchant's QR code data and application status from the server and hands the results
 * to the attached view. Both requests put the stored user id and the version into a TreeMap, add a
 * sign, serialize it to JSON, and send it with the stored token, and the responses arrive on a
 * BaseObserver. The status request also caches the returned ApplyMerchantBean in a field, so other
 * code can read it through getBean after the request succeeds.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MerChantInfoPresenter extends BasePresenter<MerChantInfoManagerView> {
    /**
     * Last merchant application data returned by getMerchantStatus; it is null until that request
     * succeeds and is overwritten on each success.
     */
    private ApplyMerchantBean bean;

    public ApplyMerchantBean getBean() {
        return bean;
    }

    public void setBean(ApplyMerchantBean bean) {
        this.bean = bean;
    }

    public MerChantInfoPresenter(MerChantInfoManagerView baseView) {
        super(baseView);

    }

    public void getCodeInfo() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // A TreeMap keeps its keys sorted, so the signature input and the JSON body list the
        // entries in the same key order on every call.
        TreeMap<String, String> map = new TreeMap();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // The sign is computed before it is inserted, so it covers only the id and version
        // entries.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getCodeInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<CodeBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<CodeBean> o) {
                // A non-zero errcode counts as failure and shows a fixed "failed to get QR code"
                // message instead of the server's text.
                if(o.getErrcode()==0)
                    baseView.getCodeInfo(o.getData());
                else
                    baseView.showError("获取二维码失败");
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null)
                    baseView.showError(msg);
            }
        });
    }
    public void getMerchantStatus() {
        TreeMap<String, String> map = new TreeMap();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getMerchantStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<ApplyMerchantBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<ApplyMerchantBean> o) {
                LogUtil.e("11111111111");
                LogUtil.e("2222222222");
                // Nothing checks errcode here, so whatever data the response carries, even null,
                // is cached and passed to the view.
                bean=o.getData();
                baseView.setApplyMerchantData(o.getData());
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }


}
