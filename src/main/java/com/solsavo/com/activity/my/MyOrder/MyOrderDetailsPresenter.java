/*
 * Sends the order-detail and order-operation requests for the detail screen and hands each reply
 * to the view. Each body is a JSON object of orderNo, version and, for operations, type, plus a
 * sign field computed by Constant1.getMacData over those entries. The token from
 * MySharedPreferences goes with it as a separate argument. Errors reach the view's showError if
 * baseView is not null.
 */
package com.solsavo.com.activity.my.MyOrder;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的订单的详情
 */

public class MyOrderDetailsPresenter extends BasePresenter<MyOrderDetailsView> {
	public MyOrderDetailsPresenter(MyOrderDetailsView baseView) {
		super(baseView);
	}

// 订单详情

	public void getOrderListDetail(final String orderNo) {
		// The TreeMap keeps its keys sorted, so getMacData sees them in key order; sign is added
		// only after it is computed, so it is not part of its own input.
		TreeMap<String, String> map = new TreeMap<>();
		map.put("orderNo", orderNo);
		map.put("version", Constant1.VERSION);
		String aa = Constant1.getMacData(map);
		map.put("sign", aa);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
		addDisposable(apiServer.getOrderListDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), true) {
			@Override
			public void onSuccess(BaseModel result) {
				LogUtil.e("获取地址列表数据成功");
				BaseModel<MyOrderDetailsBean> result1 = result;
				baseView.getOrderListDetail(result1.getData());
			}

			@Override
			public void onError(String msg) {
				if (baseView != null) {
					baseView.showError(msg);
				}
			}
		});
	}

// 操作

	public void operateOrder(final String orderNo, final String type) {
		TreeMap<String, String> map = new TreeMap<>();
		map.put("orderNo", orderNo);
		map.put("type", type);
		map.put("version", Constant1.VERSION);
		String aa = Constant1.getMacData(map);
		map.put("sign", aa);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
		addDisposable(apiServer.operateOrder(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), true) {
			@Override
			public void onSuccess(BaseModel result) {
				LogUtil.e("操作订单列表数据成功");
				BaseModel<OperateOrderBean> result1 = result;
				// A delete ("6") is reported as deleteOrder, which closes the screen; any other
				// type passes the returned state to operateOrder.
				if (type.equals("6")) {
					baseView.deleteOrder();
				} else {
					baseView.operateOrder(result1.getData());
				}
			}

			@Override
			public void onError(String msg) {
				if (baseView != null) {
					baseView.showError(msg);
				}
			}
		});
	}
}
