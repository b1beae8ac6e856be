/*
 * Builds signed JSON requests for the red-packet task endpoints and passes the parsed replies to a
 * NewRpTaskView. Each call puts its fields into a sorted TreeMap, signs that map with
 * Constant1.getMacData, and adds the signature under "sign". It then serializes the whole map with
 * Gson and sends it, with the stored token, through addDisposable. Claiming a reward in
 * getRpRedPocket also reloads the task list with getRpTask before the reward reaches the view.
 */
package com.solsavo.com.activity.receivepacket;

import android.util.Log;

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

public class NewRpTaskPresenter extends BasePresenter<NewRpTaskView> {
    private static final String TAG = "NewRpTaskPresenter";

    public NewRpTaskPresenter(NewRpTaskView baseView) {
        super(baseView);
    }

    /**
     * 收红包
     */
    public void getRpTask() {
        // TreeMap keeps its keys sorted, so getMacData and the JSON body both see the fields in
        // key order (id, then version).
        TreeMap<String, String> param = new TreeMap<>();
        param.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        param.put("version", Constant1.VERSION);

        // The signature is computed before "sign" is put into the map, so it covers only the other
        // fields. Inserting "sign" earlier would feed it into its own signature.
        param.put("sign", Constant1.getMacData(param));

        Log.e(TAG, param.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(param));
        // The token travels apart from the signed body, and the decoded model reaches the view
        // through getNewRpTask.
        addDisposable(apiServer.getRpTask(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel o) {
                ((NewRpTaskView) baseView).getNewRpTask(o);
            }

            @Override
            public void onError(String msg) {
                // The error is shown only while a view is attached.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 获取奖励金额
     */
    public void getRpRedPocket(String id, final int postion , final int type) {
        // id names the task being claimed, and merchantId carries the stored user id. postion and
        // type are never sent; they are only handed back to the view with the result.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("id", id);
        param.put("merchantId", MySharedPreferences.getKeyId(MyApplication.getContext()));
        param.put("version", Constant1.VERSION);

        param.put("sign", Constant1.getMacData(param));

        Log.e("获取奖励金额", param.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(param));
        addDisposable(apiServer.rpTaskReceive(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView() ,true) {
            @Override
            public void onSuccess(BaseModel o) {
                // The task list is requested again before the view gets the reward, so both
                // callbacks land on the same view.
                getRpTask();
                ((NewRpTaskView) baseView).getNewRpTaskMoney(o,postion,type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }



}
