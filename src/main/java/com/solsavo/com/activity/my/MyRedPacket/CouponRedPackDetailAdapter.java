/*
 * Binds each coupon row: discount and threshold text with their last three characters cut off, and
 * a usage period built from start and end times via DateUtil.timesTwo.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;
import com.solsavo.com.utils.DateUtil;

import java.util.List;

public class CouponRedPackDetailAdapter extends BaseQuickAdapter<CouponRedPacketDetailListBean.CouponsListBean, BaseViewHolder> {
    private List<CouponRedPacketDetailListBean.CouponsListBean> list;

    public CouponRedPackDetailAdapter(int layoutResId, @Nullable List<CouponRedPacketDetailListBean.CouponsListBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRedPacketDetailListBean.CouponsListBean item) {
        // Cutting three characters turns a value such as "10.00" into "10"; a string shorter than
        // three characters makes substring throw.
        helper.setText(R.id.discount,(item.getDiscount().substring(0,item.getDiscount().length()-3)));
        helper.setText(R.id.threshold,"满"+(item.getThreshold().substring(0,item.getThreshold().length()-3))+"金币可使用");
        helper.setText(R.id.date,"使用时间："+DateUtil.timesTwo(String.valueOf(item.getStartTime()))+"-"+DateUtil.timesTwo(String.valueOf(item.getEndTime())));
    }
}
