/*
 * Shows the payee's avatar, name, phone and balance from the "data" extra, checks the typed amount
 * on each edit, and submits the transfer through PayZzPresenter. The first submission sends an
 * empty password. The server's result code comes back through paySuccss: 507 opens a
 * PasswordDialog whose inputFinish resends the same request with the password, and 0 closes that
 * dialog and opens PaySuccessActivity. 505 and 506 show a dialog that leads to real-name
 * verification or to password setup. Every request reads the amount field and the paySkr loaded in
 * onCreate.
 */
package com.solsavo.com.activity.my.PayMoney.PayZz;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.solsavo.com.activity.my.PayMoney.PaySuccessActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.PwdSet.PwdSetActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.IphoneStyle1Dialog;
import com.solsavo.com.view.pwdview.OnPasswordInputFinish;
import com.solsavo.com.view.pwdview.PasswordDialog;

public class PayZzDetailActivity extends BaseActivity<PayZzPresenter> implements PayZzView , OnPasswordInputFinish {
    @Override
    protected PayZzPresenter createPresenter() {
        return new PayZzPresenter(this);
    }
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    /**
     * Created only when the server answers 507, so it stays null for payments that need no
     * password and is null-checked before dismissing.
     */
    PasswordDialog passwordDialog;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.paymoney)
    EditText paymoney;
    @BindView(R.id.bz)
    EditText bz;
    @BindView(R.id.ye)
    TextView ye;
    @BindView(R.id.btPay)
    Button btPay;
    /**
     * Payee read from the "data" extra in onCreate; initView and every payment request read it, so
     * it must be set before initView runs.
     */
    private PaySkrInfo paySkr;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_detail_layout);
        ButterKnife.bind(this);
        tvTitleDesc.setText("转账");
        if(getIntent().getSerializableExtra("data")!=null){
            // Cast back to PaySkrInfo because PayZzPhoneActivity puts getInfo() under the same
            // "data" key.
            paySkr=(PaySkrInfo) getIntent().getSerializableExtra("data");
        }
        initView();
    }

    private void initView() {
        // The default image shows while the avatar loads, and the same image replaces it if
        // loading fails.
        Glide.with(this).load(paySkr.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(head_img);
        name.setText(paySkr.getName());
        phone.setText(paySkr.getPhone());
        // This label also serves as the validation message slot; afterTextChanged replaces it and
        // restores this exact text when the amount is valid.
        ye.setText("余额:"+paySkr.getBalance()+"金币");
        paymoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /**判断是否有小数点*/
                if (s.toString().contains(".")) {
                    // Counts the characters after the point. With "12.345" the point is at index 2
                    // and 6-1-2=3 exceeds 2, so the text is cut to "12.34" and the cursor moves to
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // Calling setText here re-enters this watcher with the trimmed text, which
                        // no longer matches this branch.
                        paymoney.setText(s);
                        paymoney.setSelection(s.length());
                    }
                }
                /**只输入小数点时，前面补1*/
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "1" + s;
                    paymoney.setText(s);
                    paymoney.setSelection(2);
                }

                /**如果第一个数字为0，第二个不为点，就不允许输入*/
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        paymoney.setText(s.subSequence(0, 1));
                        paymoney.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nums = s+"";
                String yue = paySkr.getBalance();
                // An empty field counts as 0, which is below the minimum and so disables the
                // button.
                if(nums.equals("")){
                    nums = "0";
                }
                // Float.valueOf would throw NumberFormatException on a lone point, so validation
                // is skipped for it.
                if (".".equals(nums)) {
                    return;
                }
                float nums1= Float.valueOf(nums);
                // The balance string is parsed on every edit. The balance comparison runs first,
                // so an amount above the balance reports insufficient funds even when it also
                // exceeds 1000000.
                float yue1= Float.valueOf(yue);
                if (nums1>yue1) {
                    ye.setText("余额不足，请充值");
                    btPay.setEnabled(false);
                }else if (nums1<1||nums1>1000000){
                    ye.setText("转账金额为1~1000000金币");
                    btPay.setEnabled(false);
                }else{
                    ye.setText("余额:"+paySkr.getBalance()+"金币");
                    btPay.setEnabled(true);
                }
            }
        });
    }


    @OnClick({R.id.llBack, R.id.btPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.btPay:
                // An empty amount is rejected before any request is built.
                if(StringUtil.isEmpty(paymoney.getText().toString())){
                    showError("转账金额不能为空");
                }else{

                    // The first attempt sends an empty password. If the server replies 507,
                    // paySuccss opens the password dialog and inputFinish repeats this call with
                    // the entered password.
                    mPresenter.getPayInfo(paySkr.getPayeeId(),paymoney.getText().toString(),"",paySkr.getIsMianMi(),paySkr.getOrderNo());
                }
                break;
        }
    }

    @Override
    public void withdraw(PaySkr skr) {

    }

    @Override
    public void paySuccss(int c,String msg) {
        // 0 means the transfer went through. The password dialog, if one was shown, is closed, and
        // the typed amount is passed to PaySuccessActivity under "money" before this screen
        // finishes.
        if(c==0){
            if(passwordDialog!=null){
                passwordDialog.dismiss();
            }
            Intent intent=new Intent(this, PaySuccessActivity.class);
            intent.putExtra("money",paymoney.getText().toString());
            startActivity(intent);
            finish();
        }else if(c==507){
            passwordDialog=new PasswordDialog(this,this);
            passwordDialog.setData(paySkr.getName(),paymoney.getText().toString());
            passwordDialog.show();
            passwordDialog.showInput();
        } else if (c==506){
            new IphoneStyle1Dialog(this)
                    .setTitle("提示")
                    .setMessage(msg)
                    .setDialogCancelable(true)
                    .setNegativeButton("去设置", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {
                        @Override
                        public void onClick() {
                            Intent intent=new Intent();
                            intent.setClass(PayZzDetailActivity.this, PwdSetActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setPositiveButton("下次再说",null)
                    .show();
        }else if (c==505){
            new IphoneStyle1Dialog(this)
                    .setTitle("提示")
                    .setMessage(msg)
                    .setDialogCancelable(true)
                    .setNegativeButton("去实名认证", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {
                        @Override
                        public void onClick() {
                            Intent intent=new Intent();
                            intent.setClass(PayZzDetailActivity.this, RealNameAuthentienticationActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setPositiveButton("下次再说",null)
                    .show();
        }
    }

    @Override
    public void inputFinish(String pwd) {
        // Repeats the submission with the same payee, current amount and order number, now
        // carrying the password, which the presenter hashes before sending.
        mPresenter.getPayInfo(paySkr.getPayeeId(),paymoney.getText().toString(),pwd,paySkr.getIsMianMi(),paySkr.getOrderNo());
    }

    @Override
    public void forgetPwd() {

    }

    @Override
    public void outfo() {

    }
}
