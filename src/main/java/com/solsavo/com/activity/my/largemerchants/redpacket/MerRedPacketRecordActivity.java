/*
 * Shows the red-packet records for one role and shop and lets the user switch between two record
 * types. onCreate copies the "roleId" and "shopId" extras into the presenter and then starts the
 * first fetch through onRefresh. The presenter reports back through updateDsRedPacket, refreshData
 * or showError. Two pull-to-refresh layouts take turns on screen: swipeRefreshLayout holds the
 * list and swipeRefreshLayout2 is shown when the server returns no records.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

public class MerRedPacketRecordActivity extends BaseActivity<MerRedPacketRecordPresenter> implements MerRedPAcketRecordView ,SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.list_qianbao)
    ListView listQianbao;
    private MerDsRedAdapter adapter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shown in place of swipeRefreshLayout whenever the returned list is empty. Pulling either
     * layout calls the same onRefresh.
     */
    @BindView(R.id.swipe_refresh_layout2)
    SwipeRefreshLayout swipeRefreshLayout2;

    @Override
    protected MerRedPacketRecordPresenter createPresenter() {
        return new MerRedPacketRecordPresenter(this);
    }

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;

    @BindView(R.id.rlNoData)
    RelativeLayout rlNoData;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet_record_layout);
        ButterKnife.bind(this);
        title.setText("红包记录");
        initView();
        // Extras are copied only when present, so a missing extra leaves the presenter's
        // empty-string default in the request.
        if(getIntent().getStringExtra("roleId")!=null){
            mPresenter.setRoleId(getIntent().getStringExtra("roleId"));
        }
        if(getIntent().getStringExtra("shopId")!=null){
            mPresenter.setShopId(getIntent().getStringExtra("shopId"));
        }

        // Registered before the first fetch, so that fetch uses the presenter's default type "0",
        // which matches radioButton1.
        radioGroup.setOnCheckedChangeListener(this);
        onRefresh();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout2.setOnRefreshListener(this);
        // The empty layout is visible until the first response decides which layout to show.
        swipeRefreshLayout2.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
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
        // Only the list layout's spinner is switched on, even while the empty layout is the one
        // visible. Both spinners are switched off in updateDsRedPacket and showError.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getRoleList();
    }


    @Override
    public void updateDsRedPacket(MerRedPacketRecordList MerRedPacketRecordList) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout2.setRefreshing(false);
        // An empty result only swaps the layouts and leaves the previous adapter on the hidden
        // list. A non-empty result replaces the adapter.
        if(MerRedPacketRecordList.getTaskList().size()==0){
            swipeRefreshLayout2.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }else{
            swipeRefreshLayout2.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            // The adapter gets the current type and the presenter, so that rows built for one
            // filter can call back into the presenter.
            adapter = new MerDsRedAdapter(this, MerRedPacketRecordList.getTaskList(), mPresenter.getType(),mPresenter);
            listQianbao.setAdapter(adapter);
        }

    }

    @Override
    public void refreshData() {
        // The presenter calls this after a delete or status change succeeds, which reloads the
        // list with the current type.
        onRefresh();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed request stops both spinners, so the user can pull again.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout2.setRefreshing(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // radioButton1 selects type "0" and radioButton2 selects type "1". Each change refetches
        // immediately.
        switch (checkedId) {
            case R.id.radioButton1:
                    mPresenter.setType("0");
                    onRefresh();
                break;
            case R.id.radioButton2:
                mPresenter.setType("1");
                onRefresh();
                break;
            default:
                break;
        }
    }
}
