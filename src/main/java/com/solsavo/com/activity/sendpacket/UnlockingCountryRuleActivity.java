/*
 * Shows the list of rules for unlocking all countries, loaded through the send-packet presenter.
 * onCreate binds the views, asks the presenter for the rules and attaches a RuleAdapter to the
 * recycler view. The presenter later calls getAllCountryRule, which appends the entries to the
 * list the adapter wraps and refreshes it. Of the view methods overridden here, only
 * getAllCountryRule does anything; the rest return null or 0 or are empty.
 */
package com.solsavo.com.activity.sendpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.base.SendPacketView;
import com.solsavo.com.activity.sendpacket.normalredpacket.SendPacketPresenter;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.model.ApplyMerchantBean;

import java.util.ArrayList;
import java.util.List;

public class UnlockingCountryRuleActivity extends BaseActivity<SendPacketPresenter> implements SendPacketView {
    @BindView(R.id.iv_all_country_back)
    ImageView mBackIv;
    @BindView(R.id.rv_country_rule)
    RecyclerView mRecyclerView;

    private RuleAdapter mRuleAdapter;
    /**
     * Shared with RuleAdapter as its data list, so entries added here appear after
     * notifyDataSetChanged; it starts empty, so the screen shows no rows until the rules arrive.
     */
    private List<AllCountryRule.ListBean> mListBeans =new ArrayList<>();



    @Override
    protected SendPacketPresenter createPresenter() {
        return new SendPacketPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlocking_country_rule);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        mBackIv.setOnClickListener(v ->finish());

        mPresenter.requestRedRule();

        mRuleAdapter = new RuleAdapter(R.layout.item_rule_all_country,mListBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // bindToRecyclerView also sets the adapter on the recycler view, so no separate setAdapter
        // call is made.
        mRuleAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public String getSendRPRange() {
        return null;
    }

    @Override
    public String getLat() {
        return null;
    }

    @Override
    public String getLng() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public SendPacketBean.requestBean getBean() {
        return null;
    }

    @Override
    public int getMedailType() {
        return 0;
    }

    @Override
    public String getShare() {
        return null;
    }

    @Override
    public String getRedPacketNum() {
        return null;
    }

    @Override
    public String getRedPacketTotalAmount() {
        return null;
    }

    @Override
    public String getVideoPath() {
        return null;
    }

    @Override
    public int getImageNums() {
        return 0;
    }

    @Override
    public void uploadImg(int ids) {

    }

    @Override
    public void setfinish() {

    }

    @Override
    public String getVideo() {
        return null;
    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean data) {

    }

    @Override
    public void getAllCountryRule(AllCountryRule data) {
        // Appends rather than replaces, so a second rule response adds its entries after the
        // first; data and its list must be non-null or this throws.
        mListBeans.addAll(data.getList());
        mRuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllCountryInfo(UnlockNationwideInfo data) {

    }

    @Override
    public void showInsufficientFundsDialog() {

    }

    @Override
    public String getProvice() {
        return null;
    }

    @Override
    public String getmCity() {
        return null;
    }

    @Override
    public String getDis() {
        return null;
    }

    @Override
    public String getTotalMnoey() {
        return null;
    }

    @Override
    public String getCouponsJson() {
        return null;
    }

    class RuleAdapter extends BaseQuickAdapter<AllCountryRule.ListBean,BaseViewHolder>{
        public RuleAdapter(int layoutResId, @Nullable List<AllCountryRule.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllCountryRule.ListBean item) {
            helper.setText(R.id.tv_rule_country_number,item.getIndex())
                    .setText(R.id.tv_rule,item.getInfo());
        }
    }
}
