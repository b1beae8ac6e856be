/*
 * Issues the main screen's signed JSON requests and routes each reply to a MainView callback.
 * Every method builds a sorted TreeMap of parameters, signs it with Constant1.getMacData,
 * serializes it with Gson into a JSON RequestBody, and passes it with the saved token to an
 * apiServer call registered through addDisposable. getUserInfo stores the profile in the static
 * MyApplication.myInfoBean, and getPayInfo reads it, so getPayInfo needs that profile loaded
 * first. Failures reach showError only while the view is still attached.
 */
package com.solsavo.com.activity.main;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.PayMoney.PayInfoData;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.PushMessageBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView baseView) {
        super(baseView);
    }


    //获取我的信息
    public void getMyInfo() {
        // A TreeMap keeps its keys sorted, so with id and version the signed map always serializes
        // as {"id":…,"sign":…,"version":…}, whatever order the puts happen in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // The sign is computed from the entries put so far and added last, so it covers id and
        // version but not itself; any parameter put after this line would be sent unsigned.
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        // The token goes as its own argument beside the body. On success loading is hidden, and
        // the whole BaseModel, not just its data, is handed to onMyInfo.
        addDisposable(apiServer.getMyInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver<BaseModel<MyInfoBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<MyInfoBean> beanBaseModel) {
                baseView.hideLoading();
                ((MainView) baseView).onMyInfo(beanBaseModel);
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



    /**
     * 获取省市区集合
     */
    public void getProvincialAndUrbanAreas() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        // On success only the view's getProvincialAndUrbanAreas callback runs; unlike getMyInfo,
        // neither branch here calls hideLoading.
        addDisposable(apiServer.getProvincialAndUrbanAreas(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver<BaseModel<ProvincialAndUrbanAreasBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<ProvincialAndUrbanAreasBean> beanBaseModel) {
                ((MainView) baseView).getProvincialAndUrbanAreas(beanBaseModel);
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
     * 获取用户信息并保存到 MyApplication.myInfoBean
     */
    public void getUserInfo() {
        // Unlike getMyInfo, no id key is sent, so only version is signed and the saved token alone
        // identifies the user, even though the same apiServer.getMyInfo endpoint is used.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.getMyInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver<BaseModel<MyInfoBean>>(getBaseView(), false) {

            @Override
            public void onSuccess(BaseModel<MyInfoBean> beanBaseModel) {
                // The result goes to shared static state instead of to the view; getPayInfo later
                // reads MyApplication.myInfoBean.getUserInfo().getId(), so it depends on this
                // assignment having happened.
                MyApplication.myInfoBean = beanBaseModel.getData();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }





    //获取推送消息
    public void pushInformation() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The push message reply is forwarded unchanged to the view's pushInformation callback.
        addDisposable(apiServer.pushInformation(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver<BaseModel<PushMessageBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<PushMessageBean> beanBaseModel) {
                ((MainView)baseView).pushInformation(beanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //上报极光推送 RegistrationID
    public void jpushReigsterId() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // rid carries the JPush registration ID; because of the TreeMap, the body's keys come out
        // in the order id, rid, sign, version.
        map.put("rid", JPushInterface.getRegistrationID(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.jpushReigsterId(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver<BaseModel>(getBaseView(), false) {

            // The server's reply is ignored on success; only failures reach the view.
            @Override
            public void onSuccess(BaseModel beanBaseModel) {

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //刷新优惠券
    public void getPayInfo(String id, String type) {
        // compositeDisposable is created here when it is null, so addDisposable below has a
        // container even if none exists yet.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        TreeMap<String, String> map = new TreeMap<String, String>();
        // Precondition: MyApplication.myInfoBean and its user info must already be set, normally
        // by a successful getUserInfo; otherwise this line throws a NullPointerException before
        // any request is made.
        map.put("id", MyApplication.myInfoBean.getUserInfo().getId());
        map.put("merchantId", id);
        map.put("type", type);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e("map:" + map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getPayInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver<BaseModel<PayInfoData>>(getBaseView(), false) {
            @Override
            public void onSuccess(final BaseModel<PayInfoData> beanBaseModel) {
                // payInfoData is read before errcode is checked, but it is used only in the
                // errcode 0 branch.
                PayInfoData payInfoData = beanBaseModel.getData();
                // Errcode 0 tells the view to withdraw for the given merchant id and then reports
                // that merchant's coupon count. Errcode 505 passes the literal "505" to withdraw
                // in place of an id, and any other code does nothing. For example, errcode 0 with
                // id "12" calls withdraw("12") and then withCoupons("12", count).
                if (beanBaseModel.getErrcode() == 0) {
                    baseView.withdraw(id);
                    baseView.withCoupons(id, payInfoData.getNumOfCoupon());
                } else if (beanBaseModel.getErrcode() == 505) {
                    baseView.withdraw("505");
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

    //获取商户状态
    public void getMerchantStatus() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // On success the view receives only the data part of the reply, not the BaseModel wrapper.
        addDisposable(apiServer.getMerchantStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver<BaseModel<ApplyMerchantBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<ApplyMerchantBean> beanBaseModel) {
                LogUtil.e("2222222222");
               baseView.setApplyMerchantData(beanBaseModel.getData());
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Unlike most methods here, a failure also hides loading before the error is
                    // shown.
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });

    }

}
