/*
 * Fills one winner row per WinnersListBean. BaseQuickAdapter inflates the layout it is given and
 * calls convert once per row.
 */
package com.solsavo.com.activity.sendpacket;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds one winner row: avatar, name, time of the win and the coins won.
 */
public class WinNameListAdapter extends BaseQuickAdapter<WinNameListBean.WinnersInfoBean.WinnersListBean, BaseViewHolder> {

    public WinNameListAdapter(int layoutResId, @Nullable List<WinNameListBean.WinnersInfoBean.WinnersListBean> data) {
        // The layout given here must contain tv_name, tv_gold, tv_date and circle_image_view, or
        // convert fails looking them up.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinNameListBean.WinnersInfoBean.WinnersListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // For example, amount "20" is shown as "20金币".
        helper.setText(R.id.tv_gold, item.getAmount() + "金币");
        // The time is epoch milliseconds as text, shown in the device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // For example, "0" shows as 1970-01-01 08:00:00 on a device set to UTC+8. A null or
        // non-numeric time throws NumberFormatException.
        helper.setText(R.id.tv_date, format.format(new Date(Long.parseLong(item.getTime()))));
        CircleImageView headImage = helper.getView(R.id.circle_image_view);
        // The default avatar shows while the image loads and stays if the load fails.
        Glide.with(mContext).load(item.getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default).error(R.drawable.icon_touxiang_default))
                .into(headImage);
    }
}
