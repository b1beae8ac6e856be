/*
 * Fetches the current user's opened red packets: it builds a signed request from the stored user
 * id and the version, posts it as JSON along with the stored token, and passes a successful reply
 * to the view's onOpenedRack.
 */
package com.solsavo.com.fragment.openedredpacketfragment;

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

public class OpenedRedPackterPresenter extends BasePresenter<OpenedRedPackterView> {
    public OpenedRedPackterPresenter(OpenedRedPackterView baseView) {
        super(baseView);
    }

    public void getOpenedReadPackter() {
        getBaseView().showLoading();
        // TreeMap keeps the keys in sorted order for the signature; sign is put only after
        // getMacData has read the map, so the signature covers just id and version.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));


        addDisposable(apiServer.getOpenedRedPackter(MySharedPreferences.getKEY_Token(MyApplication.
                        getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.onOpenedRack(data);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
        // hideLoading is called as soon as addDisposable returns, not from onSuccess or onError.
        getBaseView().hideLoading();
    }
}
