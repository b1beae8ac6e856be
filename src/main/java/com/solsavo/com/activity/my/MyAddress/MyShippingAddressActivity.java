/*
 * Lists the user's shipping addresses and acts on taps within each row. onResume clears the list
 * and asks the presenter again, and getShippingList appends the reply. This makes both the first
 * load and each return from the add or edit screen refresh the rows. A row's edit icon opens
 * EditShippingAddressActivity with that row's fields, and its delete menu asks for confirmation
 * before deleting by id. Tapping the row either returns the address to the caller or, when an
 * order number was given, asks the presenter to change that order's address.
 */
package com.solsavo.com.activity.my.MyAddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyOrder.MallSubmitOrderActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.OrderAndAddressDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShippingAddressActivity extends BaseActivity<MyShippingAddressPresenter> implements MyShippingAddressView {
    @BindView(R.id.recycler_address)
    RecyclerView recycler_address;
    private MyShippingAddressAdapter myShippingAddressAdapter;
    /**
     * The adapter is built on this list, and each change here is followed by notifyDataSetChanged.
     */
    private List<MyShippingAddressListBean.ListBean> myShippingAddressListBeanList = new ArrayList<>();
    @BindView(R.id.tvTitleDesc)
    TextView mTitle;
    /**
     * Fields of the row last opened for editing. They are used only to fill the edit intent.
     */
    private String name;
    private String phone;
    private String area;
    private String province;
    private String city;
    private String address;
    private String type;
    private String id;
    /**
     * Read from the "statue" extra, which defaults to false. When true, tapping a row returns it
     * as a result instead of updating an order.
     */
    private  Boolean  statue = false;

    @Override
    protected MyShippingAddressPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipping_address);
        ButterKnife.bind(this);
        mTitle.setText("我的收货地址");
        TextPaint textPaint = mTitle.getPaint();
        textPaint.setFakeBoldText(true);
        mPresenter = new MyShippingAddressPresenter(this);
        // The adapter must exist before the child click listener is attached below.
        initAdapter();
        statue = getIntent().getBooleanExtra("statue",false);
        myShippingAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes myShippingAddressListBeanList, which the adapter was built on,
                // so it matches the tapped row.
                switch (view.getId()) {
                    case R.id.image_edit:
                        name = myShippingAddressListBeanList.get(position).getName();
                        phone = myShippingAddressListBeanList.get(position).getPhone();
                        area = myShippingAddressListBeanList.get(position).getArea();
                        province = myShippingAddressListBeanList.get(position).getProvince();
                        city = myShippingAddressListBeanList.get(position).getCity();
                        address = myShippingAddressListBeanList.get(position).getAddress();
                        type = myShippingAddressListBeanList.get(position).getType();
                        id = myShippingAddressListBeanList.get(position).getId();
                        // Started without expecting a result. Changes show up through the reload
                        // in onResume.
                        Intent intent = new Intent(MyShippingAddressActivity.this, EditShippingAddressActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("phone", phone);
                        intent.putExtra("area", area);
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        intent.putExtra("address", address);
                        intent.putExtra("type", type);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete_menu:
                        // The confirm callback reads the row's id only when pressed, using the
                        // position captured when the menu was tapped.
                        new OrderAndAddressDialog(MyShippingAddressActivity.this)
                                .setMessage("是否删除该地址")
                                .setDialogCancelable(true)
                                .setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                })
                                .setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        // The outcome comes back through DeleteShippingAddress,
                                        // which reloads the list.
                                        mPresenter.DeleteShippingAddress(myShippingAddressListBeanList.get(position).getId());

                                    }
                                })
                                .show();


                        break;
                    case R.id.swl_address:
                        if(statue){
                            // This intent serves only as result data for setResult, so its target
                            // class starts nothing. The caller reads the address from the "bundle"
                            // extra.
                            Intent intent_add = new Intent(MyShippingAddressActivity.this, MallSubmitOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("name",myShippingAddressListBeanList.get(position).getName());
                            bundle.putSerializable("phone",myShippingAddressListBeanList.get(position).getPhone());
                            bundle.putSerializable("area",myShippingAddressListBeanList.get(position).getArea());
                            bundle.putSerializable("province",myShippingAddressListBeanList.get(position).getProvince());
                            bundle.putSerializable("city",myShippingAddressListBeanList.get(position).getCity());
                            bundle.putSerializable("address",myShippingAddressListBeanList.get(position).getAddress());
                            bundle.putSerializable("id",myShippingAddressListBeanList.get(position).getId());
                            intent_add.putExtra("bundle", bundle);
                            setResult(RESULT_OK,intent_add);
                            finish();
                        }else {
                            // Without the flag, a tap acts only when a non-empty "orderNo" extra
                            // is present; otherwise nothing happens.
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("orderNo"))) {
                                mPresenter.updateShippingAddress(myShippingAddressListBeanList.get(position).getId(),getIntent().getStringExtra("orderNo"));
                            }
                        }
                        break;
                }

            }
        });
    }

    private void initAdapter() {
        myShippingAddressAdapter = new MyShippingAddressAdapter(R.layout.item_my_shipping_address, myShippingAddressListBeanList);
        recycler_address.setLayoutManager(new LinearLayoutManager(this));
        recycler_address.setAdapter(myShippingAddressAdapter);
    }

    @OnClick({R.id.llBack, R.id.addAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.addAddress:
                // Started plainly, like the edit screen. onResume reloads the list on return.
                Intent intent = new Intent(this, AddShippingAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getShippingList(MyShippingAddressListBean list) {
        // Appends rather than replaces, so callers clear the list first, as onResume and
        // DeleteShippingAddress do.
        myShippingAddressListBeanList.addAll(list.getList());
        myShippingAddressAdapter.notifyDataSetChanged();
    }

    /**
     * The list is asked again once the server has deleted the address, not beside the delete,
     * where it could come back still holding it. getShippingList appends, so the list is cleared
     * first to avoid duplicate rows.
     */
    public void DeleteShippingAddress() {
        myShippingAddressListBeanList.clear();
        myShippingAddressAdapter.notifyDataSetChanged();
        mPresenter.getShippingList();
    }

    /**
     * The presenter's callback for the order-address update, after which the screen simply closes.
     */
    public void updateShippingAddress() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate as well, so it is also the initial load. Clearing first keeps
        // the appended reply from duplicating rows.
        myShippingAddressListBeanList.clear();
        myShippingAddressAdapter.notifyDataSetChanged();
        mPresenter.getShippingList();
    }
}
