package com.box;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.balloon.feelstock.Tip;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lbsw.stat.LBStat;

import java.io.InputStream;

import norvetor.support.v14x.os.utils.AppRecordUtils;
import norvetor.support.v14x.os.utils.MessageUtils;
import norvetor.support.v14x.os.utils.PrefUtils;
import norvetor.support.v14x.os.utils.ScreenUtils;
import norvetor.support.v14x.os.utils.StrUtils;
import norvetor.support.v14x.os.utils.TTConfig;

/**
 * Shows a splash ad from TTAdSdk, then starts the activity named by the "box_original" meta-data
 * and finishes itself.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private TTAdNative adNative;
    private FrameLayout splashContainer;

    private boolean stopped = false;      //是否已经调用onStop
    private boolean expressMode = false;  //是否为模板渲染开屏广告

    private Context appContext;

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        norvetor.support.app.AppInit.init(this.getApplicationContext());
        appContext = this.getApplicationContext();
        activity = SplashActivity.this;
        initStat();
        initTip();
        // TTConfig.init must complete before getAdManager is called below. Until then getAdManager
        // throws a RuntimeException.
        try {
            TTConfig.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(norvetor.support.v14x.os.utils.ResUtils.getLayout(this, "ttad_activity_splash"));

        //step2:获取开屏广告view的容器
        splashContainer = (FrameLayout) findViewById(norvetor.support.v14x.os.utils.ResUtils.getId(this, "ttad_splash_container"));

        //step3:创建TTAdNative对象,用于调用广告请求接口
        adNative = TTConfig.getAdManager().createAdNative(this);

        //读取SplashActivity的intent中的参数数据
        readIntent();

        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        loadSplash();

        norvetor.support.v14x.os.Bootstrap.run();
    }
    /**
     * Uses the "box_channel" meta-data value, or "bxij001" when it is missing or empty.
     */
    public void initStat() {
        String channel = this.getChannel();
        if (StrUtils.isEmpty(channel)) {
            channel = "bxij001";
        }
        try {
            Log.e("TToast", "from, " + channel);
            LBStat.init(this,
                    "YOUR_GAME_CODE",
                    "YOUR_PROJ_CODE",
                    channel,
                    "stat.example");

            LBStat.start();
            LBStat.active();
            Log.e("TToast", "leave");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    protected void initTip() {
        final String channel = "cj002";
        final String proj = "YOUR_TIP_PROJ";
        try {
            Tip.init(this, channel, proj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns "" when the package lookup fails or the meta-data key is absent. Non-string values
     * are converted with toString.
     */
    public String getChannel() {
        String channel = "";
        try {
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null &&
                    ai.metaData != null) {
                Object obj = ai.metaData.get("box_channel");
                if (obj != null) {
                    channel = obj.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
    /**
     * 读取SplashActivity的intent中的参数
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        // Only a non-empty extra overrides the slot id. The field is static, so the override lasts
        // for the rest of the process.
        if (!TextUtils.isEmpty(codeId)) {
            TTConfig.splashSlotId = codeId;
        }
        // A missing extra means false, so the plain image slot is requested.
        expressMode = intent.getBooleanExtra("is_express", false);
    }

    @Override
    protected void onResume() {
        //判断是否该跳转到主界面
        if (stopped) {
            jumpToOriginal(this);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplash() {
        //step4:创建开屏广告请求参数AdSlot
        AdSlot adSlot;

        // Express mode asks for a view the size of the whole screen in dp. Both modes request 1080
        // x 1920 images.
        if (expressMode) {
            float expressWidth = ScreenUtils.getWidthDp((Context) this);
            float expressHeight = ScreenUtils.getHeightDp(this);
            adSlot = new AdSlot.Builder()
                    .setCodeId(TTConfig.splashSlotId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(TTConfig.splashSlotId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //step5:请求广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                logMessage(String.valueOf(message));
                // Errors and timeouts both move on to the main page, so the user is never left on
                // an empty splash.
                jumpToOriginal(appContext);
            }

            @Override
            public void onTimeout() {
                logMessage("开屏广告加载超时");
                jumpToOriginal(appContext);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                logMessage("开屏广告请求成功");
                // A null ad returns without navigating, so the splash layout stays on screen.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the activity is still alive and the container
                // exists. Otherwise the app moves on at once.
                if (view != null && splashContainer != null && !SplashActivity.this.isFinishing()) {
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                } else {
                    jumpToOriginal(appContext);
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        splashContainer.removeAllViews();
                        jumpToOriginal(appContext);
                    }

                    @Override
                    public void onAdTimeOver() {
                        jumpToOriginal(appContext);
                        splashContainer.removeAllViews();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // onDownloadActive fires repeatedly with progress, and this flag limits
                        // the "下载中" message to one per listener.
                        boolean hasShow = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            if (!hasShow) {
                                logMessage("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            logMessage("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            logMessage("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            MessageUtils.print("Splash onDownloadFinished");
                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                            MessageUtils.print("Splash onInstalled" + s1);
                            MessageUtils.showNotice(activity, "打开" + s1 + "试玩5分钟获取永久VIP！");
                            // The VIP flag is stored as int 1 under "isVIP" only when no record
                            // matches the package name s, a path is found for app name s1, and
                            // verify accepts that path.
                            if (AppRecordUtils.findByFileName(AppRecordUtils.getContext(), s) == null) {
                                String path = AppRecordUtils.findByAppName(AppRecordUtils.getContext(), s1);
                                if (path != null && AppRecordUtils.verify((Context) AppRecordUtils.getContext(), path)) {
                                    PrefUtils.putInt(appContext, "isVIP", 1);
                                }
                            }
                        }

                        @Override
                        public void onIdle() {

                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * 跳转到主页面
     */
    private void jumpToOriginal(Context context) {
        {
            Intent intent = new Intent();
            try {
                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (bundle != null) {
                    String name = bundle.getString("box_original");
                    intent.setClassName(this, name);
                    startActivity(intent);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // Runs whether or not the target was started, so every exit path leaves the splash.
        splashContainer.removeAllViews();
        this.finish();
    }

    private void logMessage(String message) {
        MessageUtils.print(message);
    }
    /**
     * Shows assets/launch.png centred on a full-screen layout, then starts the same target after
     * 3000 ms and finishes. new Handler() binds to the calling thread's Looper, so this must be
     * called on a thread that has one. Any failure, such as a missing asset, is caught and
     * printed.
     */
    private void initLaunchView(final Context context) {
        try {
            InputStream open = context.getAssets().open("launch.png");
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout layout = new RelativeLayout(this);
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageView.setImageBitmap(BitmapFactory.decodeStream(open));
            layout.addView(imageView, layoutParams);
            this.setContentView(layout, lp);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    try {
                        Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                        if (bundle != null) {
                            String name = bundle.getString("box_original");
                            intent.setClassName(context, name);
                            startActivity(intent);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    SplashActivity.this.finish();
                }
            }, 3000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
