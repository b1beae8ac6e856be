/*
 * Sets up shared state for each screen that extends it. On creation it hides the title bar,
 * registers the activity with ActivityManager, builds a Volley request queue, prepares two loading
 * dialogs and initialises ShareSDK. On destruction it stops the queue. Subclasses can use context,
 * the dialogs and newRequestQueue once super.onCreate has returned.
 */
package com.solsavo.com;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;

import cn.sharesdk.framework.ShareSDK;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.solsavo.com.utils.ActivityManager;
import com.solsavo.com.utils.ViewUtils;

public class BaseActivity extends FragmentActivity {

    public Activity context;
    /** LOG打印的TAG */
    public String TAG = getClass().getSimpleName();

    /** Activity请求网络时加载网络请求进度条 */
    public Dialog loadingDialog;
    /** Activity请求网络时加载网络请求进度条，可取消 */
    public Dialog loadingDialogCanCancel;

    /** 声明一个请求对象, 用于访问网络数据 */
    public RequestQueue newRequestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so subclasses should call
        // setContentView only after this method returns.
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //添加Activity到堆栈
        ActivityManager.getInstance().add(this);
        //创建volley上下文对象
        newRequestQueue = Volley.newRequestQueue(this);

        // The first dialog is built with false and the second with true, matching the field notes:
        // only the second one can be cancelled.
        loadingDialog = ViewUtils.createLoadingDialog(this, getString(R.string.loading_wait), false);
        loadingDialogCanCancel = ViewUtils.createLoadingDialog(this, getString(R.string.loading_wait), true);
        context = this;

        ShareSDK.initSDK(context);

    }
    //截取手机返回按键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
     // The back key is consumed here. Returning true skips super.onKeyDown, so the default back
     // handling does not run and leaving is left to ViewUtils.overridePendingTransitionBack.
     switch (keyCode){
         case KeyEvent.KEYCODE_BACK:
             ViewUtils.overridePendingTransitionBack(this);
             return true;
         default:
             break;
     }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not processed after
        // this activity is gone.
        if (newRequestQueue != null) {
            newRequestQueue.stop();
        }
        super.onDestroy();
    }
}
