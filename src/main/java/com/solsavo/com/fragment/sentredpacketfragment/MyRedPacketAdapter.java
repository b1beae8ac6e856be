package com.solsavo.com.fragment.sentredpacketfragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.fragment.openedredpacketfragment.RedPacketRowAdapter;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.utils.DateUtil;

import java.util.List;

/**
 * Rows of the packets the user sent: the sender's avatar, the packet's text, whether it is timed
 * (a start and an end time are set) with the time it was sent and the count of packets, and the
 * coins put in.
 */
public class MyRedPacketAdapter extends RedPacketRowAdapter<TjhbSendRedBaoBean> {

    public MyRedPacketAdapter(Activity context, List<TjhbSendRedBaoBean> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        TjhbSendRedBaoBean item = mData.get(position);
        boolean timed = !TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime());
        holder.name.setText(TextUtils.isEmpty(item.getContent()) ? "红包" : item.getContent());
        String time = TextUtils.isEmpty(item.getCreateDate()) ? "" : DateUtil.longToDate3(Long.parseLong(item.getCreateDate()));
        Glide.with(mContext).load(item.getSenderHeadImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default).error(R.drawable.icon_touxiang_default))
                .into(holder.head);
        holder.info.setText((timed ? "定时红包" : "红包") + "  " + time + "  共" + item.getRpTotalCount() + "个");
        holder.money.setText(item.getRpTotalMoney() + "金币");
    }
}
