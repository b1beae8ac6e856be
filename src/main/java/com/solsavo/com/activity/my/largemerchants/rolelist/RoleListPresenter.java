/*
 * Fetches the current user's role list from the server and passes it to the bound view.
 * getRoleList builds a signed JSON body, sends it with the stored token and tracks the request in
 * the composite disposable. On success the RoleListBean goes to withdraw; on failure the message
 * goes to showError.
 */
package com.solsavo.com.activity.my.largemerchants.rolelist;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.pay.cash.Cash;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RoleListPresenter extends BasePresenter<RoleListView> {
    private Cash cash;
    private String bankId = "";

    public RoleListPresenter(RoleListView baseView) {
        super(baseView);
    }

    public void setBankId(String id) {
        this.bankId = id;
    }

    public void getRoleList() {
        // Created on first use if none exists yet, so addDisposable has a container to add to.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // A TreeMap keeps its keys sorted, so the JSON fields come out in the order id, sign,
        // version.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // The signature covers only id and version, because sign is added only after it has been
        // computed.
        String data = Constant1.getMacData(map);
        map.put("sign", data);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(apiServer.getRolelist(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel model) {
                RoleListBean bean = (RoleListBean) model.getData();
                baseView.withdraw(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
