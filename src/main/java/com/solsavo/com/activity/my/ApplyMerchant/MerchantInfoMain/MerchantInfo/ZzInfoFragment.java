/*
 * Shows the merchant's business-license photo and lets the user replace it and submit the
 * application. On resume the fragment pulls the shared ApplyMerchantBean from its host activity
 * and hands it to infoPresenter. Tapping the image opens a bottom popup that leads either to the
 * camera or to a single-photo picker, and the result writes a local path into the bean's
 * business-license field. Tapping the submit button requires that field to be non-empty, then
 * delegates uploading and saving to the presenter. The presenter calls changeButton back once the
 * server accepts the update.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerChantInfoDetailActivity;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.MerchantTypeBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements InfoView so infoPresenter can report results back; only changeButton does visible
 * work here, while the other view callbacks are empty.
 */
public class ZzInfoFragment extends BaseFragment<infoPresenter> implements InfoView {

    private static final int CHOOSE_STORE_TYPE = 4;
    private static final int MARK_POSITION = 5;
    private static final int RC_PHOTO_PREVIEW = 6;
    private static final int PRC_PHOTO_PICKER = 7;
    private static final int RC_CHOOSE_PHOTO = 8;
    private static final int REQUEST_ADDRESS_CODE = 9;
    private static final int REQUEST_VIDEO_CODE = 10;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_CROP = 3;
    private static final int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;
    String categoryCode;
    private ApplyMerchantBean bean;

    @BindView(R.id.zz_icon)
    ImageView zz_icon;
    @BindView(R.id.llSetting)
    RelativeLayout llSetting;
    @BindView(R.id.btPay)
    Button btPay;

    /**
     * Records which source the user picked, read later in onActivityResult: "0" means camera, "1"
     * means the album picker. It must be set before the camera or picker is launched.
     */
    private String photo_type = "0";
    /**
     * Starts as the external storage root plus "/"; each startPhoto call appends 10 random
     * characters to its current value, and after a camera result this string becomes the license
     * path.
     */
    private String filePath = Environment.getExternalStorageDirectory() + "/";

    public static ZzInfoFragment getInstance() {
        ZzInfoFragment detailFragment = new ZzInfoFragment();
        return detailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a MerChantInfoDetailActivity, since the cast fails otherwise; the bean
        // is re-read on every resume so edits made in sibling screens are picked up.
        bean = ((MerChantInfoDetailActivity) getActivity()).getBean();
        LogUtil.e("ZzInfoFragment   bean:" + bean);
        // Without a request bean the presenter gets no bean at all, so upLoadLogImg and
        // onActivityResult would have nothing to write into.
        if (bean.getRequestBean() != null) {
            mPresenter.setBean(bean);
            // The same mipmap serves as placeholder and error image, so an empty or unloadable
            // license URL still shows the default artwork.
            Glide.with(this)
                    .load(bean.getRequestBean().getBusinessLicense())
                    .apply(new RequestOptions().placeholder(R.mipmap.zzinfo))
                    .apply(new RequestOptions().error(R.mipmap.zzinfo))
                    .into(zz_icon);
        }
        // Status "4" puts the button in the same disabled "审核中" (under review) state that
        // changeButton sets after a successful submit.
        if (bean.getRequestBean() != null && !TextUtils.isEmpty(bean.getRequestBean().getMerchantStatus())) {
            if (bean.getRequestBean().getMerchantStatus().equals("4")) {
                btPay.setEnabled(false);
                btPay.setText("审核中");
            }

        }

    }

    @Override
    protected infoPresenter createPresenter() {
        return new infoPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied; the
        // presenter is created here only if the base class has not already made one.
        View v = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, v);
        if (mPresenter == null) {
            mPresenter = new infoPresenter(this);
        }
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zzinfo_layout;
    }

    @Override
    protected String getFragmentName() {
        return getClass().getName();
    }


    private void initViewPagerFragment(double latitude, double longitude) {

    }

    private void setUpIndicatorWidth(TabLayout tabLayout, int marginLeft, int marginRight) {

    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean bean) {

    }

    @Override
    public void getList(ListDetailBean detailBean) {

    }

    @Override
    public void getMerchantType(boolean isShow, MerchantTypeBean merchantTypeBean) {

    }

    /**
     * The icon opens the source chooser. The button shows "请上传营业执照照片" (please upload a business
     * license photo) when the license field is empty, and otherwise starts the presenter's
     * upload-then-save flow.
     */
    @OnClick({R.id.btPay, R.id.zz_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zz_icon:
                changeHeadUrl();
                break;
            case R.id.btPay:
                if (StringUtil.isEmpty(bean.getRequestBean().getBusinessLicense())) {
                    showError("请上传营业执照照片");
                } else {
                    mPresenter.upLoadLogImg();
                }

                break;
        }
    }

    /**
     * Called by infoPresenter after the server accepts the update, so the user cannot submit the
     * same application twice.
     */
    @Override
    public void changeButton() {
        btPay.setEnabled(false);
        btPay.setText("审核中");
    }


    /**
     * EasyPermissions calls this method again once all requested permissions are granted, so the
     * picker opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public void choosePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // Limits selection to one photo, and the picker's own camera option is switched off by
            // passing a null directory. The result comes back under REQUEST_CODE_CHOOSE_PHOTO (1).
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                    .cameraFileDir(null)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "请开起存储空间权限，以正常使用 Demo", REQUEST_CODE_PERMISSION_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Album path: the first selected photo becomes the license, but only when the result
            // carries the picker's request code.
            if (photo_type.equals("1")) {
                LogUtil.e("营业执照:" + BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                    mPresenter.getBean().getRequestBean().setBusinessLicense(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                    Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(zz_icon);
                }
            } else {
                // Any other OK result counts as a camera capture whatever its request code, and
                // the license points at the file path built in startPhoto.
                mPresenter.getBean().getRequestBean().setBusinessLicense(filePath);
                Glide.with(this).load(mPresenter.getBean().getRequestBean().getBusinessLicense()).into(zz_icon);
            }
        }
    }


    /**
     * The popup is stored in a field so each option's listener can dismiss it before acting. It is
     * anchored to the bottom of llSetting with a 0.3 background dim level.
     */
    private void changeHeadUrl() {
        //创建并初始化PopupWindow
        popupWindowTouxiang = new CommonPopupWindow
                .Builder(getActivity())
                .setView(R.layout.change_medial)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimBottom)
                .setBackGroundLevel(0.3f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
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
                                // Must be set before startPhoto, because onActivityResult branches
                                // on this value once the camera returns.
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
                                // Marks the album branch so that onActivityResult reads the
                                // picker's selected photos rather than filePath.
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


    /**
     * Holds the most recent chooser popup; each call to changeHeadUrl replaces it.
     */
    private CommonPopupWindow popupWindowTouxiang;


    //启动系统相机拍照
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    private void startPhoto() {
        // Camera capture needs both the camera and write permission; when either is missing, the
        // request is made and the annotated method runs again after it is granted.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
            return;
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Example: starting from the root "…/", one call yields "…/" followed by ten random
        // characters; a second call appends ten more to that name.
        filePath = filePath + StringUtil.getRandomString(10);
        File file = new File(filePath);
        //从文件构造URI
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
        //为拍摄的图片指定一个存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Sent with RC_CHOOSE_PHOTO (8), which onActivityResult does not test; it treats the
        // result as a camera one because photo_type is "0".
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

}
