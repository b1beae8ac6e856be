/*
 * Feeds a ListView with one row per StoreItemBean: the shop name, the address, the shop logo
 * loaded by Glide, and a check icon shown only for items marked as checked. The caller supplies
 * the list and a Context. getView inflates store_list_item only when no recycled row is passed in,
 * then rebinds each view from the item at its position.
 */
package com.solsavo.com.activity.my.largemerchants.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter  extends BaseAdapter {
    private Context context;

    private List<StoreItemBean> list = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so later getView calls read any changes the caller makes to
     * its items, such as the checked flag; the list must not be null.
     */
    public StoreAdapter(Context context, List<StoreItemBean> list){
        this.context = context;
        this.list = list;
        localinflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public StoreItemBean getItem(int index)
    {
        return list.get(index);
    }

    @Override
    public long getItemId(int index)
    {
        return 0;
    }

    LayoutInflater localinflater;

    @Override
    public View getView(int position, View convertView, ViewGroup mangerViewGroup) {

        if (convertView == null)
        {
            convertView = localinflater.inflate(
                    R.layout.store_list_item,
                    null);
        }
        CircleImageView img = (CircleImageView) convertView.findViewById(R.id.headimg);
        TextView name = (TextView) convertView.findViewById(R.id.receivename);
        TextView time = (TextView) convertView.findViewById(R.id.receivetime);
        ImageView money = (ImageView) convertView.findViewById(R.id.checkbox);
        name.setText(list.get(position).getShopName());
        String datetime = list.get(position).getAddress();

        time.setText(datetime);
        // Both branches are needed because rows are recycled: without GONE, a row reused from a
        // checked item would keep showing the icon.
        if(list.get(position).isIschecked()){
            money.setVisibility(View.VISIBLE);
        }else{
            money.setVisibility(View.GONE);
        }
        // store_icon shows while the logo loads and stays if loading fails.
        Glide.with(context).load(list.get(position).getShopLogo()).apply(new RequestOptions().placeholder(R.mipmap.store_icon)).apply(new RequestOptions().error(R.mipmap.store_icon)).into(img);
        return convertView;
    }
}
