/*
 * Shows store statistics for a merchant: three totals (red-packet count, expenditure, claimers), a
 * line chart and a detail list, for one store or, when a roleId is passed, for a chosen store or
 * all stores picked in a right-hand drawer. Requests go through StoreMainPresenter, which answers
 * by calling withdraw, updateChantsStatisticsData, updateStoreList or updateAllStoreData. The
 * fields datatype, timetype, days and senddateType hold the current query; each click, period
 * change or chart tap rewrites them and then calls getAllStoreData or getTotalData, which read
 * days and shopId from those fields.
 */
package com.solsavo.com.activity.my.largemerchants.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.solsavo.com.activity.my.largemerchants.fullscreen.MerchantsListAdapter1;
import com.solsavo.com.activity.my.largemerchants.fullscreen.StatisticsListActivity;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsDetailBean;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsTotal;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and also as listener for the period radio group and for chart taps,
 * so onCheckedChanged and onValueSelected are entered from the UI directly.
 */
public class StoreMainActivity extends BaseActivity<StoreMainPresenter> implements StoreMainView, RadioGroup.OnCheckedChangeListener, OnChartValueSelectedListener {
    @BindView(R.id.list_qianbao)
    ListView list_qianbao; //门店列表
    @BindView(R.id.list)
    ListView listView; //列表数据
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.pay_monet)
    TextView pay_monet;
    @BindView(R.id.red_packet_sums)
    TextView red_packet_sums;
    @BindView(R.id.store_nums)
    TextView store_nums;
    @BindView(R.id.pay_monet_text)
    TextView pay_monet_text;
    @BindView(R.id.red_packet_sums_text)
    TextView red_packet_sums_text;
    @BindView(R.id.jb_11)
    TextView jb_11;
    @BindView(R.id.store_nums_text)
    TextView store_nums_text;
    @BindView(R.id.iv_back)
    ImageView llBack;
    @BindView(R.id.title)
    TextView tvTitleDesc;
    @BindView(R.id.change_store)
    ImageView change_store;
    /**
     * Rebuilt on every statistics response, so the detail list always shows the latest details.
     */
    MerchantsListAdapter1 adapter;
    /**
     * Created only in updateStoreList, which runs only when a roleId was passed; that is also the
     * only case where the drawer is unlocked and its item click listener is set.
     */
    private StoreAdapter adapter2;
    @BindView(R.id.shop_name)
    TextView shop_name; // 门店名称
    @BindView(R.id.head_img)
    ImageView head_img; // 头像
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.data_title)
    TextView data_title; //折线图 标题类型
    @BindView(R.id.data_type)
    TextView data_type; //点击类型
    @BindView(R.id.data_type_nu)
    TextView data_type_nu; //点击类型 单位

    @BindView(R.id.lineChart)
    LineChart mLineChart; //折线图
    @BindView(R.id.data_all_srceen)
    ImageView data_all_srceen; //折线图 全屏
    @BindView(R.id.table_all_srceen)
    ImageView table_all_srceen; //表格 全屏

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;

    private ActionBarDrawerToggle toggle;
    /**
     * Empty means the all-stores view; otherwise it holds the chosen store's name. Clicks and
     * period changes check it to pick which request to send.
     */
    private String merchantsName = "";
    /**
     * Empty for a plain user with one store; a non-empty value unlocks the store drawer and
     * triggers the store list request.
     */
    private String roleId = "";
    /**
     * Empty while all stores are shown; sent as the store filter in single-store requests.
     */
    private String shopId = "";
    private String shopName = "";
    /**
     * Drawer entries; when the account has several stores, index 0 is a synthetic entry with id
     * "000" that stands for all stores.
     */
    private List<StoreItemBean> storelist = new ArrayList<>(); //门店列表
    private LineChartViewManager lineChartViewManager;
    /**
     * Statistics points from the last full chart refresh; onValueSelected indexes it by the tapped
     * X value to get that point's days value.
     */
    List<MerchantStatisticsBean> mylist = new ArrayList<>();
    private String datatype = "ZC"; //数据类型 GS ZC RS
    private String timetype = "DD"; //时间类型 YY MM DD
    private String days = ""; //选中的时间节点
    /**
     * While this is 1, the response handlers keep the chart (and, for all stores, the totals) and
     * only rebuild the detail list.
     */
    private int senddateType = 0; //为0时刷新折线图  为1时表示选中了折线图的某一节点，不刷新折线图

    @Override
    protected StoreMainPresenter createPresenter() {
        return new StoreMainPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_main_layout);
        ButterKnife.bind(this);
        // Each extra is optional; a missing one keeps the field's empty default.
        if (getIntent().getSerializableExtra("roleId") != null) {
            roleId = getIntent().getStringExtra("roleId");
        }
        if (getIntent().getSerializableExtra("shopeId") != null) {
            shopId = getIntent().getStringExtra("shopeId");
            LogUtil.e("接收门店统计 shopId:" + shopId);
        }
        if (getIntent().getSerializableExtra("name") != null) {
            shopName = getIntent().getStringExtra("name");
            // merchantsName mirrors the passed name, so a plain user with a name stays on the
            // single-store path in later clicks.
            merchantsName = shopName;
            shop_name.setText(shopName);
        }

        tvTitleDesc.setText("门店统计");
        initView();

        TextView[] tw1 = {pay_monet, pay_monet_text};
        // Highlights the count group (ll1) at start, matching the GS data type that is requested
        // first.
        setSelected(tw1, pay_monet_text.getText().toString(), "个");

        // 初始化折线图
        lineChartViewManager = new LineChartViewManager(this, mLineChart);
        lineChartViewManager.initLineChartViewManager();
        data_title.setText("近7天数据");

        // Without a roleId the screen stays on the passed shopId. It loads that store's totals and
        // GS chart and keeps the drawer locked closed.
        if (roleId.equals("")) { //如果为空 是普通用户
            mPresenter.getMerchantsMainData(roleId, shopId);
            datatype = "GS";
            senddateType = 0;
            days = "";
            getTotalData(datatype, timetype);

            //侧滑框禁用滑动
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            change_store.setVisibility(View.GONE);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            change_store.setVisibility(View.VISIBLE);
            mPresenter.getStroeList(roleId);
            list_qianbao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Leaves exactly one entry checked, the tapped one, so the adapter can mark it
                    // after notifyDataSetChanged.
                    for (int i = 0; i < storelist.size(); i++) {
                        if (i != position) {
                            StoreItemBean ib = storelist.get(i);
                            ib.setIschecked(false);
                            storelist.set(i,ib);
                        } else {
                            StoreItemBean ib = storelist.get(i);
                            ib.setIschecked(true);
                            storelist.set(i,ib);
                        }
                    }
                    // 点击切换门店数据
                    if (adapter2.getItem(position).getId().equals("000")) {
                        shopId = ""; //所属门店id
                        merchantsName = "";
                        senddateType = 0;
                        days = "";
                        // 属于本账号下的所有门店
                        getAllStoreData(datatype, timetype);
                     } else {
                        LogUtil.e("获取门店数据");

                        // A real store loads its totals and its chart for the current datatype and
                        // timetype.
                        shopId = adapter2.getItem(position).getId(); //所属门店id
                        merchantsName = adapter2.getItem(position).getShopName();
                        mPresenter.getMerchantsMainData(roleId, shopId);

                        senddateType = 0;
                        days = "";
                        getTotalData(datatype, timetype);
                    }
                    adapter2.notifyDataSetChanged();
                    // Closes the drawer, which is open because the tap came from it.
                    toggleRightSliding();
                    shop_name.setText(adapter2.getItem(position).getShopName());// 门店名称
                }
            });

        }
        mLineChart.setOnChartValueSelectedListener(this);  //监听折线图的点击事件
        // RadioGroup only reports a change of the checked button, so tapping the current period
        // does not reload.
        radioGroup.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    /**
     * 设置textview颜色
     */
    private void setSelected(TextView[] tw, String type, String dw) {
        // Resets all seven value and label views to black before the chosen group is colored red,
        // so only one group is highlighted at a time.
        pay_monet.setTextColor(Color.BLACK);
        red_packet_sums.setTextColor(Color.BLACK);
        store_nums.setTextColor(Color.BLACK);

        red_packet_sums_text.setTextColor(Color.BLACK);
        pay_monet_text.setTextColor(Color.BLACK);
        store_nums_text.setTextColor(Color.BLACK);
        jb_11.setTextColor(Color.BLACK);
        for (int i = 0; i < tw.length; i++) {
            tw[i].setTextColor(Color.RED);
        }
        // type is the chosen label's own text, so the heading follows what the layout shows; dw is
        // the unit, e.g. "个" gives "单位(个)".
        data_type.setText(type);
        data_type_nu.setText("单位(" + dw + ")");

    }

    private void initView() {

        head_img.setBackgroundResource(R.mipmap.merchant_icon);
    }

    @OnClick({R.id.iv_back, R.id.table_all_srceen, R.id.data_all_srceen, R.id.change_store,
            R.id.ll1, R.id.ll2, R.id.ll3})
    public void onViewClicked(View view) {
        // Each of ll1, ll2 and ll3 sets the data type (GS, ZC, RS), clears any chart drill-down by
        // resetting senddateType and days, reloads in the current mode and highlights its group.
        switch (view.getId()) {
            case R.id.ll1:
                datatype = "GS";
                senddateType = 0;
                days = "";
                if (merchantsName.equals("")) {
                    // 属于本账号下的所有门店
                    getAllStoreData(datatype, timetype);
                } else {
                    //用户单一门店
                    getTotalData(datatype, timetype);
                }
                TextView[] tw1 = {pay_monet, pay_monet_text};
                setSelected(tw1, pay_monet_text.getText().toString(), "个");
                break;
            case R.id.ll2:
                datatype = "ZC";
                senddateType = 0;
                days = "";
                if (merchantsName.equals("")) {
                    // 属于本账号下的所有门店
                    getAllStoreData(datatype, timetype);
                } else {
                    //用户单一门店
                    getTotalData(datatype, timetype);
                }

                // The expenditure group also highlights jb_11, so three views turn red here.
                TextView[] tw2 = {red_packet_sums, red_packet_sums_text, jb_11};
                setSelected(tw2, red_packet_sums_text.getText().toString(), "金币");
                break;
            case R.id.ll3:
                datatype = "RS";
                senddateType = 0;
                days = "";
                if (merchantsName.equals("")) {
                    // 属于本账号下的所有门店
                    getAllStoreData(datatype, timetype);
                } else {
                    //用户单一门店
                    getTotalData(datatype, timetype);
                }

                TextView[] tw3 = {store_nums, store_nums_text};
                setSelected(tw3, store_nums_text.getText().toString(), "人");
                break;
            case R.id.change_store:
                // 更换门店
                toggleRightSliding();
                break;
            // Passes the current query to ChartLinesActivity; isall_type tells it whether the
            // all-store view is active, judged by an empty merchantsName.
            case R.id.table_all_srceen: //表格全屏
                Intent intent = new Intent();
                intent.putExtra("shopeId", shopId);
                intent.putExtra("roleId", roleId);
                intent.putExtra("time_type", timetype); //时间类型
                intent.putExtra("data_type", datatype); //数据类型
                intent.putExtra("data_title", data_type.getText().toString());
                intent.putExtra("data_title_nu", data_type_nu.getText().toString());
                LogUtil.e(merchantsName);
                if (merchantsName.equals("")) {
                    LogUtil.e(merchantsName);
                    intent.putExtra("isall_type", true);
                } else {
                    LogUtil.e(merchantsName);
                    intent.putExtra("isall_type", false);
                }
                intent.setClass(this, ChartLinesActivity.class);
                startActivity(intent);
                break;
            // Opens StatisticsListActivity with the store, role, chart title and the same
            // all-store flag; type is always "0" here.
            case R.id.data_all_srceen: //折线图全屏
                Intent intent1 = new Intent();
                intent1.putExtra("shopeId", shopId);
                intent1.putExtra("roleId", roleId);
                intent1.putExtra("type", "0");
                intent1.putExtra("datatitle", data_title.getText().toString());
                LogUtil.e(merchantsName);
                if (merchantsName.equals("")) {
                    intent1.putExtra("isall_type", true);
                } else {
                    intent1.putExtra("isall_type", false);
                }

                intent1.setClass(this, StatisticsListActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_back: //返回
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    /**
     * //单用户主页数据
     */
    @Override
    public void withdraw(MerchantsTotal data) {
        // Fills the three totals from the sum block of the single-store response.
        pay_monet.setText(data.getSum().getTotalNumberRedBao());
        red_packet_sums.setText(data.getSum().getTotalExpenditureRedBao());
        store_nums.setText(data.getSum().getTotalClaim());
    }

    /**
     * //单用户门店统计 图表显示
     */
    @Override
    public void updateChantsStatisticsData(MerchantsBean data) {
        // Only a full reload (senddateType 0) replaces mylist and the chart. An empty statistics
        // list still replaces mylist but leaves the previous chart drawn.
        if (senddateType == 0) {
            List<MerchantStatisticsBean> list = data.getStatistics();
            mylist = data.getStatistics();
            if (list.size() > 0) {
                lineChartViewManager.initData(list, timetype);
            }
        }
        //根据个人管理数据动态生成列表数据
        List<MerchantsDetailBean> details = data.getDetails();
        adapter = new MerchantsListAdapter1(this, details, "0");
        listView.setAdapter(adapter);

    }

    /**
     * //所有门店列表
     */
    @Override
    public void updateStoreList(StoreListBean data) {
        // An empty shop list changes nothing: no drawer entries are added and no data requests are
        // sent.
        if (data.getShopList().size() > 0) {
            //多个门店
            if (data.getShopList().size() > 1) {
                StoreItemBean itemBean = new StoreItemBean();
                itemBean.setId("000");
                itemBean.setShopName("所有门店");
                itemBean.setAddress("");
                storelist.add(itemBean);

            }

            for (int i = 0; i < data.getShopList().size(); i++) {
                storelist.add(data.getShopList().get(i));
            }
            // Index 0 starts checked and its name is shown; this is either the all-stores entry or
            // the only shop.
            StoreItemBean bean = storelist.get(0);
            bean.setIschecked(true);
            storelist.set(0,bean);
            shop_name.setText(bean.getShopName());
            adapter2 = new StoreAdapter(this, storelist);
            list_qianbao.setAdapter(adapter2);

            datatype = "GS";
            days = "";
            //默认加载列表中第一项的数据
            if (data.getShopList().size() > 1) {
                shopId = ""; //所属门店id
                senddateType = 0;
                getAllStoreData(datatype, timetype);
            } else {
                shopId = bean.getId(); //所属门店id
                mPresenter.getMerchantsMainData("", shopId);
                senddateType = 0;
                getTotalData(datatype, timetype);
            }

        }
    }

    /**
     * //所有门店统计 用户列表数据
     */
    @Override
    public void updateAllStoreData(MerchantsBean data) {
        //构造主页信息
        if (senddateType == 0) {
            // In all-store mode the totals are summed from the details instead of fetched. For
            // example, counts "3" and "5" with expenditures "1.5" and "2.25" show 8 and 3.75.
            List<MerchantStatisticsBean> list = data.getStatistics();
            mylist = data.getStatistics();
            List<MerchantsDetailBean> detailList = data.getDetails();
            long redBaoNumberSum = 0;
            Double redBaoExpenditureSum = 0.0d;
            long claimSum = 0;

            // Each field is parsed from a string; a non-numeric value throws
            // NumberFormatException.
            for (int i = 0; i < detailList.size(); i++) {
                redBaoNumberSum += Long.valueOf(detailList.get(i).getRedBaoNumber());
                redBaoExpenditureSum += Double.parseDouble(detailList.get(i).getRedBaoExpenditure());
                claimSum += Long.valueOf(detailList.get(i).getTotalClaim());
            }
            // Expenditure always shows two decimals, so a sum of 4.0 reads "4.00".
            DecimalFormat df = new DecimalFormat("0.00");
            pay_monet.setText(redBaoNumberSum + "");  //红包个数
            red_packet_sums.setText(df.format(redBaoExpenditureSum));// 红包支出
            store_nums.setText(claimSum + "");// 认领人数
            lineChartViewManager.initData(list, timetype);
        }

        //根据个人管理数据动态生成列表数据
        List<MerchantsDetailBean> details = data.getDetails();
        adapter = new MerchantsListAdapter1(this, details, "0");
        listView.setAdapter(adapter);
    }

    /**
     * 日月年度选择
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each period button stores its timetype (DD day, MM month, YY year), clears any
        // drill-down and reloads with the current datatype; the branches differ only in the chart
        // title.
        switch (checkedId) {
            case R.id.radioButton1:
                timetype = "DD";
                senddateType = 0;
                days = "";
                if (merchantsName.equals("")) {
                    // 属于本账号下的所有门店
                    getAllStoreData(datatype, timetype);
                } else {
                    //用户单一门店
                    getTotalData(datatype, timetype);
                }
                data_title.setText("近7天数据");
                break;
            case R.id.radioButton2:
                timetype = "MM";
                senddateType = 0;
                days = "";
                if (merchantsName.equals("")) {
                    // 属于本账号下的所有门店
                    getAllStoreData(datatype, timetype);
                } else {
                    //用户单一门店
                    getTotalData(datatype, timetype);
                }
                data_title.setText("月度数据");
                break;
            case R.id.radioButton3:
                timetype = "YY";
                senddateType = 0;
                days = "";
                data_title.setText("年度数据");
                if (merchantsName.equals("")) {
                    // 属于本账号下的所有门店
                    getAllStoreData(datatype, timetype);
                } else {
                    //用户单一门店
                    getTotalData(datatype, timetype);
                }
                break;
        }

    }

    /**
     * 加载管理所有门店数据
     *
     * @param momeyType 数据类型 GS ZC RS
     * @param timeType  时间 年月日类型
     */
    private void getAllStoreData(String momeyType, String timeType) {
        LogUtil.e("获取所有门店数据门店数据");
        // The shopId argument is always empty here; days holds a tapped chart point's value, or is
        // empty for a full reload.
        mPresenter.getAllStoreData(momeyType, timeType, days, "", roleId);
    }

    private void getTotalData(String momeyType, String timeType) {
        LogUtil.e("获取单个门店数据");
        // Reads shopId and days from fields, so callers set those fields before calling.
        mPresenter.getMerchantsStatisticsData(momeyType, timeType, days, shopId);
    }

    /**
     * The store drawer is the end-side drawer; this opens it when closed and closes it when open.
     */
    private void toggleRightSliding() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void initDrawerLayout() {
        drawerLayout.setScrimColor(Color.TRANSPARENT);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // Marks a drill-down so the response handlers keep the chart and totals and only rebuild
        // the detail list.
        senddateType = 1;
        // For MM and YY the tapped X value is an index into mylist. Tapping the third point (x =
        // 2) sends mylist.get(2).getDays() as days and titles the chart with that axis label
        // followed by "数据".
        if (!timetype.equals("DD")) {
            LogUtil.e("点中数据:" + entry.toString());
            data_title.setText(mLineChart.getXAxis().getValueFormatter().getFormattedValue(entry.getX(), null) + "数据");
            days = "";
            int position = (int) entry.getX();
            String time = mylist.get(position).getDays();
            days = time;
            LogUtil.e("X轴节点:" + days);
            // The mode here is chosen by shopId rather than merchantsName; "000" is also treated
            // as all stores.
            if (shopId.equals("") || shopId.equals("000")) {
                getAllStoreData(datatype, timetype);
            } else {
                //用户单一门店
                getTotalData(datatype, timetype);
            }


        } else {
            // In DD mode no single day is queried; the same request is repeated with days cleared.
            days = "";
            if (shopId.equals("") || shopId.equals("000")) {
                getAllStoreData(datatype, timetype);
            } else {
                //用户单一门店
                getTotalData(datatype, timetype);
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
