/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and load-more, fetched
 * through MyOrderListPresenter with the status argument "125". Every reload path clears the shared
 * row list, resets page to 1 and requests again: pull-to-refresh on either refresh layout,
 * onResume, and the operateOrder callback. Load-more instead increments page. The presenter
 * answers through getOrderList, which adds the rows and turns back on the refresh or load-more
 * switch that the calling path turned off. Row taps open an order details screen, and taps on a
 * row's action buttons go to OperationButton, routed by the button's label text.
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

public class OrderToBeReceivedFragment extends BaseFragment<MyOrderListPresenter> implements MyOrderListView {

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
     * The adapter holds this same instance (see initAdapter). Rows therefore change only by clear
     * or addAll on this list followed by notifyDataSetChanged, never by reassigning the field.
     */
    private List<MyOrderListBean.ListBean> myOrderListBeanLists = new ArrayList<>();
    private MyOrderListAdapter myOrderListAdapter;

    /**
     * 1-based page of the latest request. A value of 1 marks a fresh load and decides which branch
     * getOrderList takes.
     */
    private int page = 1;

    /**
     * Scratch fields written on each click; they hold only the values of the last tapped row.
     */
    private TextView tvLeft, tvMid, tvRight;
    private String state, name, Specifications, count, price, orderNo, icon, phoneNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_my_order, container, false);
        // Binding must come before initAdapter and the listeners below, because they all use the
        // bound views. The Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, v);
        // Every listener and onResume use this presenter, so it must exist before onResume issues
        // the first request.
        mPresenter = new MyOrderListPresenter(this);
        initAdapter();

        // Restarts from page 1 and turns load-more off until getOrderList's page-1 branch turns it
        // back on, so a refresh and a load-more never overlap.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            myOrderListBeanLists.clear();
            myOrderListAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getOrderList("125", page);
            refreshLayout.setEnableLoadMore(false);
        });

        // Does the same as the listener above, for a pull on noDataSmartRefreshLayout. That
        // layout's refresh is finished in getOrderList's page-1 branch.
        noDataSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            myOrderListBeanLists.clear();
            myOrderListAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getOrderList("125", page);
            refreshLayout.setEnableLoadMore(false);
        });

        // Requests the next page and disables refresh in the meantime; getOrderList's page > 1
        // branch re-enables it. Example: after pages 1 and 2 have loaded, a pull here sends page
        // 3.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getOrderList("125", page);
            refreshLayout.setEnableRefresh(false);
        });

        myOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes myOrderListBeanLists directly, which holds because the adapter
                // displays that same list.
                state = myOrderListBeanLists.get(position).getState();
                name = myOrderListBeanLists.get(position).getName();
                count = myOrderListBeanLists.get(position).getCount();
                price = myOrderListBeanLists.get(position).getPrice();
                orderNo = myOrderListBeanLists.get(position).getOrderNo();
                icon = myOrderListBeanLists.get(position).getIcon();
                Specifications = myOrderListBeanLists.get(position).getSpecifications();
                phoneNum = myOrderListBeanLists.get(position).getConsumerHotline();


                // Each value travels as a String extra under the key shown. A receiver must use
                // the same keys, including the capitalised "Specifications".
                Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                intent.putExtra("state", state);
                intent.putExtra("name", name);
                intent.putExtra("Specifications", Specifications);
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
                // view is the tapped child itself, so only the lookup matching its own id returns
                // it. The other two lookups give null here, but the switch reads only the matching
                // one.
                tvLeft = view.findViewById(R.id.adjust_address);
                tvMid = view.findViewById(R.id.cancel_order);
                tvRight = view.findViewById(R.id.pay_money);
                // The id picks which button's text to read, and the text, not the id, picks the
                // action. The same button can therefore trigger whichever action its current label
                // names.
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
                }
            }
        });

        return v;
    }

    // Dispatches on the label text of the tapped action button.
    private void OperationButton(String state, int position) {
        // A label that matches none of the cases does nothing.
        switch (state) {
            case "修改地址":
                // Opens the shipping address screen for this order, passing only its orderNo.
                Intent intentOne = new Intent(getActivity(), MyShippingAddressActivity.class);
                intentOne.putExtra("orderNo", myOrderListBeanLists.get(position).getOrderNo());
                startActivity(intentOne);
                break;
            case "取消订单":
                // Goes through a confirmation dialog. Only the positive button sends operateOrder
                // with code "1", and the negative handler is empty. The presenter's reply arrives
                // in operateOrder below, which reloads page 1.
                new OrderAndAddressDialog(getContext()).setMessage("是否确认取消该订单")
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
                        }).show();
                break;
            case "联系客服":
                // The message shows the row's consumer hotline; confirming calls or dials that
                // same number, as described below.
                new OrderAndAddressDialog(getContext()).setMessage("申请退款请拨打客服" + myOrderListBeanLists.get(position).getConsumerHotline())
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
                                // tel: URI built from the same hotline the dialog message shows.
                                Uri data=Uri.parse("tel:"+myOrderListBeanLists.get(position).getConsumerHotline());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }).show();
                break;
            case "付款":
                // count, price, freight and orderNo come from the tapped row. shop is the current
                // text of the view that the adapter returns from getShop().
                Intent intent1 = new Intent(getActivity(), PayOrderMoneyActivity.class);
                intent1.putExtra("count", myOrderListBeanLists.get(position).getCount());
                intent1.putExtra("price", myOrderListBeanLists.get(position).getPrice());
                intent1.putExtra("freight", myOrderListBeanLists.get(position).getFreight());
                intent1.putExtra("orderNo", myOrderListBeanLists.get(position).getOrderNo());
                intent1.putExtra("shop",myOrderListAdapter.getShop().getText().toString());
                startActivity(intent1);

                break;
            case "退款":
                // Both button handlers are empty, so this dialog only displays its message.
                new OrderAndAddressDialog(getContext()).setMessage("申请退款请拨打客服0000-0000000")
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
                        }).show();
                break;
            case "确认收货":
                // Sends code "5" only after the positive button. The list is then reloaded through
                // the operateOrder callback.
                new OrderAndAddressDialog(getContext()).setMessage("是否确认收货")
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
                        }).show();
                break;
            case "删除订单":
                // Sends code "6" straight away, without a confirmation dialog.
                mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(), "6");
                break;
        }
    }

    private void initAdapter() {
        // The adapter receives the list instance itself, which is why the fragment can refresh the
        // rows by changing myOrderListBeanLists.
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
        // The same layout that onCreateView inflates directly.
        return R.layout.fragment_all_my_order;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the four bound views. Calling unbind a second time would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void getOrderList(List<MyOrderListBean.ListBean> myOrderListBeanList) {
        // page > 1 means this is the reply to a load-more. Refresh, which the load-more listener
        // disabled, comes back on, and an empty page marks the end. Example: page 3 returning 0
        // rows calls finishLoadMoreWithNoMoreData and adds nothing.
        if (page > 1) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            if (myOrderListBeanList.size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // For page 1, an empty reply hides the list layout and shows noView; a non-empty reply
            // does the reverse.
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
            // Clearing again here means that if two page-1 requests overlap, only the rows from
            // the last reply remain, not both sets.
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
        // Any operation result, whatever its contents, triggers a fresh page-1 request, so the
        // list is rebuilt. Load-more stays off until that reply reaches getOrderList.
        myOrderListBeanLists.clear();
        myOrderListAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getOrderList("125", page);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void deleteOrder() {
        // Closes the host activity instead of reloading the list.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. This also serves as the first load after onCreateView,
        // and it picks up changes made on the screens this fragment opens.
        myOrderListBeanLists.clear();
        myOrderListAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getOrderList("125", page);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }
}
