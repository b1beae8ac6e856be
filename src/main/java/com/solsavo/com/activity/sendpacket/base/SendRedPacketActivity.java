package com.solsavo.com.activity.sendpacket.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.activity.my.largemerchants.regularredpackets.RegularListener;
import com.solsavo.com.activity.my.largemerchants.regularredpackets.RegularRedPacketFragment;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.IphoneStyle1Dialog;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the four send screens (broadcast, app, video and coupon packets). It holds the form
 * views they share (share text, amount, count, range, timed-packet switch and total), the place
 * and range the packet goes to, the picked pictures, and hosts the timed-packet form
 * RegularRedPacketFragment, whose values it passes to the presenter. Subclasses set and bind
 * their layout, then call initView; they supply the media and the packet-specific getters.
 */
public abstract class SendRedPacketActivity<P extends SendRedPacketPresenter> extends BaseActivity<P>
        implements SendPacketView, RegularListener {

    /**
     * Request code of SelectAddressActivity, used by every subclass.
     */
    protected static final int REQUEST_ADDRESS = 4;
    /**
     * Request code of the camera; subclasses read the picture from filePath under it.
     */
    protected static final int REQUEST_PHOTO = 2;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;

    @BindView(R.id.tvTitleDesc)
    protected TextView tvTitleDesc;
    @BindView(R.id.llSetting)
    protected LinearLayout llSetting;
    @BindView(R.id.etShareContent)
    protected EditText etShareContent;
    @BindView(R.id.etRedPacketTotalAmount)
    protected EditText etRedPacketTotalAmount;
    @BindView(R.id.etRedPacketNum)
    protected EditText etRedPacketNum;
    @BindView(R.id.tvSendRange)
    protected TextView tvSendRange;
    @BindView(R.id.ll_check)
    protected RelativeLayout ll_check;
    @BindView(R.id.checkbox)
    protected CheckBox checkbox;
    @BindView(R.id.dshb)
    protected LinearLayout dshb;
    @BindView(R.id.tvCoins)
    protected TextView tvCoins;

    /**
     * The loading dialog a subclass shows while the screen gets ready; it closes once the
     * current place is known.
     */
    protected Dialog dialog;
    /**
     * Paths of the picked pictures, in the order of the picture grid.
     */
    protected ArrayList<String> images;
    /**
     * File the camera writes the photo to; startPhoto names it.
     */
    protected String filePath = Environment.getExternalStorageDirectory() + "/";
    /**
     * "1" the pictures come from the album, anything else from the camera.
     */
    protected String photo_type = "0";
    /**
     * 0 pictures, 1 a video from the album.
     */
    protected int medialType = 0;
    protected String video_string = "";
    /**
     * "0" hides the timed-packet switch; the starters pass "1".
     */
    protected String type = "0";
    /**
     * Radius in km shown by the range screen, "" for its own label.
     */
    protected String range = "";

    /**
     * Where the packet goes: the current place until SelectAddressActivity returns another.
     * Province by name (nameCode), city and district by code (cityCode, adCode).
     */
    private String mLatitude = "";
    private String mLongitude = "";
    private String mProvince = "";
    private String mCityCode = "";
    private String mAdCode = "";
    /**
     * "1" radius, "2" district, "3" city, "4" nationwide.
     */
    private String mSendRPRange = "1";

    private AMapLocationClient locationClient;

    /**
     * Called by the subclasses once their views are bound: the total follows the amount, and the
     * current place becomes the packet's place.
     */
    protected void initView() {
        etRedPacketTotalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCoins();
            }
        });
        startLocation();
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(MyApplication.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A place picked meanwhile on the range screen is kept.
                if (location == null || location.getErrorCode() != 0 || !StringUtil.isEmpty(mLatitude)) {
                    return;
                }
                mLatitude = String.valueOf(location.getLatitude());
                mLongitude = String.valueOf(location.getLongitude());
                mProvince = location.getProvince();
                mCityCode = location.getCityCode();
                mAdCode = location.getAdCode();
                tvSendRange.setText(location.getProvince() + location.getCity() + location.getDistrict());
            }
        });
        locationClient.startLocation();
    }

    /**
     * Total = amount × number of rounds a day × days, as the subclasses show it.
     */
    private void showCoins() {
        try {
            tvCoins.setText(getTotalMnoey() + "金币");
        } catch (NumberFormatException e) {
            tvCoins.setText("0金币");
        }
    }

    /**
     * Shows the timed-packet form in dshb. A new form each time, since unchecking has cleared the
     * values the old one held.
     */
    protected void showdshb() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dshb, RegularRedPacketFragment.getInstance(this))
                .commitAllowingStateLoss();
    }

    /**
     * The exit prompt of the back button: 确定 drops the picked pictures and leaves the screen;
     * 取消 keeps them.
     */
    protected void showEsc() {
        new IphoneStyle1Dialog(this)
                .setTitle("提示")
                .setMessage("确定退出发红包吗？")
                .setDialogCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", () -> {
                    if (images != null) {
                        images.clear();
                        images = null;
                    }
                    ViewUtils.overridePendingTransitionBack(this);
                })
                .show();
    }

    /**
     * Takes one photo with the camera into a new file at filePath; the result comes back under
     * REQUEST_PHOTO.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    protected void startPhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
            return;
        }
        filePath = Environment.getExternalStorageDirectory() + "/" + StringUtil.getRandomString(10) + ".jpg";
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath)));
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * The place and range chosen on SelectAddressActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            mLatitude = data.getStringExtra("latitude");
            mLongitude = data.getStringExtra("longitude");
            mSendRPRange = data.getStringExtra("sendRPRange");
            mProvince = data.getStringExtra("provice");
            mCityCode = data.getStringExtra("cityCode");
            mAdCode = data.getStringExtra("adCode");
            tvSendRange.setText(data.getStringExtra("address"));
        }
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /* ---------------- SendPacketView ---------------- */

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public String getShare() {
        return etShareContent.getText().toString().trim();
    }

    @Override
    public String getRedPacketTotalAmount() {
        return etRedPacketTotalAmount.getText().toString().trim();
    }

    @Override
    public String getRedPacketNum() {
        return etRedPacketNum.getText().toString().trim();
    }

    /**
     * Whole coins the packet costs: amount × rounds × days; "0" while no amount is typed.
     */
    @Override
    public String getTotalMnoey() {
        long money = 0;
        if (!getRedPacketTotalAmount().equals("")) {
            money = Long.valueOf(getRedPacketTotalAmount());
        }
        return String.valueOf(mPresenter.getNums() * money * Integer.valueOf(mPresenter.getRepeatCount()));
    }

    @Override
    public String getAddress() {
        return tvSendRange.getText().toString();
    }

    @Override
    public String getSendRPRange() {
        return mSendRPRange;
    }

    @Override
    public String getLat() {
        return mLatitude;
    }

    @Override
    public String getLng() {
        return mLongitude;
    }

    @Override
    public String getProvice() {
        return mProvince;
    }

    @Override
    public String getmCity() {
        return mCityCode;
    }

    @Override
    public String getDis() {
        return mAdCode;
    }

    @Override
    public int getImageNums() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void setfinish() {
        finish();
    }

    /**
     * errcode 213: not enough coins for the packet; offers the recharge screen, for the wallet the
     * packet is paid from.
     */
    @Override
    public void showInsufficientFundsDialog() {
        new IphoneStyle1Dialog(this)
                .setTitle("提示")
                .setMessage("您的账户余额不足")
                .setDialogCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("去充值", () -> {
                    Intent intent = new Intent(this, RechargeActivity.class);
                    if (!StringUtil.isEmpty(mPresenter.getRoleId())) {
                        intent.putExtra("roleId", mPresenter.getRoleId());
                    }
                    if (!StringUtil.isEmpty(mPresenter.getShopId())) {
                        intent.putExtra("shopId", mPresenter.getShopId());
                    }
                    startActivity(intent);
                })
                .show();
    }

    /* ---------------- RegularListener ---------------- */

    @Override
    public void setActivityName(String activity_name) {
        mPresenter.setTaskName(activity_name);
    }

    @Override
    public void setReDays(String reDays) {
        mPresenter.setRepeatCount(reDays);
        showCoins();
    }

    @Override
    public void setDataTime(String date) {
        mPresenter.setYmd(date);
    }

    @Override
    public void setJsonData(String jsonData) {
        mPresenter.setJsonstr(jsonData);
    }

    @Override
    public void setNums(String nums) {
        if (nums.equals("add")) {
            mPresenter.setNums(mPresenter.getNums() + 1);
        } else {
            mPresenter.setNums(mPresenter.getNums() - 1);
        }
        showCoins();
    }

    /**
     * The timed-packet form is gone: the packet is an ordinary one again.
     */
    @Override
    public void clearData() {
        mPresenter.setTaskName("");
        mPresenter.setYmd("");
        mPresenter.setJsonstr("");
        mPresenter.setRepeatCount("1");
        mPresenter.setNums(1);
        if (tvCoins != null) {
            showCoins();
        }
    }
}
