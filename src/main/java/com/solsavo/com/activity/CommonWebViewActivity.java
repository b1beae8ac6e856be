/*
 * Displays one of two server-hosted HTML pages in a WebView, chosen by the integer intent extra
 * webPage, under a title bar. The title bar's back control shares the back-button logic. initView
 * must run before initListener and initData because both use the views it looks up. Back
 * navigation first walks the WebView's history and only leaves the screen when no earlier page
 * remains. On destroy the WebView is detached and torn down before the activity itself finishes.
 */
package com.solsavo.com.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.R;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.utils.ViewUtils;

public class CommonWebViewActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llBack;
    private TextView tvTitleDesc;
    private WebView wv_common;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitleDesc = (TextView) findViewById(R.id.tvTitleDesc);
        wv_common = (WebView) findViewById(R.id.wv_common);
    }

    private void initListener() {
        llBack.setOnClickListener(this);
    }

    private void initData() {
        WebSettings webSettings = wv_common.getSettings();
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        if(Build.VERSION.SDK_INT >= 7){
            //设置Web视图支持H5存储功能
            webSettings.setDomStorageEnabled(true);

        }
        //允许访问文件系统
        if(Build.VERSION.SDK_INT>=3){
            webSettings.setAllowFileAccess(true);

        }
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //覆盖WebView默认通过第三方或者是系统浏览器打开网页的行为，使网页用WebView打开

        wv_common.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl tells the WebView the app handled the link, so every
            // followed link opens inside this view instead of an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使WebView加载url
                view.loadUrl(url);
                return true;
            }
        });

        // Defaults to 1, so an intent without the extra shows the manual. For example, webPage=2
        // shows the user agreement, and any other value leaves both the title and the WebView
        // empty.
        int webPage = getIntent().getIntExtra("webPage", 1);
        if(1==webPage){
            tvTitleDesc.setText("操作手册");
            wv_common.loadUrl(ApiRetrofit.getBaseUrl() + "manual.html");


        }else if(2==webPage){
            tvTitleDesc.setText("用户协议");
            wv_common.loadUrl(ApiRetrofit.getBaseUrl() + "register_protocol.html");

        }

    }

    /**
     * Uses the same logic as the llBack click in onClick: it steps back in page history while
     * possible, otherwise it leaves through ViewUtils.overridePendingTransitionBack.
     */
    @Override
    public void onBackPressed() {
        if(wv_common.canGoBack()) {
            //告诉WebView后移一页
            wv_common.goBack();
        }else{
            ViewUtils.overridePendingTransitionBack(this);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llBack:
                if(wv_common.canGoBack()) {
                    //告诉WebView后移一页
                    wv_common.goBack();
                }else{
                    ViewUtils.overridePendingTransitionBack(this);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if(wv_common!=null){
            // The WebView is removed from its parent before destroy, since destroy is meant for a
            // view that is no longer attached to the window.
            ViewParent parent = wv_common.getParent();
            if(parent!=null) {
                ((ViewGroup)parent).removeView(wv_common);
            }
            wv_common.stopLoading();
            wv_common.getSettings().setJavaScriptEnabled(false);
            //删除webview中保存的页面历史记录
            wv_common.clearHistory();
            wv_common.clearView();
            wv_common.removeAllViews();
            wv_common.destroy();
        }
        super.onDestroy();
    }

    /**
     * No presenter is supplied for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
