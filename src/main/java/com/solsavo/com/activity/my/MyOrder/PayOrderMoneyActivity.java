/*
 * Runs the checkout screen for one order. onCreate reads count, price, freight, order number and
 * shop from the intent, shows the total count*price+freight as whole gold coins, shows that total
 * divided by 10 with one decimal as a cash amount, and selects channel 2. Row clicks switch
 * withdrawalChannel and relabel the confirm button, and confirm hands the order to the presenter.
 * The presenter answers through Recharge() for channels 0 and 1, or through mallGoldPay(code,msg)
 * for channel 2. Code 507 opens a password dialog whose input comes back through inputFinish, is
 * MD5-hashed and is resent for the same order.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.PayMoney.PaySuccessActivity;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.IphoneStyle1Dialog;
import com.solsavo.com.view.OrderAndAddressDialog;
import com.solsavo.com.view.pwdview.OnPasswordInputFinish;
import com.solsavo.com.view.pwdview.PasswordDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;

public class PayOrderMoneyActivity extends BaseActivity<PayMoneyPresenter> implements PayOrderMoneyView, OnPasswordInputFinish {
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.rlWxWithdraw)
    RelativeLayout rlWxWithdraw;
    @BindView(R.id.ivWxWithdraw)
    ImageView ivWxWithdraw;
    @BindView(R.id.rlZfbWithdraw)
    RelativeLayout rlZfbWithdraw;
    @BindView(R.id.ivZfbWithdraw)
    ImageView ivZfbWithdraw;
    @BindView(R.id.btSure)
    Button btSure;
    @BindView(R.id.rl_gold)
    RelativeLayout rlGold;
    @BindView(R.id.gold)
    ImageView gold;
    @BindView(R.id.tw_kt)
    TextView tw_kt;
    @BindView(R.id.tw_kt_tx)
    TextView tw_kt_tx;
    //充值渠道
    private int withdrawalChannel = 2;
    /**
     * Replaced in onCreate by the "count" and "price" extras, which must parse as numbers because
     * every total below calls Double.parseDouble on them.
     */
    private String count = "0";
    private String price = "0";
    private String freight;
    private String orderNo;
    private String shop;

    @Override
    protected PayMoneyPresenter createPresenter() {
        return new PayMoneyPresenter(this);
    }

    private PasswordDialog passwordDialog;
    /**
     * Pattern "0" rounds to a whole number with DecimalFormat's default half-even rounding, e.g.
     * 35.5 gives "36" and 34.5 gives "34"; df2 below keeps one decimal.
     */
    DecimalFormat df = new DecimalFormat("0");//格式化小数
    DecimalFormat df2= new DecimalFormat("0.0");//格式化小数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        tvTitleDesc.setText("收银台");
        tvTitleDesc.getPaint().setFakeBoldText(true);
        // Must follow ButterKnife.bind because it sets backgrounds on the bound radio icons; it
        // matches the field's default of channel 2.
        setRechargeChannel(2);
        mPresenter.initPresenter(this, this);
        count = getIntent().getStringExtra("count");
        price = getIntent().getStringExtra("price");
        orderNo = getIntent().getStringExtra("orderNo");
        freight = getIntent().getStringExtra("freight");
        shop = getIntent().getStringExtra("shop");
        // Example: count "2", price "15", freight "5" give 2*15+5 = 35, shown as "35" here and
        // 35/10 = 3.5 as "3.5元" below; a missing or non-numeric extra makes parseDouble throw
        // here.
        tw_kt.setText(df.format(Double.parseDouble(count)*Double.parseDouble(price)+Double.parseDouble(freight)));
        tw_kt_tx.setText(df2.format((Double.parseDouble(count)*Double.parseDouble(price)+Double.parseDouble(freight))/10) +"元");

    }

    @OnClick({R.id.llBack, R.id.btSure, R.id.rlWxWithdraw, R.id.rlZfbWithdraw, R.id.rl_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                // Leaving asks for confirmation first; the cancel listener is empty and only the
                // positive button runs the back transition.
                new OrderAndAddressDialog(this).setMessage("您有待支付的订单，是否确认返回？")
                        .setDialogCancelable(true)
                        .setNegativeButton("取消", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        }).setPositiveButton("确定", new OrderAndAddressDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                        ViewUtils.overridePendingTransitionBack(PayOrderMoneyActivity.this);
                    }
                }).show();
                break;
            case R.id.btSure:
                // Cash amount sent for channels 0 and 1, e.g. "3.5" for a 35-coin total; the gold
                // path below sends only the order number.
                String money = df2.format((Double.parseDouble(count)*Double.parseDouble(price)+Double.parseDouble(freight))/10);
                Log.e("订单支付界面Id", orderNo);
                Log.e("订单支付界面money", money);
                switch (withdrawalChannel) {
                    case 0:
                        mPresenter.Recharge(MySharedPreferences.getKeyId(MyApplication.getContext()), 0, money,orderNo);
                        break;
                    case 1:
                        mPresenter.Recharge(MySharedPreferences.getKeyId(MyApplication.getContext()), 1, money,orderNo);
                        break;
                    case 2:
                        // The first gold attempt sends an empty password; a 507 reply leads to the
                        // password dialog and inputFinish, which resends with the hashed password.
                        mPresenter.mallGoldPay( orderNo,"");
                        break;
                }
                break;
            case R.id.rlWxWithdraw:
                setRechargeChannel(0);
                // Channels 0 and 1 label the button with the cash amount, while channel 2 uses the
                // whole-coin total.
                btSure.setText("确认支付" +df2.format((Double.parseDouble(count)*Double.parseDouble(price)+Double.parseDouble(freight))/10) + "元");
                break;
            case R.id.rlZfbWithdraw:
                setRechargeChannel(1);
                btSure.setText("确认支付" +df2.format((Double.parseDouble(count)*Double.parseDouble(price)+Double.parseDouble(freight))/10) + "元");
                break;
            case R.id.rl_gold:
                setRechargeChannel(2);
                btSure.setText("确认支付" +df.format(Double.parseDouble(count)*Double.parseDouble(price)+Double.parseDouble(freight))+"金币");
                break;
        }
    }

    /**
     * 充值渠道 0-微信 1-支付宝 2-金币余额支付
     */
    private void setRechargeChannel(int channel) {
        // Every icon is reset to unchecked before the chosen one is checked, so at most one shows
        // as selected; a value outside 0 to 2 leaves all unchecked and the confirm switch does
        // nothing for it.
        withdrawalChannel = channel;
        ivWxWithdraw.setBackground(this.getResources().getDrawable(R.mipmap.img_circle_normal));
        ivZfbWithdraw.setBackground(this.getResources().getDrawable(R.mipmap.img_circle_normal));
        gold.setBackground(this.getResources().getDrawable(R.mipmap.img_circle_normal));
        switch (channel) {
            case 0:
                ivWxWithdraw.setBackground(this.getResources().getDrawable(R.mipmap.img_circle_check));
                break;
            case 1:
                ivZfbWithdraw.setBackground(this.getResources().getDrawable(R.mipmap.img_circle_check));
                break;
            case 2:
                gold.setBackground(this.getResources().getDrawable(R.mipmap.img_circle_check));
                break;
        }
    }
    @Override
    public void outfo() {

    }
    @Override
    public void mallGoldPay(int code, String msg) {
        // Only codes 0, 507, 213 and 505 are handled; any other code leaves the screen unchanged,
        // and msg is shown only for 505.
        if (code == 0) {
            // 购买成功
            Intent intent = new Intent(this,PaySuccessActivity.class);
            // Success passes the coin total without dividing by 10, e.g. "35".
            intent.putExtra("money",df.format(Double.parseDouble(count)*Double.parseDouble(price)+Double.parseDouble(freight)));
            startActivity(intent);
            finish();
        } else if (code == 507) {
            // Kept in the field so inputFinish can dismiss it after the password is entered; a new
            // dialog is built on each 507 reply.
            passwordDialog = new PasswordDialog(this ,this);
            passwordDialog.setData(shop,price);
            passwordDialog.show();
            passwordDialog.showInput();

        } else if (code == 213) {
            showInsufficientFundsDialog();

        } else if (code == 505) {
            new IphoneStyle1Dialog(this).setTitle("提示").setMessage(msg).setDialogCancelable(true).setNegativeButton("去实名认证", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {
                @Override
                public void onClick() {
                    Intent intent = new Intent();
                    intent.setClass(PayOrderMoneyActivity.this, RealNameAuthentienticationActivity.class);
                    startActivity(intent);

                }
            }).setPositiveButton("下次再说", null).show();
        }
    }

    @Override
    public void Recharge() {
            Intent intent = new Intent(this,PaySuccessActivity.class);
            // Reached after a channel 0 or 1 payment; the amount is divided by 10 but formatted
            // with df, so a 3.5 total is passed as "4".
            intent.putExtra("money",df.format((Double.parseDouble(count)*Double.parseDouble(price)+Double.parseDouble(freight))/10));
            startActivity(intent);
            finish();
    }

    @Override
    public void inputFinish(String pwd) {
        try {
            //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            //计算后获得字节数组
            md.update(pwd.getBytes());
            byte[] bytes = md.digest();

            //把数组每一字节换成16进制连成md5字符串
            String password_MD5 = new BigInteger(1, bytes).toString(16);
            // BigInteger.toString(16) drops leading zero digits, so the loop pads to 32
            // characters; a digest starting with byte 0x0a yields 31 digits and gets one "0" in
            // front.
            while (password_MD5.length() < 32) {
                password_MD5 = "0" + password_MD5;
            }

            // An empty password is hashed but not sent, and the dialog is still dismissed.
            if (!TextUtils.isEmpty(pwd)) {
                mPresenter.mallGoldPay(orderNo, password_MD5);
            }
            passwordDialog.dismiss();
        } catch (Exception e) {
            // Any failure above, including a missing MD5 algorithm, is replaced by a new exception
            // carrying only the message, so the original stack trace is not printed and the dialog
            // stays open.
            try {
                throw new Exception("MD5加密出现错误");
            } catch (Exception e1) {
                ThrowableExtension.printStackTrace(e1);
            }
        }
    }
    @Override
    public void forgetPwd() {

    }
    /**
     * 余额不足 弹框提示去充值
     */
    private void showInsufficientFundsDialog() {
        // The recharge button opens RechargeActivity with extra type = 2; the other button has no
        // listener.
        new IphoneStyle1Dialog(this).setTitle("提示").setMessage("您的金币不足，是否去充值").setDialogCancelable(true).setNegativeButton("去充值", new IphoneStyle1Dialog.OnMyDialogButtonClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.setClass(PayOrderMoneyActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        }).setPositiveButton("下次再说", null).show();
    }

}
