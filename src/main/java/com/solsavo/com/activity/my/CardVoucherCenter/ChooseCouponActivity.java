/*
 * Lets the user pick one coupon for a merchant and payment amount, and returns the pick to the
 * calling screen through setResult. onCreate reads the extras, sends the page 1 request to the
 * presenter and starts a background fetch of the current time from a web server's Date header.
 * Presenter results arrive in getCouponsList, which appends them to cardList, the list the adapter
 * draws from. A tap returns the coupon only if the amount reaches its threshold and its start day
 * is not after today. The right-hand button returns an empty bean instead.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChooseCouponActivity extends BaseActivity<CardVoucherCenterPresenter> implements CardVoucherCenterView {
    /**
     * Intent extra keys read in onCreate. The pay value is read as an int with default 0, and both
     * ids are read as strings that may be null.
     */
    public static String EXTRA_KEY_MERCHANT_ID = "merchantId";
    public static String EXTRA_KEY_PAY_VALUE = "payValue";
    public static String EXTRA_KEY_COUPONS_ID = "extra_key_coupons_id";
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.smart_trading_area_type)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.lin_no_view)
    LinearLayout noView;
    @BindView(R.id.prompt_text)
    TextView promptText;
    @BindView(R.id.tvTitleDesc)
    TextView mTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.llBack)
    LinearLayout llBack;

    private CardVoucherFragmentAdapter cardVoucherFragmentAdapter;
    /**
     * Backing list handed to the adapter in initAdapter, so changes here show after
     * notifyDataSetChanged. Refresh clears it and each response appends to it.
     */
    private List<CardBean.CouponsDetailBean> cardList = new ArrayList<>();
    /**
     * Written by getNetTime on a worker thread. It stays null until the first fetch succeeds, and
     * the click handler falls back to the device clock in that case.
     */
    private java.util.Date nowTime;
    private java.util.Date startTime;
    /**
     * Only the Date header of the response to this address is used. The body is never read.
     */
    private String webUrl = "http://www.baidu.com";
    // 网站返回的日期时间（毫秒）
    private long correctTime;
    /**
     * 1-based page number. Refresh resets it to 1 and load more increments it. getCouponsList
     * reads it to choose between its first-page and next-page branches.
     */
    private int page = 1;
    private String merchantId;

    public static final int MSG_ONE = 1;
    /**
     * Each successful getNetTime posts MSG_ONE, and MSG_ONE starts another getNetTime, so fetches
     * keep repeating until one throws or the screen is finishing.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ONE:
                    if (isFinishing()) {
                        break;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 获得网站日期时间
                            getNetTime();
                            // Runs after getNetTime returns, even when that fetch threw, and then
                            // correctTime still holds the last successful value. The epoch
                            // milliseconds are passed as a decimal string.
                            cardVoucherFragmentAdapter.setCurrentTime(String.valueOf(correctTime));
                        }
                    }).start();

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Payment amount compared with each coupon's threshold after that threshold is truncated to an
     * int.
     */
    private int money;
    /**
     * Id of the coupon chosen earlier, if any. The matching entry in each response page is flagged
     * with setDisplay(true).
     */
    private String couponsId;

    @Override
    protected CardVoucherCenterPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupon);
        ButterKnife.bind(this);
        mTitle.setText("选择优惠券");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("暂不使用");
        merchantId = getIntent().getStringExtra(EXTRA_KEY_MERCHANT_ID);
        couponsId = getIntent().getStringExtra(EXTRA_KEY_COUPONS_ID);
        money = getIntent().getIntExtra(EXTRA_KEY_PAY_VALUE, 0);
        // mPresenter is assigned here, before the first request, and is bound to this activity as
        // its view.
        mPresenter = new CardVoucherCenterPresenter(this);
        mPresenter.getCouponsList(merchantId, money, page);
        initAdapter();
        // 获得当前时间
        new Thread(() -> getNetTime()).start();

        // Pull-to-refresh empties the list, goes back to page 1 and refetches. Load more stays
        // disabled until the first-page branch of getCouponsList enables it again.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            cardList.clear();
            cardVoucherFragmentAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getCouponsList(merchantId, money, page);
            refreshLayout.setEnableLoadMore(false);

        });
        // Load more asks for the next page, for example going from 1 to 2. Refresh stays disabled
        // until the page > 1 branch of getCouponsList enables it again.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getCouponsList(merchantId, money, page);
            refreshLayout.setEnableRefresh(false);
        });
        cardVoucherFragmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's select icon is set at once, even when the checks below then reject
            // the coupon.
            ImageView select = view.findViewById(R.id.select);
            select.setBackgroundResource(R.mipmap.icon_select);
            // The threshold string is parsed as a double and truncated, so "99.9" becomes 99 and a
            // money of 99 qualifies.
            Double max = Double.valueOf(cardList.get(position).getThreshold());
            int maxMoney = max.intValue();
            // getStartTime holds epoch milliseconds; an empty one counts as already started.
            String start = cardList.get(position).getStartTime();
            startTime = new java.util.Date(TextUtils.isEmpty(start) ? 0 : Long.parseLong(start));
            // Both dates are cut to day precision, so the time of day is ignored and a coupon
            // starting later today already counts as started.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String sTime = dateFormat.format(startTime);
            // 网络时间尚未取到时使用本机时间
            String nTime = dateFormat.format(nowTime != null ? nowTime : new java.util.Date());
            // Example: money 50 with threshold "30" and a start day of yesterday gives "1", so the
            // coupon is returned. A start day of tomorrow gives "0" and shows the toast.
            if (money >= maxMoney) {
                // If ComparisonTime returns "" after a parse failure, neither branch matches, so
                // the tap does nothing.
                if ("1".equals(ComparisonTime(sTime, nTime))) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller finds the chosen bean under key "cardList" inside the bundle
                    // extra "bundle".
                    bundle.putSerializable("cardList", cardList.get(position));
                    intent.putExtra("bundle", bundle);
                    setResult(RESULT_OK, intent);
                    finish();

                } else if ("0".equals(ComparisonTime(sTime, nTime))) {
                    showToast("还未达到使用条件");
                }
            } else {
                showToast("还未达到使用条件");
            }
        });
        // "Not using a coupon" still returns RESULT_OK, with a newly constructed bean under the
        // same keys as a real choice.
        mTvRight.setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cardList", new CardBean.CouponsDetailBean());
            intent.putExtra("bundle", bundle);
            setResult(RESULT_OK, intent);
            finish();

        });
        llBack.setOnClickListener(v -> {
            ViewUtils.overridePendingTransitionBack(ChooseCouponActivity.this);
        });


    }

    /**
     * The adapter wraps cardList itself, so later changes to cardList only need
     * notifyDataSetChanged.
     */
    private void initAdapter() {
        cardVoucherFragmentAdapter = new CardVoucherFragmentAdapter(R.layout.item_card_voucher_center, cardList, this);
        cardVoucherFragmentAdapter.setMoney(money);
        recyclerCard.setLayoutManager(new LinearLayoutManager(ChooseCouponActivity.this));
        recyclerCard.setAdapter(cardVoucherFragmentAdapter);
    }

    /**
     * 比较日期：开始日期不晚于当前日期返回"1"，否则返回"0"，解析失败返回""
     */
    private String ComparisonTime(String startDate, String nowDate) {
        String result = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date sTime = df.parse(startDate);
            Date nTime = df.parse(nowDate);
            // Equal days count as started, so they return "1".
            if (sTime.getTime() <= nTime.getTime()) {
                result = "1";
            } else {
                result = "0";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取网站时间
     */
    private void getNetTime() {
        URL url = null;
        try {
            url = new URL(webUrl);

            URLConnection uc = url.openConnection();// 生成连接对象
            // Both the connect and read timeouts are 5000 ms. On an IOException nothing is posted,
            // so the repeating fetch loop ends.
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect(); // 发出连接
            // URLConnection.getDate returns 0 when the response has no Date header, and then
            // nowTime becomes the epoch.
            correctTime = uc.getDate(); // 读取网站日期时间
            nowTime = new java.util.Date(correctTime);
            // Posting MSG_ONE moves control to the handler on the main thread, which sets off the
            // next fetch.
            Message msg = new Message();
            msg.what = MSG_ONE;
            handler.sendMessage(msg);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCouponsList(List<CardBean.CouponsDetailBean> cardBeanList) {
        // page > 1 means a load-more response. It turns refresh back on, and an empty page marks
        // the end of the data.
        if (page > 1) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            if (cardBeanList.size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty first page hides the list and shows the empty-state view with a prompt.
            if (cardBeanList.size() == 0) {
                mSmartRefreshLayout.setVisibility(View.GONE);
                noView.setVisibility(View.VISIBLE);
                promptText.setText("您还没有领到优惠券，去首页看看吧");
            }
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);

        }
        // The coupon id is compared with getId using equals, on each item of this page only.
        if (!TextUtils.isEmpty(couponsId)) {
            for (int i = 0; i < cardBeanList.size(); i++) {
                if (cardBeanList.get(i).getId().equals(couponsId)) {
                    cardBeanList.get(i).setDisplay(true);
                }
            }
        }
        // Items are appended, not replaced. Refresh already cleared cardList before sending its
        // request.
        cardList.addAll(cardBeanList);
        cardVoucherFragmentAdapter.notifyDataSetChanged();
    }
}
