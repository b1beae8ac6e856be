package com.solsavo.com.fragment.receivepacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyRedPacket.MyRedPacketActivity;
import com.solsavo.com.activity.my.MyRedPacket.RedPacketDetailActivity;
import com.solsavo.com.activity.my.PayMoney.PayMoneyActivity;
import com.solsavo.com.activity.receivepacket.NewRpTaskActivity;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.openedredpacketfragment.TimingRedPacket;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.model.LocationRedPacketBean;
import com.solsavo.com.model.ResultBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.view.CountDownView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import zxing.activity.CaptureActivity2;

/**
 * 首页（领红包）: the map with the red packets around the user's position, the morning, afternoon
 * and evening timed packets with their countdowns, the lottery packet, the seven-day login gift
 * and the VIP cards. Packets are drawn and opened through RedPacketManager, the gift dialog
 * through SevenDayManager.
 */
public class ReceivePacketFragment extends BaseFragment<ReceivePacketPresenter> implements ReceivePacketView {

    /**
     * Request code of the scanner, the same one the other scan entries use.
     */
    private static final int REQUEST_SCAN = 1111;

    @BindView(R.id.ivMorning)
    ImageView ivMorning;
    @BindView(R.id.view_home_cover)
    View mCoverView;
    @BindView(R.id.ivAfternoon)
    ImageView ivAfternoon;
    @BindView(R.id.tvAfternoonCountDown)
    TextView tvAfternoonCountDown;
    @BindView(R.id.ivEvening)
    ImageView ivEvening;
    @BindView(R.id.tvEveningCountDown)
    TextView tvEveningCountDown;
    @BindView(R.id.tvMyRP)
    TextView tvMyRP;
    @BindView(R.id.tvRedpacketTask)
    TextView tvRedpacketTask;
    @BindView(R.id.tvRefreshMap)
    TextView tvRefreshMap;
    @BindView(R.id.iv_currentHead)
    CircleImageView ivCurrentHead;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.llReceiveRedPacket)
    LinearLayout llReceiveRedPacket;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.tvMorningCountDown)
    TextView tvMorningCountDown;
    @BindView(R.id.llLoginProfit)
    LinearLayout llLoginProfit;
    @BindView(R.id.rv_vip_card)
    RecyclerView rvVipCard;
    @BindView(R.id.tv_time1)
    CountDownView time1;
    @BindView(R.id.tv_red)
    TextView tv_red;
    @BindView(R.id.tv_time1_award)
    CountDownView tv_time1_award;
    @BindView(R.id.ll_red_time)
    RelativeLayout ll_time;
    @BindView(R.id.ll_award_red)
    RelativeLayout ll_award_red;
    @BindView(R.id.ll_total_red)
    RelativeLayout ll_total_red;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    private Unbinder unbinder;
    private AMap aMap;
    private RedPacketManager redPacketManager;
    private SevenDayManager sevenDayManager;
    private VipCardAdapter vipCardAdapter;
    private AMapLocationClient locationClient;

    /**
     * The last position located, with the codes getCurrentLocationRedPacket sends.
     */
    private double mLatitude;
    private double mLongitude;
    private String mProvince = "";
    private String mCityCode = "";
    private String mAdCode = "";

    /**
     * The lottery packet on offer, null until getAwardRedPackage answers.
     */
    private AwardRedDetail awardRedDetail;

    /**
     * Today's sign-in is made at most once per fragment, when the gift status shows it missing.
     */
    private boolean signInTried;

    /**
     * Index in the timing list of the packet shown in each slot (morning, afternoon, evening), -1
     * when the slot has none.
     */
    private final int[] slotPackets = {-1, -1, -1};
    private final Handler slotHandler = new Handler(Looper.getMainLooper());
    private final Runnable slotTick = new Runnable() {
        @Override
        public void run() {
            showSlots();
            slotHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected ReceivePacketPresenter createPresenter() {
        return new ReceivePacketPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_packet;
    }

    @Override
    protected String getFragmentName() {
        return this.getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        mapView.onCreate(savedInstanceState);
        initMap();

        redPacketManager = new RedPacketManager(getActivity(), aMap);
        redPacketManager.setPresenter(mPresenter);
        sevenDayManager = new SevenDayManager(getActivity());
        sevenDayManager.intView((LinearLayout) v.findViewById(R.id.llLoginProfitDesc), llLoginProfit);

        // The adapter keeps the manager's VIP list itself, so a notify is enough after each load.
        rvVipCard.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        vipCardAdapter = new VipCardAdapter(getActivity(), redPacketManager.getVipCardList());
        vipCardAdapter.setOnItemClickListener(new VipCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0) {
                    showPacketDetail(vipCardAdapter.getItem(position));
                }
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        rvVipCard.setAdapter(vipCardAdapter);

        // The timed-packet button shows the timed packets on the map, or hides them again.
        tvRefreshMap.setOnClickListener(view -> redPacketManager.showTimingRedPacket());
        ivMorning.setOnClickListener(view -> openSlot(0));
        ivAfternoon.setOnClickListener(view -> openSlot(1));
        ivEvening.setOnClickListener(view -> openSlot(2));
        ll_award_red.setOnClickListener(view -> {
            if (awardRedDetail != null) {
                mPresenter.getAwardRed(awardRedDetail.getId());
            }
        });
        time1.setOnCountDownFinishListener(view -> loadRedPackets());
        tv_time1_award.setOnCountDownFinishListener(view -> mPresenter.getAwardRedTime(mLatitude, mLongitude));

        showHeadImage();
        startLocation();
        mPresenter.getSign();
        slotHandler.post(slotTick);
        return v;
    }

    private void initMap() {
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.setMaxZoomLevel(20f);
        // Packet markers are titled "location" + id, timed ones "time" + id; the own-position
        // marker has no title and is not clickable.
        aMap.setOnMarkerClickListener(this::onMarkerClick);
    }

    private boolean onMarkerClick(Marker marker) {
        String title = marker.getTitle();
        if (title == null) {
            return false;
        }
        if (title.startsWith("location")) {
            String id = title.substring("location".length());
            List<TjhbSendRedBaoBean> list = redPacketManager.getList();
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).getId())) {
                    redPacketManager.showGetRedPacketDialog(i, rvVipCard);
                    return true;
                }
            }
        } else if (title.startsWith("time")) {
            String id = title.substring("time".length());
            List<TimingRedPacket> timingList = redPacketManager.getTimingList();
            for (int i = 0; i < timingList.size(); i++) {
                if (id.equals(timingList.get(i).getId())) {
                    redPacketManager.showTimeRedPacketDialog(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One fix at a time: at start and on each refresh. The fix is saved as the app's last known
     * position, reported to the server, and the packets around it are loaded.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(MyApplication.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(locationListener);
        }
        locationClient.startLocation();
    }

    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null || mapView == null) {
                return;
            }
            if (location.getErrorCode() != 0) {
                mCoverView.setVisibility(View.GONE);
                showError("定位失败：" + location.getErrorInfo());
                return;
            }
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            mProvince = location.getProvince();
            mCityCode = location.getCityCode();
            mAdCode = location.getAdCode();
            MySharedPreferences.setKeyLatitude(String.valueOf(mLatitude), MyApplication.getContext());
            MySharedPreferences.setKeyLongitude(String.valueOf(mLongitude), MyApplication.getContext());
            redPacketManager.setLocation(mLatitude, mLongitude);
            mPresenter.setCurrentLocation(String.valueOf(mLongitude), String.valueOf(mLatitude));
            loadRedPackets();
        }
    };

    /**
     * Loads the packets around the last fix; the lottery countdown follows that reply.
     */
    private void loadRedPackets() {
        mPresenter.getCurrentLocationRedPacket();
        mPresenter.getAwardRedPackage();
    }

    private void showHeadImage() {
        if (MyApplication.myInfoBean != null && MyApplication.myInfoBean.getUserInfo() != null) {
            Glide.with(this).load(MyApplication.myInfoBean.getUserInfo().getHeadPortrait())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                    .into(ivCurrentHead);
        }
    }

    @OnClick({R.id.tvMyRP, R.id.tvRedpacketTask, R.id.iv_title_right, R.id.llLoginProfit, R.id.tvRefreshMap0})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMyRP:   //我的红包
                startActivity(new Intent(getActivity(), MyRedPacketActivity.class));
                break;
            case R.id.tvRedpacketTask:  //红包任务
                startActivity(new Intent(getActivity(), NewRpTaskActivity.class));
                break;
            case R.id.iv_title_right:   //扫一扫
                startActivityForResult(new Intent(getActivity(), CaptureActivity2.class), REQUEST_SCAN);
                break;
            case R.id.llLoginProfit:    //七日登录礼包
                mPresenter.getSign();
                break;
            case R.id.tvRefreshMap0:    //刷新地图
                showHeadImage();
                startLocation();
                break;
            default:
                break;
        }
    }

    /**
     * The scanner's payee id, coupon count and payee type go on to the payment screen, as in the
     * other scan entries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = new Intent(getActivity(), PayMoneyActivity.class);
            intent.putExtra("id", data.getStringExtra("result"));
            intent.putExtra("coupons", data.getStringExtra("coupons"));
            intent.putExtra("type", data.getStringExtra("type"));
            startActivity(intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back to the tab shows the packets as they are now.
        if (!hidden && mapView != null) {
            showHeadImage();
            startLocation();
        }
    }

    /* ---------------- ReceivePacketView ---------------- */

    @Override
    public void getSign(BaseModel<SignBean> o) {
        if (o.getErrcode() != 0 || o.getData() == null || o.getData().getSignList() == null
                || o.getData().getSignList().isEmpty() || o.getData().getSignDay() == null) {
            return;
        }
        List<SignBean.SignDayBean> signDays = o.getData().getSignDay();
        List<SignBean.SignListBean> signList = o.getData().getSignList();
        // As SevenDayManager reads it: the last signId is the number of days signed, and that
        // day's time tells whether it was today.
        int signedDays = signDays.isEmpty() ? 0 : Integer.parseInt(signDays.get(signDays.size() - 1).getSignId());
        boolean signedToday = signedDays > 0
                && DateUtil.isSameDay(Long.parseLong(signList.get(signedDays - 1).getTime()), System.currentTimeMillis());
        if (!signedToday && !signInTried && signedDays < signList.size()) {
            signInTried = true;
            mPresenter.signIn(signList.get(signedDays).getId(), signList.get(signedDays));
        }
        sevenDayManager.getSign(o);
    }

    @Override
    public void signIn(BaseModel<SignBean> str) {
        if (str.getErrcode() == 0 && str.getData() != null) {
            sevenDayManager.getSign(str);
        }
    }

    @Override
    public void getCurrentLocationRedPacket(BaseModel<LocationRedPacketBean> str) {
        if (str.getErrcode() != 0 || str.getData() == null || mapView == null) {
            return;
        }
        mCoverView.setVisibility(View.GONE);
        aMap.clear();
        // getDataList appends the VIP packets to the list it keeps, so the old ones go first.
        redPacketManager.getVipCardList().clear();
        redPacketManager.getDataList(str);
        redPacketManager.initOpenRedPacket(tvRefreshMap);
        vipCardAdapter.notifyDataSetChanged();
        tv_red.setText(redPacketManager.getList().size() + "个红包");
        pickSlots();
        showSlots();
        showNextTimedPacket();
    }

    @Override
    public void setCurrentLocation(BaseModel msg) {

    }

    @Override
    public String getmCity() {
        return mCityCode;
    }

    @Override
    public String getProvice() {
        return mProvince;
    }

    @Override
    public double getLng() {
        return mLongitude;
    }

    @Override
    public double getLat() {
        return mLatitude;
    }

    @Override
    public String getDis() {
        return mAdCode;
    }

    @Override
    public void receiveRedpacke(TjhbSendRedBaoBean redBaoBean, String rpId, BaseModel<ResultBean> str) {
        redPacketManager.receiverRedPacket(redBaoBean, rpId, str);
        if (str.getErrcode() == 0) {
            loadRedPackets();
        }
    }

    @Override
    public void showTimeRedPacketResultDialog(String title, String amount) {
        redPacketManager.showTimeRedPacketResultDialog(title, amount);
        getTimeRedPacketResult();
    }

    /**
     * After a timed packet is opened the packets are loaded again, so its slot shows it taken.
     */
    @Override
    public void getTimeRedPacketResult() {
        loadRedPackets();
    }

    @Override
    public void onGetAwardTime(AwardTimeBean awardTime) {
        if (mapView == null) {
            return;
        }
        long countDown = 0;
        if (awardTime != null && awardTime.getCountDown() != null) {
            countDown = Long.parseLong(awardTime.getCountDown());
        }
        // No coming draw hides the lottery packet.
        if (countDown <= 0) {
            tv_time1_award.stop();
            ll_award_red.setVisibility(View.GONE);
            return;
        }
        ll_award_red.setVisibility(View.VISIBLE);
        tv_time1_award.start(countDown / 1000);
    }

    /**
     * result "1": joined the coming draw now; "2": already joined.
     */
    @Override
    public void receiveAward(String rpId, int result) {
        if (result == 1) {
            showToast("参与成功，请等待开奖");
        } else if (result == 2) {
            showToast("您已参与本轮抽奖，请等待开奖");
        }
    }

    @Override
    public void onGetAwardRedPackage(AwardRedDetail awardRedDetail) {
        this.awardRedDetail = awardRedDetail;
    }

    /* ---------------- timed packets ---------------- */

    /**
     * Puts each timed packet into its slot by the hour it starts: before 12 the morning slot,
     * before 18 the afternoon one, later the evening one. A slot keeps the first packet not yet
     * over, a not yet taken one before a taken one.
     */
    private void pickSlots() {
        List<TimingRedPacket> timingList = redPacketManager.getTimingList();
        long now = System.currentTimeMillis();
        for (int s = 0; s < slotPackets.length; s++) {
            slotPackets[s] = -1;
        }
        for (int i = 0; i < timingList.size(); i++) {
            TimingRedPacket packet = timingList.get(i);
            if (Long.parseLong(packet.getEndActivityTime()) < now) {
                continue;
            }
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(Long.parseLong(packet.getStartActivityTime()));
            int hour = start.get(Calendar.HOUR_OF_DAY);
            int slot = hour < 12 ? 0 : (hour < 18 ? 1 : 2);
            int held = slotPackets[slot];
            if (held == -1 || ("1".equals(timingList.get(held).getSelfstatus()) && !"1".equals(packet.getSelfstatus()))) {
                slotPackets[slot] = i;
            }
        }
    }

    /**
     * Each slot shows 暂无, 已领取, 可领取 while its packet runs, or the time left until it starts.
     */
    private void showSlots() {
        if (mapView == null || redPacketManager == null) {
            return;
        }
        TextView[] texts = {tvMorningCountDown, tvAfternoonCountDown, tvEveningCountDown};
        List<TimingRedPacket> timingList = redPacketManager.getTimingList();
        long now = System.currentTimeMillis();
        for (int s = 0; s < texts.length; s++) {
            int index = slotPackets[s];
            if (index < 0 || index >= timingList.size()) {
                texts[s].setText("暂无");
                continue;
            }
            TimingRedPacket packet = timingList.get(index);
            long start = Long.parseLong(packet.getStartActivityTime());
            long end = Long.parseLong(packet.getEndActivityTime());
            if ("1".equals(packet.getSelfstatus())) {
                texts[s].setText("已领取");
            } else if (now < start) {
                texts[s].setText(formatLeft(start - now));
            } else if (now <= end) {
                texts[s].setText("可领取");
            } else {
                texts[s].setText("已结束");
            }
        }
    }

    /**
     * Opens the slot's packet through the manager's dialog, which checks its time itself.
     */
    private void openSlot(int slot) {
        int index = slotPackets[slot];
        if (index < 0 || index >= redPacketManager.getTimingList().size()) {
            showToast("暂无定时红包");
            return;
        }
        if ("1".equals(redPacketManager.getTimingList().get(index).getSelfstatus())) {
            showToast("该定时红包已经领取过了");
            return;
        }
        redPacketManager.showTimeRedPacketDialog(index);
    }

    /**
     * Counts down to the next timed packet that has not started yet; at zero the packets are
     * loaded again.
     */
    private void showNextTimedPacket() {
        long now = System.currentTimeMillis();
        long next = 0;
        for (TimingRedPacket packet : redPacketManager.getTimingList()) {
            long start = Long.parseLong(packet.getStartActivityTime());
            if (start > now && (next == 0 || start < next)) {
                next = start;
            }
        }
        if (next == 0) {
            time1.stop();
            ll_time.setVisibility(View.GONE);
        } else {
            ll_time.setVisibility(View.VISIBLE);
            time1.start((next - now + 999) / 1000);
        }
    }

    private static String formatLeft(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A VIP card opens its packet's detail, as the received-packet list does.
     */
    private void showPacketDetail(TjhbSendRedBaoBean bean) {
        Intent intent = new Intent(getActivity(), RedPacketDetailActivity.class);
        intent.putExtra("type", "record");
        intent.putExtra("id", bean.getId());
        intent.putExtra("data", bean);
        intent.putExtra("money", "0");
        intent.putExtra("count", bean.getRpTotalCount());
        if (bean.getStartTime() == null || bean.getStartTime().equals("")) {
            intent.putExtra("redtype", "1");
        } else {
            intent.putExtra("redtype", "2");
        }
        startActivity(intent);
    }

    /* ---------------- lifecycle ---------------- */

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        slotHandler.removeCallbacks(slotTick);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        time1.stop();
        tv_time1_award.stop();
        mapView.onDestroy();
        unbinder.unbind();
        LogUtil.e("ReceivePacketFragment onDestroyView");
    }
}
