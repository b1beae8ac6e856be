/*
 * Runs the broadcast red-packet form: share text capped at num characters with a live count, a
 * photo grid of up to nine album picks or one camera shot, a send-range picker and an optional
 * timed task. The images list holds the grid's paths in grid order, and every delete, reorder,
 * pick and preview result updates both. The pay button calls presenter.send("1"), which validates
 * the form and then calls uploadImg once per image. Timed-task values go through setters into the
 * presenter, and setNums and setReDays recompute the total-coin label from nums, amount and repeat
 * count.
 */
package com.solsavo.com.activity.sendpacket.normalredpacket;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.AllCountryRule;
import com.solsavo.com.activity.sendpacket.MyDialog;
import com.solsavo.com.activity.sendpacket.SelectAddressActivity;
import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.activity.sendpacket.UnlockNationwideInfo;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketActivity;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.BitmapUtils;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发广播红包
 */
public class SendPacketActivity extends SendRedPacketActivity<SendPacketPresenter> implements BGASortableNinePhotoLayout.Delegate {


    @BindView(R.id.snpl_moment_add_photos)
    protected BGASortableNinePhotoLayout snpl_moment_add_photos;
    @BindView(R.id.etShareContent)
    protected EditText etShareContent;
    @BindView(R.id.etRedPacketTotalAmount)
    protected EditText etRedPacketTotalAmount;
    @BindView(R.id.etRedPacketNum)
    protected EditText etRedPacketNum;
    @BindView(R.id.text_number)
    protected TextView textNumber;
    @BindView(R.id.vido_img)
    protected VideoView vido_img;

    /**
     * Kept as a field so the three button handlers in changeHeadUrl can dismiss the popup they
     * belong to.
     */
    private CommonPopupWindow popupWindowTouxiang;
    SendPacketPresenter presenter;//红包控制类
    /**
     * The toast text in afterTextChanged repeats 200, so changing this limit means changing that
     * message too.
     */
    private int num = 200; //分享内容最大字数


    @Override
    protected SendPacketPresenter createPresenter() {
        return new SendPacketPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would be missing.
        setContentView(R.layout.activity_send_rp);
        ButterKnife.bind(this);
        tvTitleDesc.setText("发广播红包");
        // The same presenter as mPresenter, so the timed-task state set through this field is
        // what the shared form and the checkbox read and clear.
        presenter = mPresenter;
        // Sets up the photo grid before any extras are read; initView is called at its end.
        initData();
        dialog = MyDialog.showDialog(this);//显示加载的dialog

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("roleId") != null) {
            // Status "6" stores the roleId extra as the role id and "7" stores it as the shop id;
            // any other status ignores it.
            if ("6".equals(getIntent().getStringExtra("status"))) {
                presenter.setRoleId(getIntent().getStringExtra("roleId"));
            } else if ("7".equals(getIntent().getStringExtra("status"))) {
                presenter.setShopId(getIntent().getStringExtra("roleId"));
            }
        }
        if (null != getIntent().getSerializableExtra("range")) {
            range = getIntent().getStringExtra("range");
        }

