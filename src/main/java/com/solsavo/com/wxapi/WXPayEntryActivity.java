/*
 * Shows the outcome of a WeChat payment and closes. The SDK hands both the launching intent and
 * any later intent to onResp, and only responses of type 5 are handled: errCode 0 toasts success
 * and broadcasts it, -2 is treated as cancellation, and any other code as failure.
 */
package com.solsavo.com.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.MyApplication;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.PayListener;

/**
 * 微信支付回传数据
 *
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    
	private TextView tvWxPayResult;
	

    PayListener mListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		MyApplication.wxApi.handleIntent(getIntent(), WXPayEntryActivity.this);
	}



	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replacing the stored intent keeps getIntent in step with the intent just delivered,
		// which is then passed to the SDK.
		setIntent(intent);
        MyApplication.wxApi.handleIntent(getIntent(), WXPayEntryActivity.this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtil.e("lll ","进入支付回调页onReq "+req);
	}

	@Override
	public void onResp(final BaseResp baseResp) {
		LogUtil.e("发送微信支付   baseResp.getType():" + baseResp.getType());
		if (baseResp.getType()==5){
			int code = baseResp.errCode ;
			switch (baseResp.errCode){
				case 0:
					// Success work is posted to the UI thread before the toast, broadcast and
					// finish run.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(WXPayEntryActivity.this,"成功",Toast.LENGTH_SHORT).show();
							LogUtil.e("支付成功");
							Intent intent = new Intent();
							intent.setAction("weixinpay11111");
							// The flag extra carries the error code as a string, so a success
							// sends "0" under the action weixinpay11111 for any receiver
							// registered for it.
							intent.putExtra("flag",baseResp.errCode+"");
							sendBroadcast(intent);
							finish();
						}
					});
					break;
				case -2:
					Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
					LogUtil.e("用户取消支付");
					finish();
					break;
				default:
					Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
					LogUtil.e("支付失败 errCode:" + code);
					finish();
					break;
			}
		}
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
}
