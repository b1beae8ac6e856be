/*
 * Creates a WeChat payment order on the server and later checks its status, posting signed JSON
 * bodies built in key-sorted maps with the token read at construction. setPay sends the order
 * request and, on success, passes the reply to the WeChatPayListener and keeps its out_trade_no.
 * getWechatPayCheck then sends that number as orderNo, so it must run after a successful setPay.
 * Replies are delivered on the main thread through the caller's disposable container.
 */
package com.solsavo.com.pay.wechat;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.solsavo.com.MyApplication;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.api.ApiServer;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WeChatPayManager {

    BaseView baseView;
    private WeChatPayListener listener;
    private ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    private String token = MySharedPreferences.getKEY_Token(MyApplication.getContext());
    private CompositeDisposable compositeDisposable;
    /**
     * State shared by the two calls: it is written from the setPay reply and read by
     * wechatpaycheck when it builds the check request.
     */
    public String out_trade_no = "";


    public WeChatPayManager(BaseView baseView, CompositeDisposable compositeDisposable) {
        this.baseView = baseView;
        this.compositeDisposable = compositeDisposable;
    }

    public void setListener(WeChatPayListener listener) {
        this.listener = listener;
    }


    public void setPay(String id, String prodctsId, String tradeType, String payWay, String money, String roleId, String shopId) {
        Observable<BaseModel<WeChatPayBean>> observable = weChatPay(id, prodctsId, tradeType, payWay, money, roleId, shopId);
        addDisposable(observable, new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                if (listener!=null){
                    listener.getPayResultWx(o);
                    // The listener is notified before the order number is stored, and the number
                    // is stored only when a listener is set.
                    out_trade_no = ((WeChatPayBean)o.getData()).getOut_trade_no();
                }
            }
            @Override
            public void onError(String msg) {

            }

        });
        PayReq request = new PayReq();
    }
    /**
     * Success is reported through getPayCheckResultWx with an empty string; the reply body is not
     * passed on.
     */
    public void getWechatPayCheck( ) {
        Observable<BaseModel> observable = wechatpaycheck();
        addDisposable(observable, new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                if (listener!=null){
                    listener.getPayCheckResultWx("");
                }
            }
            @Override
            public void onError(String msg) {

            }

        });
    }

    private Observable<BaseModel<WeChatPayBean>> weChatPay(String id, String prodctsId, String tradeType, String payWay, String money, String roleId, String shopId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);

        // prodctsId is included and signed only for tradeType "1" or "2", so, for example,
        // tradeType "3" sends no prodctsId key at all. tradeType must not be null, since equals is
        // called on it.
        if (tradeType.equals("1") || tradeType.equals("2")) {
            map.put("prodctsId", prodctsId);
        }
        map.put("tradeType", tradeType);
        map.put("payWay", payWay);
        map.put("money", money);
        map.put("roleId", roleId);
        map.put("shopId", shopId);
        map.put("version", Constant1.VERSION);
        // Signing happens once every field except sign is in the map, so the conditional prodctsId
        // is covered only when it is present.
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        LogUtil.e(map.toString());
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(map));
        return apiServer.wechatpay(token, body);
    }
    private Observable<BaseModel> wechatpaycheck( ) {
        TreeMap<String, String> map = new TreeMap<>();
        // Uses whatever out_trade_no holds at call time, so a check sent before setPay succeeds
        // carries the field's initial value.
        map.put("orderNo", out_trade_no);
        map.put("version", Constant1.VERSION);
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        LogUtil.e(map.toString());
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(map));
        return apiServer.wechatpaycheck(token, body);
    }

    private void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Runs the request on the io scheduler, delivers callbacks on the main thread and
        // registers the subscription for the caller to dispose.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
