/*
 * Merchant home screen: it shows the merchant's totals and a line chart of statistics, and opens
 * the wallet, red packet records, shop statistics, merchant statistics, shop list and three red
 * packet senders. Intent extras supply the name, roleId, range and status, and roleId goes into
 * every request and child screen. MerchantsMainPresenter fetches data and calls back withdraw and
 * updateChantsStatisticsData, which fill the text views and the chart through
 * LineChartViewManager. The radio group changes timeType and requests chart data again, and
 * onResume repeats both requests.
 */
package com.solsavo.com.activity.my.largemerchants.merchants;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.LineChartViewManager;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsStatisticsActivity;
import com.solsavo.com.activity.my.largemerchants.moneypacket.MoneyPacketActivity;
import com.solsavo.com.activity.my.largemerchants.redpacket.MerRedPacketRecordActivity;
import com.solsavo.com.activity.my.largemerchants.store.StoreMainActivity;
import com.solsavo.com.activity.my.largemerchants.store.mytstore.StoreListActivity;
import com.solsavo.com.activity.my.openVip.OpenVIPActivity;
import com.solsavo.com.activity.sendpacket.appredpacket.SendAppPacketActivity;
import com.solsavo.com.activity.sendpacket.normalredpacket.SendPacketActivity;
import com.solsavo.com.activity.sendpacket.videoredpacket.SendVideoPacketActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

import java.text.DecimalFormat;
import java.util.List;

