/*
 * Binds each recommended-user record to one list row: the row's avatar, name, signature, sex icon
 * and the date the user joined. The activity creates a new instance for each non-empty response,
 * and the item count and every bind read straight from the list it was given.
 */
package com.solsavo.com.activity.my.MySpreadMerchant;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.utils.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MySpreadAdapter extends RecyclerView.Adapter<MySpreadAdapter.ViewHolder> {



    private Context context;
    /**
     * Kept as the list passed in; the item count and each bind read from this same list.
     */
    private List<SpreadMerchantBean.Recommend> data;

    public MySpreadAdapter(Context context, List<SpreadMerchantBean.Recommend> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myspread_item_layout,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    SpreadMerchantBean.Recommend info = data.get(position);
        // The same default avatar is used as the placeholder while loading and as the image when
        // loading fails.
        Glide.with(context).load(info.getHeadImg()).apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default)).apply(new RequestOptions().error(R.drawable.icon_touxiang_default)).into(holder.icon);
    holder.name.setText(info.getUserName());
    // An empty content string keeps this default signature text; any other value replaces it.
    String qmStr = "这家伙很懒，还没有签名";
    if(!info.getContent().equals("")){
        qmStr = info.getContent();
    }
    holder.qm.setText(qmStr);
    // Sex "1" shows the man icon and "2" the woman icon. Any other value shows no icon.
    if ("1".equals(info.getSex())) {
        holder.sex.setImageResource(R.mipmap.man_icon);
    } else if ("2".equals(info.getSex())) {
        holder.sex.setImageResource(R.mipmap.woman);
    } else {
        // Clearing the drawable matters because rows are recycled, and a reused row would
        // otherwise keep the previous user's icon.
        holder.sex.setImageDrawable(null);
    }
        // This local shadows the data field, so from here down "data" is the formatted join date,
        // not the list.
        String data = DateUtil.timesTwo(info.getCreateDate());
        // The formatted date gets the suffix 加入, so a date string D shows as "D加入".
        holder.time.setText(data + "加入");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the five row views once per inflated row, so binds do not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView icon;
        private TextView name,qm,time;
        private ImageView sex;
        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            qm = (TextView)itemView.findViewById(R.id.qm);
            icon = (CircleImageView) itemView.findViewById(R.id.headimg);
            sex = (ImageView) itemView.findViewById(R.id.sex);
            time = (TextView)itemView.findViewById(R.id.time);

        }
    }
}
