/*
 * Shows an order confirmation screen filled from an OrderBean passed in the launching Intent under
 * "data". The user can change the quantity, bounded by the item's stock, and pick another shipping
 * address. Submitting sends the bean's ids, the remark and the quantity to the presenter. On
 * success, the view callback passes count, freight, unit price, order number and shop name to
 * PayOrderMoneyActivity and closes this screen. The orderBean field is shared state: initdata
 * fills it, onActivityResult replaces its address id, and submit reads its ids.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.fragment.mall.AmountView;
import com.solsavo.com.fragment.mall.OrderBean;
import com.solsavo.com.fragment.mall.OrderBeanSuccBean;
import com.solsavo.com.utils.ViewUtils;

public class MallSubmitOrderActivity extends BaseActivity<MallSubmitOrderPresenter> implements MallSubmitOrderView {
    @BindView(R.id.tvTitleDesc)
    TextView mTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    RelativeLayout address;
    @BindView(R.id.commodity_photo)
    ImageView commodityPhoto;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.specification)
    TextView specification;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.cost_number)
    TextView cost_number;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.submit_order)
    TextView submitOrder;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.amount_view)
    AmountView amountView;
    private OrderBean orderBean;
    /**
     * Upper bound for the increase button. The starting value of 10 is always overwritten in
     * initdata with the combination's stock count.
     */
    private int number = 10;

    @Override
    protected MallSubmitOrderPresenter createPresenter() {
        return new MallSubmitOrderPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_submit_order);
        ButterKnife.bind(this);

        mTitle.setText("确认订单");
        mPresenter = new MallSubmitOrderPresenter(this);
        mTitle.getPaint().setFakeBoldText(true);
        // Loads orderBean, which the amount-change listener below also reads when it recomputes
        // the total.
        initdata();
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAmountChange(View view, int amount) {
                total.setText("共" + amount + "件，合计：");
                // The total is unit price times amount plus freight, turned into text by Double
                // concatenation. Example: price "12.50", amount 3, freight "5.00" gives 37.5 +
                // 5.0, shown as "42.5".
                totalPrice.setText((Double.parseDouble(orderBean.getCombinationId_money()) * amount + Double.parseDouble(orderBean.getFreight())) + "");
            }
        });
    }

    private void initdata() {
        orderBean = (OrderBean) getIntent().getSerializableExtra("data");
        name.setText(orderBean.getUser_name());
        phone.setText(orderBean.getUser_tel());
        tvAddress.setText(orderBean.getUser_address());
        commodityName.setText(orderBean.getGoodsname());
        specification.setText(orderBean.getCombinationId_info());
        price.setText(orderBean.getCombinationId_money());
        // Free shipping is matched only by the exact string "0.00". A freight of "0" would take
        // the else branch and be shown as a charge. A null freight leaves both cost views as the
        // layout defines them.
        if (orderBean.freight != null) {
            if (orderBean.freight.equals("0.00")) {
                cost.setText("快递 免邮");
                cost_number.setVisibility(View.GONE);
            } else {
                cost_number.setVisibility(View.VISIBLE);
                cost_number.setText(orderBean.getFreight());
                cost.setText("（邮费）");
            }
        }
        Glide.with(this).load(orderBean.getGoodsimg()).into(commodityPhoto);

        // The bean's quantity is the starting count, and the combination quantity is the stock
        // ceiling stored in number. For example, quantity "2" with stock "5" shows 2 and lets the
        // user go up to 5.
        int shuliang = Integer.parseInt(orderBean.getQuantity());
        number = Integer.parseInt(orderBean.getCombinationId_quantity());
        amountView.setGoods_storage(number);
        amountView.setTextNumber(shuliang);
        total.setText("共" + shuliang + "件，合计：");
        totalPrice.setText((Double.parseDouble(orderBean.getCombinationId_money()) * shuliang + Double.parseDouble(orderBean.getFreight())) + "");

        EditText countEd = amountView.findViewById(R.id.etAmount);
        // The count field cannot take focus, so the quantity changes only through the two buttons
        // below. Those buttons enforce the 1..number range.
        countEd.setFocusable(false);
        countEd.setFocusableInTouchMode(false);
        Button btnDecrease = amountView.findViewById(R.id.btnDecrease);
        Button btnIncrease = amountView.findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = Integer.parseInt(amountView.getTextNumber());
                // The count never drops below 1, so pressing decrease at 1 does nothing.
                if (amount > 1) {
                    amount--;
                    amountView.setTextNumber(amount);
                }
            }
        });

        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = Integer.parseInt(amountView.getTextNumber());
                // The count stops at the stock limit. With number 5, pressing increase at 5 leaves
                // it at 5.
                if (amount < number) {
                    amount++;
                    amountView.setTextNumber(amount);
                }
            }
        });
    }

    /**
     * A single handler serves the back button, the address row and the submit button.
     */
    @OnClick({R.id.llBack, R.id.address, R.id.submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.address:
                Intent intent = new Intent(this, MyShippingAddressActivity.class);
                intent.putExtra("statue", true);
                // Request code 1 must match the check in onActivityResult, or the chosen address
                // would be ignored.
                startActivityForResult(intent, 1);
                break;
            case R.id.submit_order:
                int bumber = Integer.parseInt(amountView.getTextNumber());

                // This reads the text shown in the amount view, the same value sent to the
                // presenter below. When it is not positive, a toast asks for a purchase quantity.
                if (bumber > 0) {
                    mPresenter.mallSubmitOrder(orderBean.getCombinationId(), orderBean.getAddressId(), orderBean.getGoodsId(), remarks.getText().toString(), amountView.getTextNumber());
                } else {
                    Toast.makeText(this, "请输入购买数量", Toast.LENGTH_SHORT).show();
                }


                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result from the address picker (request 1) is applied. The address
        // line joins province, city, area and street with no separators. Storing the new id in
        // orderBean makes the next submit use it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //收货地址管理
            Bundle bundle = data.getBundleExtra("bundle");
            name.setText(bundle.getString("name"));
            phone.setText(bundle.getString("phone"));
            tvAddress.setText(bundle.getString("province") + bundle.getString("city") + bundle.getString("area") + bundle.getString("address"));
            orderBean.setAddressId(bundle.getString("id"));
        }
    }

    /**
     * The presenter calls this after the server accepts the order. The count is read from the
     * amount view at this moment. finish removes the confirmation screen, so going back from
     * payment skips it.
     */
    @Override
    public void mallSubmitOrder(OrderBeanSuccBean data) {
        Intent intent;
        intent = new Intent(this, PayOrderMoneyActivity.class);
        intent.putExtra("count", amountView.getTextNumber());
        intent.putExtra("freight", orderBean.getFreight());
        intent.putExtra("price", orderBean.getCombinationId_money());
        intent.putExtra("orderNo", data.getOrderNo());
        intent.putExtra("shop", shopName.getText().toString());
        startActivity(intent);


        finish();
    }
}
