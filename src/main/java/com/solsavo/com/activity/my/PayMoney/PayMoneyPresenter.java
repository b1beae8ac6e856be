/*
 * Builds and sends the payment screen's signed JSON requests and hands each result back to the
 * view. Every request fills a TreeMap with sorted keys, adds version, then a sign computed from
 * the map, and posts it with the stored token. Results arrive through BaseObserver callbacks.
 * getPayInfo must succeed first, because it stores payInfoData, which the payment requests read
 * for orderNo and payee ids. Both payment requests hash a non-empty password with md5, treat
 * errcode 0 as success and 507 as a password prompt, and log a copy of the map without the hash.
 */
package com.solsavo.com.activity.my.PayMoney;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.CardVoucherCenter.CardBean;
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

public class PayMoneyPresenter extends BasePresenter<PayMoneyView> {


    private String bankId = "";

    /**
     * Null until getPayInfo succeeds, and replaced on every later successful fetch.
     */
    private PayInfoData payInfoData;

    private Cash cash;

    public PayMoneyPresenter(PayMoneyView baseView) {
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

    public void PayMoney(String pwd, String money, String type) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderNo", payInfoData.getOrderNo());
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("money", money);
        // Type "1" pays the user from the pay info and "2" pays the shop; other types send no
        // merchantId.
        if ("1".equals(type)) {
            map.put("merchantId", payInfoData.getUserInfo().getId());
        } else if ("2".equals(type)) {
            map.put("merchantId", payInfoData.getShopInfo().getId());
        }
        map.put("type", type);
        String pp = "";
        // An empty pwd, as sent by password-free payments, stays empty rather than being hashed.
        if (!pwd.equals("")) {
            pp = md5(pwd);
        }
        map.put("password", pp);
        map.put("version", Constant1.VERSION);
        // The sign is computed from the map as it stands, so every other field must be put before
        // this line.
        map.put("sign", Constant1.getMacData(map));
        // the password hash is kept out of the log
        TreeMap<String, String> logMap = new TreeMap<>(map);
        logMap.remove("password");
        LogUtil.e("map:" + logMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.payMoney(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getErrcode() == 0) {
                    baseView.paySuccss();
                } else if (o.getErrcode() == 507) {
                    baseView.showPwd();
                } else {
                    baseView.showError(o.getErrmsg());
                }
            }

            @Override
            public void onError(String o) {
                // The view may already be detached when an error arrives.
                if (baseView != null) {
                    baseView.showError(o);
                }
            }
        });
    }


    public void requestCouponPayment(String pwd, String money, String couponId, String type) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderNo", payInfoData.getOrderNo());
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("couponId", couponId);
        map.put("amount", money);
        // Always uses the shop's id, unlike PayMoney, which picks the payee by type.
        map.put("merchantId", payInfoData.getShopInfo().getId());
        map.put("type", type);
        String pp = "";
        if (!pwd.equals("")) {
            pp = md5(pwd);
        }
        // With a coupon id the hash goes under "pwd", otherwise under "password"; the log copy
        // drops both keys.
        if (StringUtil.isNotEmpty(couponId)) {
            map.put("pwd", pp);
        } else {
            map.put("password", pp);
        }
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        // the password hash is kept out of the log
        TreeMap<String, String> logMap = new TreeMap<>(map);
        logMap.remove("pwd");
        logMap.remove("password");
        LogUtil.e("支付:" + logMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.requestCouponPayment(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getErrcode() == 0) {
                    baseView.paySuccss();
                } else if (o.getErrcode() == 507) {
                    baseView.showPwd();
                } else {
                    baseView.showError(o.getErrmsg());
                }
            }

            @Override
            public void onError(String o) {
                if (baseView != null) {
                    baseView.showError(o);
                }
            }
        });
    }

    public void getPayInfo(String id, String type) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("merchantId", id);
        map.put("type", type);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("支付:" + map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getPayInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getErrcode() == 0) {
                    // Cached for the payment requests and for the activity's isPassword and
                    // isMianMi checks.
                    payInfoData = (PayInfoData) o.getData();
                    baseView.withdraw(payInfoData);

                } else {
                    baseView.showError(o.getErrmsg());
                }
            }

            @Override
            public void onError(String o) {
                if (baseView != null) {
                    baseView.showError(o);
                }
            }
        });
    }

    public void getCouponsList(String merchantId, int amount, int page) {
        TreeMap<String, String> map = new TreeMap<>();
        // This request takes the user id from shared preferences, while the others read it from
        // MyApplication's info bean.
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // Ten coupons per page; the activity only ever asks for page 1.
        map.put("size", "10");
        map.put("merchantId", merchantId);
        map.put("amount", String.valueOf(amount));
        map.put("version", Constant1.VERSION);
        map.put("currentPage", String.valueOf(page));
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("获取优惠券信息:" + map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getCouponsList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                BaseModel<CardBean> cardResult = result;
                // A nonzero errcode was already shown through onError by BaseObserver.
                if (cardResult.getErrcode() == 0) {
                    ((PayMoneyView) baseView).getCouponsList(cardResult.getData().getList());
                }
            }

            @Override
            public void onError(String str) {
                if (baseView != null) {
                    baseView.showError(str);
                }
            }
        });
    }


    /**
     * Returns the lowercase hex MD5 of the string's bytes in the default charset, or "" for empty
     * input or when MD5 is unavailable. Each byte is masked to 0–255 and padded to two digits, so
     * 0x0a becomes "0a" and the result has 32 characters.
     */
    public static String md5(String string) {
        if (StringUtil.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