        // Type "0" hides the ll_check row and any other type shows it.
        if (type.equals("0")) {
            ll_check.setVisibility(View.GONE);
        } else {
            ll_check.setVisibility(View.VISIBLE);
        }
        //限制分享内容的字数并显示当前字数
        etShareContent.addTextChangedListener(new TextWatcher() {
            CharSequence wordNum;// 记录输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text seen before the edit; afterTextChanged compares its length with
                // num.
                wordNum = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int number = s.length();
                // The count is shown before any trimming, so it can briefly read above num.
                textNumber.setText("" + number);
                selectionStart = etShareContent.getSelectionStart();
                selectionEnd = etShareContent.getSelectionEnd();
                //大于num个字，就手动的删除后面的字
                if (wordNum.length() > num) {
                    //删除多余的字数
                    s.delete(selectionStart - (number - num), selectionEnd);
                    // The cursor is put back where the removed text was after setText
                    // replaces the content.
                    int tempSelection = selectionStart - (number - num);
                    // setText runs this watcher again, and that second run refreshes the count
                    // shown in textNumber.
                    etShareContent.setText(s);
                    etShareContent.setSelection(tempSelection);
                    showToastInfo("文字不能超过200个字符");
                }


            }
        });

    }

    //自写的一个提示框
    public void showToastInfo(String message) {
        //得到一个自定义View
        View view = LayoutInflater.from(this).inflate(R.layout.view_sendpacket_toast_layout, null);
        // A Toast built on a custom view, centred on screen, so it needs the layout's text view
        // filled in before show.
        Toast toast = new Toast(this);
        //设置自定义的toast视图
        toast.setView(view);
        //设置显示位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //获取提示文字控件
        TextView tv_view_seendpacket_toast = (TextView) view.findViewById(R.id.tv_view_seendpacket_toast);
        //设置提示信息
        tv_view_seendpacket_toast.setText(message);
        //显示
        toast.show();
    }

    /**
     * Creates images only if it is still null, so an existing list is kept. The grid gets nine
     * slots, editing, a plus tile and sorting, and this activity becomes its delegate so the
     * callbacks below keep images aligned with it.
     */
    public void initData() {
        if (images == null) {
            images = new ArrayList<>();
        }
        snpl_moment_add_photos.isEditable();
        snpl_moment_add_photos.isPlusEnable();
        snpl_moment_add_photos.isSortable();
        snpl_moment_add_photos.setMaxItemCount(9);
        snpl_moment_add_photos.setEditable(true);
        snpl_moment_add_photos.setPlusEnable(true);
        snpl_moment_add_photos.setSortable(true);
        snpl_moment_add_photos.setDelegate(this);
        initView();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The plus tile opens the popup that chooses between the camera and the album.
        changeHeadUrl();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the same index from the grid and from images, so upload index i keeps matching
        // grid position i.
        snpl_moment_add_photos.removeItem(position);
        images.remove(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews the grid's photos with all of them marked selected; the result comes back as
        // request code 3 in onActivityResult.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(snpl_moment_add_photos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 3);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.btPay, R.id.llBack, R.id.checkbox, R.id.rlSendRange, R.id.tvAbout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btPay:
                // isFastClick drops repeated taps, so one press starts only one validation and
                // upload round.
                if (!ViewUtils.isFastClick())//判断在短时间内是否多次点击
                {
                    //点击付费
                    presenter.send("1");
                }

                break;
            case R.id.checkbox:
                // When checked, the timed-task panel is shown. When unchecked, the presenter's
                // task fields go back to a repeat count of "1" and empty date, json and name,
                // which startSendRedPacket copies into the request. A repeat count of 1 also makes
                // the coin total equal a single run.
                if (checkbox.isChecked()) {
                    dshb.setVisibility(View.VISIBLE);
                    showdshb();
                } else {
                    dshb.setVisibility(View.GONE);
                    mPresenter.setRepeatCount("1");
                    mPresenter.setYmd("");
                    mPresenter.setJsonstr("");
                    mPresenter.setTaskName("");
                }
                break;

            case R.id.llBack:
                // The picked images are dropped only when the exit prompt is confirmed.

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//键盘
                // The keyboard is hidden before the exit prompt appears.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘

                showEsc();

                break;
            case R.id.rlSendRange:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("range", range);
                // A non-empty shop id, set from the intent when status is "7", makes the address
                // picker open with type "0"; its result comes back as request code 4.
                if (!mPresenter.getShopId().equals("")) {//如果 mPresenter.getShopId()不为空说明是商家
                    intent.putExtra("type", "0");
                }
                startActivityForResult(intent, 4);
                break;
            case R.id.tvAbout:
                break;
        }
    }

    /**
     * 上传第index张图片
     *
     * @param index 图片在列表中的位置
     */
    @Override
    public void uploadImg(int index) {
        // Called by presenter.send once per index from 0 to getImageNums minus 1. The file at that
        // index is compressed, decoded and Base64-encoded, then uploaded with an empty key.
        LogUtil.e("上传第" + index + "张图片");
        Log.e("发红包上传图片的Path", "" + images.get(index));
        presenter.upLoadImg(CommonUtils.bitmapToBase64(BitmapFactory.decodeFile(BitmapUtils.compressImageUpload(images.get(index)))), "");
    }


    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Rebuilds images from the grid's new order, and that order sets which index each image
        // uploads under.
        images.clear();
        images.addAll(models);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the picker result and is handled only on RESULT_OK. Picking photos
        // shows the grid, hides the video view and clears video_string, so getVideo returns empty.
        if (resultCode == RESULT_OK && requestCode == 2) {
            snpl_moment_add_photos.setVisibility(View.VISIBLE);
            vido_img.setVisibility(View.GONE);
            video_string = "";
            LogUtil.e("data:" + data);
            // photo_type "1", set by the album button, appends the picked paths. Any other value,
            // such as the "0" set by the camera button, replaces the grid and images with filePath
            // alone.
            if (photo_type.equals("1")) {  //请求的为照片的话

                LogUtil.e("照片数据：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
                snpl_moment_add_photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                images.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else {
                //拍照：清空已有图片，只保留拍摄的这一张
                for (int i = snpl_moment_add_photos.getItemCount() - 1; i >= 0; i--) {
                    snpl_moment_add_photos.removeItem(i);

                }
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                snpl_moment_add_photos.removeAllViews();
                snpl_moment_add_photos.addMoreData(list);
                images.clear();
                images.add(filePath);

            }
        } else if (requestCode == 3) {

            video_string = "";
            snpl_moment_add_photos.setVisibility(View.VISIBLE);
            vido_img.setVisibility(View.GONE);
            snpl_moment_add_photos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            images.clear();
            images.addAll(snpl_moment_add_photos.getData());
        }
    }

    /**
     * 弹出选择图片方式的popWindow
     */
    public void changeHeadUrl() {
        // A bottom popup with a 0.3 background dim offers the camera, the album or cancel. Each
        // choice dismisses the popup before acting.
        popupWindowTouxiang = new CommonPopupWindow.Builder(SendPacketActivity.this)
                .setView(R.layout.change_medial)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimBottom)
                .setBackGroundLevel(0.3f)//取值范围0.0f-1.0f 值越小越暗
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);
                        TextView tv_choose_from_alblum = (TextView) view.findViewById(R.id.tv_choose_from_alblum);
                        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

                        /**
                         * 启动相机拍照
                         */
                        tv_take_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //拍照
                                if (popupWindowTouxiang != null) {
                                    popupWindowTouxiang.dismiss();
                                }
                                // One slot here matches the camera branch of onActivityResult,
                                // which keeps only the captured file.
                                snpl_moment_add_photos.setMaxItemCount(1);
                                photo_type = "0";
                                startPhoto();//拍照
                            }
                        });

                        /**
                         * 从相册挑选照片
                         */
                        tv_choose_from_alblum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindowTouxiang != null) {
                                    popupWindowTouxiang.dismiss();
                                }
                                // Restores nine slots, since a camera choice earlier may have
                                // lowered the limit to one.
                                snpl_moment_add_photos.setMaxItemCount(9);
                                photo_type = "1";
                                // The value set here is what getMedailType reports to the
                                // presenter side.
                                medialType = 0; //设置打开相册
                                choosePhotoFromAlbum();//打开相册
                            }
                        });
                        //取消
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

    @Override
    public int getMedailType() {
        return medialType;
    }

    @Override
    public String getVideo() {
        // Empty after any photo pick or preview result, because onActivityResult clears it there.
        return video_string;
    }

    @Override
    public SendPacketBean.requestBean getBean() {
        return null;
    }

    @Override
    public String getVideoPath() {
        return null;
    }

    /**
     * 获取商家签约审核状态数据
     *
     * @param data
     */
    @Override
    public void setApplyMerchantData(ApplyMerchantBean data) {

    }

    @Override
    public void getAllCountryRule(AllCountryRule data) {

    }

    @Override
    public void getAllCountryInfo(UnlockNationwideInfo data) {

    }

    @Override
    public String getCouponsJson() {
        // Always empty here, so the request's coupon field is sent empty.
        return "";
    }

    /**
     * 打开本地相册权限
     */
    @AfterPermissionGranted(1)
    private void choosePhotoFromAlbum() {

        // Storage and camera permissions are all needed. Without them a request is made with code
        // 1, and @AfterPermissionGranted(1) runs this method again once they are granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The picker may add only the free slots: for example, nine slots with four photos
            // already in the grid allows five more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null)
                    .maxChooseCount(snpl_moment_add_photos.getMaxItemCount() - snpl_moment_add_photos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            // Request code 2 routes the picked photos to the append branch of onActivityResult.
            startActivityForResult(photoPickerIntent, 2);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void setActivityName(String name) {
        // The timed-task setters store their values in the presenter, which copies them into the
        // request bean when sending.
        presenter.setTaskName(name);
    }

    @Override
    public void setDataTime(String time) {
        presenter.setYmd(time);
    }

    @Override
    public void setJsonData(String json) {
        presenter.setJsonstr(json);
    }

    @Override
    public void setNums(String type) {
        // 增减次数
        if (type.equals("add")) {
            presenter.setNums(presenter.getNums() + 1);
        } else {
            presenter.setNums(presenter.getNums() - 1);
        }

        // 重新计算总金币
        long money = 0;
        if (!etRedPacketTotalAmount.getText().toString().equals("")) {
            money = Long.valueOf(etRedPacketTotalAmount.getText().toString());
        }
        int redays = Integer.valueOf(presenter.getRepeatCount());
        long allmoney = presenter.getNums() * money * redays;
        tvCoins.setText(allmoney + "金币");
    }

    @Override
    public void setReDays(String days) {
        // The total is recomputed the same way as in setNums but shown as the bare number, without
        // the 金币 suffix.
        presenter.setRepeatCount(days);

        long money = 0;
        if (!etRedPacketTotalAmount.getText().toString().equals("")) {
            money = Long.valueOf(etRedPacketTotalAmount.getText().toString());
        }
        int redays = Integer.valueOf(presenter.getRepeatCount());
        long allmoney = presenter.getNums() * money * redays;
        tvCoins.setText(String.valueOf(allmoney));
    }

}
