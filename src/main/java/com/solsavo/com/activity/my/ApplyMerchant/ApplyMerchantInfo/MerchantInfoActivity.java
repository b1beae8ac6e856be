/*
 * Shows a merchant application form read-only, filled from an ApplyMerchantBean passed in the
 * launching intent. onCreate binds the views and calls initData, which gives the bean to
 * MerchantInfoPresenter. setViewInfo, the MerchantInfoView callback, then writes the text fields
 * and loads each image with Glide. choosePhoto opens a one-photo picker once the storage and
 * camera permissions are granted. onActivityResult routes the results of the picker, store-type
 * and map-marking screens by request code into the image views, tvMerchantType, tvShopAddress and
 * the coordinate fields.
 */
package com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantInfo;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.ChangeAddressPopupWindow;
import com.solsavo.com.view.ChangeStringPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for MerchantInfoPresenter and as the EasyPermissions callback target. Every
 * BindView field stays null until ButterKnife.bind runs in onCreate.
 */
public class MerchantInfoActivity extends BaseActivity<MerchantInfoPresenter> implements MerchantInfoView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.etMerchantName)
    EditText etMerchantName;
    @BindView(R.id.etMerchantLicense)
    EditText etMerchantLicense;
    @BindView(R.id.etShopDes)
    EditText etShopDes;
    @BindView(R.id.tvOnShopTime)
    TextView tvOnShopTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvMarkAddressOnMap)
    TextView tvMarkAddressOnMap;
    @BindView(R.id.etMerchantDetailAddress)
    EditText etMerchantDetailAddress;
    @BindView(R.id.etMerchantContactPhone)
    EditText etMerchantContactPhone;
    @BindView(R.id.ivMerchantLogo)
    ImageView ivMerchantLogo;
    /**
     * Maps the current type tag to the path of the photo picked for it. It is created lazily in
     * initData, so onActivityResult assumes initData has already run.
     */
    private Map<String, String> imgPathMap;
    /**
     * The activity-result request codes are distinct so onActivityResult can tell each returning
     * screen apart.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_CROP = 3;
    private static final int CHOOSE_STORE_TYPE = 4;
    private static final int MARK_POSITION = 5;
    /**
     * Permission request codes travel through onRequestPermissionsResult, not onActivityResult, so
     * sharing the value 1 with REQUEST_CODE_CHOOSE_PHOTO causes no clash.
     */
    private static final int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;
    @BindView(R.id.ivStoreFacade)
    ImageView ivStoreFacade;
    @BindView(R.id.ivRunLicense)
    ImageView ivRunLicense;
    @BindView(R.id.btNext)
    Button btNext;
    @BindView(R.id.ivIdCardFace)
    ImageView ivIdCardFace;
    @BindView(R.id.ivIdCardOpposite)
    ImageView ivIdCardOpposite;
    @BindView(R.id.etContacts)
    EditText etContacts;
    @BindView(R.id.tvMerchantType)
    TextView tvMerchantType;
    private IntentFilter intentFilter;
    private ArrayList<String> MerchantType = new ArrayList<>();
    private ChangeStringPopupWindow changeStringPopupWindow;
    private ChangeAddressPopupWindow mChangeAddressPopWindow;
    private ApplyMerchantBean bean;
    private ApplyMerchantBean.requestBean dataBean = new ApplyMerchantBean.requestBean();
    @BindView(R.id.tvAddress)
    TextView tvMerchantAddress;
    /**
     * Chooses which view a picked photo fills in onActivityResult: "LOGO" goes to ivMerchantLogo,
     * "SF" goes to ivStoreFacade, and "SI" only records the path in imgPathMap.
     */
    String type = "";
    /**
     * Kept as strings exactly as the map-marking screen returns them under the MARK_POSITION
     * result.
     */
    String latitude;
    String longitude;
    /**
     * Set from the CHOOSE_STORE_TYPE result, while the readable category name goes to
     * tvMerchantType.
     */
    String categoryCode;
    @BindView(R.id.etMerchantstatus)
    TextView etMerchantstatus;
    @BindView(R.id.etMerchanremarks)
    TextView etMerchanremarks;
    @BindView(R.id.btComplete)
    Button btComplete;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snpl_moment_add_photos;
    @BindView(R.id.etConsumptionType)
    EditText etConsumptionType;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;

    /**
     * Supplies the presenter that BaseActivity exposes as mPresenter, with this activity as its
     * view.
     */
    @Override
    protected MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks views up in the
        // inflated layout. initData must follow bind because it writes to tvTitleDesc.
        setContentView(R.layout.activity_merchant_info);
        ButterKnife.bind(this);
        snpl_moment_add_photos.isEditable();
        snpl_moment_add_photos.isPlusEnable();
        snpl_moment_add_photos.isSortable();
        // The grid holds at most five photos, and setViewInfo fills it with the in-store photos.
        snpl_moment_add_photos.setMaxItemCount(5);
        snpl_moment_add_photos.setEditable(false);
        snpl_moment_add_photos.setSortable(true);
        initData();
    }

    private void initData() {
        // The title reads "Merchant info".
        tvTitleDesc.setText("商家信息");
        if (imgPathMap == null) {
            imgPathMap = new HashMap<>();
        }

        // Filling happens only when the intent carries "data". Otherwise the form keeps its layout
        // defaults.
        if (getIntent().getSerializableExtra("data") != null) {
            bean = (ApplyMerchantBean) getIntent().getSerializableExtra("data");
            // The presenter keeps this bean, and setViewInfo reads the merchant status and remarks
            // back through mPresenter.getBean().
            mPresenter.setDataBean(bean);
            mPresenter.showView();

        }

    }

    private void showConsumptionDialog() {



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun any method annotated for the granted request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 设置权限申请结果给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * When all permissions for request code 1 are granted, EasyPermissions calls this method
     * again, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public void choosePhoto() {

        // The picker opens only when all three permissions are held. If any is missing, the
        // request branch runs.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE"};

        if (EasyPermissions.hasPermissions(this, perms)) {

            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // maxChooseCount receives REQUEST_CODE_CHOOSE_PHOTO, which equals 1, so only one photo
            // can be chosen. That is why onActivityResult reads only index 0.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null)
                    .maxChooseCount(REQUEST_CODE_CHOOSE_PHOTO)
                    .selectedPhotos(null)
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();

            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);

        } else {

            // The text is the rationale EasyPermissions shows while asking for storage access.
            EasyPermissions.requestPermissions(this, "请开起存储空间权限，以正常使用 Demo",
                    REQUEST_CODE_PERMISSION_CHOOSE_PHOTO, perms);

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the views keep their current content.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                // Stores the first selected path under the current type tag. Picking again for the
                // same tag overwrites the earlier path.
                imgPathMap.put(type, BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                if (type.equals("LOGO")) {
                    Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivMerchantLogo);
                } else if (type.equals("SF")) {
                    Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivStoreFacade);
                } else if (type.equals("SI")) {


                }


            } else if (requestCode == CHOOSE_STORE_TYPE) {
                // A null Intent leaves the merchant type and categoryCode unchanged.
                if (data != null) {
                    String storeCategory = data.getStringExtra("storeCategory");
                    categoryCode = data.getStringExtra("categoryCode");
                    tvMerchantType.setText(storeCategory);
                }
            } else if (requestCode == MARK_POSITION) {
                // Reads the address and coordinates returned by the map-marking screen, shows the
                // address, and keeps the coordinates for later use.
                String mAddress = data.getStringExtra("mAddress");
                String mLongitude = data.getStringExtra("mLongitude");
                String mLatitude = data.getStringExtra("mLatitude");
                tvShopAddress.setText(mAddress);
                longitude = mLongitude;
                latitude = mLatitude;
            }


        }

    }

    //将ImageView转化为bitmap
    private Bitmap getBitmap(ImageView iv) {
        // Enables the drawing cache, copies its bitmap, then disables the cache. The copy is taken
        // first because disabling the cache lets the view discard the cached bitmap.
        iv.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(iv.getDrawingCache());
        iv.setDrawingCacheEnabled(false);
        return bmp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setViewInfo(ApplyMerchantBean bean) {



        // Placeholder and error both use the add-photo image, so a missing or failing URL still
        // shows that image.
        Glide.with(this).load(bean.getRequestBean().getLogo())
                .apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto))
                .into(ivMerchantLogo);
        etMerchantName.setText(bean.getRequestBean().getBusinessName());
        etMerchantLicense.setText(bean.getRequestBean().getBusinessLicenseNo());
        tvMerchantType.setText(bean.getRequestBean().getMerchantType());
        etShopDes.setText(bean.getRequestBean().getBusinessIntroduction());
        tvOnShopTime.setText(bean.getRequestBean().getBusinessHoursStart());
        tvEndTime.setText(bean.getRequestBean().getBusinessHoursEnd());
        etMerchantDetailAddress.setText(bean.getRequestBean().getMerchantAddress());
        etMerchantContactPhone.setText(bean.getRequestBean().getBusinessPhone());
        etContacts.setText(bean.getRequestBean().getLinkPerson());
        etConsumptionType.setText(bean.getRequestBean().getConsumptionPerPerson());

        Glide.with(this).load(bean.getRequestBean().getFrontPhotos())
                .apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto))
                .into(ivStoreFacade);
        // Builds the in-store photo list from a comma-separated string and drops empty entries.
        // For example, "a.jpg,,b.jpg" splits into three parts but yields two images.
        ArrayList<String> images = new ArrayList<>();


        String[] paths1 = bean.getRequestBean().getTheStore().split(",");

        for (int i = 0; i < paths1.length; i++) {
            LogUtil.e("店内照片:" + paths1[i]);
            if (!paths1[i].equals("")) {
                images.add(paths1[i]);
            }

        }
        // Clears the grid first, so repeated calls do not stack duplicate photos.
        snpl_moment_add_photos.removeAllViews();
        LogUtil.e("images:" + images.size());
        // addMoreData is skipped when no non-empty path is left.
        if (images.size() > 0) {
            snpl_moment_add_photos.addMoreData(images);
        }

        // Maps the status code to a label: "1" approved, "2" rejected, "3" under review, "0" not
        // submitted. Any other value keeps "not reviewed".
        String status = "未审核";
        if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("1")) {
            status = "审核通过";

        } else if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("2")) {
            status = "审核拒绝";
        } else if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("3")) {
            status = "审核中";
        } else if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("0")) {
            status = "未提交";
        }
        etMerchantstatus.setText(status);
        // Remarks come from the presenter's bean, not the argument.
        etMerchanremarks.setText(mPresenter.getBean().getRequestBean().getRemarks());

        // Both ID card sides and the business license use the same placeholder and error image as
        // the logo.
        Glide.with(this).load(bean.getRequestBean().getTheFrontOfIDCard())
                .apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto))
                .into(ivIdCardFace);

        LogUtil.e("身份证反面照片:"+bean.getRequestBean().getReversePageOfIdCard());
        Glide.with(this).load(bean.getRequestBean().getReversePageOfIdCard())
                .apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto))
                .into(ivIdCardOpposite);
        Glide.with(this).load(bean.getRequestBean().getBusinessLicense())
                .apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto))
                .into(ivRunLicense);




    }


    @OnClick({R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.llBack:
                // llBack is the only bound click target, so the default branch does nothing.
                ViewUtils.overridePendingTransitionBack(this);
                break;
            default:
                break;
        }
    }

}
