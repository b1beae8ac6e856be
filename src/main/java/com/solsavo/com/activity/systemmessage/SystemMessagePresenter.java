/*
 * Fetches the current user's system messages. It builds a signed JSON body from the stored user id
 * and app version, posts it with the stored token, and hands the returned data or the error text
 * to the view.
 */
package com.solsavo.com.activity.systemmessage;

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

public class SystemMessagePresenter extends BasePresenter<SystemMessageView> {


    public SystemMessagePresenter(SystemMessageView baseView) {
        super(baseView);
    }

    /**
     * 获取系统消息
     */
    public void getSystemMessage() {
        // TreeMap keeps its keys sorted, so the sign is computed over id then version, before the
        // sign entry itself is added.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        // Passing false to BaseObserver suppresses its loading dialog, because this screen shows
        // its own refresh spinner instead.
        addDisposable(apiServer.pushInformation(MySharedPreferences.getKEY_Token(MyApplication.getContext()),
                requestBody), new BaseObserver<BaseModel<SystemMessageBean>>(getBaseView(), false) {


            @Override
            public void onSuccess(BaseModel<SystemMessageBean> message) {
                baseView.setSystemMessageData(message.getData());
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
