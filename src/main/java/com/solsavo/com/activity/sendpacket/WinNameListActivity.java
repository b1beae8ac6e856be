/*
 * Shows the paged list of winners for one event, whose id comes from the launching intent under
 * the key "id". onCreate creates the WinNameListPresenter itself and requests page 1; each
 * load-more gesture bumps page and requests the next one. Every response is appended to
 * winnersListBeanList, which the adapter displays, and also sets the prize-tier heading from the
 * grade. page is shared by the load-more listener, getWinnersList and showError, which rolls it
 * back after a failed load.
 */
package com.solsavo.com.activity.sendpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WinNameListActivity extends BaseActivity<WinNameListPresenter> implements WinNameListView {

    @BindView(R.id.win_name_list_recycler)
    RecyclerView winNameListRecyclerView;
    @BindView(R.id.type_of_prize)
    TextView typeOfPrize;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private WinNameListAdapter winNameListAdapter;
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;
    private String id = "";
    private List<WinNameListBean.WinnersInfoBean.WinnersListBean> winnersListBeanList = new ArrayList<>();

    @Override
    protected WinNameListPresenter createPresenter() {
        // Returns null; the presenter is instead assigned directly in onCreate, before the first
        // request.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_name_list);
        ButterKnife.bind(this);

        initAdapter();
        id = getIntent().getStringExtra("id");
        mPresenter = new WinNameListPresenter(this);
        mPresenter.getWinnersList(id, page);

        // Pull-to-refresh starts disabled and paging uses load-more only; getWinnersList turns
        // load-more on once page 1 arrives.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getWinnersList(id, page);
            // Refresh is switched on while a later page loads and switched off again when that
            // page's response arrives.
            refreshLayout.setEnableRefresh(true);
        });
    }

    private void initAdapter() {
        winNameListAdapter = new WinNameListAdapter(R.layout.item_win_name_list, winnersListBeanList);
        winNameListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        winNameListRecyclerView.setAdapter(winNameListAdapter);
    }


    @Override
    public void getWinnersList(WinNameListBean winNameListBean) {
        // A null result returns here, leaving the load indicator running and page advanced.
        if (winNameListBean == null) return;
        // page tells which request this response answers: above 1 it ends load-more, and an empty
        // page (e.g. page 3 with no winners) marks that there is no more data; page 1 ends the
        // refresh and enables load-more.
        if (page > 1) {
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.finishLoadMore();

            if (winNameListBean.getWinnersInfo().getWinnersList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);
        }

        // Grade codes "0" to "8" each select a fixed prize-tier label; any other grade leaves the
        // previous text in place.
        if ("0".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("特等奖");
        } else if ("1".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("一等奖");
        } else if ("2".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("二等奖");
        } else if ("3".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("三等奖");
        } else if ("4".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("四等奖");
        } else if ("5".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("五等奖");
        } else if ("6".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("六等奖");
        } else if ("7".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("七等奖");
        } else if ("8".equals(winNameListBean.getWinnersInfo().getGrade())) {
            typeOfPrize.setText("八等奖");
        }
        // Pages accumulate: page 2's entries are added after page 1's.
        winnersListBeanList.addAll(winNameListBean.getWinnersInfo().getWinnersList());
        winNameListAdapter.notifyDataSetChanged();
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Ends the load-more indicator and steps back to the page that failed, so the next
        // load-more asks for it again.
        mSmartRefreshLayout.finishLoadMore();
        if (page > 1) page = page - 1;
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }
}
