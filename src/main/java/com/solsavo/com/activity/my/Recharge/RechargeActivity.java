/*
 * Lets the user pick or type an amount and choose one of three payment channels, then sends a
 * recharge request through RechargePresenter. The int extra "type" picks the mode at start: -1
 * shows the amount section, and any other value shows the membership section, prefilled from the
 * "balance" extra. onCreate binds views, requests the wallet sum, reads the intent, sets the
 * initial view state and registers a broadcast receiver that onDestroy removes. Recharge() is the
 * RechargeView callback and is also run by that receiver. It either finishes the screen or, for
 * types 0 and 2, asks the presenter for the follow-up order, whose callbacks then finish.
 */
package com.solsavo.com.activity.my.Recharge;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView {
    /**
     * Six check marks, one per preset amount; setRechargeNum hides all of them and the click
     * handler then shows only the tapped one.
     */
    @BindView(R.id.iv_10_check_recharge)
    ImageView iv10CheckRecharge;
    @BindView(R.id.iv_30_check_recharge)
    ImageView iv30CheckRecharge;
    @BindView(R.id.iv_50_check_recharge)
    ImageView iv50CheckRecharge;
    @BindView(R.id.iv_100_check_recharge)
    ImageView iv100CheckRecharge;
    @BindView(R.id.iv_500_check_recharge)
    ImageView iv500CheckRecharge;
    @BindView(R.id.iv_1000_check_recharge)
    ImageView iv1000CheckRecharge;
    /**
     * Amount input. btSure parses its text, and both the preset taps and showChaE write into it.
     */
    @BindView(R.id.etTopUpmoney)
    EditText etTopUpmoney;
    @BindView(R.id.tv_10_recharge)
    TextView tv10Recharge;
    @BindView(R.id.rl_10_recharge)
    RelativeLayout rl10Recharge;
    @BindView(R.id.tv_30_recharge)
    TextView tv30Recharge;
    @BindView(R.id.rl_30_recharge)
    RelativeLayout rl30Recharge;
    @BindView(R.id.tv_50_recharge)
    TextView tv50Recharge;
    @BindView(R.id.rl_50_recharge)
    RelativeLayout rl50Recharge;
    @BindView(R.id.tv_100_recharge)
    TextView tv100Recharge;
    @BindView(R.id.rl_100_recharge)
    RelativeLayout rl100Recharge;
    @BindView(R.id.tv_500_recharge)
    TextView tv500Recharge;
    @BindView(R.id.rl_500_recharge)
    RelativeLayout rl500Recharge;
    @BindView(R.id.tv_1000_recharge)
    TextView tv1000Recharge;
    @BindView(R.id.rl_1000_recharge)
    RelativeLayout rl1000Recharge;
    @BindView(R.id.ivWxWithdraw)
    ImageView ivWxWithdraw;
    @BindView(R.id.rlWxWithdraw)
    RelativeLayout rlWxWithdraw;
    @BindView(R.id.ivZfbWithdraw)
    ImageView ivZfbWithdraw;
    @BindView(R.id.rlZfbWithdraw)
    RelativeLayout rlZfbWithdraw;
    @BindView(R.id.ivBankWithDraw)
    ImageView ivBankWithDraw;
    @BindView(R.id.rlBankWithdraw)
    RelativeLayout rlBankWithdraw;
    @BindView(R.id.btSure)
    Button btSure;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rl_recharge)
    RelativeLayout rl_recharge;
    /**
     * Used only in membership mode: initView writes the raw balance here and balance/10 followed
     * by 元 into the next view.
     */
    @BindView(R.id.tw_kt)
    TextView tv_recharge_1111;
    @BindView(R.id.tw_kt_tx)
    TextView tv_recharge_tx_1111;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;//黑色半透明背景
    @BindView(R.id.tvBankEndNum)
    TextView tvBankEndNum;//银行卡尾号

    @BindView(R.id.ll1)
    LinearLayout ll1;//充值部分

    @BindView(R.id.ll2)
    LinearLayout ll2;//开通会员部分

    /**
     * Kept equal to the amount field by setRechargeNum and showChaE, and parsed again from the
     * field on confirm, so the field text is what gets sent.
     */
    private double RechargeSum = 0;//充值金额
    /**
     * Holds 0, 1 or 2 as set by setRechargeChannel; initView starts it at 0.
     */
    private int RechargeChannel = 0;//充值渠道
    /**
     * Int extra "type", or -1 when absent; it picks the visible section in getIntentData and the
     * branch taken on confirm and in Recharge().
     */
    private int type = -1;
    /**
     * Only forwarded: vipDuration and money both go to openVip for type 0, and money alone goes to
     * openPromoter for type 2.
     */
    private int vipDuration = 0;
    /**
     * Balance extra; in membership mode it prefills the amount field through showChaE.
     */
    private int balance = 0;
    private int money = 0;
    /**
     * Overwritten by the "orId" extra in getIntentData, so it is null when that extra is missing;
     * it becomes the product id sent for types 0 and 2.
     */
    private String orId = "";//订单id
    /**
     * User id sent with the recharge; it starts empty, so onCreate always fills it from the stored
     * id.
     */
    String id = "";





        @Override
        protected RechargePresenter createPresenter() {
            return new RechargePresenter(this);
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_top_up1);
            // Views must be bound before getIntentData and initView touch them, and the presenter
            // must get this view before getMyMoneyInfo starts the wallet request.
            ButterKnife.bind(this);
            mPresenter.initPresenter(this, this);
            mPresenter.getMyMoneyInfo();
            // Shows the cached wallet sum at once, and getMyMoney replaces it when the request
            // returns. The checks below can override it: a String extra "type" equal to "0" shows
            // the "money" extra, and any "roleId" extra shows "gold", which wins because it runs
            // last.
            String Coin = MySharedPreferences.getKeyWallerSum(this);
            mCurrentpriceTv.setText(Coin);
            if (getIntent().getStringExtra("type") !=null && getIntent().getStringExtra("type").equals("0")){
                mCurrentpriceTv.setText(getIntent().getStringExtra("money"));
            }
            if (getIntent().getStringExtra("roleId") !=null){
                mCurrentpriceTv.setText(getIntent().getStringExtra("gold"));
            }
            if (getIntent().getStringExtra("roleId") !=null){
                mPresenter.setRoleId(getIntent().getStringExtra("roleId"));
            }
            if (getIntent().getStringExtra("shopId") !=null){
                mPresenter.setShopId(getIntent().getStringExtra("shopId"));
            }
            if (id==null||id.equals("")){
                id = MySharedPreferences.getKeyId(MyApplication.getContext());
            }
            // getIntentData has to come before initView, which branches on the type and balance it
            // reads; the receiver is registered last and removed in onDestroy.
            getIntentData();
            initView();
            regiestReceiver();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            removeReceiver();
        }

        private void getIntentData(){
            Intent intent = getIntent();
            type = intent.getIntExtra("type",-1);
            vipDuration = intent.getIntExtra("vipDuration",0);
            balance = intent.getIntExtra("balance",0);
            money = intent.getIntExtra("money",0);
            orId = intent.getStringExtra("orId");
            LogUtil.e("type:"+type);
            LogUtil.e("orId:"+orId);
            LogUtil.e("vipDuration:"+vipDuration);
            LogUtil.e("balance:"+balance);
            LogUtil.e("money:"+money);
            if(type!=-1){
                //显示开通会员
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
            }else{
                //显示充值
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
            }
        }
        /**
         * Selects channel 0 by default, then fills the amount either from the 10 preset in
         * recharge mode or from the balance in membership mode.
         */
        private void initView() {
            tvTitleDesc.setText("充值");
            if (balance>0){
                setRechargeNum(balance);
            }
            setRechargeChannel(0);
            if (type==-1){
                setRechargeNum(1);
                iv10CheckRecharge.setVisibility(View.VISIBLE);
                // Clears the text; RechargeSum keeps the 10.0 set just above until another preset
                // or showChaE changes it, or confirm parses the field again.
                etTopUpmoney.setText("");
            }else{
                LogUtil.e("balance:"+balance);
                LogUtil.e("tv_recharge_1111:"+tv_recharge_1111);
                tv_recharge_1111.setText(""+balance);
                // Integer division: balance 25 gives 2元, and balance 9 gives 0元.
                tv_recharge_tx_1111.setText((balance/10)+"元");
                showChaE();
            }
            //判断输入的金额数字

            etTopUpmoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the cursor at the end after every change, including the trims made in
                    // afterTextChanged.
                    etTopUpmoney.setSelection(s.toString().length());

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //最多保留两位小数
                    String temp = s.toString();
                    // indexOf returns -1 when there is no dot and 0 for a leading dot; both skip
                    // trimming, so .123 is left as is.
                    int posDot = temp.indexOf(".");
                    if (posDot <= 0){

                    }else{
                        // Counts the digits after the dot and removes only the one at posDot+3:
                        // 12.345 has 3, so delete(5,6) leaves 12.34. Editing s here fires the
                        // watcher again, so a longer pasted tail is trimmed one character per pass
                        // until two digits remain.
                        if (temp.length() - posDot - 1>2){
                            s.delete(posDot+3,posDot+4);
                        }

                    }
                }

            });
        }


      public boolean checkAliPayInstalled(Context context) {
            Uri uri = Uri.parse("alipays://platformapi/startApp");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            return componentName != null;
        }


        /**
         * One handler for every bound click. btSure validates and submits, the three channel rows
         * set the channel, the six preset rows set an amount and show their mark, and rl_recharge
         * refills the balance.
         */
        @OnClick({R.id.btSure, R.id.rl_50_recharge, R.id.rl_100_recharge, R.id.rl_500_recharge, R.id.rl_1000_recharge, R.id.rlWxWithdraw, R.id.rlZfbWithdraw, R.id.rlBankWithdraw,R.id.tvBankEndNum, R.id.llBack,R.id.tvRight, R.id.rl_recharge, R.id.rl_10_recharge, R.id.rl_30_recharge})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btSure:
                    LogUtil.e("开始支付");
                    // The field text is parsed again here instead of trusting RechargeSum, so what
                    // the user typed or a preset wrote is what is sent. Empty or non-numeric text
                    // throws, shows a toast and leaves the switch without a request.
                    String money = etTopUpmoney.getText().toString();
                    try {
                        RechargeSum = Double.parseDouble(money);
                    }catch (Exception e){
                        showToast("请输入正确的金额");
                        break;
                    }
                    // Rejects zero and negatives, such as a typed 0.00 or -5.
                    if (RechargeSum<=0){
                        showToast("充值金额需大于0");
                        break;
                    }

                    if (RechargeChannel==-1){
                        showToast("请选择充值渠道");
                        break;
                    }

                    //type  -1表示充值，0表示vip,2表示提成者
                    String proId = "";
                    // proId stays empty for a plain recharge and becomes orId for types 0 and 2.
                    // The amount is sent as String.valueOf of the double, so a 50 preset goes out
                    // as 50.0.
                    if (type==0){
                        //vip支付
                        proId = orId;
                    }else if (type == 2){
                        //提成者支付
                        proId = orId;
                    }
                    //根据用户id  充值渠道  充值金额   产品当前id
                    mPresenter.Recharge(id,RechargeChannel,String.valueOf(RechargeSum),proId);
                    break;
                case R.id.tvBankEndNum:
                    //添加银行卡
                    showToast("添加银行卡");
                    break;
                case R.id.llBack:
                    //点击返回
                    ViewUtils.overridePendingTransitionBack(this);
                    break;
                case R.id.rlWxWithdraw:
                    setRechargeChannel(0);//微信
                    break;
                case R.id.rlZfbWithdraw:
                    setRechargeChannel(1);//支付宝
                    break;
                case R.id.rlBankWithdraw:
                    setRechargeChannel(2);//银行卡
                    break;
                case R.id.tvRight:
                    showToast("敬请期待");
                    break;
                case R.id.rl_10_recharge:
                    // Each preset passes a tenth of its amount because setRechargeNum multiplies
                    // by ten: 1 gives 10, and 100 gives 1000. The mark is shown after the call
                    // because setRechargeNum hides all six first.
                    setRechargeNum(1);//10钻石
                    iv10CheckRecharge.setVisibility(View.VISIBLE);
                    break;
                case R.id.rl_30_recharge:
                    setRechargeNum(3);//30钻石
                    iv30CheckRecharge.setVisibility(View.VISIBLE);
                    break;
                case R.id.rl_50_recharge:
                    setRechargeNum(5);//50钻石
                    iv50CheckRecharge.setVisibility(View.VISIBLE);
                    break;
                case R.id.rl_100_recharge:
                    setRechargeNum(10);//100钻石
                    iv100CheckRecharge.setVisibility(View.VISIBLE);
                    break;
                case R.id.rl_500_recharge:
                    setRechargeNum(50);//500钻石
                    iv500CheckRecharge.setVisibility(View.VISIBLE);
                    break;
                case R.id.rl_1000_recharge:
                    setRechargeNum(100);//1000钻石
                    iv1000CheckRecharge.setVisibility(View.VISIBLE);
                    break;
                case R.id.rl_recharge:
                    showChaE();
                    //将传入的余额自动填入数字
                    break;
                default:
                    break;
            }
        }



    private void willBack(){
    }

    /**
         * 设置充值渠道
         * @param c
         */
        private void setRechargeChannel(int c){
            // All three markers are reset before one is checked, so exactly one shows as checked
            // for 0 to 2 and none for any other value, which is still stored.
            RechargeChannel = c;
            //微信支付 - 0, 支付宝 -1, 银行卡提现 - 2
            ivWxWithdraw.setBackgroundResource(R.mipmap.img_circle_normal);
            ivZfbWithdraw.setBackgroundResource(R.mipmap.img_circle_normal);
            ivBankWithDraw.setBackgroundResource(R.mipmap.img_circle_normal);
            switch (c){
                case 0:
                    ivWxWithdraw.setBackgroundResource(R.mipmap.img_circle_check);
                    break;
                case 1:
                    ivZfbWithdraw.setBackgroundResource(R.mipmap.img_circle_check);
                    break;
                case 2:
                    ivBankWithDraw.setBackgroundResource(R.mipmap.img_circle_check);
                    break;
                default:
                    break;
            }
        }

        //点击余额后的实现
        private void showChaE() {
            // Writes balance into the field and reads it back, so balance 25 gives RechargeSum
            // 25.0; the TextWatcher leaves an integer unchanged.
            etTopUpmoney.setText(""+balance);
            RechargeSum = Double.parseDouble(etTopUpmoney.getText().toString());
        }

        /**
         * 设置充值金额
         * @param num
         */
        private void setRechargeNum(int num){
            // Clears every check mark so the caller can show just the chosen one.
            iv10CheckRecharge.setVisibility(View.GONE);
            iv30CheckRecharge.setVisibility(View.GONE);
            iv50CheckRecharge.setVisibility(View.GONE);
            iv100CheckRecharge.setVisibility(View.GONE);
            iv500CheckRecharge.setVisibility(View.GONE);
            iv1000CheckRecharge.setVisibility(View.GONE);
            LogUtil.e("ssssss:"+String.valueOf(num*10));
            // Parsing the text back keeps RechargeSum equal to what the field shows, such as 50.0
            // for num 5.
            etTopUpmoney.setText(String.valueOf(num*10));
            RechargeSum = Double.parseDouble(etTopUpmoney.getText().toString());
        }

    /**
     * Both order callbacks close the screen once the presenter reports back.
     */
    @Override
    public void openVip(BaseModel result) {
        finish();
    }

    @Override
    public void openPromoter(BaseModel result) {
        finish();
    }

    /**
     * Shows the wallet sum or an amount from the intent; written in onCreate and again in
     * getMyMoney.
     */
    @BindView(R.id.tv_current_price)
    TextView mCurrentpriceTv;
    /**
     * Also run by the broadcast receiver. Type -1 ends the screen with a toast, while 0 and 2
     * start the follow-up order through the presenter, whose callbacks then finish. Any other type
     * does nothing, so the screen stays open.
     */
    @Override
    public void Recharge() {
        LogUtil.e("type:"+type);

        if (type==-1){
            //充值
            showToast("充值成功");
            finish();
        }else if (type==0){
            //vip
            mPresenter.openVip(vipDuration,String.valueOf(money));
        }else if (type==2){
            //提成者
            mPresenter.openPromoter(String.valueOf(money));
        }
    }

    @Override
    public void getMyMoney(BaseModel<MyInfoBean> result) {
        // Publishes the fetched info app-wide and caches the wallet sum in preferences before
        // displaying it, so the value shown is the stored one.
        MyApplication.myInfoBean = result.getData();
        hideLoading();
        MySharedPreferences.setKeyWallerSum(result.getData().getWallertSum(), this);
        String Coin = MySharedPreferences.getKeyWallerSum(this);
        mCurrentpriceTv.setText(Coin);
        // A String extra "type" of "10" swaps in the "money" extra for display instead.
        if (getIntent().getStringExtra("type") !=null && getIntent().getStringExtra("type").equals("10")){
            mCurrentpriceTv.setText(getIntent().getStringExtra("money"));
        }

    }

    //调起支付后   再接收微信回调
        private NetworkChangeReceiver networkChangeReceiver;
        private IntentFilter intentFilter;
        //注册广播   监听微信支付回调函数
        private void regiestReceiver() {

            // Listens only for this one custom action. removeReceiver in onDestroy must match this
            // registration, since unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            intentFilter = new IntentFilter();
            intentFilter.addAction("weixinpay11111");
            networkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(networkChangeReceiver, intentFilter);
        }

        private void removeReceiver(){
            unregisterReceiver(networkChangeReceiver);
        }

        /**
         * Runs Recharge() for any non-null intent carrying the registered action, the same path
         * the RechargeView callback takes.
         */
        private class NetworkChangeReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    LogUtil.e("接到微信回调");
                    //接到回调
                    Recharge();
                }
            }

        }



}
