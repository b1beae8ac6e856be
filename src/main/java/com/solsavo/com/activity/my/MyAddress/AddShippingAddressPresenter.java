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
 * Sends a new shipping address of the current user and tells AddShippingAddressView when it is
 * saved.
 */
public class AddShippingAddressPresenter extends BasePresenter<AddShippingAddressView> {
    public AddShippingAddressPresenter(AddShippingAddressView baseView) {
        super(baseView);
    }

    /**
     * 新增收货地址. type is "0" to make this the default address and "1" otherwise.
     */
    public void AddShippingAddress(String name, String phone, String type, String address, String province, String city, String area) {
        TreeMap<String, String> map = new TreeMap<>();
        // The owner is the stored user id.
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("name", name);
        map.put("phone", phone);
        map.put("type", type);
        map.put("address", address);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.AddShippingAddress(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel result) {
                // A refused address stays on the screen; its errmsg was shown by onError.
                if (result.getErrcode() == Constant1.ZERO) {
                    baseView.AddShippingAddress();
                }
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
