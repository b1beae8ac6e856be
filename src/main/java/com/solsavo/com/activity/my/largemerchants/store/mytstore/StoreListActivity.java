/*
 * Shows the current user's stores for a role in a pull-to-refresh list and handles what a tap on a
 * row does. onCreate reads the launch extras, then calls onRefresh, which asks StoreListPresenter
 * to load the list; the presenter calls back into updateStoreList with the result. A type of "0"
 * makes a tap open StoreDetailActivity for that store. Any other type makes this screen a picker
 * that hands the chosen store back to the caller and closes. Row taps and list updates call equals
 * on type, so the launching intent needs to carry a type extra.
 */
package com.solsavo.com.activity.my.largemerchants.store.mytstore;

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
import com.solsavo.com.activity.my.largemerchants.store.StoreAdapter;
import com.solsavo.com.activity.my.largemerchants.store.StoreItemBean;
import com.solsavo.com.activity.my.largemerchants.store.StoreListBean;
import com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail.StoreDetailActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

public class StoreListActivity extends BaseActivity<StoreListPresenter> implements StoreListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.list_qianbao)
    ListView listQianbao;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private StoreAdapter adapter;
    /**
     * Each of these three fields stays null when the launching intent lacks its extra.
     */
    private String roleId;
    private String type;
    private String store_Id;

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myapp);
        ButterKnife.bind(this);
        tvTitleDesc.setText("我的门店");
        if (getIntent().getStringExtra("roleId") != null) {
            roleId = getIntent().getStringExtra("roleId");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("storeId") != null) {
            store_Id = getIntent().getStringExtra("storeId");
        }
        initView();
        // Called directly, not only from a swipe, so the spinner shows and the first load starts
        // as soon as the screen opens.
        onRefresh();
        listQianbao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter is built in updateStoreList, so a row can only be tapped after a
                // load has delivered data.
                StoreItemBean itemBean = adapter.getItem(i);
                if (type.equals("0")) {
                    Intent intent = new Intent(MyApplication.getContext(), StoreDetailActivity.class);
                    LogUtil.e("id:" + itemBean.getId());
                    intent.putExtra("id", itemBean.getId());
                    startActivity(intent);
                } else {
                    // Picker mode returns result code 0 with store_id and store_name extras, then
                    // finishes.
                    Intent intent = new Intent();
                    intent.putExtra("store_id", itemBean.getId());
                    intent.putExtra("store_name", itemBean.getShopName());
                    setResult(0,intent);
                    finish();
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
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared in updateStoreList once data arrives.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getStroeList(roleId);
    }

    @Override
    public void updateStoreList(StoreListBean bankList) {
      // In type "1" mode the list arrives with one store pre-checked. With storeId "7" and shop
      // ids ["3","7"], only the second row is marked. Every row whose id matches is marked, so
      // duplicate ids are all checked. Without a storeId, the first row is checked if the list is
      // non-empty.
      if(type.equals("1")){//没有传递store_id时默认选中第一个
          if(store_Id !=null  && !store_Id.equals("")){
              for(int i=0;i<bankList.getShopList().size();i++){
                  if(bankList.getShopList().get(i).getId().equals(store_Id)){
                      bankList.getShopList().get(i).setIschecked(true);
                  }
              }
          }else{
              if(bankList.getShopList().size()>0){
                  bankList.getShopList().get(0).setIschecked(true);
              }
          }
      }
        swipeRefreshLayout.setRefreshing(false);
        // A new adapter is built over the fresh list on each load, so every refresh replaces the
        // rows instead of appending to them.
        adapter = new StoreAdapter(StoreListActivity.this, bankList.getShopList());
        listQianbao.setAdapter(adapter);
    }
}
