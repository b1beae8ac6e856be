/*
 * Runs a payment flow made of server requests that create an order, fetch pay data or query an
 * order, plus a call into the Alipay SDK that pays and reports the outcome. Each server request
 * builds a key-sorted TreeMap of parameters and adds a sign entry that Constant1.getMacData
 * computes over the other entries. It posts the map as JSON with the token read at construction,
 * runs on the io scheduler, delivers results on the main thread and is tracked in the caller's
 * CompositeDisposable. Successful responses go to the ZfbPayListener given to setListener. openZfb
 * runs PayTask.payV2 on a new thread and posts the result map to mHandler, which parses it and
 * reports one of three status labels.
 */
package com.solsavo.com.pay.zfb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.api.ApiServer;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.PayResult;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.eventbus.EventBus;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ZfbPayManager {
    /**
     * Passed to every BaseObserver this class creates.
     */
    BaseView baseView;
    /**
     * Supplied and owned by the caller; every request subscription is added here, so disposing it
     * on the caller's side cancels pending requests.
     */
    private CompositeDisposable compositeDisposable;
    private ZfbPayListener listener;
    /**
     * apiServer and token are read once when the instance is built, so a token saved later is not
     * seen by this instance.
     */
    private ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    private String token = MySharedPreferences.getKEY_Token(MyApplication.getContext());
    /**
     * Must stay equal to the literal case 0 in handleMessage, otherwise posted pay results fall
     * through the switch and no listener call is made.
     */
    final int SDK_ALI_PAY_FLAG = 0;
    /**
     * Stored by create or createMerchantRequest and read by createpayIndent and zfbPayIntence;
     * they stay null until one of those two methods runs, so a direct pay call before them sends
     * null for both.
     */
    private String roleId,shopId;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj is the Map returned by payV2 in openZfb.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    ZfbResultBean bean = new ZfbResultBean();
                    ZfbResultBean.MyResponse mybean = new ZfbResultBean.MyResponse();

                    // Every getString and getJSONObject call comes before any setter, so if
                    // resultInfo is not JSON or any key is missing, the JSONException leaves bean
                    // with no fields set, and the listener below is still called with that empty
                    // bean.
                    try {
                        JSONObject object = new JSONObject(resultInfo);
                        String sign = object.getString("sign");
                        String sign_type = object.getString("sign_type");
                        JSONObject ob = object
                                .getJSONObject("alipay_trade_app_pay_response");
                        String code = ob.getString("code");
                        String msg1 = ob.getString("msg");
                        String app_id = ob.getString("app_id");
                        String auth_app_id = ob.getString("auth_app_id");
                        String charset = ob.getString("charset");
                        String timestamp = ob.getString("timestamp");
                        String out_trade_no = ob.getString("out_trade_no");
                        String total_amount = ob.getString("total_amount");
                        String trade_no = ob.getString("trade_no");
                        String seller_id = ob.getString("seller_id");
                        bean.setSign(sign);
                        bean.setSign_type(sign_type);
                        mybean.setCode(code);
                        mybean.setMsg(msg1);
                        mybean.setApp_id(app_id);
                        mybean.setAuth_app_id(auth_app_id);
                        mybean.setCharset(charset);
                        mybean.setTimestamp(timestamp);
                        mybean.setOut_trade_no(out_trade_no);
                        mybean.setTotal_amount(total_amount);
                        mybean.setTrade_no(trade_no);
                        mybean.setSeller_id(seller_id);
                        bean.setAlipay_trade_app_pay_response(mybean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("resultInfo:" + resultInfo);

                    Log.i(EventBus.TAG, resultStatus);

                    // TextUtils.equals accepts null, so a null status lands in the last branch.
                    // For example, "9000" gives "支付成功", "6001" gives "取消支付", and any other value
                    // gives "支付失败".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        listener.getPayResultByZFB(bean,"支付成功");

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            listener.getPayResultByZFB(bean,"取消支付");
                        } else {
                            // 其他值判断为支付失败
                            listener.getPayResultByZFB(bean,"支付失败");
                        }
                    }
                    break;
            }

        }

        ;
    };
    /**
     * The caller passes in the view and the disposable container; the listener must be attached
     * separately with setListener.
     */
    public ZfbPayManager(BaseView baseView, CompositeDisposable compositeDisposable) {
        this.baseView = baseView;
        this.compositeDisposable = compositeDisposable;

    }


    public void setListener(ZfbPayListener listener) {
        this.listener = listener;
    }

    /**
     * * @param orderInfo 获取的订单信息
     */
    public void openZfb(final String orderInfo, final Activity activity) {
        // One runnable is built per call and captures orderInfo and activity.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.e("支付宝线程11111111111");
                LogUtil.e("orderInfo:"+orderInfo);
                // PayTask is built with the activity, and payV2 blocks this worker thread until
                // the SDK returns its result map. The map is then wrapped in a message and posted
                // to mHandler, so parsing and the listener call happen on the handler's thread.
                PayTask alipay = new PayTask(activity);
                LogUtil.e("支付宝线程22222222222");
                // 调用支付的方法
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.e("支付宝线程333333333");
                //获取支付结果
                Message msg = new Message();
                msg.what = SDK_ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // A new thread is started on every call; two calls in a row each post their own result
        // message.
        payThread.start();
    }


    public void create( String id, String tradeType, String openTime ,String money,
            String agentId, String payWay, String roleId, String shopId, String orderId) {

        // roleId and shopId must be stored before createpayIndent runs, because it reads the
        // fields, not these parameters.
        this.roleId = roleId;
        this.shopId = shopId;
        Log.e("获取支付宝发起支付orderInfo", "id="+id+" tradeType="+tradeType+" openTime="+openTime+" money="+money
                +" agentId="+agentId+" payWay="+payWay+" roleId="+roleId+" shopId="+shopId+" orderId="+orderId);
        // On success the response data is cast to ZfbCreateBean and handed to getCreateResultZFB.
        addDisposable(createpayIndent(id,tradeType,openTime,money,agentId ,payWay , orderId), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (listener != null) {
                    listener.getCreateResultZFB((ZfbCreateBean) baseModel.getData());
                }
            }

            // On failure no listener method is called, so callers get no callback from this
            // request.
            @Override
            public void onError(String msg) {
            }
        });
    }

    //预支付不创建订单  直接发起支付
    public void createMerchantRequest(String id, String tradeType, String openTime ,String money,
                          String agentId, String payWay, String roleId, String shopId, String orderId) {

        this.roleId = roleId;
        this.shopId = shopId;
        Log.e("获取支付宝发起支付orderInfo", "id="+id+" tradeType="+tradeType+" openTime="+openTime+" money="+money
                +" agentId="+agentId+" payWay="+payWay+" roleId="+roleId+" shopId="+shopId+" orderId="+orderId);
        // No order is created. money and orderId go to pay together with fixed values: "支付" as
        // name and introduction, empty product id, trade type "4" and pay way "1". The other
        // arguments are only logged, apart from the stored roleId and shopId.
        pay(money , "支付" , orderId , "支付" , "" , "4" , "1");
    }



    public void pay(String money, String productName,  String orderNo,
                    String productsIntroduction, String prodctsId, String tradeType , String payWay) {

        // The whole BaseModel, not only its data, is passed to getPayResultZFB.
        addDisposable(zfbPayIntence(money, productName,  orderNo,
                productsIntroduction, prodctsId, tradeType , payWay), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (listener != null) {
                    listener.getPayResultZFB(baseModel);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void getPayCheck(String tradeNo, String outTradeNo) {

        addDisposable(zfbPayCheck(tradeNo, outTradeNo), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The data is cast before the listener check, so the cast runs even when no
                // listener is set.
                ZfbResultSearchBean bean = (ZfbResultSearchBean) baseModel.getData();
                if (listener != null) {
                    listener.getPayCheckResultZFB(bean);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 创建支付宝订单
     */
    private Observable<BaseModel<ZfbCreateBean>> createpayIndent(String id, String tradeType, String openTime ,String money,
                                                                String agentId, String payWay, String orderId){
        // TreeMap keeps the keys sorted, so the map that getMacData receives and the JSON written
        // by Gson both follow key order. The id entry comes from MySharedPreferences.getKeyId, not
        // from the id argument.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("roleId", roleId);
        map.put("shopId", shopId);
        map.put("tradeType", tradeType);
        map.put("openTime", openTime);
        map.put("money", money);
        map.put("agentId", agentId);
        map.put("payWay", payWay);
        map.put("orderNo", orderId);
        map.put("version", Constant1.VERSION);
        // sign is computed before it is put, so the signature covers every other entry but not
        // itself; adding a key after this line would leave it outside the signature.
        map.put("sign", Constant1.getMacData(map));
        Log.e("createpayIndent", map.toString());

        // The sorted map, sign included, is serialized as a flat JSON object.
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), new Gson().toJson(map));

        // The request is sent with the token captured at construction.
        return apiServer.createpayIndent(token,requestBody);
    }

    /**
     * 调用接口支付
     *
     * @param money
     * @param productName
     * @param orderNo
     * @param productsIntroduction
     * @param prodctsId
     */
    private Observable<BaseModel<PayCodeBean>> zfbPayIntence(String money, String productName, String orderNo,
                                                String productsIntroduction, String prodctsId, String tradeType , String payWay) {


        // Unlike createpayIndent, this map carries the product fields and no tradeType, openTime
        // or agentId; roleId and shopId come from the stored fields.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("productName", productName);
        map.put("productsIntroduction", productsIntroduction);
        map.put("prodctsId", prodctsId);
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("money", money);
        map.put("orderNo", orderNo);
        map.put("payWay",payWay);
        map.put("roleId", roleId);
        map.put("shopId", shopId);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("支付宝参数:" + map.toString());

        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), new Gson().toJson(map));

        return apiServer.zfbPayIntence(token,requestBody);
    }

    /**
     * 支付宝订单查询
     *
     * @param tradeNo
     * @param outTradeNo
     */
    private Observable<BaseModel<ZfbResultSearchBean>> zfbPayCheck(String tradeNo, String outTradeNo) {


        // The query sends only the two trade numbers and the version, signed the same way; it does
        // not depend on the stored roleId or shopId.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("tradeNo", tradeNo);
        map.put("outTradeNo", outTradeNo);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e(map.toString());

        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), new Gson().toJson(map));
        return apiServer.zfbPayCheck(token,requestBody);
    }

    private void addDisposable(Observable<?> observable, BaseObserver observer) {

        // The request runs on the io scheduler and the observer callbacks run on the Android main
        // thread. The returned Disposable goes into the shared container.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));


    }


}
