/*
 * Pays for an order, either from a gold balance with one signed request or through a WeChat or Zfb
 * payment chain. initPresenter must run first: it creates both pay managers on the shared
 * CompositeDisposable and registers this presenter as their listener. Recharge picks the chain. On
 * the Zfb side, each listener callback starts the next step: create, then pay, then open the app
 * with the pay code, then check the result. Money and prodctsId are stored by Recharge and read
 * later in getCreateResultZFB.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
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

public class PayMoneyPresenter extends BasePresenter<PayOrderMoneyView> implements WeChatPayListener,ZfbPayListener {
    private WeChatPayManager weChatPayManager;
    private ZfbPayManager zfbPayManager;
    private WeChatPayBean weChatPayBean;
    private Context context;
    /**
     * Both default to empty and are passed to both managers, so set them before calling Recharge.
     */
    private String roleId = "";
    private String shopId = "";
    private String money, prodctsId;
    private Activity activity;

    public PayMoneyPresenter(PayOrderMoneyView baseView) {
        super(baseView);
    }
    public void initPresenter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // Reuses an existing container, so the managers' subscriptions join the presenter's own.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        weChatPayManager = new WeChatPayManager(baseView, compositeDisposable);
        zfbPayManager = new ZfbPayManager(baseView, compositeDisposable);
        weChatPayManager.setListener(this);
        zfbPayManager.setListener(this);
    }

    public void mallGoldPay(String orderNo,String pwd){
        // TreeMap iterates its keys in sorted order, so getMacData sees the fields in a fixed
        // order. The sign is added last, so it is not part of its own input.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("pwd", pwd);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.mallGoldPay(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body),
                new BaseObserver(getBaseView(), true){
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        LogUtil.e("金币余额支付" + baseModel);
                        // The view receives errcode and errmsg unchanged.
                        baseView.mallGoldPay(baseModel.getErrcode(),baseModel.getErrmsg());
                    }
                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    public void Recharge(String beforBal,int product, String money,String prodctsId) {
        this.money = money;
        this.prodctsId = prodctsId;
        LogUtil.e("money:"+money);
        // Product 0 starts the WeChat chain and 1 starts the Zfb chain. Any other value does
        // nothing.
        if(product==0) {//微信
            weChatPayManager.setPay(beforBal, prodctsId, "12", "0", money,roleId,shopId);
        }else if(product==1) {//支付宝
            String date = DateUtil.getNowTime();
            zfbPayManager.createMerchantRequest(beforBal,
                    "12", date, money, MySharedPreferences.getKeyAgentId(MyApplication.getContext()), "1", roleId,shopId,prodctsId);
        }
    }

    @Override
    public void getPayResultWx(BaseModel<WeChatPayBean> baseModel) {
        // Copies the server-provided prepay fields into a PayReq and hands it to the shared WeChat
        // API. Only the server's package value is logged; packageValue is set to "WXPay".
        weChatPayBean = baseModel.getData();
        PayReq req = new PayReq();
        req.appId = weChatPayBean.getAppid();
        req.partnerId = weChatPayBean.getPartnerid();
        req.prepayId = weChatPayBean.getPrepayid();
        req.nonceStr = weChatPayBean.getNoncestr();
        req.timeStamp = weChatPayBean.getTimestamp();
        req.packageValue = "WXPay";
        LogUtil.e("packageValue:" + weChatPayBean.getPackage1());
        req.sign = weChatPayBean.getSign();
        LogUtil.e("sign:" + weChatPayBean.getSign());
        req.extData = "app data";
        MyApplication.wxApi.sendReq(req)  ;

    }

    @Override
    public void getPayCheckResultWx(String s) {
        baseView.Recharge();
    }

    @Override
    public void getCreateResultZFB(ZfbCreateBean zfbCreateBean) {
        LogUtil.e("111111111");
        String orderNo=zfbCreateBean.getOrderNo();
        LogUtil.e("22222222");
        // Normalize the amount to two decimal places
        int num = money.indexOf(".");
        if(num<0){
            money=money+".00";
        }else if(num>money.length()-3){
            money=money+"0";
        }else if(num==money.length()-3){
            money=money;
        }else{
            money=money.substring(0,num+3);
        }
        LogUtil.e("money:"+money);
        LogUtil.e("money:"+money.length());
        zfbPayManager.pay(money,"",orderNo,"",prodctsId,"4","1");
    }

    @Override
    public void getPayResultZFB(BaseModel<PayCodeBean> baseModel) {
        // The server's pay code goes unchanged to openZfb, which uses the Activity saved in
        // initPresenter.
        String method=baseModel.getData().getPayCode();
        LogUtil.e("paycode:"+method);
        zfbPayManager.openZfb(method,activity);
    }

    @Override
    public void getPayResultByZFB(ZfbResultBean zfbResultBean,String s) {
        // Only this exact success text leads to the server check with both trade numbers. Any
        // other text is shown as an error.
        if(s.equals("支付成功")) {
            zfbPayManager.getPayCheck(
                    zfbResultBean.getAlipay_trade_app_pay_response().getTrade_no(),
                    zfbResultBean.getAlipay_trade_app_pay_response().getOut_trade_no());
        }else{
            baseView.showError(s);
        }
    }

    @Override
    public void getPayCheckResultZFB(ZfbResultSearchBean zfbResultSearchBean) {
        // Only status "1000" counts as paid. Success is also reported through showError, and then
        // the view's Recharge is called.
        if(zfbResultSearchBean.getStatus().equals("1000")){
            baseView.showError("支付成功");
            baseView.Recharge();
        }else{
            baseView.showError("支付失败");
        }
    }

    public String getRoleId() {
        return roleId;
    }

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
