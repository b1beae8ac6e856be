/*
 * Requests the merchant status for the stored user id and hands the result to ApplyMerchantView.
 * The body is a signed JSON object sent along with the stored token. On success the response data
 * goes to setApplyMerchantData. On failure loading is hidden and the error message is shown, if a
 * view is still attached.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class ApplyMerchantPresenter extends BasePresenter<ApplyMerchantView> {

    public ApplyMerchantPresenter(ApplyMerchantView baseView) {
        super(baseView);
    }


    public void getMerchantStatus() {
        // A TreeMap keeps the keys sorted, so getMacData sees them in a fixed order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // The signature is computed from id and version only, because "sign" is put into the map
        // after the call.
        map.put("sign", Constant1.getMacData(map));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(apiServer.getMerchantStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {

            @Override
            public void onSuccess(BaseModel response) {
                LogUtil.e("11111111111");
                // This is an unchecked conversion. If getData() holds a type other than
                // ApplyMerchantBean, the call below fails with ClassCastException.
                BaseModel<ApplyMerchantBean> beanBaseModel = response;
                LogUtil.e("2222222222");
                baseView.setApplyMerchantData(beanBaseModel.getData());
            }

            @Override
            public void onError(String msg) {
                // The view may be gone by the time the error arrives, so it is checked before use.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });

    }
}
