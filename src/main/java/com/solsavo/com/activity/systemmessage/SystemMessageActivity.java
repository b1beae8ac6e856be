/*
 * Shows the list of system notifications in a pull-to-refresh list. onCreate binds the views,
 * shows the refresh spinner and asks SystemMessagePresenter for the messages through initData. The
 * presenter later calls setSystemMessageData on success or showError on failure, and both stop the
 * spinner. Pulling down sends the same request again through onRefresh.
 */
package com.solsavo.com.activity.systemmessage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter> implements SystemMessageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_left_back)
    ImageView iv_left_back;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.rv_bankList)
    RecyclerView rvBankList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_list_layout);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind, since it uses the bound views. It must also
        // run after super.onCreate, which creates mPresenter.
        initData();
    }

    private void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);

        tvTitleDesc.setText("系统通知");

        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getSystemMessage();
    }

    @OnClick({R.id.iv_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                ViewUtils.overridePendingTransitionBack(SystemMessageActivity.this);
                break;
        }
    }

    @Override
    public void setSystemMessageData(SystemMessageBean message) {
        // Each successful load builds a fresh adapter and layout manager, so a refresh replaces
        // the whole list rather than appending to it.
        SystemMessageAdapter adapter = new SystemMessageAdapter(this, message.getList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvBankList.setLayoutManager(linearLayoutManager);
        rvBankList.setAdapter(adapter);
        // Stops the spinner after data arrives; showError stops it after a failure.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Sends the same request as the first load; its result comes back through the same two
        // view callbacks.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getSystemMessage();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load stops the spinner too, so the user can pull again.
        swipeRefreshLayout.setRefreshing(false);
    }
}
