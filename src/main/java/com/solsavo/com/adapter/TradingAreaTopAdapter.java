/*
 * Binds each recommended store-type entry to a cell, loading its icon with Glide and showing its
 * title.
 */
package com.solsavo.com.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;
import com.solsavo.com.model.TradingAreaHomeData;

import java.util.List;

public class TradingAreaTopAdapter extends BaseQuickAdapter<TradingAreaHomeData.TjhbStoreTypeBean, BaseViewHolder> {

    public TradingAreaTopAdapter(int layoutResId, @Nullable List<TradingAreaHomeData.TjhbStoreTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingAreaHomeData.TjhbStoreTypeBean item) {
        ImageView iv_trading_area_head = helper.getView(R.id.iv_trading_top);
        // Glide replaces any earlier request on a recycled ImageView, so a reused cell does not
        // keep the previous icon.
        Glide.with(mContext).load(item.getIcon()).into(iv_trading_area_head);
        helper.setText(R.id.tv_trading_top, item.getTitle());
    }
}
