/*
 * Builds signed JSON requests for the payee lookup and the transfer, and delivers the results to
 * the PayZzView that created it. Each request fills a TreeMap with the sender's user id, the
 * request fields and Constant1.VERSION. It then adds a "sign" from Constant1.getMacData and posts
 * the map as JSON, with the stored token, through apiServer. getSkrInfo reports a found payee
 * through withdraw. getPayInfo passes the server's result code and message straight to paySuccss,
 * leaving the view to decide what each code means.
 */
package com.solsavo.com.activity.my.PayMoney.PayZz;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.PayMoney.PayInfoData;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.pay.cash.Cash;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayZzPresenter extends BasePresenter<PayZzView> {

    private PayInfoData payInfoData;
    private String bankId="";
    private Cash cash;
    public PayZzPresenter(PayZzView baseView) {
        super(baseView);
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

    public void getSkrInfo(String phone){
        // Created on first use, before addDisposable registers this request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        // The sender's id comes from MyApplication.myInfoBean, so user info must be loaded before
        // any request is made.
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("version", Constant1.VERSION);
        // The sign is computed before it is put in the map, so it covers only the other keys.
        // TreeMap keeps the keys sorted for both the signature input and the JSON body.
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("map:" + map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.getSkrInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()),body),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // Errcode 0 means success; any other code shows the server's errmsg.
                        if (model.getErrcode() == 0) {
                            PaySkr paySkr = (PaySkr) model.getData();
                            PaySkrInfo info = paySkr.getInfo();
                            LogUtil.e("data:" + info.getData());
                            // A missing avatar is treated as an invalid payee, so withdraw is not
                            // called and the detail screen never opens.
                            if (info.getAvatar() == null) {
                                baseView.showError("获取数据异常");
                            } else {
                                baseView.withdraw(paySkr);
                            }
                            LogUtil.e("paySkrInfo:"+info.getData());
                        } else {
                            baseView.showError(model.getErrmsg());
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
    public void getPayInfo(String id,String money,String pwd,String payment,
                           String orderNo){
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("payeeId",id);
        map.put("money",money);
        // An empty password is sent as "" instead of being hashed; this is how the first,
        // password-less attempt from the detail screen is made.
        String pp="";
        if(!pwd.equals("")){
            pp=md5(pwd);
        }
        map.put("pwd",pp);
        map.put("orderNo",orderNo);
        map.put("version", Constant1.VERSION);
        // The signature is computed while pwd is still in the map, so the hashed password is part
        // of the signed data; only the log copy drops it.
        map.put("sign", Constant1.getMacData(map));
        // 日志中不输出支付密码
        TreeMap<String, String> logMap = new TreeMap<>(map);
        logMap.remove("pwd");
        LogUtil.e("map:" + logMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.payZz(MySharedPreferences.getKEY_Token(MyApplication.getContext()),body),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // There is no errcode check here: 0, 505, 506, 507 and any other value are
                        // all forwarded for the view to interpret.
                        baseView.paySuccss(model.getErrcode(),model.getErrmsg());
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
     * Returns the MD5 digest of the string's default-charset bytes as 32 lowercase hex characters,
     * or "" for input that StringUtil.isEmpty reports as empty.
     */
    public static String md5(String string) {


        if (StringUtil.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        String result = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());

            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0-255; for example, byte -1 becomes
                // 255, which gives "ff". Values below 16 give one digit, so 10 becomes "a" and is
                // padded to "0a".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;

    }
}
