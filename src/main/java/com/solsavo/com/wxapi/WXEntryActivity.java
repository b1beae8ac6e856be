/*
 * Receives the WeChat SDK's callbacks and turns a granted authorization into an app login. The SDK
 * routes the launching intent to onResp; a successful auth response yields a code, which is
 * exchanged over HTTP for an access token and openid, and then for the user's profile. The
 * nickname, avatar URL and openid go to the presenter, whose result lands in onWxLoginSuccess or
 * onWxLoginFail. Every failure or cancellation along the way finishes the activity, and loading is
 * shown during each request.
 */
package com.solsavo.com.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.http.VolleyError;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.solsavo.com.MyApplication;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.bindphone.BindPhoneActivity1;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.WxAccessTokenBean;
import com.solsavo.com.utils.APPConstant;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

/**
 * 微信回传数据
 *
 */
public class WXEntryActivity extends BaseActivity<WxentryPresenter> implements IWXAPIEventHandler,WxView {

    @Override
    protected WxentryPresenter createPresenter() {
        return new WxentryPresenter(this);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Dispatches the launching intent to this activity's onReq or onResp; without it no result
        // would be processed.
        MyApplication.wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are ignored; only responses drive the flow.
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.e("baseResp.errCode:" + baseResp.errCode);
        // Denied, cancelled and any unlisted error code all just close the screen.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                LogUtil.e("baseResp.getType() :" + baseResp.getType());
                // A successful response of type 2 needs no further work; only an auth response
                // carries a code to continue with.
                if (baseResp.getType() == 2) {
                    finish();
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    getAccessToken(code);
                }
                break;

            default:
                finish();
                break;
        }
    }

    private void getAccessToken(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + APPConstant.WEIXIN_APP_ID + "&secret=" + APPConstant.WEIXIN_APP_SECRET + "&code=" + code
                + "&grant_type=authorization_code";
        // Loading stays up until the callback, and each branch hides it before finishing or moving
        // on.
        showLoading();
        RxVolley.get(url, new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                Gson gson = new Gson();
                hideLoading();
                WxAccessTokenBean tokenBean = gson.fromJson(t, WxAccessTokenBean.class);
                // Both token and openid are needed for the profile request, so a missing field or
                // an empty body ends the flow here.
                if (tokenBean == null || tokenBean.getAccess_token() == null || tokenBean.getOpenid() == null) {
                    finish();
                    return;
                }
                getWxUserInfo(tokenBean.getAccess_token(), tokenBean.getOpenid());
            }

            @Override
            public void onFailure(VolleyError error) {
                super.onFailure(error);
                hideLoading();
                finish();
            }
        });
    }

    private void getWxUserInfo(String access_token, String openId) {
        showLoading();
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
                + access_token + "&openid=" + openId
                + "&lang=zh_CN";
        RxVolley.get(url, new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                Gson gson = new Gson();
                hideLoading();
                WxBean bean = gson.fromJson(t, WxBean.class);
                // The openid forwarded is the one from the profile response, not the one from the
                // token response.
                mPresenter.getWxLogin(bean.getNickname(),bean.getHeadimgurl(),bean.getOpenid());
            }

            @Override
            public void onFailure(VolleyError error) {
                super.onFailure(error);
                hideLoading();
                finish();
            }
        });
    }

    @Override
    public void onWxLoginSuccess(BaseModel<Wxdata> data) {
        // Success needs both a data payload and an error code equal to Constant1.ZERO; anything
        // else is logged and closes the screen.
        if (data.getData() != null &&data.getErrcode()== Constant1.ZERO) {
            // A bind status of "1" sends the user to phone binding with type 0, after storing id
            // and token so that screen can act for the user; any other status counts as a
            // completed login.
            if (data.getData().getPhoneBindStatus().equals("1")) {
                MySharedPreferences.setKeyId(String.valueOf(data.getData().getId()),this);
                MySharedPreferences.setToken(String.valueOf(data.getData().getToken()),this);
                Intent intent_next = new Intent(WXEntryActivity.this, BindPhoneActivity1.class);
                intent_next.putExtra("type", 0);
                startActivity(intent_next);
                finish();
            } else {
                // Marks first login as done before entering the main screen.
                MySharedPreferences.setKeyFistLogin(false,this);
                MySharedPreferences.setKeyId(String.valueOf(data.getData().getId()),this);
                MySharedPreferences.setToken(String.valueOf(data.getData().getToken()),this);
                Intent intent_login = new Intent(WXEntryActivity.this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent_login);
                finish();
            }
        } else {
            Logger.i("WxEntryActivity",data.toString());
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void onWxLoginFail() {
        finish();
    }
}
