/*
 * Fetches the current user's profile for a MyInfoView. getMyInfo signs the id and version, posts
 * them as a JSON body with the stored token, and routes success to onMyInfo and failure to
 * showError; the two upload callbacks do nothing.
 */
package com.solsavo.com.activity.my.largemerchants.regularredpackets;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.my.ApplyMerchant.UpLoadImgListener;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.fragment.myinfo.MyInfoView;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegularRedPacketPresenter extends BasePresenter<MyInfoView> implements UpLoadImgListener {
    public RegularRedPacketPresenter(MyInfoView baseView) {
        super(baseView);

    }

    /**
     * The sign is computed while the map holds only id and version, so it covers those two; the
     * TreeMap keeps keys sorted, which fixes their order both for signing and in the serialized
     * body.
     */
    public void getMyInfo() {
        //用户账号id
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        // On success, loading is hidden and the raw model is passed to onMyInfo, which needs the
        // view to be a MyInfoView.
        addDisposable(ApiRetrofit.getInstance().getApiService().getMyInfo(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.hideLoading();
                ((MyInfoView) baseView).onMyInfo(data);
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

    @Override
    public void success(String message, String key) {

    }

    @Override
    public void failed(String message) {

    }
}
