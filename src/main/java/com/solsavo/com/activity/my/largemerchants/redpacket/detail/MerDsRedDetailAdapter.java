/*
 * Renders each MerDetailBean as one row: the name, a status label with a matching colour for the
 * time text, the amount, the total count, claimed/total, the range and a time field. Type "1" rows
 * show the creation time and hide the repeat-days row. All other types show a start-end range and
 * the repeat-day count. getView reuses a recycled row when the ListView passes one, but it looks
 * up every child view again on each call.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.R;

import java.util.ArrayList;
import java.util.List;

public class MerDsRedDetailAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list; it does not make a copy.
     */
    private List<MerDetailBean> list = new ArrayList<>();
    LayoutInflater localinflater;
    private Context context;

    public MerDsRedDetailAdapter(Context context, List<MerDetailBean> list) {
        this.context = context;
        this.list = list;
        localinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MerDetailBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = localinflater.inflate(R.layout.ds_redpacket_detail_item_layout, null);
        }
        TextView ds_red_packet_name = (TextView) view.findViewById(R.id.ds_red_packet_name);
        TextView ds_red_packet_status = (TextView) view.findViewById(R.id.ds_red_packet_status);
        TextView ds_red_packet_time = (TextView) view.findViewById(R.id.ds_red_packet_time);
        TextView ds_red_packet_money = (TextView) view.findViewById(R.id.ds_red_packet_money);
        TextView ds_red_packet_nums = (TextView) view.findViewById(R.id.ds_red_packet_nums);
        TextView ds_red_packet_numsed = (TextView) view.findViewById(R.id.ds_red_packet_numsed);
        TextView ds_red_packet_range = (TextView) view.findViewById(R.id.ds_red_packet_range);
        TextView ds_red_packet_redays = (TextView) view.findViewById(R.id.ds_red_packet_redays);
        LinearLayout re_ll = (LinearLayout) view.findViewById(R.id.re_ll);

        final MerDetailBean bean = list.get(position);
        ds_red_packet_name.setText(bean.getTaskName());
        String str = "未开始";
        // The label and colour are reset on every call because a recycled row may still carry the
        // previous row's colour. Any status other than "0" to "3" keeps this default red and the
        // "未开始" label.
        ds_red_packet_time.setTextColor(Color.RED);
        // "0" selects the ended colour and "2" the unstarted colour. "1" and "3" share the same
        // colour and differ only in label.
        if (bean.getStatus().equals("0")) {
            str = "已完成";
            ds_red_packet_time.setTextColor(context.getResources().getColor(R.color.ds_red_packet_detail_red_end));
        } else if (bean.getStatus().equals("1")) {
            str = "已开始";
            ds_red_packet_time.setTextColor(context.getResources().getColor(R.color.ds_red_packet_detail_red));
        } else if (bean.getStatus().equals("2")) {
            str = "未开始";
            ds_red_packet_time.setTextColor(context.getResources().getColor(R.color.ds_red_packet_detail_red_unstart));
        } else if (bean.getStatus().equals("3")) {
            str = "已暂停";
            ds_red_packet_time.setTextColor(context.getResources().getColor(R.color.ds_red_packet_detail_red));
        }
        // For example, status "1" displays "(已开始)".
        ds_red_packet_status.setText("(" + str + ")");
        ds_red_packet_money.setText(bean.getHbje() + "金币");
        ds_red_packet_nums.setText(bean.getHbzs() + "个");
        // For example, hblqs 3 and hbzs 10 display "3/10".
        ds_red_packet_numsed.setText(bean.getHblqs() + "/" + bean.getHbzs());
        ds_red_packet_range.setText(bean.getWz() + "公里");
        // Both branches set re_ll's visibility, because a recycled row may have hidden or shown it
        // for a different type.
        if (bean.getType().equals("1")) {
            re_ll.setVisibility(View.GONE);
            ds_red_packet_time.setText(bean.getCreateTime());
        } else {
            re_ll.setVisibility(View.VISIBLE);
            ds_red_packet_redays.setText(bean.getRepeatCount() + "天");
            ds_red_packet_time.setText(bean.getStartTime() + "-" + bean.getEndTime());
        }
        return view;
    }
}
