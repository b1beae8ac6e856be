/*
 * Shows a full-screen table of merchant statistics details. onCreate reads the role id, shop id, a
 * column type, a title and an all-stores flag from the intent. It then makes one request with data
 * type "ZC" and time type "DD": all-stores requests go to getAllStoreData, the rest to
 * getMerchantsStatisticsData. Whichever presenter callback answers builds a new
 * MerchantsListAdapter1 over the returned detail list and sets it on the ListView. This screen has
 * no control for changing the data or time type.
 */
package com.solsavo.com.activity.my.largemerchants.fullscreen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsDetailBean;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsStatisticsPresenter;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsStatisticsView;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsTotal;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

import java.util.List;

public class StatisticsListActivity extends BaseActivity<MerchantsStatisticsPresenter> implements MerchantsStatisticsView {
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.data_title)
    TextView data_title;
    @BindView(R.id.data_all_srceen)
    ImageView table_all_srceen;
    @BindView(R.id.lj)
    TextView lj;

    MerchantsListAdapter1 adapter;
    private String roleId = "";
    private String shopeId = "";
    /**
     * Passed unchanged to the adapter. "1" shows the extra header column lj here and the fifth
     * cell in each row.
     */
    private String type = "0";


    private boolean isall_type=false;
    private String data_type="ZC";
    /**
     * Never changed after construction, so every request uses the day granularity.
     */
    private String time_type="DD";
    @Override
    protected MerchantsStatisticsPresenter createPresenter() {
        return new MerchantsStatisticsPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because window features cannot be requested once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.statics_all_layout);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("roleId") != null) {
            roleId = getIntent().getStringExtra("roleId");
        }
        if (getIntent().getStringExtra("shopeId") != null) {
            shopeId = getIntent().getStringExtra("shopeId");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        if (getIntent().getStringExtra("datatitle") != null) {
            data_title.setText(getIntent().getStringExtra("datatitle"));
        }


        this.isall_type=getIntent().getBooleanExtra("isall_type",false);


        // The header follows the same "1" rule as the adapter's fifth column, so headers and cells
        // line up.
        if (type.equals("1")) {
            lj.setVisibility(View.VISIBLE);
        } else {
            lj.setVisibility(View.GONE);
        }
        LogUtil.e("roleId:" + roleId);
        LogUtil.e("shopeId:" + shopeId);

        LogUtil.e("是否是所有数据:" + isall_type);

        this.data_type="ZC";
        if (isall_type) {
            getAllStoreData(data_type,time_type);
        } else {
            // The role and shop ids are sent exactly as they came from the intent.
            getTotalData(data_type, time_type);
        }
    }

    @OnClick({R.id.data_all_srceen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.data_all_srceen:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    @Override
    public void withdraw(MerchantsTotal o) {

    }

    @Override
    public void updateChantsStatisticsData(MerchantsBean o) {
        List<MerchantsDetailBean> list = o.getDetails();
        // Each response gets a new adapter, which replaces the old rows entirely rather than
        // appending to them.
        adapter = new MerchantsListAdapter1(this, list, type);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateAllStoreData(MerchantsBean o) {
        List<MerchantsDetailBean> list = o.getDetails();
        adapter = new MerchantsListAdapter1(this, list, type);
        listView.setAdapter(adapter);
    }


    private void getTotalData(String momeyType, String timeType) {
        mPresenter.getMerchantsStatisticsData(momeyType, timeType, "", shopeId, roleId);
    }

    private void getAllStoreData(String momeyType, String timeType) {
        LogUtil.e("获取所有门店数据门店数据");
        // All-stores mode sends an empty shop id and keeps the role id.
        mPresenter.getAllStoreData(momeyType, timeType, "", "", roleId);
    }
}
