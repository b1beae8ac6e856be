/*
 * Requests the list of business types for the stored user id, using a signed JSON body and the
 * stored token. On success it hides loading and passes the whole response, together with the
 * caller's isShow flag, to SetMerchantInfo1View.getMerchantType. On failure it hides loading and
 * shows the message, if a view is still attached.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class SetMerchantInfo1Presenter extends BasePresenter<SetMerchantInfo1View> {

    public SetMerchantInfo1Presenter(SetMerchantInfo1View baseView) {
        super(baseView);
    }


    /**
     * isShow plays no part in the request; it is only passed back unchanged to the view on
     * success.
     */
    public void getMerchantType(final boolean isShow) {

        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // As "sign" is added after the call, the signature covers only id and version, in TreeMap
        // key order.
        map.put("sign", Constant1.getMacData(map));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(apiServer.getBusinessType(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {

            @Override
            public void onSuccess(BaseModel response) {
                // Loading is hidden before the response is handed to the view.
                baseView.hideLoading();
                ((SetMerchantInfo1View) baseView).getMerchantType( isShow, response);
            }

            @Override
            public void onError(String msg) {
                // The view may already be detached when the error arrives, so it is checked first.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }
}
