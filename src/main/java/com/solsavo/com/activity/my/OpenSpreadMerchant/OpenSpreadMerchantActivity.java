/*
 * Screen for buying promoter status. On create it starts loading the plan, and getPromoterMember
 * shows the first plan's duration and its discounted price as a whole number in tvMoney. The
 * profile cached in MyApplication decides the button image. A tap while the user type contains "4"
 * only shows a toast. Otherwise the tap parses tvMoney and asks the presenter to open. Success
 * closes the screen. An insufficient-funds reply brings the amount and order number back and
 * offers a trip to RechargeActivity.
 */
package com.solsavo.com.activity.my.OpenSpreadMerchant;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.activity.my.openVip.VipTemplateBean;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.IphoneStyle1Dialog;

public class OpenSpreadMerchantActivity extends BaseActivity<OpenSpreadMerchantPresenter> implements OpenSpreadMerchantView {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ivOpenSpreadMerchant)
    ImageView ivOpenSpreadMerchant;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_merchant_bg)
    LinearLayout llMerchantBg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    String UserType = "";
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    private String pmtAmt;
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected OpenSpreadMerchantPresenter createPresenter() {
        return new OpenSpreadMerchantPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_spread_merchant);
        ButterKnife.bind(this);
        // initData starts the plan request and initView then fills the name, phone and button
        // image from the cached profile; both finish before the plan response can arrive.
        initData();
        initView();

    }

    private void initView() {
        tvName.setText(MySharedPreferences.getKeyNickname(this));
        tvId.setText(MyApplication.myInfoBean.getUserInfo().getLinkPhone());
        // type 中含 4 表示推广商
        if(MyApplication.myInfoBean.getUserInfo().getType().contains("4")){
            // This image is also set in openSpreadMerchant after a successful purchase.
            ivOpenSpreadMerchant.setBackground(getResources().getDrawable(R.mipmap.img_opend_vip_right_away));
        }else{
            ivOpenSpreadMerchant.setBackground(getResources().getDrawable(R.mipmap.icon_open_vip_right));
        }
    }

    public void initData() {
        if (MyApplication.myInfoBean != null) {
            UserType = MyApplication.myInfoBean.getUserInfo().getType();
        }
        mPresenter.getSpreadMerchant();
    }


    @OnClick({R.id.llBack, R.id.ivOpenSpreadMerchant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.ivOpenSpreadMerchant:
                // type 中含 4 表示推广商
                if(MyApplication.myInfoBean.getUserInfo().getType().contains("4")){
                    showToast("您已是推广商身份");
                }else{
                    // The price comes from the text that showType wrote; for example, the text
                    // "199" sends 199.
                    int money = Integer.parseInt(tvMoney.getText().toString());
                    mPresenter.openSpreadMerchant(money);
                }
                break;
        }
    }

    /**
     * The "去充值" action is on the negative button and opens RechargeActivity with type 2, the
     * amount, the balance and the order id. "下次再说" has no listener.
     */
    private void showInsufficientFundsDialog(int money, int balance, String orID) {
        Log.e("消费金额", String.valueOf(money));
        Log.e("差额", String.valueOf(balance));
        new IphoneStyle1Dialog(this)
                .setTitle("提示")
                .setMessage("您的金币不足，是否去充值")
                .setDialogCancelable(true)
                .setNegativeButton("去充值",
                        new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent();
                                intent.putExtra("type", 2);
                                intent.putExtra("money", Integer.valueOf(money));
                                intent.putExtra("balance", balance);
                                intent.putExtra("orId", orID);
                                intent.setClass(OpenSpreadMerchantActivity.this, RechargeActivity.class);
                                startActivity(intent);
                            }
                        })
                .setPositiveButton("下次再说", null)
                .show();
    }

    @Override
    public void openSpreadMerchant(BaseModel o) {
        // Only errcode 0 acts here, which is also the only code the presenter routes to this
        // method.
        if (o.getErrcode() == 0) {
            // The image is swapped just before finish closes the screen. The presenter adds "4" to
            // the cached type after this call returns, so later checks see the promoter status.
            ivOpenSpreadMerchant.setBackground(getResources().getDrawable(R.mipmap.img_opend_vip_right_away));
            showToast("开通推广商成功");
            finish();
        }
    }

    @Override
    public void openSpreadMerchantError(int money, String orID) {
        // The amount is passed as both money and balance, so the recharge screen gets the same
        // value in both extras.
        showInsufficientFundsDialog(money, money, orID);
    }

    @Override
    public void getPromoterMember(BaseModel<VipTemplateBean> o) {
        VipTemplateBean bean = o.getData();
        // Only the first plan in the list is shown, and its price is what a later tap sends.
        showType(bean.getList().get(0));

    }

    /**
     * android.icu.math.BigDecimal exists only from API 24, which is why the NewApi lint check is
     * suppressed.
     */
    @SuppressLint("NewApi")
    private void showType(VipTemplateBean.ListBean lb) {
        // 最终售价 = discountedPrice 优惠价
        tvDuration.setText(lb.getDuration());
        // The price string is parsed and intValue drops the fraction; for example, "99.90" shows
        // as 99.
        BigDecimal DiscountedPriceBd = new BigDecimal(lb.getDiscountedPrice());
        int DiscountedPrice = DiscountedPriceBd.intValue();
        tvMoney.setText(String.valueOf(DiscountedPrice));
        tvType.setVisibility(View.VISIBLE);
    }
}
