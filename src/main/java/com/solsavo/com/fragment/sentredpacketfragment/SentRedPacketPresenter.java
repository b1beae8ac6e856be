/*
 * Requests the current user's sent red packets from the server. Each request is a TreeMap of the
 * stored user id and the app version, signed with Constant1.getMacData, serialized to JSON and
 * posted with the stored token. sentRedPacket, the method the fragment calls, hands successful
 * responses to the view's sentRedPacket and error messages to showError.
 */
package com.solsavo.com.fragment.sentredpacketfragment;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SentRedPacketPresenter extends BasePresenter<SentRedPacketView> {
    public SentRedPacketPresenter(SentRedPacketView baseView) {
        super(baseView);
    }

    public void sentRedPacke1t1() {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        param.put("version", Constant1.VERSION);
        param.put("sign", Constant1.getMacData(param));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        // Subscribes directly with empty success and error handlers, so the response of this
        // variant is not delivered to the view.
        apiServer.getSentRedPacket(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {

        }, throwable -> {
        });
    }

    public void sentRedPacket() {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        param.put("version", Constant1.VERSION);
        // sign is put last, so getMacData sees only the id and version entries; the TreeMap keeps
        // the keys in sorted order.
        param.put("sign", Constant1.getMacData(param));
        // The JSON body contains all three entries, sign included.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        Observable<BaseModel<SendRedPackteBean>> observable = apiServer.getSentRedPacket(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body);
        addDisposable(observable, new BaseObserver<BaseModel<SendRedPackteBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<SendRedPackteBean> model) {
                // The whole model goes to the view, which checks errcode itself.
                baseView.sentRedPacket(model);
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
