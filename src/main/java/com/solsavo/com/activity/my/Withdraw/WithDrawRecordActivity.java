/*
 * Shows the current user's withdrawal history in a pull-to-refresh list. onCreate reads the
 * optional roleId extra and the user id from MyApplication, then getRecord asks a Cash helper for
 * the records with those two values. The answer arrives in getWithDrawList, which stops the
 * spinner and binds a new WithDrawRecordAdapter. Every request shares one CompositeDisposable,
 * which is disposed in onDestroy. The other view callbacks do nothing here.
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

public class WithDrawRecordActivity extends BaseActivity<MonyRecordPresenter> implements MoneyRecordView, SwipeRefreshLayout.OnRefreshListener, CashListener {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WithDrawRecordAdapter adapter;
    CompositeDisposable compositeDisposable;
    @BindView(R.id.list_qianbao)
    ListView listQianbao;
    /**
     * BaseActivity requires this presenter, but the withdrawal records are requested through Cash,
     * not through it.
     */
    @Override
    protected MonyRecordPresenter createPresenter() {
        return new MonyRecordPresenter(this);
    }
    /**
     * Both fields stay empty strings until onCreate fills them, and roleId stays empty when the
     * intent carries no roleId extra.
     */
    private String id = "";
    private String roleId = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myapp);
        ButterKnife.bind(this);
        tvTitleDesc.setText("提现记录");
        initView();
        // The spinner is shown before the first request so the initial load looks like a refresh;
        // getWithDrawList turns it off.
        swipeRefreshLayout.setRefreshing(true);
        if (getIntent().getStringExtra("roleId")!=null)
        {
            roleId = getIntent().getStringExtra("roleId");
        }
        // MyApplication.myInfoBean must already be loaded when this screen opens, because
        // getUserInfo() is called on it directly.
        id = MyApplication.myInfoBean.getUserInfo().getId();
        getRecord();

    }
    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.llBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }
    /**
     * The container is created on first use only, so every later refresh adds to the same one that
     * onDestroy disposes. A new Cash is built on each call, with this activity as its listener.
     */
    private void getRecord()
    {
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
        // A pull simply repeats the full request. When the answer arrives, the list is replaced,
        // not appended.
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
        // Each answer builds a fresh adapter over the returned list, so the rows always match the
        // latest response.
        swipeRefreshLayout.setRefreshing(false);
        adapter = new WithDrawRecordAdapter(WithDrawRecordActivity.this, data.getData().getCashoutrecordlist());
        listQianbao.setAdapter(adapter);
    }

    @Override
    public void onGetZhifuBao() {

    }
}
