/*
 * Sends the bill detail and red packet lookups to the server and hands the results to the view.
 * Each request puts its parameters in a sorted map, adds a sign computed from them, serialises the
 * map as JSON and sends it with the saved token. The successful bill detail is kept in
 * payInfoDetail, and the activity later reads it to get the red packet id for getRedDetailById.
 */
package com.solsavo.com.activity.my.PayMoney.PayDetail;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.PayMoney.PayInfoData;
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

public class PayDetailPresenter extends BasePresenter<PayDetailView> {
    private String bankId = "";
    private PayInfoData payInfoData;
    private Cash cash;
    /**
     * Null until a getPayDetail response with errcode 0 arrives, unless the setter is called
     * first.
     */
    private PayInfoDetail payInfoDetail;

    public PayDetailPresenter(PayDetailView baseView) {
        super(baseView);
    }

    public PayInfoDetail getPayInfoDetail() {
        return payInfoDetail;
    }

    public void setPayInfoDetail(PayInfoDetail payInfoDetail) {
        this.payInfoDetail = payInfoDetail;
    }

    public PayInfoData getPayInfoData() {
        return payInfoData;
    }

    public void setPayInfoData(PayInfoData payInfoData) {
        this.payInfoData = payInfoData;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }


    /**
     * Loads one bill record by id and passes its details to withdraw, or passes the server message
     * or failure text to showError.
     */
    public void getPayDetail(String id) {
        // Creates the disposable container on first use, before addDisposable needs it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        // TreeMap keeps its keys sorted, so the map given to getMacData holds id then version, in
        // that order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("version", Constant1.VERSION);
        // The sign is computed while the map still lacks a sign entry, and is then added so that
        // it goes out in the body with the other parameters.
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("map:" + map);
        // Gson writes the map as one flat JSON object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.getPayDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getErrcode() == 0) {
                    // Cached before the callback, so that onViewClicked can read the red packet id
                    // from it once withdraw has run.
                    payInfoDetail = (PayInfoDetail) baseModel.getData();
                    baseView.withdraw(payInfoDetail.getDetails());

                } else {
                    baseView.showError(baseModel.getErrmsg());
                }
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
     * Looks up a red packet for the current user and forwards its detail entry to
     * JumpToRedPacketDetail.
     */
    public void getRedDetailById(String redPocketId) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        TreeMap<String, String> map = new TreeMap<>();
        // The user id is taken from the application-wide info bean, so user info must be loaded
        // before this call.
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("redPocketId", redPocketId);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("map:" + map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.getRedPacketDetailById(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getErrcode() == 0) {
                    PayRedPacketDetail bean = (PayRedPacketDetail) baseModel.getData();
                    baseView.JumpToRedPacketDetail(bean.getDetail());
                } else {
                    baseView.showError(baseModel.getErrmsg());
                }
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
