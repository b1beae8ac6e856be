/*
 * Shows the signed-in user's bank cards. When opened with a "type" extra, it also lets the user
 * pick a card to return to the caller. Each onResume asks the presenter for the list, and the
 * presenter's reply in getBankCardList builds a fresh adapter for the RecyclerView. Because of
 * this, the list is reloaded after the user comes back from the bind screen.
 */
package com.solsavo.com.activity.my.bindbankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.utils.ViewUtils;

public class BankCardListActivity extends BaseActivity<BankCardListPresenter> implements BankCardListView {
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.rv_bankList)
    RecyclerView rvBankList;
    @BindView(R.id.iv_addBankCard)
    ImageView ivAddBankCard;
    Unbinder unbinde;
    BankCardAdapter adapter;
    /**
     * Defaults to "0" when no "type" extra is given, and only "3" changes what onCreate does.
     */
    String type = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        unbinde = ButterKnife.bind(this);

        tvTitleDesc.setText("我的银行卡");
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // With type "3" the bind screen is opened straight away over this list.
        if (type.equals("3")) {
            startActivity(new Intent(this, BindBankCardActivity.class));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getBankCardList();
    }


    @Override
    protected BankCardListPresenter createPresenter() {
        return new BankCardListPresenter(this);
    }

    @OnClick({R.id.llBack, R.id.iv_addBankCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.iv_addBankCard:
                startActivity(new Intent(this, BindBankCardActivity.class));
                break;
        }
    }


    @Override
    public void getBankCardList(BaseModel<BankCardListBean> o) {
        BankCardListBean bean = o.getData();
        // A new adapter is made for every reply and replaces the old one. The reply's data and its
        // list must be non-null, since the adapter reads the list's size.
        adapter = new BankCardAdapter(this, bean.getList()); //实例化适配器
        // Picking is enabled whenever a "type" extra is present, whatever its value. A tap sends
        // back the card id and number with result code 1 and closes the screen.
        if (getIntent().getStringExtra("type") != null) {
            adapter.setOnItemClickListener(new BankCardAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, BankCardListBean.ListBean bean, int position) {

                    Intent i = new Intent();
                    i.putExtra("id", bean.getId());
                    i.putExtra("num", bean.getBankcardNo());
                    setResult(1, i);
                    finish();
                }
            });
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvBankList.setLayoutManager(linearLayoutManager);
        rvBankList.setAdapter(adapter);

    }

}
