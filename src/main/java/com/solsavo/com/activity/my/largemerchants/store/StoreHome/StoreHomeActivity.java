/*
 * Shows a merchant's home screen, with three money figures, a spending line chart by day, month or
 * year, and shortcuts to packet, store and statistics screens. onCreate reads merchantsName,
 * roleId and range from the intent. It then asks StoreHomePresenter for the summary and for the
 * first chart series, and the presenter answers through withdraw and updateChantsStatisticsData.
 * The timeType field is shared: the radio-group handler sets it before each chart request, and the
 * chart callback reads it when drawing. Every screen opened from here receives roleId, under the
 * extra key that screen expects.
 */
package com.solsavo.com.activity.my.largemerchants.store.StoreHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsListBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsDataBean;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsStatisticsActivity;
import com.solsavo.com.activity.my.largemerchants.moneypacket.MoneyPacketActivity;
import com.solsavo.com.activity.my.largemerchants.redpacket.MerRedPacketRecordActivity;
import com.solsavo.com.activity.my.largemerchants.store.StoreMainActivity;
import com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail.StoreDetailActivity;
import com.solsavo.com.activity.my.openVip.OpenVIPActivity;
import com.solsavo.com.activity.sendpacket.appredpacket.SendAppPacketActivity;
import com.solsavo.com.activity.sendpacket.normalredpacket.SendPacketActivity;
import com.solsavo.com.activity.sendpacket.videoredpacket.SendVideoPacketActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.commonpopupwindow.CommonPopupWindow;

/**
 * Acts as the view the presenter calls back, and also listens to the period radio group itself.
 */
