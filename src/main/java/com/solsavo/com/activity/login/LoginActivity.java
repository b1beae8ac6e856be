/*
 * Runs the login screen: it asks for location permission, keeps polling the device location into
 * preferences, and offers WeChat, Alipay and phone login. The Alipay path is a chain of presenter
 * calls and view callbacks. A click asks the server for a signed auth string, and onZhiFubaoSigo
 * runs the Alipay SDK on a worker thread. The handler moves the auth code back to the main thread,
 * onZhiFubaoInfo turns it into user details, and onZhiFubaoLogin saves the id and token and opens
 * phone binding or the main screen. The location client lives from startLocaion until onDestroy.
 */
package com.solsavo.com.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.CommonWebViewActivity;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.bindphone.BindPhoneActivity1;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.LoginZhifuBaoLoginBean;
import com.solsavo.com.model.LoginZhifubaoInfoBean;
import com.solsavo.com.model.LoginZhifubaoSigoeBean;
import com.solsavo.com.utils.AuthResult;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StorageCustomerInfoUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity<LoginPresenter> implements EasyPermissions.PermissionCallbacks, LoginView {


    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    private ArrayList<ImageView> mImageViewList;

    /**
     * Request code named by the annotation on initPermission and checked in onPermissionsDenied;
     * it has the same value, 1, as the fine-location request in judgeIfHaveLocationPermission.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;



    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Location tracking starts here only when both location permissions are already held at
        // creation; otherwise a request dialog is shown and a toast asks the user to accept.
        if (judgeIfHaveLocationPermission()) {//有定位权限,已经就在这里授权了
            initPermission();
        } else {
            ViewUtils.makeToast(this, "请同意定位权限", 1500);
        }
    }

    /**
     * 是否有定位权限
     */
    private boolean judgeIfHaveLocationPermission() {
        // Fine location is checked first, then coarse, and at most one of them is requested per
        // call, with codes 1 and 2. True comes back only when no request was needed, so a call
        // that triggers a request always returns false.
        boolean canGetLocation = false;
        //判断是否有权限
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        } else if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    2);
        } else {
            canGetLocation = true;
        }
        return canGetLocation;
    }

    @AfterPermissionGranted(REQUEST_CODE_WRITE_EXTERNAL_STORAGE)
    private void initPermission() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // All four permissions must be held; if storage access is missing, nothing starts and no
        // request is made here.
        if (EasyPermissions.hasPermissions(this, perms)) {
            startLocaion();//配置定位参数
        }
    }

    /**
     * Last fix as decimal strings, written by the listener; null until the first successful fix.
     */
    public String mLongitude, mLatitude;

    public void startLocaion(){
        //初始化定位
        mlocationClient = new AMapLocationClient(MyApplication.applicationContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息，默认为true
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(mLocationListener);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 20000 ms between fixes; the client keeps reporting until stopLocation runs in onDestroy.
        mLocationOption.setInterval(20000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stopping before onDestroy ends the periodic requests, and nulling the field makes a
        // second pass skip this block.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化定位
     *
     */

    public  AMapLocationClient mlocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Only error code 0 counts as a fix. Each fix overwrites the coordinates in both
     * StorageCustomerInfoUtil and MySharedPreferences, turning the doubles into strings by
     * concatenation, so 116.397 becomes "116.397". Failures are only logged, and the previous
     * values stay in place.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {//errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    mLongitude = aMapLocation.getLongitude() + "";//获取经度
                    mLatitude = aMapLocation.getLatitude() + "";//获取纬度
                    StorageCustomerInfoUtil.putInfo(MyApplication.getContext(), "mLongitude", mLongitude);

                    StorageCustomerInfoUtil.putInfo(MyApplication.getContext(), "mLatitude", mLatitude);

                    MySharedPreferences.setKeyLatitude(mLatitude, LoginActivity.this);
                    MySharedPreferences.setKeyLongitude(mLongitude, LoginActivity.this);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };



    @OnClick({R.id.ll_zhifubao, R.id.tvPhoneLogin, R.id.ll_weixin, R.id.tvLoginProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin://微信登录
                // The fast-double-click guard covers only the WeChat and Alipay buttons, which
                // start SDK or network requests; the phone and protocol entries open screens
                // directly.
                if (!CommonUtils.isFastDoubleClick()){
                    loginWeiXin(this,MyApplication.wxApi);
                }
                break;
            case R.id.ll_zhifubao://支付宝登录
                if (!CommonUtils.isFastDoubleClick()){
                    mPresenter.getZhifubaoSigo();
                }
                break;
            case R.id.tvPhoneLogin://手机登录
                Intent intent = new Intent(this, BindPhoneActivity1.class);
                // Type 1 marks phone login; onZhiFubaoLogin opens the same screen with type 0
                // after an Alipay login whose bind status is "1".
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tvLoginProtocol://登录协议
                startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("webPage", 2));
                break;
        }
    }

    public void loginWeiXin(Context context,IWXAPI api){
        //判断是否安装微信客户端
        if (!api.isWXAppInstalled()) {
            ViewUtils.makeToast(context.getApplicationContext(), "您还未安装微信客户端！", 1000);
        }else {
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            // Asks WeChat for the user-info scope; the state string travels with the request and
            // is returned with the response.
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            api.sendReq(req);

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only this request code gets a toast; denials for any other code pass silently.
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            Toast.makeText(this, "您拒绝了地图位置所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onZhiFubaoSigo(BaseModel<LoginZhifubaoSigoeBean> model) {
        // Runs only when the server returned data and an error code equal to Constant1.ZERO; any
        // other response does nothing here.
        if (model.getData() != null &&
                model.getErrcode() == Constant1.ZERO) {
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(LoginActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(model.getData().getSign(), true);
                    AuthResult authResult = new AuthResult(result, true);

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        //定义message对象
                        Message msg = new Message();
                        //定义属性接收值为处理事件的逻辑
                        msg.what=1;
                        // The auth code travels in msg.obj under what 1, the only case the handler
                        // acts on.
                        msg.obj = authResult.getAuthCode();
                        handle.sendMessage(msg);

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewUtils.makeToast(MyApplication.getContext(), "授权失败", 1000);
                            }
                        });
                    }
                }
            };


            // 必须异步调用
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        }
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * thread's looper. This is how the worker thread hands the auth code back before the presenter
     * is called.
     */
    private Handler handle = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 1:

                    //用授权码获取支付宝用户信息
                    mPresenter.getZhifubaoInfo((String) msg.obj);
                    break;

            }

        }

    };

    @Override
    public void onZhiFubaoInfo(BaseModel<LoginZhifubaoInfoBean> model) {
        if (model.getData() != null &&
                model.getErrcode() == Constant1.ZERO) {
            // Passes nickname, avatar and Alipay user id on; the presenter substitutes a default
            // nickname when it is null.
            mPresenter.getZhifubaoLogin(model.getData().getAliNickName(),model.getData().getAliAvatar(),model.getData().getAlipayUserId());
        }
    }

    @Override
    public void onZhiFubaoLogin(BaseModel<LoginZhifuBaoLoginBean> model) {
        if (model.getData() != null &&
                model.getErrcode() == Constant1.ZERO) {
            // A bind status of "1" still saves the id and token, but it opens phone binding with
            // type 0 and keeps this screen. Any other value also sets the first-login flag to
            // false and starts MainActivity.
            if (model.getData().getPhoneBindStatus().equals("1")) {
                MySharedPreferences.setKeyId(String.valueOf(model.getData().getId()), LoginActivity.this);
                MySharedPreferences.setToken(String.valueOf(model.getData().getToken()), LoginActivity.this);
                Intent intent = new Intent(this, BindPhoneActivity1.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                MySharedPreferences.setKeyFistLogin(false, LoginActivity.this);
                MySharedPreferences.setKeyId(String.valueOf(model.getData().getId()), LoginActivity.this);
                MySharedPreferences.setToken(String.valueOf(model.getData().getToken()), LoginActivity.this);
                // NEW_TASK with CLEAR_TASK removes this activity and anything under it from the
                // task, so Back from MainActivity cannot return to login.
                Intent intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}
