/*
 * Shows the orders with state "127" in a paged list. Each resume, pull-to-refresh or completed
 * order action goes back to page 1 and requests it; load-more requests the next page. Results
 * arrive in getOrderList, which replaces the rows on page 1, appends them otherwise, and switches
 * between the list and the empty view. Tapping a row opens the order details. Tapping one of its
 * buttons picks an action from the button's current label: a confirmation dialog, another screen,
 * or a presenter call whose success triggers a reload.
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

public class OrderToBePaidFragment extends BaseFragment<MyOrderListPresenter> implements MyOrderListView{

    private Unbinder unbinder;
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * This list is handed to the adapter in initAdapter; the fragment changes it directly and then
     * calls notifyDataSetChanged.
     */
    private List<MyOrderListBean.ListBean> myOrderListBeanLists = new ArrayList<>();

    /**
     * Copied from the tapped row just before the details screen opens; they are not read anywhere
     * else.
     */
    private String state,name,count,orderNo,price,icon,specifications,phoneNum;
    /**
     * Current page, starting at 1; getOrderList checks whether it is above 1 to choose between
     * appending and replacing.
     */
    private int page = 1;
    private TextView tvLeft;
    private TextView tvMid;
    private TextView tvRight;

    @BindView(R.id.smart_trading_area_type)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.no_data_smart_refresh_layout)
    SmartRefreshLayout noDataSmartRefreshLayout;
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    @BindView(R.id.lin_no_view)
    LinearLayout noView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_my_order,container,false);
        unbinder = ButterKnife.bind(this, v);
        mPresenter = new MyOrderListPresenter(this);

        initAdapter();

        // Refresh empties the list, restarts at page 1 and disables load-more until getOrderList
        // turns it back on, so a load-more cannot start while this request is pending.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            myOrderListBeanLists.clear();
            myOrderListAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getOrderList("127",page);
            refreshLayout.setEnableLoadMore(false);
        });

        // The second refresh layout gets the same reset, so the empty state can also be pulled to
        // reload.
        noDataSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            myOrderListBeanLists.clear();
            myOrderListAdapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getOrderList("127",page);
            refreshLayout.setEnableLoadMore(false);
        });

        // Load-more increments page before the request and disables refresh until the response
        // arrives, so a refresh cannot reset page mid-load. After pages 1 and 2 are loaded, the
        // next pull asks for page 3.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page ++;
            mPresenter.getOrderList("127",page);
            refreshLayout.setEnableRefresh(false);
        });

        myOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes myOrderListBeanLists, which holds the rows the adapter
                    // shows.
                    state = myOrderListBeanLists.get(position).getState();
                    name = myOrderListBeanLists.get(position).getName();
                    count = myOrderListBeanLists.get(position).getCount();
                    price = myOrderListBeanLists.get(position).getPrice();
                    orderNo = myOrderListBeanLists.get(position).getOrderNo();
                    icon = myOrderListBeanLists.get(position).getIcon();
                    specifications = myOrderListBeanLists.get(position).getSpecifications();
                    phoneNum = myOrderListBeanLists.get(position).getConsumerHotline();

                    // The extra keys must match what the details screen reads; note that
                    // "Specifications" is capitalised, unlike the others.
                    Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                    intent.putExtra("state",state);
                    intent.putExtra("name",name);
                    intent.putExtra("Specifications",specifications);
                    intent.putExtra("count",count);
                    intent.putExtra("price",price);
                    intent.putExtra("orderNo",orderNo);
                    intent.putExtra("icon",icon);
                    intent.putExtra("phoneNum",phoneNum);
                    startActivity(intent);
            }
        });

        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // view is the tapped button itself, so only the lookup of its own id finds it; the
                // other two may be null, but each case reads only the view whose id matched.
                tvLeft = view.findViewById(R.id.adjust_address);
                tvMid = view.findViewById(R.id.cancel_order);
                tvRight = view.findViewById(R.id.pay_money);
                // The id only chooses which label to read. OperationButton then acts on the label
                // text, so pay_money labelled "付款" opens payment, while the same view labelled
                // "确认收货" asks to confirm receipt.
                switch (view.getId()) {
                    case R.id.adjust_address:
                        OperationButton(tvLeft.getText().toString(),position);
                        break;
                    case R.id.cancel_order:
                        OperationButton(tvMid.getText().toString(),position);
                        break;
                    case R.id.pay_money:
                        OperationButton(tvRight.getText().toString(),position);
                        break;
                }
            }
        });

        return v;
    }

    /**
     * Maps a button label to its action. Labels must match the adapter's strings exactly; a label
     * that matches no case does nothing.
     */
    private void OperationButton(String s,int position) {

                switch (s) {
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
                                        // Type "5" is sent only after the user confirms; the
                                        // presenter's success callback then reloads page 1.
                                        mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(),"5");
                                    }
                                })
                                .show();
                        break;
                    case "修改地址":
                        Intent intentOne = new Intent(getActivity(), MyShippingAddressActivity.class);
                        intentOne.putExtra("orderNo",myOrderListBeanLists.get(position).getOrderNo());
                        startActivity(intentOne);
                        break;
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
                                        // Cancelling sends type "1", also only after confirmation.
                                        mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(),"1");
                                    }
                                })
                                .show();
                        break;
                    case "删除订单" :
                        // Deleting sends type "6" at once, with no dialog.
                        mPresenter.operateOrder(myOrderListBeanLists.get(position).getOrderNo(),"6");
                        break;
                    case "付款" :
                        Intent intent1 = new Intent(getActivity(), PayOrderMoneyActivity.class);
                        intent1.putExtra("count",myOrderListBeanLists.get(position).getCount());
                        intent1.putExtra("price",myOrderListBeanLists.get(position).getPrice());
                        intent1.putExtra("freight",myOrderListBeanLists.get(position).getFreight());
                        intent1.putExtra("orderNo",myOrderListBeanLists.get(position).getOrderNo());
                        // The shop name comes from the adapter's shop view, the one set by the
                        // most recent convert call.
                        intent1.putExtra("shop",myOrderListAdapter.getShop().getText().toString());
                        startActivity(intent1);
                        break;
                    case "联系客服" :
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
                                                ? Intent.ACTION_CALL : Intent.ACTION_DIAL);//实例化一个意图，点按钮拨打电话
                                        Uri data = Uri.parse("tel:" + myOrderListBeanLists.get(position).getConsumerHotline());//号码
                                        intent.setData(data);//设置号码
                                        startActivity(intent);
                                    }
                                })
                                .show();
                        break;
                    case "退款" :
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
                }

    }

    /**
     * Vertical linear list backed by myOrderListBeanLists.
     */
    private void initAdapter() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void getOrderList(List<MyOrderListBean.ListBean> myOrderListBeanList) {
        // A page above 1 answers a load-more: refresh is turned back on, the footer ends, and an
        // empty page marks that no more data exists. For example, page 3 returning 0 rows calls
        // finishLoadMoreWithNoMoreData.
        if (page > 1) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            if (myOrderListBeanList.size() == 0){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On the first page, an empty result hides the list and shows noView, and a non-empty
            // one does the reverse.
            if (myOrderListBeanList.size() == 0) {
                mSmartRefreshLayout.setVisibility(View.GONE);
                noView.setVisibility(View.VISIBLE);
            } else if (myOrderListBeanList.size() > 0) {
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                noView.setVisibility(View.GONE);
            }
            // Ends whichever indicator started the request and turns back on the load-more and
            // refresh that the listeners disabled.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.finishLoadMore();
            // onResume and operateOrder also request page 1, so clearing here makes every
            // first-page response a replacement.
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
        // A successful action reloads page 1 rather than editing one row, so the list shows what
        // the server returns after the action.
        myOrderListBeanLists.clear();
        myOrderListAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getOrderList("127",page);
    }

    @Override
    public void deleteOrder() {
        // Closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from the payment, address or details
        // screens shows fresh rows.
        myOrderListBeanLists.clear();
        myOrderListAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getOrderList("127",page);
    }
}
