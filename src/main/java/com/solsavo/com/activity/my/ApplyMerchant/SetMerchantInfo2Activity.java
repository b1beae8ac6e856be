/*
 * Second screen of the merchant application. It collects three images (ID card front, ID card
 * back, business license), validates them, and hands the filled request to the presenter for
 * upload and submission. The partly filled request bean arrives in the Intent from the first
 * screen. Each image slot opens a popup that offers either the camera or a single-pick album
 * chooser. The result callback writes the chosen path into both the bean and the presenter. On
 * "complete", a geocoding lookup of the merchant address starts, and then the presenter uploads
 * the images. A confirmed submission broadcasts a finish signal to the first screen and closes
 * this one.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.http.VolleyError;
import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.AddressToLocationBean;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SetMerchantInfo2Activity extends BaseActivity<SetMerchantInfo2Presenter> implements SetMerchantInfo2View {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivIdCardFace)
    ImageView ivIdCardFace;
    @BindView(R.id.ivIdCardOpposite)
    ImageView ivIdCardOpposite;
    @BindView(R.id.ivRunLicense)
    ImageView ivRunLicense;
    @BindView(R.id.btComplete)
    Button btComplete;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    /**
     * Marks which slot the pending pick belongs to ("CF", "CO" or "RL"). It is set before the
     * popup opens and read in onActivityResult to route the image.
     */
    private String selectPhotoType;
    /**
     * Only ever written, keyed by selectPhotoType. A TreeMap keeps one path per slot, so a second
     * pick replaces the first.
     */
    private Map<String, String> imgPathMap = new TreeMap<>();
    /**
     * Replaced in initData by the bean from the Intent, so this initial instance is only a
     * default.
     */
    private ApplyMerchantBean.requestBean dataBean = new ApplyMerchantBean.requestBean();
    @Override
    protected SetMerchantInfo2Presenter createPresenter() {
        return new SetMerchantInfo2Presenter(this);
    }

    /**
     * Previous application data, if any. It stays null when the Intent has no "olddata" extra, and
     * the presenter reads it through getApplyOldBean.
     */
    ApplyMerchantBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_merchant_info2);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        tvTitleDesc.setText("设置商家信息(2/2)");
        // The bean from the first screen is shared by reference with the presenter later, so edits
        // here and in the geocode callback reach the submitted request.
        dataBean = (ApplyMerchantBean.requestBean) getIntent().getSerializableExtra("dataBean");
        if (getIntent().getSerializableExtra("olddata") != null) {
            bean = (ApplyMerchantBean) getIntent().getSerializableExtra("olddata");
        }
        // initView reads dataBean, so it must run after the extra is loaded.
        initView();
    }
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;

    @OnClick({R.id.btComplete, R.id.ivIdCardFace, R.id.ivIdCardOpposite, R.id.ivRunLicense, R.id.iv_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btComplete:
                // Checks run in a fixed order (ID front, ID back, license), and only the first
                // missing image is reported. Submission starts only when all three are non-empty.
                if (StringUtil.isEmpty(dataBean.getTheFrontOfIDCard())){
                    showToast("请上传身份证正面图片");
                }else  if (StringUtil.isEmpty(dataBean.getReversePageOfIdCard())){
                    showToast("请上传身份证反面图片");
                }else  if (StringUtil.isEmpty(dataBean.getBusinessLicense())){
                    showToast("请上传营业执照图片");
                }else {
                    LogUtil.e("getBitmap:" + mPresenter.getImg_vid_f());
                    // Starts an asynchronous lookup that fills longitude and latitude on the same
                    // dataBean. The coordinates reach the request only if they are set before the
                    // presenter builds its submission map.
                    getCurrentLocation();
                    showLoading();
                    // The presenter must receive the bean before upLoadLogImg, which reads every
                    // image field from it.
                    mPresenter.initPresenter(dataBean);
                    mPresenter.upLoadLogImg();
                }

                break;
            case R.id.iv_left_back:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.ivIdCardFace:
                selectPhotoType = "CF";
                changeHeadUrl();
                break;
            case R.id.ivIdCardOpposite:
                selectPhotoType = "CO";
                changeHeadUrl();
                break;
            case R.id.ivRunLicense:
                selectPhotoType = "RL";
                changeHeadUrl();
                break;
            default:
                break;
        }
    }
    /**
     * Geocodes the merchant address with AMap. The address is URI-encoded so that spaces and
     * non-ASCII characters survive in the query string.
     */
    private void getCurrentLocation(){
        String address=dataBean.getMerchantAddress();
        final String url = "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&address="+Uri.encode(address);
        RxVolley.get(url, new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                LogUtil.e("高德",t);
                AddressToLocationBean bean=new Gson().fromJson(t,AddressToLocationBean.class);
                // When the response has no geocode match, the method returns and leaves the
                // coordinates unchanged.
                if (bean == null || bean.getGeocodes() == null || bean.getGeocodes().isEmpty()) {
                    return;
                }
                // The first match's location is a comma-separated pair. The first part is stored
                // as longitude and the second as latitude. Parsing and re-printing normalises the
                // text: "116.480000,39.990000" becomes "116.48" and "39.99".
                String[] locationArray=bean.getGeocodes().get(0).getLocation().split(",");
                LogUtil.e("经度",locationArray[0]);
                LogUtil.e("纬度",locationArray[1]);
                dataBean.setBusinessLongitude(String.valueOf(Double.parseDouble(locationArray[0])));
                dataBean.setBusinessLatitude(String.valueOf(Double.parseDouble(locationArray[1])));
            }

            @Override
            public void onFailure(VolleyError error) {
                super.onFailure(error);
            }
        });
    }
    /**
     * EasyPermissions calls this method again once request code 1
     * (REQUEST_CODE_PERMISSION_CHOOSE_PHOTO) is granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(1)
    public void choosePhoto() {
        // 用户事先允许访问相机和读写内存权限
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // With cameraFileDir(null) the picker has no camera option. maxChooseCount(1) means
            // the result list holds one path, which is why callers read index 0.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null)// 拍照后照片的存放目录，不传递该参数就没有拍照功能
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Without all three permissions, a request is made instead, and the picker is not
            // started in this call.
            EasyPermissions.requestPermissions(this, "请开起存储空间权限，以正常使用 Demo", REQUEST_CODE_PERMISSION_CHOOSE_PHOTO, perms);
        }
    }

    /**
     * Records which popup option started the flow: "1" for the album and "0" for the camera.
     * onActivityResult branches on this, not on the request code.
     */
    private String photo_type = "0";
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous image.
        if (resultCode == RESULT_OK) {
            // Album branch. The path comes from the picker's result Intent, and only
            // REQUEST_CODE_CHOOSE_PHOTO is handled here.
            if (photo_type.equals("1")) {
                switch (requestCode) {
                    case REQUEST_CODE_CHOOSE_PHOTO:
                        imgPathMap.put(selectPhotoType, BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                        if (selectPhotoType.equals("CF")) {//身份证正面
                            // Clearing the background removes the placeholder so the loaded photo
                            // shows alone.
                            ivIdCardFace.setBackgroundResource(0);
                            mPresenter.setImg_vid_f(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            dataBean.setTheFrontOfIDCard(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivIdCardFace);
                        } else if (selectPhotoType.equals("CO")) {//身份证反面
                            ivIdCardOpposite.setBackgroundResource(0);
                            mPresenter.setImg_vid_r(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            dataBean.setReversePageOfIdCard(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivIdCardOpposite);
                        } else if (selectPhotoType.equals("RL")) {//营业执照
                            mPresenter.setImg_bis(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            dataBean.setBusinessLicense(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivRunLicense);
                        }
                        break;
                }
            } else {
                // Camera branch. The camera wrote the image to filePath through EXTRA_OUTPUT, so
                // the returned Intent is not read. The path is stored the same way as an album
                // pick.
                if (selectPhotoType.equals("CF")) {//身份证正面
                    ivIdCardFace.setBackgroundResource(0);
                    mPresenter.setImg_vid_f(filePath);
                    dataBean.setTheFrontOfIDCard(filePath);
                    Glide.with(this).load(dataBean.getTheFrontOfIDCard()).into(ivIdCardFace);
                } else if (selectPhotoType.equals("CO")) {//身份证反面
                    ivIdCardOpposite.setBackgroundResource(0);
                    mPresenter.setImg_vid_r(filePath);
                    dataBean.setReversePageOfIdCard(filePath);
                    Glide.with(this).load(dataBean.getReversePageOfIdCard()).into(ivIdCardOpposite);
                } else if (selectPhotoType.equals("RL")) {//营业执照
                    mPresenter.setImg_bis(filePath);
                    dataBean.setBusinessLicense(filePath);
                    Glide.with(this).load(dataBean.getBusinessLicense()).into(ivRunLicense);
                }
            }
        }
    }

    private Bitmap getBitmap(ImageView imageView) {
        imageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void businessmenStationed(BaseModel o) {
        hideLoading();
        if (o.getErrmsg().equals("提交成功")){
            // The broadcast action string and the "tag"="finish" extra must match what the first
            // screen's receiver listens for.
            Intent intent = new Intent("SetMerchantInfo1Activity");
            intent.putExtra("tag","finish");
            sendBroadcast(intent);
            finish();
        }
    }

    /**
     * 商家入驻获取旧数据
     */
    @Override
    public ApplyMerchantBean getApplyOldBean() {
        return bean;
    }

    private void initView() {
        // Seeds the presenter's image fields with values already in the bean, for example URLs
        // from an earlier application, so both hold the same paths before any new pick.
        mPresenter.setImg_vid_f(dataBean.getTheFrontOfIDCard());
        mPresenter.setImg_vid_r(dataBean.getReversePageOfIdCard());
        mPresenter.setImg_bis(dataBean.getBusinessLicense());
        Glide.with(this).load(dataBean.getTheFrontOfIDCard()).into(ivIdCardFace);
        Glide.with(this).load(dataBean.getReversePageOfIdCard()).into(ivIdCardOpposite);

        // Only the license slot gets the addphoto placeholder and error image, so an empty or
        // failed load still shows the add-photo graphic.
        Glide.with(this).load(dataBean.getBusinessLicense())
                .apply(new RequestOptions().placeholder(R.mipmap.addphoto))
                .apply(new RequestOptions().error(R.mipmap.addphoto))
                .into(ivRunLicense);
    }

    private CommonPopupWindow popupWindowTouxiang;

    /**
     * Builds a bottom popup that dims the window to 0.3. Each option dismisses it first and sets
     * photo_type before starting its flow, because onActivityResult depends on that value.
     */
    private void changeHeadUrl() {//拍照/相册选择弹窗
        popupWindowTouxiang = new CommonPopupWindow.Builder(this)
                .setView(R.layout.change_medial)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimBottom)
                .setBackGroundLevel(0.3f)  //取值范围0.0f-1.0f 值越小越暗
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tv_take_photo = view.findViewById(R.id.tv_take_photo);
                        TextView tv_choose_from_alblum = view.findViewById(R.id.tv_choose_from_alblum);
                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                        tv_take_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindowTouxiang != null) {
                                    popupWindowTouxiang.dismiss();
                                }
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
                .setOutsideTouchable(true)
                .create();
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);
    }


    //点击拍照按钮拍一张图片
    private String filePath = Environment.getExternalStorageDirectory() + "/";
    /**
     * EasyPermissions re-invokes this method after request code 2 is granted. Without permission
     * it only asks and returns.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    private void startPhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
            return;
        }
        Intent intent = new Intent();  //指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // onActivityResult's camera branch reads this same field, so it must be set before the
        // camera is launched.
        filePath = filePath + StringUtil.getRandomString(10);
        File file = new File(filePath);

        // The camera app receives a content Uri from FileProvider under the authority
        // "<package>.fileprovider", which lets it write the full-size image to this file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  //指定存储路径，这样就可以保存原图了
        // Request code 8 is not checked in onActivityResult. The camera result is recognised by
        // photo_type being "0".
        startActivityForResult(intent, 8);
    }
}
