/*
 * Shows every order in a paged, pull-to-refresh list. Requests go through
 * MyOrderListPresenter.getOrderList("", page) and results come back in getOrderList. The shared
 * page field decides whether that result replaces the list or is added after it. The row buttons
 * are dispatched by their visible label to OperationButton. That method opens another screen,
 * dials the hotline or posts an order operation. A successful operation reloads from page 1, and
 * so does every onResume.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressActivity;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.view.OrderAndAddressDialog;

import java.util.ArrayList;
import java.util.List;

public class AllMyOrderFragment extends BaseFragment<MyOrderListPresenter> implements MyOrderListView {
    private Unbinder unbinder;
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.smart_trading_area_type)
    SmartRefreshLayout mSmartRefreshLayout;
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * This is the same list instance that is handed to the adapter in initAdapter. Changing it and
     * then calling notifyDataSetChanged is how the screen is updated.
     */
    private List<MyOrderListBean.ListBean> myOrderListBeanLists = new ArrayList<>();
    /**
     * A value of 1 means the next result replaces the list. A value above 1 means it is a
     * load-more page that gets appended.
     */
    private int page = 1;
    /**
     * These fields, down to phoneNum, are filled from the tapped row just before the details
     * intent is built. They hold no state between taps.
     */
    private String state;
    private String name;
    private String count;
    private String icon;
    private String price;
    private String orderNo;
    private String specifications;
    private String phoneNum;
    private TextView tvLeft;
    private TextView tvMid;
    private TextView tvRight;
    private TextView shop;
    @BindView(R.id.no_data_smart_refresh_layout)
    SmartRefreshLayout noDataSmartRefreshLayout;
    @BindView(R.id.lin_no_view)
    LinearLayout noView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_my_order, container, false);
        // Binding must happen before anything below touches the bound views. The Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, v);
        // The presenter is created here directly, since createPresenter returns null.
        mPresenter = new MyOrderListPresenter(this);
        // This must run before the listeners below, because they all use myOrderListAdapter.
        initAdapter();
        // A pull to refresh restarts at page 1. Load-more stays disabled until the page-1 result
        // arrives, and getOrderList turns it back on.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            myOrderListBeanLists.clear();
            myOrderListAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getOrderList("", page);
            refreshLayout.setEnableLoadMore(false);
        });
        // This is the same reload for the empty-state layout. That layout becomes the only one
        // visible when page 1 comes back empty.
        noDataSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            myOrderListBeanLists.clear();
            myOrderListAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getOrderList("", page);
            refreshLayout.setEnableLoadMore(false);
        });
        // Refresh is disabled while the next page loads, so a refresh cannot reset page in the
        // middle of a request. The page>1 branch of getOrderList re-enables it.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getOrderList("", page);
            refreshLayout.setEnableRefresh(false);
        });
        myOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                state = myOrderListBeanLists.get(position).getState();
                name = myOrderListBeanLists.get(position).getName();
                count = myOrderListBeanLists.get(position).getCount();
                price = myOrderListBeanLists.get(position).getPrice();
                orderNo = myOrderListBeanLists.get(position).getOrderNo();
                icon = myOrderListBeanLists.get(position).getIcon();
                specifications = myOrderListBeanLists.get(position).getSpecifications();
                phoneNum = myOrderListBeanLists.get(position).getConsumerHotline();
                Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                intent.putExtra("state", state);
                intent.putExtra("name", name);
                // The key is capitalised "Specifications", unlike the other extras, so the details
                // screen must read it with that exact spelling.
                intent.putExtra("Specifications", specifications);
                intent.putExtra("count", count);
                intent.putExtra("price", price);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("icon", icon);
                intent.putExtra("phoneNum", phoneNum);
                startActivity(intent);
            }
        });
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view passed in is the child that was clicked. findViewById therefore finds
                // only the lookup whose id matches it, and the other two come back null. The
                // switch reads only the field that matches the clicked id.
                tvLeft = view.findViewById(R.id.adjust_address);
                tvMid = view.findViewById(R.id.cancel_order);
                tvRight = view.findViewById(R.id.pay_money);
                switch (view.getId()) {
                    case R.id.adjust_address:
                        // The action is chosen by the button's current label, not by its id. Any
                        // of the three buttons can therefore trigger any case in OperationButton.
                        OperationButton(tvLeft.getText().toString(), position);
                        break;
                    case R.id.cancel_order:
                        OperationButton(tvMid.getText().toString(), position);
                        break;
                    case R.id.pay_money:
                        OperationButton(tvRight.getText().toString(), position);
                        break;
                }
            }
        });
        return v;
    }

    /**
     * 按钮操作
     */
    private void OperationButton(String operation, int position) {
        // Labels are matched exactly, and a label with no case here does nothing. Operation codes
        // go to the presenter with the row's order number. When one succeeds, operateOrder reloads
        // the list.
        switch (operation) {
            case "修改地址":
                // Opens the address list with this order's number, so an address can be chosen for
                // that order.
                Intent intentOne = new Intent(getActivity(), MyShippingAddressActivity.class);
                intentOne.putExtra("orderNo", myOrderListBeanLists.get(position).getOrderNo());
                startActivity(intentOne);
                break;
            case "取消订单":
                new OrderAndAddressDialog(getContext()).setMessage("是否确认取消该订单").setDialogCancelable(true).setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {

                    }
                }).setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(), "1");
                    }
                }).show();
                break;
            case "退款":
                // Both the refund and contact-service labels show the same dialog and dial the
                // row's consumer hotline.
                new OrderAndAddressDialog(getContext()).setMessage("申请退款请拨打客服" + myOrderListBeanLists.get(position).getConsumerHotline()).setDialogCancelable(true).setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {

                    }
                }).setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                        // With CALL_PHONE granted ACTION_CALL dials at once; without it ACTION_DIAL
                        // opens the dialer instead, as ACTION_CALL would throw SecurityException.
                        Intent intent = new Intent(ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                                ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + myOrderListBeanLists.get(position).getConsumerHotline());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).show();
                break;
            case "联系客服":
                new OrderAndAddressDialog(getContext()).setMessage("申请退款请拨打客服" + myOrderListBeanLists.get(position).getConsumerHotline()).setDialogCancelable(true).setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {

                    }
                }).setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                                ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + myOrderListBeanLists.get(position).getConsumerHotline());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).show();
                break;
            case "确认收货":
                new OrderAndAddressDialog(getContext()).setMessage("是否确认收货").setDialogCancelable(true).setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {

                    }
                }).setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(), "5");
                    }
                }).show();

                break;
            case "删除订单":
                // Unlike cancelling an order or confirming receipt, deletion sends its request at
                // once with no confirmation dialog.
                mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(), "6");
                break;
            case "付款":
                Intent intent = new Intent(getActivity(), PayOrderMoneyActivity.class);
                intent.putExtra("count", myOrderListBeanLists.get(position).getCount());
                intent.putExtra("price", myOrderListBeanLists.get(position).getPrice());
                intent.putExtra("freight", myOrderListBeanLists.get(position).getFreight());
                intent.putExtra("orderNo", myOrderListBeanLists.get(position).getOrderNo());
                // The shop text is read from the view the adapter exposes through getShop(), not
                // from this row's data.
                intent.putExtra("shop", myOrderListAdapter.getShop().getText().toString());
                startActivity(intent);
                break;
        }
    }

    private void initAdapter() {
        // The adapter receives the fragment's own list, so later changes to that list show up
        // after notifyDataSetChanged.
        myOrderListAdapter = new MyOrderListAdapter(R.layout.item_my_order, myOrderListBeanLists);
        recyclerCard.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerCard.setAdapter(myOrderListAdapter);
    }

    @Override
    protected MyOrderListPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_my_order;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets the bound fields to null. Calling it a second time throws, as the binding
        // class shows.
        unbinder.unbind();
    }

    /**
     * 查询订单列表成功
     */
    @Override
    public void getOrderList(List<MyOrderListBean.ListBean> myOrderListBeanList) {
        // For a load-more page, the footer is finished and refresh is enabled again. An empty page
        // marks that there is no more data, so the footer stops offering to load.
        if (page > 1) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            if (myOrderListBeanList.size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Page 1 switches between the list and the empty view. For example, 0 rows hides the
            // refresh layout and shows noView, and 3 rows does the reverse.
            if (myOrderListBeanList.size() == 0) {
                mSmartRefreshLayout.setVisibility(View.GONE);
                noView.setVisibility(View.VISIBLE);
            } else if (myOrderListBeanList.size() > 0) {
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                noView.setVisibility(View.GONE);
            }
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            myOrderListBeanLists.clear();
            noDataSmartRefreshLayout.finishRefresh();
            // Both refresh layouts are finished, and load-more is enabled on each, so either one
            // can continue paging.
            noDataSmartRefreshLayout.setEnableLoadMore(true);
        }
        // Results are appended. Page 1 clears the list first, so it replaces any earlier rows.
        myOrderListBeanLists.addAll(myOrderListBeanList);
        myOrderListAdapter.notifyDataSetChanged();
    }

    /**
     * 更改订单状态成功
     */
    @Override
    public void operateOrder(OperateOrderBean state) {
        // Any successful status change reloads from page 1, and load-more stays off until that
        // result comes in.
        myOrderListBeanLists.clear();
        myOrderListAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getOrderList("", page);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void deleteOrder() {
        // This finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreateView and again on returning from the details, address, payment
        // or dialer screens. That makes it the first load, and each return reflects changes made
        // elsewhere.
        myOrderListBeanLists.clear();
        myOrderListAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getOrderList("", page);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }
}
