/*
 * Shows a full-screen line chart of merchant statistics for one data type, switchable between day,
 * month and year granularity. onCreate reads the role id, shop id, data type, time type, titles
 * and an all-stores flag from the intent. It then prepares the chart through LineChartViewManager,
 * checks the radio button that matches the time type and asks the presenter for data. With the
 * flag set, the request goes to getAllStoreData; otherwise the ids are narrowed and
 * getMerchantsStatisticsData is called. Either presenter callback passes the statistics list to
 * the chart manager, and changing the radio selection repeats the request with the new time type.
 */
package com.solsavo.com.activity.my.largemerchants.fullscreen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.LineChartViewManager;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsStatisticsPresenter;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsStatisticsView;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsTotal;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

import java.util.List;

public class ChartLinesActivity extends BaseActivity<MerchantsStatisticsPresenter> implements MerchantsStatisticsView, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;

    @BindView(R.id.data_title)
    TextView data_title;
    @BindView(R.id.data_title_nu)
    TextView data_title_nu;
    @BindView(R.id.table_all_srceen)
    ImageView table_all_srceen;
    private String merchantsName = "";
    private String roleId = "";
    private String shopeId = "";
    private LineChartViewManager lineChartViewManager;
    /**
     * When true, every request goes through getAllStoreData with an empty shop id instead of the
     * per-shop query.
     */
    private boolean isallType=false;
    private String data_type="ZC";
    /**
     * Used when the intent has no "time_type" extra; the value also decides the format of the
     * chart's x-axis labels.
     */
    private String time_type="DD";
    @Override
    protected MerchantsStatisticsPresenter createPresenter() {
        return new MerchantsStatisticsPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.chartline_layout);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("roleId") != null) {
            roleId = getIntent().getStringExtra("roleId");
        }
        if (getIntent().getStringExtra("shopeId") != null) {
            shopeId = getIntent().getStringExtra("shopeId");
        }

        isallType=getIntent().getBooleanExtra("isall_type",false);

        // The chart has to be configured before any data can arrive from the requests further
        // down.
        lineChartViewManager = new LineChartViewManager(this, mLineChart);
        lineChartViewManager.initLineChartViewManager();

        // The listener is attached before the radio button below is checked. So if setChecked
        // changes the group's selection, this listener runs and sends its own request, in addition
        // to the one at the end of onCreate.
        radioGroup.setOnCheckedChangeListener(this);

        this.data_type="ZC";

        if (getIntent().getStringExtra("data_type") != null) {
            data_type= getIntent().getStringExtra("data_type");
        }

        this.time_type="DD";
        if (getIntent().getStringExtra("time_type") != null) {
            time_type= getIntent().getStringExtra("time_type");
        }

        if (getIntent().getStringExtra("data_title") != null) {
            String aaa = getIntent().getStringExtra("data_title");
            data_title.setText(aaa);
        }
        if (getIntent().getStringExtra("data_title_nu") != null) {
            String aaa = getIntent().getStringExtra("data_title_nu");
            data_title_nu.setText(aaa);
        }

        // A time type other than DD, MM or YY checks no button but is still sent to the presenter.
        if (time_type.equals("DD")) {
            radioButton1.setChecked(true);

        } else if (time_type.equals("MM")) {
            radioButton2.setChecked(true);

        } else if (time_type.equals("YY")) {
            radioButton3.setChecked(true);
        }

        if(isallType){
            getAllStoreData(data_type,time_type);
        }else{
            // Only one of the two ids is sent. If both are non-empty, a shop id of "000" clears
            // the shop id and keeps the role id, and any other shop id clears the role id.
            // Example: roleId "7" with shopeId "12" becomes roleId "" with shopeId "12". If either
            // id is empty, both stay as they are. The fields are overwritten here, so later calls
            // see an empty id and skip the narrowing.
            if (roleId.equals("") || shopeId.equals("")) {
            } else if (!shopeId.equals("000")) {
                roleId = "";
            } else if (shopeId.equals("000")) {
                shopeId = "";
            }
            getTotalData(data_type, time_type);
        }

    }

    @OnClick({R.id.table_all_srceen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.table_all_srceen:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    @Override
    public void withdraw(MerchantsTotal o) {

    }

    @Override
    public void updateChantsStatisticsData(MerchantsBean o) {
        // An empty list leaves the previously drawn chart in place rather than clearing it.
        List<MerchantStatisticsBean> list = o.getStatistics();
        if (list.size() > 0) {
            lineChartViewManager.initData(list, time_type);
        }


    }

    @Override
    public void updateAllStoreData(MerchantsBean o) {
        List<MerchantStatisticsBean> list = o.getStatistics();
        if (list.size() > 0) {
            lineChartViewManager.initData(list, time_type);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three cases differ only in the time type they store; the narrowing and the request
        // match those in onCreate.
        switch (checkedId) {
            case R.id.radioButton1:
                time_type = "DD";
                if(isallType){
                    getAllStoreData(data_type,time_type);
                }else{
                    if (roleId.equals("") || shopeId.equals("")) {
                    } else if (!shopeId.equals("000")) {
                        roleId = "";
                    } else if (shopeId.equals("000")) {
                        shopeId = "";
                    }
                    getTotalData(data_type, time_type);
                }

                break;
            case R.id.radioButton2:
                time_type = "MM";
                if(isallType){
                    getAllStoreData(data_type,time_type);
                }else{
                    if (roleId.equals("") || shopeId.equals("")) {
                    } else if (!shopeId.equals("000")) {
                        roleId = "";
                    } else if (shopeId.equals("000")) {
                        shopeId = "";
                    }
                    getTotalData(data_type, time_type);
                }
                break;
            case R.id.radioButton3:
                time_type = "YY";
                if(isallType){
                    getAllStoreData(data_type,time_type);
                }else{
                    if (roleId.equals("") || shopeId.equals("")) {
                    } else if (!shopeId.equals("000")) {
                        roleId = "";
                    } else if (shopeId.equals("000")) {
                        shopeId = "";
                    }
                    getTotalData(data_type, time_type);
                }
                break;
        }
    }

    private void getTotalData(String momeyType, String timeType) {
        mPresenter.getMerchantsStatisticsData(momeyType, timeType, "", shopeId, roleId);
    }

    private void getAllStoreData(String momeyType, String timeType) {
        LogUtil.e("获取所有门店数据门店数据");
        // The shop id is sent empty here. The role id goes out as received, since all-stores mode
        // skips the narrowing.
        mPresenter.getAllStoreData(momeyType, timeType, "", "",roleId);
    }
}
