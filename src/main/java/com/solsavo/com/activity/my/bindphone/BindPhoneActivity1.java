/*
 * Screen that either binds a phone number to the stored account or logs in by phone, chosen by the
 * int "type" extra. Clicks check the phone and code fields, then hand the request to
 * BindPhonePresenter, and its replies come back through the BindPhoneView callbacks. A successful
 * bind or login saves the returned id and token in MySharedPreferences and opens MainActivity in a
 * fresh task. While a code request is pending, the inner TimeCount locks the get-code button for
 * sixty seconds, and onDestroy cancels it.
 */
package com.solsavo.com.activity.my.bindphone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.activity.CommonWebViewActivity;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.NetWorkUtils;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.utils.okHttp.Constant1;
import com.solsavo.com.utils.utilcode.RegularTool;

/*
 绑定手机
 */

public class BindPhoneActivity1 extends BaseActivity<BindPhonePresenter> implements BindPhoneView {

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;

    @BindView(R.id.btGetConfirmCode)
    Button btGetConfirmCode;
    @BindView(R.id.btBindPhone)
    Button btBindPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etConfirmCode)
    EditText etConfirmCode;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.tvLoginProtocol)
    LinearLayout tvLoginProtocol;

    /**
     * Only released in onDestroy when set; the get-code countdown runs through the time field
     * instead.
     */
    private CountDownTimer mCountDownTimer; //倒计时的一个实体类
    private Handler mHandler = new Handler();
    @BindView(R.id.ll_zhushi)
    LinearLayout llZhushi;
    /**
     * Created in onCreate, started on each accepted code request and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Read from the intent; it decides the title and button text, which presenter call the main
     * button makes, and it is sent as a string with each code request.
     */
    private int type;//绑定0，登陆1


    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

        // A missing extra falls back to 1, so the screen acts as login unless the caller passes 0
        // explicitly.
        type = getIntent().getIntExtra("type", 1);

        // Bind mode hides llZhushi and login mode shows it; both branches build the same countdown
        // of 60000 ms total with a 1000 ms tick.
        if (type == 0) {
            tvTitleDesc.setText("绑定");
            btBindPhone.setText("绑定");
            time = new TimeCount(60000, 1000);
            llZhushi.setVisibility(View.GONE);
        } else {
            tvTitleDesc.setText("登录");
            btBindPhone.setText("登录");
            time = new TimeCount(60000, 1000);
            llZhushi.setVisibility(View.VISIBLE);
        }


    }

    /**
     * No action is taken on the code-request reply; the button countdown was already started at
     * click time, before the request went out.
     */
    @Override
    public void onYanZhenMa(BaseModel basemodel) {

    }

    @Override
    public void onBindPhone(BaseModel<BindPhoneBean> model) {
        // Success needs both non-null data and an errcode equal to Constant1.ZERO; any other reply
        // stores nothing and leaves the screen open.
        if (model.getData() != null && model.getErrcode() == Constant1.ZERO) {
            // Id and token are written before jumpMainActivity, so MainActivity starts with both
            // already saved.
            MySharedPreferences.setKeyId(String.valueOf(model.getData().getId()), this);
            MySharedPreferences.setToken(String.valueOf(model.getData().getToken()), this);

            jumpMainActivity();
        }


    }

    @Override
    public void onPhoneLogin(BaseModel<BindPhoneBean> model) {
        // Same success test and storage as onBindPhone, reached on the login path.
        if (model.getData() != null && model.getErrcode() == Constant1.ZERO) {
            MySharedPreferences.setKeyId(String.valueOf(model.getData().getId()), this);
            MySharedPreferences.setToken(String.valueOf(model.getData().getToken()), this);
            jumpMainActivity();
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task, so Back from
     * MainActivity cannot return here; the first-login flag is then cleared and this screen
     * finished.
     */
    private void jumpMainActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        MySharedPreferences.setKeyFistLogin(false, this);
        finish();
    }

    @OnClick({R.id.llBack, R.id.btGetConfirmCode, R.id.btBindPhone, R.id.tvLoginProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;

            case R.id.tvLoginProtocol:
                startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("webPage", 2));
                break;
            //绑定手机
            case R.id.btBindPhone:
                // Fast repeated taps are ignored. Checks run in order (phone not empty, phone
                // passes isMobile, code not empty, code exactly six characters, agreement box
                // ticked, network up), and the first failure shows its message and returns; for
                // example a code "12345" stops at the length check.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (StringUtil.isEmpty(getPhone())) {
                        showError("请输入手机号");
                        return;
                    }
                    if (!RegularTool.isMobile(getPhone())) {
                        showError("请输入正确手机号");
                        return;
                    }
                    if (StringUtil.isEmpty(getCode())) {
                        showError("请输入验证码");
                        return;
                    }
                    if (getCode().length() != 6) {
                        showError("请正确验证码");
                        return;
                    }
                    if (!cbXieyi.isChecked()) {
                        showError("请勾选壹小宝注册协议");
                        return;
                    }
                    if (NetWorkUtils.isConnected()) {
                        // Binding also sends the stored key id so the number attaches to that
                        // account; login sends only phone and code.
                        if (type == 0) {
                            mPresenter.getBindPhone(getPhone(), getCode(), MySharedPreferences.getKeyId(this));
                        } else {
                            mPresenter.getPhoneLogin(getPhone(), getCode());
                        }
                    } else {
                        showError("请开启网络连接");
                        return;
                    }
                }

                break;
            case R.id.btGetConfirmCode:
                if (!CommonUtils.isFastDoubleClick()) {
                    if (StringUtil.isEmpty(getPhone())) {
                        showError("请输入手机号");
                        return;
                    }
                    if (!RegularTool.isMobile(getPhone())) {
                        showError("请输入正确手机号");
                        return;
                    }
                    // The countdown starts before the request is sent, so the button locks as soon
                    // as a request is made, whatever its outcome; only the two phone checks apply
                    // here, not the code or agreement checks.
                    if (NetWorkUtils.isConnected()) {
                        //开始倒计时
                        time.start();
                        // type goes as its decimal string, e.g. "0" in bind mode.
                        mPresenter.getYanzhanMa(getPhone(), MySharedPreferences.getKeyId(this), String.valueOf(type));

                    } else {

                        showError("请开启网络连接");
                    }
                }

                break;

        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    /**
     * Both getters re-read the field and trim surrounding spaces, so a code typed as " 123456 "
     * passes the six-character check.
     */
    private String getPhone() {
        return etPhone.getText().toString().trim();
    }

    private String getCode() {
        return etConfirmCode.getText().toString().trim();
    }


    /**
     * Countdown that keeps the get-code button unclickable and shows the remaining seconds until
     * it ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数是总的时间，第二个参数是每隔多少时间会调一次方法
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //每隔countDownInterval毫秒会回调一次onTick()方法
            btGetConfirmCode.setClickable(false);
            // Integer division truncates, so with 59400 ms left the button reads 59秒.
            btGetConfirmCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            //倒计时完成后会回调这个方法，完成一些操作
            btGetConfirmCode.setText("重新获取验证码");
            // Clickability comes back only here, when the full sixty seconds have run out.
            btGetConfirmCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no later tick or finish callback touches views of a
        // destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (time != null) {
            time.cancel();
        }
        //移除handler的消息队列
        mHandler.removeCallbacksAndMessages(null);
    }
}
