/*
 * Sends the two signed requests of the open-promoter screen. getSpreadMerchant fetches the plan
 * and hands it to getPromoterMember. openSpreadMerchant buys the status. Each builds a sorted map,
 * signs it with getMacData, adds the sign and posts it as JSON with the saved token. On errcode 0
 * a purchase notifies the view and then appends "4" to the cached user type. On errcode 213 it
 * reads orderNo from the response data and reports insufficient funds along with the amount it
 * sent.
 */
package com.solsavo.com.activity.my.OpenSpreadMerchant;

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

import org.json.JSONException;
import org.json.JSONObject;

public class OpenSpreadMerchantPresenter extends BasePresenter<OpenSpreadMerchantView> {

    public OpenSpreadMerchantPresenter(OpenSpreadMerchantView baseView) {
        super(baseView);
    }

    public void openSpreadMerchant(int moneyTotal) {

        // The body holds id, money, agentId and version; all four are part of the signed input,
        // and the sign is added last.
        TreeMap<String, String> map = new TreeMap();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("money", String.valueOf(moneyTotal));
        map.put("agentId", MySharedPreferences.getKeyAgentId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        String sign1 = Constant1.getMacData(map);
        map.put("sign", sign1);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.openSpreadMerchant(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body),
                new BaseObserver(getBaseView(), true) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        if (o.getErrcode() == 0) {
                            baseView.openSpreadMerchant(o);
                            // "4" is appended only when it is not already present, so the cached
                            // type shows promoter status without repeating it; for example, "1"
                            // becomes "14".
                            if(!MyApplication.myInfoBean.getUserInfo().getType().contains("4")){
                                MyApplication.myInfoBean.getUserInfo().setType(MyApplication.myInfoBean.getUserInfo().getType()+"4");
                            }
                        } else if (o.getErrcode() == 213) {
                            // The response data is read through its string form as JSON. If
                            // parsing fails, orId stays the empty string and the view is still
                            // told about the shortfall.
                            String resultStr = o.getData().toString();
                            String orId="";
                            try {
                                JSONObject jsonObject = new JSONObject(resultStr);
                                orId = jsonObject.getString("orderNo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The amount reported is the one this request sent, not a value from
                            // the response.
                            baseView.openSpreadMerchantError(moneyTotal, orId);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (msg.equals("213")){
                            return;
                        }
                        if (baseView != null) {

                        }
                    }
                });
    }

    // 获取推广商套餐信息
    public void getSpreadMerchant() {

        // The plan request is signed over only id and version, with the sign added after it is
        // computed.
        TreeMap<String, String> map = new TreeMap();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("version", Constant1.VERSION);
        String sign1 = Constant1.getMacData(map);
        map.put("sign", sign1);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(apiServer.getPromoterMember(MySharedPreferences.getKEY_Token(MyApplication.getContext()), body),
                new BaseObserver(getBaseView(), true) {
                    @Override
                    public void onSuccess(BaseModel o) {
                        // The raw model goes to a callback typed for VipTemplateBean without a
                        // check, and the activity reads the plan list from its data.
                        baseView.getPromoterMember(o);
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
