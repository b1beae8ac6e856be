/*
 * Fills one goods card of the mall list from a MerchantDataBean each time BaseQuickAdapter binds a
 * position, using the card layout passed to the constructor.
 */
package com.solsavo.com.fragment.mall;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;

import java.util.List;

/**
 * Binds one goods card of the mall list: picture, title and price.
 */
public class ShopMallListAdapter extends BaseQuickAdapter<MerchantData.MerchantDataBean, BaseViewHolder> {

    public ShopMallListAdapter(int layoutResId, @Nullable List<MerchantData.MerchantDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantData.MerchantDataBean item) {
        helper.setText(R.id.tv_shop_mall_goods_name, item.getTitle());
        helper.setText(R.id.tv_shop_mall_goods_price, item.getMoney());
        ImageView goodsIv = helper.getView(R.id.iv_shop_mall_goods);
        // Glide replaces any earlier request on this reused ImageView, so a late picture of a
        // previous item does not land on this card.
        Glide.with(mContext).load(item.getImageUrl()).into(goodsIv);
    }
}
