/*
 * Fetches the store list for a role on behalf of StoreListView. getStroeList builds a signed JSON
 * request and sends it with the saved login token. It tracks the call in the shared
 * CompositeDisposable and passes the decoded StoreListBean to the view's updateStoreList. Failures
 * go to the view's showError.
 */
package com.solsavo.com.activity.my.largemerchants.store.mytstore;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.largemerchants.store.StoreListBean;
import com.solsavo.com.api.ApiRetrofit;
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

public class StoreListPresenter extends BasePresenter<StoreListView> {
    private Cash cash;
    private String bankId = "";

    public StoreListPresenter(StoreListView baseView) {
        super(baseView);
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void getStroeList(String role_id) {
        // The disposable container is created lazily, so a request can still be tracked if none
        // was set up before.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // A TreeMap keeps keys sorted, so the sign is computed over roleId then version in a fixed
        // order. sign is inserted afterwards, so it is not part of its own input. Gson writes the
        // map in the same sorted order: roleId, sign, version.
        TreeMap<String, String> requestParams = new TreeMap<>();
        requestParams.put("roleId", role_id);
        requestParams.put("version", Constant1.VERSION);
        requestParams.put("sign", Constant1.getMacData(requestParams));
        RequestBody body = RequestBody.
                create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestParams));

        addDisposable(ApiRetrofit.getInstance().getApiService().getStoreList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // The response data is cast straight to StoreListBean, so the service call
                        // must deliver that type.
                        StoreListBean bankbean = (StoreListBean)baseModel.getData();
                        baseView.updateStoreList(bankbean);
                    }

                    @Override
                    public void onError(String msg) {
                        // showError is skipped when no view is attached.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

}
