/*
 * Builds each row of the goods parameter table in code, with no layout file: onCreateViewHolder
 * makes a horizontal row holding a fixed-width grey name cell and a darker value cell that takes
 * the rest of the width, and onBindViewHolder fills the two cells from the entry at that position.
 * The list passed in is kept as given, not copied, so after changing it the caller must call one
 * of the adapter's notify methods.
 */
package com.solsavo.com.fragment.mall;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.utils.DensityUtils;

import java.util.List;

/**
 * Rows of the goods parameter table: the parameter's name on the left, its value on the right.
 */
public class MerchantParameterActivityReycleAdapter extends RecyclerView.Adapter<MerchantParameterActivityReycleAdapter.VH> {

    private final Context mContext;
    private final List<MerchantInfoBean.InfoListBean> mData;

    public MerchantParameterActivityReycleAdapter(Context context, List<MerchantInfoBean.InfoListBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = DensityUtils.dip2px(mContext, 10);
        row.setPadding(0, padding, 0, padding);
        // Full width so the weighted value cell has room to fill; the height follows the taller of
        // the two cells.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView name = new TextView(mContext);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        name.setTextColor(Color.parseColor("#999999"));
        // Fixed at 90dp so all values start in one column; a longer name wraps inside this width.
        row.addView(name, new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 90), ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView value = new TextView(mContext);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        value.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 gives the value cell all the width left after the name cell.
        row.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new VH(row, name, value);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MerchantInfoBean.InfoListBean item = mData.get(position);
        holder.name.setText(item.getName());
        holder.value.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never called and never reads from it.
        return mData == null ? 0 : mData.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        VH(LinearLayout row, TextView name, TextView value) {
            super(row);
            this.name = name;
            this.value = value;
        }
    }
}
