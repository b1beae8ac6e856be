/*
 * Confirms a payment by showing the paid amount, which it reads from the money extra, with two
 * decimals. The button closes the screen. It reuses the payment presenter, and its view callbacks
 * are left empty, so nothing here reacts to presenter results.
 */
package com.solsavo.com.activity.my.PayMoney;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.CardVoucherCenter.CardBean;
import com.solsavo.com.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.List;

public class PaySuccessActivity extends BaseActivity<PayMoneyPresenter> implements PayMoneyView {

    @BindView(R.id.btPay)
    Button btPay;

    @BindView(R.id.je)
    TextView je;

    private String money = "";
    /**
     * Rounds to two decimal places and always keeps both digits, so "5" shows as "5.00" and
     * "3.456" as "3.46".
     */
    DecimalFormat df = new DecimalFormat("0.00");



    @Override
    protected PayMoneyPresenter createPresenter() {
        return new PayMoneyPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_successs_layout);
        ButterKnife.bind(this);
        initView();
        // Keeps the empty default unless the extra is present, and the amount is parsed right
        // after this.
        if(getIntent().getStringExtra("money")!=null){
            money = getIntent().getStringExtra("money");
        }
        je.setText(df.format(Double.parseDouble(money)));
    }

    private void initView() {

    }
    @OnClick({R.id.btPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btPay:
                // Closing the activity returns to whatever screen is under it in the back stack.
                finish();
                break;
        }
    }

    /**
     * The remaining PayMoneyView callbacks are empty because this screen only shows the amount it
     * was given.
     */
    @Override
    public void withdraw(PayInfoData payInfoData) {

    }

    @Override
    public void paySuccss() {

    }

    @Override
    public void showPwd() {

    }

    @Override
    public void getCouponsList(List<CardBean.CouponsDetailBean> couponsList) {

    }
}
