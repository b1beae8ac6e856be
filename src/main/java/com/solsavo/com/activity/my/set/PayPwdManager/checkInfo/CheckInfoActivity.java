/*
 * Checks a name and phone number with an SMS code, then opens PwdSetActivity to set the payment
 * password. It works like the real-name screen: the code button validates the phone and asks
 * CheckInfoPresenter for a code. An accepted request starts a 60-second countdown through
 * getSmsWaitting. Submit validates the form, the presenter posts it, and getRzResult moves on to
 * PwdSetActivity.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.checkInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.set.PayPwdManager.PwdSet.PwdSetActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;

public class CheckInfoActivity extends BaseActivity<CheckInfoPresenter> implements CheckInfoView {


    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.banknum)
    EditText banknum;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.btPay)
    Button btPay;
    @BindView(R.id.hqyzm)
    TextView hqyzm;

    private TimeCount time;

    @Override
    protected CheckInfoPresenter createPresenter() {
        return new CheckInfoPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pwd_layout);

        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
        // The title is set to an empty string.
        tvTitleDesc.setText("");
        initView();
        // Sixty-second lock, one tick per second.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
    }

    private void initView() {


    }

    @OnClick({R.id.llBack, R.id.btPay, R.id.hqyzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.btPay:
                // Checks run in order (name, phone present, phone format, code) and return at the
                // first failure; only then is the presenter called.
                if (StringUtil.isEmpty(getName())) {
                    showError("请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(getPhone())) {
                    showError("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNumber(getPhone())) {
                    showError("输入正确手机号");
                    return;
                }
                if (StringUtil.isEmpty(smsCode())) {
                    showError("请输入验证码");
                    return;
                }

                mPresenter.getMoneyRecord();
                break;
            case R.id.hqyzm:
                // Only the phone is needed to request a code.
                if (StringUtil.isEmpty(getPhone())) {
                    showError("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNumber(getPhone())) {
                    showError("输入正确手机号");
                    return;
                }
                mPresenter.getSmsYzm();
                break;
        }
    }

    @Override
    public void getRzResult() {
        Intent intent = new Intent(CheckInfoActivity.this, PwdSetActivity.class);
        // Passes "type" as an empty string to PwdSetActivity.
        intent.putExtra("type", "");
        startActivity(intent);
        // Finishing removes this screen, so going back from PwdSetActivity skips it.
        finish();
    }

    @Override
    public void getSmsWaitting() {
        time.start();// 开始计时
    }

    @Override
    protected void onDestroy() {
        // Stops timer callbacks after destruction.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    @Override
    public String getName() {
        // The name value comes from the banknum field, so the "name" sent by the presenter is
        // whatever is typed into that box.
        return banknum.getText().toString();
    }

    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public String smsCode() {
        return yzm.getText().toString();
    }


    /**
     * 验证码获取
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (hqyzm != null) {
                hqyzm.setText("获取验证码");
                hqyzm.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (hqyzm != null) {
                hqyzm.setClickable(false);
                // Integer seconds, for example 59100 ms remaining shows "59秒"; the button stays
                // unclickable while ticking.
                hqyzm.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }
}
