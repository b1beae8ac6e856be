/*
 * Sends the three requests of the bind card screen: the bind itself, a bank name lookup by card
 * number, and a request for an SMS code. Each one builds a TreeMap of fields that includes the
 * user id and version. It then adds a sign computed over the map before the sign is in it,
 * serializes the map to JSON and subscribes through addDisposable. Replies go to the matching view
 * method and failures go to showError. The code request carries no token and passes false to
 * BaseObserver, unlike the other two.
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

import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindBankCardPresenter extends BasePresenter<BindBankCardView> {
    public BindBankCardPresenter(BindBankCardView baseView) {
        super(baseView);
    }

    public void bindBankCard(String bankcardNo, String idcardNo, String bankPhone, String bankName, String userBankName, String smsCode) {

        final Map<String, String> map = new TreeMap<>();
        // TreeMap orders the keys by name, so the order of these puts does not affect the sign or
        // the JSON.
        map.put("bankPhone", bankPhone);
        map.put("userBankName", userBankName);
        map.put("smsCode", smsCode);
        map.put("bankName", bankName);
        map.put("idCardNo", idcardNo);
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("bankCardNo", bankcardNo);
        // MyApplication.myInfoBean and its user info must already be loaded, or this line throws
        // NullPointerException before any request is made.
        map.put("merchantNo", MyApplication.myInfoBean.getUserInfo().getMerchantNo());
        // Uses getMacData1, while the other two requests use getMacData.
        String macData = Constant1.getMacData1(map);
        map.put("sign", macData);
        // Logs only the key names, not the values.
        LogUtil.e("map:" + map.keySet());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        addDisposable(apiServer.confirmSmsCode(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onBindBankCard(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }

    public void getBankName(String bankcardNum) {
        final TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // The card number goes under the key bankAccount here but under bankCardNo in
        // bindBankCard.
        map.put("bankAccount", bankcardNum);
        map.put("version", Constant1.VERSION);
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));


        addDisposable(apiServer.getBankName(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<BankNameBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<BankNameBean> o) {
                baseView.getBankName(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getVerificationCode(String phone) {

        final TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // Sent as the string "1" because every map value is a String.
        map.put("type", String.valueOf(1));
        map.put("version", Constant1.VERSION);
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));


        addDisposable(apiServer.getYanzhenMa(requestBody), new BaseObserver<BaseModel>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.getVerificationCode(o);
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
