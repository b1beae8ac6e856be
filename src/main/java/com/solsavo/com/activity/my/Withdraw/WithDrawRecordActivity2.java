/*
 * Shows the current user's withdrawal history with an empty state, using two pull-to-refresh
 * containers in activity_myapp2: one wraps the list and the other is shown when there are no
 * records. onCreate reads the optional roleId extra and the user id from MyApplication, then
 * getRecord passes both to a Cash helper. The answer arrives in getWithDrawList, which clears both
 * spinners and decides which container is visible from the record count. Every request shares one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.solsavo.com.activity.my.Withdraw;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.CodeBean;
import com.solsavo.com.activity.my.moneyrecord.MoneyRecordBean;
import com.solsavo.com.activity.my.moneyrecord.MoneyRecordView;
import com.solsavo.com.activity.my.moneyrecord.MonyRecordPresenter;
import com.solsavo.com.activity.my.set.PayPwdManager.Payment;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.pay.cash.Cash;
import com.solsavo.com.pay.cash.CashListener;
import com.solsavo.com.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

public class WithDrawRecordActivity2 extends BaseActivity<MonyRecordPresenter> implements MoneyRecordView, SwipeRefreshLayout.OnRefreshListener, CashListener {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This second container is shown in place of the list when a response holds no records, and
     * pulling it also triggers onRefresh.
     */
    @BindView(R.id.swipe_refresh_layout2)
    SwipeRefreshLayout swipeRefreshLayout2;
    private WithDrawRecordAdapter2 adapter;
    CompositeDisposable compositeDisposable;
    @BindView(R.id.list_qianbao)
    ListView listQianbao;
    @Override
    protected MonyRecordPresenter createPresenter() {
        return new MonyRecordPresenter(this);
    }
    /**
     * Both fields stay empty strings until onCreate fills them, and roleId stays empty when the
     * intent has no roleId extra.
     */
    private String id = "";
    private String roleId = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myapp2);
        ButterKnife.bind(this);
        tvTitleDesc.setText("提现记录");
        initView();
        // The spinner is shown before the first request; getWithDrawList clears it.
        swipeRefreshLayout.setRefreshing(true);
        if (getIntent().getStringExtra("roleId")!=null)
        {
            roleId = getIntent().getStringExtra("roleId");
        }
        // MyApplication.myInfoBean must already be loaded before this screen opens.
        id = MyApplication.myInfoBean.getUserInfo().getId();
        getRecord();

    }
    /**
     * Both containers share one listener, so a pull on either runs the same onRefresh and the same
     * request.
     */
    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout2.setOnRefreshListener(this);
    }

    @OnClick(R.id.llBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }
    private void getRecord()
    {
        // The container is created only once, so repeated refreshes add to the same one that
        // onDestroy disposes; a new Cash is built for every request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        Cash cash = new Cash(this, compositeDisposable);
        cash.setListener(this);
        cash.getWithDrawRecord(id,roleId);
    }
    @Override
    protected void onDestroy() {
        // Disposing the shared container ends whatever Cash added to it before the activity's
        // views go away.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
    @Override
    public void onMoneyRecord(MoneyRecordBean moneyRecordBean) {

    }

    @Override
    public void getCodeInfo(CodeBean codeBean) {

    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean applyMerchantData) {

    }

    @Override
    public void getMyMoney(BaseModel<MyInfoBean> data) {

    }

    @Override
    public void getPayMentData(Payment data) {

    }

    @Override
    public void onRefresh() {
        // Only the list container's spinner is set here. A pull on the empty-state container shows
        // that container's own spinner, which getWithDrawList clears.
        swipeRefreshLayout.setRefreshing(true);
        getRecord();
    }

    @Override
    public void upToCash(BaseModel data) {

    }

    @Override
    public void getList(BaseModel<MoneyRecordBean> data) {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void getWithDrawList(BaseModel<WithDrawList> data) {
        // Both spinners are cleared because the request may have been started from either
        // container.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout2.setRefreshing(false);
        // For example, three records show the list and hide the empty container. Zero records hide
        // the list and show the empty container, leaving any earlier adapter in place but out of
        // sight.
        if((data.getData()).getCashoutrecordlist().size() > 0) {
            adapter = new WithDrawRecordAdapter2(WithDrawRecordActivity2.this, data.getData().getCashoutrecordlist());
            listQianbao.setAdapter(adapter);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout2.setVisibility(View.GONE);
        }
        else
        {
            swipeRefreshLayout.setVisibility(View.GONE);
            swipeRefreshLayout2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetZhifuBao() {

    }
}
