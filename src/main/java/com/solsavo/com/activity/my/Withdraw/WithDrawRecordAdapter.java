/*
 * Turns withdrawal beans into rows of redpacket_userlist_item for a record list. getView reuses a
 * recycled row when the ListView offers one and hides the row's avatar. It then writes the amount
 * after a fixed withdrawal prefix, the record time as received, and a status label chosen from the
 * order status code.
 */
package com.solsavo.com.activity.my.Withdraw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsavo.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordAdapter extends BaseAdapter {
    private Context context;
    private List<WithDrawList.WidthDrawBean> list = new ArrayList<>();
    LayoutInflater localinflater;

    /**
     * The adapter keeps the caller's list itself, so getCount and getItem follow that list. The
     * record screen builds a new adapter for each response.
     */
    public WithDrawRecordAdapter(Context context, List<WithDrawList.WidthDrawBean> list) {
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
        // A row is inflated only when there is none to recycle. Passing a null parent means the
        // layout root's own layout parameters are not applied.
        if (convertView == null) {
            convertView = localinflater.inflate(R.layout.redpacket_userlist_item, null);
        }
        CircleImageView img = (CircleImageView) convertView.findViewById(R.id.headimg);
        TextView name = (TextView) convertView.findViewById(R.id.receivename);
        TextView time = (TextView) convertView.findViewById(R.id.receivetime);
        TextView money = (TextView) convertView.findViewById(R.id.receivemonet);

        // The shared row layout carries an avatar that withdrawal rows leave hidden.
        img.setVisibility(View.GONE);
        // For example, an amount of "50.00" is shown as 提现, two spaces, then 50.00.
        name.setText("提现  "+list.get(position).getCashOutMoney());
        String datetime = list.get(position).getRecordtime();
        time.setText(datetime);
        String status = list.get(position).getOrderStatus();
        // Codes map to labels as 0 success, 1 failure, 2 processing, 3 pending and 4 rejected; any
        // other code is displayed as it is.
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
        money.setText(status);
        return convertView;
    }
}
