/*
 * Tip screen shown before applying. Next opens SetMerchantInfo1Activity and finishes this screen,
 * and Back just finishes it. It makes no requests and has no presenter.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.R;

/**
 * Extends com.solsavo.com.BaseActivity, not the presenter-based base.BaseActivity that
 * ApplyMerchantActivity uses.
 */
public class ApplyTipActivity extends BaseActivity {

    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_tip);
        ButterKnife.bind(this);
        // initData must run after bind, because tvTitleDesc is null until ButterKnife assigns it.
        initData();
    }

    private void initData() {
        tvTitleDesc.setText("商家申请提示");
    }

    @OnClick({R.id.llBack, R.id.btNext})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.btNext:
                // Started without a "data" extra, unlike the status "2" path from
                // ApplyMerchantActivity.
                intent = new Intent(ApplyTipActivity.this,SetMerchantInfo1Activity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since this screen sends no requests.
        return null;
    }
}
