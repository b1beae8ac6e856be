/*
 * Fetches the current user's bank card list from the server and passes a successful reply to the
 * view. The request body is a JSON object holding the user id, the version and a sign computed
 * over those two entries. The user's token is sent alongside it, and failures go to the view's
 * showError.
 */
package com.solsavo.com.activity.my.bindbankcard;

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

class BankCardListPresenter extends BasePresenter<BankCardListView> {
    public BankCardListPresenter(BankCardListView baseView) {
        super(baseView);
    }
    public void getBankCardList(){

        // TreeMap keeps the keys sorted, so the entries reach getMacData and the JSON in name
        // order.
        final TreeMap<String, String> map = new TreeMap<>();

        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        String macData = Constant1.getMacData(map);
        // Sign is added only after it is computed, so it covers just id and version.
        map.put("sign",macData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        addDisposable(apiServer.tiedCardList(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver<BaseModel<BankCardListBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<BankCardListBean> o) {
                LogUtil.e("onSuccess");
                baseView.getBankCardList(o);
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
