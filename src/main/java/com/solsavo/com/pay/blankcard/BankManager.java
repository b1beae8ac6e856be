/*
 * Binds a bank card and fetches the user's bound-card list by posting signed JSON requests. Each
 * public method builds its Observable with a private helper, which fills a key-sorted map, signs
 * it with Constant1.getMacData and posts it with the token read at construction. The subscription
 * goes into the caller's disposable container, and callbacks arrive on the main thread. A
 * BankCardListener must be set before a bind finishes to hear its result.
 */
package com.solsavo.com.pay.blankcard;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.bindbankcard.BankCardListBean;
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

public class BankManager {
    BaseView baseView;
    private BankCardListener listener;
    private ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * The login token is read once, when the object is created, so a token saved later is not seen
     * by this instance.
     */
    private String token = MySharedPreferences.getKEY_Token(MyApplication.getContext());
    /**
     * The caller owns this container; every request subscription is added to it so the caller can
     * dispose of pending requests together.
     */
    private CompositeDisposable compositeDisposable;

    public BankManager(BaseView baseView, CompositeDisposable compositeDisposable) {
        this.baseView = baseView;
        this.compositeDisposable = compositeDisposable;
    }

    public void setListener(BankCardListener listener) {
        this.listener = listener;
    }

    public void setBandCardInfo(String merchantNo, String bankCardNo, String idCardNo, String bankPhone, String bankName, String userBankName, String smsCode) {
        Observable<BaseModel> observable = bindBankCard( merchantNo,  bankCardNo,  idCardNo,  bankPhone,  bankName,  userBankName,  smsCode);
        // On success, the listener, if one is set, receives bindResult with an empty string rather
        // than any text from the server.
        addDisposable(observable, new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                if (listener!=null){
                    listener.bindResult("");
                }
             }
            @Override
            public void onError(String msg) {

            }

        });
    }
    public void getBandCardList( ) {
        Observable<BaseModel<BankCardListBean>> observable = getBankCardList();
        addDisposable(observable, new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel o) {
                if (listener!=null){
                }
             }
            @Override
            public void onError(String msg) {

            }

        });
    }

    private Observable<BaseModel> bindBankCard(String merchantNo, String bankCardNo, String idCardNo, String bankPhone, String bankName, String userBankName, String smsCode) {
        // A TreeMap keeps the fields ordered by key name, so the map passed to getMacData and the
        // JSON that Gson writes both list the fields in sorted order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("merchantNo", merchantNo);
        map.put("bankCardNo", bankCardNo);
        map.put("idCardNo", idCardNo);
        map.put("bankPhone", bankPhone);
        map.put("bankName", bankName);
        map.put("userBankName", userBankName);
        // The user id comes from shared preferences, not from a parameter.
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("smsCode", smsCode);
        map.put("version", Constant1.VERSION);
        // The signature covers only the fields put so far and is then added as sign, so any new
        // field must be put before this line to be covered.
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        LogUtil.e(map.toString());
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(map));
        return apiServer.confirmSmsCode(token, body);
    }
    /**
     * Builds the list request from only the stored user id and the version, signed the same way as
     * the bind request.
     */
    private Observable<BaseModel<BankCardListBean>> getBankCardList( ) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        LogUtil.e(map.toString());
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(map));
        return apiServer.tiedCardList(token, body);
    }

    private void addDisposable(Observable<?> observable, BaseObserver observer) {
        // The request runs on the io scheduler and its callbacks are delivered on the Android main
        // thread, so observers may update views.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
