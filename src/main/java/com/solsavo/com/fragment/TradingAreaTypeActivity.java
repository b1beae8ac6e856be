/*
 * Shows the paged shop list for one trading-area category, with a banner header, pull-to-refresh
 * and load-more. onCreate reads the category id, coordinates and address from the intent, sends
 * the first page request, and wires up the adapter and the gesture listeners. Each response
 * arrives in onGetTradingData, which appends rows, rebuilds the banner header and turns both
 * gestures back on. The page field is the state shared by the listeners and the response handler:
 * refresh resets it to 1 and clears the list, while load-more increments it. The search bar opens
 * TradeSearchActivity for the same category, and the city icon closes the screen.
 */
package com.solsavo.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.shops.TradeSearchActivity;
import com.solsavo.com.adapter.TradingAreaAdapter;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.GlideImageLoader;
import com.solsavo.com.model.TradingAreaHomeData;
import com.solsavo.com.utils.DensityUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>@Description: 商圈分类列表</p>
 */

public class TradingAreaTypeActivity extends BaseActivity<TradingAreaPresenter> implements TradingAreaView {

    @BindView(R.id.ivCity)
    ImageView ivCity;
    @BindView(R.id.search_et_input)
    TextView searchEtInput;
    @BindView(R.id.rv_trading_area_type)
    RecyclerView rvBusinessCircle;
    @BindView(R.id.smart_trading_area_type)
    SmartRefreshLayout mSmartRefreshLayout;
    private TradingAreaAdapter mTradingAreaAdapter;
    /**
     * Backing list shared with the adapter; rows are only appended here, and it is cleared on
     * refresh.
     */
    private List<TradingAreaHomeData.TradingAreaListBean> mTradingAreaList;
    private List<TradingAreaHomeData.BannerList> mBannerLists;
    /**
     * Page of the most recent request, starting at 1 and sent as currentPage.
     */
    private int page = 1;
    public String typeId;
    public String mLongitude;
    public String mLatitude;
    public String mCity;

    /**
     * Intent extra keys that callers must use to start this screen; the value under
     * ADDRESS_MESSAGE is sent as merchantAddress.
     */
    public static final String TYPE_ID = "TYPE_ID";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String LATITUDE = "LATITUDE";
    public static final String ADDRESS_MESSAGE = "ADDRESS_MESSAGE";

    @Override
    protected TradingAreaPresenter createPresenter() {
        return new TradingAreaPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_area_type);
        ButterKnife.bind(this);
        typeId = getIntent().getStringExtra(TYPE_ID);
        mLongitude = getIntent().getStringExtra(LONGITUDE);
        mLatitude = getIntent().getStringExtra(LATITUDE);
        mCity = getIntent().getStringExtra(ADDRESS_MESSAGE);
        mPresenter.requestTradingTypeList(mLongitude, mLatitude, typeId,mCity, page);
        mTradingAreaList = new ArrayList<>();
        mBannerLists = new ArrayList<>();
        mTradingAreaAdapter = new TradingAreaAdapter(R.layout.recycle_item_trading_area, mTradingAreaList);
        rvBusinessCircle.setLayoutManager(new LinearLayoutManager(this));
        mTradingAreaAdapter.bindToRecyclerView(rvBusinessCircle);
        // The empty view is 400dp tall. Because setHeaderAndEmpty(true) is called later, it shows
        // below the banner header when the list has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty_view, null);
        TextView tv_empty_view_content = emptyView.findViewById(R.id.tv_empty_view_content);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 400)));
        tv_empty_view_content.setText("啊哦~这里什么都没有");
        mTradingAreaAdapter.setEmptyView(emptyView);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mTradingAreaList.clear();
            mTradingAreaAdapter.notifyDataSetChanged();
            // Refresh disables load-more and load-more disables refresh, so the two gestures
            // cannot overlap; onGetTradingData turns both back on.
            mSmartRefreshLayout.setEnableLoadMore(false);
            mPresenter.requestTradingTypeList(mLongitude, mLatitude, typeId,mCity, page);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            mSmartRefreshLayout.setEnableRefresh(false);
            mPresenter.requestTradingTypeList(mLongitude, mLatitude, typeId,mCity, page);
        });
        searchEtInput.setOnClickListener(v -> {
            Intent intent = new Intent(MyApplication.getContext(), TradeSearchActivity.class);
            // The category id is passed under EXTRA_KEY_TYPE_ID, a different key from this
            // screen's TYPE_ID.
            intent.putExtra("EXTRA_KEY_TYPE_ID", typeId);
            startActivity(intent);
        });
        ivCity.setOnClickListener(v -> finish());
    }

    @Override
    public void onGetTradingData(TradingAreaHomeData data) {
        // Rows are appended, so after a refresh has cleared the list it holds only page 1 again.
        mTradingAreaList.addAll(data.getTradingAreaList());
        mTradingAreaAdapter.notifyDataSetChanged();
        // The header is removed and inflated again on each response, so there is only one banner,
        // showing the newest banner list.
        mTradingAreaAdapter.removeAllHeaderView();
        mBannerLists.clear();
        mBannerLists.addAll(data.getBannerList());
        View headView =  LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.header_recycle_trading_area_type, null);
        Banner mBanner = headView.findViewById(R.id.banner_trading_area_type_top);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mBannerLists);
        mBanner.start();
        mTradingAreaAdapter.addHeaderView(headView);
        mTradingAreaAdapter.setHeaderAndEmpty(true);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // An empty page after the first one marks the end of the list. For example, if page 3
        // returns zero rows, no-more-data is shown and page stays at 3.
        if (data.getTradingAreaList().size() == 0 && page > 1) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * This screen ignores history and detail results.
     */
    @Override
    public void onGetTradingHistoryData(TradingAreaHomeData data) {}

    @Override
    public void onGetRequestResult(BaseModel data) {}
}
