/*
 * Sends withdrawal and Alipay requests for WithdrawView. withdraw passes the request to a new Cash
 * object, which reports back through the CashListener callbacks; upToCash forwards the result to
 * view.withdraw. The Alipay calls each build a TreeMap with version and any other fields, add a
 * sign computed from those entries, post it as JSON and hand the reply to the view. bankId is
 * shared state: the activity sets or clears it, and each withdrawal sends its current value.
 */
package com.solsavo.com.activity.my.Withdraw;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.moneyrecord.MoneyRecordBean;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.pay.cash.Cash;
import com.solsavo.com.pay.cash.CashListener;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WithdrawPresenter extends BasePresenter<WithdrawView> implements CashListener {
    public WithdrawPresenter(WithdrawView baseView) {
        super(baseView);

    }

    /**
     * Empty until a card is picked, and cleared again when WeChat or Alipay is chosen.
     */
    private String bankId= "";
    public void setBankId(String bankId){
        this.bankId = bankId;
    }
    /**
     * Read once when the presenter is created. A token saved later is not picked up by this
     * instance.
     */
    private String token = MySharedPreferences.getKEY_Token(MyApplication.getContext());
    public void withdraw(String id, int cashoutWay, String moneyTotal,String role_id) {
        // The shared disposable container is created when first needed, so Cash can register its
        // request with it.
        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();

        }
        // A fresh Cash object per submission, with this presenter as its listener.
        cash = new Cash(baseView, compositeDisposable);
        cash.setListener(this);
        // The channel number travels as a string, and the bank id sent is whatever was last set.
        cash.upToCash( id, String.valueOf(cashoutWay), moneyTotal, bankId,role_id);

    }

    private Cash cash;

    @Override
    public void upToCash(BaseModel o) {
        LogUtil.e("o.getErrcode():" + o.getErrcode());
        baseView.withdraw(o);
    }

    @Override
    public void getList(BaseModel<MoneyRecordBean> o) {

    }

    @Override
    public void getWithDrawList(BaseModel<WithDrawList> o) {

    }

    @Override
    public void error(String o) {

    }



    @Override
    public void onGetZhifuBao() {
        // TreeMap keeps the keys sorted, so the sign is computed over the entries in a fixed key
        // order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("version", Constant1.VERSION);
        // sign is added after the other entries, so it covers them but not itself.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
         // The observer is registered through addDisposable, so the request follows the
         // presenter's subscription handling.
         addDisposable(apiServer.getZhifubaoSigo(requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel response) {
                    baseView.onZhiFubaoSigo(response);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public String getBankId(){
        return bankId;
    }
    public void getZhifubaoInfo(String code) {
        TreeMap<String, String> map = new TreeMap<>();
        // Auth code returned by the Alipay authorization in the activity.
        map.put("appAuthCode", code);
        map.put("version", Constant1.VERSION);
        map.put("appSystemName", "Android");
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getZhifubaoInfo(requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel response) {
                baseView.onZhiFubaoInfo(response);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void withdrawThridRecord(String code,String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appId", code);
        map.put("type", type);
        // The app user id here comes from shared preferences, not from the activity.
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Unlike the other two requests, this one also sends the stored token.
        addDisposable(apiServer.withdrawThridRecord(token, requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel response) {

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
