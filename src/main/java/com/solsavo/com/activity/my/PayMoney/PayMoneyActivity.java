/*
 * Screen where the user types a whole number of gold coins to pay a person or a merchant, can
 * apply a coupon, and confirms with a payment password or in password-free mode. onCreate reads
 * id, type and coupons from the launching intent, then asks the presenter for pay info, which
 * comes back through withdraw and is cached in the presenter. Each edit of the amount clears the
 * chosen coupon and requests a new coupon list for that amount. The coupon picker returns its
 * choice through onActivityResult, and the pay button and password dialog subtract that discount
 * from the typed amount. Payment goes through the presenter's coupon or plain request, and success
 * opens the success screen with the net price.
 */
package com.solsavo.com.activity.my.PayMoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.CardVoucherCenter.CardBean;
import com.solsavo.com.activity.my.CardVoucherCenter.ChooseCouponActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.utils.utilcode.StringUtils;
import com.solsavo.com.view.pwdview.OnPasswordInputFinish;
import com.solsavo.com.view.pwdview.PasswordDialog;

import java.util.ArrayList;
import java.util.List;

public class PayMoneyActivity extends BaseActivity<PayMoneyPresenter> implements PayMoneyView, OnPasswordInputFinish {
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.sj_name)
    TextView sj_name;
    @BindView(R.id.tv_title_pay)
    TextView tv_title_pay;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.money_edit)
    EditText money_edit;
    @BindView(R.id.btPay)
    Button btPay;
    @BindView(R.id.rl_choice_coupons)
    RelativeLayout mChoiceCouponsRl;
    @BindView(R.id.tv_choice_coupons_price)
    TextView mCouponsPriceTv;

    PasswordDialog passwordDialog;

    /**
     * Payee id from the intent, or empty when the extra is missing; it is sent as merchantId to
     * both getPayInfo and getCouponsList.
     */
    private String id = "";
    /**
     * "1" means paying a person: the coupon row is hidden and the user's head image is loaded. Any
     * other value pays a merchant.
     */
    private String type = "";
    /**
     * Net amount shown in the password dialog and passed to the success screen: the typed amount
     * minus couponPrice, so 100 typed with a 15 discount gives 85.
     */
    private int price;
    /**
     * Intent flag; while it stays "0" the coupon row is hidden for the life of the screen.
     */
    private String coupons = "0";
    private List<CardBean.CouponsDetailBean> mCouponsList = new ArrayList<>();
    /**
     * Selected coupon. An empty bean with no id means none is chosen, which sends payment through
     * the plain PayMoney call.
     */
    private CardBean.CouponsDetailBean mDetailBean = new CardBean.CouponsDetailBean();
    /**
     * Whole-coin discount of the selected coupon, or 0 when none is selected.
     */
    private int couponPrice;
    private int couponId;

    @Override
    protected PayMoneyPresenter createPresenter() {
        return new PayMoneyPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fk_layout);
        ButterKnife.bind(this);
        tvTitleDesc.setText("付款");
        initView();
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            if (type.equals("1")) {
                mChoiceCouponsRl.setVisibility(View.GONE);
                tv_title_pay.setText("付款给个人");
            } else {
                tv_title_pay.setText("付款给商家");
            }
        }

        if (getIntent().getStringExtra("coupons") != null) {
            coupons = getIntent().getStringExtra("coupons");
        }
        // The coupon row stays disabled until a non-empty coupon list arrives for a typed amount.
        mChoiceCouponsRl.setEnabled(false);
        // The pay button and showPwd read the pay info this request stores in the presenter, so
        // they depend on it having returned.
        mPresenter.getPayInfo(id, type);

        // Checked after the type branch, so a merchant payment with coupons "0" also hides the
        // row.
        if (StringUtils.equals(coupons,"0")) {
            mChoiceCouponsRl.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(value = R.id.money_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("TAG", "onTextChanged , s = " + s);
        // Any edit drops the selected coupon, because it was chosen for the old amount; a new list
        // is requested below.
        mDetailBean = new CardBean.CouponsDetailBean();
        couponPrice = 0;
        couponId = 0;

        if (StringUtil.isNotEmpty(money_edit.getText().toString())) {
            btPay.setEnabled(true);
            // The text is parsed as a whole number, and page 1 of matching coupons comes back
            // through getCouponsList.
            mPresenter.getCouponsList(id,Integer.parseInt(money_edit.getText().toString()),1);
        } else {
            // Empty text disables both paying and the coupon row and restores the grey placeholder
            // label.
            btPay.setEnabled(false);
            mChoiceCouponsRl.setEnabled(false);
            mCouponsPriceTv.setText("请选择");
            mCouponsPriceTv.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }

    private void initView() {

    }

    @OnClick({R.id.llBack, R.id.btPay, R.id.rl_choice_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.btPay:
                if (money_edit.getText().toString().equals("")) {
                    ViewUtils.makeToast(this, "请输入金币数", 1000);
                } else {
                    // Net after the coupon, e.g. 300 typed minus couponPrice 50 gives 150; the
                    // request itself still sends the typed amount.
                    price = Integer.parseInt(money_edit.getText().toString()) - couponPrice;
                    // isPassword "1" means a payment password exists; otherwise the user is told
                    // to set one first.
                    if (mPresenter.getPayInfoData().getIsPassword().equals("1")) {
                        // With isMianMi "1", a coupon payment goes straight through and a plain
                        // payment pays at once with an empty password. A plain payment over 2000
                        // still opens the password dialog.
                        if (mPresenter.getPayInfoData().getIsMianMi().equals("1")) {

                            String momy = money_edit.getText().toString();//字符串格式
                            // Compared with 2000 using the gross typed amount; this is reached
                            // only when no coupon is selected.
                            float money = Float.valueOf(momy);
                            if (StringUtil.isNotEmpty(mDetailBean.getId())) {
                                mPresenter.requestCouponPayment("", money_edit.getText().toString(), mDetailBean.getId(), type);
                            } else if (money > 2000) {
                                showPwd();
                            } else {
                                mPresenter.PayMoney("", money_edit.getText().toString(), type);
                            }
                        } else {
                            // Without password-free mode, every payment asks for the password.
                            showPwd();
                        }
                    } else {
                        showError("请先设置支付密码");
                    }
                }
                break;

            case R.id.rl_choice_coupons:
                //选择优惠券
                Intent intent = new Intent(this, ChooseCouponActivity.class);
                intent.putExtra(ChooseCouponActivity.EXTRA_KEY_MERCHANT_ID, id);
                intent.putExtra(ChooseCouponActivity.EXTRA_KEY_PAY_VALUE, Integer.parseInt(money_edit.getText().toString()));
                if (StringUtil.isNotEmpty(mDetailBean.getId())) {
                    intent.putExtra(ChooseCouponActivity.EXTRA_KEY_COUPONS_ID, mDetailBean.getId());
                }
                // Request code 111 is matched in onActivityResult.
                startActivityForResult(intent, 111);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data leaves the current coupon unchanged. resultCode is not checked.
        if (requestCode == 111 && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            mDetailBean = (CardBean.CouponsDetailBean) bundle.getSerializable("cardList");
            if (StringUtil.isNotEmpty(mDetailBean.getDiscount())) {
                // The discount string is parsed as a double and truncated, so "12.5" gives 12
                // coins.
                couponPrice = Double.valueOf(mDetailBean.getDiscount()).intValue();
                mCouponsPriceTv.setText("- " + couponPrice + "金币");
                couponId = Integer.parseInt(mDetailBean.getId());
            } else {
                // mDetailBean keeps the returned bean in both branches, and payment routing checks
                // its id rather than couponId.
                couponPrice = 0;
                mCouponsPriceTv.setText("请选择");
                couponId = 0;
            }
        }
    }

    /**
     * Fills the payee name and avatar once pay info arrives, and shows nothing when shopInfo is
     * null. For type "1" the avatar is the user's head image while the name still comes from
     * shopInfo. Each image load uses the same placeholder and error image and crops to a circle.
     */
    @Override
    public void withdraw(PayInfoData info) {
        if (info.getShopInfo() != null) {
            sj_name.setText(info.getShopInfo().getName());
            if (type.equals("1")) {
                Glide.with(this).load(info.getUserInfo().getHeadImage()).apply(new RequestOptions().placeholder(R.mipmap.sjtx)).apply(new RequestOptions().error(R.mipmap.sjtx)).apply(new RequestOptions().circleCrop()).into(icon);
            } else {
                Glide.with(this).load(info.getShopInfo().getLogo()).apply(new RequestOptions().placeholder(R.mipmap.sjtx)).apply(new RequestOptions().error(R.mipmap.sjtx)).apply(new RequestOptions().circleCrop()).into(icon);
            }

        }
    }

    @Override
    public void paySuccss() {
        // price was set by the pay click or by showPwd before the request, so the success screen
        // shows the net amount.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("money", String.valueOf(price));
        startActivity(intent);
        finish();
    }

    /**
     * Also called by the presenter when the server answers errcode 507. It recomputes price so the
     * dialog shows the net amount as, e.g., "85.00"; the entered password comes back through
     * inputFinish.
     */
    @Override
    public void showPwd() {
        passwordDialog = new PasswordDialog(this, this);
        price = Integer.parseInt(money_edit.getText().toString()) - couponPrice;
        passwordDialog.setData(mPresenter.getPayInfoData().getShopInfo().getName(), price + ".00");
        passwordDialog.show();
        passwordDialog.showInput();
    }

    @Override
    public void getCouponsList(List<CardBean.CouponsDetailBean> list) {
        mCouponsList.clear();
        mCouponsList.addAll(list);

        if (!StringUtil.isNotEmpty(mDetailBean.getId())) {
            if (mCouponsList.size() != 0) {
                mChoiceCouponsRl.setEnabled(true);
                mCouponsPriceTv.setText("请选择");
                mCouponsPriceTv.setTextColor(Color.parseColor("#F85051"));
            } else {
                mChoiceCouponsRl.setEnabled(false);
                mCouponsPriceTv.setText("请选择");
                mCouponsPriceTv.setTextColor(Color.parseColor("#CCCCCC"));
            }
        }
    }

    /**
     * Same routing as the password-free path: a selected coupon id sends the coupon request,
     * otherwise a plain payment. The presenter hashes the password.
     */
    @Override
    public void inputFinish(String pwd) {
        if (StringUtil.isNotEmpty(mDetailBean.getId())) {
            mPresenter.requestCouponPayment(pwd, money_edit.getText().toString(), mDetailBean.getId(), type);
        } else {
            mPresenter.PayMoney(pwd, money_edit.getText().toString(), type);
        }
    }

    /**
     * The remaining dialog callbacks do nothing on this screen.
     */
    @Override
    public void outfo() {

    }

    @Override
    public void forgetPwd() {

    }
}
