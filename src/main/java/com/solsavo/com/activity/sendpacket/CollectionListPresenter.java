/*
 * Requests one page of the award list for an id and hands the decoded data to a
 * CollectionListView. getAwardList builds a parameter map, signs it, and sends it as a JSON body
 * with the stored token. The observer registered through addDisposable passes either the result or
 * the error message back to the view.
 */
package com.solsavo.com.activity.sendpacket;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectionListPresenter extends BasePresenter<CollectionListView> {


    public CollectionListPresenter(CollectionListView baseView) {
        super(baseView);
    }

    public void getAwardList(String id, int page) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        // Each page holds 10 items, and page is sent as given with no range check.
        map.put("size", "10");
        map.put("currentPage", String.valueOf(page));
        map.put("version", Constant1.VERSION);
        // The signature is computed before "sign" is added, so it covers only the four entries
        // above. TreeMap keeps the keys sorted for both the signature input and the JSON body.
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e(map.toString());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getAwardList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<CollectionListBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<CollectionListBean> o) {
                baseView.getAwardList(o.getData());

            }

            @Override
            public void onError(String msg) {
                // The error message is shown only while baseView is not null.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
