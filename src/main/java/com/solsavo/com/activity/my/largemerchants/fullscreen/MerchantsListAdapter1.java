/*
 * Adapts a list of MerchantsDetailBean rows for a ListView. Each row shows the day with its dashes
 * removed, followed by three or four figures from the bean. The type string given at construction
 * decides the fifth column: "1" shows it, and any other value hides it.
 */
package com.solsavo.com.activity.my.largemerchants.fullscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MerchantsListAdapter1 extends BaseAdapter {
    private List<MerchantsDetailBean> list = new ArrayList<>();
    private Context context;
    LayoutInflater localinflater;

    private String type = "0";

    /**
     * The caller's list is stored by reference, not copied, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public MerchantsListAdapter1(Context context, List<MerchantsDetailBean> list, String type) {
        this.type = type;
        this.context = context;
        this.list = list;
        localinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MerchantsDetailBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view recycled by the ListView is reused; only a null convertView inflates a new row.
        if (convertView == null) {
            convertView = localinflater.inflate(R.layout.store_main_item_layout1, null);
        }

        TextView name = (TextView) convertView.findViewById(R.id.titl1);
        TextView time = (TextView) convertView.findViewById(R.id.titl2);
        TextView money = (TextView) convertView.findViewById(R.id.titl3);
        TextView title4 = (TextView) convertView.findViewById(R.id.titl4);
        TextView title5 = (TextView) convertView.findViewById(R.id.titl5);

        String date = list.get(position).getDays().replace("-", "");
        name.setText(date);

        time.setText(list.get(position).getRedBaoExpenditure());
        money.setText(list.get(position).getRedBaoNumber());
        title4.setText(list.get(position).getTotalClaim());

        // Visibility is set in both branches because a recycled row keeps whatever state it had
        // last.
        if (type.equals("1")) {
            title5.setVisibility(View.VISIBLE);
            title5.setText(list.get(position).getCumulativeDistributionAmount());
        } else {
            title5.setVisibility(View.GONE);
        }


        return convertView;
    }
}