public class StoreHomeActivity  extends BaseActivity<StoreHomePresenter> implements StoreHomeView , RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.iv_back)
    ImageView llBack;
    @BindView(R.id.title)
    TextView tvTitleDesc;
    @BindView(R.id.llSetting)
    RelativeLayout llSetting;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.pay_monet)
    TextView pay_monet;
    @BindView(R.id.red_packet_sums)
    TextView red_packet_sums;
    @BindView(R.id.store_nums)
    TextView store_nums;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.my_packet_ll)
    LinearLayout my_packet_ll;
    @BindView(R.id.send_red_ll)
    LinearLayout send_red_ll;
    @BindView(R.id.red_packet_record_ll)
    LinearLayout red_packet_record_ll;
    @BindView(R.id.mystore_ll)
    LinearLayout mystore_ll;
    @BindView(R.id.store_tj_ll)
    LinearLayout store_tj_ll;
    @BindView(R.id.merchant_tj_ll)
    LinearLayout merchant_tj_ll;
    /**
     * Created in onCreate before the first statistics request, so it exists when
     * updateChantsStatisticsData draws into it.
     */
    private LineChartViewManager lineChartViewManager;
    /**
     * Filled from intent extras in onCreate; when an extra is absent the field stays empty, so
     * requests then go out with an empty id.
     */
    private String merchantsName="";
    private String roleId="";
    private String range="";
    /**
     * Chart period code sent to the server and handed to the chart: DD, MM or YY. It starts as DD
     * to match the first request made in onCreate.
     */
    private String timeType="DD";
    /**
     * Bottom sheet opened by the send-packet shortcut. A new one is built on every open, and its
     * button listeners read this field to dismiss it.
     */
    private CommonPopupWindow popupWindowTouxiang;

    @Override
    protected StoreHomePresenter createPresenter() {
        // The presenter keeps this activity as its view and calls back into it with each reply.
        return new StoreHomePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set and bound before the title and views below are touched, otherwise
        // the @BindView fields are still null.
        setContentView(R.layout.store_home_layout);
        ButterKnife.bind(this);

        // Each extra is read only when present, so a missing key keeps the field's empty default
        // instead of null.
        if (getIntent().getSerializableExtra("merchantsName") != null) {
            merchantsName = getIntent().getStringExtra("merchantsName");
        }
        if (getIntent().getSerializableExtra("roleId") != null) {
            roleId = getIntent().getStringExtra("roleId");
        }

        if (getIntent().getSerializableExtra("range") != null) {
            range = getIntent().getStringExtra("range");
        }
        tvTitleDesc.setText(merchantsName);
        initView();

        lineChartViewManager = new LineChartViewManager(StoreHomeActivity.this, mLineChart);
        lineChartViewManager.initLineChartViewManager();

        // Two independent requests start here: the summary figures for roleId, and the spending
        // chart for the default DD period. Their replies can arrive in either order.
        mPresenter.getMerchantsMainData(roleId);
        // The listener only reacts to later changes of the checked button; the first chart request
        // is made directly on the next line.
        radioGroup.setOnCheckedChangeListener(this);
        getTotalData("ZC",timeType);
    }

    private void initView() {
        head_img.setBackgroundResource(R.mipmap.merchant_icon);
    }

    @OnClick({R.id.iv_back, R.id.my_packet_ll, R.id.send_red_ll, R.id.red_packet_record_ll,
            R.id.mystore_ll,R.id.store_tj_ll,R.id.merchant_tj_ll})
    public void onViewClicked(View view) {
        // Clicks for which isFastDoubleClick() returns true are dropped with no action.
        if (!isFastDoubleClick()) {
            Intent intent;
            switch (view.getId()) {
                case R.id.iv_back:
                    ViewUtils.overridePendingTransitionBack(this);
                    break;
                // Each target gets the same roleId but under a different extra key: "id", "shopId",
                // "shopeId" or "roleId".
                case R.id.my_packet_ll:
                    intent = new Intent(MyApplication.getContext(), MoneyPacketActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("id", roleId);
                    intent.putExtra("name", merchantsName);
                    startActivity(intent);
                    break;
                case R.id.send_red_ll:
                    // Sending a packet first opens a chooser sheet instead of a screen.
                    changeNoCouponUrl();
                    break;
                case R.id.red_packet_record_ll:
                    intent = new Intent(MyApplication.getContext(), MerRedPacketRecordActivity.class);
                    intent.putExtra("shopId",roleId);
                    startActivity(intent);
                    break;
                case R.id.mystore_ll:
                    intent = new Intent(MyApplication.getContext(), StoreDetailActivity.class);
                    intent.putExtra("id",roleId);
                    startActivity(intent);
                    break;
                case R.id.store_tj_ll://所属门店统计
                    intent = new Intent(MyApplication.getContext(), StoreMainActivity.class);
                    intent.putExtra("shopeId",roleId);
                    LogUtil.e("跳转门店统计 shopeId:"+ roleId);
                    intent.putExtra("name",merchantsName);
                    startActivity(intent);
                    break;
                case R.id.merchant_tj_ll://商家统计
                    intent = new Intent(MyApplication.getContext(), MerchantsStatisticsActivity.class);
                    intent.putExtra("roleId",roleId);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void withdraw(MerchantsDataBean bean) {
        // currentOut goes to pay_monet, historyOut to red_packet_sums and walletBalance to
        // store_nums, each shown as the raw string from the bean.
        pay_monet.setText(bean.getCurrentOut());
        red_packet_sums.setText(bean.getHistoryOut());
        store_nums.setText(bean.getWalletBalance());
    }

    @Override
    public void updateChantsStatisticsData(MerchantStatisticsListBean statisticsListBean) {
        // An empty list leaves the chart showing whatever it last drew. For example, switching to
        // MM when the server returns no monthly rows keeps the daily curve on screen.
        java.util.List<MerchantStatisticsBean> list = statisticsListBean.getStatistics();
        if (list.size() > 0) {
            // Drawn with the timeType that is current when the reply arrives, not necessarily the
            // one the request was sent with.
            lineChartViewManager.initData(list,timeType);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button stores its period in timeType before requesting, because getTotalData and
        // the later chart callback both read it. For example, tapping radioButton3 sets YY and
        // requests yearly spending.
        switch (checkedId){
            case R.id.radioButton1:
                timeType="DD";
                getTotalData("ZC",timeType);
                break;
            case R.id.radioButton2:
                timeType="MM";
                getTotalData("ZC",timeType);
                break;
            case R.id.radioButton3:
                timeType="YY";
                getTotalData("ZC",timeType);
                break;
            default:
                break;
        }
    }

    /**
     * Every call in this class passes "ZC". roleId goes into the presenter's shopId parameter, and
     * its days and roleId parameters are sent empty.
     */
    private void getTotalData(String momeyType , String timeType ){
        mPresenter.getMerchantsStatisticsData(momeyType,timeType,"",roleId,"");
    }

    private void changeNoCouponUrl() {
        // Builds a full-width sheet that slides in from the bottom and closes on an outside touch.
        popupWindowTouxiang = new CommonPopupWindow.Builder(this)
                .setView(R.layout.change_redpacket_no_coupons)//设置弹出布局
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)/*设置弹窗的宽度和高度*/
                .setAnimationStyle(R.style.AnimBottom)//设置动画
                .setViewOnclickListener((view, layoutResId) -> {
                    // Views are looked up in the inflated sheet layout, not in the activity, so
                    // these ids must exist in change_redpacket_no_coupons.
                    ImageView boardcast_red = (ImageView) view.findViewById(R.id.boardcast_red);
                    ImageView app_red = (ImageView) view.findViewById(R.id.app_red);
                    ImageView video_red = (ImageView) view.findViewById(R.id.video_red);
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

                    // Each choice dismisses the sheet first, then opens its send screen with type
                    // "1", status "7" and the merchant's roleId.
                    boardcast_red.setOnClickListener(v -> {
                        if (popupWindowTouxiang != null) {
                            popupWindowTouxiang.dismiss();
                        }
                        Intent intent = new Intent(StoreHomeActivity.this, SendPacketActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("status", "7");
                        intent.putExtra("roleId", roleId);
                        startActivity(intent);
                    });

                    app_red.setOnClickListener(v -> {
                        if (popupWindowTouxiang != null) {
                            popupWindowTouxiang.dismiss();
                        }
                        Intent intent = new Intent(StoreHomeActivity.this, SendAppPacketActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("status", "7");
                        intent.putExtra("roleId", roleId);
                        startActivity(intent);
                    });
                    video_red.setOnClickListener(v -> {
                        if (popupWindowTouxiang != null) {
                            popupWindowTouxiang.dismiss();
                        }
                        /**
                         * 判断是否开通VIP
                         */
                        LogUtil.e("MyApplication.myInfoBean.getUserInfo().getType():"+MyApplication.myInfoBean.getUserInfo().getType());
                        // A user type string that does not contain the character 3 is treated as
                        // not VIP. For example, "12" gets the dialog and "13" goes straight to the
                        // video packet screen.
                        if (MyApplication.myInfoBean.getUserInfo().getType().indexOf("3")<0){//未开通
                            // Confirming opens the VIP purchase screen, and cancelling only closes
                            // the dialog; neither path opens the video packet screen.
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(StoreHomeActivity.this)
                                    .setIcon(R.mipmap.ic_launcher)//设置标题的图片
                                    .setTitle("提示")//设置对话框的标题
                                    .setMessage("该功能需要开通VIP，是否开通VIP？")//设置对话框的内容
                                    //设置对话框的按钮
                                    .setPositiveButton("确定", (dialogInterface, i) -> {
                                        startActivity(new Intent(StoreHomeActivity.this,OpenVIPActivity.class));
                                        dialogInterface.dismiss();
                                    })
                                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                            builder.create().show();
                        }else {
                            Intent intent = new Intent(StoreHomeActivity.this, SendVideoPacketActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("status", "7");
                            intent.putExtra("roleId", roleId);
                            startActivity(intent);
                        }
                    });
                    tv_cancel.setOnClickListener(v -> {
                        if (popupWindowTouxiang != null) {
                            popupWindowTouxiang.dismiss();
                        }
                    });
                }).setOutsideTouchable(true)
                .create();
        // llSetting serves only as the anchor that attaches the window; Gravity.BOTTOM with zero
        // offsets places the sheet on the bottom edge of the screen.
        popupWindowTouxiang.showAtLocation(llSetting, Gravity.BOTTOM, 0, 0);
    }
}
