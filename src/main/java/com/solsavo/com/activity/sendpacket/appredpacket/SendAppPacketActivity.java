/*
 * Builds an app red packet: the screen collects share text and the app's name, icon, link, context
 * and target into a request bean that its presenter reads when sending. Intent extras set the
 * type, which decides whether the repeat-schedule check row shows, along with the role or shop id
 * and the send range before any input. Picking or editing the app opens AddSpreadAppActivity, and
 * a result with result code 5 copies its extras into the bean and swaps the empty placeholder for
 * the app's icon and name. Pay hands over to the presenter, while changes to the packet count or
 * repeat days recompute the coin total shown.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.AllCountryRule;
import com.solsavo.com.activity.sendpacket.MyDialog;
import com.solsavo.com.activity.sendpacket.SelectAddressActivity;
import com.solsavo.com.activity.sendpacket.SendPacketBean;
import com.solsavo.com.activity.sendpacket.UnlockNationwideInfo;
import com.solsavo.com.activity.sendpacket.base.SendRedPacketActivity;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Serves as the SendPacketView for SendAppVideoPacketPresenter; the video, coupon, merchant and
 * nationwide callbacks here return null or 0, or do nothing.
 */
public class SendAppPacketActivity extends SendRedPacketActivity<SendAppVideoPacketPresenter> {


    @BindView(R.id.etShareContent)
    protected EditText etShareContent;
    @BindView(R.id.text_number)
    protected TextView textNumber;
    @BindView(R.id.ad_app_bg)
    LinearLayout ad_app_bg;
    @BindView(R.id.add_app_ll)
    LinearLayout add_app_ll;
    @BindView(R.id.app_ll)
    LinearLayout app_ll;
    @BindView(R.id.app_img)
    ImageView app_img;
    @BindView(R.id.app_name)
    TextView app_name;
    @BindView(R.id.jxbj)
    LinearLayout jxbj;


    /**
     * Upper limit on share-text length checked by the watcher below; the toast text repeats 200 on
     * its own, so both must change together.
     */
    private int num = 200;
    /**
     * "0" hides the repeat-schedule row; any other "type" extra shows it.
     */
    private String type = "0";

    /**
     * Holds only the app fields; the presenter copies them into a fresh bean for every send and
     * writes an uploaded icon URL back here.
     */
    private SendPacketBean.requestBean bean;
    /**
     * Forwarded to SelectAddressActivity; stays "" unless the "range" extra is present.
     */
    private String range = "";

