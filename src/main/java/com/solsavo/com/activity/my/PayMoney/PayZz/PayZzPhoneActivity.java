/*
 * Asks for the payee's phone number and sends it to PayZzPresenter for lookup. On a successful
 * result it opens PayZzDetailActivity with the payee info under "data", then closes itself. An
 * empty number or a failed lookup is reported through showError and leaves the screen open.
 */
package com.solsavo.com.activity.my.PayMoney.PayZz;

import android.content.Intent;
import android.os.Bundle;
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
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;

public class PayZzPhoneActivity extends BaseActivity<PayZzPresenter> implements PayZzView {
    @Override
    protected PayZzPresenter createPresenter() {
        return new PayZzPresenter(this);
    }
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.btPay)
    Button btPay;
    /**
     * Defaults to empty so it is never null when the intent has no "id" extra.
     */
    private String id="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_phone_layout);
        ButterKnife.bind(this);
        tvTitleDesc.setText("转账");
        initView();
        if(getIntent().getStringExtra("id")!=null){
            id=getIntent().getStringExtra("id");
        }
    }

    private void initView() {

    }

    @OnClick({R.id.llBack, R.id.btPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.btPay:
                if(StringUtil.isEmpty(phone.getText().toString())){
                    showError("手机号码不能为空");
                }else{
                    // The lookup answer arrives asynchronously through withdraw, or through
                    // showError when the server rejects it or the avatar is missing.
                    mPresenter.getSkrInfo(phone.getText().toString());
                }

                break;
        }
    }

    @Override
    public void withdraw(PaySkr skr) {
        Intent intent=new Intent(this,PayZzDetailActivity.class);
        LogUtil.e("data:"+skr.getInfo().getData());
        // The key must match the "data" lookup in PayZzDetailActivity, which casts the extra back
        // to PaySkrInfo.
        intent.putExtra("data",skr.getInfo());
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the detail screen skips
        // the phone entry.
        finish();
    }

    /**
     * No payment request is sent from this screen, so this callback has no work.
     */
    @Override
    public void paySuccss(int c,String msg) {

    }
}
