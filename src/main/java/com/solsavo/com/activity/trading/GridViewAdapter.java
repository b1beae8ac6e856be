/*
 * Shows one page's slice of a shared cell list in a grid. Page p covers entries from
 * p*item_grid_num up to the start of the next page or the end of the list. Positions are local to
 * the page and are shifted to list indices in getItem and getItemId. Cells are built in code and
 * recycled through a ViewHolder kept as the view's tag.
 */
package com.solsavo.com.activity.trading;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.fragment.TradingAreaFragment;
import com.solsavo.com.utils.DensityUtils;

import java.util.List;

/**
 * One page of the category grid: the cells of page `page`, TradingAreaFragment.item_grid_num cells
 * a page, each an icon above its name.
 */
public class GridViewAdapter extends BaseAdapter {

    private final List<DataBean> mData;
    private final int mPage;
    private final Context mContext;

    public GridViewAdapter(List<DataBean> data, int page, Context context) {
        mData = data;
        mPage = page;
        mContext = context;
    }

    @Override
    public int getCount() {
        // With 10 per page and 23 cells, page 2 starts at 20 and shows min(10, 3) = 3 cells. Page
        // 3 would start at 30, and max clamps the -7 to 0.
        int start = mPage * TradingAreaFragment.item_grid_num;
        return Math.max(0, Math.min(TradingAreaFragment.item_grid_num, mData.size() - start));
    }

    @Override
    public DataBean getItem(int position) {
        // Local position 4 on page 1, at 10 per page, reads list index 14.
        return mData.get(position + mPage * TradingAreaFragment.item_grid_num);
    }

    @Override
    public long getItemId(int position) {
        // The id is the list index, so ids stay distinct across the pages of one list.
        return position + mPage * TradingAreaFragment.item_grid_num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is built only when the grid has none to reuse; a reused cell already carries
        // its holder in the tag.
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = DensityUtils.dip2px(mContext, 8);
            cell.setPadding(0, padding, 0, padding);
            holder = new ViewHolder();
            holder.icon = new ImageView(mContext);
            int size = DensityUtils.dip2px(mContext, 40);
            cell.addView(holder.icon, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(mContext);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.name.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The name sits half of the 8dp padding below the icon.
            nameParams.topMargin = padding / 2;
            cell.addView(holder.name, nameParams);
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DataBean bean = getItem(position);
        holder.icon.setImageResource(bean.getImageId());
        holder.name.setText(bean.getName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
