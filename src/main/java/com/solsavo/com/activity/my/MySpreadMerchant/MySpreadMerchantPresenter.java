/*
 * Loads the data for the promotion screen. The activity sets name and url before the first call,
 * and it sets type (1 unless changed) when the radio button changes. initPresenter pushes the
 * header to the view first and then posts a signed request whose body holds id, type, version and
 * sign. A success hands the response data to refreshView, and an error is passed to showError when
 * a view is attached.
 */
package com.solsavo.com.activity.my.MySpreadMerchant;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySpreadMerchantPresenter extends BasePresenter<MySpreadMerchantView> {
    private int type =1;
    private String name = "";
    private String url = "";
    public MySpreadMerchantPresenter(MySpreadMerchantView baseView) {
        super(baseView);
    }
    public void initPresenter() {
        baseView.initHeadImgInfo(getName(), getUrl());
        getMySpreadMerchantData();
    }
    public void getMySpreadMerchantData() {
        // A TreeMap keeps the keys sorted, so getMacData always sees the entries in the same
        // order. The sign is put in after it is computed, so it is not part of its own input.
        TreeMap<String, String> map = new TreeMap();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("type",String.valueOf(type));
        map.put("version", Constant1.VERSION);
        String sign1 = Constant1.getMacData(map);
        map.put("sign", sign1);

        // The whole map, sign included, is sent as the JSON body, and the token goes as a separate
        // argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(apiServer.getMySpreadInfoData(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body),
                new BaseObserver(getBaseView(), false) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        // The raw BaseModel is assigned to a typed one without a check; its data
                        // is assumed to be a SpreadMerchantBean.
                        BaseModel<SpreadMerchantBean> beanBaseModel = o;
                        baseView.refreshView(beanBaseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