    @Override
    protected SendAppVideoPacketPresenter createPresenter() {
        return new SendAppVideoPacketPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_apprp);
        ButterKnife.bind(this);
        tvTitleDesc.setText("发应用红包");
        // Must exist before any click or result, because onActivityResult, jxbj and the presenter
        // all read it without a null check.
        bean=new SendPacketBean.requestBean();
        initData();
        dialog = MyDialog.showDialog(this);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // The roleId extra means different things by status: "6" stores it as the role id, "7" as
        // the shop id, and any other status ignores it.
        if (getIntent().getStringExtra("roleId") != null) {
            if("6".equals(getIntent().getStringExtra("status"))){
                mPresenter.setRoleId(getIntent().getStringExtra("roleId"));
            }else  if("7".equals(getIntent().getStringExtra("status"))) {
                mPresenter.setShopId(getIntent().getStringExtra("roleId"));
            }
        }
        // Applied after the roleId branch, so a shopId extra overrides a shop id taken from roleId
        // with status "7".
        if(getIntent().getStringExtra("shopId")!=null){
            mPresenter.setShopId(getIntent().getStringExtra("shopId"));
        }
        if (getIntent().getSerializableExtra("range") != null) {
            range = getIntent().getStringExtra("range");
        }
        // type cannot be null here, since the extra is only assigned when present.
        if (type.equals("0")) {
            ll_check.setVisibility(View.GONE);
        } else {
            ll_check.setVisibility(View.VISIBLE);
        }
        etShareContent.addTextChangedListener(new TextWatcher() {
            // Keeps the sequence given to beforeTextChanged; its length is what afterTextChanged
            // compares against num.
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
                // Live character counter, updated on every edit including the trimmed one.
                textNumber.setText("" + number);

                selectionStart = etShareContent.getSelectionStart();
                selectionEnd = etShareContent.getSelectionEnd();
                // Text over num (200) loses the overflow just before the cursor. The caret is
                // then put back and a toast is shown.
                if (wordNum.length() > num) {
                    // Example: pasting 5 characters into 200 with the caret ending at 155 gives
                    // number 205, so characters 150 to 155 are deleted and the caret goes to 150.
                    s.delete(selectionStart - (number - num), selectionEnd);
                    int tempSelection = selectionStart - (number - num);
                    // setText runs this watcher again, but the text is now at most num long, so
                    // that pass only refreshes the counter.
                    etShareContent.setText(s);
                    etShareContent.setSelection(tempSelection);
                    showToast("文字不能超过200个字符");
                }

            }
        });
    }


    /**
     * Ensures images is non-null before uploadImg indexes it, then sets up the inherited views.
     */
    public void initData() {
        if (images==null) {
            images = new ArrayList<>();
        }
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.llBack, R.id.btPay, R.id.rlSendRange, R.id.checkbox,R.id.ad_app_bg,R.id.jxbj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the app form empty; jxbj below opens it with the current bean as "data" for
            // editing, and both use request code 5.
            case R.id.ad_app_bg:
                startActivityForResult(new Intent(this, AddSpreadAppActivity.class),5);
                break;
            case R.id.btPay:

                // Ignores rapid repeat taps so one press cannot start two sends.
                if (!ViewUtils.isFastClick()) {
                    mPresenter.sendRedPacket();
                }
                break;
            case R.id.llBack:
                // The picked images are dropped only when the exit prompt is confirmed.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                showEsc();
                break;
            case R.id.rlSendRange:
                Intent in=new Intent(this, SelectAddressActivity.class);
                in.putExtra("range",range);
                // When a shop id is set, the range screen is told type "0".
                if(!mPresenter.getShopId().equals("")){
                    in.putExtra("type","0");
                }
                startActivityForResult(in,4);
                break;
            case R.id.checkbox:
                // Unchecking resets the repeat count to "1" and clears the date, JSON and task
                // name, so no schedule is sent and the coin total multiplies by one.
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
            case R.id.jxbj:
                Intent intjxbj=new Intent(this,AddSpreadAppActivity.class);
                LogUtil.e("data:"+bean);
                intjxbj.putExtra("data",bean);
                startActivityForResult(intjxbj,5);
                break;
        }
    }

    @Override
    public void uploadImg(int index) {
        LogUtil.e("上传第" + index + "张图片");
        // Decodes the picked file at this index, Base64-encodes it and hands it to the presenter
        // with an empty key.
        mPresenter.upLoadImg(CommonUtils.bitmapToBase64(BitmapFactory.decodeFile(images.get(index))), "");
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
        return bean;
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
    public String getVideoPath() {
        return null;
    }

    @Override
    public String getCouponsJson() {
        return null;
    }

    @Override
    public void setActivityName(String activityName) {
        mPresenter.setTaskName(activityName);
    }

    @Override
    public void setDataTime(String dateTime) {
        mPresenter.setYmd(dateTime);
    }

    @Override
    public void setJsonData(String jsonData) {
        mPresenter.setJsonstr(jsonData);
    }

    @Override
    public void setNums(String type) {
        // Any value other than "add" decrements the count.
        if (type.equals("add")) {
            mPresenter.setNums(mPresenter.getNums() + 1);
        } else {
            mPresenter.setNums(mPresenter.getNums() - 1);
        }
        long money = 0;
        // An empty amount field counts as 0, so the total shows 0 instead of failing to parse.
        if (!etRedPacketTotalAmount.getText().toString().equals("")) {
            money = Long.valueOf(etRedPacketTotalAmount.getText().toString());
        }
        int redays = Integer.valueOf(mPresenter.getRepeatCount());
        // Example: 4 packets, amount 10, repeat "2" gives 4 * 10 * 2 = 80, shown as "80金币"; the
        // long amount makes the product long.
        long allmoney = mPresenter.getNums() * money * redays;
        tvCoins.setText(allmoney + "金币");
    }

    @Override
    public void setReDays(String days) {
        // Stores the days first so the total below uses the new repeat count; this path shows the
        // bare number.
        mPresenter.setRepeatCount(days);
        long money = 0;
        if (!etRedPacketTotalAmount.getText().toString().equals("")) {
            money = Long.valueOf(etRedPacketTotalAmount.getText().toString());
        }
        int redays = Integer.valueOf(mPresenter.getRepeatCount());
        long allmoney = mPresenter.getNums() * money * redays;
        tvCoins.setText(String.valueOf(allmoney));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not the request code, so either app-form launch fills
        // the bean the same way.
        if(resultCode==5&&data!=null){
            String appName=data.getStringExtra("appName");
            String appImageUrl=data.getStringExtra("appImageUrl");
            String appUrl=data.getStringExtra("appUrl");
            String context=data.getStringExtra("context");
            String target=data.getStringExtra("target");
            bean.setAppName(appName);
            bean.setAppImageUrl(appImageUrl);
            bean.setAppUrl(appUrl);
            bean.setContext(context);
            bean.setTarget(target);
            showAppInfoView();
        }
    }

    /**
     * Hides the add prompt and shows the chosen app; Glide shows app_bg_info while loading and
     * when the icon fails to load.
     */
    private void showAppInfoView() {
        app_ll.setVisibility(View.VISIBLE);
        add_app_ll.setVisibility(View.GONE);
        Glide.with(this).load(bean.getAppImageUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.app_bg_info))
                .apply(new RequestOptions().error(R.mipmap.app_bg_info))
                .into(app_img);
        app_name.setText(bean.getAppName());

    }


}
