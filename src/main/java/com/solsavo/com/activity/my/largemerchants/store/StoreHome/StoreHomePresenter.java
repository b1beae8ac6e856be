/*
 * Sends the two requests behind the merchant home screen and hands each reply to the view. Both
 * methods build a TreeMap of parameters, add the version, compute a sign over those entries and
 * only then add it. They serialise the map to JSON with Gson and post it with the stored token.
 * Each subscription goes into compositeDisposable, which is created first if it is still null.
 * Replies are cast to the bean type that the matching view callback expects.
 */
package com.solsavo.com.activity.my.largemerchants.store.StoreHome;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsListBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsDataBean;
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

public class StoreHomePresenter extends BasePresenter<StoreHomeView> {

    private Cash cash;
    private String bankId="";

    public StoreHomePresenter(StoreHomeView baseView) {
        super(baseView);
    }

    public void setBankId(String bankId){
        this.bankId=bankId;
    }

    /**
     * The caller's id is sent under shopId while roleId goes out empty; the reply data is cast to
     * MerchantsDataBean and passed to withdraw.
     */
    public void getMerchantsMainData(String roleId) {

        // Created lazily so addDisposable has a container even if it was never set up or was set
        // to null.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // TreeMap keeps keys sorted, so the map handed to getMacData and the JSON body both
        // iterate in alphabetical key order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("roleId", "");
        map.put("shopId", roleId);
        map.put("version", Constant1.VERSION);
        // Computed before sign is put, so the signature input holds roleId, shopId and version but
        // not the sign itself.
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("map:" + map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(ApiRetrofit.getInstance().getApiService().getMerchantsDara(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel model) {
                         MerchantsDataBean bean = (MerchantsDataBean) model.getData();
                        baseView.withdraw(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors are forwarded only while a view is still attached.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Each parameter maps to the request key of the same meaning. The activity passes empty days
     * and roleId, and its own roleId as shopId.
     */
    public void getMerchantsStatisticsData(String aTotalOfType, String timeToType
            , String days, String shopId, String roleId) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aTotalOfType", aTotalOfType);//统计类型  CR:充值   ZC:支出
        map.put("timeToType", timeToType);//统计时间 按天或者月或者年统计 传入值 DD ,MM,YY
        map.put("days", days);//统计近多少天或者月或者年
        map.put("shopId", shopId);//商家门店ID
        map.put("roleId", roleId);//商家id
        map.put("version", Constant1.VERSION);
        // Put last so the signature covers the five statistics keys and version only.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(ApiRetrofit.getInstance().getApiService().getStoreHomeStatistics
                        (MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // The reply data is cast to MerchantStatisticsListBean; a reply of another
                        // type would throw here.
                        MerchantStatisticsListBean bean = (MerchantStatisticsListBean) model.getData();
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
