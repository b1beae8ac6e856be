/*
 * Sends the address requests for the shipping-address screen: load the user's list, delete one
 * address, and move an order to a chosen address. Each method builds its parameters in a TreeMap,
 * adds a "sign" value computed over the entries already present, and posts them as JSON with the
 * saved token. The response is routed to the matching MyShippingAddressView callback, and errors
 * go to showError when a view is attached.
 */
package com.solsavo.com.activity.my.MyAddress;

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

public class MyShippingAddressPresenter extends BasePresenter<MyShippingAddressView> {
    public MyShippingAddressPresenter(MyShippingAddressView baseView) {
        super(baseView);
    }

    //获取地址列表
    public void getShippingList() {
        // A TreeMap keeps its keys sorted, so both the signing input and the JSON follow key order
        // whatever the insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        // Lists the addresses for the logged-in user, using the key id stored in shared
        // preferences rather than an argument.
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        // The sign must be put last, because it is computed over the map as it stands, here "id"
        // and "version". Any key added after this line would be sent but left out of the
        // signature.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The second BaseObserver argument is false here and in updateShippingAddress, but true in
        // DeleteShippingAddress.
        addDisposable(apiServer.getShippingList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel<MyShippingAddressListBean>>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel<MyShippingAddressListBean> result) {
                LogUtil.e("获取地址列表数据成功");
                baseView.getShippingList(result.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //删除地址
    public void DeleteShippingAddress(String id) {
        TreeMap<String, String> map = new TreeMap<>();
        // Here "id" is the address being deleted, not the user key id used by getShippingList.
        map.put("id", id);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.DeleteShippingAddress(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtil.e("编辑地址列表数据成功");
                baseView.DeleteShippingAddress();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //修改订单的收货地址
    public void updateShippingAddress(String id, String orderNo) {
        // The sign covers three keys, taken in sorted order: "id", "orderNo" and "version". The
        // "id" is the chosen address and orderNo is the order it is applied to.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("id", id);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.updateShippingAddress(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtil.e("修改地址列表数据成功");
                baseView.updateShippingAddress();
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
