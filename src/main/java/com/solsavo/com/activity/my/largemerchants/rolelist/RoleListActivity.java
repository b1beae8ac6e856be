/*
 * Shows the user's roles in a pull-to-refresh list and opens the screen that matches the chosen
 * role. onCreate binds the views, registers this activity as the refresh listener and starts a
 * first load at once. The presenter fetches the roles and calls back withdraw, which stops the
 * spinner and installs a new RoleAdapter. Tapping a row reads that adapter and starts either the
 * merchants screen or the store home screen, depending on the role's status.
 */
package com.solsavo.com.activity.my.largemerchants.rolelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsMainActivity;
import com.solsavo.com.activity.my.largemerchants.store.StoreHome.StoreHomeActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

public class RoleListActivity extends BaseActivity<RoleListPresenter> implements RoleListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list_qianbao)
    ListView listQianbao;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    private RoleAdapter adapter;

    @Override
    protected RoleListPresenter createPresenter() {
        return new RoleListPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_rolelist);
        // Views are bound here, before the title is set and before initView and onRefresh use the
        // swipe layout.
        ButterKnife.bind(RoleListActivity.this);

        tvTitleDesc.setText("选择角色");
        initView();
        // Loads the list as soon as the screen opens, without waiting for a pull gesture.
        onRefresh();
        listQianbao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is only set in withdraw, so there are rows to tap only after a load has
                // succeeded.
                RoleBean item = adapter.getItem(position);
                // Status "6" opens the merchants screen with the name, role id, status and range;
                // "7" opens the store home screen without the status; any other status does
                // nothing.
                if(item.getStatus().equals("6")) {
                    Intent intent = new Intent(MyApplication.getContext(), MerchantsMainActivity.class);
                    intent.putExtra("merchantsName", item.getMerchantName());
                    intent.putExtra("roleId", item.getRoleId());
                    intent.putExtra("status", item.getStatus());
                    intent.putExtra("range", item.getShopRange());
                    startActivity(intent);
                }else if(item.getStatus().equals("7")){
                    Intent intent = new Intent(MyApplication.getContext(), StoreHomeActivity.class);
                    intent.putExtra("range", item.getShopRange());
                    intent.putExtra("merchantsName", item.getMerchantName());
                    intent.putExtra("roleId", item.getRoleId());
                    startActivity(intent);

                }
            }
        });
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(RoleListActivity.this);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // The spinner is turned on here so that both a manual pull and the first load show
        // progress until withdraw turns it off.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getRoleList();
    }

    @Override
    public void withdraw(RoleListBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        // Each refresh replaces the adapter with a new one over the returned list instead of
        // updating the old adapter.
        adapter = new RoleAdapter(this, bean.getRoleList());
        listQianbao.setAdapter(adapter);
    }
}