public class MerchantsMainActivity extends BaseActivity<MerchantsMainPresenter> implements MerchantsMainView, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView llBack;
    @BindView(R.id.title)
    TextView tvTitleDesc;
    @BindView(R.id.llSetting)
    RelativeLayout llSetting;
    /**
     * Kept in a field so the listeners inside the popup can dismiss the window they belong to. It
     * is replaced by a new window on every send click.
     */
    private CommonPopupWindow popupWindowTouxiang;
    @BindView(R.id.red_packet_sums)
    TextView red_packet_sums;//红包总数
    @BindView(R.id.store_nums)
    TextView store_nums;//店铺数量
    @BindView(R.id.pay_monet)
    TextView pay_monet;//出账金额
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    /**
     * Created in onCreate and then used by onResume and updateChantsStatisticsData, which rely on
     * onCreate having run first.
     */
    private LineChartViewManager lineChartViewManager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.send_red_ll)
    LinearLayout send_red_ll;//发送红包
    @BindView(R.id.my_packet_ll)
    LinearLayout my_packet_ll;//我的钱包
    @BindView(R.id.red_packet_record_ll)
    LinearLayout red_packet_record_ll;//红包记录
    @BindView(R.id.store_tj_ll)
    LinearLayout store_tj_ll;//店铺统计
    @BindView(R.id.merchant_tj_ll)
    LinearLayout merchant_tj_ll;//大商户统计
    @BindView(R.id.mystore_ll)
    LinearLayout mystore_ll;//我的商铺
    @BindView(R.id.head_img)
    ImageView head_img;

    /**
     * Defaults are empty strings, so an absent extra leaves an empty value, not null, in the
     * requests and intents built from these fields.
     */
    private String merchantsName = "";
    private String roleId = "";
    private String range = "";
    private String status = "";

    /**
     * Chart granularity sent with each statistics request. It starts as DD, the value radioButton1
     * selects, and only onCheckedChanged changes it.
     */
    private String timeType = "DD";

    @Override
    protected MerchantsMainPresenter createPresenter() {
        return new MerchantsMainPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_main_layout);
        // Views must be bound before tvTitleDesc, head_img and the chart are touched below.
        ButterKnife.bind(this);
        // Each extra is read only when getSerializableExtra finds the key, so a missing key keeps
        // the empty default.
        if (getIntent().getSerializableExtra("merchantsName") != null) {
            merchantsName = getIntent().getStringExtra("merchantsName");
        }
        if (getIntent().getSerializableExtra("roleId") != null) {
            roleId = getIntent().getStringExtra("roleId");
        }
        if (getIntent().getSerializableExtra("range") != null) {
            range = getIntent().getStringExtra("range");
        }
        if (getIntent().getSerializableExtra("status") != null) {
            status = getIntent().getStringExtra("status");
        }
        tvTitleDesc.setText(merchantsName);
        initView();
        // The chart manager must exist before any statistics reply arrives, because
        // updateChantsStatisticsData calls into it.
        lineChartViewManager = new LineChartViewManager(this, mLineChart);
        lineChartViewManager.initLineChartViewManager();
        mPresenter.getMerchantsMainData(roleId);

        // The listener is set only after the chart manager exists, so a checked-change callback
        // finds it ready. getTotalData then asks for ZC data at the current granularity.
        radioGroup.setOnCheckedChangeListener(this);
        getTotalData("ZC", timeType);
    }

    /**
     * Runs after onCreate on first start and again whenever the screen returns, so totals and
     * chart are fetched again each time, including right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMerchantsMainData(roleId);
        lineChartViewManager.initLineChartViewManager();

        radioGroup.setOnCheckedChangeListener(this);
        getTotalData("ZC", timeType);
    }

    private void initView() {
        head_img.setBackgroundResource(R.mipmap.merchant_icon);
    }

    @OnClick({R.id.ll_back, R.id.send_red_ll, R.id.my_packet_ll, R.id.red_packet_record_ll, R.id.store_tj_ll, R.id.merchant_tj_ll, R.id.mystore_ll})
    public void onViewClicked(View view) {
        // When isFastDoubleClick reports true, the click is dropped and nothing opens.
        if (isFastDoubleClick()) {
        } else {
            switch (view.getId()) {
                case R.id.ll_back:
                    ViewUtils.overridePendingTransitionBack(this);
                    break;
                case R.id.send_red_ll://发送各种类型红包
                    changeNoCouponUrl();
                    break;
                case R.id.my_packet_ll://我的钱包
                    // Each child screen receives this screen's roleId. The wallet screen takes it
                    // under the key "id" instead, along with the display name and type "0".
                    Intent intentMyPacket = new Intent(MyApplication.getContext(), MoneyPacketActivity.class);
                    intentMyPacket.putExtra("type", "0");
                    intentMyPacket.putExtra("id", roleId);
                    intentMyPacket.putExtra("name", merchantsName);
                    startActivity(intentMyPacket);
                    break;
                case R.id.red_packet_record_ll://红包记录
                    Intent intentRed = new Intent(MyApplication.getContext(), MerRedPacketRecordActivity.class);
                    intentRed.putExtra("roleId", roleId);
                    startActivity(intentRed);
                    break;
                case R.id.store_tj_ll://店铺统计
                    Intent intentStore = new Intent(MyApplication.getContext(), StoreMainActivity.class);
                    intentStore.putExtra("roleId", roleId);
                    startActivity(intentStore);
                    break;
                case R.id.merchant_tj_ll://大商户统计
                    Intent intentMerch = new Intent(MyApplication.getContext(), MerchantsStatisticsActivity.class);
                    intentMerch.putExtra("roleId", roleId);
                    startActivity(intentMerch);
                    break;
                case R.id.mystore_ll://商铺列表
                    Intent intentStoreList = new Intent(MyApplication.getContext(), StoreListActivity.class);
                    intentStoreList.putExtra("roleId", roleId);
                    intentStoreList.putExtra("type", "0");
                    startActivity(intentStoreList);
                    break;
            }
        }
    }


    @Override
    public void withdraw(MerchantsDataBean data) {
        // The pattern "0.00" always gives two decimals: "12.5" parses to 12.5 and shows as 12.50,
        // and "3" shows as 3.00.
        DecimalFormat df = new DecimalFormat("0.00");
        // Both amounts are written only when historyOut is non-empty; otherwise the two views keep
        // what they showed before. parseDouble throws NumberFormatException on text that is not a
        // number.
        if (!TextUtils.isEmpty(data.getHistoryOut())) {
            red_packet_sums.setText(df.format(Double.parseDouble(data.getHistoryOut())));
            pay_monet.setText(df.format(Double.parseDouble(data.getCurrentOut())));
        }
        // The shop count is written whether or not the amounts were updated.
        store_nums.setText(data.getMdsl());
    }

    @Override
    public void updateChantsStatisticsData(MerchantStatisticsListBean statisticsListBean) {
        List<MerchantStatisticsBean> list = statisticsListBean.getStatistics();
        // An empty list leaves the chart as it was. Otherwise the points are drawn with the
        // timeType field as it stands when the reply arrives.
        if (list.size() > 0) {
            lineChartViewManager.initData(list, timeType);
        }
    }

    /**
     * 监听日期切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button sets timeType to DD, MM or YY and then requests ZC data again. The field is
        // stored first because updateChantsStatisticsData reads it when the reply comes.
        switch (checkedId) {
            case R.id.radioButton1:
                timeType = "DD";
                getTotalData("ZC", timeType);
                break;
            case R.id.radioButton2:
                timeType = "MM";
                getTotalData("ZC", timeType);
                break;
            case R.id.radioButton3:
                timeType = "YY";
                getTotalData("ZC", timeType);
                break;
        }
    }

    /**
     * Statistics are requested for the current roleId with empty days and shopId. momeyType is the
     * quantity code, which is "ZC" at every call site here.
     */
    private void getTotalData(String momeyType, String timeType) {
        mPresenter.getMerchantsStatisticsData(momeyType, timeType, "", "", roleId);
    }

    /**
     * Builds a fresh bottom popup from change_redpacket_no_coupons on each call. Its three images
     * open the broadcast, app and video red packet senders, each given type "1", status and
     * roleId. Every listener dismisses the popup before acting, and tv_cancel only dismisses it.
     */
    private void changeNoCouponUrl() {
        popupWindowTouxiang = new CommonPopupWindow.Builder(this)
                .setView(R.layout.change_redpacket_no_coupons)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimBottom)
                .setViewOnclickListener((view, layoutResId) -> {
                    // These views are looked up in the inflated popup view passed to the listener,
                    // not in the activity layout.
                    ImageView boardcast_red = view.findViewById(R.id.boardcast_red);
                    ImageView app_red = view.findViewById(R.id.app_red);
                    ImageView video_red = view.findViewById(R.id.video_red);
                    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                    boardcast_red.setOnClickListener(v -> {
                        if (popupWindowTouxiang != null) {
                            popupWindowTouxiang.dismiss();
                        }
                        Intent intent = new Intent(MerchantsMainActivity.this, SendPacketActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("status",status);
                        intent.putExtra("roleId",roleId);
                        startActivity(intent);
                    });
                    app_red.setOnClickListener(v -> {
                        if (popupWindowTouxiang != null) {
                            popupWindowTouxiang.dismiss();
                        }
                        Intent intent = new Intent(MerchantsMainActivity.this, SendAppPacketActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("status",status);
                        intent.putExtra("roleId",roleId);
                        startActivity(intent);
                    });
                    video_red.setOnClickListener(v -> {
                        if (popupWindowTouxiang != null) {
                            popupWindowTouxiang.dismiss();
                        }
                        LogUtil.e("MyApplication.myInfoBean.getUserInfo().getType():" + MyApplication.myInfoBean.getUserInfo().getType());
                        // 用户类型中不含 "3" 时需先开通VIP
                        if (MyApplication.myInfoBean.getUserInfo().getType().indexOf("3") < 0) {
                            // The positive button opens OpenVIPActivity and the negative one only
                            // closes the dialog. In neither case is the video sender started.
                            AlertDialog.Builder builder = new AlertDialog.Builder(MerchantsMainActivity.this)
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setTitle("提示")
                                    .setMessage("该功能需要开通VIP，是否开通VIP？")
                                    .setPositiveButton("确定", (dialogInterface, i) -> {
                                        // Inside a lambda, this still refers to the enclosing
                                        // activity, so the Intent uses the activity as its
                                        // context.
                                        Intent intentOpenVip = new Intent(this, OpenVIPActivity.class);
                                        startActivity(intentOpenVip);
                                        dialogInterface.dismiss();
                                    })
                                    .setNegativeButton("取消", (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                    });
                            builder.create().show();

                        } else {
                            // Gets the same extras as the broadcast and app senders.
                            Intent intent = new Intent(MerchantsMainActivity.this, SendVideoPacketActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("status",status);
                            intent.putExtra("roleId",roleId);
                            startActivity(intent);
                        }
                    });
                    tv_cancel.setOnClickListener(v -> {
                        if (popupWindowTouxiang != null) {
                            popupWindowTouxiang.dismiss();
                        }
                    });
                })
                .setOutsideTouchable(true)
                .create();
        // showAtLocation uses llSetting only to reach its window. Gravity.BOTTOM with zero offsets
        // places the popup at the bottom edge of the screen.
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);
    }
}
