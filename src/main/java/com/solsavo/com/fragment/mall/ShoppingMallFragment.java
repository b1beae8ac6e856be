/*
 * Shows the mall's merchants in a two-column staggered list with a header, loaded page by page
 * through ShopMallPresenter. Pull to refresh resets to page 1 and clears the list. Load more
 * increments page. onGetShopMallListData reads page to decide which loading state to finish, then
 * appends the results. While one action runs, the other is disabled, and it is switched back on
 * when data arrives. Tapping an item opens the merchant detail using that merchant's id.
 */
package com.solsavo.com.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressListBean;
import com.solsavo.com.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallFragment extends BaseFragment<ShopMallPresenter> implements ShopMallView {


    @BindView(R.id.rv_shop_mall)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_shop_mall)
    SmartRefreshLayout mSmartRefreshLayout;


    ShopMallListAdapter mShopMallListAdapter;

    /**
     * Pages are numbered from 1; page is shared between the listeners and onGetShopMallListData.
     */
    private int page = 1;
    private List<MerchantData.MerchantDataBean> mMerchantDataBeans = new ArrayList<>();

    @Override
    protected ShopMallPresenter createPresenter() {
        return new ShopMallPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected String getFragmentName() {
        return getClass().getName();
    }

    /**
     * The title argument is not used; every call returns a fresh fragment with no arguments.
     */
    public static ShoppingMallFragment getInstance(String title) {
        ShoppingMallFragment sf = new ShoppingMallFragment();
        return sf;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, v);
        // The first page is requested only when no presenter exists yet; otherwise the list fills
        // only after a refresh or load more.
        if (mPresenter == null) {
            mPresenter = new ShopMallPresenter(this);
            mPresenter.requestTradingAreaData(page);
        }
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter holds mMerchantDataBeans itself, so later changes to that list show up after
        // notifyDataSetChanged.
        mShopMallListAdapter = new ShopMallListAdapter(R.layout.recycle_item_shop_mall_list, mMerchantDataBeans);
        mShopMallListAdapter.bindToRecyclerView(mRecyclerView);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.recycle_item_shop_mall_header, null);
        mShopMallListAdapter.setHeaderView(headView);

        // Pull to refresh reloads the first page; load more fetches the next one
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Load more is turned off during a refresh so two requests do not race over page. The
            // page 1 branch of onGetShopMallListData turns it back on.
            refreshLayout.setEnableLoadMore(false);
            mMerchantDataBeans.clear();
            mShopMallListAdapter.notifyDataSetChanged();
            ((ShopMallPresenter) mPresenter).requestTradingAreaData(page);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // After page 1 has loaded, the first load more requests page 2.
            page++;
            refreshLayout.setEnableRefresh(false);
            ((ShopMallPresenter) mPresenter).requestTradingAreaData(page);
        });

        mShopMallListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getContext(),MerchantDetailActivity.class);
            // The click position is used directly as an index into mMerchantDataBeans.
            intent.putExtra("MERCHANT_ID",mMerchantDataBeans.get(position).getId());
            startActivity(intent);
        });
        return v;
    }

    @Override
    public void onGetShopMallListData(List<MerchantData.MerchantDataBean> data) {
        // For example, a load more for page 3 that returns zero items marks the end, still
        // re-enables the refresh that was disabled when it started, and closes the load-more
        // state.
        if (page > 1) {
            if (data.size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        // Results are always appended; a refresh replaces the list only because its listener
        // cleared it first.
        mMerchantDataBeans.addAll(data);
        mShopMallListAdapter.notifyDataSetChanged();
    }

    /**
     * The mall list screen does not use the detail, rule, info or shipping callbacks, so they are
     * left empty.
     */
    @Override
    public void onGetMerchantDetail(MerchantDetailBean detailBean) {

    }

    @Override
    public void onGetMerchantRule(MerchantRuleBean detailBean) {

    }

    @Override
    public void onGetMerchantInfo(List<MerchantInfoBean.InfoListBean> detailBean) {

    }

    @Override
    public void getShippingList(MyShippingAddressListBean data) {

    }
}
