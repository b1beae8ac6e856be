/*
 * Shows one order's detail screen: the intent extras give the state, goods and order number, and
 * initView turns them into status labels and action buttons. On each resume the presenter fetches
 * the detail, and getOrderListDetail fills in the address, remarks, freight, creation time and
 * payment countdown. A tap's action is chosen from the button's current label, so the labels that
 * initView sets decide what each button does. An operation other than delete returns a new state,
 * which is stored and re-applied by initView, and a fresh detail request follows; a delete
 * finishes the screen.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.OrderAndAddressDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MyOrderDetailsActivity extends BaseActivity<MyOrderDetailsPresenter> implements MyOrderDetailsView {

	@BindView(R.id.waiting_for_buyer_to_pay)
	TextView waitingForBuyerToPay;
	@BindView(R.id.remaining_time)
	TextView remainingTime;
	@BindView(R.id.name)
	TextView tvName;
	@BindView(R.id.phone)
	TextView tvPhone;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.commodity_name)
	TextView commodityName;
	@BindView(R.id.specification)
	TextView specification;
	@BindView(R.id.price)
	TextView prices;
	@BindView(R.id.count)
	TextView counts;
	@BindView(R.id.freight)
	TextView freight;
	@BindView(R.id.type)
	TextView type;
	@BindView(R.id.remarks)
	TextView remarks;
	@BindView(R.id.order_num)
	TextView orderNum;
	@BindView(R.id.creation_time)
	TextView creationTime;
	@BindView(R.id.logistics_number)
	TextView logistics_number;
	@BindView(R.id.pay_money)
	TextView payMoney;
	@BindView(R.id.cancel_order)
	TextView cancelOrder;
	@BindView(R.id.shop_name_order_item)
	TextView shop;
	@BindView(R.id.adjust_address)
	TextView adjustAddress;
	@BindView(R.id.trading_status)
	TextView tradingStatus;
	@BindView(R.id.address)
	RelativeLayout address;
	@BindView(R.id.commodity_photo)
	ImageView commodityPhoto;

	/**
	 * The order state code from the "state" extra, replaced by the state in each operation reply;
	 * initView picks the labels from it.
	 */
	private String state;
	private String name;
	private String specifications;
	/**
	 * count and price stay as the strings received: price is parsed only for display, and both go
	 * unchanged to the payment screen.
	 */
	private String count;
	private String price;
	/**
	 * The key for every presenter request; getOrderListDetail shows only its first 20 characters.
	 */
	private String orderNo;
	/**
	 * The number dialled by the refund and customer-service dialogs, taken from the "phoneNum"
	 * extra.
	 */
	private String phoneNum;
	private String icon;
	/** The order's freight, from the detail reply; the cashier adds it to the amount. */
	private String freightMoney;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_for_refund_detail);
		// Binding must come before initView, which writes to the bound views.
		ButterKnife.bind(this);

		// A missing extra reads as null; initView skips an empty price but passes name,
		// specification and count through as they are.
		state = getIntent().getStringExtra("state");
		name = getIntent().getStringExtra("name");
		specifications = getIntent().getStringExtra("Specifications");
		count = getIntent().getStringExtra("count");
		price = getIntent().getStringExtra("price");
		orderNo = getIntent().getStringExtra("orderNo");
		icon = getIntent().getStringExtra("icon");
		phoneNum = getIntent().getStringExtra("phoneNum");

		initView();
		// The presenter is built here rather than through createPresenter. It must exist before
		// onResume, which requests the order detail with it; initView runs first because it does
		// not use it.
		mPresenter = new MyOrderDetailsPresenter(this);
	}

	/**
	 * Maps the state string to the status label and the button texts. A null or unmatched state
	 * leaves every view as the layout defines it. Each branch sets only the views it names. On a
	 * repeated call, a view hidden by an earlier state, such as adjustAddress, stays hidden
	 * unless the new branch shows it.
	 */
	private void initView() {
		if ("127".equals(state)) {
			waitingForBuyerToPay.setVisibility(View.VISIBLE);
			remainingTime.setVisibility(View.VISIBLE);
			logistics_number.setVisibility(View.GONE);
			tradingStatus.setVisibility(View.GONE);
		} else if ("126".equals(state)) {
			waitingForBuyerToPay.setVisibility(View.GONE);
			remainingTime.setVisibility(View.GONE);
			logistics_number.setVisibility(View.VISIBLE);
			tradingStatus.setVisibility(View.VISIBLE);
			tradingStatus.setText("待发货");
			adjustAddress.setVisibility(View.GONE);
			cancelOrder.setText("修改地址");
			payMoney.setText("退款");
		} else if ("125".equals(state)) {
			waitingForBuyerToPay.setVisibility(View.GONE);
			remainingTime.setVisibility(View.GONE);
			logistics_number.setVisibility(View.VISIBLE);
			tradingStatus.setVisibility(View.VISIBLE);
			tradingStatus.setText("已发货");
			adjustAddress.setVisibility(View.GONE);
			cancelOrder.setVisibility(View.GONE);
			payMoney.setText("确认收货");
		} else if ("124".equals(state)) {
			waitingForBuyerToPay.setVisibility(View.GONE);
			remainingTime.setVisibility(View.GONE);
			logistics_number.setVisibility(View.VISIBLE);
			tradingStatus.setVisibility(View.VISIBLE);
			tradingStatus.setText("已收货");
			adjustAddress.setVisibility(View.GONE);
			cancelOrder.setVisibility(View.VISIBLE);
			cancelOrder.setText("删除订单");
			payMoney.setText("退款");
		} else if ("123".equals(state)) {
			waitingForBuyerToPay.setVisibility(View.GONE);
			remainingTime.setVisibility(View.GONE);
			logistics_number.setVisibility(View.VISIBLE);
			tradingStatus.setVisibility(View.VISIBLE);
			tradingStatus.setText("交易完成");
			adjustAddress.setVisibility(View.GONE);
			cancelOrder.setVisibility(View.GONE);
			payMoney.setText("删除订单");
		} else if ("122".equals(state)) {
			waitingForBuyerToPay.setVisibility(View.GONE);
			remainingTime.setVisibility(View.GONE);
			logistics_number.setVisibility(View.VISIBLE);
			tradingStatus.setVisibility(View.VISIBLE);
			tradingStatus.setText("交易关闭");
			adjustAddress.setVisibility(View.GONE);
			cancelOrder.setVisibility(View.GONE);
			payMoney.setText("删除订单");
		} else if ("121".equals(state)) {
			waitingForBuyerToPay.setVisibility(View.GONE);
			remainingTime.setVisibility(View.GONE);
			logistics_number.setVisibility(View.VISIBLE);
			tradingStatus.setVisibility(View.VISIBLE);
			tradingStatus.setText("退款中");
			adjustAddress.setVisibility(View.GONE);
			cancelOrder.setVisibility(View.GONE);
			payMoney.setText("联系客服");
		} else if ("120".equals(state)) {
			waitingForBuyerToPay.setVisibility(View.GONE);
			remainingTime.setVisibility(View.GONE);
			logistics_number.setVisibility(View.VISIBLE);
			tradingStatus.setVisibility(View.VISIBLE);
			tradingStatus.setText("已退款");
			adjustAddress.setVisibility(View.GONE);
			cancelOrder.setVisibility(View.GONE);
			payMoney.setText("删除订单");
		}
		commodityName.setText(name);
		specification.setText(specifications);

		// Always two decimals: a price of "12.5" shows 12.50 and "8" shows 8.00. A non-numeric
		// price throws NumberFormatException.
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数
		if (!TextUtils.isEmpty(price)) prices.setText(df.format(Double.parseDouble(price)));
		Glide.with(this).load(icon).into(commodityPhoto);
		// A count of "2" shows x2.
		counts.setText("x" + count);
	}

	/**
	 * Returns null; the working presenter is the one onCreate assigns to mPresenter.
	 */
	@Override
	protected MyOrderDetailsPresenter createPresenter() {
		return null;
	}

	/**
	 * Fills the detail views from the presenter's reply and keeps the freight for the payment
	 * screen. An empty creation time, logistics number, freight or residue time leaves its view
	 * unchanged.
	 */
	@Override
	public void getOrderListDetail(MyOrderDetailsBean myOrderDetailsBean) {
		remarks.setText(myOrderDetailsBean.getRemarks());
		freightMoney = myOrderDetailsBean.getFreight();
		// Shows only the first 20 characters of orderNo from the extras, so orderNo needs at least
		// 20; a shorter one throws StringIndexOutOfBoundsException.
		orderNum.setText("订单编号：" + orderNo.substring(0, 20));
		if (!TextUtils.isEmpty(myOrderDetailsBean.getCreateTime()))
			creationTime.setText("创建时间：" + DateUtil.timesOne(String.valueOf(myOrderDetailsBean.getCreateTime())));//时间格式转换
		if (!TextUtils.isEmpty(myOrderDetailsBean.getLogisticsNo()))
			logistics_number.setText("物流编号：" + myOrderDetailsBean.getLogisticsNo());
		tvName.setText(myOrderDetailsBean.getUserName());
		// The four address parts are joined with no separator.
		tvAddress.setText(myOrderDetailsBean.getProvince() + myOrderDetailsBean.getCity() + myOrderDetailsBean.getArea() + myOrderDetailsBean.getAddress());
		tvPhone.setText(myOrderDetailsBean.getPhone());
		if (!TextUtils.isEmpty(myOrderDetailsBean.getFreight())) {
			//判断是不是免邮
			if (0.00 >= Double.parseDouble(myOrderDetailsBean.getFreight())) {
				freight.setText("快递 免邮");
			} else {
				freight.setText(myOrderDetailsBean.getFreight() + "(邮费)");
				Drawable drawable_n = getResources().getDrawable(R.drawable.icon_gold);
				// 必须设置图片大小，否则不显示
				drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
				freight.setCompoundDrawables(drawable_n, null, null, null); //设置左图标
			}
		}//邮费
		// The residue time is read as a span in milliseconds and printed in UTC, so no zone offset
		// is added: 5400000 shows 01时30分. A span of a day or more wraps around.
		SimpleDateFormat sd = new SimpleDateFormat("HH时mm分");
		sd.setTimeZone(TimeZone.getTimeZone("UTC"));
		// With no residue time, the countdown keeps whatever text it last showed.
		if (!TextUtils.isEmpty(myOrderDetailsBean.getResidueTime()))
			remainingTime.setText("剩" + sd.format(new Date(Long.parseLong(myOrderDetailsBean.getResidueTime()))) + "自动关闭");
	}

	/**
	 * Reached on the reply to codes "1" and "5". The new state relabels the buttons at once
	 * through initView; the detail request is sent as well, and its reply later reaches
	 * getOrderListDetail to refresh the other fields.
	 */
	@Override
	public void operateOrder(OperateOrderBean operateOrderBean) {//操作
		this.state = operateOrderBean.getState();
		mPresenter.getOrderListDetail(orderNo);
		initView();
	}

	@Override
	public void deleteOrder() {
		finish();
	}

	/**
	 * Each button is dispatched by its current text, not its id, so one view acts differently
	 * across states: cancel_order may read 修改地址, 删除订单 or its layout text.
	 */
	@OnClick({R.id.llBack, R.id.pay_money, R.id.cancel_order, R.id.adjust_address})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.llBack:
				ViewUtils.overridePendingTransitionBack(MyOrderDetailsActivity.this);
				break;
			case R.id.pay_money://去付款
				OperationButton(payMoney.getText().toString());
				break;
			case R.id.cancel_order://取消订单
				OperationButton(cancelOrder.getText().toString());
				break;
			case R.id.adjust_address:
				OperationButton(adjustAddress.getText().toString());
				break;
			default:
				break;
		}
	}

	/**
	 * Maps a button label to its action; an unmatched label does nothing. The server operation
	 * codes used are "1" to cancel, "5" to confirm receipt and "6" to delete.
	 */
	private void OperationButton(String a) {
		switch (a) {
			case "付款":
				Intent intent1 = new Intent(MyOrderDetailsActivity.this, PayOrderMoneyActivity.class);//付款
				intent1.putExtra("count", count);
				intent1.putExtra("price", price);
				// freightMoney is null until the first detail reply has arrived.
				intent1.putExtra("freight", freightMoney);
				intent1.putExtra("orderNo", orderNo);
				intent1.putExtra("shop", shop.getText().toString());
				startActivity(intent1);
				break;
			case "取消订单": //取消订单
				final OrderAndAddressDialog orderAndAddressDialog = new OrderAndAddressDialog(MyOrderDetailsActivity.this);
				orderAndAddressDialog.setMessage("是否确认取消该订单")
					.setDialogCancelable(true)
					.setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
						@Override
						public void onClick() {
						}
					}).setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
					@Override
					public void onClick() {
						// Sent only after the user confirms; the reply goes to operateOrder with
						// the new state.
						mPresenter.operateOrder(orderNo, "1");
					}
				}).show();
				break;
			case "修改地址":
				// The address screen gets the order number; changes made there show up when
				// onResume fetches the detail again.
				Intent intentOne = new Intent(MyOrderDetailsActivity.this, MyShippingAddressActivity.class);
				intentOne.putExtra("orderNo", orderNo);
				startActivity(intentOne);
				break;
			case "退款":
				final OrderAndAddressDialog orderAndAddressDialogs = new OrderAndAddressDialog(MyOrderDetailsActivity.this);
				orderAndAddressDialogs.setMessage("申请退款请拨打客服" + "0791-1111111")
					.setDialogCancelable(true)
					.setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
						@Override
						public void onClick() {
						}
					}).setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
					@Override
					public void onClick() {
						// With CALL_PHONE granted ACTION_CALL dials at once; without it ACTION_DIAL
						// opens the dialer instead, as ACTION_CALL would throw SecurityException.
						Intent intent = new Intent(ContextCompat.checkSelfPermission(MyOrderDetailsActivity.this,
								Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
								? Intent.ACTION_CALL : Intent.ACTION_DIAL);
						Uri data = Uri.parse("tel:" + phoneNum);
						intent.setData(data);
						startActivity(intent);
					}
				}).show();
				break;
			case "删除订单":
				// Delete is sent with no confirmation dialog; the reply finishes the screen.
				mPresenter.operateOrder(orderNo, "6");
				break;
			case "联系客服":
				final OrderAndAddressDialog orderAndAddressDialogsss = new OrderAndAddressDialog(MyOrderDetailsActivity.this);
				orderAndAddressDialogsss.setMessage("申请退款请拨打客服" + phoneNum)
					.setDialogCancelable(true)
					.setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
						@Override
						public void onClick() {

						}
					}).setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
					@Override
					public void onClick() {
						// The same call intent as the refund dialog. The number comes from the
						// phoneNum extra.
						Intent intent = new Intent(ContextCompat.checkSelfPermission(MyOrderDetailsActivity.this,
								Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
								? Intent.ACTION_CALL : Intent.ACTION_DIAL);
						Uri data = Uri.parse("tel:" + phoneNum);
						intent.setData(data);
						startActivity(intent);
					}
				}).show();
				break;
			case "确认收货":
				final OrderAndAddressDialog orderAndAddressDialogt = new OrderAndAddressDialog(MyOrderDetailsActivity.this);
				orderAndAddressDialogt.setMessage("是否确认收货")
					.setDialogCancelable(true)
					.setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
						@Override
						public void onClick() {
						}
					}).setPositiveButton("确认", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
					@Override
					public void onClick() {
						// Confirms receipt with code "5"; the returned state then relabels the
						// buttons.
						mPresenter.operateOrder(orderNo, "5");
					}
				}).show();
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPresenter.getOrderListDetail(orderNo);//订单详情的数据请求
	}
}
