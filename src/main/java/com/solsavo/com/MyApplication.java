package com.solsavo.com;

import android.app.Application;
import android.content.Context;

import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.utils.APPConstant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: its context, the WeChat API and the signed-in user's info, for every screen.
 */
public class MyApplication extends Application {

    public static Context applicationContext;
    public static IWXAPI wxApi;
    /**
     * Set by MainActivity when the user's info loads.
     */
    public static MyInfoBean myInfoBean;

    public static Context getContext() {
        return applicationContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(this, APPConstant.WEIXIN_APP_ID, true);
        wxApi.registerApp(APPConstant.WEIXIN_APP_ID);
    }
}
