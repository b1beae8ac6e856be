/*
 * Fetches withdrawal history and money records and submits withdrawals by posting signed JSON
 * bodies built in key-sorted maps, then routes each reply to a registered CashListener on the main
 * thread. Each public method pairs with one private builder, which adds the version, computes the
 * sign over the other fields and posts with the token captured at construction. Errors from all
 * three calls reach the listener's error method when a listener is set. Depending on its errcode,
 * a withdrawal reply can instead lead to onGetZhifuBao or to a WeChat authorization request.
 */
package com.solsavo.com.pay.cash;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.Withdraw.WithDrawList;
import com.solsavo.com.activity.my.moneyrecord.MoneyRecordBean;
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

public class Cash {

    BaseView baseView;
    private CashListener listener;
    private ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * The token is read once, at construction, so a later token change needs a new instance.
     */
    private String token = MySharedPreferences.getKEY_Token(MyApplication.getContext());
    private CompositeDisposable compositeDisposable;

    public Cash(BaseView baseView, CompositeDisposable compositeDisposable) {
        this.baseView = baseView;
        this.compositeDisposable = compositeDisposable;
    }

    public void setListener(CashListener listener) {
        this.listener = listener;
    }

    /**
     * The id is sent as merchantNo and roleId as roleId, and the reply's BaseModel is passed
     * unchanged to getWithDrawList.
     */
    public void getWithDrawRecord(String id,String roleId) {
        Observable<BaseModel<WithDrawList>> observable = withRrawRecord(id,roleId);
        addDisposable(observable, new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseModel o) {
                LogUtil.e("onSuccess");
                if (listener!=null){
                    listener.getWithDrawList(o);
                }

            }
            @Override
            public void onError(String msg) {
                if (listener!=null){
                    listener.error(msg);
                }
            }

        });
    }
    /**
     * size and page map to the size and currentPage fields, and the user id comes from the
     * in-memory profile rather than from a parameter.
     */
    public void getMonetRecord(String size,String page) {
        Observable<BaseModel<MoneyRecordBean>> observable = moneyPacketRecord(size,page);
        addDisposable(observable, new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseModel o) {
                LogUtil.e("onSuccess");
                if (listener!=null){
                    listener.getList(o);
                }

            }
            @Override
            public void onError(String msg) {
                if (listener!=null){
                    listener.error(msg);
                }
            }

        });
    }
    /**
     * id goes out as merchantNo and role_id as roleId, while cashoutWay, cashOutMoney and
     * userBankId are sent as given, as strings.
     */
    public void upToCash(String id,String cashoutWay,String cashOutMoney,String userBankId,String role_id) {
        Observable<BaseModel> observable = cashRecord(id,cashoutWay,cashOutMoney,userBankId,role_id);
        addDisposable(observable, new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {

                // Replies are sorted by errcode: 10087 calls onGetZhifuBao, 10086 starts WeChat
                // authorization, and any other code reaches listener.upToCash, so only that last
                // branch delivers the result model.
                if (o.getErrcode()==10087){//转支付宝
                    listener.onGetZhifuBao();
                }else if (o.getErrcode()==10086){//转微信
                    // When the WeChat app is not installed, the user sees an error through the
                    // view instead of getting the authorization request.
                    if(!MyApplication.wxApi.isWXAppInstalled()){
                        baseView.showError("您还未安装微信客户端！");
                    }else{
                        // No listener method is called on this path; the authorization request,
                        // with scope snsapi_userinfo, goes through the application-wide wxApi.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "diandi_wx_login";
                        MyApplication.wxApi.sendReq(req);
                    }
                }else {
                    if (listener!=null){
                        listener.upToCash(o);
                    }
                }
            }
            @Override
            public void onError(String msg) {
                if (listener!=null){
                    listener.error(msg);
                }
            }

        });
    }

    private Observable<BaseModel<WithDrawList>> withRrawRecord(String id,String roleId) {
        TreeMap<String, String> map = new TreeMap<>();
        // The caller's id is signed and sent under the key merchantNo.
        map.put("merchantNo", id);
        map.put("roleId",roleId);
        map.put("version", Constant1.VERSION);
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(map));
        return apiServer.withdrawRecord(token, body);
    }
    private Observable<BaseModel<MoneyRecordBean>> moneyPacketRecord(String size,String page) {
        TreeMap<String, String> map = new TreeMap<>();
        // MyApplication.myInfoBean and its user info must be loaded before this call, or this
        // chain of dereferences throws.
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("currentPage",page);
        map.put("size",size);
        map.put("version", Constant1.VERSION);
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(map));
        return apiServer.getMoneyRecord(token, body);
    }
    /**
     * Because the map is a TreeMap, the JSON lists the keys in sorted order: cashOutMoney,
     * cashoutWay (uppercase O sorts before lowercase o), merchantNo, roleId, sign, userBankId,
     * version.
     */
    private Observable<BaseModel> cashRecord(String id, String cashoutWay, String cashOutMoney, String userBankId,String role_id) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cashoutWay", cashoutWay);
        map.put("cashOutMoney", cashOutMoney);
        map.put("merchantNo", id);
        map.put("userBankId", userBankId);
        map.put("roleId", role_id);
        map.put("version", Constant1.VERSION);
        // sign is computed before it is put, so it covers only the other fields, and a field put
        // after this line goes out unsigned.
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        LogUtil.e("map:"+map);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(map));
        return apiServer.withdraw(token, body);
    }

    private void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Subscribes on the io scheduler, delivers callbacks on the main thread and registers the
        // subscription with the caller's container.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
