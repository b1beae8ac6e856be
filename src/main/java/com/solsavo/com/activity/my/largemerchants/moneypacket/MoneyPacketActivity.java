/*
 * Shows a wallet balance and its transaction list for a role (type "0", the default) or a store
 * (any other type), chosen by the extras the screen is started with. On create and on each
 * pull-to-refresh it asks MonyPacketPresenter for records. The presenter answers through
 * onMoneyRecord or onStoreMoneyRecord, which install a fresh adapter and overwrite the balance.
 * Until a reply arrives, the balance shows the wallet sum cached in shared preferences. The
 * buttons pass the id and the displayed balance text on to the distribution, recharge and withdraw
 * screens.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.Recharge.RechargeActivity;
import com.solsavo.com.activity.my.Withdraw.WithdrawActivity;
import com.solsavo.com.activity.my.largemerchants.moneypacket.distribution.Distribution;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;

public class MoneyPacketActivity extends BaseActivity<MonyPacketPresenter> implements MerMoneyRecordView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvCurrentText)
    TextView tvCurrentText;

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tvGoldCoins)
    TextView tvGoldCoins;
    @BindView(R.id.list_qianbao)
    ListView listQianbao;
    @BindView(R.id.btnfp)
    Button btnfp;
    @BindView(R.id.btnTopUp)
    Button btnTopUp;
    @BindView(R.id.btnWithdrawal)
    Button btnWithdrawal;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private MoneyRecordAdapter adapter;
    private MoneyRecordAdapter2 adapter2;
    /**
     * "0" means id is a roleId; any other value fetches store records, and "1" also sends it as
     * shopId on top-up.
     */
    private String type = "0";
    private String id = "";//roleId或shopId
    private String name = "";

    @Override
    protected MonyPacketPresenter createPresenter() {
        return new MonyPacketPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_packet);
        // Views must be bound before initView and the visibility changes below touch them.
        ButterKnife.bind(this);
        tvTitleDesc.setText("我的钱包");
        initView();
        // The spinner shows at once because the first fetch starts at the end of onCreate.
        swipeRefreshLayout.setRefreshing(true);
        // Each extra only replaces its default when present, so a missing id is sent as an empty
        // string.
        if (null != getIntent().getStringExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (null != getIntent().getStringExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (null != getIntent().getStringExtra("name")) {
            name = getIntent().getStringExtra("name");
        }
        // Store wallets hide withdrawal and distribution; only top-up stays.
        if (type.equals("1")) {
            btnWithdrawal.setVisibility(View.GONE);
            btnfp.setVisibility(View.GONE);
        }
        mPresenter.getMoneyRecord(type, id);
    }

    private void initView() {
        // This cached value is only a placeholder until the presenter's reply overwrites it.
        String coinSum = MySharedPreferences.getKeyWallerSum(this);
        tvGoldCoins.setText(String.valueOf(coinSum));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.llBack, R.id.btnfp, R.id.btnTopUp, R.id.btnWithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.btnfp:
                LogUtil.e("跳转分配页面");
                Intent distribution = new Intent(this, Distribution.class);
                // The balance is passed as the text on screen, not as a number.
                distribution.putExtra("mec_name", name);
                distribution.putExtra("money", tvGoldCoins.getText().toString());
                distribution.putExtra("id", id);
                startActivity(distribution);
                break;
            case R.id.btnTopUp:
                Intent it2 = new Intent(this, RechargeActivity.class);
                // The extra's key tells the recharge screen which kind of id it gets, e.g. type
                // "1" with id "S5" puts shopId="S5"; the type extra is always the fixed "10".
                String key = "roleId";
                if (type.equals("1")) {
                    key = "shopId";
                }
                it2.putExtra("money", tvGoldCoins.getText().toString());
                it2.putExtra("type", "10");
                it2.putExtra(key, id);
                startActivity(it2);
                break;
            case R.id.btnWithdrawal:
                Intent it1 = new Intent(this, WithdrawActivity.class);
                it1.putExtra("id", id);
                // The withdraw screen reads a number: a store's balance is shown with "金币".
                it1.putExtra("money", tvGoldCoins.getText().toString().replace("金币", ""));
                startActivity(it1);
                break;
        }
    }

    @Override
    public void onMoneyRecord(MerMoneyRecordBean bean) {
        // Stops the refresh spinner before filling the list, whether this reply came from onCreate
        // or onRefresh.
        swipeRefreshLayout.setRefreshing(false);
        // A new adapter is built on every reply instead of updating the old one, so each refresh
        // replaces the whole list.
        adapter = new MoneyRecordAdapter(this, bean.getStreamlist());
        listQianbao.setAdapter(adapter);
        // An empty record list hides the whole refresh area, list included.
        if (bean.getStreamlist().size() == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);

        }
        // The server's sum replaces the cached value shown by initView; role balances are shown
        // without a unit.
        tvGoldCoins.setText(bean.getSumMoney());
    }

    @Override
    public void onStoreMoneyRecord(StoreMoneyRecordBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        adapter2 = new MoneyRecordAdapter2(this, bean.getShopWalletList());
        listQianbao.setAdapter(adapter2);
        if (bean.getShopWalletList().size() == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);

        }
        // Unlike the role balance, the store balance is shown with the "金币" unit appended.
        tvGoldCoins.setText(bean.getSumMoney() + "金币");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same request with the type and id read in onCreate.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getMoneyRecord(type, id);
    }
}
