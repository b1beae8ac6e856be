/*
 * Shows the user's full coupon list in a paged, pull-to-refresh recycler and keeps it filled from
 * the presenter. Refreshing, opening and resuming the screen reset the page counter to 1 and empty
 * the shared list. Loading more raises the counter and asks for the next page. Every response
 * comes back through getCouponsList. That callback either appends the rows or, when the first page
 * is empty, swaps in a second refresh layout with a prompt. The page field decides which of the
 * two cases a response belongs to.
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

public class AllCardVouchersFragment extends BaseFragment<CardVoucherCenterPresenter> implements CardVoucherCenterView{


    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;

    private CardVoucherFragmentAdapter cardVoucherFragmentAdapter;
    private List<CardBean.CouponsDetailBean> cardList =new ArrayList<>();
    /**
     * One-based page number of the last request; getCouponsList reads it to tell a first page from
     * a following one.
     */
    private int page=1;

    @BindView(R.id.smart_trading_area_type)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.smart_trading_area_type_no_view)
    SmartRefreshLayout mSmartTradingAreaTypeNoView;
    @BindView(R.id.lin_no_view)
    LinearLayout noView;
    @BindView(R.id.prompt_text)
    TextView promptText;

    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_voucher_center;
    }

    @Override
    protected CardVoucherCenterPresenter createPresenter() {
        return null;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_card_voucher_center, container, false);
        unbinder=ButterKnife.bind(this, view);
        // The presenter is built here, after binding, and not in createPresenter, which returns
        // null.
        mPresenter=new CardVoucherCenterPresenter(this);
        initAdapter();

        // A pull resets to page 1 and empties the list before asking again, so the reply replaces
        // the old rows. Load-more is turned off until the first page arrives.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            cardList.clear();
            cardVoucherFragmentAdapter.notifyDataSetChanged();
            page=1;
            mPresenter.getCouponsList("0",page);
            refreshlayout.setEnableLoadMore(false);
        });

        // The empty-state layout gets the same refresh handling, so the user can pull again while
        // no coupons are shown.
        mSmartTradingAreaTypeNoView.setOnRefreshListener(refreshlayout -> {
            cardList.clear();
            cardVoucherFragmentAdapter.notifyDataSetChanged();
            page=1;
            mPresenter.getCouponsList("0",page);
            refreshlayout.setEnableLoadMore(false);
        });


        // Refresh is turned off while a further page loads and turned back on when that page is
        // delivered.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            mPresenter.getCouponsList("0",page);
            refreshlayout.setEnableRefresh(false);

        });
        return view;
    }

    private void initAdapter(){
        cardVoucherFragmentAdapter = new CardVoucherFragmentAdapter(R.layout.item_card_voucher_center,cardList,getContext());
        cardVoucherFragmentAdapter.setType("0");
        recyclerCard.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerCard.setAdapter(cardVoucherFragmentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getCouponsList(List<CardBean.CouponsDetailBean> cardBean) {
        // A page above 1 means a load-more reply. An empty one marks the end, so the footer stops
        // offering further loads.
        if (page>1){
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            if (cardBean.size()==0){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            // An empty first page hides the list layout and shows the empty view with its prompt
            // text instead.
            if (cardBean.size()==0){
                mSmartRefreshLayout.setVisibility(View.GONE);
                noView.setVisibility(View.VISIBLE);
                promptText.setText("您还没有领到优惠券，去首页看看吧");
            }else {
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                noView.setVisibility(View.GONE);
            }
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);
            mSmartTradingAreaTypeNoView.finishRefresh();
            mSmartTradingAreaTypeNoView.setEnableLoadMore(true);
        }

        // Rows are always appended; clearing only happens when page resets to 1.
        cardList.addAll(cardBean);
        cardVoucherFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so the list is rebuilt whenever the screen
        // returns to the front.
        page=1;
        mPresenter.getCouponsList("0", page);
        cardList.clear();
        cardVoucherFragmentAdapter.notifyDataSetChanged();
    }
}
