/*
 * Builds a signed JSON body for order submission and sends it with the stored token through
 * apiServer. The subscription is registered with addDisposable. On success the returned order data
 * goes to the view's mallSubmitOrder; on failure the message goes to showError.
 */
package com.solsavo.com.activity.my.MyOrder;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.fragment.mall.OrderBeanSuccBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MallSubmitOrderPresenter extends BasePresenter<MallSubmitOrderView> {
    public MallSubmitOrderPresenter(MallSubmitOrderView baseView) {
        super(baseView);
    }

    //提交订单
    public void mallSubmitOrder(String combinationId, String addressId, String goodsId, String remark, String quantity) {
        // A TreeMap keeps its keys in ascending order, so both getMacData and the JSON output see
        // the entries in that fixed order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("combinationId", combinationId);
        map.put("addressId", addressId);
        map.put("goodsId", goodsId);
        map.put("remark", remark);
        map.put("quantity", quantity);
        map.put("version", Constant1.VERSION);
        // The sign is computed from the seven entries already in the map and only then added, so
        // it does not cover itself.
        map.put("sign", Constant1.getMacData(map));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The token goes as a separate argument to the call, outside the signed body.
        addDisposable(apiServer.mallSubmitOrder(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel result) {
                LogUtil.e("提交订单数据成功");
                // The raw BaseModel is assigned to a typed reference without a check, so its data
                // is taken to be an OrderBeanSuccBean.
                BaseModel<OrderBeanSuccBean> model = result;
                baseView.mallSubmitOrder(model.getData());

            }

            @Override
            public void onError(String msg) {
                // The view may already be gone when the error arrives, so it is checked before
                // use.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
