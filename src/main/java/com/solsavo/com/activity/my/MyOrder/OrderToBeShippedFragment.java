/*
 * Shows a paged, pull-to-refresh list of orders, always requesting list type "126" from
 * MyOrderListPresenter, and turns taps on a row or on its action buttons into navigation,
 * confirmation dialogs or order operations. The page counter and myOrderListBeanLists are shared
 * by every path. Refresh, onResume and operateOrder reset page to 1 and clear the list before
 * requesting, load-more increments page, and the getOrderList callback appends whatever arrives.
 * Load-more is switched off while page 1 is loading, and refresh is switched off while a later
 * page is loading; the callback turns both back on.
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

public class OrderToBeShippedFragment extends BaseFragment<MyOrderListPresenter>implements MyOrderListView {


    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.smart_trading_area_type)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.no_data_smart_refresh_layout)
    SmartRefreshLayout noDataSmartRefreshLayout;
    @BindView(R.id.lin_no_view)
    LinearLayout noView;

    private Unbinder unbinder;
    /**
     * Backing list handed to the adapter in initAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private List<MyOrderListBean.ListBean> myOrderListBeanLists = new ArrayList<>();
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * These fields are filled only from the tapped row in the item click handler and are copied
     * straight into the details Intent, so they hold the last tapped row.
     */
    private String state;
    private String name;
    private String specifications;
    private String count;
    private String price;
    private String orderNo;
    private String icon;
    private String phoneNum;
    /**
     * Page of the latest request. getOrderList treats 1 as a fresh load that replaces the rows and
     * anything higher as an appended page.
     */
    private int page = 1;
    /**
     * Looked up again on each child click and used only to read the tapped button's label.
     */
    private TextView tvLeft, tvMid, tvRight;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_my_order, container, false);
        // Binding must come before initAdapter and the listeners, because they use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // The presenter is built here because createPresenter returns null, so mPresenter exists
        // only from onCreateView on.
        mPresenter = new MyOrderListPresenter(this);
        initAdapter();
        // Pull-to-refresh empties the rows at once and restarts at page 1. Load-more stays off
        // until getOrderList receives that first page.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            myOrderListBeanLists.clear();
            myOrderListAdapter.notifyDataSetChanged();

            page = 1;
            mPresenter.getOrderList("126", page);
            refreshLayout.setEnableLoadMore(false);
        });
        // Runs the same page-1 reload for the second refresh layout, whose refresh getOrderList
        // also finishes.
        noDataSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            myOrderListBeanLists.clear();
            myOrderListAdapter.notifyDataSetChanged();

            page = 1;
            mPresenter.getOrderList("126", page);
            refreshLayout.setEnableLoadMore(false);
        });
        // Page is advanced before the request is sent. Refresh is blocked until the response
        // arrives, so a refresh cannot reset page while this load is in flight.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getOrderList("126", page);
            refreshLayout.setEnableRefresh(false);
        });
        myOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each extra comes from the tapped row. The key "Specifications" starts with a
                // capital letter, and MyOrderDetailsActivity must read exactly these keys.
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
                // Looked up from the clicked view itself. For the id that matches, findViewById
                // returns that same view, and only that one is dereferenced below.
                tvLeft = view.findViewById(R.id.adjust_address);
                tvMid = view.findViewById(R.id.cancel_order);
                tvRight = view.findViewById(R.id.pay_money);
                // The tapped button's id only picks which TextView to read. OperationButton then
                // chooses the action from its current label, so one button can trigger different
                // actions depending on the text it shows.
                switch (view.getId()) {
                    case R.id.adjust_address:
                        OperationButton(tvLeft.getText().toString(), position);
                        break;
                    case R.id.cancel_order:
                        OperationButton(tvMid.getText().toString(), position);
                        break;
                    case R.id.pay_money:
                        OperationButton(tvRight.getText().toString(), position);
                        break;
                    default:
                        break;
                }
            }
        });

        return view;
    }

    // Dispatches on the button label shown in the list item
    private void OperationButton(String tvLeft, int position) {
        switch (tvLeft) {
            // Opens the address screen for this order and passes only its order number.
            case "修改地址":
                Intent intentOne = new Intent(getActivity(), MyShippingAddressActivity.class);
                intentOne.putExtra("orderNo", myOrderListBeanLists.get(position).getOrderNo());
                startActivity(intentOne);
                break;
            // Only the positive button sends operation "1" for this order. The view's operateOrder
            // callback then reloads page 1.
            case "取消订单":
                new OrderAndAddressDialog(getContext())
                        .setMessage("是否确认取消该订单")
                        .setDialogCancelable(true)
                        .setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {
                                mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(), "1");
                            }
                        })
                        .show();
                break;
            // Sends operation "6" at once, with no confirmation dialog.
            case "删除订单":
                mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(), "6");
                break;
            // Count, price, freight and order number come from the row's bean. The shop text comes
            // from the adapter's getShop() view instead.
            case "付款":
                Intent intent1 = new Intent(getActivity(), PayOrderMoneyActivity.class);
                intent1.putExtra("count", myOrderListBeanLists.get(position).getCount());
                intent1.putExtra("price", myOrderListBeanLists.get(position).getPrice());
                intent1.putExtra("freight", myOrderListBeanLists.get(position).getFreight());
                intent1.putExtra("orderNo", myOrderListBeanLists.get(position).getOrderNo());
                intent1.putExtra("shop", myOrderListAdapter.getShop().getText().toString());
                startActivity(intent1);
                break;
            // The message shows the row's hotline, and confirming calls or dials that number.
            case "联系客服":
                new OrderAndAddressDialog(getContext())
                        .setMessage("申请退款请拨打客服" + myOrderListBeanLists.get(position).getConsumerHotline())
                        .setDialogCancelable(true)
                        .setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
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
                        })
                        .show();
                break;
            case "退款":
                new OrderAndAddressDialog(getContext())
                        .setMessage("申请退款请拨打客服" + myOrderListBeanLists.get(position).getConsumerHotline())
                        .setDialogCancelable(true)
                        .setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .show();
                break;
            // Only the positive button sends operation "5" for this order.
            case "确认收货":
                new OrderAndAddressDialog(getContext())
                        .setMessage("是否确认收货")
                        .setDialogCancelable(true)
                        .setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {
                                mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(), "5");
                            }
                        })
                        .show();
                break;
        }
    }
    /**
     * The adapter wraps myOrderListBeanLists itself, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private void initAdapter(){
        myOrderListAdapter = new MyOrderListAdapter(R.layout.item_my_order,myOrderListBeanLists);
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

    /**
     * Unbinding sets the bound view fields to null, so no code that touches them may run after
     * this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Callback for a loaded page. When page > 1, it ends the load-more spinner, turns refresh back
     * on, and marks no more data if the page is empty. When page is 1, it swaps the list and
     * noView depending on whether rows arrived, finishes both refresh layouts, turns load-more and
     * refresh back on, and drops old rows. Example: page 3 with 0 rows adds nothing and shows no
     * more data. Page 1 with 0 rows hides the list layout and shows noView.
     */
    @Override
    public void getOrderList(List<MyOrderListBean.ListBean> myOrderListBeanList) {
        if (page > 1) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            if (myOrderListBeanList.size()==0){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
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
            // Clearing here keeps page 1 a full replacement even if rows were added after the
            // request was sent.
            myOrderListBeanLists.clear();
            noDataSmartRefreshLayout.finishRefresh();
            noDataSmartRefreshLayout.setEnableLoadMore(true);

        }
        // Results are appended. Page 1 clears the list first, so it replaces any earlier rows.
        myOrderListBeanLists.addAll(myOrderListBeanList);

        myOrderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void operateOrder(OperateOrderBean state) {
        myOrderListBeanLists.clear();
        myOrderListAdapter.notifyDataSetChanged();

        page = 1;
        mPresenter.getOrderList("126", page);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void deleteOrder() {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        myOrderListBeanLists.clear();
        myOrderListAdapter.notifyDataSetChanged();

        page = 1;
        mPresenter.getOrderList("126", page);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

}
