/*
 * Runs the profile settings screen for the signed-in user. It fills its labels from the shared
 * MyApplication.myInfoBean and sends each edit to SetPresenter.modifyInfo with a numeric field
 * code: 1 address, 2 head image, 3 nickname, 4 sex, 5 signature, 6 birthday. The same code is
 * stored in the type field, so when the presenter calls back through SetView.modifyInfo the
 * activity knows which label to reload from myInfoBean. A head image change is a chain of steps:
 * take or choose a photo, crop it to 60x60, upload it as Base64, then send the returned URL as
 * field 2.
 */
package com.solsavo.com.activity.my.set;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressActivity;
import com.solsavo.com.activity.my.bindbankcard.BankCardListActivity;
import com.solsavo.com.activity.my.openVip.OpenVIPActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PayPwdMangrActivity;
import com.solsavo.com.activity.sendpacket.UploadImgBean;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.MerchantBean;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MyDataCleanManager;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.utils.utilcode.StringUtils;
import com.solsavo.com.view.ChangeAddressPopupWindow;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity<SetPresenter> implements SetView, EasyPermissions.PermissionCallbacks {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; 4 is also
     * the EasyPermissions request code that re-runs takePhoto after the camera and storage
     * permissions are granted.
     */
    private static final int BINK_CARD = 3;
    public static final int CHOOSE_PHOTO = 2;
    private static final int REQUEST_CODE_CROP = 5;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 4;
    public static final int TAKE_PHOTO = 1;

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.btExit)
    Button btExit;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;


    /**
     * Last values the user submitted for nickname, sex, signature and address, set next to each
     * modifyInfo request; the labels themselves are refreshed from myInfoBean, not from these
     * fields.
     */
    String niChengStr;
    String xingBie;
    String geXingQianming;
    String diZhi;

    String shenRi;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.llNickName)
    LinearLayout llNickName;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.llBirthDay)
    LinearLayout llBirthDay;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llIndividualitySignature)
    LinearLayout llIndividualitySignature;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvIndividualitySignature)
    TextView tvIndividualitySignature;
    @BindView(R.id.tvBirthDay)
    TextView tvBirthDay;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivRightArrow)
    ImageView ivRightArrow;
    @BindView(R.id.tv_member_expire_time)
    TextView tvMemberExpireTime;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tv_my_bankCard)
    TextView tvMyBankCard;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    @BindView(R.id.llMyBank)
    LinearLayout llMyBank;
    @BindView(R.id.llzfgl)
    LinearLayout llzfgl;
    @BindView(R.id.llClearCache)
    LinearLayout llClearCache;
    @BindView(R.id.llMyPhone)
    LinearLayout llMyPhone;
    @BindView(R.id.llOnlineCustomerService)
    LinearLayout llOnlineCustomerService;

    @BindView(R.id.llVIP)
    LinearLayout llVIP;

    /**
     * Kept as fields so the click listeners created inside each popup's builder can dismiss the
     * popup that contains them.
     */
    private CommonPopupWindow popupWindowSex;
    private CommonPopupWindow popupWindowTouxiang;
    private TimePickerView pvTime;
    private MerchantBean merchantBean;


    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        getIntent();


        // Sets the title bar text to the Chinese word for "Settings".
        tvTitleDesc.setText("设置");
        // 设置拍照的存储目录，改成你自己拍照要存储的路径，不要和其他界面的一样
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "headerImage");
        // The helper must exist before any click handler or activity result uses it, because
        // takePhoto, choosePhoto and every crop step go through it.
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        // Without profile data the labels keep their layout defaults; initData repeats this check
        // and also returns early when getUserInfo is null.
        if(MyApplication.myInfoBean!=null){
            initData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initData() {
        if (MyApplication.myInfoBean == null) return;

        if (MyApplication.myInfoBean.getUserInfo() == null) return;

        // The default avatar drawable is shown while the image loads and again if the load fails.
        Glide.with(this)
                .load(MyApplication.myInfoBean.getUserInfo().getHeadPortrait())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(ivHeadImage);

        tvNickName.setText(MyApplication.myInfoBean.getUserInfo().getUserNickname());
        tvIndividualitySignature.setText(MyApplication.myInfoBean.getUserInfoSub().getContent());
        // Sex is stored as a string code: "1" shows the male label, "2" the female label, and any
        // other value leaves the label as it was.
        if (MyApplication.myInfoBean.getUserInfo().getSex().equals("1")) {
            tvSex.setText("男");
        } else if (MyApplication.myInfoBean.getUserInfo().getSex().equals("2")) {
            tvSex.setText("女");
        }

        // A user whose type string contains "3" counts as a member, and the label shows the VIP
        // end time formatted by DateUtil.timesTwo; otherwise it shows a prompt to open membership.
        // The llVIP click uses the same test.
        if (MyApplication.myInfoBean.getUserInfo().getType().contains("3")) {
            tvMemberExpireTime.setText(DateUtil.timesTwo(MyApplication.myInfoBean.getUserInfo().getEndVipTime()));
        }else {
            tvMemberExpireTime.setText("去开通");

        }

        tvBirthDay.setText(MyApplication.myInfoBean.getUserInfoSub().getBirthDay());
        tvAddress.setText(MyApplication.myInfoBean.getUserInfo().getMerchantDetailAddress());
        tvPhone.setText(MyApplication.myInfoBean.getUserInfo().getLinkPhone());
        try {
            // The final character of the cache size string is dropped, so a string such as "2.0KB"
            // would show as "2.0K". Any result containing "Byte" is replaced with "0.0K".
            // Exceptions from the size lookup are only logged, so the label keeps its previous
            // text.
            cache.setText(MyDataCleanManager.getTotalCacheSize(this).substring(0, MyDataCleanManager.getTotalCacheSize(this).length() - 1));
            if (MyDataCleanManager.getTotalCacheSize(this).contains("Byte")) {
                cache.setText("0.0K");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Field code of the most recent edit request. modifyInfo switches on it to choose the label to
     * refresh, and because only one code is kept, the refresh follows whichever edit was started
     * last.
     */
    int type;

    /**
     * The annotation registers the click listener for the listed view ids, and the switch
     * dispatches on view.getId() against R.id constants, so a view is handled only if its id is in
     * both places.
     */
    @OnClick({2131296935, 2131297565, 2131296758, 2131296778, 2131297538, 2131296964, 2131296945, 2131297932,
            2131296979, 2131296936, 2131296933, 2131296958, 2131296954, 2131296959, 2131296988, 2131296940, 2131296968,
            2131296369, 2131296978, 2131297047})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlHead:
                changeHeadUrl();
                break;
            case R.id.llSex:
                modifySex();
                break;
            case R.id.llMyBank:
                intent = new Intent(this, BankCardListActivity.class);
                startActivity(intent);
                break;
            case R.id.llMyReceivingAddress:
                intent = new Intent(this, MyShippingAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.llBirthDay:
                modifyBirthday();
                break;
            case R.id.llNickName:
                modifyNiCheng();
                break;
            case R.id.llIndividualitySignature:
                modifyGeXingQianming();
                break;
            case R.id.llAddress:
                // The address popup is created once and reused. Each time it opens, it is reset to
                // the same preset province, city and district, and the listener is attached again.
                if (mChangeAddressPopWindow == null) {
                    mChangeAddressPopWindow = new ChangeAddressPopupWindow(SettingActivity.this, false);
                }
                //修改地址
                mChangeAddressPopWindow.setAddress("浙江省", "杭州市", "滨江区");
                mChangeAddressPopWindow.showAtLocation(findViewById(R.id.llSetting), Gravity.BOTTOM, 0, 0);
                mChangeAddressPopWindow.setAddresskListener(new MyOnAddressCListener());
                break;
            // Returns result code 1 with an empty Intent to the caller before finishing, so the
            // launching screen can tell that the user chose to exit from here.
            case R.id.btExit:
            {
                Intent resultIntent = new Intent();
                int SettingCode = 1;
                setResult(SettingCode, resultIntent);
                finish();
            }
            break;
            case R.id.llClearCache:
                clearCaCheData();
                break;
            case R.id.llBack:
                // Back navigation is left to ViewUtils, which receives this activity.
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.llzfgl:
                intent = new Intent(this, PayPwdMangrActivity.class);
                startActivity(intent);
                break;
            case R.id.llVIP:
                // Members get a toast saying membership is already active instead of opening the
                // purchase screen.
                if (MyApplication.myInfoBean.getUserInfo().getType().contains("3")){
                    showToast("您已开通会员");
                }else {
                    intent = new Intent(this, OpenVIPActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Asks for confirmation before clearing. On confirm it clears the cache and shows the new size
     * with its full unit (unlike initData, which trims the last character), mapping "0.0Byte" to
     * "0.0K". The completion toast is shown even if the clearing threw.
     */
    private void clearCaCheData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("是否要清除缓存")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            MyDataCleanManager.clearAllCache(SettingActivity.this);
                            cache.setText(MyDataCleanManager.getTotalCacheSize(SettingActivity.this));
                            if ("0.0Byte".equals(cache.getText())) {
                                cache.setText("0.0K");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(SettingActivity.this, "清理缓存完毕!", Toast.LENGTH_LONG).show();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 地址选择
     */
    private class MyOnAddressCListener implements ChangeAddressPopupWindow.OnAddressCListener {

        @Override
        public void onClick(String province, String city, String area, String center) {
            // Joins the three picked parts with hyphens, for example "浙江省-杭州市-滨江区", and sends them
            // as field 1. The fourth argument, center, is not used. On success the label reloads
            // getMerchantDetailAddress from myInfoBean.
            diZhi = province + "-" + city + "-" + area;
            mPresenter.modifyInfo(1, diZhi);
            type = 1;

        }
    }

    /**
     * 修改头像
     */
    private void changeHeadUrl() {
        // type is set to 2 as soon as the chooser opens, before any photo exists, so it stays 2
        // even if the user cancels.
        type = 2;
        // The builder inflates change_head_pop and gives it to the lambda, which wires three
        // buttons; each one dismisses the popup first, then camera or gallery starts its own
        // activity-for-result step.
        popupWindowTouxiang = new CommonPopupWindow.Builder(this)
                .setView(R.layout.change_head_pop)
                //设置宽度和高度
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimBottom)
                //设置背景颜色，取值范围0.0f-1.0f 值越小越暗
                .setBackGroundLevel(0.3f)
                //进行布局中的相关操作
                .setViewOnclickListener((view, layoutResId) -> {
                    TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);//拍照
                    TextView tv_choose_from_alblum = (TextView) view.findViewById(R.id.tv_choose_from_alblum);//从相册选择
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);//取消
                    tv_take_photo.setOnClickListener(new View.OnClickListener() {//拍照
                        @Override
                        public void onClick(View view) {
                            if (popupWindowTouxiang != null) {
                                popupWindowTouxiang.dismiss();
                            }
                            takePhoto();
                        }
                    });


                    tv_choose_from_alblum.setOnClickListener(new View.OnClickListener() {//从相册选择
                        @Override
                        public void onClick(View view) {
                            if (popupWindowTouxiang != null) {
                                popupWindowTouxiang.dismiss();
                            }
                            choosePhoto();
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {//取消
                        @Override
                        public void onClick(View view) {
                            if (popupWindowTouxiang != null) {
                                popupWindowTouxiang.dismiss();
                            }

                        }
                    });
                })
                //设置外部是否可以点击
                .setOutsideTouchable(true)
                //开始构建
                .create();
        //显示 PopupWindow
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 修改性别
     */
    private void modifySex() {
        // Builds the sex popup the same way as the head image popup. The two choices send field 4
        // with the code "1" or "2", while xingBie stores the visible button text rather than the
        // code.
        popupWindowSex = new CommonPopupWindow.Builder(this)
                .setView(R.layout.modify_sex_pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimBottom)
                //设置背景颜色，取值范围0.0f-1.0f 值越小越暗
                .setBackGroundLevel(0.3f)
                //进行布局中的相关操作
                .setViewOnclickListener((view, layoutResId) -> {
                    TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_sex_nan);//男
                    TextView tv_choose_from_alblum = (TextView) view.findViewById(R.id.tv_sex_nv);//女
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);//取消
                    tv_take_photo.setOnClickListener(new View.OnClickListener() {//男
                        @Override
                        public void onClick(View view) {
                            if (popupWindowSex != null) {
                                popupWindowSex.dismiss();
                            }
                            // The view names reuse the head image popup's names, but here they
                            // hold the male, female and cancel buttons of modify_sex_pop.
                            String sexVal = tv_take_photo.getText().toString().trim();
                            mPresenter.modifyInfo(4, "1");
                            xingBie = sexVal;
                            type = 4;
                        }
                    });

                    tv_choose_from_alblum.setOnClickListener(new View.OnClickListener() {//女
                        @Override
                        public void onClick(View view) {
                            if (popupWindowSex != null) {
                                popupWindowSex.dismiss();
                            }
                            String sexVal = tv_choose_from_alblum.getText().toString().trim();
                            mPresenter.modifyInfo(4, "2");
                            xingBie = sexVal;
                            type = 4;
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {//取消
                        @Override
                        public void onClick(View view) {
                            if (popupWindowSex != null) {
                                popupWindowSex.dismiss();
                            }

                        }
                    });
                })
                //设置外部是否可以点击
                .setOutsideTouchable(true)
                //开始构建
                .create();
        //显示 PopupWindow
        popupWindowSex.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);
    }

    /**
     * EasyPermissions calls this method again once the CAMERA and storage request with code 4 is
     * granted, so the camera opens without a second tap. The method has to stay public with no
     * parameters for that.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    public void takePhoto() {
        String[] perms = new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Both permissions are checked and requested together. If either is missing,
        // EasyPermissions shows the rationale and asks; once both are granted, the annotation
        // calls this method again.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经打开权限
            try {
                // Launching the camera can throw, for example when no camera activity can be
                // resolved; the helper's "take photo not supported" toast is then shown instead.
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), TAKE_PHOTO);
            } catch (Exception e) {
                BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_take_photo);
            }

        } else {
            //没有打开权限，此方法中会请求授权
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
        }


    }

    /**
     * 从图库选择图片
     */
    public void choosePhoto() {
        // The chosen image comes back in the CHOOSE_PHOTO branch of onActivityResult, which crops
        // it before upload.
        startActivityForResult(mPhotoHelper.getChooseSystemGalleryIntent(), CHOOSE_PHOTO);
    }

    private ChangeAddressPopupWindow mChangeAddressPopWindow;

    /**
     * 修改生日
     */
    public void modifyBirthday() {

        // The picker shows only year, month and day and cannot be dismissed by tapping outside. On
        // submit the date is formatted, logged and compared with the current date.
        pvTime = new TimePickerView.Builder(this, (date, v) -> {
            shenRi = getTime(date);

            LogUtil.e("生日：" + shenRi);

            String nowDate = DateUtil.getNowDate();//获取当前时间

            LogUtil.e("系统时间：" + nowDate);

            // A compare result of 3 is the case that shows the "birthday cannot be later than
            // today" toast and sends nothing; any other result sends field 6.
            if (DateUtil.dateCompare(nowDate, shenRi) == 3) {
                Toast.makeText(SettingActivity.this, "生日日期不可以大于当前日期", Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.modifyInfo(6, shenRi);
                type = 6;
            }

        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.red))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.red))//取消按钮文字颜色
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setTitleSize(16)//标题文字大小
                .setTitleText("选择日期")
                .build();
        pvTime.show();
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone, and returns a
     * four-digit year, two-digit month and two-digit day joined by hyphens, the form sent as the
     * birthday.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Shared by the nickname and signature dialogs; hideLoading dismisses whichever one is
     * currently stored here.
     */
    private MaterialDialog materDialog;

    /**
     * 修改昵称
     */
    public void modifyNiCheng() {
        // Dismisses any dialog still open before materDialog is replaced, so the old one is not
        // left showing without a reference.
        hideLoading();
        // The input dialog limits the text to 2 to 20 characters. Submitting sends the text as
        // field 3 and keeps a copy in niChengStr.
        materDialog = new MaterialDialog.Builder(this)
                .title("请输入昵称")
                .inputRangeRes(2, 20, R.color.gray_light)
                .positiveColorRes(R.color.red)
                .titleColorRes(R.color.red)
                .widgetColorRes(R.color.red)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("想好了吗？", null, (dialog, input) -> {
                    niChengStr = input.toString();
                    mPresenter.modifyInfo(3, input.toString());
                    type = 3;
                })
                .positiveText("确定")
                .widgetColorRes(R.color.red).build();
        materDialog.show();


    }

    /**
     * 修改个性签名
     */
    public void modifyGeXingQianming() {
        hideLoading();
        // Same dialog as the nickname one, with the same 2 to 20 character limit, but the text is
        // sent as field 5 and kept in geXingQianming.
        materDialog = new MaterialDialog.Builder(this)
                .title("请输入个性签名")
                .inputRangeRes(2, 20, R.color.gray_light)
                .positiveColorRes(R.color.red)
                .titleColorRes(R.color.red)
                .widgetColorRes(R.color.red)
                .inputType(InputType.TYPE_CLASS_TEXT).input("想好了吗？", null, (dialog, input) -> {
                    mPresenter.modifyInfo(5, input.toString());
                    geXingQianming = input.toString();
                    type = 5;
                })
                .positiveText("确定")
                .widgetColorRes(R.color.red).build();
        materDialog.show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Each branch starts the next step of the head image chain. Camera and gallery results go
        // to cropping, and the crop result goes to upload. Any result code other than RESULT_OK
        // stops the chain at that step.
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Crops the photo the camera saved to the helper's camera path, at 60x60.
                        // If the crop intent cannot be built, both the camera file and the crop
                        // file are deleted so no partial files remain.
                        startActivityForResult(mPhotoHelper.getCropIntent(mPhotoHelper.getCameraFilePath(), 60, 60), REQUEST_CODE_CROP);
                    } catch (Exception e) {
                        mPhotoHelper.deleteCameraFile();
                        mPhotoHelper.deleteCropFile();
                        BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                        e.printStackTrace();
                    }
                }
                break;
            case CHOOSE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The gallery result carries a content Uri, which is converted to a file
                        // path before cropping. On failure only the crop file is deleted, because
                        // no camera file was created in this branch.
                        startActivityForResult(mPhotoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 60, 60), REQUEST_CODE_CROP);
                    } catch (Exception e) {
                        mPhotoHelper.deleteCropFile();
                        BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped file, read back below for the upload.
                    cropFilePath = mPhotoHelper.getCropFilePath();
                    // 上传裁剪后的头像
                    try {
                        // Decodes the cropped file into a Bitmap, encodes it as Base64 and uploads
                        // it under the name "imageUrl". Exceptions are only logged, so a failed
                        // decode or upload leaves the current head image unchanged.
                        mPresenter.UploadImg(CommonUtils.bitmapToBase64(BitmapFactory.decodeFile(cropFilePath)), "imageUrl");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            // The bank card label shows the bank name followed by the last four characters of the
            // number; for example "6222021234" shows "尾号1234". The label is set only when both
            // extras are non-empty.
            case BINK_CARD:
                if (data != null) {
                    String tvBankNameStr = data.getStringExtra("tvBankNameStr");
                    String bankNum = data.getStringExtra("bankNum");

                    if (!StringUtils.isEmpty(tvBankNameStr) && !StringUtils.isEmpty(bankNum)) {


                        tvMyBankCard.setText(tvBankNameStr + "  尾号" + bankNum.substring(bankNum.length() - 4, bankNum.length()));
                    }
                }

        }


    }

    /**
     * Path of the latest cropped head image, taken from the helper in the crop branch and read
     * back for the upload.
     */
    String cropFilePath;


    /**
     * Besides serving as the SetView callback, this is called locally to close the current input
     * dialog; it does nothing when no dialog has been created.
     */
    @Override
    public void hideLoading() {

        if (materDialog != null) {
            materDialog.dismiss();
        }
    }

    @Override
    public void modifyInfo(BaseModel o) {
        // A non-zero errcode does nothing visible here. On success the server message is shown as
        // a toast and the open dialog is closed before the label refresh.
        if (o.getErrcode() == 0) {
            showToast(o.getErrmsg());
            hideLoading();
            LogUtil.e("type：" + type);
            // Each case rereads its value from MyApplication.myInfoBean, not from the submitted
            // text, so a label changes only if that object already holds the new value when this
            // callback runs.
            switch (type) {
                case 1:

                    tvAddress.setText(MyApplication.myInfoBean.getUserInfo().getMerchantDetailAddress());

                    break;
                case 2:
                    LogUtil.e("更新头像");


                    Glide.with(this)
                            .load(MyApplication.myInfoBean.getUserInfo().getHeadPortrait())
                            .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                            .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                            .into(ivHeadImage);

                    break;
                case 3:

                    tvNickName.setText(MyApplication.myInfoBean.getUserInfo().getUserNickname());


                    break;
                case 4:

                    String sex = MyApplication.myInfoBean.getUserInfo().getSex();
                    if (sex.equals("1")) {
                        tvSex.setText("男");
                    } else if (sex.equals("2")) {
                        tvSex.setText("女");
                    }

                    break;
                case 5:

                    tvIndividualitySignature.setText(MyApplication.myInfoBean.getUserInfoSub().getContent());


                    break;
                case 6:

                    tvBirthDay.setText(MyApplication.myInfoBean.getUserInfoSub().getBirthDay());


                    break;

            }

        }

    }

    private String personalSig;


    @Override
    public void shangChuanTouxiang(BaseModel<UploadImgBean> result) {


        if (result.getErrcode() == 0) {
            if (result.getData() != null) {

                // Only a successful upload with non-null data leads to the profile update, with the
                // uploaded image's address. type 2 makes modifyInfo reload the head image from
                // myInfoBean.
                mPresenter.modifyInfo(2, result.getData().getUrl());
                type = 2;
            }
        }


    }


    /**
     * Created in onCreate with the headerImage directory; it keeps the camera and crop file paths
     * between the activity-result steps of the head image chain.
     */
    private BGAPhotoHelper mPhotoHelper;


}
