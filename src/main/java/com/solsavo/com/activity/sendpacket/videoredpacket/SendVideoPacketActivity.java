/*
 * Runs the screen for sending a red packet whose media is a single video. The user writes up to
 * 200 characters of text, records or picks a video, sets the amount and range, and taps pay.
 * Intent extras decide the packet type and whether the presenter gets a role id or a shop id. Both
 * video sources return under request code 5, and onActivityResult stores the file path in
 * videoPath. getVideo and getVideoPath hand that path to the presenter, which checks the size,
 * uploads the file and sends the packet. Scheduled-delivery callbacks pass the task name, date,
 * JSON, count and repeat days to the presenter and refresh the shown coin total.
 */
package com.solsavo.com.activity.sendpacket.videoredpacket;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.solsavo.com.utils.FileSizeUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MyFileUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.util.ArrayList;

/**
 * Acts as the nine-cell layout's delegate, so that layout's add, delete, tap and reorder events
 * come back to the overrides below.
 */
public class SendVideoPacketActivity extends SendRedPacketActivity<SendVideoPacketPresenter> implements BGASortableNinePhotoLayout.Delegate{

    @BindView(R.id.snpl_moment_add_photos)
    protected BGASortableNinePhotoLayout snpl_moment_add_photos;

    @BindView(R.id.etShareContent)
    protected EditText etShareContent;

    @BindView(R.id.text_number)
    protected TextView textNumber;

    @BindView(R.id.vido_img)
    protected VideoView vido_img;

    /**
     * Maximum length of the share text, enforced by the watcher set up in onCreate and matching
     * the 200 in its toast.
     */
    private int num=200;

    /**
     * Kept in a field so the popup's own buttons can dismiss it; it is replaced each time
     * changeVedio runs.
     */
    private CommonPopupWindow popupWindowTouxiang1;

    /**
     * Local path of the chosen video. An empty string means nothing is chosen, which both onResume
     * and the presenter's sendRedPacket test for.
     */
    private String videoPath = "";

