/*
 * Shows the user's merchant status and routes the entry rows by it. Each resume or pull to refresh
 * shows the spinner and asks the presenter for the status. setApplyMerchantData stops the spinner,
 * stores the status in myStatus, and updates the label and whether the registration row can be
 * clicked. Click handling then reads myStatus: the registration row, the management row and the QR
 * button each act only for certain values. The QR flow ends in getCodeInfo, which opens a
 * CodeDialog.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantActivity;
import com.solsavo.com.activity.my.ApplyMerchant.ApplyMerchantInfo.MerchantInfoActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

/**
 * description：商家管理
 */
public class MerChantInfoActivity extends BaseActivity<MerChantInfoPresenter> implements MerChantInfoManagerView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvRight)
    ImageView tvRight;
    @BindView(R.id.rz_rl)
    RelativeLayout rz_rl;
    @BindView(R.id.manager_rl)
    RelativeLayout manager_rl;
    @BindView(R.id.sj)
    TextView sj;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    //状态（0：未入驻，1：已入驻，2：审核拒绝，3：审核中）
    private String myStatus = "0";

    @Override
    protected MerChantInfoPresenter createPresenter() {
        return new MerChantInfoPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_management_new_layout);
        // Binding runs after setContentView so the annotated views exist, and before
        // swipeRefreshLayout is used.
        ButterKnife.bind(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        initView();
    }

    private void initView() {
    }


    @OnClick({R.id.llBack, R.id.tvRight, R.id.rz_rl, R.id.manager_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.tvRight: //二维码
                // Only status "1" fetches the QR code. Any other value, such as "2" to "5", shows
                // the same error as "0".
                if (myStatus.equals("1")) {
                    mPresenter.getCodeInfo();
                } else {
                    showError("请先入驻成为商家");
                }

                break;
            case R.id.rz_rl:    // 入驻认证、资料填写

                // Only "0" and "3" do anything here. For "4" the row stays clickable, but a tap
                // falls through with no action.
                if (myStatus.equals("0")) {    //未认证
                    startActivity(new Intent(MyApplication.getContext(), ApplyMerchantActivity.class));
                } else if (myStatus.equals("3")) {    //认证审核中,可查看
                    Intent intent = new Intent(MyApplication.getContext(), MerchantInfoActivity.class);
                    // The presenter's bean is passed as the "data" extra to the info screen.
                    intent.putExtra("data", mPresenter.getBean());
                    startActivity(intent);
                }

                break;
            case R.id.manager_rl://商家管理
                // Statuses "1", "2", "4" and "5" open the management detail screen. "0" and "3"
                // show the error.
                if (myStatus.equals("1") || myStatus.equals("2") || myStatus.equals("5") || myStatus.equals("4")) {
                    startActivity(new Intent(MyApplication.getContext(), MerChantInfoDetailActivity.class));
                } else {
                    showError("请先入驻成为商家");
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a status that changed while another screen was on
        // top.
        onRefresh();
    }

    @Override
    public void getCodeInfo(CodeBean codeBean) {
        CodeDialog codeDialog = new CodeDialog(this, codeBean.getQrCode());
        codeDialog.show();

    }


    @Override
    public void setApplyMerchantData(ApplyMerchantBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        LogUtil.e("bean:" + bean.getRequestBean().getMerchantStatus());
        // myStatus takes the raw value, including values the switch below has no case for. Such a
        // value leaves the label and clickability as they were.
        myStatus=bean.getRequestBean().getMerchantStatus();
        switch (bean.getRequestBean().getMerchantStatus()) {
            case "0":
                sj.setText("");
                rz_rl.setClickable(true);
                break;
            case "1":
                sj.setText("已入驻");
                // A non-clickable view ignores taps, so for statuses "1", "2" and "5"
                // onViewClicked never receives rz_rl.
                rz_rl.setClickable(false);
                // Appends "2" to the cached user type on a status-1 response when it is not
                // already present. It is skipped when no user info is loaded.
                if (MyApplication.myInfoBean.getUserInfo()!=null){
                    String ss = MyApplication.myInfoBean.getUserInfo().getType();
                    if (!ss.contains("2")) {
                        ss=ss+"2";
                    }
                    MyApplication.myInfoBean.getUserInfo().setType(ss);
                }
                break;
            case "2":
                sj.setText("审核拒绝");
                rz_rl.setClickable(false);
                break;
            case "3":
                sj.setText("审核中");
                rz_rl.setClickable(true);
                break;
            case "4":
                sj.setText("已入驻");
                rz_rl.setClickable(true);
                break;
            case "5":
                sj.setText("已入驻");
                rz_rl.setClickable(false);
                break;
        }
    }

    /**
     * description下拉刷新商家状态
     */
    @Override
    public void onRefresh() {
        // The spinner stays on until setApplyMerchantData turns it off.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getMerchantStatus();
    }
}
