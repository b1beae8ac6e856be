package com.solsavo.com.fragment.sentredpacketfragment;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Rows of the packets the user sent: the sender's avatar, the packet's text, whether it is timed
 * (a start and an end time are set) with the time it was sent and the count of packets, and the
 * coins put in.
 */
public class MyRedPacketAdapter extends RecyclerView.Adapter<MyRedPacketAdapter.VH> {

    private final Activity mContext;
    private final List<TjhbSendRedBaoBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public MyRedPacketAdapter(Activity context, List<TjhbSendRedBaoBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dip2px(mContext, 15);
        row.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        CircleImageView head = new CircleImageView(mContext);
        int size = DensityUtils.dip2px(mContext, 44);
        row.addView(head, new LinearLayout.LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding * 2 / 3, 0, padding * 2 / 3, 0);
        TextView name = text(15, "#333333");
        texts.addView(name);
        TextView info = text(12, "#999999");
        info.setPadding(0, DensityUtils.dip2px(mContext, 4), 0, 0);
        texts.addView(info);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView money = text(15, "#E8413A");
        row.addView(money);
        return new VH(row, head, name, info, money);
    }

    private TextView text(int sp, String color) {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor(color));
        textView.setSingleLine(true);
        return textView;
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

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final CircleImageView head;
        final TextView name;
        final TextView info;
        final TextView money;

        VH(View row, CircleImageView head, TextView name, TextView info, TextView money) {
            super(row);
            this.head = head;
            this.name = name;
            this.info = info;
            this.money = money;
            row.setOnClickListener(this);
            row.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v);
            }
            return true;
        }
    }

    /**
     * Told of taps and long presses on a row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }
}