    @Override
    protected SendVideoPacketPresenter createPresenter() {
        return new SendVideoPacketPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_rp);
        ButterKnife.bind(this);
        tvTitleDesc.setText("发视频红包");
        initData();  //九图
        dialog=MyDialog.showDialog(this);
        // type keeps its inherited value when no extra is given. Its value then decides below
        // whether the scheduled-delivery row is shown, and "0" hides it.
        if (getIntent().getStringExtra("type") != null) {
            type=getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("roleId") != null) {
            // The roleId extra is routed by status: "6" sets it as the presenter's role id, "7"
            // sets it as the shop id, and any other status ignores it.
            if("6".equals(getIntent().getStringExtra("status"))){
                mPresenter.setRoleId(getIntent().getStringExtra("roleId"));
            }else if("7".equals(getIntent().getStringExtra("status"))){
                mPresenter.setShopId(getIntent().getStringExtra("roleId"));
            }
        }
        // Runs after the roleId branch, so a shopId extra replaces a shop id set from roleId.
        if (getIntent().getStringExtra("shopId") != null) {
            //如果存在shopId说明是店铺发的
            mPresenter.setShopId(getIntent().getStringExtra("shopId"));
        }
        if (getIntent().getSerializableExtra("range") != null) {
            range = getIntent().getStringExtra("range");
        }
        if(type.equals("0")){
            ll_check.setVisibility(View.GONE);
        }else{
            ll_check.setVisibility(View.VISIBLE);
        }
        // Updates the character counter after each edit and undoes the part of an edit that pushes
        // the text past num.
        etShareContent.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                wordNum = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                textNumber.setText("" + number );
                selectionStart = etShareContent.getSelectionStart();
                selectionEnd = etShareContent.getSelectionEnd();
                // Example: with 198 characters and the cursor just after a 5-character paste,
                // number is 203. Three characters before the cursor are deleted and tempSelection
                // is selectionStart minus 3.
                if(wordNum.length() > num){
                    // Removes the characters past the limit just before the cursor, plus any
                    // selected range. This drops the typed or pasted text that crossed the limit.
                    s.delete(selectionStart - (number - num), selectionEnd);
                    int tempSelection = selectionStart - (number - num);
                    etShareContent.setText(s);
                    // Puts the cursor where the removed text was, since setText moves it.
                    etShareContent.setSelection(tempSelection);
                    showToast("文字不能超过200个字符");
                }

            }
        });
    }




    /**
     * The add cell opens the same video source chooser as the media row, not a photo picker.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        changeVedio();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the grid cell and the entry at the same index in the inherited images list, so
        // both stay aligned by position.
        snpl_moment_add_photos.removeItem(position);
        images.remove(position);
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
        // The preview result returns under request code 3, which onActivityResult here does not
        // act on because it handles only code 5.
        startActivityForResult(photoPickerPreviewIntent,3);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts on return to the screen only when a video path has been set.
        if(videoPath.length()>0){
            vido_img.start();
        }
    }

    public void initData() {
        // 判断初始化状态并设置相应状态的属性
        snpl_moment_add_photos.isEditable();
        snpl_moment_add_photos.isPlusEnable();
        snpl_moment_add_photos.isSortable();

        // Allows at most nine items, with adding, deleting and reordering enabled. The delegate
        // must be set for the callbacks above to fire.
        snpl_moment_add_photos.setMaxItemCount(9);
        snpl_moment_add_photos.setEditable(true);
        snpl_moment_add_photos.setPlusEnable(true);
        snpl_moment_add_photos.setSortable(true);

        snpl_moment_add_photos.setDelegate(this);

        initView();

    }
    @TargetApi(Build.VERSION_CODES.N)
    @OnClick({R.id.btPay,R.id.llBack,R.id.rlSendRange, R.id.medial_ll, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox: // 定时定点投放
                // Checking the box shows scheduled delivery. Unchecking hides it and resets the
                // presenter to one repeat and an empty date, JSON and task name, so the packet
                // goes out without a schedule.
                if (checkbox.isChecked()) {
                    dshb.setVisibility(View.VISIBLE);
                    showdshb();
                }else{
                    dshb.setVisibility(View.GONE);
                    mPresenter.setRepeatCount("1");
                    mPresenter.setYmd("");
                    mPresenter.setJsonstr("");
                    mPresenter.setTaskName("");
                }
                break;
            case R.id.medial_ll:
                //点击上传视频
                changeVedio();
                break;
            case R.id.btPay://发红包
                // The send is skipped when ViewUtils.isFastClick reports a rapid repeat tap, so a
                // double tap does not start two sends.
                if(!ViewUtils.isFastClick()){
                    mPresenter.sendRedPacket();
                }
                break;

            case R.id.rlSendRange://点击回调更改发送范围
                    // The chosen range comes back under request code 4. When the presenter holds a
                    // non-empty shop id, the address screen also gets type "0".
                    Intent in = new Intent(this, SelectAddressActivity.class);
                    in.putExtra("range",range);
                    if(!mPresenter.getShopId().equals("")){
                        in.putExtra("type","0");
                    }
                    startActivityForResult(in,4);
                break;
            case R.id.llBack://点击返回
                // The picked images are dropped only when the exit prompt is confirmed.
                InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the exit prompt appears.
                imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                showEsc();
                break;
            default:
                break;
        }
    }



    //上传图片回调，此处不上传图片
    @Override
    public void uploadImg(int index) {

    }


    //视频类型回调
    @Override
    public int getMedailType() {
        // The library path sets medialType to 1; the camera path leaves it as it was.
        return medialType;
    }
    //视频地址回调
    @Override
    public String getVideo() {
        return videoPath;
    }

    @Override
    public SendPacketBean.requestBean getBean() {
        // No bean is built here; the presenter's startSendRedPacket builds the request itself.
        return null;
    }
    //视频地址回调
    @Override
    public String getVideoPath() {
        return videoPath;
    }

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
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or recorder can return null data, and leaving early avoids reading
        // it.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // The camera recording and the library pick both use code 5, so both reach this same
            // handling.
            if (requestCode == 5) {
                Uri uri = data.getData();
                // videoPath is set before the size check, so an oversized file remains in
                // videoPath; the presenter checks the size again before uploading.
                videoPath = MyFileUtil.getPath(this, uri);
                double videoSize = 0;
                try {
                    // With unit 3 the size is compared against 10, matching the 10 MB toast. If
                    // reading the size throws, it stays 0 and the video is accepted here.
                    videoSize = FileSizeUtil.getFileOrFilesSize(videoPath,3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.e("videoPath== " + videoPath + " videoSize== " + videoSize);
                if(videoSize>10){
                    showToast("大小超出限制，最多10MB");
                }else{
                    //显示视频
                    snpl_moment_add_photos.setVisibility(View.GONE);
                    vido_img.setVisibility(View.VISIBLE);
                    // Restarting on completion makes the preview loop.
                    vido_img.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (vido_img != null) {
                                vido_img.start();
                            }
                        }
                    });
                    vido_img.setVideoPath(videoPath);
                    vido_img.start();
                    vido_img.requestFocus();
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own. Playback is stopped and the codes are logged instead.
                    vido_img.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            vido_img.stopPlayback();
                            LogUtil.e("mp:" + mp);
                            LogUtil.e("what:" + what);
                            LogUtil.e("extra:" + extra);
                            return true;
                        }
                    });
                }

            }
        }
    }

    //上传视频
    private void changeVedio() {
        // A new bottom popup is built on every call, offering record, choose from library, or
        // cancel. Each button dismisses it first.
        popupWindowTouxiang1 = new CommonPopupWindow.Builder(this)
                .setView(R.layout.change_medial1)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimBottom)
                //设置背景颜色
                .setBackGroundLevel(0.3f)
                //设置点击
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);
                        TextView tv_choose_from_alblum = (TextView) view.findViewById(R.id.tv_choose_from_alblum);
                        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                        tv_take_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(popupWindowTouxiang1!=null){
                                    popupWindowTouxiang1.dismiss();
                                }
                                // Recording goes through startVideo, which returns under request
                                // code 5.
                                startVideo();
                            }
                        });
                        tv_choose_from_alblum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(popupWindowTouxiang1!=null){
                                    popupWindowTouxiang1.dismiss();
                                }
                                //跳转相册
                                medialType=1;
                                // Opens a video picker, and the returned content URI is turned
                                // into a file path by MyFileUtil.getPath in onActivityResult.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, 5);
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(popupWindowTouxiang1!=null){
                                    popupWindowTouxiang1.dismiss();
                                }

                            }
                        });
                    }
                })
                //设置外部是否可点击
                .setOutsideTouchable(true)
                .create();
        //弹出动画
        popupWindowTouxiang1.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);
    }

    //打开视频
    private void startVideo() {
        // Starts the system recorder, and its result arrives under the same request code as the
        // library pick.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 0.0  -- 1.0  一般选0.0即可
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        //30s后自动关闭
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        startActivityForResult(intent, 5);
    }

    //红包任务标题回调
    @Override
    public void setActivityName(String taskName) {
        // The task name, date and JSON callbacks only store values in the presenter, which copies
        // them into the request bean when sending.
        mPresenter.setTaskName(taskName);
    }
    //红包任务时间回调
    @Override
    public void setDataTime(String ymd) {
        mPresenter.setYmd(ymd);
    }
    //红包任务json数组
    @Override
    public void setJsonData(String jsonstr) {
        mPresenter.setJsonstr(jsonstr);
    }
    //红包定时定点投放 数量增减回调
    @Override
    public void setNums(String type) {
        //+，-按钮的点击回调
        if(type.equals("add")){ //相加
            // Changes the presenter's count by one and then recomputes the shown total as count ×
            // amount × repeat days.
            mPresenter.setNums(mPresenter.getNums()+1);
        }else{//递减
            mPresenter.setNums(mPresenter.getNums()-1);
        }
        long money=0;
        // An empty amount field counts as 0 coins.
        if(!etRedPacketTotalAmount.getText().toString().equals("")){
            money =  Long.valueOf(etRedPacketTotalAmount.getText().toString());
        }
        int redays = Integer.valueOf(mPresenter.getRepeatCount());
        // Example: count 3, amount 50 and repeat count "2" give 300, shown as "300金币".
        long allmoney = mPresenter.getNums()*money*redays;
        tvCoins.setText(allmoney+"金币");

    }

    @Override
    public void setReDays(String repeatCount) {
        // The new repeat count is stored first so that the total below uses it.
        mPresenter.setRepeatCount(repeatCount);
        //显示金额
        long money=0;
        if(!etRedPacketTotalAmount.getText().toString().equals("")){
            money =  Long.valueOf(etRedPacketTotalAmount.getText().toString());
        }
        int redays = Integer.valueOf(mPresenter.getRepeatCount());
        // Same formula as setNums: count × amount × repeat days, for example 2 × 100 × 3 = 600. It
        // is shown without the coin suffix.
        long allmoney = mPresenter.getNums()*money*redays;
        tvCoins.setText(allmoney+"");

    }
}
