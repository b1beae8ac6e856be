/*
 * Fetches merchant statistics from the server and hands the results to a MerchantsStatisticsView.
 * Each of the three request methods works the same way. It builds a sorted parameter map, adds the
 * version and then a sign computed from the map so far, and posts the map as a JSON body with the
 * stored login token. The call is registered through addDisposable. On success the reply's data is
 * cast to the bean type that method expects and pushed to one view callback. On failure the
 * message goes to showError when a view is attached.
 */
package com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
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

public class MerchantsStatisticsPresenter extends BasePresenter<MerchantsStatisticsView> {
    private Cash cash;
    private String bankId = "";
    public MerchantsStatisticsPresenter(MerchantsStatisticsView baseView) {
        super(baseView);
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void getMerchantsMainData(String roleId){
        // Creates the disposable container on demand when it is still null, before the call below
        // is registered with addDisposable.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // A TreeMap keeps its keys sorted, so both the map handed to getMacData and the JSON body
        // list keys alphabetically whatever order they are put in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("roleId", roleId);
        // shopId is sent as an empty string rather than left out, so it is one of the keys the
        // sign is computed over.
        map.put("shopId", "");
        map.put("version", Constant1.VERSION);
        // sign must be put last: getMacData then sees every other parameter, and the sign is not
        // part of its own input.
        map.put("sign", Constant1.getMacData(map));
        // Example: roleId "7" gives a body {"roleId":"7","shopId":"","sign":…,"version":…}, keys
        // in TreeMap order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(ApiRetrofit.getInstance().getApiService().getMerchantsStatisticsTotal(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody)
                , new BaseObserver(getBaseView(),false) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        // The cast relies on the reply's data being a MerchantsTotal; any other
                        // type throws ClassCastException here.
                        MerchantsTotal bean = (MerchantsTotal)o.getData();
                        baseView.withdraw(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors are dropped when no view is attached.
                        if (baseView!= null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 获取所有商户门店数据
     * @param aTotalOfType 统计类型
     * @param timeToType 时间类型
     * @param days 天数
     * @param shopId 门店id
     * @param roleId 角色id
     */
    public void getAllStoreData(String aTotalOfType,String timeToType,String days,String shopId,String roleId){
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Same five query parameters as getMerchantsStatisticsData; only the endpoint and the view
        // callback differ.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aTotalOfType", aTotalOfType);
        map.put("timeToType", timeToType);
        map.put("days", days);
        map.put("shopId", shopId);
        map.put("roleId", roleId);
        map.put("version", Constant1.VERSION);
        // Computed after the five parameters and version are in place; putting it earlier would
        // leave them out of the sign.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(ApiRetrofit.getInstance().getApiService().getAllShopeList(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody)
                , new BaseObserver(getBaseView(),false) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        LogUtil.e("获取所有门店数据成功");
                        // The reply's data must be a MerchantsBean for this cast to succeed.
                        MerchantsBean bean = (MerchantsBean)o.getData();
                        baseView.updateAllStoreData(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView!= null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 获取数据统计
     * @param aTotalOfType 统计类型
     * @param timeToType 时间类型
     * @param days 天数
     * @param shopId 门店id
     * @param roleId 角色id
     */
    public void getMerchantsStatisticsData(String aTotalOfType,String timeToType,String days,String shopId,String roleId){
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aTotalOfType", aTotalOfType);
        map.put("timeToType", timeToType);
        map.put("days", days);
        map.put("shopId", shopId);
        map.put("roleId", roleId);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Same body as getAllStoreData, posted to getMerchantsStatistics; the reply goes to
        // updateChantsStatisticsData instead of updateAllStoreData.
        addDisposable(ApiRetrofit.getInstance().getApiService().getMerchantsStatistics(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody)
                , new BaseObserver(getBaseView(),false) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        MerchantsBean bean = (MerchantsBean)o.getData();
                        baseView.updateChantsStatisticsData(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView!= null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

}
