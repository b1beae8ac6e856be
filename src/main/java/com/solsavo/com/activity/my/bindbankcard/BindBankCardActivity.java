/*
 * Collects the card holder's name, ID number, card number, bank, phone and SMS code, then submits
 * them to bind a bank card. Tapping the bank label runs a server lookup on the card number and
 * fills in the bank name. The code is requested by phone number, and a 60-second countdown runs on
 * the button. Each presenter reply comes back through the view methods. A bind with error code 0
 * closes the screen; any other code shows the server message and the screen stays open.
 */
package com.solsavo.com.activity.my.bindbankcard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.NetWorkUtils;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;

public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter> implements BindBankCardView {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    Unbinder unbinde;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etBankNum)
    EditText etBankNum;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_select_bank_name)
    LinearLayout llSelectBankName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etConfirmCode)
    EditText etConfirmCode;
    @BindView(R.id.btGetConfirmCode)
    Button btGetConfirmCode;
    @BindView(R.id.btBindBank)
    Button btBindBank;
    /**
     * Created in onCreate and cancelled in onDestroy, so it exists before any click can start it.
     */
    private TimeCount time;
    String userBankName, idcardNo, bankcardNo, bankName, bankPhone, smsCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank);
        unbinde = ButterKnife.bind(this);
        tvTitleDesc.setText("绑定银行卡");
        // 60000 ms in 1000 ms steps gives about one tick per second for a minute.
        time = new TimeCount(60000, 1000);

    }

    @Override
    protected BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter(this);
    }

    @Override
    public void onBindBankCard(BaseModel o) {
        Toast.makeText(BindBankCardActivity.this, o.getErrmsg(), Toast.LENGTH_LONG).show();
        if (o.getErrcode() == 0) {
            finish();
        }
    }

    @Override
    public void getVerificationCode(BaseModel o) {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before unbind releases the views.
        time.cancel();
        super.onDestroy();
        unbinde.unbind();
    }

    @OnClick({R.id.llBack, R.id.tvBankName, R.id.btGetConfirmCode, R.id.btBindBank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.tvBankName:
                // The lookup needs only the card number, and its reply sets the bank label through
                // getBankName.
                bankcardNo = etBankNum.getText().toString().trim();
                if (!StringUtil.isEmpty(bankcardNo)) {
                    mPresenter.getBankName(bankcardNo);
                } else {
                    showToast("请输入银行卡号");
                }
                break;
            case R.id.btGetConfirmCode:
                bankPhone = etPhone.getText().toString().trim();
                if (!StringUtil.isEmpty(bankPhone)) {
                    if (NetWorkUtils.isConnected()) {
                        // The countdown starts before the request and runs whether or not the
                        // request succeeds. With no network nothing starts and the button stays
                        // usable.
                        time.start();
                        mPresenter.getVerificationCode(bankPhone);
                    } else {
                        showError("请开启网络连接");
                    }
                } else {
                    showToast("请输入手机号");
                }
                break;
            case R.id.btBindBank:
                userBankName = etBankName.getText().toString().trim();
                idcardNo = etIdCard.getText().toString().trim();
                bankcardNo = etBankNum.getText().toString().trim();
                // The bank name is read from the label rather than an input, so the bind needs the
                // label to hold text, which a successful lookup supplies.
                bankName = tvBankName.getText().toString().trim();
                bankPhone = etPhone.getText().toString().trim();
                smsCode = etConfirmCode.getText().toString().trim();
                // Fields are checked in form order, and the first empty one stops the bind with
                // its own message.
                if (StringUtil.isEmpty(userBankName)) {
                    showToast("请输入开户姓名");
                    return;
                }
                if (StringUtil.isEmpty(idcardNo)) {
                    showToast("请输入身份证号");
                    return;
                }
                if (StringUtil.isEmpty(bankcardNo)) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (StringUtil.isEmpty(bankName)) {
                    showToast("请识别开户银行");
                    return;
                }
                if (StringUtil.isEmpty(bankPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(smsCode)) {
                    showToast("请输入验证码");
                    return;
                }
                mPresenter.bindBankCard(bankcardNo, idcardNo, bankPhone, bankName, userBankName, smsCode);
                break;
        }
    }

    @Override
    public void getBankName(BaseModel<BankNameBean> o) {
        // A non-zero error code is reported as a mistyped card number and leaves the label
        // unchanged.
        if (o.getErrcode() == 0) {
            tvBankName.setText(o.getData().getBankName());
        } else {
            showToast("银行卡号输入有误");
        }
    }

    /**
     * Disables the code button and counts down on it, then enables it again when the time runs
     * out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // The views are null after onDestroy unbinds them, and onDestroy also cancels the
            // timer.
            if (btGetConfirmCode != null) {
                btGetConfirmCode.setClickable(false);
                // Integer division rounds down, so a tick with 59999 ms left shows 59.
                btGetConfirmCode.setText(l / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (btGetConfirmCode != null) {
                btGetConfirmCode.setText("重新获取验证码");
                btGetConfirmCode.setClickable(true);
            }
        }
    }

}
