/*
 * Looks up a user by id with an asynchronous Volley POST and pushes the result into RongIM's
 * user-info cache. One request queue is created on the first call and reused after that. The
 * response callback stores the built UserInfo in a static field, and the method returns that
 * field.
 */
package com.solsavo.com.utils;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonGetUserUtil {

    // 根据用户id获取用户信息并刷新融云用户缓存

    private static final String TAG = "CommonGetUserUtil";
    private static RequestQueue newRequestQueue;
    private static UserInfo userInfo;

    public static UserInfo findUserById(final String userId, final Context context) {
        if (newRequestQueue == null) {
            newRequestQueue = Volley.newRequestQueue(context);
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://192.168.0.28:7442/tjhb-api/request.app?", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Key 39 carries the result code; only "00" leads to parsing, and any other
                    // code is shown in a toast.
                    String result = object.getString("39");
                    if ("00".equals(result)) {
                        String datas = object.getString("43");
                        JSONObject data = new JSONObject(datas);
                        String merchant = data.getString("merchant");
                        JSONArray merchantArray = new JSONArray(merchant);
                        // Only the first merchant entry is read; an empty array throws
                        // JSONException, which the catch below prints.
                        JSONObject json = (JSONObject) merchantArray.get(0);
                        String nickname = json.getString("id");
                        String avatar = json.getString("headImgUrl");
                        String merchantName = json.getString("merchantName");
                        // The UserInfo takes the merchant's id, its merchantName and the
                        // headImgUrl parsed as a Uri.
                        userInfo = new UserInfo(nickname, merchantName, Uri.parse(avatar));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    } else {
                        ViewUtils.makeToast(context, result, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e(TAG, volleyError.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("0", "0700");
                map.put("3", "10050");
                map.put("42", userId);
                map.put("59", Constant.VERSION); // 版本号
                // The value for key 64 is computed from the four entries already present, so it
                // must be put after this call to stay out of its own input.
                String md5Data = Constant.getMacDatabyString(map);
                map.put("64", md5Data);
                return map;
            }
        };
        // 40-second timeout with zero retries, so one slow response goes straight to the error
        // listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 0.0f));
        newRequestQueue.add(stringRequest);
        // The request has only been queued at this point, so this returns whatever an earlier
        // completed response stored, or null before any has.
        return userInfo;
    }
}
