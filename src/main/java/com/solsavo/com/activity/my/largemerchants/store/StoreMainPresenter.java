/*
 * Sends the signed POST requests behind the store statistics screen and hands each decoded result
 * to the matching StoreMainView callback. Every request method follows the same steps: create the
 * shared CompositeDisposable if it is absent, fill a TreeMap with the parameters and the version,
 * add a sign computed by Constant1.getMacData over that map, send the map as a JSON body together
 * with the stored token, and register the subscription through addDisposable. Errors reach
 * showError only when baseView is set.
 */
package com.solsavo.com.activity.my.largemerchants.store;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsTotal;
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

public class StoreMainPresenter extends BasePresenter<StoreMainView> {

    private String bankId = "";
    private Cash cash;

    public StoreMainPresenter(StoreMainView baseView) {
        super(baseView);
    }


    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    /**
     * 加载管理所有门店数据
     * @param aTotalOfType 数据类型 GS ZC RS
     * @param timeToType  时间 年月日类型
     */
    public void getAllStoreData(String aTotalOfType, String timeToType, String days,String shopId, String roleId) {
        // The container is created lazily so that addDisposable has somewhere to register the
        // request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // A TreeMap keeps keys sorted, so the signature input has a fixed key order. sign is added
        // only after it is computed, so it is not part of its own input.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aTotalOfType", aTotalOfType); //aTotalOfType    GS 出账金额     ZC 总支出金额   RS 认领人数
        map.put("timeToType", timeToType);  //timeToType YY 年度  MM 月度 DD天度
        map.put("days", days);
        map.put("shopId", shopId);
        map.put("roleId", roleId);
        map.put("version", Constant1.VERSION);
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        // Gson turns the map, sign included, into a flat JSON object of string values.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        // The token read from MySharedPreferences is passed as a separate argument next to the
        // body.
        addDisposable(ApiRetrofit.getInstance().getApiService().getAllShopeList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {

            @Override
            public void onSuccess(BaseModel data) {
                LogUtil.e( "获取所有门店数据成功" );
                // The payload is cast to MerchantsBean; the view then sums its details and, unless
                // a chart point was tapped, redraws the chart.
                MerchantsBean bean = (MerchantsBean) data.getData();
                baseView.updateAllStoreData(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     *  门店列表
     * @param id
     */
    public void getStroeList(String id) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        // Only roleId is sent. The reply drives updateStoreList, which picks the first store and
        // starts the data requests.
        map.put("roleId", id);
        map.put("version", Constant1.VERSION);
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(ApiRetrofit.getInstance().getApiService().getStoreList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {

            @Override
            public void onSuccess(BaseModel data) {
                StoreListBean bean = (StoreListBean) data.getData();
                baseView.updateStoreList(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * //单个用户主页信息显示
     * @param roleId
     * @param shopId
     */
    public void getMerchantsMainData(String roleId, String shopId) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        // roleId is always sent empty, whatever the roleId argument holds; only shopId selects the
        // store.
        map.put("roleId", "");
        map.put("shopId", shopId);
        map.put("version", Constant1.VERSION);
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        LogUtil.e("map:"+map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(ApiRetrofit.getInstance().getApiService().getStoreTotal(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {

            @Override
            public void onSuccess(BaseModel data) {
                // The result feeds withdraw, which writes the three totals.
                MerchantsTotal bean = (MerchantsTotal) data.getData();
                baseView.withdraw(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * //单用户门店统计 图表显示
     * @param aTotalOfType
     * @param timeToType
     * @param days
     * @param shopId
     */
    public void getMerchantsStatisticsData(String aTotalOfType, String timeToType, String days, String shopId) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aTotalOfType", aTotalOfType); //占比数据类型   GS 出账金额     ZC 总支出金额   RS 认领人数
        map.put("timeToType", timeToType); //时间类型  YY MM DD
        // days is empty for a full reload and holds the tapped point's days value after a chart
        // tap.
        map.put("days", days); //选中的时间节点
        map.put("shopId", shopId);  // 所属门店id
        // roleId is sent empty, so this request is identified by shopId alone.
        map.put("roleId", "");
        map.put("version", Constant1.VERSION);
        String sign = Constant1.getMacData(map);
        map.put("sign", sign);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(ApiRetrofit.getInstance().getApiService().getStoreStatistics(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {

            @Override
            public void onSuccess(BaseModel data) {
                // The view keeps its chart when a chart tap started this call, and it always
                // rebuilds the detail list.
                MerchantsBean bean = (MerchantsBean) data.getData();
                baseView.updateChantsStatisticsData(bean);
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
