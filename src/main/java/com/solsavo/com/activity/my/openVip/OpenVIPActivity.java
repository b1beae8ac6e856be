/*
 * Shows the VIP purchase screen and drives a purchase through OpenVipPresenter. onCreate fills the
 * name, phone and expiry labels from the shared MyApplication.myInfoBean, sets the open button's
 * image by whether the user type contains "3", and requests the membership templates. getVipMember
 * fills up to three price rows by list position and then preselects the 12-month row. Choosing a
 * row stores vipDuration and the shown price text in money, and the open button sends both to the
 * presenter. Success swaps the image and closes the screen, while openVipError shows a dialog that
 * leads to RechargeActivity.
 */
package com.solsavo.com.activity.my.openVip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.IphoneStyle1Dialog;

import java.util.List;

/**
 * 开通会员
 */

public class OpenVIPActivity extends BaseActivity<OpenVipPresenter> implements OpenVipView {
    @BindView(R.id.ivOneMonthVIP)
    ImageView ivOneMonthVIP;
    @BindView(R.id.ivOneYearVIP)
    ImageView ivOneYearVIP;
    @BindView(R.id.ivOpenVIP)
    ImageView ivOpenVIP;
    @BindView(R.id.ivThreeMonthVIP)
    ImageView ivThreeMonthVIP;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llOneMonthVIP)
    LinearLayout llOneMonthVIP;
    @BindView(R.id.llOneYearVIP)
    LinearLayout llOneYearVIP;
    @BindView(R.id.llThreeMonthVIP)
    LinearLayout llThreeMonthVIP;
    @BindView(R.id.ll_vip_bg)
    LinearLayout llVipBg;
    @BindView(R.id.tv_duration1)
    TextView tvDuration1;
    @BindView(R.id.tv_duration12)
    TextView tvDuration12;
    @BindView(R.id.tv_duration3)
    TextView tvDuration3;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_high_price0)
    TextView tvHighPrice0;
    @BindView(R.id.tv_high_price1)
    TextView tvHighPrice1;
    @BindView(R.id.tv_high_price2)
    TextView tvHighPrice2;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_one_month_money)
    TextView tvOneMonthMoney;
    @BindView(R.id.tv_OneYear_money)
    TextView tvOneYearMoney;
    @BindView(R.id.tv_three_month_money)
    TextView tvThreeMonthMoney;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type12)
    TextView tvType12;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_vip_endTime)
    TextView tvVipEndTime;
    /**
     * -1 means no row chosen, so the open check refuses; selectVipDuration sets 1, 3 or 12. money
     * starts as "0", which the open check also refuses, and later holds the selected row's price
     * text.
     */
    private int vipDuration = -1;
    String money = "0";
    String UserType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        ButterKnife.bind(this);
        // initData must run first because it fills UserType, which initView logs; the template
        // request it sends answers later and then preselects a row.
        initData();

        initView();
    }

    private void initData() {

        if (MyApplication.myInfoBean != null) {
            UserType = MyApplication.myInfoBean.getUserInfo().getType();
            String time = MyApplication.myInfoBean.getUserInfo().getEndVipTime();


            tvName.setText(MySharedPreferences.getKeyNickname(this));
            tvVipEndTime.setText(MyApplication.myInfoBean.getUserInfo().getLinkPhone());
            // A null or empty end time clears the expiry label instead of passing it to
            // DateUtil.timesTwo.
            if (time == null || time.equals("")) {
                tvExpireTime.setText("");

            } else {

                tvExpireTime.setText("到期时间:" + DateUtil.timesTwo(time));
            }

        }
        // Sent even when myInfoBean is null; the answer comes back through getVipMember.
        mPresenter.getVipMember();
    }

    private void initView() {

        // type 中含有 3 表示会员
        LogUtil.e("22", UserType);

        // Without user info a toast is shown and the button keeps the background from the layout.
        if (MyApplication.myInfoBean != null && MyApplication.myInfoBean.getUserInfo() != null) {
            LogUtil.e("22", MyApplication.myInfoBean.getUserInfo().getType());
            // Counts as a member when "3" appears anywhere in the type. For example "13" and "3"
            // match, while "1" does not.
            if (MyApplication.myInfoBean.getUserInfo().getType().indexOf("3") >= 0) {
                ivOpenVIP.setBackground(getResources().getDrawable(R.mipmap.img_opend_vip_right_away));

            } else {

                ivOpenVIP.setBackground(getResources().getDrawable(R.mipmap.icon_open_vip_right));
            }
        } else {
            showToast("服务器异常");
        }
        // setFlags replaces all paint flags with strike-through plus anti-alias, so the original
        // prices appear crossed out.
        tvHighPrice0.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
        tvHighPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvHighPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected OpenVipPresenter createPresenter() {
        return new OpenVipPresenter(this);
    }

    /**
     * These ids must match the listeners attached in OpenVIPActivity_ViewBinding; ivOneYearVIP is
     * listed, but its case does nothing.
     */
    @OnClick({R.id.ivOpenVIP, R.id.llBack, R.id.llOneMonthVIP, R.id.llOneYearVIP, R.id.llThreeMonthVIP, R.id.ivOneYearVIP})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivOpenVIP: // 开通会员

                // Same "3" membership test as initView: existing members get a toast, and no
                // request is sent.
                if(MyApplication.myInfoBean != null && MyApplication.myInfoBean.getUserInfo() != null
                        && MyApplication.myInfoBean.getUserInfo().getType().indexOf("3") >= 0){
                    showToast("您已是会员身份");
                    break;
                }
                // 需已选择时长且金额不为 "0" 才可开通

                if (vipDuration < 0 || money.equals("0")) {
                    showToast("请选择开通会员时长");
                } else {

                    // The presenter reports back through openVip for errcode 0 or openVipError for
                    // errcode 213.
                    mPresenter.openVip(vipDuration, money);
                }

                break;
            case R.id.llBack: //返回
                ViewUtils.overridePendingTransitionBack(this);
                break;

            case R.id.llOneMonthVIP:// 选择一个月会员

                selectVipDuration(1);

                break;
            case R.id.llOneYearVIP: // 选择一年会员

                selectVipDuration(12);
                break;
            case R.id.ivOneYearVIP:
                break;
            case R.id.llThreeMonthVIP: //选择三个月会员
                selectVipDuration(3);
                break;
        }
    }

    /**
     * balance comes from openVipError as the parsed price, so for money "30" it is 30.
     */
    private void showInsufficientFundsDialog(int vipDuration, String money, int balance, String orId) { //余额不足弹框
        Log.e("充值时长", String.valueOf(vipDuration));
        Log.e("消费金额", String.valueOf(money));
        Log.e("差额", String.valueOf(balance));

        final IphoneStyle1Dialog iphoneStyleDialog = new IphoneStyle1Dialog(this);
        iphoneStyleDialog
                .setTitle("提示")
                .setMessage("您的金币不足，是否去充值")
                .setDialogCancelable(true)
                .setNegativeButton("取消", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {

                    }

                }).setPositiveButton("去充值", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {
            @Override
            public void onClick() {

                // The listener reads the method parameters, so it uses the values from when the
                // dialog was built, not later field changes.
                Intent intent = new Intent();

                intent.putExtra("orId",orId);
                intent.putExtra("type", 0);
                intent.putExtra("vipDuration", vipDuration);
                // money must be an integer string; showItem0 to showItem2 write intValue() text
                // such as "30", and text like "30.5" would throw NumberFormatException.
                intent.putExtra("money", Integer.valueOf(money));
                intent.putExtra("balance", balance);
                intent.setClass(OpenVIPActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        })
                .show();
    }

    /**
     * 选择会员时长
     */
    private void selectVipDuration(int ivnum) {
        // All three check marks are hidden first so only the chosen one shows; a value other than
        // 1, 3 or 12 leaves all hidden and keeps vipDuration and money unchanged.
        ivOneMonthVIP.setVisibility(View.INVISIBLE);
        ivThreeMonthVIP.setVisibility(View.INVISIBLE);
        ivOneYearVIP.setVisibility(View.INVISIBLE);

        switch (ivnum) {
            case 1:
                ivOneMonthVIP.setVisibility(View.VISIBLE);
                vipDuration = 1;
                // money is copied from the label, so it holds the server price only after
                // showItem0 has filled that label.
                money = tvOneMonthMoney.getText().toString();

                break;
            case 3:
                ivThreeMonthVIP.setVisibility(View.VISIBLE);
                vipDuration = 3;
                money = tvThreeMonthMoney.getText().toString();

                break;
            case 12:
                ivOneYearVIP.setVisibility(View.VISIBLE);
                vipDuration = 12;
                money = tvOneYearMoney.getText().toString();
                break;

        }


    }

    @Override
    public void openVip(BaseModel model) { // 开会员接口回调
        // The presenter calls this only for errcode 0, so for its calls the image swap, toast and
        // finish always run.
        if (model.getErrcode() == 0) { //更换图片

            ivOpenVIP.setBackground(getResources().getDrawable(R.mipmap.img_opend_vip_right_away));
            showToast("开通会员成功");
            // The presenter appends "3" to the cached type only after this callback returns.
            finish();
        }
    }

    @Override
    public void openVipError(String orId) {
        // The price is passed both as money and, parsed to an int, as balance; for example "30"
        // becomes 30.
        showInsufficientFundsDialog(vipDuration, money, Integer.parseInt(money),orId);
    }

    @Override
    public void getVipMember(BaseModel<VipTemplateBean> model) { // 获取会员类型接口返回

        // Rows are filled by list position: index 0 is the one-month row, 1 the three-month row
        // and 2 the year row. Entries past index 2 are ignored, and a shorter list leaves the
        // remaining rows as the layout has them.
        VipTemplateBean data = model.getData();
        List<VipTemplateBean.ListBean> list = data.getList();
        for (int i = 0; i < list.size(); i++) { // 默认有 三种类型的会员
            showVipType(i, list.get(i));

        }
        // It runs after the loop so money picks up the year row's new price rather than the layout
        // text.
        selectVipDuration(12); // 默认选择12月


    }

    /**
     * The row depends only on position, so the label shows the server duration while vipDuration
     * stays fixed at 1, 3 or 12.
     */
    private void showVipType(int index, VipTemplateBean.ListBean listBean) {
        switch (index) {
            case 0:
                showItem0(listBean);
                break;
            case 1:
                showItem1(listBean);
                break;
            case 2:
                showItem2(listBean);
                break;

        }

    }

    /**
     * android.icu.math.BigDecimal needs API 24, which is why the NewApi lint warning is
     * suppressed.
     */
    @SuppressLint("NewApi")
    private void showItem0(VipTemplateBean.ListBean listBean) {
        tvDuration1.setText(listBean.getDuration() + "个月"); // vip时长
        // intValue drops the fraction, so "29.90" shows as 29, and that text later becomes money.
        BigDecimal DiscountedPriceBd = new BigDecimal(listBean.getDiscountedPrice()); //实际金额
        tvOneMonthMoney.setText(String.valueOf(DiscountedPriceBd.intValue()));

        // Exact string match: only "0.00" hides the original price, so a discount of "0" would
        // still show it.
        if (listBean.getDiscount().equals("0.00")) {
            tvHighPrice0.setVisibility(View.GONE);  // 原价

        } else {
            tvHighPrice0.setVisibility(View.VISIBLE);  // 原价
            BigDecimal PriceBd = new BigDecimal(listBean.getPrice()); //原金额
            // divideInteger by 1 keeps the integer part, so a price of "39.90" shows as "￥39".
            tvHighPrice0.setText("￥" + PriceBd.divideInteger(new BigDecimal(1)));


        }

        // Only this row toggles a type label; tvType3 and tvType12 keep their layout visibility.
        if (listBean.getType().equals("1")) {

            tvType1.setVisibility(View.VISIBLE);  // 类型
        } else {
            tvType1.setVisibility(View.GONE);  // 类型
        }

    }

    /**
     * Same steps as showItem0 for the three-month row, without the type label.
     */
    @SuppressLint("NewApi")
    private void showItem1(VipTemplateBean.ListBean listBean) {
        tvDuration3.setText(listBean.getDuration() + "个月"); // vip时长
        BigDecimal DiscountedPriceBd = new BigDecimal(listBean.getDiscountedPrice());
        tvThreeMonthMoney.setText(String.valueOf(DiscountedPriceBd.intValue())); //实际金额

        if (listBean.getDiscount().equals("0.00")) {
            tvHighPrice1.setVisibility(View.GONE);  // 原价

        } else {
            tvHighPrice1.setVisibility(View.VISIBLE);  // 原价
            BigDecimal PriceBd = new BigDecimal(listBean.getPrice());
            tvHighPrice1.setText("￥" + PriceBd.divideInteger(new BigDecimal(1))); //原金额
        }
    }

    /**
     * Same steps as showItem1 for the year row.
     */
    @SuppressLint("NewApi")
    private void showItem2(VipTemplateBean.ListBean listBean) {
        tvDuration12.setText(listBean.getDuration() + "个月"); // vip时长
        BigDecimal DiscountedPriceBd = new BigDecimal(listBean.getDiscountedPrice());
        tvOneYearMoney.setText(String.valueOf(DiscountedPriceBd.intValue())); //实际金额

        if (listBean.getDiscount().equals("0.00")) {
            tvHighPrice2.setVisibility(View.GONE);  // 原价

        } else {
            tvHighPrice2.setVisibility(View.VISIBLE);  // 原价
            BigDecimal PriceBd = new BigDecimal(listBean.getPrice());
            tvHighPrice2.setText("￥" + PriceBd.divideInteger(new BigDecimal(1))); //原金额
        }
    }
}
