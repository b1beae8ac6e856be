/*
 * Shows merchant statistics: four summary totals, a line chart and a per-day detail list for one
 * metric (data_type) over one period (time_type). Tapping a metric tile, switching the period
 * radio button or tapping a chart point updates the shared fields data_type, time_type, days and
 * senddateType, then calls getTotalData to ask the presenter. Results come back through withdraw
 * (totals) and updateChantsStatisticsData (chart and list), which reads senddateType to decide
 * whether the chart is redrawn. mylist mirrors the chart points so a tapped x index can be turned
 * back into a day. Two icons open full-screen chart and list screens with the current selection.
 */
package com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.LineChartViewManager;
import com.solsavo.com.activity.my.largemerchants.fullscreen.ChartLinesActivity;
import com.solsavo.com.activity.my.largemerchants.fullscreen.StatisticsListActivity;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsDetailBean;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述: 大数据-商户统计
 */

public class MerchantsStatisticsActivity extends BaseActivity<MerchantsStatisticsPresenter> implements MerchantsStatisticsView, RadioGroup.OnCheckedChangeListener,OnChartValueSelectedListener {

    @BindView(R.id.iv_back)
    ImageView llBack;
    @BindView(R.id.title)
    TextView tvTitleDesc;
    @BindView(R.id.table_all_srceen)
    ImageView table_all_srceen;
    @BindView(R.id.data_all_srceen)
    ImageView data_all_srceen;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.data_title)
    TextView data_title;
    @BindView(R.id.fhbzzc)
    TextView fhbzzc;
    @BindView(R.id.fhbzzc_text)
    TextView fhbzzc_text;
    @BindView(R.id.pay_monet1)
    TextView pay_monet1;
    @BindView(R.id.pay_monet1_text)
    TextView pay_monet1_text;
    @BindView(R.id.pay_monet2)
    TextView pay_monet2;
    @BindView(R.id.pay_monet2_text)
    TextView pay_monet2_text;
    @BindView(R.id.pay_monet3)
    TextView pay_monet3;
    @BindView(R.id.pay_monet3_text)
    TextView pay_monet3_text;
    @BindView(R.id.list)
    ListView listView;

    private String merchantsName = "";//商户名称
    /**
     * Taken from the launching intent when present, otherwise empty. It is sent with every
     * presenter request and passed on to both full-screen screens.
     */
    private String roleId = "";
    /**
     * 0 means the next statistics response redraws the chart and replaces the list. 1 is set only
     * by a chart tap and means only the list is replaced. Every other action resets it to 0.
     */
    private int senddateType = 0;   //区分是点中还是滑动的
    /**
     * Metric code chosen by the tiles: ll1 "ZC", ll2 "RS", ll3 "GS", ll4 "JE".
     */
    private String data_type = "ZC";
    /**
     * Period code chosen by the radio buttons: "DD", "MM" or "YY".
     */
    private String time_type = "DD";
    /**
     * Empty asks for the whole period. It holds a tapped point's day only after a chart tap in
     * "MM" or "YY" mode.
     */
    private String days = "";

    MerchantsListAdapter adapter;

    /**
     * Same order as the chart's points, so a point's x value is its index here.
     */
    List<MerchantStatisticsBean> mylist=new ArrayList<>();

    @BindView(R.id.datatype)
    TextView datatype;
    @BindView(R.id.datatype_un)
    TextView datatype_un;

    @BindView(R.id.lineChart)
    LineChart mLineChart;
    private LineChartViewManager lineChartViewManager;

    @Override
    protected MerchantsStatisticsPresenter createPresenter() {
        return new MerchantsStatisticsPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymerchant_layout);
        // Must follow setContentView, because binding looks up the views in the layout that was
        // just inflated.
        ButterKnife.bind(this);

        // The default empty roleId is replaced only when the extra is present.
        if (getIntent().getSerializableExtra("roleId") != null)
            roleId = getIntent().getStringExtra("roleId");

        // The chart is set up before any request is sent, because updateChantsStatisticsData calls
        // initData on it.
        lineChartViewManager=new LineChartViewManager(this,mLineChart);
        lineChartViewManager.initLineChartViewManager();

        mPresenter.getMerchantsMainData(roleId);

        radioGroup.setOnCheckedChangeListener(this);

        // Puts the state in line with the default selection (metric tile ll1, period "DD"), so the
        // first request matches the highlighted tile and the title text.
        data_type = "ZC";
        days="";
        senddateType=0;
        getTotalData(data_type, time_type); //获取商户统计数据
        data_title.setText("近7天数据"); //设置默认选中日
        setSelected(fhbzzc, fhbzzc_text,"金币");

        mLineChart.setOnChartValueSelectedListener(this);

    }

    @OnClick({R.id.iv_back, R.id.table_all_srceen, R.id.data_all_srceen, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            // Passes the current metric and period, plus the label and unit that setSelected last
            // wrote into datatype and datatype_un.
            case R.id.table_all_srceen://总览的分表
                Intent intent = new Intent();
                intent.putExtra("roleId", roleId);
                intent.putExtra("time_type", time_type);
                intent.putExtra("data_type", data_type);
                intent.putExtra("isall_type", false);//全部数据传递的参数
                intent.putExtra("data_title", datatype.getText().toString());
                intent.putExtra("data_title_nu", datatype_un.getText().toString());
                intent.setClass(this, ChartLinesActivity.class);
                startActivity(intent);
                break;
            case R.id.data_all_srceen:
                Intent intent1 = new Intent();
                intent1.putExtra("roleId", roleId);
                // The list screen gets the fixed type "1" and the current title text, not the
                // metric or period codes.
                intent1.putExtra("type","1");
                intent1.putExtra("isall_type", false);
                intent1.putExtra("datatitle", data_title.getText().toString());
                intent1.setClass(this, StatisticsListActivity.class);
                startActivity(intent1);
                break;
            // Each tile sets its metric code, clears days and sets senddateType to 0, so the whole
            // period is reloaded and the chart is redrawn. The unit passed to setSelected goes
            // with that metric.
            case R.id.ll1:
                data_type = "ZC";
                days="";
                senddateType=0;
                getTotalData(data_type, time_type); //获取商户统计数据
                setSelected(fhbzzc, fhbzzc_text,"金币");
                break;
            case R.id.ll2:
                data_type = "RS";
                days="";
                senddateType=0;
                getTotalData(data_type, time_type); //获取商户统计数据
                setSelected(pay_monet1, pay_monet1_text,"人");
                break;
            case R.id.ll3:
                data_type = "GS";
                days="";
                senddateType=0;
                getTotalData(data_type, time_type); //获取商户统计数据
                setSelected(pay_monet2, pay_monet2_text,"个");
                break;
            case R.id.ll4:
                data_type = "JE";
                days="";
                senddateType=0;
                getTotalData(data_type, time_type); //获取商户统计数据
                setSelected(pay_monet3, pay_monet3_text,"金币");
                break;
        }
    }


    /**
     * Sets all eight tile texts back to white, then highlights the chosen pair. The tile's caption
     * is copied into datatype and the unit is wrapped for datatype_un: for example,
     * setSelected(pay_monet1, pay_monet1_text, "人") shows "单位(人)".
     */
    private void setSelected(TextView text, TextView text2,String dw) {
        fhbzzc.setTextColor(Color.WHITE);
        fhbzzc_text.setTextColor(Color.WHITE);
        pay_monet1.setTextColor(Color.WHITE);
        pay_monet1_text.setTextColor(Color.WHITE);
        pay_monet2.setTextColor(Color.WHITE);
        pay_monet2_text.setTextColor(Color.WHITE);
        pay_monet3.setTextColor(Color.WHITE);
        pay_monet3_text.setTextColor(Color.WHITE);
        text.setTextColor(Color.YELLOW);
        text2.setTextColor(Color.YELLOW);
        datatype.setText(text2.getText().toString());
        String dw_s="单位("+dw+")";
        datatype_un.setText(dw_s);
    }


    @Override
    public void withdraw(MerchantsTotal result) {
        //更新上端4个数据显示
        fhbzzc.setText(result.getSum().getTotalExpenditureRedBao());
        pay_monet1.setText(result.getSum().getTotalClaim());
        pay_monet2.setText(result.getSum().getTotalNumberRedBao());
        pay_monet3.setText(result.getSum().getTotalAmountAllocated());
    }

    @Override
    public void updateChantsStatisticsData(MerchantsBean result) {

        // Only a response after a reset (0) rebuilds the chart. Each statistics entry goes into
        // both the chart data and mylist, so their indices stay aligned. With zero entries mylist
        // is still cleared, but initData is not called and the old chart stays.
        if (senddateType==0) //这个为滑动
        {
            List<MerchantStatisticsBean> data=new ArrayList<>();
            mylist.clear();
            //更新Line连表数据显示
            for (int k=0;k<result.getStatistics().size();k++)
            {
                data.add(result.getStatistics().get(k));
                mylist.add(result.getStatistics().get(k));
            }
            if (data.size()>0)
                lineChartViewManager.initData(data,time_type);
        }

        // The detail list is rebuilt from the response in both cases, so a chart tap still
        // refreshes the list.
        List<MerchantsDetailBean> lists=result.getDetails();
        adapter = new MerchantsListAdapter(this, lists);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateAllStoreData(MerchantsBean result) {

    }

    //检测radioGroup点击,切换统计时间段
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioButton1:  //近七天
                time_type = "DD";
                days="";
                senddateType=0;
                getTotalData(data_type, time_type); //获取商户统计数据
                data_title.setText("近7天数据");
                break;
            case R.id.radioButton2:  //当月
                time_type = "MM";
                days="";
                senddateType=0;
                getTotalData(data_type, time_type); //获取商户统计数据
                data_title.setText("月度数据");
                break;
            case R.id.radioButton3:  //当年
                time_type = "YY";
                days="";
                senddateType=0;
                getTotalData(data_type, time_type); //获取商户统计数据
                data_title.setText("年度数据");
                break;
            default:
                break;
        }
    }

    /**
     * The metric and period are passed with the current days value, an empty fourth argument and
     * roleId.
     */
    private void getTotalData(String momeyType, String timeType) {
        mPresenter.getMerchantsStatisticsData(momeyType, timeType,  days, "", roleId);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        senddateType=1;
        if (!time_type.equals("DD")) {
            LogUtil.e("点中数据:"+e.toString());
            days="";
            // The x value is cut to an int and used as an index into mylist: a point at x 2.0
            // selects the third entry's day. In "MM" mode the title uses DateUtil.timesMon2;
            // otherwise DateUtil.timesYear.
            int position= (int) e.getX();
            final String time = mylist.get(position).getDays();
            days=time;
            LogUtil.e("X轴节点:"+days);
            if (time_type.equals("MM"))
            {
                data_title.setText( DateUtil.timesMon2(days)+"数据");
            } else {
                data_title.setText( DateUtil.timesYear(days)+"数据");
            }
            getTotalData(data_type,time_type);
        } else {
            // In "DD" mode the tapped point is ignored. The whole period is requested again, but
            // the chart is not redrawn.
            days = "";
            getTotalData(data_type,time_type);
        }
    }

    @Override
    public void onNothingSelected() {

    }


}
