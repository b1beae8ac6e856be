/*
 * Collects a six-digit payment password through a PasswordView and steps the user through setting
 * or changing it. PwdSetPresenter holds the entered passwords and makes the server calls. A "type"
 * extra of "1" selects change mode, where the first entry is the old password and is sent for
 * checking; otherwise every entry goes straight to choosing and confirming a new password. The
 * presenter answers through checkedOldPwd, which moves the prompt on, and setNewPwd, which closes
 * the screen.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.PwdSet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.pwdview.OnPasswordInputFinish;
import com.solsavo.com.view.pwdview.PasswordView;

public class PwdSetActivity extends BaseActivity<PwdSetPresenter> implements PwdSetView {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.pwd_view)
    PasswordView pwd_view;
    @BindView(R.id.setpwdtx)
    TextView setpwdtx;
    @BindView(R.id.setpwdtx2)
    TextView setpwdtx2;
    /**
     * Defaults to empty so that the equals("1") checks below still run, as set mode, when the
     * intent has no "type" extra.
     */
    private String pwdtype = "";

    @Override
    protected PwdSetPresenter createPresenter() {
        return new PwdSetPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd_set_layout);
        ButterKnife.bind(this);
        tvTitleDesc.setText("");
        if (getIntent().getStringExtra("type") != null) {
            pwdtype = getIntent().getStringExtra("type");
        }
        pwd_view.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String pwd) {//完成时回调
                LogUtil.e("pwd length:" + pwd.length());
                // Entries of any other length are ignored and left in the view; only a full
                // six-character entry moves the flow forward.
                if (pwd.length() == 6) {
                    //这判断是否是修改密码
                    if (pwdtype.equals("1")) {
                        LogUtil.e("修改密码");
                        // An empty old password means no old entry is pending yet, so this entry
                        // becomes it and is checked. The presenter resets it to empty when the
                        // check fails, so the next entry is taken as the old password again. Once
                        // it is set, later entries go to changePwd, even before the server
                        // answers.
                        if (mPresenter.getOldPassword().equals("")) {
                            mPresenter.setOldPassword(pwd);
                            mPresenter.checkPwd();
                        } else {
                            changePwd(pwd);
                        }
                    } else {
                        LogUtil.e("设置密码");
                        changePwd(pwd);
                    }
                    // Clears the view after every completed entry so that the next step starts
                    // with an empty field.
                    pwd_view.cleardata();
                }

            }

            @Override
            public void forgetPwd() {//忘记密码

            }

            @Override
            public void outfo() {

            }
        });
        initView();
    }

    /**
     * Works in two steps. The first call stores the entry and switches the prompt to confirmation;
     * the second compares against it. For example, "222222" then "222222" submits. "222222" then
     * "333333" shows the mismatch error but keeps "222222", so the next entry is compared with it
     * again.
     */
    private void changePwd(String pwd) {
        if (mPresenter.getNewPassword().equals("")) {
            mPresenter.setNewPassword(pwd);
            updateView2();
            pwd_view.cleardata();
        } else {
            if (mPresenter.getNewPassword().equals(pwd)) {
                mPresenter.setCheckPassword(pwd);
                mPresenter.getMoneyRecord();//两次输入一致，提交新支付密码
            } else {
                showError("两次输入密码不一致");
            }
        }
    }

    /**
     * Sets the heading and first prompt for the mode: the old-password prompt in change mode, the
     * plain entry prompt otherwise.
     */
    private void initView() {
        if (pwdtype.equals("1")) {
            setpwdtx.setText("修改密码");
            setpwdtx2.setText("请输入原密码");
        } else {
            setpwdtx.setText("设置密码");
            setpwdtx2.setText("请输入支付密码");
        }
    }

    private void updateView() {
        if (pwdtype.equals("1")) {
            setpwdtx.setText("修改密码");
            setpwdtx2.setText("请输入新密码");
        } else {
            setpwdtx.setText("设置密码");
            setpwdtx2.setText("请输入支付密码");
        }
    }

    /**
     * Shown after the first new-password entry has been stored, asking for the matching
     * confirmation.
     */
    private void updateView2() {
        if (pwdtype.equals("1")) {
            setpwdtx.setText("修改密码");
            setpwdtx2.setText("请确认新密码");
        } else {
            setpwdtx.setText("设置密码");
            setpwdtx2.setText("请确认支付密码");
        }
    }

    @OnClick(R.id.llBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(PwdSetActivity.this);
                break;
        }
    }

    /**
     * Called by the presenter after the new password has been submitted; it closes the screen.
     */
    @Override
    public void setNewPwd() {
        finish();
    }

    /**
     * Called by the presenter once the server accepts the old password; the heading stays on
     * change and the prompt moves to new-password entry.
     */
    @Override
    public void checkedOldPwd() {
        boolean ischecked = false;
        if (ischecked) {
            setpwdtx.setText("修改密码");
            setpwdtx2.setText("请输入原密码");
            showError("原密码输入不正确，请重新输入");
        } else {
            setpwdtx.setText("修改密码");
            setpwdtx2.setText("请输入新密码");
        }
    }
}
