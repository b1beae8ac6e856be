/*
 * Backs a list of MerchantsDetailBean rows, one row per day of merchant statistics. getView fills
 * five text views per row from the item at that position: the day with its hyphens removed,
 * red-packet expenditure, red-packet count, total claims and cumulative amount. The adapter reads
 * straight from the list it was given, so later changes to that list appear on the next redraw.
 */
package com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics;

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

public class MerchantsListAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater localinflater;
    private List<MerchantsDetailBean> list=new ArrayList<>();

    /**
     * Keeps a reference to the caller's list rather than a copy. The inflater is fetched once here
     * and reused for every row.
     */
    public MerchantsListAdapter(Context context, List<MerchantsDetailBean> list) {
        this.context = context;
        this.list = list;
        localinflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Every row reports id 0, so nothing here tells rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the ListView has no recycled row to offer; a reused row has all five
        // texts overwritten below.
        if (convertView == null) {
            convertView = localinflater.inflate(R.layout.store_main_item_layout,null);
        }
        TextView title1= (TextView) convertView.findViewById(R.id.titl1);
        TextView title2= (TextView) convertView.findViewById(R.id.titl2);
        TextView title3= (TextView) convertView.findViewById(R.id.titl3);
        TextView title4= (TextView) convertView.findViewById(R.id.titl4);
        TextView title5= (TextView) convertView.findViewById(R.id.titl5);

        // Strips every hyphen from the day string, so a value shaped like "yyyy-MM-dd" is shown as
        // "yyyyMMdd".
        String time=list.get(position).getDays().replace("-","");
        title1.setText(time);
        title2.setText(list.get(position).getRedBaoExpenditure());
        title3.setText(list.get(position).getRedBaoNumber());
        title4.setText(list.get(position).getTotalClaim());
        title5.setText(list.get(position).getCumulativeDistributionAmount());
        return convertView;
    }

}
