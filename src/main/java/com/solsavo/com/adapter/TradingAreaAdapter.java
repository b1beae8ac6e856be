/*
 * Binds each trading-area entry to a list row: the logo through Glide, the name, the per-person
 * spend and a distance label. Tapping the row opens TradingAreaDetailActivity with the entry's id.
 */
package com.solsavo.com.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;
import com.solsavo.com.activity.shops.TradingAreaDetailActivity;
import com.solsavo.com.model.TradingAreaHomeData;

import java.util.List;

public class TradingAreaAdapter extends BaseQuickAdapter<TradingAreaHomeData.TradingAreaListBean, BaseViewHolder> {

    public TradingAreaAdapter(int layoutResId, @Nullable List<TradingAreaHomeData.TradingAreaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingAreaHomeData.TradingAreaListBean item) {
        ImageView iv_trading_area_head = helper.getView(R.id.iv_trading_area_head);
        Glide.with(mContext).load(item.getLogo()).into(iv_trading_area_head);
        helper.setText(R.id.tv_trading_area_name, item.getName()).
                setText(R.id.tv_trading_area_price, "人均￥" + item.getConsume());
        // The distance is parsed as whole metres, and a non-numeric string throws
        // NumberFormatException. For example, 150000 gives the over-100 km label, 50 gives the
        // within-100 m label, and 2500 falls through to 2500/1000, shown as "2.5km".
        if (Integer.parseInt(item.getDistance()) > 100000) {
            helper.setText(R.id.tv_trading_area_distancef, "大于100km");
        } else if (Integer.parseInt(item.getDistance()) < 100) {
            helper.setText(R.id.tv_trading_area_distancef, "100米以内");
        } else {
            helper.setText(R.id.tv_trading_area_distancef, Float.valueOf(item.getDistance()) / 1000 + "km");
        }
        // A new listener is set on each bind, so a recycled row opens the item it currently shows.
        helper.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, TradingAreaDetailActivity.class);
                    intent.putExtra("EXTRA_KEY_SHOP_DETAIL", item.getId());
                    mContext.startActivity(intent);
                }

        );
    }

}
