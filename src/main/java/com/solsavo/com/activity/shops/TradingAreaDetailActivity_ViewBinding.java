/*
 * ButterKnife view binding for TradingAreaDetailActivity: the constructor looks up each bound view
 * by id in the source view and assigns it to the matching activity field, and unbind clears those
 * fields again. A field added to the activity with @BindView needs a matching line in both the
 * constructor and unbind.
 */
package com.solsavo.com.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import com.solsavo.com.view.HorizontalMessageWidget;

/**
 * Holds the activity until unbind; a null target marks the binding as cleared.
 */
public class TradingAreaDetailActivity_ViewBinding<T extends TradingAreaDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TradingAreaDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_user_list__back, "field 'mBackIv'", ImageView.class);
        target.mTopShopsName = Utils.findRequiredViewAsType(source, R.id.tv_area_detail_name, "field 'mTopShopsName'", TextView.class);
        target.mTopShopsTime = Utils.findRequiredViewAsType(source, R.id.tv_area_detail_time, "field 'mTopShopsTime'", TextView.class);
        target.mAverageName = Utils.findRequiredViewAsType(source, R.id.tv_area_detail_average, "field 'mAverageName'", TextView.class);
        target.mTradingAreaRv = Utils.findRequiredViewAsType(source, R.id.rv_trading_area_detail_imgs, "field 'mTradingAreaRv'", RecyclerView.class);
        target.mShopLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_trading_area_location, "field 'mShopLocationTv'", TextView.class);
        target.tv_shop_trac = Utils.findRequiredViewAsType(source, R.id.tv_shop_trac, "field 'tv_shop_trac'", TextView.class);
        target.mGoodContainerLL = Utils.findRequiredViewAsType(source, R.id.ll_trade_detail_goods, "field 'mGoodContainerLL'", LinearLayout.class);
        target.mGoodContainerRv = Utils.findRequiredViewAsType(source, R.id.rv_trading_area_detail_goods, "field 'mGoodContainerRv'", RecyclerView.class);

        target.mShopNamesTv = Utils.findRequiredViewAsType(source, R.id.tv_area_detail_name2, "field 'mShopNamesTv'", HorizontalMessageWidget.class);
        target.mShopAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_area_detail_address, "field 'mShopAddressTv'", HorizontalMessageWidget.class);
        target.mShopGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_area_detail_type, "field 'mShopGoodsTypeTv'", HorizontalMessageWidget.class);
        target.mShopTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_area_detail_time_open, "field 'mShopTimeTv'", HorizontalMessageWidget.class);
        target.mShopPhoneTv = Utils.findRequiredViewAsType(source,R.id.tv_shops_phones,"field 'mShopPhoneTv'",TextView.class);
        target.rl_shops_detail_rule = Utils.findRequiredViewAsType(source, R.id.rl_shops_detail_rule, "field 'rl_shops_detail_rule'", RelativeLayout.class);
        target.rl_call_shops_phone = Utils.findRequiredViewAsType(source, R.id.rl_call_shops_phone, "field 'rl_call_shops_phone'", RelativeLayout.class);


    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the references to the views, so the activity no longer holds
        // the old view hierarchy after unbinding.
        target.mBackIv = null;
        target.mTopShopsName = null;
        target.mTopShopsTime = null;
        target.mAverageName = null;
        target.mTradingAreaRv = null;
        target.mShopLocationTv = null;
        target.tv_shop_trac = null;
        target.mGoodContainerLL = null;
        target.mGoodContainerRv = null;
        target.mShopNamesTv = null;
        target.mShopAddressTv = null;
        target.mShopGoodsTypeTv = null;
        target.mShopTimeTv = null;
        target.mShopPhoneTv = null;
        target.rl_shops_detail_rule = null;
        target.rl_call_shops_phone = null;
        // Cleared last, so the guard above catches repeated calls.
        this.target = null;
    }
}
