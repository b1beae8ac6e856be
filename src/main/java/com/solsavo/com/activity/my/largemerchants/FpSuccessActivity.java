/*
 * Shows a payment-result screen. The amount and store name arrive as intent extras and are copied
 * into two text views once, in onCreate, and the single button closes the screen. The screen is
 * built on a PayMoneyPresenter and implements PayMoneyView, but each view callback here has an
 * empty body, so no presenter result changes what is shown.
 */
package com.solsavo.com.activity.my.largemerchants;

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
import com.solsavo.com.activity.my.PayMoney.PayInfoData;
import com.solsavo.com.activity.my.PayMoney.PayMoneyPresenter;
import com.solsavo.com.activity.my.PayMoney.PayMoneyView;
import com.solsavo.com.base.BaseActivity;

import java.util.List;

public class FpSuccessActivity extends BaseActivity<PayMoneyPresenter> implements PayMoneyView {
    @BindView(R.id.je)
    TextView je;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.btPay)
    Button btPay;

    /**
     * These empty-string defaults stay in place when an extra is missing, so setText below never
     * receives null.
     */
    private String money="";
    private String name="";
    @Override
    protected PayMoneyPresenter createPresenter() {
        return new PayMoneyPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fp_successs_layout);
        // Binding has to come after setContentView, because ButterKnife looks up the annotated
        // views in the inflated layout.
        ButterKnife.bind(this);
        initView();
        if (getIntent().getStringExtra("money") != null) {
            money=getIntent().getStringExtra("money");
        }
        if (getIntent().getStringExtra("name") != null) {
            name=getIntent().getStringExtra("name");
        }
        je.setText(money);
        store_name.setText(name);
    }



    private void initView() {

    }

    @Override
    public void getCouponsList(List<CardBean.CouponsDetailBean> baseList) {

    }

    @Override
    public void showPwd() {

    }

    @Override
    public void paySuccss() {

    }

    @Override
    public void withdraw(PayInfoData o) {

    }

    /**
     * Pressing the button only finishes the activity; nothing is sent or saved.
     */
    @OnClick({R.id.btPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btPay:
                finish();
                break;
        }
    }


}
