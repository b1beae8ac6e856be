/*
 * Shows the tasks of one category in a RecyclerView. onCreateViewHolder inflates item_rp_task and
 * VH looks up its four views once, registering itself as the click and long-press handler.
 * onBindViewHolder then fills those views for each position from mData, setting the button's text
 * and colour from the task's status. Taps reach the outside only through the listener given to
 * setOnItemClickListener, and are dropped until one is set.
 */
package com.solsavo.com.activity.receivepacket;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solsavo.com.R;

import java.util.List;

/**
 * Rows of one task category: the task's name, reward and description, and a status button that
 * reads 去完成 (status ""), 领取 ("10B") or 已领取 ("10C"). Taps on the button and on the row reach
 * the listener with the view tapped and the row's position.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.VH> {

    private final Context mContext;
    /**
     * Kept as the caller passed it, so the caller and the adapter share the same list; a null list
     * is allowed and shows no rows.
     */
    private final List<NewRpTaskBean.TaskCategoryListBean.ListBean> mData;
    /**
     * Null until setOnItemClickListener is called; both VH handlers check it before use.
     */
    private OnItemClickListener mOnItemClickListener;

    public TaskAdapter(Context context, List<NewRpTaskBean.TaskCategoryListBean.ListBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent so the row gets the parent's layout params, but not attached
        // (false) because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rp_task, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        NewRpTaskBean.TaskCategoryListBean.ListBean item = mData.get(position);
        holder.name.setText(item.getName());
        holder.content.setText(item.getContent());
        // For example, money "50" is shown as "+50金币".
        holder.money.setText("+" + item.getMoney() + "金币");
        // Comparing from the literal side means a null status does not throw: it simply matches
        // neither code and falls to the last branch.
        if ("10B".equals(item.getStatus())) {
            holder.status.setText("领取");
            holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else if ("10C".equals(item.getStatus())) {
            holder.status.setText("已领取");
            // Only claimed rows turn grey; the claimable and not-done states both keep the red
            // background and differ only in their text.
            holder.status.setBackgroundColor(Color.parseColor("#CCCCCC"));
        } else {
            holder.status.setText("去完成");
            holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final TextView name;
        final TextView content;
        final TextView money;
        final Button status;

        VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_task_name);
            content = itemView.findViewById(R.id.tv_task_content);
            money = itemView.findViewById(R.id.tv_task_money);
            status = itemView.findViewById(R.id.btStatus);
            // The row and its status button share this one handler; the listener tells them apart
            // by the view it receives.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            status.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION while the row is being removed or the data has
            // changed and layout has not yet run, so the listener never gets -1 to index its data
            // with.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Long presses pass only the view, with no position, so no position check is made
            // here.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v);
            }
            // Returning true consumes the long press, so no click follows it; this holds even when
            // no listener is set.
            return true;
        }
    }

    /**
     * Told of taps on a row or its status button, and of long presses on a row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }
}
