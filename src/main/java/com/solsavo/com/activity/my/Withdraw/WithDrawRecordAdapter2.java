/*
 * Turns withdrawal beans into rows of redpacket_userlist_item2 for the record screen that has an
 * empty-state view. Each row shows the bare amount, the record time and a status label chosen from
 * the order status code. A recycled row is reused when the ListView offers one.
 */
package com.solsavo.com.activity.my.Withdraw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsavo.com.R;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordAdapter2 extends BaseAdapter {
    private Context context;
    private List<WithDrawList.WidthDrawBean> list = new ArrayList<>();
    LayoutInflater localinflater;

    /**
     * The caller's list is kept as is, so getCount and getItem follow it.
     */
    public WithDrawRecordAdapter2(Context context, List<WithDrawList.WidthDrawBean> list) {
        this.context = context;
        this.list = list;
        localinflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none can be recycled, and passing a null parent skips the
        // layout root's own layout parameters.
        if (convertView == null) {
            convertView = localinflater.inflate(R.layout.redpacket_userlist_item2, null);
        }

        // The view named name is bound to R.id.status and receives the status label, while money
        // takes the amount with no prefix.
        TextView name = (TextView) convertView.findViewById(R.id.status);
        TextView time = (TextView) convertView.findViewById(R.id.time);
        TextView money = (TextView) convertView.findViewById(R.id.money);
        money.setText(list.get(position).getCashOutMoney());
        String datetime = list.get(position).getRecordtime();
        time.setText(datetime);
        String status = list.get(position).getOrderStatus();
        // Codes map to labels as 0 success, 1 failure, 2 processing, 3 pending and 4 rejected; any
        // other code is shown unchanged.
        if(status.equals("0"))
            status ="提现成功";
        else if(status.equals("1"))
            status ="提现失败";
        else  if(status.equals("2"))
            status ="处理中";
        else  if(status.equals("3"))
            status ="待处理";
        else  if(status.equals("4"))
            status ="已驳回";
        name.setText(status);
        return convertView;
    }
}
