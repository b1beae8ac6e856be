/*
 * Builds each row in code as a white vertical LinearLayout of title, date and content text views,
 * then fills them from the list entry at the row's position. The list is the one passed to the
 * constructor and is kept by reference, so changes to it show once the caller notifies the
 * adapter. The date field holds a number as text, which is parsed and then formatted by
 * DateUtil.longToDate.
 */
package com.solsavo.com.activity.systemmessage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.model.PushMessageBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.DensityUtils;

import java.util.List;

/**
 * Rows of the system message list: the title, the time sent and the message text.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.VH> {

    private final Context mContext;
    private final List<PushMessageBean.ListBean> mData;

    public SystemMessageAdapter(Context context, List<PushMessageBean.ListBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        // Horizontal padding is 15dp and vertical padding is two thirds of it by integer division;
        // for example, if 15dp comes to 45px, the top and bottom get 30px.
        int padding = DensityUtils.dip2px(mContext, 15);
        row.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
        RecyclerView.LayoutParams rowParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 1dp bottom margin leaves a gap below each row.
        rowParams.bottomMargin = DensityUtils.dip2px(mContext, 1);
        row.setLayoutParams(rowParams);

        TextView title = text(15, "#333333");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(title);
        TextView date = text(12, "#999999");
        row.addView(date);
        TextView content = text(14, "#666666");
        content.setPadding(0, DensityUtils.dip2px(mContext, 6), 0, 0);
        row.addView(content);
        return new VH(row, title, date, content);
    }

    /**
     * Sets the size in sp units, so the text follows the user's font scale; Color.parseColor
     * throws on a malformed colour string.
     */
    private TextView text(int sp, String color) {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor(color));
        return textView;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        PushMessageBean.ListBean item = mData.get(position);
        holder.title.setText(item.getTitle());
        // A null or empty date shows as blank; any other text must parse as a long, or
        // Long.parseLong throws NumberFormatException and the bind fails.
        holder.date.setText(TextUtils.isEmpty(item.getCreateDate()) ? "" : DateUtil.longToDate(Long.parseLong(item.getCreateDate())));
        holder.content.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the three text views so that binding a row needs no view lookups.
     */
    static class VH extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final TextView content;

        VH(LinearLayout row, TextView title, TextView date, TextView content) {
            super(row);
            this.title = title;
            this.date = date;
            this.content = content;
        }
    }
}
