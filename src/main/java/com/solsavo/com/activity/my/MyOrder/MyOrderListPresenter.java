/*
 * Builds signed JSON requests for the order list and for order actions, and sends each one with
 * the stored token through apiServer. Results or error messages go back to the MyOrderListView.
 * Both methods follow the same steps: fill a map, sign it, serialise it to JSON, then register the
 * call through addDisposable.
 */
package com.solsavo.com.activity.my.MyOrder;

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

public class MyOrderListPresenter extends BasePresenter<MyOrderListView> {

    public MyOrderListPresenter(MyOrderListView baseView) {
        super(baseView);
    }

    /**
     * state  状态
     * page  页码
     */
    public void getOrderList(String state,int page){

        // A TreeMap keeps its keys sorted, so getMacData sees the entries in a fixed order
        // whatever order they were put in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("state", state);
        // Page size is fixed at 10 rows; currentPage is the fragment's page counter, which starts
        // at 1.
        map.put("size", "10");
        map.put("currentPage", String.valueOf(page));
        map.put("version", Constant1.VERSION);
        // The sign is computed before it is added, so it covers state, size, currentPage and
        // version but not itself; the JSON body then carries all five keys.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.getOrderList(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver<BaseModel<MyOrderListBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<MyOrderListBean> result) {
                LogUtil.e("获取订单列表数据成功");
                // Only the inner list goes to the view, which uses its own page counter to decide
                // between replacing and appending.
                baseView.getOrderList(result.getData().getList());
            }

            @Override
            public void onError(String msg) {
                // The error path reports only when a view is still attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * orderNo  单号
     * type  操作类型
     */
    public void operateOrder(String orderNo,String type){
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("type", type);
        map.put("version", Constant1.VERSION);
        // Signed over orderNo, type and version in sorted key order, then sent with the sign
        // included.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        addDisposable(apiServer.operateOrder(MySharedPreferences.getKEY_Token(MyApplication.getContext()),requestBody), new BaseObserver<BaseModel<OperateOrderBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<OperateOrderBean> result) {
                LogUtil.e("操作订单列表数据成功");
                // The fragment's callback ignores this bean's content and just reloads the list.
                baseView.operateOrder(result.getData());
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
