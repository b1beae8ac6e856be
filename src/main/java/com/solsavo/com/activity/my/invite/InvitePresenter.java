/*
 * Fetches the invitation share link for the invitation screen. It builds id and version
 * parameters, adds a sign computed over them, and posts them as a JSON body together with the
 * stored token. The reply goes to InviteView.getH5, and an error message goes to showError.
 */
package com.solsavo.com.activity.my.invite;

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

class InvitePresenter extends BasePresenter<InviteView> {

    public InvitePresenter(InviteView baseView) {
        super(baseView);
    }

    /**H5链接*/
    public void getSharingLinks() {
        // TreeMap keeps keys sorted, so Gson writes them as id, sign, version; sign is put only
        // after getMacData runs, so it covers id and version alone.
        final TreeMap<String, String> nameValuePairs = new TreeMap<>();
        nameValuePairs.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        nameValuePairs.put("version", Constant1.VERSION);
        nameValuePairs.put("sign", Constant1.getMacData(nameValuePairs));
        /**
         * 其它类型,其中包含了一些未知的格式,比如流文件等,可以使用Content-Type:application/octet-stream,一般用来强制下载文件.
         2) 基于上述type类型大家可能发现,咱们提交json,xml的时候,也是需要类型申明的,稍不注意,就忽略直接用默认的方式提交,也是什么数据都没有的.
         3) json类型:Content-Type:application/json或text/json或使用RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(createObj));
         */
        Gson gson = new Gson();
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(nameValuePairs));

        // The request is registered through addDisposable, and the token travels as a separate
        // argument from the JSON body.
        addDisposable(apiServer.h5Utlr(MySharedPreferences.getKEY_Token(MyApplication.getContext()), jsonBody),
                new BaseObserver(getBaseView(), true) {
                    @Override
                    public void onSuccess(BaseModel h5BeanBaseModel) {
                        baseView.getH5(h5BeanBaseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // The view is checked for null before an error is shown.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

}
