/*
 * Collects name, ID card, bank card, phone and SMS code for real-name authentication and hands
 * both network calls to RealNamePresenter. The code button first checks the phone, then asks the
 * presenter for an SMS code; the presenter calls getSmsWaitting back only when the server answers
 * errcode 0, and that starts a 60-second countdown on the button. The submit button checks every
 * field in turn before the presenter sends them. A successful submission calls getRzResult, which
 * shows a pending-review message and closes the screen.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication;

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
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;

public class RealNameAuthentienticationActivity extends BaseActivity<RealNamePresenter>implements RealNameView {


    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.sfzid)
    EditText sfzid;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.banknum)
    EditText banknum;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.btPay)
    Button btPay;
    @BindView(R.id.hqyzm)
    TextView hqyzm;
    /**
     * Countdown that locks the code button after an accepted SMS request; created in onCreate,
     * started only from getSmsWaitting and cancelled in onDestroy.
     */
    private TimeCount time;



    @Override
    protected RealNamePresenter createPresenter() {
        return new RealNamePresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smrz_layout);
        // Binding must follow setContentView and come before tvTitleDesc is used, otherwise the
        // annotated fields are still null.
        ButterKnife.bind(this);
        tvTitleDesc.setText("实名认证");
        initView();


        // Sixty seconds in total, ticking every 1000 ms, so the button text updates about once a
        // second.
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
                // The checks run in a fixed order and return at the first failure, so only one
                // message shows at a time; the presenter is called only when all six pass.
                if (StringUtil.isEmpty(getName())) {
                    showError("请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(getIdCard())) {
                    showError("请输入身份证号");
                    return;
                }
                if (StringUtil.isEmpty(getBankCard())) {
                    showError("请输入银行卡号");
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

                // The presenter reads the field values back through the getters below, so it sees
                // the text as it is at this moment.
                mPresenter.getMoneyRecord();
                break;
            case R.id.hqyzm:
                // Getting a code needs only a valid phone number, so the other fields are not
                // checked here.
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
        // Shows the notice, then finishes the activity so the user returns to the previous screen.
        showError("实名认证资料已提交审核，请耐心等待...");
        finish();
    }

    @Override
    public void getSmsWaitting() {
        time.start();// 开始计时
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from reaching the button after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getName() {
        return name.getText().toString();
    }

    @Override
    public String getIdCard() {
        return sfzid.getText().toString();
    }

    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public String getBankCard() {
        return banknum.getText().toString();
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
            // Restores the button label and makes it clickable again so another code can be
            // requested.
            if (hqyzm != null) {
                hqyzm.setText("获取验证码");
                hqyzm.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (hqyzm != null) {
                hqyzm.setClickable(false);
                // Integer division drops the remainder, so 45300 ms remaining shows as "45秒".
                hqyzm.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }
}
