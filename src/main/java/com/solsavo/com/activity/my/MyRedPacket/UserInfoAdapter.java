/*
 * Fills one list row per red packet receiver with an avatar, name, receive time and an amount in
 * 金币, read straight from the list the adapter was given.
 */
package com.solsavo.com.activity.my.MyRedPacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.model.RedPacketDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包用户列表
 */
public class UserInfoAdapter extends BaseAdapter {
    private List<RedPacketDetailBean.ListBean> list = new ArrayList<>();
    private Context context;
    LayoutInflater localinflater;


    //构造方法
    public UserInfoAdapter(Context context, List<RedPacketDetailBean.ListBean> list) {
        super();
        this.context = context;
        // The caller's list is stored as it is, not copied, so later changes to it show once the
        // adapter is refreshed. It must not be null, because getCount calls size on it.
        this.list = list;

        localinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
        // Every row reports the same id, 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused, and a new one is inflated only when none is offered. The child
        // views are looked up again on every call either way.
        if (view == null) {
            view = localinflater.inflate(R.layout.redpacket_userlist_item, null);
        }

        CircleImageView img = (CircleImageView) view.findViewById(R.id.headimg);
        TextView name = (TextView) view.findViewById(R.id.receivename);
        TextView time = (TextView) view.findViewById(R.id.receivetime);
        TextView money = (TextView) view.findViewById(R.id.receivemonet);

        // The default avatar shows while the image loads and also takes its place when loading
        // fails.
        Glide.with(context).load(list.get(i).getHeadImg()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(img);
        name.setText(list.get(i).getUserName());
        time.setText(list.get(i).getReceiverTime());
        // The amount gets the 金币 suffix appended, so a value of 5 displays as 5金币.
        money.setText(list.get(i).getRpMoney() + "金币");
        return view;
    }
}
