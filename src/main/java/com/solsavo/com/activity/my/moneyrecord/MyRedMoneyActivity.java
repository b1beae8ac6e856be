/*
 * Runs a wallet screen that shows the balance and a paged list of money records, with buttons to
 * recharge, withdraw, scan a code to pay and show receive-money QR codes. The activity asks
 * MonyRecordPresenter for data, and the results come back through the MoneyRecordView callbacks
 * implemented here. The presenter's list of records is shared state: it backs the adapter
 * directly, is cleared before each page-1 request, and grows as later pages are loaded. Two
 * refresh layouts take turns being visible, one holding the list and one shown when that list is
 * empty. Scan results return under request code 1111 and are forwarded to the payment screen.
 */
package com.solsavo.com.activity.my.moneyrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.CodeBean;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.CodeDialog;
import com.solsavo.com.activity.my.PayMoney.PayDetail.PayDetailActivity;
import com.solsavo.com.activity.my.PayMoney.PayMoneyActivity;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.activity.my.Withdraw.WithdrawActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.Payment;
import com.solsavo.com.activity.my.set.PayPwdManager.PwdSet.PwdSetActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.IphoneStyle1Dialog;

import zxing.activity.CaptureActivity2;

/**
 * Acts as the presenter's view and as the refresh and load-more listener for both refresh layouts.
 */
