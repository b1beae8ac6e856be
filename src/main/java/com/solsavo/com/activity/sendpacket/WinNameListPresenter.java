/*
 * Fetches one page of an event's winners from the server and hands it to the view. getWinnersList
 * builds the request fields in a TreeMap, adds a sign computed over them, posts them as JSON with
 * the stored token, and routes the result to the view's getWinnersList or to its showError.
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

public class WinNameListPresenter extends BasePresenter<WinNameListView> {

    public WinNameListPresenter(WinNameListView baseView) {
        super(baseView);
    }

    /**
     * 中奖名单列表
     */
    public void getWinnersList(String id, int page) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("eventId", id);
        // Requests 10 entries per page; currentPage carries the 1-based page number passed in.
        map.put("size", "10");
        map.put("currentPage", String.valueOf(page));
        map.put("version",Constant1.VERSION);
        // The sign is put last so it is computed over the other five entries, in the TreeMap's
        // sorted key order, and does not include itself.
        map.put("sign",Constant1.getMacData(map));
        LogUtil.e(map.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));


        addDisposable(apiServer.getWinnersList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.getWinnersList((WinNameListBean) model.getData());
            }

            @Override
            public void onError(String msg) {
                // Errors are forwarded only while a view is still attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
