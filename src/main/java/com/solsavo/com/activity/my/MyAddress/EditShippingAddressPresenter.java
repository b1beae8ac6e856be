/*
 * Builds a signed JSON body from the edited address fields and posts it with the stored token. On
 * success the view's EditShippingAddress is called; on error its showError gets the message. Each
 * call builds a fresh map and sends one request.
 */
package com.solsavo.com.activity.my.MyAddress;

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

/**
 * Sends the changed fields of one shipping address and tells EditShippingAddressView when it is
 * saved.
 */
public class EditShippingAddressPresenter extends BasePresenter<EditShippingAddressView> {
    public EditShippingAddressPresenter(EditShippingAddressView baseView) {
        super(baseView);
    }

    /**
     * 编辑收货地址. id is the address being edited; type is "0" to make it the default address and "1"
     * otherwise.
     */
    public void EditShippingAddress(String name, String phone, String type, String address, String province, String city, String area, String id) {
        // TreeMap keeps keys sorted, so getMacData and the JSON body both see the fields in key
        // order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("phone", phone);
        map.put("type", type);
        map.put("address", address);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("version", Constant1.VERSION);
        // sign goes in last, so getMacData sees every other field but not sign itself.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The second argument is false here, where AddShippingAddress passes true to BaseObserver.
        addDisposable(apiServer.EditShippingAddress(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel result) {
                // No errcode check here: any reply that reaches onSuccess is treated as saved.
                baseView.EditShippingAddress();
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
