/*
 * Requests wallet-related data for the money record screen and passes each result to a
 * MoneyRecordView. Every request is built the same way: the user id, version and any extra fields
 * go into a sorted map, a sign computed by Constant1 over that map is added, and the map is posted
 * as JSON along with the stored token. Money records are fetched through a Cash helper that
 * reports back through the CashListener methods. getList collects each returned page into
 * listBeans for the adapter. The latest merchant status and record page are cached in fields that
 * other code reads through getters.
 */
package com.solsavo.com.activity.my.moneyrecord;

import android.util.Log;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.CodeBean;
import com.solsavo.com.activity.my.Withdraw.WithDrawList;
import com.solsavo.com.activity.my.set.PayPwdManager.Payment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.pay.cash.Cash;
import com.solsavo.com.pay.cash.CashListener;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MonyRecordPresenter extends BasePresenter<MoneyRecordView> implements CashListener {
    Cash cash;
    /**
     * Starts as an empty bean, so getBean does not return null before the first page arrives
     * unless setBean is given null.
     */
    MoneyRecordBean bean = new MoneyRecordBean();
    public MonyRecordPresenter(MoneyRecordView baseView) {
        super(baseView);
    }

    /**
     * Collects the items of every loaded page. getList only appends to it, so reloading from the
     * first page needs a fresh list passed to setListBeans.
     */
    List<MoneyRecordBean.ItemBean>listBeans =new ArrayList<>();

    public ApplyMerchantBean getAplyMerchantBean() {
        return applyMerchantBean;
    }

    public void setApplyMerchantBean(ApplyMerchantBean applyMerchantBean) {
        this.applyMerchantBean = applyMerchantBean;
    }

    private ApplyMerchantBean applyMerchantBean;

    public List<MoneyRecordBean.ItemBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<MoneyRecordBean.ItemBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * 获取商家二维码
     */
    public void getCodeInfo() {
        if (compositeDisposable==null)
            compositeDisposable= new CompositeDisposable();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("type", "2");
        map.put("version", Constant1.VERSION);
        // The sign is computed over the sorted map before the sign entry is added, so it covers
        // id, type and version but not itself. A field put into the map after this line would be
        // sent but left out of the signature.
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        //传参
        Log.e("获取商家二维码",map.toString());
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(map));
        // The token goes as a separate argument and the body carries the signed map. A nonzero
        // errcode produces a fixed QR code failure message instead of the server's text.
        addDisposable(apiServer.getCodeInfoTwo(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver(getBaseView(), true) {

            @Override
            public void onSuccess(BaseModel model) {
                if (model.getErrcode() == 0) {
                    baseView.getCodeInfo((CodeBean) model.getData());
                } else {
                    baseView.showError("获取二维码失败");

                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 查看我的金币
     */
    public void getMyMoneyInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        String macdata = Constant1.getMacData(map);
        map.put("sign", macdata);
        //传参
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(map));

        addDisposable(apiServer.getMyInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.hideLoading();
                // Passes the whole response rather than only its data, so the view has to read
                // errcode and data itself.
                baseView.getMyMoney(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null) {
                    baseView.hideLoading();
                    baseView.showError(msg);

                }
            }
        });

    }

    /**
     * 获取二维码（type 1）
     */
    public void getCodeInfoTwo() {
        if (compositeDisposable==null)
            compositeDisposable= new CompositeDisposable();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        // This is the only difference from getCodeInfo. Both methods deliver their result through
        // the view's getCodeInfo, so the view cannot tell which request answered.
        map.put("type", "1");
        map.put("version", Constant1.VERSION);
        String macData = Constant1.getMacData(map);
        map.put("sign", macData);
        //传参
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(map));
        addDisposable(apiServer.getCodeInfoTwo(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getErrcode() == 0) {
                    baseView.getCodeInfo((CodeBean) model.getData());
                } else {
                    baseView.showError("获取二维码失败");

                }
            }
            @Override
            public void onError(String msg) {
                if (baseView!=null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 检查商家状态
     */
    public void getMerchantStatus(){
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        String macdata=Constant1.getMacData(map);
        map.put("sign", macdata);
        //传参
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(map));
        addDisposable(apiServer.getMerchantStatus(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel beanBaseModel) {
                LogUtil.e("11111111111");
                BaseModel<ApplyMerchantBean> beanBaseModel1 =  beanBaseModel;
                LogUtil.e("2222222222");
                // Caches the status so getAplyMerchantBean returns the latest result once this
                // call has completed.
                applyMerchantBean=beanBaseModel1.getData();
                baseView.setApplyMerchantData(beanBaseModel1.getData());

            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)  {   baseView.hideLoading();baseView.showError(msg);}
            }
        });
    }

    /**
     * 获取支付管理数据
     */
    public void getPayMentData() {
        if (compositeDisposable==null)
            compositeDisposable= new CompositeDisposable();
        //传参
        TreeMap<String, String>
                map = new TreeMap<>();
        //id
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));

        map.put("version", Constant1.VERSION
        );

        // The sign is computed inline here, still before the sign entry exists, so it covers only
        // id and version.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(map));
        addDisposable(apiServer.getPayManagerData(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel model) {
                // The data is cast to Payment and passed on without checking errcode.
                baseView.getPayMentData((Payment) model.getData());
            }
            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getMoneyRecord(String size, String page)
    {
        if (compositeDisposable==null)
            compositeDisposable= new CompositeDisposable();

        // A new Cash is built on every call and shares this presenter's disposable container,
        // which is why the container is created first. The result comes back through getList
        // below.
        cash = new Cash(baseView, compositeDisposable);
        cash.setListener(this);
        cash.getMonetRecord(size,page);
    }

    /**
     * This callback and the other empty CashListener methods below do nothing here. Only getList
     * affects this screen.
     */
    @Override
    public void upToCash(BaseModel model) {

    }

    @Override
    public void getList(BaseModel<MoneyRecordBean> bean) {
        LogUtil.e("111111111111111");
        // The bean field keeps only the newest page, while listBeans grows by that page's items.
        // The view is given just this page.
        this.bean =bean.getData();
        listBeans.addAll(bean.getData().getList());
        LogUtil.e("bean:" + bean.getData().getList().size());
        baseView.onMoneyRecord(bean.getData());
    }

    /**
     * Because this is empty, a failed record request is not passed on to the view by this
     * presenter.
     */
    @Override
    public void error(String msg) {

    }

    @Override
    public void getWithDrawList(BaseModel<WithDrawList> bean) {

    }

    @Override
    public void onGetZhifuBao() {

    }

    public MoneyRecordBean getBean() {
        return bean;
    }

    public void setBean(MoneyRecordBean bean) {
        this.bean = bean;
    }
}
