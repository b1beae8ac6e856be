/*
 * Builds signed JSON requests for the VIP purchase and template endpoints and passes the results
 * to an OpenVipView. Each method fills a TreeMap with the user id and version, adds a sign
 * computed by Constant1.getMacData over the entries so far, serializes it with Gson, and sends it
 * with the stored token. For a purchase, errcode 0 notifies the view and then appends "3" to the
 * cached user type. Errcode 213 extracts the order number and calls openVipError, and any other
 * code is ignored. Every successful template response is forwarded unchanged.
 */
package com.solsavo.com.activity.my.openVip;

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

import org.json.JSONException;
import org.json.JSONObject;

public class OpenVipPresenter extends BasePresenter<OpenVipView> {
    public OpenVipPresenter(OpenVipView baseView) {
        super(baseView);
    }

    /**
     * 开通vip
     * @param vipDuration 会员时长（月）
     * @param money 金额
     */
    public void openVip( int vipDuration, String money) {
        // TreeMap iterates in key order, so the signed map and the serialized JSON always list
        // keys the same way.
        TreeMap<String, String> map = new TreeMap<>();

        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("openTime", String.valueOf(vipDuration));
        map.put("money", money);
        map.put("agentId", MySharedPreferences.getKeyAgentId(MyApplication.getContext()));  //填写agentId
        map.put("version", Constant1.VERSION);
        // getMacData is called before "sign" is inserted, so the signature covers every other
        // entry but not itself.
        map.put("sign", Constant1.getMacData(map));
        LogUtil.e(map.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.openVip(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getErrcode() == 0) {
                    baseView.openVip(model);

                    // Already a member: the cached type is left unchanged.
                    if(MyApplication.myInfoBean.getUserInfo().getType().indexOf("3") >= 0){

                    }else{
                        // Appends the int 3 as text, e.g. type "1" becomes "13", which then passes
                        // the indexOf("3") >= 0 member check.
                        MyApplication.myInfoBean.getUserInfo().setType(MyApplication.myInfoBean.getUserInfo().getType()+3);
                    }

                }else if(model.getErrcode() == 213){

                    // The data is parsed as JSON text; if parsing fails, orderNo stays "" and
                    // openVipError is still called with it.
                    String orId = model.getData().toString();
                    String orderNo ="";
                    try {
                        JSONObject jsonObject = new JSONObject(orId);
                         orderNo = jsonObject.getString("orderNo");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    baseView.openVipError(orderNo);
                }
            }

            @Override
            public void onError(String msg) {
                // The view may be gone by the time the error arrives, so it is checked before use.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }


    /**
     * 获取会员类型列表
     */
    public void getVipMember() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.getVipMember(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body), new BaseObserver<BaseModel<VipTemplateBean>>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel<VipTemplateBean> model) {
                // Forwarded without checking errcode; the view reads getData and its list
                // directly.
                baseView.getVipMember(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }
}
