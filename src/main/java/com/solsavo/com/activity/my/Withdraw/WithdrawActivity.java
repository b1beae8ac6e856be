/*
 * Runs the withdrawal screen: the balance passed in the "money" extra is divided by 10, shown to
 * two decimals, and used as the upper limit for the amount the user types. The user picks channel
 * 0, 1 or 2 (WeChat, Alipay or bank card); a card chosen in BankCardListActivity comes back
 * through onActivityResult and its id is stored in the presenter. On a valid amount, the presenter
 * submits the user id, the channel, the amount multiplied by 10 and the role id, and a success
 * reply closes the screen. Alipay authorization runs AuthTask on a worker thread. Its auth code
 * goes through a Handler to getZhifubaoInfo, and then to withdrawThridRecord with the returned
 * Alipay user id.
 */
package com.solsavo.com.activity.my.Withdraw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.bindbankcard.BankCardListActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.LoginZhifubaoInfoBean;
import com.solsavo.com.model.LoginZhifubaoSigoeBean;
import com.solsavo.com.utils.AuthResult;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.utils.okHttp.Constant1;
import com.solsavo.com.view.NumberKeyboardView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

/** 提现 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawView {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.etWithdrawAmount)
    EditText etWithdrawAmount;
    @BindView(R.id.tvCanWithdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tvAllWithdraw)
    TextView tvAllWithdraw; //全部提现
    /**
     * Last parsed amount from the input field; it is written only when the withdraw button is
     * pressed.
     */
    private double withdrawalSum = 0;
    @BindView(R.id.tvWithdrawFee)
    TextView tvWithdrawFee;
    @BindView(R.id.ivWxWithdraw)
    ImageView ivWxWithdraw;
    @BindView(R.id.rlWxWithdraw)
    RelativeLayout rlWxWithdraw;
    @BindView(R.id.ivZfbWithdraw)
    ImageView ivZfbWithdraw;
    @BindView(R.id.rlZfbWithdraw)
    RelativeLayout rlZfbWithdraw;
    @BindView(R.id.ivBankWithDraw)
    ImageView ivBankWithDraw;
    @BindView(R.id.tvBankEndNum)
    TextView tvBankEndNum;
    @BindView(R.id.rlBankWithdraw)
    RelativeLayout rlBankWithdraw;

    @BindView(R.id.btWithdraw)
    Button btWithdraw;
    /**
     * Selected channel, sent as cashoutWay. Only 0, 1 and 2 light an icon in setRechargeChannel.
     */
    private int withdrawalChannel = 0;

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @BindView(R.id.llBack)
    LinearLayout llBack;

    @BindView(R.id.numberKeyboardView)
    NumberKeyboardView numberKeyboardView;
    /**
     * Current user's id, sent with every withdrawal request.
     */
    private String id="";
    /**
     * Filled from the "id" extra. Empty or non-empty decides which record screen tvRight opens,
     * and the value is sent as role_id.
     */
    private String roleId = "";
    /**
     * Balance after scaling and formatting in onCreate. The withdraw check and the "all" button
     * parse it again.
     */
    private String allmoney = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("id") != null){
            roleId = getIntent().getStringExtra("id") ;
        }

        // Read from the logged-in user held in MyApplication.myInfoBean, so that object must
        // already be loaded when this screen opens.
        id =  MyApplication.myInfoBean.getUserInfo().getId();

        if (getIntent().getStringExtra("money") != null){
            allmoney = getIntent().getStringExtra("money") ;
        }
        // The extra is scaled down by 10. For example, "1234" becomes 123.4, and then "123.4" as a
        // string.
        allmoney = String.valueOf(Double.parseDouble(allmoney)/10);
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        // Going through BigDecimal from the string keeps the digits exact before formatting to two
        // places, so "123.4" becomes "123.40".
        String money = df.format(new BigDecimal(allmoney));//返回的是String类型
        allmoney = money;
        tvCanWithdraw.setText("可提现金额："+allmoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the highlighted channel icon matches withdrawalChannel again
        // after returning from the card list.
        initView();
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    private void initView() {
        setRechargeChannel(withdrawalChannel);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.iv_left_back, R.id.tvRight, R.id.rlWxWithdraw, R.id.rlZfbWithdraw, R.id.rlBankWithdraw, R.id.btWithdraw, R.id.tvAllWithdraw,R.id.tvBankEndNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                ViewUtils.overridePendingTransitionBack(WithdrawActivity.this);
                break;
            case R.id.tvRight:
                // An empty roleId opens WithDrawRecordActivity; any other value opens
                // WithDrawRecordActivity2. Both get roleId as the "roleId" extra.
                if (roleId.equals("")){
                    Intent intent = new Intent(WithdrawActivity.this,WithDrawRecordActivity.class);
                    intent.putExtra("roleId",roleId);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(WithdrawActivity.this,WithDrawRecordActivity2.class);
                    intent.putExtra("roleId",roleId);
                    startActivity(intent);
                }

                break;
            case R.id.rlWxWithdraw:
                setRechargeChannel(0);
                // Clears the card id so a card picked earlier is not sent with a WeChat
                // withdrawal.
                mPresenter.setBankId("");
                break;
            case R.id.rlZfbWithdraw:
                setRechargeChannel(1);
                // Clears the card id for the same reason when Alipay is chosen.
                mPresenter.setBankId("");
                break;
            case R.id.rlBankWithdraw:
                // Request code 1 is the one onActivityResult accepts. Channel 2 is selected at
                // once, before any card comes back.
                Intent intent = new Intent(WithdrawActivity.this,BankCardListActivity.class);
                intent.putExtra("type","0");
                startActivityForResult(intent,1);
                setRechargeChannel(2);
                break;
            case R.id.btWithdraw:
                {
                    String amount = etWithdrawAmount. getText().toString();
                    if (StringUtil.isEmpty(amount)) {
                        showToast("请输入提现金额");
                        break;
                    }else{
                        try {
                            // Text that is not a number shows the same prompt as an empty field
                            // and stops here.
                            withdrawalSum=Double.parseDouble(amount);
                        } catch (NumberFormatException e) {
                            showToast("请输入提现金额");
                            break;
                        }
                    }

                    // Accepted amounts run from 0.1 up to and including 100000.
                    if (withdrawalSum < 0.1) {
                        showToast("提现金额金额应大于0.1元");
                    } else if (withdrawalSum > 100000) {
                        showToast("最多可提现100000元");
                    }  else if(withdrawalSum >Double.parseDouble(allmoney)){
                        showToast("提现金额不能大于余额");
                    } else {
                        // The amount is scaled back up by 10 through BigDecimal to avoid double
                        // formatting. For example, 12.5 becomes "125.0".
                        mPresenter.withdraw(id, withdrawalChannel, BigDecimal.valueOf(withdrawalSum).multiply(BigDecimal.TEN).toPlainString(),roleId);
                    }
                }

                break;
            case R.id.tvAllWithdraw:
                // Hides the "all" button once it has been used.
                tvAllWithdraw.setVisibility(View.GONE);
                if (allmoney.equals("")){

                }
                // Parses the formatted balance; Float.valueOf("123.40") gives 123.4.
                float money = Float.valueOf(allmoney);
                if(money > 100000){
                     // Caps the filled-in amount at the same 100000 limit the withdraw check
                     // enforces.
                     money = 100000;
                    showToast("最多可提现100000元");
                }
                // Float-to-string output, so 123.4 shows as "123.4" and the capped value shows as
                // "100000.0".
                etWithdrawAmount.setText(money+"");
                break;
            case R.id.tvBankEndNum:

                Intent intent2 = new Intent(WithdrawActivity.this,BankCardListActivity.class);
                intent2.putExtra("type","3");
                // Same card list as the bank row, but with type "3"; the result uses the same
                // request code 1.
                startActivityForResult(intent2,1);
                setRechargeChannel(2);

                break;
        }
    }


    /**
     * First resets all three icons to unchecked, then checks the one matching channel, so exactly
     * one is checked for 0, 1 or 2.
     */
    private void setRechargeChannel(int channel) {
        withdrawalChannel = channel;
        ivWxWithdraw.setBackground(getResources().getDrawable(R.mipmap.img_circle_normal));
        ivZfbWithdraw.setBackground(getResources().getDrawable(R.mipmap.img_circle_normal));
        ivBankWithDraw.setBackground(getResources().getDrawable(R.mipmap.img_circle_normal));
        switch (channel) {
            case 0:
                ivWxWithdraw.setBackground(getResources().getDrawable(R.mipmap.img_circle_check));
                break;
            case 1:
                ivZfbWithdraw.setBackground(getResources().getDrawable(R.mipmap.img_circle_check));
                break;
            case 2:
                ivBankWithDraw.setBackground(getResources().getDrawable(R.mipmap.img_circle_check));
                break;

        }
    }

    @Override
    public void withdraw(BaseModel o) {
        LogUtil.e("o.getErrcode():" + o.getErrcode());
        // Only errcode 0 shows the success toast and closes the screen. Other codes leave the
        // screen as it is here.
        if (o.getErrcode() == 0) {
            showToast("提现申请成功");
            finish();
        }
    }




    @Override
    public void onZhiFubaoSigo(BaseModel<LoginZhifubaoSigoeBean> response) {
        // Starts authorization only when the signature request returned data and its errcode
        // equals Constant1.ZERO.
        if (response.getData() != null && response.getErrcode() == Constant1.ZERO) {
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(WithdrawActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(response.getData().getSign(), true);

                    AuthResult authResult = new AuthResult(result, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Sends the auth code to the Handler so the presenter call is made on the
                        // thread that created the Handler.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = authResult.getAuthCode();
                        handle.sendMessage(msg);
                    } else {
                        // The failure toast is posted to the UI thread because this code is still
                        // on the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewUtils.makeToast(MyApplication.getContext(), "授权失败", 1000);
                            }
                        });

                    }

                }
            };
            //启动线程
            Thread authThread = new Thread(authRunnable);
            authThread.start();

        }
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper. Only what == 1
     * is handled.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 用授权码获取支付宝用户信息
                    mPresenter.getZhifubaoInfo((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onZhiFubaoInfo(BaseModel<LoginZhifubaoInfoBean> response) {
        if (response.getData() != null && response.getErrcode() == Constant1.ZERO) {
            // This local id is the Alipay user id; it hides the field holding the app user id.
            String id = response.getData().getAlipayUserId();

            mPresenter.withdrawThridRecord(id, "1");


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 1 from the card list, with result code 1 and a non-null
        // Intent.
        if (requestCode == 1 && resultCode == 1 && data!=null){
            // The card id replaces any earlier one and is sent with the next withdrawal.
            mPresenter.setBankId(data.getStringExtra("id"));
            String num = data.getStringExtra("num");
            // The last four digits. For example, "6222001234567890" gives "7890". num must be
            // non-null and at least 4 characters long.
            num = num.substring(num.length() - 4);
            // Shows the last four digits of the card in the bank row label.
            tvBankEndNum.setText("(尾号" + num + ")|添加银行卡");

        }


    }
}
