/*
 * Drives the recharge screen's network and payment work, reporting each result back to a
 * RechargeView. Requests that load the wallet, open VIP or open a promoter send a TreeMap of
 * parameters signed with Constant1.getMacData as a JSON body. On success the two "open" requests
 * also update the type string of the cached user in MyApplication. Recharge starts either the
 * WeChat path or the Zfb path through two payment managers that initPresenter creates over one
 * CompositeDisposable. The presenter registers itself as their listener and moves each flow
 * forward from inside the callbacks, ending at baseView.Recharge().
 */
package com.solsavo.com.activity.my.Recharge;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.pay.wechat.WeChatPayBean;
import com.solsavo.com.pay.wechat.WeChatPayListener;
import com.solsavo.com.pay.wechat.WeChatPayManager;
import com.solsavo.com.pay.zfb.PayCodeBean;
import com.solsavo.com.pay.zfb.ZfbCreateBean;
import com.solsavo.com.pay.zfb.ZfbPayListener;
import com.solsavo.com.pay.zfb.ZfbPayManager;
import com.solsavo.com.pay.zfb.ZfbResultBean;
import com.solsavo.com.pay.zfb.ZfbResultSearchBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RechargePresenter extends BasePresenter<RechargeView> implements WeChatPayListener, ZfbPayListener {


    private Context context;
    private Activity activity;
    private WeChatPayManager weChatPayManager;
    private WeChatPayBean weChatPayBean;
    private IWXAPI api;


    private ZfbPayManager zfbPayManager;
    /**
     * money and prodctsId are kept from the last Recharge call so the Zfb order callback can use
     * them; money holds the amount exactly as the caller passed it.
     */
    private String money;
    private String prodctsId;
    /**
     * Both default to empty strings and are passed unchanged to both managers, so setRoleId and
     * setShopId must be called before Recharge to take effect.
     */
    private String roleId = "", shopId = "";

    public RechargePresenter(RechargeView baseView) {
        super(baseView);
    }

    /**
     * Call this before Recharge or checkPayResultWx; until then both manager fields are null.
     */
    public void initPresenter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // Only creates a CompositeDisposable when none is present, so the presenter and both
        // managers end up sharing a single instance.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        weChatPayManager = new WeChatPayManager(baseView, compositeDisposable);
        zfbPayManager = new ZfbPayManager(baseView, compositeDisposable);
        weChatPayManager.setListener(this);
        zfbPayManager.setListener(this);
    }

    //获取钱包
    public void getMyMoneyInfo() {
        // TreeMap keeps its keys sorted, so the JSON fields go out in key order. The sign is
        // computed before it is put in, so it covers only id and version.
        TreeMap<String, String> map1 = new TreeMap<>();
        map1.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map1.put("version", Constant1.VERSION);
        map1.put("sign", Constant1.getMacData(map1));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map1));
        // This observer passes false, unlike the two "open" calls below, which pass true.
        addDisposable(apiServer.getMyInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.hideLoading();//设置每个接口的数据到你们各自的控件上
                ((RechargeView) baseView).getMyMoney(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    //开通会员
    public void openVip(int month, String money) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("openTime", String.valueOf(month));
        map.put("money", money);
        map.put("agentId", MySharedPreferences.getKeyAgentId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.openVip(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel model) {
                // Only errcode 0 counts as success; any other code shows the payment-failed text,
                // "支付失败".
                if (model.getErrcode() == 0) {
                    baseView.openVip(model);//设置每个接口的数据到你们各自的控件上
                    // The user type is a string of flag characters; "1" becomes "12", and a second
                    // success leaves "12" because indexOf already finds "2".
                    if (MyApplication.myInfoBean.getUserInfo().getType().indexOf("2") < 0) {
                        MyApplication.myInfoBean.getUserInfo().setType(MyApplication.myInfoBean.getUserInfo().getType() + "2");
                    }
                } else {
                    baseView.showError("支付失败");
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

    //开通推广商家
    public void openPromoter(String money) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("money", String.valueOf(money));
        map.put("agentId", MySharedPreferences.getKeyAgentId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.openSpreadMerchant(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getErrcode() == 0) {
                    baseView.openPromoter(model);//设置每个接口的数据到你们各自的控件上
                    // Same flag handling as openVip, but with "4": "12" becomes "124".
                    if (MyApplication.myInfoBean.getUserInfo().getType().indexOf("4") < 0) {
                        MyApplication.myInfoBean.getUserInfo().setType(MyApplication.myInfoBean.getUserInfo().getType() + "4");
                    }
                } else {
                    baseView.showError("支付失败");
                }
            }

            @Override
            public void onError(String msg) {
                // Error "213" is swallowed silently; any other message is shown if a view is still
                // attached.
                if (!msg.equals("213")) {
                    if (baseView != null) {
                        baseView.showError(msg);
                    }
                }
            }
        });
    }

    /**
     * 充值
     *
     * @param type 0 微信支付, 1 支付宝支付
     */
    public void Recharge(String id, int type, String money, String prodctsId) {
        // The raw amount is stored before any formatting, so the field keeps the caller's text;
        // money must be non-null for the Zfb branch. A type other than 0 or 1 does nothing.
        this.money = money;
        this.prodctsId = prodctsId;
        LogUtil.e("money:" + money);
        if (type == 0) {
            //微信支付
            weChatPayManager.setPay(id, prodctsId, "3", "0", money, roleId, shopId);
        } else if (type == 1) {
            LogUtil.e("money:" + money);
            //支付宝支付
            int index = money.indexOf(".");
            // Forces two decimals on the local copy: "5" becomes "5.00", "5.5" becomes "5.50",
            // "5.50" stays, and "5.555" is cut to "5.55" with no rounding.
            if (index < 0) {
                money = money + ".00";
            } else {
                if (index > money.length() - 3) {
                    money = money + "0";
                } else {
                    if (index == money.length() - 3) {
                        money = money;
                    } else {
                        money = money.substring(0, index + 3);
                    }
                }
            }
            LogUtil.e("money:" + money);
            LogUtil.e("money:" + money.length());
            String nowDate = DateUtil.getNowTime();
            // The order is created with the formatted amount, the current time from DateUtil, the
            // stored agent id and the current roleId and shopId.
            zfbPayManager.create(id, "3", nowDate, money, MySharedPreferences.getKeyAgentId(MyApplication.getContext()), "1", roleId, shopId, null);
        }
    }

    /**
     * Builds the WeChat PayReq from the server's order data and sends it through the app-wide
     * MyApplication.wxApi rather than the api field.
     */
    @Override
    public void getPayResultWx(BaseModel<WeChatPayBean> model) {
        weChatPayBean = model.getData();

        PayReq req = new PayReq();
        req.appId = weChatPayBean.getAppid();
        req.partnerId = weChatPayBean.getPartnerid();
        req.prepayId = weChatPayBean.getPrepayid();
        req.nonceStr = weChatPayBean.getNoncestr();
        req.timeStamp = weChatPayBean.getTimestamp();
        // packageValue is set to the constant here; the bean's own package value is only logged.
        req.packageValue = "WXPay";
        LogUtil.e("packageValue:" + weChatPayBean.getPackage1());
        req.sign = weChatPayBean.getSign();
        LogUtil.e("sign:" + weChatPayBean.getSign());
        req.extData = "app data"; // optional
        MyApplication.wxApi.sendReq(req);
    }

    /**
     * 微信支付结果查询
     */
    public void checkPayResultWx() {
        // Called from outside once the WeChat client returns; the check result arrives in
        // getPayCheckResultWx.
        weChatPayManager.getWechatPayCheck();
    }

    @Override
    public void getPayCheckResultWx(String result) {
        // The result string is not examined; any check result refreshes the view through
        // Recharge().
        baseView.Recharge();
    }

    /**
     * 支付宝订单创建后发起支付
     */
    @Override
    public void getCreateResultZFB(ZfbCreateBean bean) {
        LogUtil.e("111111111");
        String orderNo = bean.getOrderNo();
        LogUtil.e("22222222");
        // The money field still holds the raw amount, so the same two-decimal formatting is
        // applied to it here, and the formatted value stays in the field.
        int index = money.indexOf(".");
        if (index < 0) {
            money = money + ".00";
        } else {
            if (index > money.length() - 3) {
                money = money + "0";
            } else {
                if (index == money.length() - 3) {
                    money = money;
                } else {
                    money = money.substring(0, index + 3);
                }
            }
        }
        LogUtil.e("money:" + money);
        LogUtil.e("money:" + money.length());
        String body = "充值金币";
        String subject = "充值";
        String payPrice = money;
        String productId = prodctsId;
        // Sends the formatted amount, the new order number and the stored product id to get a pay
        // code, which comes back through getPayResultZFB.
        zfbPayManager.pay(payPrice, body, orderNo, subject, productId, "3", "1");
    }

    @Override
    public void getPayResultZFB(BaseModel<PayCodeBean> bean) {
        // The pay code opens the Zfb client using the Activity saved in initPresenter.
        String paycode = bean.getData().getPayCode();
        LogUtil.e("paycode:" + paycode);
        zfbPayManager.openZfb(paycode, activity);
    }

    @Override
    public void getPayResultByZFB(ZfbResultBean bean, String result) {
        // Only the exact text "支付成功" (payment succeeded) leads to a server check using both trade
        // numbers; any other result text is shown as an error.
        if (result.equals("支付成功")) {
            zfbPayManager.getPayCheck(bean.getAlipay_trade_app_pay_response().getTrade_no(), bean.getAlipay_trade_app_pay_response().getOut_trade_no());
        } else {
            baseView.showError(result);
        }
    }

    @Override
    public void getPayCheckResultZFB(ZfbResultSearchBean bean) {
        // Status "1000" is the only success case. Both outcomes are reported through showError,
        // including the success text, and only success refreshes the view.
        if (bean.getStatus().equals("1000")) {
            baseView.showError("支付成功");
            baseView.Recharge();
        } else {
            baseView.showError("支付失败");
        }
    }

    public String getRoleId() {
        return roleId;
    }

    /**
     * Read by both payment paths at the moment Recharge is called; setShopId works the same way.
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
