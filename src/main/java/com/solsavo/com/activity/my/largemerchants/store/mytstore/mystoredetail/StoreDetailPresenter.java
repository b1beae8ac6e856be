/*
 * Fetches one store's details for StoreDetailView. getStroeList builds a signed JSON body keyed by
 * the store id and sends it with the saved token. It tracks the call in the shared
 * CompositeDisposable, and success or failure goes back through the view's updateStoreList or
 * showError.
 */
package com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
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

public class StoreDetailPresenter extends BasePresenter<StoreDetailView> {
    private Cash cash;
    private String bankId = "";

    public StoreDetailPresenter(StoreDetailView baseView) {
        super(baseView);
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void getStroeList(String role_id) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Sorted keys fix the signing input as id then version. sign is added after computing, so
        // it is excluded from its own input, and the serialized JSON lists id, sign, version.
        TreeMap<String, String> requestParams = new TreeMap<>();
        requestParams.put("id", role_id);
        requestParams.put("version", Constant1.VERSION);
        requestParams.put("sign", Constant1.getMacData(requestParams));
        RequestBody body = RequestBody.
                create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestParams));

        addDisposable(ApiRetrofit.getInstance().getApiService().getStoreDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // The data is cast to StoreDetailBean, which getStoreDetail must deliver.
                        StoreDetailBean bankbean = (StoreDetailBean) baseModel.getData();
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
