/*
 * Shows one store's details, looked up by the "id" extra that StoreListActivity puts on the
 * intent. onCreate reads the id and asks StoreDetailPresenter to fetch it. The presenter then
 * calls updateStoreList, which fills the name, address, range, phone fields and logo.
 */
package com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

public class StoreDetailActivity extends BaseActivity<StoreDetailPresenter> implements StoreDetailView {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.range)
    TextView range;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.phone)
    TextView phone;

    /**
     * Defaults to an empty string, so the request is still sent, with an empty id, when the extra
     * is absent.
     */
    private String roleId = "";

    @Override
    protected StoreDetailPresenter createPresenter() {
        return new StoreDetailPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_deatil_layout);
        ButterKnife.bind(this);
        tvTitleDesc.setText("门店详情");
        initView();
        // The presence check uses getSerializableExtra, which also sees a String extra, and the
        // value is then read as a String.
        if (getIntent().getSerializableExtra("id") != null) {
            roleId = getIntent().getStringExtra("id");
        }
        LogUtil.e("roleId:" + roleId);
        mPresenter.getStroeList(roleId);

    }

    private void initView() {
    }

    @OnClick({R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
        }
    }

    @Override
    public void updateStoreList(StoreDetailBean bankList) {
        name.setText(bankList.getShopName());
        address.setText(bankList.getShopAddress());
        // Range is shown with a kilometre suffix, for example 3 becomes "3公里".
        range.setText(bankList.getShopRange() + "公里");
        tel.setText(bankList.getTelephone());
        linkman.setText(bankList.getLinkman());
        phone.setText(bankList.getPhone());
        // Glide merges both option sets, so the default avatar serves as both the loading
        // placeholder and the error image.
        Glide.with(this).load(bankList.getShopLogo())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(logo);
    }
}
