/*
 * Form screen for describing an app to promote: its name, description, icon image, download
 * address and target platforms. The form can be prefilled from a requestBean passed in the "data"
 * extra, or from an app picked in MyAppActivity. The icon comes from either the camera or a
 * single-photo album picker, chosen in a bottom popup. When the pay button passes its checks, the
 * entered values are packed into a result Intent with result code 5 and the screen finishes.
 * photo_type and filePath are set before the camera or picker launches and are read back in
 * onActivityResult, so that order must hold.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.AllCountryRule;
import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.activity.sendpacket.UnlockNationwideInfo;
import com.solsavo.com.activity.sendpacket.base.SendPacketView;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddSpreadAppActivity extends BaseActivity<SendAppVideoPacketPresenter> implements SendPacketView {

    private static final int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 2;

    /**
     * 请求选择选择图片结果码
     */
    private final static int PRC_PHOTO_PICKER = 0x0001;

    /**
     * 请求从相册选择图片结果码
     */
    private final static int RC_CHOOSE_PHOTO = 0x0002;

    /**
     * 请求预览图片结果码
     */
    private final static int RC_PHOTO_PREVIEW = 0x0003;

    @BindView(R.id.llBack)
    LinearLayout llBack;

    @BindView(R.id.btPay)
    Button btPay;

    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;

    @BindView(R.id.writeApp_id)
    EditText writeApp_id;

    @BindView(R.id.etShareContent)
    EditText etShareContent;

    @BindView(R.id.tvTotal)
    EditText load_eds;

    @BindView(R.id.radioButton1)
    CheckBox radioButton1;

    @BindView(R.id.radioButton2)
    CheckBox radioButton2;

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.app_name_length)
    TextView app_name_length;

    @BindView(R.id.app_context_length)
    TextView app_context_length;

    @BindView(R.id.add_ll)
    LinearLayout add_ll;

    @BindView(R.id.img_ll)
    ImageView img_ll;

    @BindView(R.id.llSetting)
    LinearLayout llSetting;

    private CommonPopupWindow popupWindowTouxiang;

    /**
     * Path or URL of the chosen icon; the empty string means none yet, which the pay button
     * rejects.
     */
    private String img_uri = "";


    /**
     * Platform codes joined in getCurrentLocation: Android alone gives "1", iOS alone gives "2",
     * and both give "12", the same value typeAll holds and that setViewData treats as both.
     */
    private String typeAndroid = "1";

    private String typeIos = "2";

    private String typeAll = "12";

    private static final int REQUEST_ADDRESS_CODE = 4;
    private static final int REQUEST_VIDEO_CODE = 5;
    /**
     * Request code for MyAppActivity; onActivityResult checks it first, before any photo handling.
     */
    private static final int GET_APP_RESULT = 6;

    /**
     * App data used to prefill the form; null when the screen opens empty, and replaced when
     * MyAppActivity returns a choice.
     */
    private SendPacketBean.requestBean bean;

    @Override
    protected SendAppVideoPacketPresenter createPresenter() {
        return new SendAppVideoPacketPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_applications);
        // Must come after setContentView, since the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        tvTitleDesc.setText("添加应用");
        // Read before initData, because setViewData inside it prefills from this field.
        bean = (SendPacketBean.requestBean) getIntent().getSerializableExtra("data");
        initData();
        tvRight.setText("我的应用");
        tvRight.setVisibility(View.VISIBLE);

    }

    public void initData() {
        // The watchers are attached before setViewData runs, so prefilled text also updates the
        // counters.
        writeApp_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 15, so 7 characters give "7/15"; the count is only
                // displayed here.
                app_name_length.setText(s.toString().length() + "/15");
            }
        });

        etShareContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same 15 denominator as the name counter.
                app_context_length.setText(s.toString().length() + "/15");

            }
        });

        setViewData();

    }

    //设置数据
    private void setViewData() {
        // Prefills the form from bean. For a known target, each box is set to match it.
        if (bean != null) {
            writeApp_id.setText(bean.getAppName());
            etShareContent.setText(bean.getContext());
            load_eds.setText(bean.getAppUrl());
            List<String> photos = new ArrayList<>();
            photos.add(bean.getAppImageUrl());
            // Showing the image view and hiding the add placeholder switches the icon slot to its
            // filled state.
            img_ll.setVisibility(View.VISIBLE);
            add_ll.setVisibility(View.GONE);
            // Setting img_uri lets the pay check accept the prefilled image without a new pick.
            img_uri = bean.getAppImageUrl();
            Glide.with(this).load(img_uri).into(img_ll);

            // getTarget must be non-null here, since equals is called on it.
            if (bean.getTarget().equals("1")) {
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
            } else if (bean.getTarget().equals("2")) {
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
            } else if (bean.getTarget().equals("12")) {
                radioButton1.setChecked(true);
                radioButton2.setChecked(true);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_APP_RESULT) {
            // A null Intent, such as after leaving MyAppActivity without a choice, leaves the
            // current form as it is.
            if (data != null) {
                // Replaces the whole bean and refills every field from it.
                bean = (SendPacketBean.requestBean) data.getSerializableExtra("data");
                setViewData();
            }
        } else {

            // Camera and album both launch with RC_CHOOSE_PHOTO, so photo_type, set in the popup,
            // decides how the result is read: "1" reads the picker's selection, anything else uses
            // filePath.
            if (photo_type.equals("1")) {
                if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {

                    img_ll.setVisibility(View.VISIBLE);
                    add_ll.setVisibility(View.GONE);
                    // maxChooseCount(1) in choosePhoto means the first selected path is the only
                    // one.
                    img_uri = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    Glide.with(this).load(img_uri).into(img_ll);

                } else if (requestCode == RC_PHOTO_PREVIEW) {
                    img_ll.setVisibility(View.VISIBLE);
                    add_ll.setVisibility(View.GONE);
                    img_uri = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    Glide.with(this).load(img_uri).into(img_ll);

                }
            } else if (resultCode == RESULT_OK) {
                img_ll.setVisibility(View.VISIBLE);
                add_ll.setVisibility(View.GONE);
                // The camera writes to the file whose path startPhoto stored in filePath, so that
                // path becomes the icon; nothing is read from the data Intent.
                img_uri = filePath;
                Glide.with(this).load(img_uri).into(img_ll);
            }
        }

    }

    /**
     * The SendPacketView methods that follow, up to getCouponsJson, have empty bodies or return
     * null or 0; this screen returns its data through setResult instead.
     */
    @Override
    public void uploadImg(int which) {

    }

    @Override
    public String getShare() {
        return null;
    }

    @Override
    public String getRedPacketTotalAmount() {
        return null;
    }

    @Override
    public String getRedPacketNum() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public int getImageNums() {
        return 0;
    }

    @Override
    public String getLat() {
        return null;
    }

    @Override
    public String getLng() {
        return null;
    }

    @Override
    public String getSendRPRange() {
        return null;
    }

    @Override
    public void setfinish() {

    }

    @Override
    public void showInsufficientFundsDialog() {

    }

    @Override
    public String getProvice() {
        return null;
    }

    @Override
    public String getmCity() {
        return null;
    }

    @Override
    public String getDis() {
        return null;
    }

    @Override
    public String getTotalMnoey() {
        return null;
    }

    @Override
    public int getMedailType() {
        return 0;
    }

    @Override
    public String getVideo() {
        return null;
    }

    @Override
    public SendPacketBean.requestBean getBean() {
        return null;
    }

    @Override
    public String getVideoPath() {
        return null;
    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean response) {

    }

    @Override
    public void getAllCountryRule(AllCountryRule response) {

    }

    @Override
    public void getAllCountryInfo(UnlockNationwideInfo response) {

    }

    @Override
    public String getCouponsJson() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of Back is intercepted, and it goes to the shared back-transition
        // helper instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ViewUtils.overridePendingTransitionBack(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.llBack, R.id.btPay, R.id.tvRight, R.id.add_ll, R.id.img_ll})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvRight://我的应用
                // Opens the app list; the chosen app comes back through onActivityResult under
                // GET_APP_RESULT.
                startActivityForResult(new Intent(this, MyAppActivity.class), GET_APP_RESULT);
                break;
            case R.id.llBack:
                // Hides the soft keyboard using the clicked view's window token before leaving.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                ViewUtils.overridePendingTransitionBack(this);
                break;

            case R.id.btPay:
                // The checks run in this order and stop at the first failure with a toast: name,
                // description, image, download address, at least one platform, then address
                // format. The result is built only when all of them pass.
                if (writeApp_id.getText().toString().length() == 0) {
                    Toast.makeText(this, "应用名不能为空!", Toast.LENGTH_SHORT).show();
                } else if (etShareContent.getText().toString().length() == 0) {
                    Toast.makeText(this, "应用描述不能为空!", Toast.LENGTH_SHORT).show();
                } else if (img_uri.length() == 0) {
                    Toast.makeText(this, "请添加一张图片!", Toast.LENGTH_SHORT).show();
                } else if (load_eds.getText().toString().length() == 0) {
                    Toast.makeText(this, "下载地址不能为空!", Toast.LENGTH_SHORT).show();
                } else if (!radioButton1.isChecked() && !radioButton2.isChecked()) {
                    Toast.makeText(this, "请选择推广类型!", Toast.LENGTH_SHORT).show();
                } else if (!StringUtil.isUrl(load_eds.getText().toString())) {
                    Toast.makeText(this, "请输入有效的下载地址!", Toast.LENGTH_SHORT).show();
                } else {
                    // Builds the result Intent from the form and closes the screen.
                    getCurrentLocation();
                }

                break;
            case R.id.add_ll:
            case R.id.img_ll:

                // Both the empty placeholder and the shown image open the same source popup, so a
                // chosen image can be replaced.
                changeHeadUrl();

                break;
        }
    }


    private boolean isUrl(String url) {
        boolean isurl = false;
        Pattern p = Patterns.WEB_URL;
        // matches requires the whole string to fit Patterns.WEB_URL, not just a part of it.
        Matcher m = p.matcher(url);
        if (m.matches())
            isurl = true;
        return isurl;
    }

    private void getCurrentLocation() {
        Intent resultIntent = new Intent();
        // The result carries five extras: appName, appImageUrl, appUrl, context and target.
        resultIntent.putExtra("appName", writeApp_id.getText().toString());
        resultIntent.putExtra("appImageUrl", img_uri);
        resultIntent.putExtra("appUrl", load_eds.getText().toString());
        LogUtil.e("context:" + etShareContent.getText().toString());
        resultIntent.putExtra("context", etShareContent.getText().toString());

        // type starts empty and gains "1" for Android, then "2" for iOS, so both checked gives
        // "12". The pay check guarantees that at least one box is checked.
        String type = "";
        if (radioButton1.isChecked()) {
            type = type + typeAndroid;
        }
        if (radioButton2.isChecked()) {
            type = type + typeIos;
        }
        resultIntent.putExtra("target", type);
        // The result code passed back is REQUEST_VIDEO_CODE, which is 5, not RESULT_OK.
        setResult(REQUEST_VIDEO_CODE, resultIntent);
        finish();
    }

    public void changeHeadUrl() {

        // A new popup is built on every tap and replaces the field, so the click handlers below
        // dismiss the one currently shown.
        popupWindowTouxiang = new CommonPopupWindow.Builder(this)
                .setView(R.layout.change_medial)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimBottom)
                //设置背景颜色
                .setBackGroundLevel(0.3f)
                //设置secondView里面控件的点击事件
                .setViewOnclickListener(
                        new CommonPopupWindow.ViewInterface() {
                            @Override
                            public void getChildView(View view, int layoutResId) {
                                TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);
                                TextView tv_choose_from_alblum = (TextView) view.findViewById(R.id.tv_choose_from_alblum);
                                TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

                                tv_take_photo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (popupWindowTouxiang != null) {
                                            popupWindowTouxiang.dismiss();
                                        }
                                        // photo_type must be set before launching, because
                                        // onActivityResult reads it to choose how to load the
                                        // result.
                                        photo_type = "0";
                                        startPhoto();
                                    }
                                });


                                tv_choose_from_alblum.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (popupWindowTouxiang != null) {
                                            popupWindowTouxiang.dismiss();
                                        }
                                        photo_type = "1";
                                        choosePhoto();
                                    }
                                });

                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (popupWindowTouxiang != null) {
                                            popupWindowTouxiang.dismiss();
                                        }
                                    }
                                });

                            }
                        })
                //设置外部是否可点击
                .setOutsideTouchable(true)
                .create();

        // Anchored to llSetting and shown at the bottom of the window.
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Image source of the last launch: "0" for camera, "1" for album.
     */
    protected String photo_type = "0";
    /**
     * Camera output path; startPhoto resets it to the storage root each time before appending a
     * new name.
     */
    protected String filePath = Environment.getExternalStorageDirectory() + "/";
    protected String vdio_filePath = Environment.getExternalStorageDirectory() + "/";

    /**
     * The annotation lets EasyPermissions call this method again once the request with code 2 is
     * granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    protected void startPhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without camera and storage-write permission, this only asks and returns, and nothing
        // launches yet.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
            return;
        }
        filePath = Environment.getExternalStorageDirectory() + "/";
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The file name is 10 random characters plus ".jpg", placed in the external storage root.
        filePath = filePath + StringUtil.getRandomString(10) + ".jpg";
        File file = new File(filePath);
        // The file is shared through a FileProvider URI whose authority is the package name plus
        // ".fileprovider"; that authority must match a provider declared for this app.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public void choosePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Needs storage read, storage write and camera; if any is missing, all three are requested
        // and the annotated method runs again after they are granted.
        if (EasyPermissions.hasPermissions(AddSpreadAppActivity.this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(AddSpreadAppActivity.this)
                    .cameraFileDir(null) // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(AddSpreadAppActivity.this, "请开起存储空间权限，以正常使用 Demo", REQUEST_CODE_PERMISSION_CHOOSE_PHOTO, perms);
        }
    }
}
