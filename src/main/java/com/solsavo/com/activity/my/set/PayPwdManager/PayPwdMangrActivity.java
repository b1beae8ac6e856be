/*
 * Shows the user's payment settings and acts on them. Each onResume asks the presenter for the
 * status; getPayMentData stores it in data and sets the password-free checkbox, the authentication
 * label and the password row label. Taps open real-name authentication, password setup (only once
 * authenticated) or password change (only once a password exists), or ask the presenter to switch
 * password-free payment. The setup and change taps do nothing until the first status has arrived.
 */
package com.solsavo.com.activity.my.set.PayPwdManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.set.PayPwdManager.PwdSet.PwdSetActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.checkInfo.CheckInfoActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

public class PayPwdMangrActivity extends BaseActivity<PayManagrPresenter> implements PayManagerView {
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mmzf)
    CheckBox mmzf;
    @BindView(R.id.rl_smrz)
    RelativeLayout rl_smrz;
    @BindView(R.id.rzzt)
    TextView rzzt;
    @BindView(R.id.pwd_st)
    RelativeLayout pwd_st;
    @BindView(R.id.setpwd)
    TextView setpwd;
    @BindView(R.id.pwd_change)
    RelativeLayout pwd_change;

    /**
     * Last status from the server; it stays null until the first response, and the setup and
     * change branches check it before reading it.
     */
    Payment data;

    @Override
    protected PayManagrPresenter createPresenter() {
        return new PayManagrPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_management_layout);
        ButterKnife.bind(this);
        tvTitleDesc.setText("支付管理");
        initView();
    }

    private void initView() {

    }

    @Override
    public void getMmPayStatus() {

    }

    @OnClick({R.id.llBack,R.id.pwd_change,R.id.pwd_st,R.id.rl_smrz,R.id.mmzf})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.rl_smrz:
                //实名认证
                intent=new Intent(this, RealNameAuthentienticationActivity.class);
                startActivity(intent);
                break;
            case R.id.pwd_st:
                //支付密码设置
                if(data==null){
                    //支付状态尚未加载
                    break;
                }
                // Only the exact string "1" counts as authenticated; the raw isPassword string is
                // passed on as the "type" extra.
                if(data.getPaymentStatus().getIsAuthentication().equals("1")){
                    intent=new Intent(PayPwdMangrActivity.this, PwdSetActivity.class);
                    intent.putExtra("type",data.getPaymentStatus().getIsPassword());
                    startActivity(intent);
                }else {
                    Toast.makeText(PayPwdMangrActivity.this,"您尚未实名认证，请先完成实名认证！",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pwd_change:
                //支付密码修改
                if(data==null){
                    //支付状态尚未加载
                    break;
                }
                // Here only an empty string blocks the change; any other isPassword value, "0"
                // included, opens CheckInfoActivity.
                if(data.getPaymentStatus().getIsPassword().equals("")){
                    showError("您尚未设置密码，请先设置支付密码！");
                }else {
                    intent=new Intent(PayPwdMangrActivity.this, CheckInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mmzf:
                //开启关闭免密支付
                mPresenter.getMoneyRecord();
                break;
        }
    }

    @Override
    public void getPayMentData(Payment data) {
        this.data=data;
        // Any value other than "1" unchecks the box.
        if(data.getPaymentStatus().getIsMianMi().equals("1")){
            mmzf.setChecked(true);
        }else {
            mmzf.setChecked(false);
        }
        if(data.getPaymentStatus().getIsAuthentication().equals("1")){
                rzzt.setText("已认证");
                //已实名认证
                rl_smrz.setClickable(false);
            }else {
                rzzt.setText("未认证");
                //未实名认证
                rl_smrz.setClickable(true);
            }
        if(data.getPaymentStatus().getIsPassword().equals("1")){
            //此商户设置过密码
            setpwd.setText("修改支付密码");
        }else {
            setpwd.setText("设置支付密码");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the labels after returning from the authentication
        // or password screens.
        mPresenter.getPayMentData();
    }

}
