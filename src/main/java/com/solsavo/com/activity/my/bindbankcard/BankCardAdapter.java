/*
 * Binds a list of bank card records to the rows of a RecyclerView. Each row shows the bank name,
 * the card number, a logo and a background, with the logo and background chosen by the bank name.
 * The adapter keeps the list it was given and reads it on each bind and count, so changes to that
 * list show only after the RecyclerView is told to redraw. A click on a row's whole area goes to
 * an optional listener, set through setOnItemClickListener, along with the card record and its
 * position.
 */
package com.solsavo.com.activity.my.bindbankcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavo.com.R;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> {
    private Context context;
    private List<BankCardListBean.ListBean> data;
    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, BankCardListBean.ListBean bean, int position);
    }

    public BankCardAdapter(Context context, List<BankCardListBean.ListBean> data) {
        super();
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.bank_card_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BankCardListBean.ListBean item = data.get(position);
        holder.bank_name.setText(item.getBankName());
        holder.bank_num.setText(item.getBankcardNo());

        // Bank names are matched exactly, so any other spelling or an extra space falls to the
        // final branch. A null name throws NullPointerException here.
        if (item.getBankName().equals("建设银行")) {
            holder.bank_icon.setImageResource(R.mipmap.icon_jsyh);
            holder.relativeLayout.setBackgroundResource(R.mipmap.icon_jsyh_bg);
        } else if (item.getBankName().equals("招商银行")) {
            holder.bank_icon.setImageResource(R.mipmap.icon_zgyh);
            holder.relativeLayout.setBackgroundResource(R.mipmap.icon_zgyh_bg);
        } else if (item.getBankName().equals("工商银行")) {
            holder.bank_icon.setImageResource(R.mipmap.icon_gsyh);
            holder.relativeLayout.setBackgroundResource(R.mipmap.icon_gsyh_bg);
        } else if (item.getBankName().equals("农业银行")) {
            holder.bank_icon.setImageResource(R.mipmap.icon_nyyh);
            holder.relativeLayout.setBackgroundResource(R.mipmap.icon_nyhy_bg);
        } else if (item.getBankName().equals("中国银行")) {
            holder.bank_icon.setImageResource(R.mipmap.icon_zgyh);
            holder.relativeLayout.setBackgroundResource(R.mipmap.icon_zgyh_bg);
        } else {
            holder.bank_icon.setImageResource(R.mipmap.icon_tyyh);
            holder.bank_name.setText("通用银行");
            holder.relativeLayout.setBackgroundResource(R.mipmap.icon_gsyh_bg);
        }


        // Each bind sets a new listener, which replaces the one from the row's earlier use and
        // uses the position given at bind time.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, data.get(position), position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the row's four views once so that each bind only has to set their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView bank_name;
        private TextView bank_num;
        private ImageView bank_icon;//银行logo
        private RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            bank_name = itemView.findViewById(R.id.bank_name);//银行名称
            bank_num = itemView.findViewById(R.id.bank_no);//银行号
            bank_icon = itemView.findViewById(R.id.bank_img);//logo
            relativeLayout = itemView.findViewById(R.id.bank_bg);//整块区域

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
