/*
 * Feeds a ListView with one row per RoleBean, showing the linkman as the name, the merchant name
 * on the second text line and the logo, loaded by Glide, in a round image. The caller supplies the
 * list and a Context. getView inflates merchant_userlist_item only when no recycled row is passed
 * in, then rebinds every row from the item at its position.
 */
package com.solsavo.com.activity.my.largemerchants.rolelist;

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

public class RoleAdapter  extends BaseAdapter {
    private Context context;

    private List<RoleBean> list = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, and it must not be null because getCount
     * calls size on it; the inflater is fetched once here and used for all rows.
     */
    public RoleAdapter(Context context, List<RoleBean> list){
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
    public RoleBean getItem(int index)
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
            // A recycled convertView is reused as it is, so every view below is set again for the
            // current position.
            convertView = localinflater.inflate(
                    R.layout.merchant_userlist_item,
                    null);
        }
        CircleImageView img = (CircleImageView) convertView.findViewById(R.id.headimg);
        TextView name = (TextView) convertView.findViewById(R.id.receivename);
        TextView time = (TextView) convertView.findViewById(R.id.receivetime);
        ImageView money = (ImageView) convertView.findViewById(R.id.receivemonet);
        name.setText(list.get(position).getLinkman());
        String datetime = list.get(position).getMerchantName();

        time.setText(datetime);
        String  status = list.get(position).getStatus();
        if(status.equals("6")) {
        }else if(status.equals("7")){
        }

        // The default head icon shows while the logo loads and stays if loading fails.
        Glide.with(context).load(list.get(position).getLogo()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(img);
        return convertView;
    }
}
