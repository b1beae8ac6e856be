/*
 * Builds the expired-coupon tab from the shared coupon layout and adapter. Requests go to the
 * presenter with type "2" and the current page, and results return in getCouponsList. There, page
 * decides whether the response is a fresh first page or an appended next page. cardList is shared
 * with the adapter: refresh and resume clear it, and responses append to it. Views are bound in
 * onCreateView and released in onDestroyView through unbinder.
 */
package com.solsavo.com.activity.my.CardVoucherCenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists expired coupons, type "2", with paging. onResume reloads from page 1.
 */
public class ExpiredCardFragment extends BaseFragment<CardVoucherCenterPresenter> implements CardVoucherCenterView {
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.smart_trading_area_type)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.smart_trading_area_type_no_view)
    SmartRefreshLayout mSmartTradingAreaTypeNoView;
    @BindView(R.id.lin_no_view)
    LinearLayout noView;
    @BindView(R.id.prompt_text)
    TextView promptText;
    /**
     * Holds the bindings made in onCreateView until onDestroyView releases them.
     */
    private Unbinder unbinder;
    private CardVoucherFragmentAdapter cardVoucherFragmentAdapter;
    private List<CardBean.CouponsDetailBean> cardList = new ArrayList<>();
    /**
     * Starts at 1. Refresh and resume reset it, and load more increments it, for example 1 to 2 to
     * 3.
     */
    private int page = 1;

    @Override
    protected CardVoucherCenterPresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_card_voucher_center, container, false);
        unbinder = ButterKnife.bind(this, v);
        // A new presenter is created each time the view is built, with this fragment as its view.
        mPresenter = new CardVoucherCenterPresenter(this);
        initAdapter();
        // Refresh on the list layout: it clears the list, returns to page 1 and disables load more
        // until the first-page response re-enables it.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            cardList.clear();
            cardVoucherFragmentAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getCouponsList("2", page);
            refreshLayout.setEnableLoadMore(false);

        });
        // Refresh from the empty-state layout sends the same first-page request, so the user can
        // reload while the list is hidden.
        mSmartTradingAreaTypeNoView.setOnRefreshListener(refreshLayout -> {
            cardList.clear();
            cardVoucherFragmentAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getCouponsList("2", page);
            refreshLayout.setEnableLoadMore(false);

        });
        // Load more disables refresh so that both cannot run at once. The page > 1 branch of
        // getCouponsList turns it back on.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getCouponsList("2", page);
            refreshLayout.setEnableRefresh(false);
        });

        return v;
    }


    private void initAdapter() {
        cardVoucherFragmentAdapter = new CardVoucherFragmentAdapter(R.layout.item_card_voucher_center, cardList, getContext());
        // The adapter gets the same type string as the requests.
        cardVoucherFragmentAdapter.setType("2");
        recyclerCard.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerCard.setAdapter(cardVoucherFragmentAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_voucher_center;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getCouponsList(List<CardBean.CouponsDetailBean> cardBean) {
        // A page > 1 response ends load more, and an empty page switches the layout to its
        // no-more-data state.
        if (page > 1) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            if (cardBean.size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On the first page, an empty result shows the prompt in place of the list, and a
            // non-empty result switches back to the list.
            if (cardBean.size() == 0) {
                mSmartRefreshLayout.setVisibility(View.GONE);
                noView.setVisibility(View.VISIBLE);
                promptText.setText("您没有已失效的优惠券");
            } else {
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                noView.setVisibility(View.GONE);
            }


            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);
            // Ends the refresh on the empty-state layout too, since that layout may be the one
            // that started it.
            mSmartTradingAreaTypeNoView.finishRefresh();
            mSmartTradingAreaTypeNoView.setEnableLoadMore(true);
        }

        // Appends to the list instead of replacing it. The earlier clear came from refresh or
        // onResume.
        cardList.addAll(cardBean);
        cardVoucherFragmentAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared only after the request is sent. page is reset, so the list
        // is reloaded from the first page and the response takes the page 1 branch.
        page = 1;
        mPresenter.getCouponsList("2", page);
        cardList.clear();
        cardVoucherFragmentAdapter.notifyDataSetChanged();
    }
}
