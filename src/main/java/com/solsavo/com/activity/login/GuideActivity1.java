/*
 * Runs the welcome flow: three full-screen images are paged in a ViewPager with a circle
 * indicator, and a button shown only on the last page opens LoginActivity. On API 23 and above it
 * also asks for storage, camera, phone and location permissions through EasyPermissions. Once
 * those are granted, or straight away on older versions, it starts AMap location updates. Each
 * successful fix stores longitude and latitude as strings in both StorageCustomerInfoUtil and
 * MySharedPreferences. The location client lives in mlocationClient from startLocaion until
 * onDestroy stops and releases it.
 */
package com.solsavo.com.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.trading.CirclePageIndicator;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StorageCustomerInfoUtil;
import com.solsavo.com.view.IphoneStyle1Dialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GuideActivity1 extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.vp_guide) ViewPager vpGuide;
    @BindView(R.id.indicator) CirclePageIndicator indicator;
    @BindView(R.id.tv_time) Button tvTime;

    private GuideAdapter guideAdapter;
    /**
     * Holds one ImageView per entry of mImageIds, in the same order. GuideAdapter counts from
     * mImageIds but reads from this list, so the two must stay the same length.
     */
    private ArrayList<ImageView> mImageViewList;

    /** 图片资源id */
    private static final int[] mImageIds = new int[] { R.drawable.img_welcome_1,R.drawable.img_welcome_2,R.drawable.img_welcome_3
    };
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;
    public String mLongitude;
    public String mLatitude;
    /**
     * Null means updates are not running; startLocaion creates the client and onDestroy resets the
     * field to null.
     */
    public AMapLocationClient mlocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // An error code of 0 means the fix succeeded. Any other code is only logged and
                // leaves the stored coordinates unchanged.
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();//可在其中解析amapLocation获取相应内容
                    // Coordinates are turned into strings by concatenation, so a longitude of
                    // 116.5 becomes "116.5". They are stored under the keys mLongitude and
                    // mLatitude.
                    mLongitude = aMapLocation.getLongitude() + "";
                    mLatitude = aMapLocation.getLatitude() + "";
                    StorageCustomerInfoUtil.putInfo(MyApplication.getContext(), "mLongitude", mLongitude);
                    StorageCustomerInfoUtil.putInfo(MyApplication.getContext(), "mLatitude", mLatitude);
                    MySharedPreferences.setKeyLatitude(mLatitude, GuideActivity1.this);
                    MySharedPreferences.setKeyLongitude(mLongitude, GuideActivity1.this);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide1);
        ButterKnife.bind(this);

        initData();


        // On API 23 and above the permissions must be granted at runtime, so location starts only
        // after initPermission succeeds. Earlier versions grant them at install time, so location
        // starts at once.
        if(Build.VERSION.SDK_INT >= 23) {
            initPermission();
        }else{
            startLocaion();
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the client released before the activity goes. Clearing
        // the field means a later startLocaion would build a fresh client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    public void startLocaion() {
        // Guards against a second client, since startLocaion can be reached from initPermission,
        // onPermissionsGranted and the annotated re-call, possibly more than once per grant.
        if (mlocationClient != null) {
            return;
        }
        mlocationClient = new AMapLocationClient(MyApplication.applicationContext);
        mLocationOption = new AMapLocationClientOption();

        //设置是否返回地址信息，默认false。
        mLocationOption.setNeedAddress(true);
        //设置locationListener接口回调
        mlocationClient.setLocationListener(mLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔，单位：毫秒
        mLocationOption.setInterval(20000);
        // Options are applied only after all of them are set and before startLocation, so the
        // first request already uses address lookup and the 20-second interval.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @AfterPermissionGranted(REQUEST_CODE_WRITE_EXTERNAL_STORAGE)
    private void initPermission() {
        // All six permissions are checked together. hasPermissions is true only when each one is
        // granted; otherwise the system dialog asks for the missing ones with the rationale text.
        String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission
            startLocaion();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "壹小宝需要获取读取SD卡权限、相机权限、定位权限、拨打电话权限", REQUEST_CODE_WRITE_EXTERNAL_STORAGE, perms);
        }
    }
    public void initData() {
        guideAdapter = new GuideAdapter();
        vpGuide.setAdapter(guideAdapter);
        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager(vpGuide);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and last page for the three images in mImageIds. The login
                // button shows only there, so this index must change if images are added or
                // removed.
                if (2 == position) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mImageViewList = new ArrayList<ImageView>();
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView image = new ImageView(this);
            // Each drawable is set as the view's background, so it stretches to fill the whole
            // page.
            image.setBackgroundResource(mImageIds[i]);
            mImageViewList.add(image);
        }
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // NEW_TASK with CLEAR_TASK empties the existing task, so pressing back on the login screen
        // cannot return to this guide.
        Intent intent = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
        finish();
    }

    /**
     * Called even when only some permissions were granted. Starting location here relies on the
     * guard in startLocaion to avoid creating a duplicate client.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        startLocaion();

    }

    /**
     * Any denial shows a dialog that cannot be dismissed, so the user must either retry or quit.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        showPermissionsDeniedDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void showPermissionsDeniedDialog() {

        new IphoneStyle1Dialog(this).setTitle("提示").setMessage("壹小宝需要您授予部分权限才能使用").setDialogCancelable(false).setNegativeButton("继续授权", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {

            @Override
            public void onClick() {

                // Retrying re-runs the whole check, which either starts location or prompts again
                // for whatever is still missing.
                initPermission();
            }
        }).setPositiveButton("残忍离开", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {

            @Override
            public void onClick() {

                // Ends the whole process at once, not just this activity.
                System.exit(0);
            }
        }).show();
    }


    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // matches each key to its view.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageViewList.get(position));
            return mImageViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view from the pager. The view stays in mImageViewList and is added
            // back when that page is instantiated again.
            container.removeView((View) object);
        }
    }

}
