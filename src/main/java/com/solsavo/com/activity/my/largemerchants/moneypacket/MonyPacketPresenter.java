/*
 * Loads wallet records for MoneyPacketActivity. Type "0" queries a role's records by roleId; any
 * other type queries a store's records by id, each from its own endpoint. The request map gets
 * version and then a sign over the earlier entries, and is posted as JSON with the stored token.
 * The reply is cast to the bean for that type and sent to the matching view callback.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.moneyrecord.MoneyRecordBean;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.pay.cash.Cash;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MonyPacketPresenter extends BasePresenter<MerMoneyRecordView> {
    Cash cash;
    MoneyRecordBean bean = new MoneyRecordBean();
    List<MoneyRecordBean.ItemBean> listBeans = new ArrayList<>();

    public MonyPacketPresenter(MerMoneyRecordView baseView) {
        super(baseView);
    }

    /**
     * 查询用户交易记录
     */
    public void getMoneyRecord(String type, String id) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        // The id goes under roleId for type "0" and under id otherwise, e.g. type "1" with "S5"
        // sends {"id":"S5",…}.
        if (type.equals("0")) {
            map.put("roleId", id);
        } else {
            map.put("id", id);
        }
        map.put("version", Constant1.VERSION);
        // sign is added after every other key so it covers them and not itself.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Left as a raw Observable because the two endpoints are held in one variable; onSuccess
        // repeats the same type test to pick the right cast.
        Observable observable;
        if (type.equals("0")) {
            observable = apiServer.getMerchantsMonetRecord(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody);
        } else {
            observable = apiServer.getStoreMonetRecord(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody);
        }
        addDisposable(observable, new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel o) {
                if (type.equals("0")) {
                    baseView.onMoneyRecord((MerMoneyRecordBean) o.getData());
                } else {
                    baseView.onStoreMoneyRecord((StoreMoneyRecordBean) o.getData());
                }
            }

            @Override
            public void onError(String msg) {
                // Failures are shown only while a view is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
