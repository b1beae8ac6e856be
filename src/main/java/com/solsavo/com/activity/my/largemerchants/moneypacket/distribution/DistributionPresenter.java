/*
 * Sends one distribution request and reports its outcome to the view. A TreeMap of role id, store
 * id, amount and version is signed with Constant1.getMacData. The map is posted as JSON together
 * with the saved token. A reply with errcode 0 triggers the view's withdraw(), and errors go to
 * showError.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket.distribution;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.pay.cash.Cash;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DistributionPresenter extends BasePresenter<DistributionView> {
    private String bankId = "";
    private Cash cash;

    public DistributionPresenter(DistributionView baseView) {
        super(baseView);
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void getRoleList(String roleId,String StoreId,String money) {
        // The container is created only if it is still null, so addDisposable below always has
        // somewhere to keep the subscription.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // TreeMap iterates keys in sorted order (id, money, roleId, version), so both the
        // signature input and the JSON follow that order.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("roleId", roleId);
        map.put("id", StoreId);
        map.put("money", money);
        map.put("version", Constant1.VERSION);
        // The signature is computed over the four entries already in the map, then added as a
        // fifth key. Gson places it between roleId and version.
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("map:" + map);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(apiServer.distribution(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // A reply with any other errcode calls nothing on the view from here.
                if (baseModel.getErrcode() == 0){
                    baseView.withdraw();
                }
            }
            @Override
            public void onError(String msg) {
                // The view may be gone by the time the request fails, so it is checked before
                // showing the message.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
