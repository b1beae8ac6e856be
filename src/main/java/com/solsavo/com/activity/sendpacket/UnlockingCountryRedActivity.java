/*
 * Shows the screen that offers to unlock the nationwide red packet. On creation it asks the
 * presenter for unlock info, which comes back through getAllCountryInfo and replaces the held
 * UnlockNationwideInfo. Tapping the unlock text opens a dialog that shows that info's money and
 * text, and it sends the unlock request only once its agreement box is ticked. Of the form
 * callbacks, getVideo opens the low-balance dialog and getAddress closes the activity; the others
 * return null or zero, or do nothing.
 */
package com.solsavo.com.activity.sendpacket;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.activity.sendpacket.base.SendPacketView;
import com.solsavo.com.activity.sendpacket.normalredpacket.SendPacketPresenter;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.view.IphoneStyle1Dialog;

/**
 * @function 解锁全国红包弹窗
 */

public class UnlockingCountryRedActivity extends BaseActivity<SendPacketPresenter> implements SendPacketView {

    @BindView(R.id.iv_all_country_back)
    ImageView mBackIv;
    @BindView(R.id.tv_unlock_all_country)
    TextView mUnLockTv;
    @BindView(R.id.tv_unlock_all_country_rule)
    TextView mUnLockRule;
    /**
     * Starts as a new empty instance so the dialog has an object to read if it opens before any
     * info is stored; getAllCountryInfo replaces it whole.
     */
    private UnlockNationwideInfo mUnlockNationwideInfo = new UnlockNationwideInfo();
    
    @Override
    protected SendPacketPresenter createPresenter() {
        return new SendPacketPresenter( this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlocking_country_red);
        ButterKnife.bind(this);
        // The info requested here is stored only when the presenter calls getAllCountryInfo, so
        // the dialog shows whatever has been stored by the time it opens.
        mPresenter.requestUnlockInfo();
        mBackIv.setOnClickListener((v)-> finish());
        mUnLockTv.setOnClickListener((v)-> showAttentionDialog());
        mUnLockRule.setOnClickListener((v)->{
            Intent intent = new Intent(UnlockingCountryRedActivity.this,UnlockingCountryRuleActivity.class);
            startActivity(intent);
        });
        // setFlags replaces the paint's whole flag set with underline alone, which clears
        // anti-aliasing, so the next line must turn it back on; swapping the two lines would lose
        // anti-aliasing.
        mUnLockRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mUnLockRule.getPaint().setAntiAlias(true);// 抗锯齿
    }

    /**
     * 全国版注意事项弹窗
     */
    private void showAttentionDialog(){
        // A new dialog is built on each tap; its click listener handles only the close icon, while
        // payment goes through sure_pay's own listener below.
        final DialogPlus centerDialog = DialogPlus.newDialog(UnlockingCountryRedActivity.this)
                .setGravity(Gravity.CENTER)
                .setMargin(100, 0, 100, 0)
                .setContentBackgroundResource(R.drawable.shape_delete_social)
                .setContentHolder(new ViewHolder(R.layout.dialog_all_country))
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.iv_close){
                        dialog.dismiss();
                    }
                })
                .create();
        centerDialog.show();
        TextView tv_pay_money = (TextView) centerDialog.getHolderView().findViewById(R.id.tv_pay_money);
        TextView tv_pay_all_country_content = (TextView) centerDialog.getHolderView().findViewById(R.id.tv_pay_all_country_content);
        CheckBox cb_agree_rule = (CheckBox) centerDialog.getHolderView().findViewById(R.id.cb_agree_rule);
        TextView sure_pay = (TextView) centerDialog.getHolderView().findViewById(R.id.sure_pay);
        // Values are copied in when the dialog opens, so info stored after this does not update a
        // dialog that is already showing.
        tv_pay_money.setText(String.valueOf(mUnlockNationwideInfo.getMoney()));
        tv_pay_all_country_content.setText(mUnlockNationwideInfo.getInfo());

        // The checkbox only recolors sure_pay, while the click handler checks isChecked again
        // itself, so the color is a hint and not what allows the request.
        cb_agree_rule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                sure_pay.setTextColor(ContextCompat.getColor(UnlockingCountryRedActivity.this, R.color.black));
            }else {
                sure_pay.setTextColor(ContextCompat.getColor(UnlockingCountryRedActivity.this, R.color.TaskHintColor));
            }
        });

        sure_pay.setOnClickListener((v)->{
            if (cb_agree_rule.isChecked()){
                mPresenter.requestUnlockNationwide(this);
            }else {
                showToast("请先阅读并同意以上内容");
            }
        });
    }

    /**
     * 余额不足弹窗展示
     */
    private void showInufficientFundsDialog(){
        new IphoneStyle1Dialog(this)
                .setTitle("提示")
                .setMessage("您的账户余额不足")
                .setDialogCancelable(true)
                .setNegativeButton("取消",()->{

                })
                .setPositiveButton("去充值",() ->{
                    Intent intent = new Intent();
                    // The amount sent to the recharge screen is fixed here rather than taken from
                    // mUnlockNationwideInfo.
                    intent.putExtra("balance", Integer.valueOf("39800"));//所需金额
                    intent.putExtra("type",2);//2  解锁全国版红包
                    intent.setClass(this, RechargeActivity.class);
                    startActivity(intent);
                })
                .show();
    }

    /* 表单接口 */
    @Override
    public void uploadImg(int num) {

    }

    @Override
    public void ShowToast(String info) {

    }

    @Override
    public int getMedailType() {
        return 0;
    }

    @Override
    public String getVideo() {
        // A call to getVideo opens the low-balance dialog as a side effect before returning null.
        showInufficientFundsDialog();
        return null;
    }

    @Override
    public String getVideoPath() {
        return null;
    }

    @Override
    public int getImageNums() {
        return 0;
    }

    @Override
    public String getShare() {
        return null;
    }

    @Override
    public String getRedPacketTotalAmount() {
        return null;
    }

    @Override
    public String getRedPacketNum() {
        return null;
    }

    @Override
    public String getSendRPRange() {
        return null;
    }

    @Override
    public String getTotalMnoey() {
        return null;
    }

    @Override
    public String getLat() {
        return null;
    }

    @Override
    public String getLng() {
        return null;
    }

    @Override
    public String getAddress() {
        // A call to getAddress closes this activity before returning null.
        finish();
        return null;
    }

    @Override
    public String getProvice() {
        return null;
    }

    @Override
    public String getmCity() {
        return null;
    }

    @Override
    public String getDis() {
        return null;
    }

    @Override
    public String getCouponsJson() {
        return null;
    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean data) {

    }

    @Override
    public void getAllCountryRule(AllCountryRule data) {

    }

    @Override
    public void getAllCountryInfo(UnlockNationwideInfo data) {
        // Replaces the held info, and the next opening of the dialog reads its money and text from
        // this object.
        mUnlockNationwideInfo = data;
    }

    @Override
    public void showInsufficientFundsDialog() {

    }

    @Override
    public void setfinish() {

    }

    @Override
    public SendPacketBean.requestBean getBean() {
        return null;
    }
}