public class MyRedMoneyActivity extends BaseActivity<MonyRecordPresenter> implements MoneyRecordView, OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.llBack)
  LinearLayout llBack;
  @BindView(R.id.tvGoldCoins)
  TextView tvGoldCoins;
  @BindView(R.id.btnTopUp)
  LinearLayout btnTopUp;
  @BindView(R.id.btnWithdrawal)
  LinearLayout btnWithdrawal;
  @BindView(R.id.btnWithdrawal1)
  LinearLayout btnWithdrawal1;
  @BindView(R.id.list_qianbao)
  ListView listQianbao;
  @BindView(R.id.tvTitleDesc)
  TextView tvTitleDesc;
  @BindView(R.id.rl_bg)
  RelativeLayout rlBg;
  @BindView(R.id.swipe_refresh_layout)
  SmartRefreshLayout swipeRefreshLayout;
  @BindView(R.id.nodata_srfl)
  SmartRefreshLayout noDataView;

  /**
   * Created on the first record result and wrapped around the presenter's own list, so later
   * results only need notifyDataSetChanged.
   */
  private MonetRecordAdapter adapter;

  /**
   * Last merchant status received, where "1" lets the merchant QR code be fetched.
   */
  private String myStatus = "0";
  /**
   * Balance cached in preferences, shown at start before any network result arrives.
   */
  private String coinSum = "0";
  private String type = "0";
  /**
   * Balance from getMyMoney that is handed to the withdraw screen; it stays "0" until that
   * callback runs.
   */
  private String money = "0";

  @Override
  protected MonyRecordPresenter createPresenter() {
    return new MonyRecordPresenter(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each return to the screen, for example after a recharge, reloads the balance and restarts
    // the list from page 1. Clearing first makes page 1 replace the old rows instead of being
    // appended. Load-more stays off until onMoneyRecord turns it back on.
    mPresenter.getMyMoneyInfo();
    mPresenter.getListBeans().clear();
    mPresenter.getMoneyRecord("30", "1");
    swipeRefreshLayout.setEnableLoadMore(false);
    noDataView.setEnableLoadMore(false);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_wallet);
    ButterKnife.bind(this);
    tvTitleDesc.setText("钱包");
    initView();
    // On first launch this request is also made again from onResume, so the balance is fetched
    // twice.
    mPresenter.getMyMoneyInfo();
    // Only the list layout gets a load-more listener, while the empty-state layout only refreshes.
    swipeRefreshLayout.setOnLoadMoreListener(this);
    listQianbao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("id:" + adapter.getItem(position).getId());
        // Only rows of the six money types checked below open PayDetailActivity, and taps on any
        // other row do nothing.
        String type = adapter.getItem(position).getMoneyType();

        if (type.equals("10Q") || type.equals("10P") || type.equals("10N") || type.equals("10O") || type.equals("10D")
            || type.equals("10K")) {
          Intent intent = new Intent(MyRedMoneyActivity.this, PayDetailActivity.class);
          intent.putExtra("id", adapter.getItem(position).getId());
          intent.putExtra("datatype", type);
          startActivity(intent);
        }
      }
    });
  }

  private void initView() {

    // Shows the cached sum so the balance is not blank while the request is pending.
    coinSum = MySharedPreferences.getKeyWallerSum(this);
    tvGoldCoins.setText(String.valueOf(coinSum));
    swipeRefreshLayout.setOnRefreshListener(this);
    noDataView.setOnRefreshListener(this);
  }

  @OnClick({R.id.llBack, R.id.btnTopUp, R.id.btnWithdrawal, R.id.btnWithdrawal1, R.id.sys, R.id.receivables})
  public void onViewClicked(View view) {
    Intent intentOne;
    switch (view.getId()) {
      case R.id.llBack:
        ViewUtils.overridePendingTransitionBack(this);
        break;
      case R.id.btnTopUp: // 充值
        intentOne = new Intent(this, RechargeActivity.class);
        // Passes whatever text is displayed, which is either the cached value or the latest server
        // value.
        intentOne.putExtra("gold", tvGoldCoins.getText().toString());
        startActivity(intentOne);
        break;
      case R.id.btnWithdrawal:
        Intent withdrawIntent = new Intent(this, WithdrawActivity.class);
        withdrawIntent.putExtra("money", money);
        startActivity(withdrawIntent);
        break;
      case R.id.btnWithdrawal1:
        // The payment-status check result arrives in getPayMentData, which decides whether to
        // scan.
        mPresenter.getPayMentData();
        break;
      case R.id.receivables:
        showBottomDialog();
        break;
      case R.id.sys: {

        Intent intent = new Intent(this, CaptureActivity2.class);
        // Opens the scanner directly without the payment-status check that btnWithdrawal1 goes
        // through; both paths use request code 1111.
        startActivityForResult(intent, 1111);
        break;
      }
      default:
        break;
    }
  }

  private void showBottomDialog() {

    DialogPlus bottomDialog = DialogPlus.newDialog(this)
        .setGravity(Gravity.BOTTOM)
        .setContentBackgroundResource(R.drawable.shape_delete_social_bottom)
        .setContentHolder(new ViewHolder(R.layout.dialog_qrcode_dialog)) // 初始化自定义布局
        .setOnClickListener((dialog, view) -> {
          // The user option fetches the personal code, which is shown in getCodeInfo. The merchant
          // option checks the merchant status first, in setApplyMerchantData.
          if (view.getId() == R.id.tv_user) {

            mPresenter.getCodeInfoTwo();
            dialog.dismiss();
          }
          if (view.getId() == R.id.tv_merchant) {
            mPresenter.getMerchantStatus();
            dialog.dismiss();
          }
          if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
          }
        })
        .create();
    bottomDialog.show();

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only successful scans started with code 1111 are handled. The scanned result is forwarded as
    // "id", together with the coupons and type extras.
    if (requestCode == 1111 && resultCode == RESULT_OK) {
      final Bundle bundle = data.getExtras();
      String scanResult = bundle.getString("result");
      String coupons = bundle.getString("coupons");
      String type = bundle.getString("type");
      LogUtil.e("scanResult:" + scanResult);

      Intent intent = new Intent(this, PayMoneyActivity.class);
      intent.putExtra("id", scanResult);
      intent.putExtra("coupons", coupons);
      intent.putExtra("type", type);
      startActivity(intent);
    }

  }


  @Override
  public void onMoneyRecord(MoneyRecordBean bean) {

    // Ends both spinners on both layouts and turns refresh and load-more back on, undoing the
    // flags that onResume, onRefresh and onLoadMore switched off.
    swipeRefreshLayout.finishRefresh();
    swipeRefreshLayout.finishLoadMore();
    swipeRefreshLayout.setEnableLoadMore(true);
    swipeRefreshLayout.setEnableRefresh(true);

    noDataView.finishRefresh();
    noDataView.finishLoadMore();
    noDataView.setEnableLoadMore(true);
    noDataView.setEnableRefresh(true);

    // For example, a refresh that cleared the list and got no records leaves the size at 0, so the
    // empty-state layout is shown instead of the list.
    if (mPresenter.getListBeans().size() == 0) {
      swipeRefreshLayout.setVisibility(View.GONE);
      noDataView.setVisibility(View.VISIBLE);
    } else if (mPresenter.getListBeans().size() > 0) {
      swipeRefreshLayout.setVisibility(View.VISIBLE);
      noDataView.setVisibility(View.GONE);
    }
    if (adapter == null) {
      adapter = new MonetRecordAdapter(this, mPresenter.getListBeans());
      listQianbao.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }

    // The record response also carries the total, which updates both the screen and the app-wide
    // info bean.
    tvGoldCoins.setText(bean.getSumMoney());
    MyApplication.myInfoBean.setWallertSum(bean.getSumMoney());

  }

  @Override
  public void getCodeInfo(CodeBean codeBean) {

    CodeDialog codeDialog = new CodeDialog(this, codeBean.getQrCode());
    codeDialog.show();
  }

  @Override
  public void setApplyMerchantData(ApplyMerchantBean bean) {
    LogUtil.e("bean:" + bean.getRequestBean().getMerchantStatus());
    String status = bean.getRequestBean().getMerchantStatus();
    myStatus = status;

    // Any status other than "1" shows a prompt to become a merchant first, and no QR request is
    // made.
    if (myStatus.equals("1")) {
      mPresenter.getCodeInfo();
    } else {
      showError("请先入驻成为商家");
    }
  }

  @Override
  public void getMyMoney(BaseModel<MyInfoBean> o) {
    money = o.getData().getWallertSum();
    Log.i("BaseModel<MyInfoBean>", money);
    // Saved so the next launch's initView shows this value right away.
    MySharedPreferences.setKeyWallerSum(money, this);
  }

  @Override
  public void getPayMentData(Payment data) {
    // Scanning starts only when both flags are "1". Authentication is checked before the password,
    // so without it only the authentication dialog appears; a password not set is "" (see Payment).
    if ("1".equals(data.getPaymentStatus().getIsAuthentication()) && "1".equals(data.getPaymentStatus().getIsPassword())) {
      Intent intent = new Intent(this, CaptureActivity2.class);
      startActivityForResult(intent, 1111);
    } else if ("0".equals(data.getPaymentStatus().getIsAuthentication())) {
      new IphoneStyle1Dialog(this).setTitle("提示").setMessage("您还没有实名认证").setDialogCancelable(true)
          .setNegativeButton("去实名认证", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {

        @Override
        public void onClick() {
          Intent intent = new Intent();
          intent.setClass(MyRedMoneyActivity.this, RealNameAuthentienticationActivity.class);
          startActivity(intent);
        }
      }).setPositiveButton("下次再说", null).show();
    } else if (!"1".equals(data.getPaymentStatus().getIsPassword())) {
      new IphoneStyle1Dialog(this).setTitle("提示").setMessage("请先设置支付密码").setDialogCancelable(true)
          .setNegativeButton("去设置", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {
        @Override
        public void onClick() {
          Intent intent = new Intent();
          intent.setClass(MyRedMoneyActivity.this, PwdSetActivity.class);
          startActivity(intent);
        }
      }).setPositiveButton("下次再说", null).show();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Same reset as in onResume: it clears the list, requests page 1 of 30 rows and holds off
    // load-more until the result arrives.
    mPresenter.getListBeans().clear();
    mPresenter.getMoneyRecord("30", "1");
    swipeRefreshLayout.setEnableLoadMore(false);
    noDataView.setEnableLoadMore(false);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // The next page number is derived from the last response. For example, a currentPage of "2"
    // requests "3". Nothing is requested if there is no earlier response or it has no page info.
    if (mPresenter.getBean() != null) {
      if (mPresenter.getBean().getPage() != null) {
        mPresenter.getMoneyRecord("30", "" + (Integer.valueOf(mPresenter.getBean().getPage().getCurrentPage()) + 1));
      }
    }
    // Refresh is blocked while more rows load, so the list cannot be cleared mid-load;
    // onMoneyRecord turns it back on.
    swipeRefreshLayout.setEnableRefresh(false);
  }
}
