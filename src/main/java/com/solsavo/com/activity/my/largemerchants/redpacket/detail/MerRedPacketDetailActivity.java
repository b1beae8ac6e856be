/*
 * Shows the details of one red packet. onCreate copies the "id" and "type" extras into the
 * presenter and fetches right away. Pulling to refresh fetches again, and every response replaces
 * the list's adapter with a new one built from the returned items.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

public class MerRedPacketDetailActivity extends BaseActivity<MerRedPacketDetailPresenter> implements MerRedPAcketDetailView ,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.list_qianbao)
    ListView listQianbao;
    private MerDsRedDetailAdapter adapter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected MerRedPacketDetailPresenter createPresenter() {
        return new MerRedPacketDetailPresenter(this);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet_record_detail_layout);
        ButterKnife.bind(this);
        title.setText("红包详情");
        initView();
        if(getIntent().getStringExtra("id")!=null){
            // The "id" extra is stored through setRoleId; the presenter sends that field as "id".
            mPresenter.setRoleId(getIntent().getStringExtra("id"));
        }
        if(getIntent().getStringExtra("type")!=null){
            mPresenter.setType(getIntent().getStringExtra("type"));
        }
        // The first fetch runs only after both extras are applied. Without the "type" extra, the
        // presenter's default "0" is sent.
        onRefresh();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is switched off when updateDsRedPacket receives data.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getRoleList();
    }

    @Override
    public void updateDsRedPacket(MerDetailListBean detailList) {
        swipeRefreshLayout.setRefreshing(false);
        // The adapter wraps the response's list directly.
        adapter = new MerDsRedDetailAdapter(this, detailList.getTaskList());
        listQianbao.setAdapter(adapter);
    }
}
