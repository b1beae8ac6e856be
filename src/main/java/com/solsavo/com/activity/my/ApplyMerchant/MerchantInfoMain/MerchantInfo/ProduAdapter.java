/*
 * Adapts a list of DetailBean products into swipeable rows that show name, intro and price in
 * yuan. A row's delete button asks for confirmation in a dialog and, on confirm, forwards the
 * product id to the DeleteIntance callback. Tapping the row body forwards the id and type so a
 * detail screen can open. The adapter registers itself as the swipe listener of each row it binds
 * and records that row's SwipeLinearLayout, so that when one row is swiped it can act on all the
 * others.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.com.R;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect.DetailBean;
import com.solsavo.com.view.SwipeLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ProduAdapter extends BaseAdapter implements SwipeLinearLayout.OnSwipeListener {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that same list
     * object and any change to it shows up on the next getCount or getView.
     */
    private List<DetailBean> list = new ArrayList<>();
    private DeleteIntance deleteIntance;
    LayoutInflater localinflater;
    /**
     * Each SwipeLinearLayout bound in getView is appended here, again every time a recycled row is
     * rebound, and onDirectionJudged walks this whole list.
     */
    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();

    public ProduAdapter(Context context, List<DetailBean> list1,
                       DeleteIntance deleteIntance) {
        this.context = context;
        list = list1;
        this.deleteIntance = deleteIntance;
        localinflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DetailBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a non-null convertView is reused, and only its texts and listeners
        // are reset for the new position.
        if (convertView == null)
            convertView = localinflater
                    .inflate(R.layout.product_item_layout, null);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView time = (TextView) convertView.findViewById(R.id.sm);
        TextView money = (TextView) convertView.findViewById(R.id.money);
        name.setText(list.get(position).getName());
        time.setText(list.get(position).getIntro());
        money.setText(list.get(position).getPrice() + "元");
        final SwipeLinearLayout swipeLinearLayout;
        swipeLinearLayout = (SwipeLinearLayout) convertView.findViewById(R.id.sll1);
        swipeLinearLayouts.add(swipeLinearLayout);
        TextView bt_delete = (TextView) convertView
                .findViewById(R.id.tv_delete1);
        LinearLayout relativeLayout = (LinearLayout) convertView.findViewById(R.id.ll);
        //删除
        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(list.get(position).getId());
                // This makes the same scrollAuto(1) call that onDirectionJudged makes on rows
                // other than the one being swiped.
                swipeLinearLayout.scrollAuto(1);

            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteIntance.jumpToDetail(list.get(position).getId(),list.get(position).getType());

            }
        });
        swipeLinearLayout.setOnSwipeListener(this::onDirectionJudged);
        return convertView;


    }

    /**
     * Called once a swipe direction is decided on a row. A vertical gesture sends scrollAuto(1) to
     * every recorded row, and a horizontal one sends it to every recorded row except the one being
     * swiped, so only that row keeps its position.
     */
    @Override
    public void onDirectionJudged(SwipeLinearLayout thisSll, boolean isHorizontal) {
        if (!isHorizontal) {
            for (SwipeLinearLayout sll : swipeLinearLayouts) {
                if (sll != null)
                    sll.scrollAuto(1);
            }
        } else {
            for (SwipeLinearLayout sll : swipeLinearLayouts) {
                if (sll != null && !sll.equals(thisSll)) sll.scrollAuto(1);
            }
        }
    }
    /**
     * Builds a confirm/cancel dialog. Only the positive button calls deleById, using the id
     * captured when the delete button was bound, and both buttons dismiss the dialog.
     */
    private void showDialog(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("是否要该商品？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteIntance.deleById(id);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }
}
