/*
 * Sends the two requests behind the merchant home screen and routes each reply back to
 * MerchantsMainView. Both methods build a sorted parameter map, sign it with Constant1.getMacData,
 * turn it into JSON with Gson, post it with the stored token, and register the subscription
 * through addDisposable. On success the reply data is cast to the matching bean and passed to
 * withdraw or updateChantsStatisticsData. On failure the message goes to showError.
 */
package com.solsavo.com.activity.my.largemerchants.merchants;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.api.ApiRetrofit;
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

public class MerchantsMainPresenter extends BasePresenter<MerchantsMainView> {
    private Cash cash;
    private String bankId = "";

    public MerchantsMainPresenter(MerchantsMainView baseView) {
        super(baseView);

    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    /**
     * 获取大商户首页数据
     */
    public void getMerchantsMainData(String roleId) {
        // compositeDisposable is created here when it has not been set yet, so addDisposable below
        // has a container to register with.
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        // TreeMap keeps keys sorted, so the map given to getMacData and the JSON Gson writes list
        // the parameters in the same fixed order on every call.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("roleId", roleId);
        treeMap.put("shopId", "");
        treeMap.put("version", Constant1.VERSION);
        String mac = Constant1.getMacData(treeMap);
        // sign is added only after getMacData has run, so the signature covers every other key but
        // not itself. A parameter added after this line would be left out of the signature.
        treeMap.put("sign", mac);
        String json = new Gson().toJson(treeMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(ApiRetrofit.getInstance().getApiService().getMerchantsDara(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel model) {
                // The reply data is cast straight to MerchantsDataBean, so data of any other type
                // throws ClassCastException here.
                MerchantsDataBean merchantsDataBean = (MerchantsDataBean) model.getData();
                LogUtil.e(merchantsDataBean.toString());
                LogUtil.e("获取大商户首页数据");
                MerchantsMainPresenter.this.baseView.withdraw(merchantsDataBean);
            }

            @Override
            public void onError(String msg) {
                if (MerchantsMainPresenter.this.baseView != null) {
                    MerchantsMainPresenter.this.baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Requests chart data. aTotalOfType picks the measured quantity, and the activity always
     * passes "ZC". timeToType is DD, MM or YY, and the activity passes days and shopId as empty
     * strings.
     */
    public void getMerchantsStatisticsData(String aTotalOfType,String timeToType,String days,String shopId,String roleId) {
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("aTotalOfType", aTotalOfType);
        treeMap.put("timeToType", timeToType);
        treeMap.put("days", days);
        treeMap.put("shopId", shopId);
        treeMap.put("roleId", roleId);
        treeMap.put("version", Constant1.VERSION);
        String mac = Constant1.getMacData(treeMap);
        treeMap.put("sign", mac);
        String json = new Gson().toJson(treeMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(ApiRetrofit.getInstance().getApiService().getMerchantsStatisticsMain(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel model) {
                MerchantStatisticsListBean statisticsBean = (MerchantStatisticsListBean) model.getData();
                LogUtil.e(statisticsBean.toString());
                LogUtil.e("ZC:支出 GS:个数 RS:人数 JE:累计金额 默认传ZC");
                MerchantsMainPresenter.this.baseView.updateChantsStatisticsData(statisticsBean);
            }

            @Override
            public void onError(String msg) {
                if (MerchantsMainPresenter.this.baseView != null) {
                    MerchantsMainPresenter.this.baseView.showError(msg);
                }
            }
        });
    }


}
