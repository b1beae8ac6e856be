/*
 * Collects the first page of a merchant application: name, licence number, type, introduction,
 * opening hours, address, phone, contact, spending per person, one logo, one storefront photo and
 * up to five in-store photos. The presenter loads merchant types into two lists that stay in step
 * by index. Popups and dialogs fill the text views. Photo requests go through changeHeadUrl, which
 * sets photo_type; onActivityResult then sorts each result by request code, photo_type and the
 * type tag, and writes it into dataBean and the image views. btNext checks the photos first, then
 * the copied fields, and hands dataBean to SetMerchantInfo2Activity.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.MerchantTypeBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.ChangeAddressPopupWindow;
import com.solsavo.com.view.ChangeStringPopupWindow;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for SetMerchantInfo1Presenter and receives EasyPermissions results. It is
 * also the delegate of the nine-photo grid, so add, delete and tap events in the grid arrive in
 * the onClick…NinePhotoItem callbacks below.
 */
public class SetMerchantInfo1Activity extends BaseActivity<SetMerchantInfo1Presenter> implements SetMerchantInfo1View,EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * Set only when the launching intent carries an ApplyMerchantBean under "data". A non-null
     * value means an existing application is being edited, and btNext passes it on as "olddata".
     */
    ApplyMerchantBean bean;
    @BindView(R.id.etMerchantName)
    EditText etMerchantName;
    @BindView(R.id.etMerchantLicense)
    EditText etMerchantLicense;
    @BindView(R.id.etShopDes)
    EditText etShopDes;
    @BindView(R.id.ivMerchantLogo)
    ImageView ivMerchantLogo; /*商家logo*/
    @BindView(R.id.ivStoreFacade)
    ImageView ivStoreFacade;
    @BindView(R.id.tvMerchantType)
    TextView tvMerchantType;
    @BindView(R.id.tvOnShopTime)
    TextView tvOnShopTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etContacts)
    EditText etContacts;
    @BindView(R.id.btNext)
    Button btNext;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    private ChangeAddressPopupWindow mChangeAddressPopWindow;
    @BindView(R.id.tvAddress)
    TextView tvMerchantAddress;
    @BindView(R.id.etMerchantDetailAddress)
    EditText etMerchantDetailAddress;
    private ChangeStringPopupWindow changeStringPopupWindow;

    /**
     * Created and registered in reigstReceiver from onCreate, and unregistered in onDestroy
     * through removeReceiver.
     */
    private Myreceiver recevier;
    private IntentFilter intentFilter;
    /**
     * Result codes that onActivityResult handles to read a store category, or a marked map
     * position with its coordinates.
     */
    private static final int CHOOSE_STORE_TYPE = 4;
    private static final int MARK_POSITION = 5;
    private CommonPopupWindow popupWindowTouxiang;
    private static final int RC_PHOTO_PREVIEW = 6;
    private static final int PRC_PHOTO_PICKER = 7;
    /**
     * Shared by camera capture in startPhoto and by the multi-pick album in choosePhotoFromAlbum.
     * onActivityResult tells them apart by photo_type.
     */
    private static final int RC_CHOOSE_PHOTO = 8;
    /**
     * Keyed by the type tag ("LOGO" or "SF") and holds the single path picked for that slot. It is
     * created in initData before any result can arrive.
     */
    private Map<String, String> imgPathMap;
    /**
     * Activity request codes and permission request codes come back through separate callbacks, so
     * the equal values 1 and 2 in the two groups do not collide.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1; // 选择图片
    private static final int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2; // 打开相机
    private static final int REQUEST_CODE_CROP = 3;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snpl_moment_add_photos;
    private static final int REQUEST_VIDEO_CODE = 10;
    @BindView(R.id.etConsumptionType)
    EditText etConsumptionType;
    /**
     * Titles shown in the merchant-type popup. They are appended in server order, so index i
     * matches item i of MerchantTypelist.
     */
    private ArrayList<String> MerchantType = new ArrayList<>();
    /**
     * The request being built. Photo fields are set as results arrive, and text fields are copied
     * from the views when Next is pressed.
     */
    private ApplyMerchantBean.requestBean dataBean = new ApplyMerchantBean.requestBean();
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tvMarkAddressOnMap)
    TextView tvMarkAddressOnMap;
    @BindView(R.id.etMerchantContactPhone)
    EditText etMerchantContactPhone; //商家联系电话
    /**
     * Server type items. btNext uses them to turn the chosen title back into an id.
     */
    List<MerchantTypeBean.ListBean> MerchantTypelist= new ArrayList<>();
    /**
     * Filled from the CHOOSE_STORE_TYPE and MARK_POSITION results in onActivityResult.
     */
    String categoryCode;
    String longitude, latitude;
    private static final int REQUEST_ADDRESS_CODE = 9;
    @BindView(R.id.status_ll)
    LinearLayout status_ll;/*状态*/
    @BindView(R.id.etMerchantstatus)
    TextView etMerchantstatus;
    @BindView(R.id.etMerchanremarks)
    TextView etMerchanremarks; /*备注*/

    @Override
    protected SetMerchantInfo1Presenter createPresenter() {
        return new SetMerchantInfo1Presenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_merchant_info1);
        // Binding must come before reigstReceiver, initData and initView, because those touch
        // bound views such as tvTitleDesc and the photo grid.
        ButterKnife.bind(this);
        reigstReceiver();
        initData();
        // Only an edit launch carries "data". A new application starts with an empty dataBean and
        // an empty grid.
        if (getIntent().getSerializableExtra("data") != null) {
            bean = (ApplyMerchantBean) getIntent().getSerializableExtra("data");
            initView();
        }
        snpl_moment_add_photos.isEditable();
        snpl_moment_add_photos.isPlusEnable();
        snpl_moment_add_photos.isSortable();
        // Caps the grid at five photos. choosePhotoFromAlbum subtracts the current count from this
        // cap to limit each pick.
        snpl_moment_add_photos.setMaxItemCount(5);
        snpl_moment_add_photos.setEditable(true);
        snpl_moment_add_photos.setPlusEnable(true);
        snpl_moment_add_photos.setSortable(true);
        // Routes grid add, delete and tap events to the callbacks in this activity.
        snpl_moment_add_photos.setDelegate(this);
    }

    /**
     * Sets the page title, makes sure imgPathMap exists, and starts the type fetch with false. The
     * type row asks again with true only when no titles have arrived yet.
     */
    private void initData() {
        tvTitleDesc.setText("设置商家信息(1/2)");
        if (imgPathMap == null) {
            imgPathMap = new HashMap<>();
        }
        mPresenter.getMerchantType(false);
    }


    @Override
    public void getMerchantType(boolean isShow, BaseModel<MerchantTypeBean> o) {
        MerchantTypeBean data = o.getData();
        MerchantTypelist = data.getList();
        for(int i = 0; i<data.getList().size();i++)
        {
            MerchantType.add(data.getList().get(i).getTitle());
        }
        LogUtil.e("商家类型数",String.valueOf(MerchantType.size()));
    }
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        type = "SI";
        images.size();
        changeHeadUrl();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snpl_moment_add_photos.removeItem(position);
        images.remove(position);
        dataBean.setTheStore(TextUtils.join(",", images));
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snpl_moment_add_photos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @OnClick({R.id.ivStoreFacade,R.id.ivMerchantLogo, R.id.tvOnShopTime, R.id.tvEndTime, R.id.btNext, R.id.llBack,R.id.rlSelectMerchantType,R.id.rlMerchantAddress,R.id.rlSelectConsumptionType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btNext:
                // The three photo checks run first and read dataBean, which only picker results or
                // initView fill. Text fields are copied only after all three photos exist.
                if (TextUtils.isEmpty(dataBean.getLogo())) {
                    ViewUtils.makeToast(this, "请上传商家logo", 1000);
                } else if (TextUtils.isEmpty(dataBean.getFrontPhotos())) {
                    ViewUtils.makeToast(this, "请上传门脸照片", 1000);
                } else if (TextUtils.isEmpty(dataBean.getTheStore())) {
                    ViewUtils.makeToast(this, "请上传店内照片", 1000);
                } else {
                    // Field values are copied into dataBean before validation, so each check below
                    // reads dataBean rather than the views.
                    dataBean.setBusinessName(etMerchantName.getText().toString());
                    dataBean.setBusinessLicenseNo(etMerchantLicense.getText().toString());
                    // The type is sent to the server as an id. The shown title is matched back
                    // against MerchantTypelist. If several items share a title, the last one's id
                    // wins. If nothing matches, type_id stays empty and the type check below fails.
                    String type = tvMerchantType.getText().toString();
                    String type_id = "";
                    for (int i = 0; i < MerchantTypelist.size(); i++) {
                        MerchantTypeBean.ListBean item = MerchantTypelist.get(i);
                        if (type.equals(item.getTitle())) {
                            type_id = item.getId() + "";
                        }
                    }
                    dataBean.setMerchantType(type_id);
                    dataBean.setBusinessIntroduction(etShopDes.getText().toString());
                    // Times are the "HH:mm:00" text written by setTime, or the saved text that
                    // initView loaded.
                    dataBean.setBusinessHoursStart(tvOnShopTime.getText().toString());
                    dataBean.setBusinessHoursEnd(tvEndTime.getText().toString());
                    // Stored as region + "-" + detail, for example "ProvinceCityArea-Room 5". The
                    // joined string is never empty, so the two address checks below read the views
                    // directly.
                    dataBean.setMerchantAddress(tvMerchantAddress.getText().toString() + "-" + etMerchantDetailAddress.getText().toString());
                    dataBean.setBusinessName(etMerchantName.getText().toString());
                    dataBean.setMerchantPhone(etMerchantContactPhone.getText().toString());
                    dataBean.setLinkPerson(etContacts.getText().toString());
                    dataBean.setConsumptionPerPerson(etConsumptionType.getText().toString());
                    if (TextUtils.isEmpty(dataBean.getBusinessName())) {
                        ViewUtils.makeToast(this, "请输入商家名称", 1000);
                    } else if (TextUtils.isEmpty(dataBean.getBusinessLicenseNo())) {
                        ViewUtils.makeToast(this, "请输入商家营业执照号", 1000);
                    } else if (TextUtils.isEmpty(dataBean.getMerchantType())) {
                        ViewUtils.makeToast(this, "请选择商家类型", 1000);
                    } else if (TextUtils.isEmpty(dataBean.getBusinessIntroduction())) {
                        ViewUtils.makeToast(this, "请输入店铺简介", 1000);
                    } else if (TextUtils.isEmpty(dataBean.getBusinessHoursStart())) {
                        ViewUtils.makeToast(this, "请选择开始营业时间", 1000);
                    } else if (TextUtils.isEmpty(dataBean.getBusinessHoursEnd())) {
                        ViewUtils.makeToast(this, "请选择结束营业时间", 1000);
                    } else if (TextUtils.isEmpty(tvMerchantAddress.getText().toString())) {
                        ViewUtils.makeToast(this, "请选择商家地址", 1000);
                    } else if (TextUtils.isEmpty(etMerchantDetailAddress.getText().toString())) {
                        ViewUtils.makeToast(this, "请填写商家详细名称", 1000);
                    } else if (TextUtils.isEmpty(dataBean.getMerchantPhone())) {
                        ViewUtils.makeToast(this, "请输入商家联系电话", 1000);
                    } else if (TextUtils.isEmpty(dataBean.getConsumptionPerPerson())) {
                        ViewUtils.makeToast(this, "请输入人均消费金额", 1000);
                    } else if (TextUtils.isEmpty(dataBean.getLinkPerson())) {
                        ViewUtils.makeToast(this, "请输入联系人名称", 1000);
                    } else {
                        // All checks passed. Page two gets dataBean, plus the original bean when
                        // editing.
                        Intent intent = new Intent(this, SetMerchantInfo2Activity.class);
                        intent.putExtra("dataBean", dataBean);
                        if (bean != null) {
                            intent.putExtra("olddata", bean);
                        }
                        // The second page is started with FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.ivMerchantLogo:
                // The type tag tells onActivityResult which dataBean field and ImageView receive
                // the picked photo.
                type = "LOGO";
                changeHeadUrl();
                break;
            case R.id.ivStoreFacade:
                type = "SF";
                changeHeadUrl();
                break;
            case R.id.tvOnShopTime:
                // 1 writes to the start-time view and 2 to the end-time view inside setTime's
                // confirm handler.
                setTime(1);
                break;
            case R.id.tvEndTime:
                setTime(2);
                break;
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.rlSelectMerchantType:
                // Hides the soft keyboard before the bottom popup opens over the form.
                InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The picker opens only once titles have loaded. Otherwise the types are fetched
                // again with true, and the user has to tap again to see them.
                if(MerchantType.size() > 0)
                {
                    changeStringPopupWindow = new ChangeStringPopupWindow(this,"商家类型",MerchantType);
                    changeStringPopupWindow.showAtLocation(findViewById(R.id.etMerchantContactPhone), Gravity.BOTTOM, 0, 0);
                    changeStringPopupWindow.setStringListener(new ChangeStringPopupWindow.onStringCListener() {
                        @Override
                        public void onClick(String string) {
                            tvMerchantType.setText(string);
                            // Holds the title only for now. btNext overwrites it with the matching
                            // id.
                            dataBean.setMerchantType(string);
                        }
                    });
                }
                else
                {
                    mPresenter.getMerchantType(true);
                }
                break;
            case R.id.rlMerchantAddress:
                // A new address popup is built on every tap and preset to a fixed province, city
                // and area. MyOnAddressCListener writes the choice back.
                mChangeAddressPopWindow = new ChangeAddressPopupWindow(this, false);
                mChangeAddressPopWindow.setAddress("浙江省", "杭州市", "滨江区");
                mChangeAddressPopWindow.showAtLocation(findViewById(R.id.etMerchantContactPhone), Gravity.BOTTOM, 0, 0);
                mChangeAddressPopWindow.setAddresskListener(new MyOnAddressCListener());
                break;
            case R.id.rlSelectConsumptionType:
                showConsumptionDialog();
                break;
        }
    }

    /**
     * Shows a 24-hour TimePicker set to the current hour and minute 12. Confirm writes a
     * zero-padded time to the view chosen by type: 9:05 becomes "09:05:00" and 14:30 becomes
     * "14:30:00". Any type other than 1 or 2 writes nothing.
     */
    public void setTime(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(
                R.layout.select_time_picker, null);
        final TimePicker timePicker = (TimePicker) view
                .findViewById(R.id.time_picker);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(12);

        builder.setView(view);
        builder.setTitle("设置时间信息");
        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int mHour = timePicker.getCurrentHour();
                int mMinute = timePicker.getCurrentMinute();
                if (type == 1) {
                    tvOnShopTime.setText((mHour < 10 ? ("0" + mHour) : mHour) + ":" + (mMinute < 10 ? ("0" + mMinute) : mMinute) + ":00");
                } else if (type == 2) {
                    tvEndTime.setText((mHour < 10 ? ("0" + mHour) : mHour) + ":" + (mMinute < 10 ? ("0" + mMinute) : mMinute) + ":00");
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Joins province, city and area with no separator, for example
     * "Zhejiang"+"Hangzhou"+"Binjiang". The center argument is ignored.
     */
    private class MyOnAddressCListener implements ChangeAddressPopupWindow.OnAddressCListener {
        @Override
        public void onClick(String province, String city, String area, String center) {
            tvMerchantAddress.setText(province + city + area);
        }
    }
    private void showConsumptionDialog() {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public void choosePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null) // 不设置拍照后照片的存放目录
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "请开起存储空间权限，以正常使用 Demo", REQUEST_CODE_PERMISSION_CHOOSE_PHOTO, perms);
        }
    }

    /**
     * In-store photo paths kept at the same indexes as the grid. They are joined with commas into
     * theStore.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Which slot the pending photo request fills: "LOGO", "SF" or "SI". It is set before
     * changeHeadUrl opens the chooser.
     */
    String type = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled camera or picker leaves dataBean and the
        // views as they were.
        if (resultCode == RESULT_OK) {
            // "1" means the result came from an album picker, and anything else is treated as a
            // camera capture into filePath.
            if (photo_type.equals("1")) {
                // In-store multi-pick: the new paths are added to the grid and to images, then the
                // whole list is rejoined. Example: images [a] plus picks [b,c] gives "a,b,c".
                if (requestCode == RC_CHOOSE_PHOTO &&type.equals("SI")) { /*填充店内照片*/
                    LogUtil.e("店内照片：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
                    snpl_moment_add_photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    images.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    Log.i("img_1_size", "" + images.size());
                    String path = "";
                    for (int i = 0; i < images.size(); i++) {
                        if (path.equals("")) {
                            path = images.get(i);
                        } else {
                            path = path + "," + images.get(i);
                        }
                    }
                    dataBean.setTheStore(path);
                }
                // Single album pick for the logo or storefront. The path is recorded in imgPathMap
                // and dataBean and loaded with Glide.
                if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                    imgPathMap.put(type, BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                    if (type.equals("LOGO")) {
                        dataBean.setLogo(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                        Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivMerchantLogo);
                    } else if(type.equals("SF")) {
                        dataBean.setFrontPhotos(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                        Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivStoreFacade);
                    }
                }
            } else if (requestCode == RC_CHOOSE_PHOTO) {
                    if(type.equals("LOGO"))
                    {
                        dataBean.setLogo(filePath);
                        Glide.with(this).load(dataBean.getLogo()).into(ivMerchantLogo);
                    }else if(type.equals("SF"))
                    {
                        dataBean.setFrontPhotos(filePath);
                        Glide.with(this).load(dataBean.getFrontPhotos()).into(ivStoreFacade);
                    }
                if(type.equals("SI"))
                {
                    snpl_moment_add_photos.addLastItem(filePath);
                    images.add(filePath);
                    Log.i("img_2_size", "" + snpl_moment_add_photos.getData().size());
                    String path = "";
                    // Joins the same way as the album branch: the first path alone, then ","+path
                    // for each later one.
                    for (int i = 0; i < images.size(); i++) {
                        if (i == 0) {
                            path = images.get(i);
                        } else {
                            path = path + "," + images.get(i);
                        }
                    }
                    dataBean.setTheStore(path);
                }
            }
            // Checked whatever photo_type is, since the preview is opened from the grid and not
            // through the chooser.
            if (requestCode == RC_PHOTO_PREVIEW) {
                // The preview hands back the in-store photos still ticked; they replace the grid.
                snpl_moment_add_photos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                images.clear();
                images.addAll(snpl_moment_add_photos.getData());
                dataBean.setTheStore(TextUtils.join(",", images));
            }
            if (requestCode == CHOOSE_STORE_TYPE) {
                // Returns early when no data comes back, so no extras are read from a null intent.
                if (data == null) {
                    return;
                }
                String storeCategory = data.getStringExtra("storeCategory");
                categoryCode = data.getStringExtra("categoryCode");
                tvMerchantType.setText(storeCategory);
            }
            // Shows the returned address and keeps the coordinate strings in longitude and
            // latitude.
            if (requestCode == MARK_POSITION) {
                String mAddress = data.getStringExtra("mAddress");
                String mLongitude = data.getStringExtra("mLongitude");
                String mLatitude = data.getStringExtra("mLatitude");
                tvShopAddress.setText(mAddress);
                longitude = mLongitude;
                latitude = mLatitude;
            }

        }
    }


    /**
     * Copies the drawing cache into a new Bitmap before turning the cache off, because turning the
     * cache off can discard the cached bitmap.
     */
    private Bitmap getBitmap(ImageView imageView) {
        imageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        //关闭ImageView的绘图缓存
        imageView.setDrawingCacheEnabled(false);
        return bitmap;
    }  /*将imageview 转换成 bitmap*/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeReceiver();
    }

    /**
     * Listens for the action "SetMerchantInfo1Activity". Any sender of that action with tag
     * "finish" closes this page.
     */
    public void reigstReceiver() {
        recevier = new Myreceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("SetMerchantInfo1Activity");
        registerReceiver(recevier, intentFilter);
    }

    public void removeReceiver() {
        unregisterReceiver(recevier);
    }

    /**
     * Seeds dataBean with the saved photos and documents (ID card sides, business licence) so they
     * reach page two even when they are not re-picked. It then fills the views from the saved
     * request.
     */
    private void initView() {
        LogUtil.e("logo:" + bean.getRequestBean().getLogo());
        LogUtil.e("门脸:" + bean.getRequestBean().getFrontPhotos());
        LogUtil.e("店内:" + bean.getRequestBean().getTheStore());
        dataBean.setLogo(bean.getRequestBean().getLogo());
        dataBean.setFrontPhotos(bean.getRequestBean().getFrontPhotos());
        dataBean.setTheStore(bean.getRequestBean().getTheStore());
        // The saved in-store photos fill images and the grid, so a photo added or deleted later
        // keeps the others in theStore.
        if (!TextUtils.isEmpty(dataBean.getTheStore())) {
            images.addAll(Arrays.asList(dataBean.getTheStore().split(",")));
            snpl_moment_add_photos.setData(new ArrayList<>(images));
        }
        dataBean.setTheFrontOfIDCard(bean.getRequestBean().getTheFrontOfIDCard());
        dataBean.setReversePageOfIdCard(bean.getRequestBean().getReversePageOfIdCard());
        dataBean.setBusinessLicense(bean.getRequestBean().getBusinessLicense());

        Glide.with(this).load(bean.getRequestBean().getLogo())
                .apply(new RequestOptions().placeholder(R.mipmap.addphoto))
                .apply(new RequestOptions().error(R.mipmap.addphoto))
                .into(ivMerchantLogo);
        status_ll.setVisibility(View.VISIBLE);
        // Maps the status code: "1" approved, "2" rejected, "3" under review, "0" not submitted,
        // and any other value keeps the not-reviewed default. equals is called on the status, so
        // it must be non-null.
        String status = "未审核";
        if (bean.getRequestBean().getMerchantStatus().equals("1")) {
            status = "审核通过";
        } else if (bean.getRequestBean().getMerchantStatus().equals("2")) {
            status = "审核拒绝";
        } else if (bean.getRequestBean().getMerchantStatus().equals("3")) {
            status = "审核中";
        } else if (bean.getRequestBean().getMerchantStatus().equals("0")) {
            status = "未提交";
        }
        etMerchantstatus.setText(status);
        etMerchanremarks.setText(bean.getRequestBean().getRemarks());


        etMerchantName.setText(bean.getRequestBean().getBusinessName()); /*名称*/
        etMerchantLicense.setText(bean.getRequestBean().getBusinessLicenseNo()); /*执照*/
        // Shows the saved type text. On Next this text is matched against the server titles, so it
        // yields an id only if it equals one of them.
        tvMerchantType.setText(bean.getRequestBean().getMerchantType()); /*商家类型*/
        etShopDes.setText(bean.getRequestBean().getBusinessIntroduction());/*商家简介*/
        tvOnShopTime.setText(bean.getRequestBean().getBusinessHoursStart());
        tvEndTime.setText(bean.getRequestBean().getBusinessHoursEnd());
        // The saved business phone fills the field that btNext copies into merchantPhone.
        etMerchantContactPhone.setText(bean.getRequestBean().getBusinessPhone()); //商家联系电话
        etContacts.setText(bean.getRequestBean().getLinkPerson()); //联系人
        etConsumptionType.setText(bean.getRequestBean().getConsumptionPerPerson()); //人均消费
        Glide.with(this).load(bean.getRequestBean().getFrontPhotos())
                .apply(new RequestOptions().placeholder(R.mipmap.addphoto))
                .apply(new RequestOptions().error(R.mipmap.addphoto))
                .into(ivStoreFacade);

    }

    /**
     * Closes the activity only when the broadcast's "tag" extra is "finish". Other tags are
     * ignored.
     */
    public class Myreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String tag = intent.getStringExtra("tag");
            if (tag.equals("finish")) {
                finish();
            }

        }
    }

    /**
     * Builds a new bottom popup on each call with take-photo, album and cancel actions. Each
     * action first dismisses the popup. Take-photo sets photo_type "0"; album sets "1" and uses
     * the multi-pick for in-store photos or the single pick otherwise.
     */
    private void changeHeadUrl() {
        popupWindowTouxiang = new CommonPopupWindow.Builder(this)
                .setView(R.layout.change_medial)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimBottom)
                //设置背景暗度
                .setBackGroundLevel(0.3f)
                //设置PopupWindow里的子View及点击事件
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tv_take_photo, tv_choose_from_alblum, tv_cancel;
                        tv_take_photo = view.findViewById(R.id.tv_take_photo);
                        tv_choose_from_alblum = view.findViewById(R.id.tv_choose_from_alblum);
                        tv_cancel = view.findViewById(R.id.tv_cancel);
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
                                if (type == "SI") {
                                    choosePhotoFromAlbum();
                                } else {
                                    choosePhoto();
                                }
                                // Sets the grid cap back to five after an album choice.
                                snpl_moment_add_photos.setMaxItemCount(5);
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
                //设置外部是否可以点击
                .setOutsideTouchable(true)
                .create();
        //设置popupwindow显示的位置
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);


    }

    /**
     * Begins at the external storage root. startPhoto appends a random ten-character name, and the
     * camera branch of onActivityResult reads the photo from this path.
     */
    private String filePath = Environment.getExternalStorageDirectory() + "/";
    /**
     * "0" for camera and "1" for album. The popup buttons set it just before each request so
     * onActivityResult can tell the two sources apart.
     */
    private String photo_type = "0";

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    private void startPhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
            return;
        }
        Intent intent = new Intent();
        //指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        filePath += StringUtil.getRandomString(10);
        File file = new File(filePath);
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        //指定存储路径，这样就可以保存原图了
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Uses RC_CHOOSE_PHOTO with photo_type "0", which sends the result to the camera branch.
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choosePhotoFromAlbum() {
        // 需要拍照和读写存储卡的权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null)  // 不设置拍照后照片的存放目录
                    .maxChooseCount(snpl_moment_add_photos.getMaxItemCount() - snpl_moment_add_photos.getItemCount())  // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

}
