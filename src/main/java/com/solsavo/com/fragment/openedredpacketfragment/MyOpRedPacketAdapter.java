package com.solsavo.com.fragment.openedredpacketfragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.utils.DateUtil;

import java.util.List;

/**
 * Rows of the packets the user received: the sender's avatar and name, the kind of packet ("1"
 * normal, "2" timed, "3" lottery) with the time it was sent, and the coins received.
 */
public class MyOpRedPacketAdapter extends RedPacketRowAdapter<OpRedPackteBean.ListBean> {

    public MyOpRedPacketAdapter(Activity context, List<OpRedPackteBean.ListBean> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        OpRedPackteBean.ListBean item = mData.get(position);
        TjhbSendRedBaoBean packet = item.getTjhbSendRedBaoBean();
        String kind;
        if ("2".equals(item.getType())) {
            kind = "定时红包";
        } else if ("3".equals(item.getType())) {
            kind = "抽奖红包";
        } else {
            kind = "红包";
        }
        holder.name.setText(packet.getSenderName());
        String time = TextUtils.isEmpty(packet.getCreateDate()) ? "" : DateUtil.longToDate3(Long.parseLong(packet.getCreateDate()));
        Glide.with(mContext).load(packet.getSenderHeadImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default).error(R.drawable.icon_touxiang_default))
                .into(holder.head);
        holder.info.setText(kind + "  " + time);
        holder.money.setText("+" + item.getRpMoney() + "金币");
    }
}
