/*
 * Collects a merchant application: four single images (logo, store front, both ID card sides), up
 * to five store-interior photos, and text fields for name, licence, type, introduction, hours,
 * address, phone, contact and per-person spend. Picked image paths and entered values are written
 * into the request bean held by the presenter, and initView reads the same bean to prefill the
 * form and hand it to the host activity. The string field type names the image slot being filled
 * and photo_type records camera versus album; both are set before a picker or camera is launched
 * and are read back in onActivityResult. The images list mirrors the photo grid's order. The next
 * button checks the form in a fixed order and, if it is complete, passes the bean to the ZzIntance
 * callback.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerChantInfoDetailActivity;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.ZzIntance;
import com.solsavo.com.activity.my.ApplyMerchant.SetMerchantInfo1Activity;
import com.solsavo.com.base.BaseFragment;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("ValidFragment")
public class InfoFragment extends BaseFragment<infoPresenter> implements InfoView, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.ivMerchantLogo)
    ImageView ivMerchantLogo;
    @BindView(R.id.ivStoreFacade)
    ImageView ivStoreFacade;
    @BindView(R.id.ivIdCardFace)
    ImageView ivIdCardFace;
    @BindView(R.id.ivIdCardOpposite)
    ImageView ivIdCardOpposite;

    @BindView(R.id.etMerchantName)
    EditText etMerchantName;
    @BindView(R.id.etMerchantLicense)
    EditText etMerchantLicense;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    /**
     * Full merchant-type entries from the last getMerchantType callback; submit looks up the
     * chosen title here to find the numeric id sent to the server.
     */
    List<MerchantTypeBean.ListBean> MerchantTypelist = new ArrayList<>();
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etShopDes)
    EditText etShopDes;
    @BindView(R.id.tvMerchantType)
    TextView tvMerchantType;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tvMarkAddressOnMap)
    TextView tvMarkAddressOnMap;
    @BindView(R.id.tvOnShopTime)
    TextView tvOnShopTime;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.etContacts)
    EditText etContacts;
    @BindView(R.id.btNext)
    Button btNext;
    @BindView(R.id.etMerchantstatus)
    TextView etMerchantstatus;
    @BindView(R.id.etMerchanremarks)
    TextView etMerchanremarks;
    @BindView(R.id.status_ll)
    LinearLayout status_ll;
    @BindView(R.id.etMerchantDetailAddress)
    EditText etMerchantDetailAddress;
    @BindView(R.id.etMerchantContactPhone)
    EditText etMerchantContactPhone;
    @BindView(R.id.etConsumptionType)
    EditText etConsumptionType;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snpl_moment_add_photos;
    /**
     * Result codes are split by source: REQUEST_CODE_CHOOSE_PHOTO comes back from the album
     * picker, and RC_CHOOSE_PHOTO comes back from the camera intent started in startPhoto. The
     * PERMISSION codes identify permission requests, which are a separate channel from activity
     * results.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_CROP = 3;
    /**
     * Filled in onActivityResult with the first picked album path for each slot, keyed by the
     * value of type such as "LOGO" or "CF".
     */
    private Map<String, String> imgPathMap;
    private CommonPopupWindow popupWindowTouxiang;
    private ChangeAddressPopupWindow mChangeAddressPopWindow;
    private ChangeStringPopupWindow changeStringPopupWindow;
    private SetMerchantInfo1Activity.Myreceiver recevier;
    private IntentFilter intentFilter;
    private static final int CHOOSE_STORE_TYPE = 4;
    private static final int MARK_POSITION = 5;
    /**
     * Set from the CHOOSE_STORE_TYPE result extras; the title shown beside it goes into
     * tvMerchantType.
     */
    String categoryCode;
    /**
     * The two coordinates are kept as the strings delivered by the MARK_POSITION result.
     */
    String longitude;
    String latitude;
    private static final int RC_PHOTO_PREVIEW = 6;
    private static final int PRC_PHOTO_PICKER = 7;
    private static final int RC_CHOOSE_PHOTO = 8;
    private static final int REQUEST_ADDRESS_CODE = 9;
    private static final int REQUEST_VIDEO_CODE = 10;
    /**
     * Receives the filled presenter bean when the next button passes every check; it is supplied
     * by the constructor or, after the fragment is recreated, by onAttach.
     */
    private ZzIntance zzIntance;

    /**
     * Keeps the callback passed in; getInstance is the shown caller.
     */
    @SuppressLint("ValidFragment")
    public InfoFragment(ZzIntance zzIntance) {
        this.zzIntance = zzIntance;
    }

    /**
     * Used when the system re-creates the fragment; the ZzIntance then comes from the host.
     */
    public InfoFragment() {
    }

    /**
     * Takes the host as the callback only when no constructor supplied one, which is the case
     * after the no-argument constructor. If the host does not implement ZzIntance, the field stays
     * null, and the submit branch in onViewClicked calls it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (zzIntance == null && context instanceof ZzIntance) {
            zzIntance = (ZzIntance) context;
        }
    }

    public static InfoFragment getInstance(ZzIntance zzIntance) {
        InfoFragment sf = new InfoFragment(zzIntance);
        return sf;
    }

    @Override
    protected infoPresenter createPresenter() {
        return new infoPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, then binds the annotated views, which must exist before
        // initData and the grid setup touch them.
        View v = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, v);
        // initData below calls into mPresenter, so a presenter is created here if none has been
        // set yet.
        if (mPresenter == null) {
            mPresenter = new infoPresenter(this);
        }
        // Starts the merchant-type and merchant-status requests before the photo grid is
        // configured; their callbacks fill the form later.
        initData();
        snpl_moment_add_photos.isEditable();
        snpl_moment_add_photos.isPlusEnable();
        snpl_moment_add_photos.isSortable();
        // Turns on editing, the add tile and drag sorting. The delegate then routes add, delete,
        // tap and reorder events to the callbacks in this class.
        snpl_moment_add_photos.setEditable(true);
        snpl_moment_add_photos.setPlusEnable(true);
        snpl_moment_add_photos.setSortable(true);
        snpl_moment_add_photos.setDelegate(this);
        // The cap of five is also the base for choosePhotoFromAlbum's remaining-count limit, and
        // changeHeadUrl resets it to five before each pick.
        snpl_moment_add_photos.setMaxItemCount(5);
        return v;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.mrchant_info_layout;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    /**
     * The path map is created once and reused on later calls. After that, merchant types and
     * merchant status are both requested from the presenter.
     */
    private void initData() {
        if (imgPathMap == null) {
            imgPathMap = new HashMap<>();
        }
        setMercathType();
        mPresenter.getMerchantStatus();
    }

    /**
     * The bean argument is not read. initView takes every value from mPresenter.getBean(), so that
     * bean must already hold the loaded data when this runs.
     */
    @Override
    public void setApplyMerchantData(ApplyMerchantBean bean) {
        initView();
    }

    @Override
    public void getList(ListDetailBean detailBean) {

    }

    /**
     * Rebuilds the entry list and the parallel title list, so index i in MerchantType is the title
     * of entry i in MerchantTypelist. Types are requested from both initData and initView, so this
     * can run more than once. The clear stops titles from repeating in the picker. isShow is not
     * read.
     */
    @Override
    public void getMerchantType(boolean isShow, MerchantTypeBean merchantTypeBean) {
        MerchantTypelist = merchantTypeBean.getList();
        MerchantType.clear();
        for (int i = 0; i < merchantTypeBean.getList().size(); i++) {
            MerchantType.add(merchantTypeBean.getList().get(i).getTitle());
        }
    }

    @Override
    public void changeButton() {

    }

    /**
     * Writes the region as province, city and area separated by tabs; center is ignored. This text
     * becomes the part before "-" in the saved merchant address.
     */
    private class MyOnAddressCListener implements ChangeAddressPopupWindow.OnAddressCListener {
        @Override
        public void onClick(String province, String city, String area, String center) {
            tvAddress.setText(province + "\t" + city + "\t" + area);
        }
    }

    private ArrayList<String> MerchantType = new ArrayList<>();


    /**
     * The grid's add tile fills the "SI" slot, so any result that comes back is appended to the
     * store-interior photos.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        type = "SI";
        changeHeadUrl();
    }

    /**
     * Removal by position relies on images holding the same paths in the same order as the grid.
     * For example, grid [a,b,c] with position 1 deleted leaves images [a,c] and theStore "a,c".
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snpl_moment_add_photos.removeItem(position);
        images.remove(position);
        mPresenter.getBean().getRequestBean().setTheStore(TextUtils.join(",", images));
    }

    /**
     * Opens the library's previewer on the tapped photo, with the whole grid as both the preview
     * set and the selection; the result comes back under RC_PHOTO_PREVIEW.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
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

    /**
     * One handler serves every bound click target. btNext validates and submits; the four image
     * views set the slot and open the source chooser; the remaining targets open the address, type
     * or time pickers.
     */
    @OnClick({R.id.btNext, R.id.ivMerchantLogo, R.id.ivStoreFacade, R.id.ivIdCardOpposite, R.id.ivIdCardFace, R.id.rlMerchantAddress, R.id.rlSelectMerchantType, R.id.tvOnShopTime, R.id.tvEndTime, R.id.rlSelectConsumptionType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btNext:
                // Images are checked first and read from the bean, because each pick writes its
                // path there as soon as the result returns. The first missing item shows its toast
                // and stops the submit.
                if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getLogo())) {
                    ViewUtils.makeToast(getActivity(), "请上传商家logo", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getFrontPhotos())) {
                    ViewUtils.makeToast(getActivity(), "请上传门脸照片", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getTheStore())) {
                    ViewUtils.makeToast(getActivity(), "请上传店内照片", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getTheFrontOfIDCard())) {
                    ViewUtils.makeToast(getActivity(), "请上传身份证正面照片", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getReversePageOfIdCard())) {
                    ViewUtils.makeToast(getActivity(), "请上传身份证反面照片", 1000);
                    return;
                }
                // Text values are copied into the bean before the second round of checks, so those
                // checks test the bean and not the views.
                mPresenter.getBean().getRequestBean().setBusinessName(etMerchantName.getText().toString());
                mPresenter.getBean().getRequestBean().setBusinessLicenseNo(etMerchantLicense.getText().toString());

                String type = tvMerchantType.getText().toString();
                String type_id = "";
                // The chosen title, or the title the server sends back after a load, is mapped
                // back to its numeric id by matching against MerchantTypelist; if two entries share
                // a title the last one wins, and with no match type_id stays empty, so the
                // merchant-type check below fails.
                for (int i = 0;i < MerchantTypelist.size();i++){
                    MerchantTypeBean.ListBean item = MerchantTypelist.get(i);
                    if(type.equals(item.getTitle())){
                        type_id = item.getId() + "";
                    }
                }

                // A title with no match is sent as an empty id.
                mPresenter.getBean().getRequestBean().setMerchantType(type_id);
                // Hours are stored exactly as setTime formats them, "HH:mm:00".
                mPresenter.getBean().getRequestBean().setBusinessIntroduction(etShopDes.getText().toString());
                mPresenter.getBean().getRequestBean().setBusinessHoursStart(tvOnShopTime.getText().toString());
                mPresenter.getBean().getRequestBean().setBusinessHoursEnd(tvEndTime.getText().toString());
                // Region and detail are joined with "-"; initView splits on the first "-" to
                // restore them. Even with both parts empty the stored value is "-", which is why
                // the address checks below read the views and not this field.
                mPresenter.getBean().getRequestBean().setMerchantAddress(tvAddress.getText().toString() + "-" + etMerchantDetailAddress.getText().toString());
                mPresenter.getBean().getRequestBean().setBusinessName(etMerchantName.getText().toString());
                mPresenter.getBean().getRequestBean().setMerchantPhone(etMerchantContactPhone.getText().toString().toString());
                mPresenter.getBean().getRequestBean().setLinkPerson(etContacts.getText().toString());
                mPresenter.getBean().getRequestBean().setConsumptionPerPerson(etConsumptionType.getText().toString());
                // Checks run in form order and stop at the first empty value, so only one toast
                // appears per tap.
                if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getBusinessName())) {
                    ViewUtils.makeToast(getActivity(), "请输入商家名称", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getBusinessLicenseNo())) {
                    ViewUtils.makeToast(getActivity(), "请输入商家营业执照号", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getMerchantType())) {
                    ViewUtils.makeToast(getActivity(), "请选择商家类型", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getBusinessIntroduction())) {
                    ViewUtils.makeToast(getActivity(), "请输入店铺简介", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getBusinessHoursStart())) {
                    ViewUtils.makeToast(getActivity(), "请选择开始营业时间", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getBusinessHoursEnd())) {
                    ViewUtils.makeToast(getActivity(), "请选择结束营业时间", 1000);
                    return;
                } else if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    ViewUtils.makeToast(getActivity(), "请选择商家地址", 1000);
                    return;
                } else if (TextUtils.isEmpty(etMerchantDetailAddress.getText().toString())) {
                    ViewUtils.makeToast(getActivity(), "请填写商家详细名称", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getMerchantPhone())) {
                    ViewUtils.makeToast(getActivity(), "请输入商家联系电话", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getConsumptionPerPerson())) {
                    ViewUtils.makeToast(getActivity(), "请输入人均消费金额", 1000);
                    return;
                } else if (TextUtils.isEmpty(mPresenter.getBean().getRequestBean().getLinkPerson())) {
                    ViewUtils.makeToast(getActivity(), "请输入联系人名称", 1000);
                    return;
                }
                // Reached only when every check has passed; zzIntance must be non-null at this
                // point.
                zzIntance.JumpToZzPag(mPresenter.getBean());
                break;
            // Each image view records its slot in type before opening the chooser;
            // onActivityResult reads type to decide which bean field and which view receive the
            // returned path.
            case R.id.ivIdCardFace:
                this.type = "CF";
                changeHeadUrl();
                break;
            case R.id.ivIdCardOpposite:
                this.type = "CO";
                changeHeadUrl();
                break;
            case R.id.ivMerchantLogo:
                this.type = "LOGO";
                changeHeadUrl();
                break;
            case R.id.ivStoreFacade:
                this.type = "SF";
                changeHeadUrl();
                break;
            case R.id.rlMerchantAddress:
                // A new popup is built on each tap, preset to a default region. It is shown at the
                // bottom of the activity window, with etMerchantContactPhone's window used as the
                // anchor, and the listener is attached after it is shown.
                mChangeAddressPopWindow = new ChangeAddressPopupWindow(getActivity(), false);
                mChangeAddressPopWindow.setAddress("浙江省", "杭州市", "滨江区");
                mChangeAddressPopWindow.showAtLocation(getActivity().findViewById(R.id.etMerchantContactPhone), Gravity.BOTTOM, 0, 0);
                mChangeAddressPopWindow.setAddresskListener(new MyOnAddressCListener());
                break;
            case R.id.rlSelectConsumptionType:
                showConsumptionDialog();
                break;
            case R.id.rlSelectMerchantType:
                // Hides the soft keyboard first so it does not stay open over the bottom type
                // picker.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                changeStringPopupWindow = new ChangeStringPopupWindow(getActivity(), "商家类型", MerchantType);
                changeStringPopupWindow.showAtLocation(getActivity().findViewById(R.id.etMerchantContactPhone), Gravity.BOTTOM, 0, 0);
                changeStringPopupWindow.setStringListener(new ChangeStringPopupWindow.onStringCListener() {
                    @Override
                    public void onClick(String string) {
                        // Both the view and the bean get the title. On submit the bean value is
                        // replaced with the id found by matching the view's text.
                        tvMerchantType.setText(string);
                        mPresenter.getBean().getRequestBean().setMerchantType(string);
                    }
                });
                break;
            case R.id.tvOnShopTime:
                // The argument picks the target view in setTime: 1 for the opening time and 2 for
                // the closing time.
                setTime(1);
                break;
            case R.id.tvEndTime:
                setTime(2);
                break;
            default:
                break;

        }
    }

    private void showConsumptionDialog() {


    }

    /**
     * Shows a 24-hour time picker in a dialog. Confirming writes the chosen time into the opening
     * or closing view chosen by type; any other type value leaves both views unchanged.
     */
    public void setTime(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.select_time_picker, null);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        // The hour starts at the current hour, but the minute always starts at 12.
        timePicker.setCurrentMinute(12);


        builder.setView(view);
        builder.setTitle("设置时间信息");

        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int mHour = timePicker.getCurrentHour();
                int mMinute = timePicker.getCurrentMinute();
                if (type == 1) {
                    // Hour and minute are zero-padded to two digits and seconds are fixed at zero.
                    // For example, 9:05 gives "09:05:00" and 14:30 gives "14:30:00".
                    tvOnShopTime.setText(new StringBuilder().append((mHour < 10) ? "0" + mHour : mHour).append(":").append((mMinute < 10) ? ("0" + mMinute) : mMinute).append(":00"));
                } else if (type == 2) {
                    tvEndTime.setText(new StringBuilder().append((mHour < 10) ? "0" + mHour : mHour).append(":").append((mMinute < 10) ? ("0" + mMinute) : mMinute).append(":00"));

                }
                // Closes the dialog on both buttons; only the positive one writes a value.
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        Dialog noticeDialog = builder.create();
        noticeDialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions so it can call the @AfterPermissionGranted method
        // for this request code once all of its permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Opens the single-choice album picker with its camera option off, since no camera directory
     * is given. When permissions are missing it asks under request code 1, and EasyPermissions
     * reruns this method after they are granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public void choosePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // BGAPhotoPickerActivity.IntentBuilder 使用建造者模式
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity()).cameraFileDir(null) // 拍照后照片的存放目录，不传递则没有拍照功能
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            // The result comes back as REQUEST_CODE_CHOOSE_PHOTO and is handled like any other
            // album pick.
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "请开起存储空间权限，以正常使用 Demo", REQUEST_CODE_PERMISSION_CHOOSE_PHOTO, perms);
        }
    }

    /**
     * "0" after the camera option and "1" after the album option in changeHeadUrl;
     * onActivityResult branches on it before it checks the request code.
     */
    private String photo_type = "0";

    /**
     * Only RESULT_OK is handled, so a cancelled camera or picker leaves the slot, the grid and the
     * bean unchanged. Image results are routed by photo_type, the request code and type;
     * store-type and map-position results follow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (photo_type.equals("1")) {
                // In album mode, a result under the camera code is applied only to the "SI" and
                // "LOGO" slots.
                if (requestCode == RC_CHOOSE_PHOTO) {
                    if (type.equals("SI")) {
                        LogUtil.e("店内照片：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
                        snpl_moment_add_photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                        images.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
                        // Rebuilds theStore from the whole images list with "," between paths. For
                        // example, ["a","b"] gives "a,b".
                        String path = "";
                        for (int i = 0; i < images.size(); i++) {
                            if (path.equals("")) {
                                path = images.get(i);
                            } else {
                                path = path + "," + images.get(i);
                            }

                        }

                        mPresenter.getBean().getRequestBean().setTheStore(path);
                    } else if (type.equals("LOGO")) {
                        mPresenter.getBean().getRequestBean().setLogo(filePath);
                        Glide.with(InfoFragment.this).load(mPresenter.getBean().getRequestBean().getLogo()).into(ivMerchantLogo);
                    }
                } else {
                    // The album picker returns a list of paths; the single-image slots read only
                    // the first entry.
                    if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                        // Records the first path under the slot key before the slot-specific
                        // handling below.
                        imgPathMap.put(type, BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));

                        if (type.equals("LOGO")) {
                            mPresenter.getBean().getRequestBean().setLogo(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            Glide.with(InfoFragment.this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivMerchantLogo);
                        } else if (type.equals("SF")) {
                            mPresenter.getBean().getRequestBean().setFrontPhotos(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            Glide.with(InfoFragment.this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivStoreFacade);
                        } else if (type.equals("CO")) {
                            mPresenter.getBean().getRequestBean().setReversePageOfIdCard(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            Glide.with(InfoFragment.this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivIdCardOpposite);
                        } else if (type.equals("CF")) {
                            mPresenter.getBean().getRequestBean().setTheFrontOfIDCard(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                            Glide.with(InfoFragment.this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(ivIdCardFace);
                        } else if (type.equals("SI")) {
                            LogUtil.e("店内照片：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
                            snpl_moment_add_photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                            images.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
                            String path = "";
                            for (int i = 0; i < images.size(); i++) {
                                if (path.equals("")) {
                                    path = images.get(i);
                                } else {
                                    path = path + "," + images.get(i);
                                }

                            }

                            mPresenter.getBean().getRequestBean().setTheStore(path);
                        }
                    }
                }
            } else if (requestCode == RC_CHOOSE_PHOTO) {
                if (type.equals("SI")) {
                    // The new photo goes to the end of both images and the grid so their positions
                    // still match for deletion.
                    images.add(filePath);
                    snpl_moment_add_photos.addLastItem(filePath);
                    String path = "";
                    for (int i = 0; i < images.size(); i++) {
                        // Same comma join as the album branch, keyed on the index instead of an
                        // empty check.
                        if (i == 0) {
                            path = images.get(i);
                        } else {
                            path = path + "," + images.get(i);
                        }

                    }

                    mPresenter.getBean().getRequestBean().setTheStore(path);
                }
                // The bean is updated first, and each view then loads the path back from the bean.
                if (type.equals("LOGO")) {
                    mPresenter.getBean().getRequestBean().setLogo(filePath);
                    Glide.with(InfoFragment.this).load(mPresenter.getBean().getRequestBean().getLogo()).into(ivMerchantLogo);
                } else if (type.equals("SF")) {
                    mPresenter.getBean().getRequestBean().setFrontPhotos(filePath);
                    Glide.with(InfoFragment.this).load(mPresenter.getBean().getRequestBean().getFrontPhotos()).into(ivStoreFacade);
                } else if (type.equals("CO")) {
                    mPresenter.getBean().getRequestBean().setReversePageOfIdCard(filePath);
                    Glide.with(InfoFragment.this).load(mPresenter.getBean().getRequestBean().getReversePageOfIdCard()).into(ivIdCardOpposite);
                } else if (type.equals("CF")) {
                    mPresenter.getBean().getRequestBean().setTheFrontOfIDCard(filePath);
                    Glide.with(InfoFragment.this).load(mPresenter.getBean().getRequestBean().getTheFrontOfIDCard()).into(ivIdCardFace);
                }
            }

            // The category code is kept for later use and the category title is displayed. A null
            // data intent returns from the whole method, which is safe here because no later
            // branch matches this code.
            if (requestCode == CHOOSE_STORE_TYPE) {
                if (data == null) {
                    return;
                }
                String storeCategory = data.getStringExtra("storeCategory");
                categoryCode = data.getStringExtra("categoryCode");
                tvMerchantType.setText(storeCategory);

            }

            // Shows the chosen address and keeps its coordinates as the strings delivered in the
            // result extras.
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
     * Copies the view's drawing cache into a new bitmap, then turns caching off again, so the
     * returned bitmap is built from the cache before it is released.
     */
    private Bitmap getBitmap(ImageView imageView) {
        imageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        return bitmap;
    }


    /**
     * Fills the form from the presenter's bean and shares that bean with the host, which must be a
     * MerChantInfoDetailActivity for the cast to succeed.
     */
    private void initView() {
        ((MerChantInfoDetailActivity) getActivity()).setBean(mPresenter.getBean());
        LogUtil.e("logo:" + mPresenter.getBean().getRequestBean().getLogo());
        LogUtil.e("门脸:" + mPresenter.getBean().getRequestBean().getFrontPhotos());
        LogUtil.e("店内:" + mPresenter.getBean().getRequestBean().getTheStore());
        // When the path is empty or fails to load, the add-photo image is shown for both the
        // placeholder and the error state.
        Glide.with(this).load(mPresenter.getBean().getRequestBean().getLogo()).apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto)).into(ivMerchantLogo);
        // The status row is shown only once loaded data arrives.
        status_ll.setVisibility(View.VISIBLE);
        String status = "未审核";
        // Maps status codes "0" to "5" to labels, and any other code keeps "未审核". The status must
        // be non-null because equals is called on it.
        if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("1")) {
            status = "审核通过";
        } else if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("2")) {
            status = "审核拒绝";
        } else if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("3")) {
            status = "审核中";
        } else if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("0")) {
            status = "未提交";
        } else if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("4")) {
            status = "资料修改中";
            // Status "4" relabels the next button and disables it, so no submit is possible while
            // the data change is pending.
            btNext.setText("审核中");
            btNext.setEnabled(false);
        } else if (mPresenter.getBean().getRequestBean().getMerchantStatus().equals("5")) {
            status = "资料修改拒绝";
        }
        etMerchantstatus.setText(status);
        etMerchanremarks.setText(mPresenter.getBean().getRequestBean().getRemarks());
        etMerchantName.setText(mPresenter.getBean().getRequestBean().getBusinessName());
        etMerchantLicense.setText(mPresenter.getBean().getRequestBean().getBusinessLicenseNo());

        tvMerchantType.setText(mPresenter.getBean().getRequestBean().getMerchantType());

        etShopDes.setText(mPresenter.getBean().getRequestBean().getBusinessIntroduction());
        tvOnShopTime.setText(mPresenter.getBean().getRequestBean().getBusinessHoursStart());
        tvEndTime.setText(mPresenter.getBean().getRequestBean().getBusinessHoursEnd());
        String address = mPresenter.getBean().getRequestBean().getMerchantAddress();
        // The address must be non-null because equals is called on it; an empty address leaves
        // both address fields untouched.
        if (!address.equals("")) {
            // The stored address is the region text, a "-", then the detail (see the save on
            // submit). For example "浙江省\t杭州市\t滨江区-1号" splits into region and detail. Only the
            // first "-" splits, so any further "-" stays in the detail field.
            String[] addresss = address.split("-", 2);

            tvAddress.setText(addresss[0]);
            if (addresss.length > 1) {
                etMerchantDetailAddress.setText(addresss[1]);
            }
        }
        // Types are requested again here; getMerchantType clears its lists first, so repeating the
        // request does not duplicate entries.
        setMercathType();
        etMerchantContactPhone.setText(mPresenter.getBean().getRequestBean().getBusinessPhone());
        etContacts.setText(mPresenter.getBean().getRequestBean().getLinkPerson());
        etConsumptionType.setText(mPresenter.getBean().getRequestBean().getConsumptionPerPerson());
        Glide.with(this).load(mPresenter.getBean().getRequestBean().getFrontPhotos()).apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto)).into(ivStoreFacade);
        Glide.with(this).load(mPresenter.getBean().getRequestBean().getReversePageOfIdCard()).apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto)).into(ivIdCardOpposite);
        Glide.with(this).load(mPresenter.getBean().getRequestBean().getTheFrontOfIDCard()).apply(new RequestOptions().placeholder(R.mipmap.addphoto)).apply(new RequestOptions().error(R.mipmap.addphoto)).into(ivIdCardFace);
        String paths = mPresenter.getBean().getRequestBean().getTheStore();
        // images is cleared so a reload replaces the earlier paths instead of adding to them.
        images.clear();
        if (!paths.equals("")) {

            // Empty pieces are skipped. For example, "a,,b" gives images [a,b].
            String[] paths1 = paths.split(",");
            for (int i = 0; i < paths1.length; i++) {
                LogUtil.e("店内照片:" + paths1[i]);
                if (!paths1[i].equals("")) {
                    images.add(paths1[i]);
                }
            }
            // The grid's views are removed before the parsed paths are added back, so repeated
            // loads do not stack photos.
            snpl_moment_add_photos.removeAllViews();
            LogUtil.e("images:" + images.size());
            if (images.size() > 0) {
                snpl_moment_add_photos.addMoreData(images);

            }

        }

    }

    /**
     * Asks the presenter for merchant types; the answer arrives in getMerchantType.
     */
    private void setMercathType() {
        LogUtil.e("请求商铺类型");
        mPresenter.getMerchantType(false);
    }

    /**
     * Paths of the store-interior photos in the same order as the grid. They are joined with ","
     * into theStore, and delete uses position to remove from both the grid and this list.
     */
    private ArrayList<String> images = new ArrayList<>();

    /**
     * Slot currently being filled: "LOGO", "SF", "CF", "CO" or "SI". It is set just before the
     * chooser opens and read in onActivityResult.
     */
    String type = "";

    /**
     * Builds a bottom popup with camera, album and cancel options, dimming the rest of the screen
     * to 0.3.
     */
    private void changeHeadUrl() {

        popupWindowTouxiang = new CommonPopupWindow.Builder(getActivity())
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
                                // Each option dismisses the popup, resets the grid cap and sets
                                // photo_type before launching, because onActivityResult branches
                                // on photo_type.
                                snpl_moment_add_photos.setMaxItemCount(5);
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
                                snpl_moment_add_photos.setMaxItemCount(5);
                                photo_type = "1";
                                choosePhotoFromAlbum();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关闭窗口
                                if (popupWindowTouxiang != null) {
                                    popupWindowTouxiang.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Shown at the bottom of the window that contains llSetting.
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Starts as the external storage root with a trailing "/". startPhoto extends it with the
     * capture file name, and the camera branch of onActivityResult reads it back.
     */
    private String filePath = Environment.getExternalStorageDirectory() + "/";

    /**
     * With either permission missing, this asks for both and returns. EasyPermissions calls it
     * again once the permissions are granted under REQUEST_CODE_PERMISSION_TAKE_PHOTO.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    private void startPhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
            return;
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);//设置Action为拍照
        intent.addCategory(Intent.CATEGORY_DEFAULT);//设置为默认的类别
        // A random ten-character name is appended to filePath, which keeps the full capture path
        // for onActivityResult to read.
        String filename = StringUtil.getRandomString(10);
        filePath = filePath + filename;
        File file = new File(filePath);//创建拍摄的文件对象
        // The file's content URI is passed as EXTRA_OUTPUT, so the camera saves the full picture
        // at filePath and the result intent carries no image.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);//将File对象转换为Uri对象
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//将Uri对象传递给Extra_Output，这样可以让相机把拍摄的照片直接保存在此Uri对象所代表的路径下
        // The result returns as RC_CHOOSE_PHOTO with photo_type "0", which sends it to the camera
        // branch.
        startActivityForResult(intent, RC_CHOOSE_PHOTO);




    }

    /**
     * Asks for storage and camera permissions under PRC_PHOTO_PICKER so EasyPermissions can rerun
     * this method after they are granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choosePhotoFromAlbum() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // BGAPhotoPickerActivity.IntentBuilder 使用建造者模式
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The picker's limit is the grid cap minus the photos already in it. For example, a
            // cap of 5 with 2 photos already shown allows 3 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity()).cameraFileDir(null) // 拍照后照片的存放目录，不传递则没有拍照功能
                    .maxChooseCount(snpl_moment_add_photos.getMaxItemCount() - snpl_moment_add_photos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            // The result returns as REQUEST_CODE_CHOOSE_PHOTO with photo_type "1", which sends it
            // to the album branch.
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }


}
