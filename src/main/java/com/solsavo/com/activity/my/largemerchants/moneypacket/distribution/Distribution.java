/*
 * Lets the user move part of a coin balance to a chosen store. The screen name, balance and role
 * id come from the launching intent. The store is picked in StoreListActivity and returned through
 * onActivityResult. Pressing the pay button checks the typed amount, then asks
 * DistributionPresenter to send it. On success the presenter calls withdraw(), which opens
 * FpSuccessActivity and closes this screen.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.FpSuccessActivity;
import com.solsavo.com.activity.my.largemerchants.rolelist.RoleAdapter;
import com.solsavo.com.activity.my.largemerchants.store.mytstore.StoreListActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.ViewUtils;

public class Distribution extends BaseActivity<DistributionPresenter> implements DistributionView {

    private RoleAdapter adapter;

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.mer_name)
    TextView mer_name;
    @BindView(R.id.tore_name)
    TextView tore_name;
    @BindView(R.id.store_ll)
    RelativeLayout store_ll;
    @BindView(R.id.money_edit)
    EditText money_edit;
    @BindView(R.id.all_money_text)
    TextView all_money_text;
    @BindView(R.id.btPay)
    Button  btPay;

    /**
     * Role id from the intent. It is sent as "roleId" to the store list and as the first argument
     * to the presenter.
     */
    private String id ="";
    /**
     * Balance as a string. If the intent has no "money" extra it stays "0", so every positive
     * amount then fails the balance check.
     */
    private String money = "0";
    /**
     * Empty until a store is returned from StoreListActivity. The pay button refuses to submit
     * while it is null or empty.
     */
    private String store_id ="";
    private String mec_name ="";
    private String store_name ="";

    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distribution_layout);
        ButterKnife.bind(this);
        tvTitleDesc.setText("分配");
        initView();
        // Each extra is read only when present, so a missing one keeps its field's default.
        if (getIntent().getStringExtra("mec_name") != null){
            mec_name = getIntent().getStringExtra("mec_name");
        }
        if (getIntent().getStringExtra("money") != null){
            money = getIntent().getStringExtra("money");
        }
        if (getIntent().getStringExtra("id") != null){
            id = getIntent().getStringExtra("id");
        }
        all_money_text.setText("余额:"+money+"金币");
        mer_name.setText(mec_name);
    }

    private void initView() {
    }

    @OnClick({R.id.btPay, R.id.llBack, R.id.store_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btPay:
                // An empty amount is rejected before the store check, so with both missing only
                // the amount message shows.
                if (money_edit.getText().toString().equals("")){
                    ViewUtils.makeToast(this, "请输入金币数", 1000);
                    return;
                }
                // A null check is needed because onActivityResult stores getStringExtra directly,
                // which is null when the extra is absent.
                if (store_id != null && !store_id.equals("")){
                    String sendmoney = money_edit.getText().toString();
                    try {
                        // Non-numeric text such as "abc" makes Float.valueOf throw, and the catch
                        // below reports it as an invalid amount. A non-numeric balance lands in
                        // the same catch.
                        float sendmoney1 = Float.valueOf(sendmoney);
                        float money1 = Float.valueOf(money);
                        // The checks run in order: not positive, above the balance, above 100000.
                        // With balance "500", input "600" stops at the second check. With balance
                        // "200000", input "150000" passes the first two and stops at the cap.
                        if (sendmoney1 <= 0){
                            ViewUtils.makeToast(this, "输入正确的分配金币数", 1000);
                            return;
                        }
                        if (sendmoney1 > money1){
                            ViewUtils.makeToast(this, "可用金币数不足", 1000);
                            return;
                        }
                        if (sendmoney1>100000){
                            ViewUtils.makeToast(this, "可分配金币不能超过100000", 1000);
                            return;
                        }
                    }catch (Exception e){
                        ViewUtils.makeToast(this, "输入正确的分配金币数", 1000);
                        return;
                    }
                    // The typed string is sent as entered, not the parsed float, so "50.0" goes
                    // out unchanged.
                    mPresenter.getRoleList(id,store_id,sendmoney);
                }else{
                    ViewUtils.makeToast(this, "请选择门店", 1000);
                }
                break;
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.store_ll:
                // Request code 0. The returned store id and name are read in onActivityResult.
                Intent intent2 = new Intent(MyApplication.getContext(), StoreListActivity.class);
                intent2.putExtra("roleId",id);
                intent2.putExtra("storeId", store_id);
                intent2.putExtra("type","1");
                startActivityForResult(intent2, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 0 that carries data is taken, and the request code is not checked.
        if (resultCode == 0&&data!=null) {
            store_id = data.getStringExtra("store_id");
            store_name = data.getStringExtra("store_name");
            tore_name.setText(store_name);
        }
    }
    @Override
    public void withdraw() {
        // Reached only through the presenter after a reply with errcode 0. finish() removes this
        // screen, so Back from the success screen does not return to the filled form.
        Intent intent = new Intent(this, FpSuccessActivity.class);
        intent.putExtra("money",  money_edit.getText().toString());
        intent.putExtra("name",  store_name);
        startActivity(intent);
        finish();
    }
}
